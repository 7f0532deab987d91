package com.brarario.screenrecorder.Activities;

import androidx.appcompat.app.AppCompatActivity;

/** Where the flow goes once the pattern and the security answers are set up. */
public class HomeActivity extends AppCompatActivity {
}
