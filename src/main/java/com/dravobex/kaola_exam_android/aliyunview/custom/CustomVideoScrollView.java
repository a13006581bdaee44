package com.dravobex.kaola_exam_android.aliyunview.custom;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Scroll view that reports every scroll change and only intercepts touches that move more
 * vertically than horizontally.
 */
public class CustomVideoScrollView extends NestedScrollView {
    private GestureDetector gestureDetector;
    private OnScrollViewListener scrollListener;

    public CustomVideoScrollView(Context context) {
        super(context);
        gestureDetector = new GestureDetector(context, new VerticalScrollGestureListener());

    }

    public CustomVideoScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new VerticalScrollGestureListener());
    }

    public CustomVideoScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestureDetector = new GestureDetector(context, new VerticalScrollGestureListener());
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // A scroll change may arrive before any listener has been set.
        if (scrollListener != null) {
            scrollListener.onScrollChanged2(l, t, oldl, oldt);
        }
    }

    public void setOnScrollViewListener(OnScrollViewListener scrollViewListener) {
        this.scrollListener = scrollViewListener;
    }

    public interface OnScrollViewListener {
        void onScrollChanged2(int l, int t, int oldl, int oldt);

    }

    // Intercept only when the gesture is mainly vertical
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Both must agree: the base view must want the event and the detector must see a mainly
        // vertical scroll. Both checks run on every event, so the detector sees the whole gesture.
        return super.onInterceptTouchEvent(ev) & gestureDetector.onTouchEvent(ev);
    }

    class VerticalScrollGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // The distances are deltas since the previous scroll callback. A tie counts as
            // horizontal, so the event is not intercepted.
            return Math.abs(distanceY) > Math.abs(distanceX);
        }
    }
}
