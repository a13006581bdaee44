package com.cunoraz.gifview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the cunoraz gifview library, which no registry serves: a small working view that
 * plays a gif resource in a loop. The resource comes from the layout attribute {@code gif}
 * ({@code <attr name="gif" format="reference"/>}) or from {@link #setGifResource}. It plays at
 * once unless the layout sets {@code paused} ({@code <attr name="paused" format="boolean"/>});
 * {@link #play} then starts it. Both attributes belong to a GifView styleable in the app's
 * resources.
 */
public class GifView extends View {

    private static final int DEFAULT_FRAME_DURATION = 1000;

    private Movie movie;
    private long movieStart;
    private int currentAnimationTime;
    private boolean paused;

    private float scale = 1f;
    private float left;
    private float top;

    public GifView(Context context) {
        this(context, null);
    }

    public GifView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GifView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Movie draws only in software.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("gif".equals(attrs.getAttributeName(i))) {
                    setGifResource(attrs.getAttributeResourceValue(i, 0));
                } else if ("paused".equals(attrs.getAttributeName(i))) {
                    paused = attrs.getAttributeBooleanValue(i, false);
                }
            }
        }
    }

    public void setGifResource(int resId) {
        movie = resId != 0 ? Movie.decodeStream(getResources().openRawResource(resId)) : null;
        movieStart = 0;
        currentAnimationTime = 0;
        requestLayout();
        invalidate();
    }

    public void play() {
        if (paused) {
            paused = false;
            // Resume from the frame shown when paused.
            movieStart = SystemClock.uptimeMillis() - currentAnimationTime;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (movie == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int movieWidth = Math.max(1, movie.width());
        int movieHeight = Math.max(1, movie.height());
        int width = resolveSize(movieWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(movieHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        float scaleW = (float) (width - getPaddingLeft() - getPaddingRight()) / movieWidth;
        float scaleH = (float) (height - getPaddingTop() - getPaddingBottom()) / movieHeight;
        scale = Math.max(0.01f, Math.min(scaleW, scaleH));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (movie != null) {
            left = (getWidth() - movie.width() * scale) / 2f;
            top = (getHeight() - movie.height() * scale) / 2f;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie == null) {
            return;
        }
        if (!paused) {
            long now = SystemClock.uptimeMillis();
            if (movieStart == 0) {
                movieStart = now;
            }
            int duration = movie.duration() > 0 ? movie.duration() : DEFAULT_FRAME_DURATION;
            currentAnimationTime = (int) ((now - movieStart) % duration);
        }
        movie.setTime(currentAnimationTime);
        canvas.save();
        canvas.translate(left, top);
        canvas.scale(scale, scale);
        movie.draw(canvas, 0, 0);
        canvas.restore();
        if (!paused && getVisibility() == View.VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
