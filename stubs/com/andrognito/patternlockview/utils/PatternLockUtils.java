/*
 * Stand-in for the pattern lock view library (com.andrognito.patternlockview): turns a pattern
 * into a string.
 */
package com.andrognito.patternlockview.utils;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

public class PatternLockUtils {
    /** One character a dot: its index, row × dot count + column, counted from '0'. */
    public static String patternToString(PatternLockView view, List<PatternLockView.Dot> pattern) {
        StringBuilder string = new StringBuilder();
        for (PatternLockView.Dot dot : pattern) {
            string.append((char) ('0' + dot.row * view.getDotCount() + dot.column));
        }
        return string.toString();
    }
}
