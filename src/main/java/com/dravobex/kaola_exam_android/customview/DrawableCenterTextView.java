package com.dravobex.kaola_exam_android.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * 类描述：左侧Drawable与文本一起水平居中显示
 * Counterpart of TopDrawableCenterTextView for a left drawable: the icon and the text are drawn
 * together in the middle of the view.
 */
public class DrawableCenterTextView extends AppCompatTextView {

    public DrawableCenterTextView(Context context) {
        super(context);
        init();
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Content is laid out from the start edge and then shifted to the middle in onDraw.
        setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawableLeft = getCompoundDrawables()[0];
        // The text is measured as one line in the view's paint.
        float bodyWidth = getPaint().measureText(getText().toString());
        if (drawableLeft != null) {
            // The icon counts with its bounds width and the padding between icon and text.
            bodyWidth += drawableLeft.getBounds().width() + getCompoundDrawablePadding();
        }
        float available = getWidth() - getPaddingLeft() - getPaddingRight();
        // Translating the canvas moves icon and text together by half the free width, e.g. 300
        // free and 200 content shift 50; content too wide stays at the start.
        canvas.translate(Math.max(0, (available - bodyWidth) / 2), 0);
        super.onDraw(canvas);
    }
}
