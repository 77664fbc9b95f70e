/*
 * Draws a filled centre disc with an optional grey ring, and turns a held touch into a clockwise
 * progress arc when the ring is shown and a listener is set. onTouchEvent stamps the press time
 * and posts progressRunnable. The runnable recomputes progress from elapsed uptime about every 16
 * ms and redraws until progress reaches 1, then reports onFinish. A release or cancel before that
 * removes the runnable, resets the arc and reports onCancel. The shared pressing flag lets at most
 * one of the two callbacks fire for each press.
 */
package com.qualelor.forestmanage.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 圆形按钮：显示外圈且设置了长按监听时，按住会填满外圈，填满时回调 onFinish，提前松开回调 onCancel；
 * 否则按普通点击处理。
 */
public class LongClickProgressView extends View {
    //填满外圈所需的时间
    private static final long FINISH_TIME = 1500;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringRect = new RectF();
    private int centerColor = Color.parseColor("#0a997b");
    private boolean ringShow = true;
    /**
     * Fill fraction from 0 to 1; onDraw sweeps the arc through 360 * progress degrees.
     */
    private float progress;
    private long downTime;
    /**
     * True from ACTION_DOWN until the fill completes or the press ends; it decides whether a
     * release counts as a cancel.
     */
    private boolean pressing;
    private OnLongClickStateListener onLongClickStateListener;

    public interface OnLongClickStateListener {
        void onFinish(LongClickProgressView view);

        void onCancel();
    }

    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // Computed from time elapsed since the press, not from counted ticks, so late frames
            // don't slow the fill. Holding 750 ms gives 750 / 1500 = 0.5, a half ring. The value
            // is clamped at 1.
            progress = Math.min(1f, (SystemClock.uptimeMillis() - downTime) / (float) FINISH_TIME);
            invalidate();
            if (progress < 1f) {
                postDelayed(this, 16);
            } else {
                // Cleared before onFinish so that the later ACTION_UP sees pressing false and does
                // not also report onCancel.
                pressing = false;
                onLongClickStateListener.onFinish(LongClickProgressView.this);
            }
        }
    };

    public LongClickProgressView(Context context) {
        this(context, null);
    }

    public LongClickProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLongClickStateListener(OnLongClickStateListener onLongClickStateListener) {
        this.onLongClickStateListener = onLongClickStateListener;
    }

    public void setRingShow(boolean ringShow) {
        this.ringShow = ringShow;
        invalidate();
    }

    public void setCenterColor(int centerColor) {
        this.centerColor = centerColor;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a visible ring or a listener, touches fall through to the ordinary View
        // handling, including clicks.
        if (!ringShow || onLongClickStateListener == null) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downTime = SystemClock.uptimeMillis();
                pressing = true;
                post(progressRunnable);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(progressRunnable);
                progress = 0;
                invalidate();
                if (pressing) {
                    pressing = false;
                    onLongClickStateListener.onCancel();
                }
                break;
        }
        // Returning true for every event, ACTION_DOWN included, keeps the rest of the gesture
        // coming to this view; super is not called on this path, so no click is performed.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example for a 120 px square: ringWidth is 10, the ring stroke is centred on radius 50
        // and spans 45 to 55, and the centre disc has radius 40, leaving a 5 px gap.
        float size = Math.min(getWidth(), getHeight());
        float ringWidth = size / 12;
        float radius = size / 2 - ringWidth;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(centerColor);
        canvas.drawCircle(cx, cy, radius - ringWidth, paint);
        if (ringShow) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(ringWidth);
            ringRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
            paint.setColor(Color.LTGRAY);
            canvas.drawCircle(cx, cy, radius, paint);
            paint.setColor(centerColor);
            // -90 starts the arc at twelve o'clock, and the positive sweep runs clockwise.
            canvas.drawArc(ringRect, -90, 360 * progress, false, paint);
        }
    }
}
