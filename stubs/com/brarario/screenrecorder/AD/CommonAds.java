/*
 * Stand-in for the ad service's banner and native ads: it shows no ads, uses no network and
 * leaves the containers empty.
 */
package com.brarario.screenrecorder.AD;

import android.app.Activity;
import android.view.ViewGroup;

public class CommonAds {
    public static void NativeBannerAds(Activity activity, ViewGroup adsContainer, ViewGroup bannerLayout) {
    }

    public static void BannerAds(Activity activity, ViewGroup bannerContainer) {
    }
}
