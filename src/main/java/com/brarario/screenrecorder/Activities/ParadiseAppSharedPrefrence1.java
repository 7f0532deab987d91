package com.brarario.screenrecorder.Activities;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own preferences: the patterns drawn on the setup screen and how far setup went.
 */
public class ParadiseAppSharedPrefrence1 {
    private final SharedPreferences preferences;

    public ParadiseAppSharedPrefrence1(Context context) {
        // The tests open this same file name directly, so renaming it breaks them and leaves saved
        // patterns behind.
        preferences = context.getSharedPreferences("ParadiseAppSharedPrefrence", Context.MODE_PRIVATE);
    }

    public void setSaveData(String saveData) {
        put("saveData", saveData);
    }

    public void setSavePattern(String pattern) {
        put("savePattern", pattern);
    }

    /** Null until a pattern was saved. */
    public String getSavePattern() {
        return preferences.getString("savePattern", null);
    }

    public void setConfirmPattern(String pattern) {
        put("confirmPattern", pattern);
    }

    public void setComman(String comman) {
        put("comman", comman);
    }

    private void put(String key, String value) {
        // apply() writes to disk in the background; reads through this file see the new value at
        // once.
        preferences.edit().putString(key, value).apply();
    }
}
