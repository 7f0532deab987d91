/*
 * Shows the given text as a long toast in the given context.
 */
package com.brarario.screenrecorder.Activities;

import android.content.Context;
import android.widget.Toast;

public class ParadiseMessage {
    public static void message(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
