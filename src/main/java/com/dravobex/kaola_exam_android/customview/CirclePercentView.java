/*
 * The setters store a value and request a redraw, and setPercent clamps its value first. onDraw
 * sizes the ring, the stroke and the text from the shorter side of the view. percentText is drawn
 * exactly as given and is not worked out from percent, so callers must keep the two in agreement.
 */
package com.dravobex.kaola_exam_android.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring showing a percentage (daily practice progress): the whole ring in the light sector colour,
 * the done part on top of it in the big colour, and the percent text in the middle.
 */
public class CirclePercentView extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private int mBigColor = Color.parseColor("#00a0e9");
    private int sectorColor2 = Color.parseColor("#8ec0f9");
    /**
     * Kept between 0 and 100 by setPercent, so the sweep never exceeds one full turn.
     */
    private int percent;
    private String percentText = "";

    public CirclePercentView(Context context) {
        this(context, null);
    }

    public CirclePercentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePercentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
    }

    /** Percent done, 0 to 100. */
    public void setPercent(int percent) {
        // For example, 130 becomes 100 and -5 becomes 0.
        this.percent = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    public void setPercentText(String percentText) {
        this.percentText = percentText == null ? "" : percentText;
        invalidate();
    }

    public void setmBigColor(int mBigColor) {
        this.mBigColor = mBigColor;
        invalidate();
    }

    public void setSectorColor2(int sectorColor2) {
        this.sectorColor2 = sectorColor2;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        // The stroke is a twelfth of the shorter side.
        float stroke = size / 12;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius is inset by half the stroke so the outer edge of the ring touches the view
        // edge; size 120 gives stroke 10 and radius 55.
        float radius = size / 2 - stroke / 2;
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);

        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(sectorColor2);
        // The full ring in the light colour is drawn first, so the done part lies on top of it.
        canvas.drawArc(arcRect, 0, 360, false, ringPaint);
        ringPaint.setColor(mBigColor);
        // Starts at -90 degrees, the top, and sweeps clockwise; 25 percent gives 90 degrees.
        canvas.drawArc(arcRect, -90, 360f * percent / 100, false, ringPaint);

        textPaint.setColor(mBigColor);
        // Text size is a fifth of the shorter side, in the same colour as the done arc.
        textPaint.setTextSize(size / 5);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // The baseline shifts by half of ascent plus descent, so the text is centred vertically on
        // cy.
        canvas.drawText(percentText, cx, cy - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
