/*
 * Stand-in for the ad service's interstitial ads: it shows no ads and uses no network.
 */
package com.brarario.screenrecorder.AD;

import android.app.Activity;

public class AllAdsKeyPlace {
    public static void LoadInterstitialAds(Activity activity) {
    }

    public static void ShowInterstitialAdsOnCreate(Activity activity) {
    }
}
