/*
 * Lets the user set an unlock pattern in two passes on two 3x3 PatternLockView grids. Each
 * finished drawing on the first grid is written to ParadiseAppSharedPrefrence1 through one shared
 * listener, and its string length is kept in patternLength. The save action reads the stored
 * pattern back. When the length is in range, it hides the first grid, shows the second and turns
 * firstStep off. Drawings on the second grid then go to the static confirmationPattern, and the
 * confirm action opens ParadiseSecuirty_question_activity only when it equals savedPattern. A
 * stored "On" preference, true by default, switches grids and texts to white on the dark primary
 * background.
 */
package com.brarario.screenrecorder.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.andrognito.patternlockview.utils.PatternLockUtils;
import com.andrognito.patternlockview.utils.ResourceUtils;
import com.brarario.screenrecorder.AD.AllAdsKeyPlace;
import com.brarario.screenrecorder.R;

import java.util.List;

public class ParadisePatternLockActivity extends AppCompatActivity {
    /**
     * The grid the pattern is first drawn on; pLock configures it at the end of onCreate.
     */
    public PatternLockView mPatternLockView;
    /**
     * The confirmation grid; it gets its settings and the listener from pLockConfirm, and only
     * once savePattern moves to the second step.
     */
    public PatternLockView mPatternLockView2;
    private TextView save, confirm;
    /**
     * Static so ParadiseSecuirty_question_activity can still read both strings after this activity
     * finishes. savedPattern holds the pattern read back from preferences, and confirmationPattern
     * holds the drawing on the second grid.
     */
    public static String savedPattern,confirmationPattern;
    public ParadiseAppSharedPrefrence1 appSharedPrefrence;
    private TextView headingText;
    /**
     * String length of the last drawing completed on the first grid; savePattern accepts 4 to 20
     * inclusive. It stays 0 until a drawing completes, so pressing save before drawing fails the
     * range check.
     */
    public int patternLength;
    /**
     * True while drawings belong to the first grid; savePattern clears it, after which onComplete
     * routes drawings into confirmationPattern instead of preferences.
     */
    public boolean firstStep;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pattern_lock);
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
         mPatternLockView2 = findViewById(R.id.patter_lock_view2);
        RelativeLayout layout= findViewById(R.id.top);

        firstStep=true;
        appSharedPrefrence = new ParadiseAppSharedPrefrence1(this);
        // Writes "First" through setSaveData every time this screen is created, whatever was
        // stored before.
        appSharedPrefrence.setSaveData("First");

        save = findViewById(R.id.save_Pattern);

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                savePattern();
            }
        });
        confirm = findViewById(R.id.save_Pattern2);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // When confirmationPattern is still null because nothing was drawn on the
                    // second grid, equals returns false and the toast is shown.
                    if (savedPattern.equals(confirmationPattern)) {
                        startActivity(new Intent(ParadisePatternLockActivity.this, ParadiseSecuirty_question_activity.class));
                        finish();

                    } else {
                        Toast.makeText(ParadisePatternLockActivity.this, "Please Enter Correct Pattern", Toast.LENGTH_SHORT).show();
                    }
                }

        });


        headingText = findViewById(R.id.profile_name);

        mPatternLockView = findViewById(R.id.patter_lock_view);
        final TextView cancel = findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Stores the preferences handle and the "On" flag in static fields of
        // ParadiseSettingActivity, so other screens reading those fields see this load.
        ParadiseSettingActivity.spref=getSharedPreferences("preferences", MODE_PRIVATE);
        ParadiseSettingActivity.on = ParadiseSettingActivity.spref.getBoolean("On", true);

        if (ParadiseSettingActivity.on){
            mPatternLockView.setNormalStateColor(ResourceUtils.getColor(this, R.color.white));
            mPatternLockView.setCorrectStateColor(ResourceUtils.getColor(this, R.color.white));
            mPatternLockView2.setNormalStateColor(ResourceUtils.getColor(this,R.color.white));
            mPatternLockView2.setCorrectStateColor(ResourceUtils.getColor(this,R.color.white));
            layout.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            headingText.setTextColor(getResources().getColor(R.color.white));
            cancel.setTextColor(getResources().getColor(R.color.white));
            confirm.setTextColor(getResources().getColor(R.color.white));
            save.setTextColor(getResources().getColor(R.color.white));
        }
        // pLock runs last so the listener goes onto a grid already found by findViewById; the
        // second grid gets no listener here.
        pLock();
    }



    public void onNoopClick(View view) {
        // Intentionally does nothing.
    }

    /**
     * Same action as the save button's listener, for callers that pass a View.
     */
    public void onSavePatternClick(View view) {
        savePattern();
    }

    /**
     * Repeats the confirm listener's check: a match opens the question screen and finishes this
     * one, otherwise a toast asks again.
     */
    public void onConfirmClick(View view) {
        if (savedPattern.equals(confirmationPattern)) {
            startActivity(new Intent(this, ParadiseSecuirty_question_activity.class));
            finish();
    } else {
        Toast.makeText(this, "Please Enter Correct Pattern", Toast.LENGTH_SHORT).show();
    }


}


    private void pLock(){
        // Three dots per side gives the 3x3 grid; sizes and path width come from dimension
        // resources converted to pixels.
        mPatternLockView.setDotCount(3);
        mPatternLockView.setDotNormalSize((int)ResourceUtils.getDimensionInPx(getApplicationContext(), R.dimen.pattern_lock_dot_size));
        mPatternLockView.setDotSelectedSize((int)ResourceUtils.getDimensionInPx(getApplicationContext(), R.dimen.pattern_lock_dot_selected_size));
        mPatternLockView.setPathWidth((int) ResourceUtils.getDimensionInPx(getApplicationContext(), R.dimen.pattern_lock_path_width));
        mPatternLockView.setAspectRatioEnabled(true);
        mPatternLockView.setAspectRatio(PatternLockView.AspectRatio.ASPECT_RATIO_HEIGHT_BIAS);
        mPatternLockView.setViewMode(PatternLockView.PatternViewMode.CORRECT);
        mPatternLockView.setDotAnimationDuration(150);
        mPatternLockView.setPathEndAnimationDuration(100);
        mPatternLockView.setCorrectStateColor(ResourceUtils.getColor(getApplicationContext(), R.color.white));
        mPatternLockView.setInStealthMode(false);
        mPatternLockView.setTactileFeedbackEnabled(true);
        mPatternLockView.setInputEnabled(true);
        mPatternLockView.addPatternLockListener(mPatternLockViewListener);
    }
    /**
     * Copies every setting from pLock onto the second grid; changing one method without the other
     * makes the two steps look different.
     */
    private void pLockConfirm(){
        mPatternLockView2.setDotCount(3);
        mPatternLockView2.setDotNormalSize((int)ResourceUtils.getDimensionInPx(getApplicationContext(), R.dimen.pattern_lock_dot_size));
        mPatternLockView2.setDotSelectedSize((int)ResourceUtils.getDimensionInPx(getApplicationContext(), R.dimen.pattern_lock_dot_selected_size));
        mPatternLockView2.setPathWidth((int) ResourceUtils.getDimensionInPx(getApplicationContext(), R.dimen.pattern_lock_path_width));
        mPatternLockView2.setAspectRatioEnabled(true);
        mPatternLockView2.setAspectRatio(PatternLockView.AspectRatio.ASPECT_RATIO_HEIGHT_BIAS);
        mPatternLockView2.setViewMode(PatternLockView.PatternViewMode.CORRECT);
        mPatternLockView2.setDotAnimationDuration(150);
        mPatternLockView2.setPathEndAnimationDuration(100);
        mPatternLockView2.setCorrectStateColor(ResourceUtils.getColor(getApplicationContext(), R.color.white));
        mPatternLockView2.setInStealthMode(false);
        mPatternLockView2.setTactileFeedbackEnabled(true);
        mPatternLockView2.setInputEnabled(true);
        // This is the same listener instance as the first grid. firstStep decides which field
        // a finished drawing goes into.
        mPatternLockView2.addPatternLockListener(mPatternLockViewListener);
    }
    /**
     * Moves to the confirmation step only when a stored pattern exists and patternLength, from the last
     * drawing on the first grid, is between 4 and 20. Otherwise it shows the same toast in both
     * cases.
     */
    private void savePattern() {
        // Reads back what onComplete last stored rather than the drawing itself; patternLength
        // still gates the step, so a stored value alone does not advance.
        savedPattern = appSharedPrefrence.getSavePattern();
        Log.d("janeiii", "savePattern: " + (savedPattern != null));
        if (savedPattern!= null) {
            // Example: a drawing whose string form has 3 characters fails here and shows the
            // toast, while 4 characters advances.
            if (patternLength >= 4 && patternLength <= 20) {
                {
                    save.setVisibility(View.INVISIBLE);
                    mPatternLockView.setVisibility(View.INVISIBLE);
                    confirm.setVisibility(View.VISIBLE);
                    mPatternLockView2.setVisibility(View.VISIBLE);
                    headingText.setText("Confirm");
                    // Cleared before pLockConfirm attaches the listener, so the very first drawing
                    // on the second grid lands in confirmationPattern.
                    firstStep=false;
                    pLockConfirm();
                }

            }
            else {
                Toast.makeText(this, "Connect at least 4 dots. Try Again.", Toast.LENGTH_SHORT).show();
            }
        }
        else {
            Toast.makeText(this, "Connect at least 4 dots. Try Again.", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * One instance serves both grids; only onComplete acts, and the other callbacks just log.
     */
    private final PatternLockViewListener mPatternLockViewListener = new PatternLockViewListener() {
        @Override
        public void onStarted() {
            Log.d(getClass().getName(), "Pattern drawing started");
        }

        @Override
        public void onProgress(List<PatternLockView.Dot> progressPattern) {
            Log.d(getClass().getName(), "Pattern progress: " + progressPattern.size());
        }

        @Override
        public void onComplete(List<PatternLockView.Dot> pattern) {
            Log.d(getClass().getName(), "Pattern complete: " + pattern.size());

            if (firstStep){
                // Each completed drawing overwrites the stored pattern at once, before save is
                // pressed, so redrawing replaces it.
                String savepattern=PatternLockUtils.patternToString(mPatternLockView, pattern);
                Log.d("janepattern", "onComplete: " + savepattern.length());
                patternLength= savepattern.length();
                appSharedPrefrence.setSavePattern(savepattern);
            }
            else{
                // Converted against mPatternLockView2, the grid the drawing came from; both grids
                // have the same dot count, so the strings are comparable.
                confirmationPattern =PatternLockUtils.patternToString(mPatternLockView2, pattern);
            }


        }


        @Override
        public void onCleared() {
            Log.d(getClass().getName(), "Pattern has been cleared");
        }
    };
    /**
     * Closes without navigating elsewhere; whatever onComplete already wrote stays in preferences.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

}
