package com.brarario.screenrecorder.Activities;

import androidx.appcompat.app.AppCompatActivity;

/** Where back leads from the security questions in reset mode. */
public class ParadiseGetPasswordActivity extends AppCompatActivity {
}
