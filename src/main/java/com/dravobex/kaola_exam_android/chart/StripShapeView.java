/*
 * Draws a bar chart of done-question counts, using the origin, axis lengths, maxValue, dataList
 * and axisColor inherited from BaseView, with one override per drawing step. Bar i is barSpacing
 * wide and preceded by a 25 dp gap for each bar up to and including it. The value and x labels
 * take that same left edge plus half a bar width to centre themselves. Bar height is the count's
 * share of maxValue times yAxisLength.
 */
package com.dravobex.kaola_exam_android.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

public class StripShapeView extends BaseView {
    /**
     * Width of each bar in pixels (23 dp); the 25 dp gap between bars is added separately.
     */
    private float barSpacing = (float) CommonUtils.dipToPx(getResources(), 23);

    public StripShapeView(Context context) {
        super(context);
    }

    public StripShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StripShapeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawValueLabels(Canvas canvas, Paint paint) {
        paint.setTextSize(getResources().getDimension(R.dimen.txsize14));
        if (dataList == null) {
            return;
        }
        paint.setColor(Color.parseColor("#404040"));
        //柱形上方的数值
        for (int i = 0; i < dataList.size(); i++) {
            int data = dataList.get(i).getDoneAmount();
            // A count equal to maxValue reaches originY − yAxisLength, the top of the y axis.
            float y = originY - yAxisLength * data / maxValue;//y坐标
            // The bar's left edge plus half a bar, minus half the text width, centres the number
            // over the bar; the baseline sits 10 px above the bar top.
            canvas.drawText(data + "", originX + i * barSpacing + barSpacing / 2 + CommonUtils.dipToPx(getResources(), 25) * (i + 1) - paint.measureText(data + "") / 2, y - 10, paint);
        }
    }

    @Override
    protected void drawChart(Canvas canvas, Paint paint) {
        paint.setColor(Color.parseColor("#00a0e9"));
        if (dataList == null) {
            return;
        }
        //画矩形
        for (int i = 0; i < dataList.size(); i++) {
            int data = dataList.get(i).getDoneAmount();
            float y = originY - yAxisLength * data / maxValue;
            // The left edge is originX + 23 dp * i + 25 dp * (i + 1); at one pixel per dp, bar 0
            // spans 25–48 and bar 1 spans 73–96. The bottom stops 2 px above originY, clear of the
            // 3 px axis stroke centred on that line.
            canvas.drawRect(originX + barSpacing * i + CommonUtils.dipToPx(getResources(), 25) * (i + 1), y, originX + barSpacing * (i + 1) + CommonUtils.dipToPx(getResources(), 25) * (i + 1), originY - 2, paint);
        }
    }

    @Override
    protected void drawXLabels(Canvas canvas, Paint paint) {
        if (dataList == null) {
            return;
        }
        paint.setColor(Color.parseColor("#404040"));
        paint.setStrokeWidth(2);
        paint.setTextSize(getResources().getDimension(R.dimen.txsize12));
        for (int i = 0; i < dataList.size(); i++) {
            String text = dataList.get(i).getText();
            float textWidth = paint.measureText(text);
            // Same centring as the value labels, with the baseline 20 dp below the x axis.
            float dx = originX + i * barSpacing + barSpacing / 2 + CommonUtils.dipToPx(getResources(), 25) * (i + 1) - textWidth / 2;//x坐标
            canvas.drawText(text, dx, originY + CommonUtils.dipToPx(getResources(), 20), paint);
        }
    }

    @Override
    protected void drawYAxis(Canvas canvas, Paint paint) {
        //画y轴
        paint.setColor(axisColor);
        paint.setStrokeWidth(3);
        // Runs up from the origin by yAxisLength, matching the tallest possible bar.
        canvas.drawLine(originX, originY, originX, originY - yAxisLength, paint);
    }

    @Override
    protected void drawXAxis(Canvas canvas, Paint paint) {
        //画x轴
        paint.setColor(axisColor);
        paint.setStrokeWidth(3);
        canvas.drawLine(originX, originY, originX + xAxisLength, originY, paint);
    }

}
