/*
 * Collects two security answers after a pattern is set, and checks them again when opened with the
 * "reset" extra. In setup mode, addUser replaces the stored answers through ParadisemyDbAdapter.
 * confirmPattern then saves the pattern left in ParadisePatternLockActivity's static fields and
 * opens HomeActivity. In reset mode the main button is hidden and the reset button shown, and a
 * match against the answers loaded in onCreate reopens ParadisePatternLockActivity. Back
 * navigation depends on the same extra.
 */
package com.brarario.screenrecorder.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.brarario.screenrecorder.AD.AllAdsKeyPlace;
import com.brarario.screenrecorder.AD.CommonAds;
import com.brarario.screenrecorder.Adapters.ParadisemyDbAdapter;
import com.brarario.screenrecorder.R;

import java.util.ArrayList;
import java.util.List;

public class ParadiseSecuirty_question_activity extends AppCompatActivity  {

    private EditText firstAnswerInput, secondAnswerInput;
    private ParadisemyDbAdapter helper;
    /**
     * Loaded from the database in onCreate; addUser swaps both for empty lists after deleting,
     * rather than reloading them.
     */
    private List<String> firstAnswers = new ArrayList<>();
    private List<String> secondAnswers = new ArrayList<>();
    private ParadiseAppSharedPrefrence1 appSharedPrefrence;
    /**
     * Overwritten in onCreate by the "reset" extra, so it is null whenever the intent carries
     * none; only the value "reset" selects reset mode.
     */
    public String action="abc";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secuirty_question_activity);
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
        CommonAds.NativeBannerAds(this, findViewById(R.id.adsContainer), findViewById(R.id.bannerLayout));
        CommonAds.BannerAds(this, findViewById(R.id.bannerContainer));
        firstAnswerInput = findViewById(R.id.editName);
        secondAnswerInput = findViewById(R.id.editPass);

        Button button = findViewById(R.id.button);
        Button reset = findViewById(R.id.resepPwd);
        TextView txtview = findViewById(R.id.toptxtt);
        View view = findViewById(R.id.view4);
        TextView Helpfrom= findViewById(R.id.textView2);
        TextView Enter = findViewById(R.id.textView);
        action = getIntent().getStringExtra("reset");

        // The null check comes first because getStringExtra returns null when the extra is absent.
        if (action!=null){
            if (action.equals("reset")){
                reset.setVisibility(View.VISIBLE);
                reset.setGravity(Gravity.CENTER);
               button.setVisibility(View.GONE);
            }
        }
        // Same theme flag as the pattern screen: the static fields of ParadiseSettingActivity are
        // refreshed from "preferences", defaulting to on.
        ParadiseSettingActivity.spref=getSharedPreferences("preferences", MODE_PRIVATE);
        ParadiseSettingActivity.on = ParadiseSettingActivity.spref.getBoolean("On", true);
        if (ParadiseSettingActivity.on) {
            txtview.setTextColor(getResources().getColor(R.color.white));
            Helpfrom.setTextColor(getResources().getColor(R.color.black));
            Enter.setTextColor(getResources().getColor(R.color.black));
            view.setBackgroundColor(getResources().getColor(R.color.white));
        }

        appSharedPrefrence = new ParadiseAppSharedPrefrence1(this);
        appSharedPrefrence.setSaveData("First");
        helper = new ParadisemyDbAdapter(this);
        // Answers are read once here; the reset listener and checkAnswers compare against these
        // copies, not the current database.
        firstAnswers = helper.getFirstAnswers();
        secondAnswers = helper.getSecondAnswers();

        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each stored first answer is paired with each stored second answer, so inputs
                // match when each appears anywhere in its own list. With either list empty, no
                // pair is tried and nothing is shown.
                for (int i = 0; i < firstAnswers.size(); i++) {
                    for (int j = 0; j < secondAnswers.size(); j++) {
                        if (firstAnswers.get(i).equals(firstAnswerInput.getText().toString()) && secondAnswers.get(j).equals(secondAnswerInput.getText().toString())) {
                            startActivity(new Intent(ParadiseSecuirty_question_activity.this, ParadisePatternLockActivity.class));
                            finish();
                        } else {
                            Toast.makeText(ParadiseSecuirty_question_activity.this, "Wrong Answers", Toast.LENGTH_LONG).show();


                        }
                    }
                }
            }
        });
    }

    /**
     * Same pairing check as the reset listener. Example: first answers [a, b], second answers [x],
     * inputs b and x: the pair (a, x) shows the toast, then (b, x) matches and opens the pattern
     * screen.
     */
    public void checkAnswers(View view) {
        for (int i = 0; i < firstAnswers.size(); i++) {
            for (int j = 0; j < secondAnswers.size(); j++) {
                if (firstAnswers.get(i).equals(firstAnswerInput.getText().toString()) && secondAnswers.get(j).equals(secondAnswerInput.getText().toString())){
                    startActivity(new Intent(this, ParadisePatternLockActivity.class));
                    finish();
                } else {
                    Toast.makeText(this,"Wrong Answers",Toast.LENGTH_LONG).show();

                }
            }
        }
    }

    /**
     * Depends on the static strings left by ParadisePatternLockActivity, or on the stored pattern
     * once a recreated process has lost them. Only when they match does
     * it save the confirmation pattern, write "PAttern" through setComman and open HomeActivity.
     */
    private void confirmPattern() {

        if (ParadisePatternLockActivity.savedPattern == null) {
            // Pattern setup opened this screen only after the stored pattern was confirmed.
            ParadisePatternLockActivity.savedPattern = ParadisePatternLockActivity.confirmationPattern = appSharedPrefrence.getSavePattern();
        }
        if (ParadisePatternLockActivity.savedPattern.equals(ParadisePatternLockActivity.confirmationPattern)) {
            appSharedPrefrence.setConfirmPattern(ParadisePatternLockActivity.confirmationPattern);
            appSharedPrefrence.setComman("PAttern");
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        } else {
            Toast.makeText(this, "Please Enter Correct Pattern", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Deletes the first stored entry of each answer list before inserting, so the new answers
     * replace the old ones. Nothing is deleted while either new input is empty.
     */
    public void addUser(View view) {
        String first = firstAnswerInput.getText().toString();
        String second = secondAnswerInput.getText().toString();
        if (!first.isEmpty() && !second.isEmpty()) {
            if (firstAnswers.size()>0) {
                helper.deleteFirst(firstAnswers.get(0));
                // Emptied rather than reloaded, so a second addUser on this screen deletes nothing
                // more before inserting.
                firstAnswers = new ArrayList<>();
            }
            if (secondAnswers.size()>0) {
                helper.deleteSecond(secondAnswers.get(0));
                secondAnswers = new ArrayList<>();
            }
            // An id of 0 or below counts as failure: both fields are cleared for a fresh entry and
            // the pattern step is skipped.
            long id = helper.insertData(first, second);
            if (id <= 0) {
                ParadiseMessage.message(getApplicationContext(), "Please Give The Answer. ");
                firstAnswerInput.setText("");
                secondAnswerInput.setText("");
            } else {
                ParadiseMessage.message(getApplicationContext(), "Insertion Successful");
                // confirmPattern runs only after a successful insert, so the pattern is saved with
                // the answers already stored.
                confirmPattern();

            }
        } else {
            ParadiseMessage.message(getApplicationContext(), "Enter correct answer.");
        }

    }
    @Override
    public void onBackPressed() {
        // With no extra, the back press is consumed and the screen stays open. Otherwise it opens
        // the password screen in reset mode or settings in any other case, finishing this screen
        // both times.
        if (action==null){

        }
      else if (action.equals("reset"))
      {
          startActivity(new Intent(this, ParadiseGetPasswordActivity.class));
          finish();
      }else {
          startActivity(new Intent(this, ParadiseSettingActivity.class));
        finish();
          }

    }
}
