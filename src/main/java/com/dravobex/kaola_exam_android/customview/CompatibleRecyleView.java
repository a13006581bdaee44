/*
 * Reports vertical finger drags on a scrolling list to an optional RecyleScrollListener, without
 * changing how the list itself scrolls. onTouchEvent fixes the raw Y of the first move in a
 * gesture, compares each later move with it and calls onScrollTop or onScrollDown once the gap
 * passes 20 px; finger up clears that start point. onSizeChanged returns to the first item when
 * the view gets shorter.
 */
package com.dravobex.kaola_exam_android.customview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.concurrent.atomic.AtomicBoolean;

public class CompatibleRecyleView extends RecyclerView {
    private AtomicBoolean active = new AtomicBoolean(true);
    private boolean dragging = false;
    private boolean scrolled = false;
    private float lastTouchY;

    public CompatibleRecyleView(Context context) {
        super(context);
    }

    public CompatibleRecyleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompatibleRecyleView(Context context, AttributeSet attrs, int defStyle) {
        super(context,attrs,defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a shrink, such as 800 to 500 px, jumps to item 0; growing or keeping the same
        // height does nothing.
        if(oldh >h){
            scrollToPosition(0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                // Zero marks "no start point yet", and the start stays fixed for the whole
                // gesture, so every later move past 20 px fires the callback again.
                if(lastTouchY==0)
                    lastTouchY=ev.getRawY();
                float moveY = ev.getRawY();
                //手指向下滑动超过20 scroll to top
                if(lastTouchY-moveY<-20){
                    // Start 300, now 325 gives -25, a downward drag; it is reported only when the
                    // list cannot scroll further up.
                    if(getScrollY() <=30&&scrollListener!=null&&!canScrollVertically(-1)){
                        scrollListener.onScrollTop();
                    }
                } else if (lastTouchY-moveY>20) {//手指向上滑动超过20
                    if(scrollListener!=null){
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

    public interface RecyleScrollListener{
        public void onScrollTop();
        public void onScrollDown();
    }
    private RecyleScrollListener scrollListener;

    public void setScanScrollChangedListener(RecyleScrollListener scrollListener){
        this.scrollListener=scrollListener;
    }
}
