/*
 * Draws a line chart of test scores on a 0 to 150 scale, with a labelled Y axis, one X column per
 * list entry, a filled area under the line and one highlighted point that can be selected.
 * onLayout measures label text to fix the plot edges and column spacing. onDraw then draws the
 * axes and labels, and finishes with the line, fill and points in an offscreen layer. A tap that
 * ends on a point or its X label changes the one-based selectIndex and requests a redraw, and the
 * selected point is reported to an OnPointSelectListener on each draw. The four Paint objects are
 * shared, so each step sets linePaint's style, color and mode before it uses them.
 */
package com.dravobex.kaola_exam_android.chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.MineTestLogBeanList;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：折线图表
 */

public class BrokenLineView extends View {
    private Paint gridPaint;
    private Paint textPaint;
    private Paint bubblePaint;
    private Paint linePaint;

    /**
     * Defaults for the styled attributes. Field initializers run after the View constructor and
     * before readAttributes, so these are the fallbacks and getResources() is already usable here.
     */
    private int gridColor = 0xffccecfb;
    private int strokeWidth = (int) CommonUtils.dipToPx(getResources(), 1);
    private int textColor = 0xff7e7e7e;
    private int textSize = spToPx(8);
    private int lineColor = 0xff02bbb7;
    private int columnSpacing = (int) CommonUtils.dipToPx(getResources(), 50);
    private int backgroundColor = 0xffffffff;

    /**
     * Plot geometry in pixels, set in onLayout only when the layout changes. leftPadding is the Y
     * label gutter and is also reused as the right margin; plotBottom is the y of the X axis.
     */
    private int leftPadding;
    private int plotRight;
    private int plotBottom;
    private int viewHeight;

    private boolean enabled = false;
    private float downX;

    private VelocityTracker velocityTracker;
    /**
     * One-based index of the highlighted point: 1 selects the first entry, and 0 or any value past
     * the list size highlights none.
     */
    private int selectIndex = 1;
    private OnPointSelectListener listener;
    /**
     * Scores to plot in X order. It must not be null, because layout, drawing and hit testing all
     * iterate it directly.
     */
    private List<MineTestLogBeanList> dataList = new ArrayList<>();
    /**
     * Bounds of the widest X label, at least as wide as the sample "15-15". Used to size the
     * selection background under the axis.
     */
    private Rect maxLabelBounds;
    /**
     * Screen x of the first column. Every point, tick and hit box is firstX plus columnSpacing
     * times its index.
     */
    private float firstX;
    private float baseX;
    private float endX;

    public BrokenLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read before the paints are built, so the paints pick up the configured
        // colors, stroke width and text size.
        readAttributes(context, attrs, defStyleAttr);
        initPaints();
    }

    public OnPointSelectListener getListener() {
        return listener;
    }

    public void setListener(OnPointSelectListener listener) {
        this.listener = listener;
    }

    public BrokenLineView(Context context) {
        this(context, null);
    }

    public BrokenLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initPaints() {
        gridPaint = new Paint();
        gridPaint.setAntiAlias(true);
        gridPaint.setStrokeWidth(strokeWidth);
        gridPaint.setStrokeCap(Paint.Cap.ROUND);
        gridPaint.setColor(gridColor);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        textPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(textColor);
        textPaint.setStyle(Paint.Style.STROKE);

        bubblePaint = new Paint();
        bubblePaint.setAntiAlias(true);
        bubblePaint.setStrokeCap(Paint.Cap.ROUND);
        bubblePaint.setColor(0xffffab18);
        bubblePaint.setStyle(Paint.Style.FILL);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setColor(lineColor);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.chartView,
                                                       defStyleAttr, 0);
        int count = ta.getIndexCount();
        for (int i = 0; i < count; i++) {
            int a = ta.getIndex(i);
            // The cases are positions within the chartView styleable array as returned by
            // getIndex. Reordering that declaration changes which field each case sets.
            switch (a) {
                case 0:
                    backgroundColor = ta.getColor(a, backgroundColor);
                    break;
                case 1:
                    // applyDimension with COMPLEX_UNIT_PX returns the value unchanged, so the
                    // fallback is the field's current pixel value.
                    columnSpacing = (int) ta.getDimension(a, TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_PX, columnSpacing,
                            getResources().getDisplayMetrics()));
                    break;
                case 3:
                    lineColor = ta.getColor(a, lineColor);
                    break;
                case 4:
                    gridColor = ta.getColor(a, gridColor);
                    break;
                case 5:
                    strokeWidth = (int) ta.getDimension(a, TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_PX, strokeWidth,
                            getResources().getDisplayMetrics()));
                    break;
                case 6:
                    textColor = ta.getColor(a, textColor);
                    break;
                case 7:
                    textSize = (int) ta.getDimension(a, TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_PX, textSize, getResources().getDisplayMetrics()));
                    break;
                default:
                    break;
            }
        }
        ta.recycle();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Geometry is only recomputed when size or position changes, so label sizes reflect the
        // data present at that layout. setValue alone only redraws.
        if (changed) {
            viewHeight = getHeight();

            /**  计算网格线绘制可用区域   */
            // 计算纵坐标Y轴最大文字的宽度
            Rect nameBounds = measureText("000", textPaint);
            int chartMarginLabel = (int) CommonUtils.dipToPx(getResources(), 2);
            int chartMarginPadding = (int) CommonUtils.dipToPx(getResources(), 3);
            // The gutter fits a three-digit Y label, 2dp on each side and the axis stroke. For
            // example, a 30px label, 2dp as 6px and a 3px stroke give 30+6+6+3 = 45px.
            leftPadding = (int) (nameBounds.width() + chartMarginLabel + chartMarginLabel + strokeWidth);
            plotRight = getWidth() - leftPadding;

            // 计算文字高度和条目Y坐标绘制需要的高度
            columnSpacing = (plotRight - leftPadding) / 9;
            maxLabelBounds = measureText("15-15", textPaint);
            float maxHeight = maxLabelBounds.height();
            // Widens maxLabelBounds to the widest label and records the tallest one, so the X
            // label row fits below the axis.
            for (int i = 0; i < dataList.size(); i++) {
                Rect bounds = measureText(dataList.get(i).getText(), textPaint);
                if (bounds.height() > maxHeight) {
                    maxHeight = bounds.height();
                }
                if (bounds.width() > maxLabelBounds.width()) {
                    maxLabelBounds = bounds;
                }
            }
            // Leaves room below the axis for the label row: 2dp, the tallest label, 3dp and the
            // stroke, then a further 6dp.
            plotBottom = (int) (viewHeight - chartMarginLabel - maxHeight
                    - chartMarginPadding - strokeWidth);
            plotBottom = (int) (plotBottom - CommonUtils.dipToPx(getResources(), 6));
            firstX = leftPadding;
            endX = plotRight - (plotRight - leftPadding) * 0.1f - columnSpacing * 9;
            baseX = firstX;
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // drawAxes ends by calling drawChart, so the line and points are painted over the grid and
        // labels.
        drawAxes(canvas);
    }

    /**
     * 绘制折线图表，并擦除Y坐标以左的部分
     *
     * @param canvas
     */
    private void drawChart(Canvas canvas) {
        if (dataList.size() <= 0) {
            return;
        }
        // Drawing into a separate layer makes the CLEAR xfermode below set only this layer's
        // pixels to transparent, leaving the axes drawn underneath untouched. restoreToCount then
        // composites the layer back.
        int l = canvas.saveLayer(0, 0, getWidth(), viewHeight, null, Canvas.ALL_SAVE_FLAG);
        drawLineAndFill(canvas);
        drawPoints(canvas);

        // linePaint is shared, so its style, color and xfermode change here, and the mode is reset
        // to null before restoring. drawLineAndFill resets style and color on the next frame.
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(backgroundColor);
        linePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRect(new RectF(-leftPadding, 0, 0, viewHeight), linePaint);
        linePaint.setXfermode(null);

        canvas.restoreToCount(l);
    }

    private void drawPoints(Canvas canvas) {
        // Radii: a 4dp white dot and a 5dp ring for normal points; 8dp, 7dp and 5dp concentric
        // discs for the selected point.
        int dipValue = (int) CommonUtils.dipToPx(getResources(), 4);
        float radiusLittle = dipValue;
        int dipValue1 = (int) CommonUtils.dipToPx(getResources(), 5);
        float radiusMid = dipValue1;
        int dipValue2 = (int) CommonUtils.dipToPx(getResources(), 8);
        float radiusBig = dipValue2;
        int dipValue3 = (int) CommonUtils.dipToPx(getResources(), 7);
        float radiusSelect = dipValue3;
        for (int i = 0; i < dataList.size(); i++) {
            // y0 holds the point's x coordinate. A score maps linearly: 0 lands on plotBottom and
            // 150 at 10% of plotBottom. With plotBottom 500, a score of 60 gives 500 - 450*60/150
            // = 320, which is the height of the 60 grid line.
            float y0 = firstX + columnSpacing * i;
            float y = plotBottom - plotBottom * 0.9f * dataList.get(i).getTestScore() / 150;
            if (i == selectIndex - 1) {
                // The callback fires on every draw of the selected point, from inside onDraw, with
                // its zero-based index and screen coordinates.
                if (listener != null) {
                    listener.onPointSelected(i, y0, y);
                }
                // Draws an outer lineColor disc, a white ring, then an orange center. Each color
                // is set just before its circle because linePaint is shared.
                linePaint.setStyle(Paint.Style.FILL);
                linePaint.setColor(lineColor);
                canvas.drawCircle(y0, y, radiusBig, linePaint);
                linePaint.setColor(Color.WHITE);
                canvas.drawCircle(y0, y, radiusSelect, linePaint);
                linePaint.setColor(0xffffab18);
                canvas.drawCircle(y0, y, radiusMid, linePaint);
                // The bubble's base is passed as the top edge of the 8dp outer circle.
                drawScoreBubble(canvas, y0, y - radiusBig, dataList.get(i).getTestScore());
            } else {
                linePaint.setStyle(Paint.Style.FILL);
                linePaint.setColor(Color.WHITE);
                canvas.drawCircle(y0, y, radiusLittle, linePaint);
                // Normal points: a white fill covers the line beneath, then a stroked 5dp ring is
                // drawn in the line color.
                linePaint.setStyle(Paint.Style.STROKE);
                linePaint.setColor(lineColor);
                canvas.drawCircle(y0, y, radiusMid, linePaint);
            }
        }
    }

    /**
     * Draws an orange rounded rectangle 36dp wide and 18dp tall whose bottom sits 6dp above
     * startY, with the score and the 分 suffix centered in it.
     */
    private void drawScoreBubble(Canvas canvas, float centerX, float startY, float score) {
        int dipValue = (int) CommonUtils.dipToPx(getResources(), 6);
        float bubbleHeight = dipValue;
        int dipValue1 = (int) CommonUtils.dipToPx(getResources(), 18);
        float bubbleWidth = dipValue1;

        canvas.drawRoundRect(new RectF(centerX - bubbleWidth, startY - bubbleWidth - bubbleHeight,
                centerX + bubbleWidth, startY - bubbleHeight),
                             (int) CommonUtils.dipToPx(getResources(), 4),
                             (int) CommonUtils.dipToPx(getResources(), 4), bubblePaint);
        // linePaint is reused for the text in white at 12sp, and that text size stays on
        // linePaint. drawPoints sets the color again before its next circle.
        linePaint.setColor(Color.WHITE);
        linePaint.setTextSize(spToPx(12));
        // Concatenating a float always yields a fractional part, so a whole score such as 120.0 is
        // trimmed to "120" while 97.5 stays as is.
        String scoreStr = "" + score;
        if (scoreStr.endsWith(".0")) {
            scoreStr = scoreStr.substring(0, scoreStr.lastIndexOf(".0"));
        } else if (scoreStr.endsWith(".00")) {
            scoreStr = scoreStr.substring(0, scoreStr.lastIndexOf(".00"));
        }
        Rect bounds = measureText(scoreStr + "分", linePaint);
        // The text is centered on centerX. Its baseline is 6dp above startY, raised by half the
        // spare height (18dp minus the text height) and a further 2dp.
        canvas.drawText(scoreStr + "分", centerX - bounds.width() / 2,
                        startY - bubbleHeight - (dipValue1 - bounds.height()) / 2 - CommonUtils
                                .dipToPx(getResources(), 2),
                        linePaint);
    }

    /**
     * Requires a non-empty list; drawChart checks this before calling.
     */
    private void drawLineAndFill(Canvas canvas) {
        float x;
        float y;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(lineColor);
        Path linePath = new Path();
        Path fillPath = new Path();
        x = (firstX + columnSpacing * 0);
        y = (plotBottom - plotBottom * 0.9f * dataList.get(0).getTestScore() / 150);
        // The fill outline starts on the axis below the first point, follows the line, drops from
        // the last point back to the axis and closes along it, so the area under the line is
        // filled.
        fillPath.moveTo(firstX, plotBottom);
        linePath.moveTo(x, y);
        Paint paint = new Paint();
        // ARGB with alpha 0xb2 makes the fill translucent. The fill is drawn before the line so
        // the stroke stays on top.
        paint.setColor(Color.parseColor("#b2007ee9"));
        paint.setStyle(Paint.Style.FILL);
        fillPath.lineTo(x, y);
        for (int i = 1; i < dataList.size(); i++) {
            x = (firstX + columnSpacing * i);
            y = (plotBottom - plotBottom * 0.9f * dataList.get(i).getTestScore() / 150);
            linePath.lineTo(x, y);
            fillPath.lineTo(x, y);
        }
        fillPath.lineTo(x, plotBottom);
        fillPath.lineTo(firstX, plotBottom);
        canvas.drawPath(fillPath, paint);
        canvas.drawPath(linePath, linePaint);
    }

    /**
     * 绘制坐标轴 包括X轴和Y轴
     *
     * @param canvas
     */
    private void drawAxes(Canvas canvas) {
        int yTextStart = 0;
        int xTxtPadding = (int) CommonUtils.dipToPx(getResources(), 4);
        /** Y轴  */
        canvas.drawLine(leftPadding - strokeWidth / 2, 0, leftPadding - strokeWidth / 2,
                        plotBottom, gridPaint);

        /** Y轴刻度和X轴网格 */
        int yMartge = (int) (plotBottom * 0.9f / 5);
        for (int i = 0; i < 5 + 1; i++) {
            // Six horizontal grid lines with labels right-aligned 2dp left of the axis stroke. The
            // labels use gridColor; the X labels below set their own color per label.
            canvas.drawLine(leftPadding, plotBottom - (yMartge * i) + strokeWidth / 2,
                            plotRight, plotBottom - (yMartge * i) + strokeWidth / 2, gridPaint);
            textPaint.setColor(gridColor);
            String coorYStr = "" + i * 30;
            Rect textBounds = measureText(coorYStr, textPaint);
            canvas.drawText(coorYStr, yTextStart,
                            coorYStr.length(),
                            leftPadding - strokeWidth - CommonUtils.dipToPx(getResources(), 2) -
                                    textBounds.width(),
                            plotBottom - yMartge * i,
                            textPaint);
        }

        // The X axis baseline, offset half a stroke downward.
        canvas.drawLine(leftPadding, plotBottom + strokeWidth / 2,
                        plotRight, plotBottom + strokeWidth / 2, gridPaint);

        /** X轴刻度 */
        for (int i = 0; i < dataList.size(); i++) {
            float startX = firstX + columnSpacing * i;
            // Columns left of the plot edge get neither a tick nor a label.
            if (startX < leftPadding) {
                continue;
            }
            // A 4dp tick rising from the axis.
            canvas.drawLine(startX, plotBottom, startX, plotBottom - xTxtPadding, gridPaint);

            String templetStr = dataList.get(i).getText();
            Rect textBounds = measureText(templetStr, textPaint);
            // The selected label gets an orange rounded background, drawn in white text. The
            // background is as wide as the widest label plus 2dp each side, and runs from 2dp to
            // 10dp plus the label height below the axis.
            if (i == selectIndex - 1) {
                canvas.drawRoundRect(new RectF(startX - maxLabelBounds.width() / 2 - CommonUtils
                        .dipToPx(getResources(), 2), plotBottom + strokeWidth + CommonUtils
                                                     .dipToPx(getResources(), 2),
                                               startX + maxLabelBounds.width() / 2 + CommonUtils
                                                       .dipToPx(getResources(), 2), plotBottom +
                                                     strokeWidth + CommonUtils
                                                             .dipToPx(getResources(), 10) +
                                                     maxLabelBounds.height()),
                                     (int) CommonUtils.dipToPx(getResources(), 4),
                                     (int) CommonUtils.dipToPx(getResources(), 4), bubblePaint);
                textPaint.setColor(Color.WHITE);
                canvas.drawText(templetStr,
                                yTextStart, templetStr.length(), startX - textBounds.width() / 2,
                                (plotBottom + strokeWidth +
                                        (int) CommonUtils.dipToPx(getResources(), 6) +
                                        textBounds.height()),
                                textPaint);
            } else {
                // Other labels use textColor. textPaint is shared, so the color is set for every
                // label.
                textPaint.setColor(textColor);
                canvas.drawText(templetStr,
                                yTextStart, templetStr.length(), startX - textBounds.width() / 2,
                                (plotBottom + strokeWidth +
                                        (int) CommonUtils.dipToPx(getResources(), 6) +
                                        textBounds.height()),
                                textPaint);
            }
        }

        drawChart(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Every event is consumed so the view keeps receiving the gesture through ACTION_UP; only
        // ACTION_UP selects.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                break;
            case MotionEvent.ACTION_CANCEL:
                // Lets the parent intercept touches again when the gesture ends or is cancelled.
                getParent().requestDisallowInterceptTouchEvent(false);
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_UP:

                handleTap(event);
                getParent().requestDisallowInterceptTouchEvent(false);
                recycleVelocityTracker();
                break;
            default:
                break;
        }

        return true;
    }

    /**
     * 处理点击事件。
     *
     * @param event
     */
    private void handleTap(MotionEvent event) {
        // Hit boxes extend 10dp beyond the target. For each index the point is tested first, then
        // its X label; the first hit on an index that is not already selected wins.
        int dipValue = (int) CommonUtils.dipToPx(getResources(), 10);
        int minX = dipValue;
        int minY = dipValue;
        float clickX = event.getX();
        float clickY = event.getY();

        for (int i = 0; i < dataList.size(); i++) {
            float y0 = firstX + columnSpacing * i;
            float y = plotBottom - plotBottom * 0.9f * dataList.get(i).getTestScore() / 150;
            // A 20dp square around the point, using the same score mapping as drawPoints.
            if ((clickX >= y0 - minX && clickX <= y0 + minX)
                    && (clickY >= y - minX && clickY <= y + minX)) {
                // Tapping the already selected point changes nothing and falls through to the
                // label test and the later indices.
                if (selectIndex != i + 1) {
                    selectIndex = i + 1;
                    invalidate();
                    return;
                }
            }
            // 处理点击X轴上的点文字显示
            Rect nameBounds = measureText(dataList.get(i).getText(), textPaint);
            float x = firstX + columnSpacing * i;
            // The top of the label row, matching the top of the selection background drawn in
            // drawAxes.
            float y1 = plotBottom + strokeWidth +
                    (int) CommonUtils.dipToPx(getResources(), 2);
            if ((clickX >= x - nameBounds.width() / 2 - minX && clickX <= x
                    + nameBounds.width() + minY / 2)
                    && (clickY >= y1 - minX &&
                    clickY <= y1 + nameBounds.height() + minX)) {
                if (selectIndex != i + 1) {
                    selectIndex = i + 1;
                    invalidate();
                    return;
                }
            }
        }
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    /**
     * Expects a one-based index. The redraw also fires the listener for the new point when the
     * index is in range.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        invalidate();
    }

    /**
     * The list reference is stored as given. Only a redraw follows, so label metrics from the last
     * layout stay in use until the next changed layout.
     */
    public void setValue(List<MineTestLogBeanList> dataList) {
        this.dataList = dataList;
        invalidate();
    }

    /**
     * Returns the tight pixel bounds of the text as drawn by the given paint, used for centering
     * and sizing.
     */
    private Rect measureText(String text, Paint paint) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds;
    }

    /**
     * Converts sp to pixels, rounding half away from zero. At scaledDensity 2.625, 12sp gives 31.5
     * + 0.5 = 32, and -3sp gives -7.875 - 0.5, truncated to -8.
     */
    private int spToPx(int size) {
        float scaledDensity = getContext().getResources().getDisplayMetrics().scaledDensity;// 获取字体密度
        return (int) (size * scaledDensity + ((size >= 0) ? 1 : -1) * 0.5f);// 四舍五入取整
    }

    /**
     * Description：绘制选中点时回调其序号和坐标
     */

    public interface OnPointSelectListener {
        /**
         * Receives the zero-based index and the screen x and y of the selected point each time it
         * is drawn.
         */
        void onPointSelected(int index, float x, float y);
    }
}
