package com.dravobex.kaola_exam_android.swipelistview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.dravobex.kaola_exam_android.swipelistview.listener.OnSwipeMenuItemClickListener;
import com.dravobex.kaola_exam_android.swipelistview.menu.SwipeMenuCreator;
import com.dravobex.kaola_exam_android.swipelistview.view.SwipeMenuLayout;

/**
 * RecyclerView whose rows (from a BaseSwipeAdapter) get the swipe menus built by the creator;
 * menu button taps go to the click listener. Only one row's menu stays open at a time.
 */
public class SwipeMenuRecyclerView extends RecyclerView {
    /** Direction reported for the buttons of the right-hand menu. */
    public static final int RIGHT_DIRECTION = -1;

    private SwipeMenuCreator swipeMenuCreator;
    private OnSwipeMenuItemClickListener swipeMenuItemClickListener;
    /**
     * The row whose menu opened last; it may since have closed, so onRowTouched checks isMenuOpen.
     */
    private SwipeMenuLayout openRow;

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Read when the adapter creates rows, so rows made before it is set get no menu.
     */
    public void setSwipeMenuCreator(SwipeMenuCreator swipeMenuCreator) {
        this.swipeMenuCreator = swipeMenuCreator;
    }

    public SwipeMenuCreator getSwipeMenuCreator() {
        return swipeMenuCreator;
    }

    public void setSwipeMenuItemClickListener(OnSwipeMenuItemClickListener swipeMenuItemClickListener) {
        this.swipeMenuItemClickListener = swipeMenuItemClickListener;
    }

    public OnSwipeMenuItemClickListener getSwipeMenuItemClickListener() {
        return swipeMenuItemClickListener;
    }

    /** Called by a row whose menu opens. */
    public void onMenuOpened(SwipeMenuLayout row) {
        openRow = row;
    }

    /** Called when a row is touched: another row's open menu closes. */
    public void onRowTouched(SwipeMenuLayout row) {
        // Touching the open row itself keeps its menu; that row's own touch handling closes it.
        if (openRow != null && openRow != row && openRow.isMenuOpen()) {
            openRow.smoothCloseMenu();
        }
    }
}
