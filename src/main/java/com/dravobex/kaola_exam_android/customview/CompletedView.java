/*
 * Draws a circular progress indicator: a filled disc, a full ring just outside it, and over the
 * ring an arc for the current progress out of 100. The XML-only constructor reads sizes and
 * colours from the TasksCompletedView styleable, and it must do so before initPaints builds the
 * paints from them. setProgress stores a value and invalidates the view. onDraw then recomputes
 * the centre from the current size, so the drawing follows resizes.
 */
package com.dravobex.kaola_exam_android.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

public class CompletedView extends View {
    private int maxProgress = 100;

    // 进度
    private int progress;
    private float radius; //圆的半径

    private float arcRadius;//线半径
    private float textHeight;// 写字的高度

    // 画实心圆的画笔
    private Paint fillPaint;
    // 画圆弧的画笔
    private Paint bgArcPaint;
  // 画当前进度的画笔
    private Paint progressPaint;
    // 画字的画笔
    private Paint textPaint;


    // 圆的颜色
    private int fillColor;
    // 当前进度的圆弧的颜色
    private int progressColor;
    // 圆弧的颜色
    private int bgArcColor;

    //  圆中心点坐标
    private int centerX;
    private int centerY;

    /**
     * 圆弧和背景色的宽度
     */
    private float strokeWidth;


    public CompletedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initAttributes(context, attrs);
        this.initPaints();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // 确定圆心的位置
        centerX = this.getWidth() / 2;
        centerY = this.getHeight() / 2;
        // 画实心圆
        canvas.drawCircle(centerX, centerY, radius,
                fillPaint);

        // 画圆弧 ，先画大圆弧
        RectF ovalRect = new RectF();
        // The ring's bounding square is the centre plus or minus arcRadius, since arcRadius*2 +
        // (centerX - arcRadius) equals centerX + arcRadius; with width 100 and arcRadius 27 this
        // gives left 23 and right 77.
        ovalRect.left = centerX - arcRadius;
        ovalRect.top = centerY - arcRadius;
        ovalRect.right = arcRadius * 2
                + (centerX - arcRadius);
        ovalRect.bottom = arcRadius * 2
                + (centerY - arcRadius);
        // A 360 degree arc with useCenter false strokes only the full ring outline, in the ring
        // colour.
        canvas.drawArc(ovalRect, 0, 360, false,
                bgArcPaint);

        // 画进度的圆弧
        if (this.progress > 0) {
            RectF ovalRectProgress = new RectF();
            ovalRectProgress.left = centerX
                    - arcRadius;
            ovalRectProgress.top = centerY - arcRadius;
            ovalRectProgress.right = arcRadius * 2
                    + (centerX - arcRadius);
            ovalRectProgress.bottom = arcRadius
                    * 2
                    + (centerY - arcRadius);
            // Starts at -90, which is 12 o'clock, and sweeps clockwise by progress/maxProgress of
            // a turn: 25 gives 0.25 * 360 = 90 degrees, ending at 3 o'clock. Progress of 0 or
            // below draws no arc.
            canvas.drawArc(ovalRectProgress, -90,
                    ((float) progress / maxProgress) * 360,
                    false, progressPaint);
        }
    }

    /**
     * 初始化属性
     */
    private void initAttributes(Context context, AttributeSet attrs) {
          /* 获取自定义属性和默认值 */
        TypedArray mTypedArray = context.getTheme()
                .obtainStyledAttributes(attrs, R.styleable.TasksCompletedView, 0, 0);
        // Attributes are read by index into the styleable array: 1 is the radius, 4 the stroke
        // width, 0 the fill colour, 3 the progress colour and 2 the ring colour; each colour
        // defaults to white.
        radius = mTypedArray.getDimension(
                1,
                CommonUtils.dipToPx(getResources(), 8)); // 默认为8dp
        strokeWidth = mTypedArray.getDimension(
                4,
                CommonUtils.dipToPx(getResources(), 2)); // 默认为2dp
        fillColor = mTypedArray.getColor(
                0, Color.WHITE);
        progressColor = mTypedArray.getColor(
                3, Color.WHITE);
        bgArcColor = mTypedArray.getColor(
                2, Color.WHITE);

        // A stroke is centred on its path, so adding half the stroke makes the ring's inner edge
        // meet the disc: a radius of 24 px and a stroke of 6 px give 27, so the ring covers 24 to
        // 30 px.
        arcRadius = radius + strokeWidth / 2;
    }

    /**
     * 初始化画笔
     */
    private void initPaints() {
        // 画圆内填充色
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(fillColor);
        fillPaint.setStyle(Style.FILL);

        // 画圆弧
        bgArcPaint = new Paint();
        bgArcPaint.setAntiAlias(true); // 设置画笔为抗锯齿
        bgArcPaint.setColor(bgArcColor); // 设置画笔颜色
        bgArcPaint.setStyle(Style.STROKE); // 设置画笔风格为空心
        bgArcPaint.setStrokeWidth(strokeWidth); // 空心宽度


        // 画当前进度的圆弧
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true); // 设置画笔为抗锯齿
        progressPaint.setColor(progressColor); // 设置画笔颜色
        progressPaint.setStyle(Style.STROKE); // 设置画笔风格为空心
        progressPaint.setStrokeWidth(strokeWidth); // 空心宽度

        // 画文字
        textPaint = new Paint();
        textPaint.setAntiAlias(true); // 设置画笔为抗锯齿
        textPaint.setStyle(Style.FILL);
        textPaint.setColor(progressColor); // 设置画笔颜色
        // Text size is half the disc radius; textHeight is that font's ascent-to-descent height,
        // rounded up.
        textPaint.setTextSize(radius / 2); // 设置字体大小
        // 计算写字的高度
        FontMetrics fm = textPaint.getFontMetrics();
        textHeight = (int) Math.ceil(fm.descent - fm.ascent);
    }


    /**
     * 设置进度并刷新界面
     */
    public void setProgress(int progress) {
        this.progress = progress;
        // invalidate() is meant for the UI thread; the log line records which thread made the
        // call.
        Log.d("----------------name==",Thread.currentThread().getName());
        this.invalidate();
    }
}
