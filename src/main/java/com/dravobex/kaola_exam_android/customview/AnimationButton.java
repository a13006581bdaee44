/*
 * The animation starts each time the view is attached to a window. A ValueAnimator takes progress
 * from 0 to 1 over 600 ms, and each step redraws the shape wider and the text more opaque. On
 * detach, the listeners are removed before the animator is cancelled, so the finish listener is
 * called only when a run ends while the view is still attached.
 */
package com.dravobex.kaola_exam_android.customview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Checkpoint-passed badge: a rounded button that opens out from its middle to full width with its
 * text, then tells the listener the animation is over.
 */
public class AnimationButton extends View {

    public interface AnimationButtonListener {
        void onAnimationFinish();
    }

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private String buttonString = "";
    /**
     * Fraction from 0 to 1, written by the update listener and read by onDraw.
     */
    private float progress;
    private AnimationButtonListener listener;
    private ValueAnimator animator;

    public AnimationButton(Context context) {
        this(context, null);
    }

    public AnimationButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimationButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bgPaint.setColor(Color.parseColor("#00a0e9"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
    }

    public void setAnimationButtonListener(AnimationButtonListener listener) {
        this.listener = listener;
    }

    public void setButtonString(String buttonString) {
        // Null becomes an empty string, so drawText always gets a string.
        this.buttonString = buttonString == null ? "" : buttonString;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new animator is made on each attach, so reattaching plays the opening again.
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(600);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onAnimationFinish();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            // The listeners go first because cancel also fires onAnimationEnd, which would report
            // a finish that never happened.
            animator.removeAllListeners();
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = getHeight();
        float w = getWidth();
        // Opens from a circle in the middle to the full width.
        float half = h / 2 + (w - h) / 2 * progress;
        rect.set(w / 2 - half, 0, w / 2 + half, h);
        // A corner radius of h/2 makes both ends semicircles.
        canvas.drawRoundRect(rect, h / 2, h / 2, bgPaint);
        textPaint.setTextSize(h * 0.45f);
        // The text fades in along with the widening.
        textPaint.setAlpha((int) (255 * progress));
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // The baseline shifts by half of ascent plus descent, which centres the glyphs on h/2.
        canvas.drawText(buttonString, w / 2, h / 2 - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
