/*
 * Keeps all the image geometry in one Matrix used as the image matrix. fitImage resets it when the
 * drawable or the size changes. Pinch and double tap scale it around a point, and drags translate
 * it. applyMatrix then shifts it back into the view and shows it. fitScale is the lower zoom bound
 * and the base for the four-times cap and the double-tap size.
 */
package com.dravobex.kaola_exam_android.customview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Full-screen picture viewer: the image is fitted to the view, can be pinched between its fitted
 * size and four times that, dragged while enlarged, double-tapped to switch between fitted and
 * double size, and a single tap is reported to the listener.
 */
public class ZoomImageView extends AppCompatImageView {

    public interface OnImageListener {
        void onImageClick();
    }

    /**
     * The cap is relative to fitScale, not to the image's own pixels.
     */
    private static final float MAX_ZOOM = 4f;
    private final Matrix matrix = new Matrix();
    /**
     * A scratch array that currentScale reuses on each call.
     */
    private final float[] values = new float[9];
    private float fitScale = 1f;
    private OnImageListener onImageListener;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // MATRIX makes the image view draw with setImageMatrix instead of its own scaling.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float current = currentScale();
                float factor = detector.getScaleFactor();
                // With fitScale 0.5, scale 1.8 and factor 1.5, the target 2.7 is capped at 2.0.
                // The matrix then scales by 2.0/1.8 around the fingers' focus.
                float target = Math.max(fitScale, Math.min(fitScale * MAX_ZOOM, current * factor));
                matrix.postScale(target / current, target / current, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onImageListener != null) {
                    onImageListener.onImageClick();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float current = currentScale();
                // The 1.01 margin treats float drift near fitScale as fitted. With fitScale 0.5, a
                // tap at 0.5 goes to 1.0, and a tap at any scale above 0.505 returns to 0.5.
                float target = current > fitScale * 1.01f ? fitScale : fitScale * 2;
                matrix.postScale(target / current, target / current, e.getX(), e.getY());
                applyMatrix();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // GestureDetector gives the distances as previous minus current position, so
                // negating them moves the image with the finger.
                matrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }
        });
    }

    public void setOnImageListener(OnImageListener onImageListener) {
        this.onImageListener = onImageListener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A drawable set from the layout arrives during construction, while the width is 0, so
        // fitImage returns early. The fit then happens in onSizeChanged.
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // While enlarged the parent may not take the drag away.
        if (getParent() != null) {
            // At fitted size the parent may still take the drag.
            getParent().requestDisallowInterceptTouchEvent(currentScale() > fitScale * 1.01f);
        }
        // Returning true keeps the whole gesture coming to both detectors.
        return true;
    }

    /** Scales the image to fit inside the view and centres it. */
    private void fitImage() {
        Drawable drawable = getDrawable();
        // Drawables without an intrinsic size report -1, so nothing can be fitted until the view
        // is laid out and the drawable has a real size.
        if (drawable == null || getWidth() == 0 || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        float dw = drawable.getIntrinsicWidth();
        float dh = drawable.getIntrinsicHeight();
        // A 1080x1920 view and a 2160x1000 image give min(0.5, 1.92) = 0.5. The image is then
        // offset by 0 in x and by (1920 - 500) / 2 = 710 in y.
        fitScale = Math.min(getWidth() / dw, getHeight() / dh);
        matrix.reset();
        matrix.postScale(fitScale, fitScale);
        matrix.postTranslate((getWidth() - dw * fitScale) / 2, (getHeight() - dh * fitScale) / 2);
        setImageMatrix(matrix);
    }

    private float currentScale() {
        matrix.getValues(values);
        // Only uniform scaling and translation are ever applied, so MSCALE_X is the zoom.
        return values[Matrix.MSCALE_X];
    }

    /** Keeps the image from leaving gaps at the edges (or centres it when smaller), then shows it. */
    private void applyMatrix() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // rect becomes the image's current on-screen bounds.
        matrix.mapRect(rect);
        float dx = 0, dy = 0;
        // Each axis is handled apart: a side no larger than the view is centred, and a larger one
        // has its gap at the edge closed.
        if (rect.width() <= getWidth()) {
            dx = (getWidth() - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            // A 1500 px wide image whose left edge sits at 100 in a 1080 px view moves by -100.
            dx = -rect.left;
        } else if (rect.right < getWidth()) {
            dx = getWidth() - rect.right;
        }
        if (rect.height() <= getHeight()) {
            dy = (getHeight() - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < getHeight()) {
            dy = getHeight() - rect.bottom;
        }
        // The correction is applied after the scale or drag, so every gesture ends inside the
        // limits.
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }
}
