/*
 * Runs a stock SeekBar inside a frame turned by 90 degrees. Measuring and sizing swap width and
 * height so that the base class lays out its horizontal track along this view's height. Drawing
 * rotates the canvas to match, and touches become progress according to their height.
 */
package com.vertical;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * A SeekBar turned upright, 0 at the bottom. touching is true while a finger is on it.
 */
public class VerticalSeekBar extends SeekBar {

    public boolean touching;

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Swapping the sizes makes the base class size its track by this view's height.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // The base class measures with the two specs swapped, so its result is swapped back here.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Turning by -90 degrees and then shifting by the height puts the track's start at the
        // bottom edge.
        canvas.rotate(-90);
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    /**
     * Also moves the thumb, which the rotated drawing places by the swapped size.
     */
    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                touching = true;
                // A touch at the top (y 0) gives max, and a touch at the bottom gives 0. For
                // example, with max 100, height 500 and y 100 the progress is 100 - 20 = 80.
                setProgress(getMax() - (int) (getMax() * event.getY() / getHeight()));
                break;
            case MotionEvent.ACTION_UP:
                setProgress(getMax() - (int) (getMax() * event.getY() / getHeight()));
                touching = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancel only clears touching and leaves progress where the last move put it.
                touching = false;
                break;
        }
        return true;
    }
}
