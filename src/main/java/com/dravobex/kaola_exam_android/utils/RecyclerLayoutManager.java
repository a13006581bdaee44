/*
 * Smooth-scrolls a list to a position with a duration that depends on distance. The pixel distance
 * is the number of rows between the first visible row and the target, multiplied by the first
 * child's height, so rows are assumed equal in height. A PageIndicator supplies a scroll range:
 * targets beyond the rows that range covers are scrolled to directly and reported as out of range,
 * and nearer targets scroll to position 0 instead. TimedSmoothScroller then spreads a total
 * duration evenly over the distance.
 */
package com.dravobex.kaola_exam_android.utils;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 修正RecyclerView滑动速率
 */
public class RecyclerLayoutManager extends LinearLayoutManager {

    /**
     * Set only by the constructor. It supplies the scroll range and receives the in-range and
     * out-of-range callbacks.
     */
    private PageIndicator pageIndicator;
    /**
     * Cached after the first nonzero read. Because 0 means not yet read, a range of 0 is fetched
     * again on every call.
     */
    private int totalScrollRange;

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {

        //获取第一个child view
        View firstChild = recyclerView.getChildAt(0);
        //获取child的高度
        int childViewHeight = firstChild.getHeight();
        //平滑滚动到顶部的距离
        int distanceY = (findFirstVisibleItemPosition() - position) * childViewHeight;
        //如果distance为0，表示就是小于第一项，那么需要向上滚动。
        if (distanceY == 0) {
            //因为向上滚动，getY()是负数
            distanceY = (int) Math.abs(firstChild.getY());
        }

        int currentPosition = position;
        if (totalScrollRange == 0) {
            totalScrollRange = pageIndicator.getTotalScrollRange();
        }
        // The range divided by the row height gives how many rows it covers. With a range of 1000
        // and a row height of 200, positions 5 and above keep their target, while positions 0 to 4
        // become 0.
        if (currentPosition > totalScrollRange / childViewHeight - 1) {
            pageIndicator.onTargetBeyondRange();
        } else {
            currentPosition = 0;
            pageIndicator.onTargetWithinRange();
        }

        //距离不小于10000时，滚动时长取这里的1000毫秒
        TimedSmoothScroller scroller = new TimedSmoothScroller(recyclerView.getContext(), Math.abs(distanceY), 1000);
        scroller.setTargetPosition(currentPosition);
        startSmoothScroll(scroller);
    }

    /**
     * A LinearSmoothScroller whose total duration is fixed up front and handed out in proportion
     * to each chunk of distance.
     */
    private class TimedSmoothScroller extends LinearSmoothScroller {
        private final float distance;
        private final float duration;

        public TimedSmoothScroller(Context context, int distance, int duration) {
            super(context);
            this.distance = distance;
            // 通过dpi存在一个scroll的值，通过这个值和距离返回一个毫秒数
            final float scrollPerInch = calculateSpeedPerPixel(context.getResources().getDisplayMetrics());
            // Below 10000 px the duration is distance times the milliseconds-per-pixel from
            // calculateSpeedPerPixel, truncated to an int. From 10000 px on, the given duration is
            // used.
            this.duration = distance < 10000 ? (int) (Math.abs(distance) * scrollPerInch) : duration;
        }

        @Override
        public PointF computeScrollVectorForPosition(int i) {
            return RecyclerLayoutManager.this.computeScrollVectorForPosition(i);
        }

        @Override
        protected int calculateTimeForScrolling(int dx) {
            // Each chunk gets its share of the total time. With distance 3000 and duration 750, a
            // dx of 1000 takes 250 ms.
            final float proportion = (float) dx / this.distance;
            final int result = (int) (this.duration * proportion);
            return result;
        }

    }


    protected RecyclerLayoutManager(PageIndicator pageIndicator) {
        // Only the indicator is kept; the orientation is LinearLayoutManager's default, vertical.
        super(null);
        this.pageIndicator = pageIndicator;
    }

}
