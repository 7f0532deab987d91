package com.brarario.screenrecorder.Activities;

import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Settings screen. Its "On" flag, in the "preferences" file, is read into {@link #on} by the
 * setup and question screens to choose their colours.
 */
public class ParadiseSettingActivity extends AppCompatActivity {
    public static SharedPreferences spref;
    /**
     * Static: every screen shares one value, and it starts false in each new process.
     */
    public static boolean on;
}
