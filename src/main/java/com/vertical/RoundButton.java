package com.vertical;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Rotary dial: 0 degrees points up and angles grow clockwise. A touch turns the knob towards the
 * finger, kept between minAngle and maxAngle, and reports the angle on a 0..100 scale.
 */
public class RoundButton extends View {

    public static int minAngle = -150;
    public static int maxAngle = 150;

    private int angle = minAngle;
    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RegulatorChangeListener listener;

    public RoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Maps value from fromLow..fromHigh onto toLow..toHigh; the top of the target range comes
     * before its bottom.
     */
    public static int mapRange(int value, int fromLow, int fromHigh, int toHigh, int toLow) {
        return toLow + (value - fromLow) * (toHigh - toLow) / (fromHigh - fromLow);
    }

    public void setonRegulatorChangeListener(RegulatorChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Turns the knob to the given angle.
     */
    public void setMatrix(int angle) {
        this.angle = angle;
        matrix.setRotate(angle, getWidth() / 2f, getHeight() / 2f);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setMatrix(angle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        paint.setColor(Color.DKGRAY);
        canvas.drawCircle(cx, cy, radius, paint);
        canvas.save();
        canvas.concat(matrix);
        paint.setColor(Color.CYAN);
        paint.setStrokeWidth(radius / 8);
        canvas.drawLine(cx, cy, cx, cy - radius * 0.8f, paint);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        double degrees = Math.toDegrees(Math.atan2(event.getX() - getWidth() / 2f, getHeight() / 2f - event.getY()));
        setMatrix(Math.max(minAngle, Math.min(maxAngle, (int) Math.round(degrees))));
        int value = mapRange(angle, minAngle, maxAngle, 100, 0);
        if (listener != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                listener.onValueChanged(value);
            } else {
                listener.onValueChanging(value);
            }
        }
        return true;
    }
}
