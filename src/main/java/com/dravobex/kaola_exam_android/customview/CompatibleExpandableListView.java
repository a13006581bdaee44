package com.dravobex.kaola_exam_android.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ExpandableListView;

/**
 * ExpandableListView that reports vertical drags of more than 20 px to a listener while still
 * scrolling normally: a downward drag at the top of the list asks to expand the header above it,
 * an upward drag asks to collapse it. Same drag rules as CompatibleRecyleView.
 */
public class CompatibleExpandableListView extends ExpandableListView {
    private float lastTouchY;

    public CompatibleExpandableListView(Context context) {
        super(context);
    }

    public CompatibleExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompatibleExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // 0 means no drag under way; DOWN is not handled, so the first MOVE of a gesture
                // sets the start point.
                if (lastTouchY == 0)
                    lastTouchY = ev.getRawY();
                // Raw Y is in screen coordinates and does not shift as the list scrolls.
                float moveY = ev.getRawY();
                //手指向下滑动超过20 展开
                if (lastTouchY - moveY < -20) {
                    // Expanding is asked for only when the list cannot scroll further up, that is,
                    // at its top.
                    if (scrollListener != null && !canScrollVertically(-1)) {
                        scrollListener.onExpand();
                    }
                } else if (lastTouchY - moveY > 20) {//手指向上滑动超过20 折叠
                    // Collapsing is asked for at any scroll position.
                    if (scrollListener != null) {
                        scrollListener.onCollapse();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastTouchY = 0;
                break;
        }
        // The event always goes on to the list so it keeps scrolling normally.
        return super.onTouchEvent(ev);
    }

    public interface ScanScrollChangedListener {
        void onExpand();

        void onCollapse();
    }

    private ScanScrollChangedListener scrollListener;

    public void setScanScrollChangedListener(ScanScrollChangedListener scrollListener) {
        this.scrollListener = scrollListener;
    }
}
