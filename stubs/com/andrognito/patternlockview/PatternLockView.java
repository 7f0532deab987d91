/*
 * Stand-in for the pattern lock view library (com.andrognito.patternlockview), which no registry
 * here serves: a grid of dots that takes a pattern by touch and draws it, with only what this
 * app calls.
 */
package com.andrognito.patternlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.andrognito.patternlockview.listener.PatternLockViewListener;

import java.util.ArrayList;
import java.util.List;

public class PatternLockView extends View {
    public static class Dot {
        public final int row, column;

        Dot(int row, int column) {
            this.row = row;
            this.column = column;
        }
    }

    public static class AspectRatio {
        public static final int ASPECT_RATIO_HEIGHT_BIAS = 2;
    }

    public static class PatternViewMode {
        public static final int CORRECT = 0;
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Dot> pattern = new ArrayList<>();
    private final List<PatternLockViewListener> listeners = new ArrayList<>();
    private Dot[][] dots;
    private int dotCount, dotNormalSize = 30, dotSelectedSize = 40, pathWidth = 10;
    private int normalStateColor = Color.GRAY, correctStateColor = Color.GRAY;
    private boolean aspectRatioEnabled, inStealthMode, inputEnabled = true;

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDotCount(3);
    }

    public int getDotCount() {
        return dotCount;
    }

    public void setDotCount(int dotCount) {
        this.dotCount = dotCount;
        dots = new Dot[dotCount][dotCount];
        for (int row = 0; row < dotCount; row++) {
            for (int column = 0; column < dotCount; column++) {
                dots[row][column] = new Dot(row, column);
            }
        }
        pattern.clear();
        invalidate();
    }

    public void setDotNormalSize(int dotNormalSize) {
        this.dotNormalSize = dotNormalSize;
        invalidate();
    }

    public void setDotSelectedSize(int dotSelectedSize) {
        this.dotSelectedSize = dotSelectedSize;
        invalidate();
    }

    public void setPathWidth(int pathWidth) {
        this.pathWidth = pathWidth;
        invalidate();
    }

    public void setNormalStateColor(int normalStateColor) {
        this.normalStateColor = normalStateColor;
        invalidate();
    }

    public void setCorrectStateColor(int correctStateColor) {
        this.correctStateColor = correctStateColor;
        invalidate();
    }

    public void setAspectRatioEnabled(boolean aspectRatioEnabled) {
        this.aspectRatioEnabled = aspectRatioEnabled;
        requestLayout();
    }

    // Taken and ignored: the grid shows one view mode, keeps square at any enabled ratio, and has no animation or haptics.
    public void setAspectRatio(int aspectRatio) {
    }

    public void setViewMode(int viewMode) {
    }

    public void setDotAnimationDuration(int dotAnimationDuration) {
    }

    public void setPathEndAnimationDuration(int pathEndAnimationDuration) {
    }

    public void setTactileFeedbackEnabled(boolean tactileFeedbackEnabled) {
    }

    /** In stealth mode the pattern being drawn is not shown. */
    public void setInStealthMode(boolean inStealthMode) {
        this.inStealthMode = inStealthMode;
        invalidate();
    }

    public void setInputEnabled(boolean inputEnabled) {
        this.inputEnabled = inputEnabled;
    }

    public void addPatternLockListener(PatternLockViewListener listener) {
        listeners.add(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (aspectRatioEnabled) {
            int side = Math.min(getMeasuredWidth(), getMeasuredHeight());
            setMeasuredDimension(side, side);
        }
    }

    private float cellWidth() {
        return getWidth() / (float) dotCount;
    }

    private float cellHeight() {
        return getHeight() / (float) dotCount;
    }

    private float centerX(Dot dot) {
        return (dot.column + 0.5f) * cellWidth();
    }

    private float centerY(Dot dot) {
        return (dot.row + 0.5f) * cellHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!inStealthMode) {
            paint.setColor(correctStateColor);
            paint.setStrokeWidth(pathWidth);
            for (int i = 1; i < pattern.size(); i++) {
                Dot from = pattern.get(i - 1), to = pattern.get(i);
                canvas.drawLine(centerX(from), centerY(from), centerX(to), centerY(to), paint);
            }
        }
        for (Dot[] row : dots) {
            for (Dot dot : row) {
                boolean selected = !inStealthMode && pattern.contains(dot);
                paint.setColor(selected ? correctStateColor : normalStateColor);
                canvas.drawCircle(centerX(dot), centerY(dot), (selected ? dotSelectedSize : dotNormalSize) / 2f, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!inputEnabled) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pattern.clear();
                for (PatternLockViewListener listener : listeners) {
                    listener.onCleared();
                    listener.onStarted();
                }
                addDotAt(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getHistorySize(); i++) {
                    addDotAt(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                addDotAt(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                addDotAt(event.getX(), event.getY());
                for (PatternLockViewListener listener : listeners) {
                    listener.onComplete(new ArrayList<>(pattern));
                }
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    /** Adds the dot under the point, when the point is near its centre and it is not yet in the pattern. */
    private void addDotAt(float x, float y) {
        // Unlike the library, which also adds an unpicked dot lying midway between the last dot
        // and a newly hit one, this adds only dots the finger passes within a third of a cell of,
        // so skipping over a dot leaves it out.
        int column = (int) (x / cellWidth()), row = (int) (y / cellHeight());
        if (row < 0 || column < 0 || row >= dotCount || column >= dotCount) {
            return;
        }
        Dot dot = dots[row][column];
        if (pattern.contains(dot) || Math.abs(x - centerX(dot)) > cellWidth() / 3 || Math.abs(y - centerY(dot)) > cellHeight() / 3) {
            return;
        }
        pattern.add(dot);
        for (PatternLockViewListener listener : listeners) {
            listener.onProgress(new ArrayList<>(pattern));
        }
    }
}
