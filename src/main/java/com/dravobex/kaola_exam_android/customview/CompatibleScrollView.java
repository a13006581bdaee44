/*
 * Reports vertical finger drags on a ScrollView to an optional ScrollViewListener while normal
 * scrolling goes on. onTouchEvent keeps the raw Y of a gesture's first move, compares later moves
 * with it and calls onScrollTop or onScrollDown past 20 px; finger up clears it. onSizeChanged
 * scrolls back to the top when the visible, focused view gets shorter.
 */
package com.dravobex.kaola_exam_android.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import java.util.concurrent.atomic.AtomicBoolean;

public class CompatibleScrollView extends ScrollView {
    private AtomicBoolean active = new AtomicBoolean(true);
    private boolean dragging = false;
    private boolean scrolled = false;
    private float lastTouchY;

    public CompatibleScrollView(Context context) {
        super(context);
    }

    public CompatibleScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompatibleScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context,attrs,defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a shrink while the view is visible and holds focus resets; growing, or a first
        // layout where oldh is 0, is ignored.
        if(getVisibility()==VISIBLE&&hasFocus()&&oldh >h){
            scrollTo(0,0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                // Zero means no start point yet; the start is not moved during the gesture, so
                // each later move past 20 px calls back again.
                if(lastTouchY==0)
                    lastTouchY=ev.getRawY();
                float moveY = ev.getRawY();
                //手指向下滑动超过20 scroll to top
                if(lastTouchY-moveY<-20){
                    // Start 300, now 330 gives -30, a downward drag; it counts as reaching the top
                    // only within 20 px of scroll offset 0.
                    if(getScrollY()<=20&&scrollListener!=null){
                        scrollListener.onScrollTop();
                    }
                } else if (lastTouchY-moveY>20) {//手指向上滑动超过20
                    if(scrollListener!=null) {
                        scrollListener.onScrollDown();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                lastTouchY =0;
                break;
        }
        return super.onTouchEvent(ev);
    }

    public interface ScrollViewListener{
        public void onScrollTop();
        public void onScrollDown();
    }
    private ScrollViewListener scrollListener;

    public void setScanScrollChangedListener(ScrollViewListener scrollListener){
        this.scrollListener=scrollListener;
    }
}
