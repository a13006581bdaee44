/*
 * Extends TextView so that a top compound drawable and the text below it are drawn as a block
 * centred vertically in the view. It does this by shifting the canvas before the normal TextView
 * drawing runs.
 */
package com.dravobex.kaola_exam_android.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 类描述：Drawable居中显示，Text文本显示在下方
 * 用法：当作普通的TextView用就行
 */
public class TopDrawableCenterTextView extends TextView {
    public TopDrawableCenterTextView(Context context) {
        super(context);
    }

    public TopDrawableCenterTextView(Context context, AttributeSet attrs,
                                     int defStyle) {
        super(context, attrs, defStyle);
    }

    public TopDrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        // With no top drawable the canvas is left alone and drawing is plain TextView drawing.
        if (drawables != null) {
            Drawable drawableTop = drawables[1];
            if (drawableTop != null) {
                Paint paint = getPaint();
                // 获取文本的高度
                Paint.FontMetrics fm = paint.getFontMetrics();
                // Text height is descent minus the negative ascent, truncated to int.
                int textHeight = (int)(- fm.ascent + fm.descent);

                // For example, a 40 px text line, a 48 px drawable and 8 px padding give a height
                // of 96.
                float bodyHeight = textHeight + drawableTop.getIntrinsicHeight() + getCompoundDrawablePadding();// 控件内容的实际高度
                // canvas.translate平移的为x，y轴的坐标，2是一个系数
                canvas.translate(0, (getHeight() - bodyHeight) / 2);
            }
        }
        // Runs after the translate, so the text and the drawable both move by the same amount.
        super.onDraw(canvas);
    }
}
