/*
 * Clips the normal image drawing to a rounded rectangle the size of the view. onSizeChanged
 * rebuilds the path for each new size, and onDraw applies it around the ImageView drawing.
 */
package com.dravobex.kaola_exam_android.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Image view with rounded corners (course and advert pictures); the corner radius is 5dp.
 */
public class RoundImageView extends AppCompatImageView {
    private final Path clipPath = new Path();
    /**
     * Field initializers run after the super constructor, so the resources are available here. At
     * density 3 the radius is 15 px.
     */
    private final float radius = 5 * getResources().getDisplayMetrics().density;

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        clipPath.addRoundRect(new RectF(0, 0, w, h), radius, radius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Restoring to the saved count removes the clip again, so later drawing on the same canvas
        // is not cut.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
