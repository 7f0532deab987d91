/*
 * Robolectric tests for the pattern setup screen: what the launcher opens, the four-dot minimum,
 * the confirm step and the colours chosen by the "On" setting. draw turns dot indexes into a
 * synthetic touch stroke on a grid view. setUpPattern drives a fresh screen through draw, Save,
 * confirm draw and Confirm, then returns the intent the screen started, or null if it started
 * none. SecurityQuestionTest reuses setUpPattern to reach the question screen.
 */
package com.brarario.screenrecorder.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.brarario.screenrecorder.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PatternSetupTest {
    /** Drags a finger over the given dots of a 3 × 3 grid, numbered row by row from 0. */
    static void draw(View grid, int... dots) {
        // The first dot gets a press, the last a release and any between a move, so a one-dot
        // stroke sends only a press and is never completed. Each event lands on the centre of its
        // dot's cell. For dot 5 on a 300 × 300 grid: column 5 % 3 = 2 and row 5 / 3 = 1, so x =
        // 2.5 × 100 = 250 and y = 1.5 × 100 = 150.
        for (int i = 0; i < dots.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == dots.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float x = (dots[i] % 3 + 0.5f) * grid.getWidth() / 3, y = (dots[i] / 3 + 0.5f) * grid.getHeight() / 3;
            // Down time, event time and meta state are all zero; only the action and position
            // matter here.
            grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        }
    }

    /** Runs pattern setup through to Confirm and returns what it started. */
    static Intent setUpPattern(int[] pattern, int... confirmation) {
        ParadisePatternLockActivity activity = Robolectric.setupActivity(ParadisePatternLockActivity.class);
        draw(activity.findViewById(R.id.patter_lock_view), pattern);
        activity.findViewById(R.id.save_Pattern).performClick();
        draw(activity.findViewById(R.id.patter_lock_view2), confirmation);
        activity.findViewById(R.id.save_Pattern2).performClick();
        // Null here means Confirm started nothing, which confirmNeedsTheSamePattern checks for.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Starts the app as a launcher does, through the package manager; the README's start command. */
    @Test
    public void launcherOpensPatternSetup() throws Exception {
        // Limiting the intent to this package makes the package manager resolve this app's own
        // launcher entry. Its class is then loaded by name, so the test follows the manifest
        // rather than a fixed class.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.brarario.screenrecorder");
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        Activity activity = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launch).setup().get();

        assertEquals(ParadisePatternLockActivity.class, activity.getClass());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.patter_lock_view).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.save_Pattern).getVisibility());
        // Before anything is saved, only the first grid and its Save button are shown; the confirm
        // grid and its button stay invisible.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.patter_lock_view2).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.save_Pattern2).getVisibility());
        System.out.println("Started " + activity.getClass().getSimpleName() + ": \""
                + ((TextView) activity.findViewById(R.id.profile_name)).getText() + "\", grid and Save shown");
    }

    @Test
    public void saveNeedsFourDotsThenShowsConfirmGrid() {
        ParadisePatternLockActivity activity = Robolectric.setupActivity(ParadisePatternLockActivity.class);
        View grid = activity.findViewById(R.id.patter_lock_view), grid2 = activity.findViewById(R.id.patter_lock_view2);
        View save = activity.findViewById(R.id.save_Pattern);

        // Three dots are below the minimum, so Save only toasts and the first grid stays up.
        draw(grid, 0, 1, 2);
        save.performClick();
        assertEquals("Connect at least 4 dots. Try Again.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, grid.getVisibility());

        // A new press starts a fresh pattern, so these five dots (top row, then down the right
        // column) replace the three-dot stroke. Saving them hides the first grid, shows the
        // confirm pair and retitles the screen.
        draw(grid, 0, 1, 2, 5, 8);
        save.performClick();
        assertEquals(View.INVISIBLE, grid.getVisibility());
        assertEquals(View.VISIBLE, grid2.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.save_Pattern2).getVisibility());
        assertEquals("Confirm", ((TextView) activity.findViewById(R.id.profile_name)).getText().toString());
    }

    @Test
    public void confirmNeedsTheSamePattern() {
        // Confirming 0, 3, 6, 8 differs from 0, 3, 6, 7 only in its last dot, so nothing starts
        // and a toast appears. The identical pattern leads to the security question screen.
        int[] pattern = {0, 3, 6, 7};
        assertNull(setUpPattern(pattern, 0, 3, 6, 8));
        assertEquals("Please Enter Correct Pattern", ShadowToast.getTextOfLatestToast());
        assertEquals(ParadiseSecuirty_question_activity.class.getName(), setUpPattern(pattern, pattern).getComponent().getClassName());
    }

    @Test
    public void onPreferenceChoosesColours() {
        ParadisePatternLockActivity activity = Robolectric.setupActivity(ParadisePatternLockActivity.class);
        int dark = activity.getResources().getColor(R.color.colorPrimaryDark), white = activity.getResources().getColor(R.color.white);
        // With no "On" value stored, the screen shows the dark top bar and a white title, so a
        // missing flag behaves as on.
        assertEquals(dark, ((ColorDrawable) activity.findViewById(R.id.top).getBackground()).getColor());
        assertEquals(white, ((TextView) activity.findViewById(R.id.profile_name)).getCurrentTextColor());

        // commit writes at once, so the screen built next reads On = false. With it off, the top
        // bar has no background and the title is not white.
        RuntimeEnvironment.getApplication().getSharedPreferences("preferences", 0).edit().putBoolean("On", false).commit();
        activity = Robolectric.setupActivity(ParadisePatternLockActivity.class);
        assertNull(activity.findViewById(R.id.top).getBackground());
        assertNotEquals(white, ((TextView) activity.findViewById(R.id.profile_name)).getCurrentTextColor());
    }
}
