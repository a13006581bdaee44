package com.dravobex.kaola_exam_android.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dravobex.kaola_exam_android.bean.CategoryExerciseTimeRatioBeanList;

import java.util.List;

/**
 * Ring chart of how practice time splits over the categories: each category gets an arc of
 * ratio / total of the circle in its own colour, labelled outside the ring with its name and
 * percentage. The list is first put in CategoryExerciseTimeRatioBeanList.getData order, which
 * keeps labels of zero shares apart.
 */
public class ArcView extends View {
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private List<CategoryExerciseTimeRatioBeanList> data;
    /**
     * This is the denominator of every sweep. setData keeps it above 0, so onDraw never divides by
     * zero.
     */
    private int total = 100;

    public ArcView(Context context) {
        this(context, null);
    }

    public ArcView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        arcPaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(Color.parseColor("#404040"));
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    @SuppressWarnings("unchecked")
    public void setData(List<CategoryExerciseTimeRatioBeanList> data, int total) {
        // The arcs are drawn in the order getData returns, not in the caller's order.
        this.data = CategoryExerciseTimeRatioBeanList.getData(data);
        // A total of 0 or less falls back to 100, so each ratio is then read as a percentage.
        this.total = total > 0 ? total : 100;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.isEmpty()) {
            return;
        }
        // The shorter side is used so that the ring and its labels fit a view that is not square.
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The outer third of the radius is left for the labels.
        float radius = size / 2 * 0.6f;
        // The stroke is centred on the radius. For example, with size 200 the radius is 60 and the
        // stroke is 21, so the ring spans radii 49.5 to 70.5.
        float stroke = radius * 0.35f;
        arcPaint.setStrokeWidth(stroke);
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // -90 starts the first arc at the top. Canvas angles grow clockwise.
        float start = -90;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (CategoryExerciseTimeRatioBeanList item : data) {
            // For example, a ratio of 25 with a total of 100 gives a 90-degree sweep.
            float sweep = 360f * item.getExerciseTimeRatio() / total;
            arcPaint.setColor(item.getColor());
            // A zero share draws no arc but still gets a label at the current start angle.
            if (sweep > 0) {
                canvas.drawArc(arcRect, start, sweep, false, arcPaint);
            }
            double middle = Math.toRadians(start + sweep / 2);
            // Labels sit 8dp beyond the outer edge of the ring, along the middle of their arc.
            float labelRadius = radius + stroke / 2 + 8 * getResources().getDisplayMetrics().density;
            float x = cx + (float) Math.cos(middle) * labelRadius;
            float y = cy + (float) Math.sin(middle) * labelRadius;
            String label = item.getCategoryName() + " " + item.getExerciseTimeRatio() + "%";
            // Labels on the left half extend leftwards and those on the right extend rightwards,
            // so the text never runs back over the ring.
            textPaint.setTextAlign(x < cx ? Paint.Align.RIGHT : Paint.Align.LEFT);
            // Shifts the baseline so the text is vertically centred on y.
            canvas.drawText(label, x, y - (fm.ascent + fm.descent) / 2, textPaint);
            start += sweep;
        }
    }
}
