/*
 * Implements the ItemTouchHelper callback that decides which directions each RecyclerView item may
 * be dragged or swiped in, and passes the resulting moves and swipes to an ItemTouchListener. The
 * direction flags come from an optional SwipeFlagProvider, or else from the type and orientation
 * of the layout manager. While an item is swiped, it fades in proportion to its offset. A
 * SwipeStateListener hears each non-idle selection change, and hears the return to idle from
 * clearView.
 */
package com.dravobex.kaola_exam_android.swipelistview;

import android.graphics.Canvas;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.dravobex.kaola_exam_android.swipelistview.listener.ItemTouchListener;
import com.dravobex.kaola_exam_android.swipelistview.listener.SwipeFlagProvider;
import com.dravobex.kaola_exam_android.swipelistview.listener.SwipeStateListener;

/**
 * 设置Callback实现侧滑和拖曳效果
 */

public class SwipeItemCallback extends ItemTouchHelper.Callback {

    private SwipeFlagProvider flagProvider;
    private ItemTouchListener itemTouchListener;
    private SwipeStateListener stateListener;

    /**
     * Both flags default to false, so swipes and long-press drags are ignored until their setters
     * enable them.
     */
    private boolean swipeEnabled;
    private boolean longPressDragEnabled;

    //设置RecyclerView条目是否可侧滑
    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    //是否可以侧滑
    @Override
    public boolean isItemViewSwipeEnabled() {
        return swipeEnabled;
    }

    //设置RecyclerView条项是否可以长按拖曳
    public void setLongPressDragEnabled(boolean longPressDragEnabled) {
        this.longPressDragEnabled = longPressDragEnabled;
    }

    //是否可以长按拖曳
    @Override
    public boolean isLongPressDragEnabled() {
        return longPressDragEnabled;
    }

    //set和get方法
    public void setItemTouchListener(ItemTouchListener itemTouchListener) {
        this.itemTouchListener = itemTouchListener;
    }

    public void setFlagProvider(SwipeFlagProvider flagProvider) {
        this.flagProvider = flagProvider;
    }

    public void setStateListener(SwipeStateListener stateListener) {
        this.stateListener = stateListener;
    }

    //获取状态监听
    public SwipeStateListener getDelegate() {
        return stateListener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        //flag的设置
        if (flagProvider != null) {//外部提供Flag
            int drag = flagProvider.getDragFlags(recyclerView, viewHolder);
            int swipe = flagProvider.getSwipeFlags(recyclerView, viewHolder);
            return makeMovementFlags(drag, swipe);
        } else {//基类自动设置Flag
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // GridLayoutManager is a subclass of LinearLayoutManager, so it has to be tested
            // first. Grid items drag in all four directions and swipe sideways.
            if (layoutManager instanceof GridLayoutManager) {
                int drag = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                int swipe = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                return makeMovementFlags(drag, swipe);
            } else if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
                int orientation = llm.getOrientation();
                // Drag follows the scroll axis and swipe goes across it: a horizontal list drags
                // left and right and swipes up and down.
                if (orientation == LinearLayoutManager.HORIZONTAL) {
                    int drag = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                    int swipe = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                    return makeMovementFlags(drag, swipe);
                } else {
                    int drag = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                    int swipe = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                    return makeMovementFlags(drag, swipe);
                }
            }
        }
        // Any other layout manager, or none, gets no flags, so its items can neither drag nor
        // swipe.
        return makeMovementFlags(0, 0);
    }

    //条目被侧滑时根据偏移量改变透明度
    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView,
                                    RecyclerView.ViewHolder viewHolder, float dX, float dY,
                                    int actionState, boolean isCurrentlyActive) {
        // 根据条目滑动的距离比例设置透明度
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            float alpha = 1f;
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // Grid layouts pass this test too, and a vertical grid fades by dX.
            if (layoutManager instanceof LinearLayoutManager){//此时的动画效果只是针对LinearLayoutManager
                LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
                int orientation = llm.getOrientation();
                if (orientation == LinearLayoutManager.HORIZONTAL) {//水平布局
                    alpha = 1f - Math.abs(dY) / viewHolder.itemView.getHeight();
                } else if (orientation == LinearLayoutManager.VERTICAL) {//垂直布局
                    // Example: with an item 400 wide and dX = -100, alpha = 1 - 100/400 = 0.75.
                    alpha = 1f - Math.abs(dX) / viewHolder.itemView.getWidth();
                }
            }
            viewHolder.itemView.setAlpha(alpha);//根据视图滑动距离设置它的透明度
        }
        // Alpha is set before super.onChildDraw, which then applies the dX/dY translation.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    //条目被拖曳是调用
    @Override
    public boolean onMove(RecyclerView recyclerView,
                                        RecyclerView.ViewHolder source,
                                        RecyclerView.ViewHolder target) {
        // Only items of the same view type may swap. A move is accepted only when the listener
        // returns true, and with no listener nothing moves.
        if (source.getItemViewType() == target.getItemViewType() && itemTouchListener != null) {//条目类型一致
            return itemTouchListener.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        }
        return false;
    }

    //条目被侧滑时调用
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // With no listener the swipe is not reported, and the adapter data is left unchanged.
        if (itemTouchListener != null) {//设置了itemTouchListener
            itemTouchListener.onItemSwiped(viewHolder.getAdapterPosition());
        }
    }

    //滑动状态改变调用，从静止到按下，从按下到释放，从释放到静止
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // Idle is skipped here because clearView reports it with the item's own view holder, so
        // the listener gets one idle event per gesture.
        if (stateListener != null && actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            stateListener.onStateChanged(viewHolder, actionState);//触发状态监听器
        }

    }

    //当用户拖动或滑动项目完成时，将调用此方法
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (stateListener != null) {
            stateListener.onStateChanged(viewHolder, ItemTouchHelper.ACTION_STATE_IDLE);
        }
    }
}
