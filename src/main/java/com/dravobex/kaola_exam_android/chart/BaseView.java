package com.dravobex.kaola_exam_android.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dravobex.kaola_exam_android.bean.CategoryExerciseQSAmountBeanList;

import java.util.List;

/**
 * Base of the axis charts: holds the columns and the y-axis maximum, works out the origin and the
 * axis lengths from the view size (room is left below for the x labels and above for the value
 * labels), and has the subclass draw the axes, the chart and the labels.
 */
public abstract class BaseView extends View {
    protected List<CategoryExerciseQSAmountBeanList> dataList;
    protected float originX;
    protected float originY;
    protected float xAxisLength;
    protected float yAxisLength;
    /** The value at the top of the y axis; never 0. */
    protected int maxValue = 1;
    protected int axisColor = Color.parseColor("#d8d8d8");
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BaseView(Context context) {
        super(context);
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** The columns to draw, one per category. */
    public void setColumnInfo(List<CategoryExerciseQSAmountBeanList> dataList) {
        // The list is held as given, not copied. onDraw runs even while it is still null, so
        // subclasses must allow for null.
        this.dataList = dataList;
        invalidate();
    }

    /** The value the full height of the y axis stands for. */
    public void setAxisDividedSizeY(int maxValue) {
        // Zero or a negative value becomes 1, so scaling a value by maxValue can never divide by
        // zero.
        this.maxValue = maxValue > 0 ? maxValue : 1;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Margins are in dp: 10 on each side, 30 below for the x labels and 25 above for the value
        // labels. For example, a height of 300px at density 2 with no padding gives originY 240
        // and yAxisLength 190.
        float density = getResources().getDisplayMetrics().density;
        // The geometry is recomputed on every draw, so a size or padding change takes effect
        // without extra calls.
        originX = getPaddingLeft() + 10 * density;
        originY = getHeight() - getPaddingBottom() - 30 * density;
        xAxisLength = getWidth() - getPaddingRight() - 10 * density - originX;
        yAxisLength = originY - getPaddingTop() - 25 * density;
        // Order matters here: the chart is drawn over the axes, and the labels are drawn over the
        // chart.
        drawXAxis(canvas, paint);
        drawYAxis(canvas, paint);
        drawChart(canvas, paint);
        drawValueLabels(canvas, paint);
        drawXLabels(canvas, paint);
    }

    protected abstract void drawXAxis(Canvas canvas, Paint paint);

    protected abstract void drawYAxis(Canvas canvas, Paint paint);

    protected abstract void drawChart(Canvas canvas, Paint paint);

    protected abstract void drawValueLabels(Canvas canvas, Paint paint);

    protected abstract void drawXLabels(Canvas canvas, Paint paint);
}
