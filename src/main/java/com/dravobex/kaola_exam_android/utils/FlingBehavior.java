/*
 * Adjusts an AppBarLayout's response to nested scrolling. Each pre-scroll records whether dy was
 * positive. A later fling has its vertical velocity sign forced to match that last direction
 * before the base behavior runs. For a RecyclerView target flinging with negative velocity, the
 * consumed flag is replaced by a check on how far down the list is. The pre-scroll callback must
 * therefore run before the fling for the stored direction to describe the current gesture.
 */
package com.dravobex.kaola_exam_android.utils;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class FlingBehavior extends AppBarLayout.Behavior {

    /**
     * Set on each pre-scroll from dy > 0 and read by the next fling.
     */
    private boolean lastScrolledDown ;

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed)
    {
        return handleNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type)
    {
        handleNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    public FlingBehavior(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public FlingBehavior()
    {
    }

    public boolean handleNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed)
    {
        // Forces the velocity sign to agree with the last scroll. For example, velocityY = 800
        // after a pre-scroll with dy < 0 becomes -800.
        if ((velocityY > 0 && !lastScrolledDown) || (velocityY < 0 && lastScrolledDown))
        {
            velocityY = velocityY * -1;
        }
        if (target instanceof RecyclerView && velocityY < 0)
        {
            final RecyclerView recyclerView = (RecyclerView) target;
            final View firstChild = recyclerView.getChildAt(0);
            final int childAdapterPosition = recyclerView.getChildAdapterPosition(firstChild);
            // Counts the fling as consumed only when the first attached row's adapter position is
            // greater than 3. The caller's consumed value is discarded.
            consumed = childAdapterPosition > 3;
        }
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    public void handleNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type)
    {
        // Support library 28 scrolls the bar in the variant that carries the touch/fling type.
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        // Recorded after the base call, so the stored direction is the one the next fling will
        // see.
        lastScrolledDown = dy > 0;
    }

}
