/*
 * Robolectric tests for the security question screen in its two modes. Reached from pattern setup,
 * it replaces the stored answers, saves the confirmed pattern and opens the home screen. Given a
 * "reset" extra, it checks the entered answers against the stored ones and leads back to pattern
 * setup. answer fills both fields, presses the given button and returns the started intent, or
 * null if none was started.
 */
package com.brarario.screenrecorder.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import com.brarario.screenrecorder.Adapters.ParadisemyDbAdapter;
import com.brarario.screenrecorder.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SecurityQuestionTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ParadisemyDbAdapter db = new ParadisemyDbAdapter(app);

    /** Opens the question screen, enters both answers and presses its button; returns what it started. */
    private Intent answer(Intent intent, String first, String second, int button) {
        // Building the activity from the intent passes its extras, so the test picks the mode.
        ParadiseSecuirty_question_activity activity = Robolectric.buildActivity(ParadiseSecuirty_question_activity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.editName)).setText(first);
        ((EditText) activity.findViewById(R.id.editPass)).setText(second);
        activity.findViewById(button).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Intent setUpPattern() {
        // Dots 0, 1, 2, 5 are stored as "0125": one digit per dot index.
        int[] pattern = {0, 1, 2, 5};
        return PatternSetupTest.setUpPattern(pattern, pattern);
    }

    private Intent reset() {
        return new Intent(app, ParadiseSecuirty_question_activity.class).putExtra("reset", "reset");
    }

    @Test
    public void answersReplaceOldOnesAndFinishSetup() {
        // This older row must be gone afterwards: each list holds only the new answer.
        db.insertData("old first", "old second");
        Intent next = answer(setUpPattern(), "Rex", "Paris", R.id.button);

        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(List.of("Rex"), db.getFirstAnswers());
        assertEquals(List.of("Paris"), db.getSecondAnswers());
        SharedPreferences preferences = app.getSharedPreferences("ParadiseAppSharedPrefrence", 0);
        assertEquals("0125", preferences.getString("confirmPattern", null));
        assertEquals("PAttern", preferences.getString("comman", null));
    }

    @Test
    public void emptyAnswerKeepsOldOnesAndRecreatedScreenStillSaves() {
        db.insertData("old first", "old second");
        Intent intent = setUpPattern();
        // An empty second answer blocks saving: a toast, nothing started, the old row kept and no
        // "comman" value written.
        assertNull(answer(intent, "Rex", "", R.id.button));
        assertEquals("Enter correct answer.", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("old first"), db.getFirstAnswers());
        SharedPreferences preferences = app.getSharedPreferences("ParadiseAppSharedPrefrence", 0);
        assertNull(preferences.getString("comman", null));

        // Nulling both static pattern fields checks that a new screen opened with the same intent
        // still saves "0125" and reaches the home screen without them.
        ParadisePatternLockActivity.savedPattern = ParadisePatternLockActivity.confirmationPattern = null;
        assertEquals(HomeActivity.class.getName(), answer(intent, "Rex", "Paris", R.id.button).getComponent().getClassName());
        assertEquals("0125", preferences.getString("confirmPattern", null));
    }

    @Test
    public void resetChecksStoredAnswers() {
        // Setup stores Rex and Paris, which reset mode then checks against. Reset mode shows the
        // reset button and removes the setup button from layout.
        answer(setUpPattern(), "Rex", "Paris", R.id.button);
        ParadiseSecuirty_question_activity activity = Robolectric.buildActivity(ParadiseSecuirty_question_activity.class, reset()).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.resepPwd).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.button).getVisibility());

        // One wrong answer is enough for a toast and no navigation; both correct answers lead back
        // to pattern setup.
        assertNull(answer(reset(), "Rex", "Rome", R.id.resepPwd));
        assertEquals("Wrong Answers", ShadowToast.getTextOfLatestToast());
        Intent next = answer(reset(), "Rex", "Paris", R.id.resepPwd);
        assertEquals(ParadisePatternLockActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void backLeadsByMode() {
        ParadiseSecuirty_question_activity activity = Robolectric.buildActivity(ParadiseSecuirty_question_activity.class, reset()).setup().get();
        // In reset mode, back opens the get-password screen. In setup mode, back is swallowed: the
        // screen neither finishes nor starts anything.
        activity.onBackPressed();
        assertEquals(ParadiseGetPasswordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity = Robolectric.setupActivity(ParadiseSecuirty_question_activity.class);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
