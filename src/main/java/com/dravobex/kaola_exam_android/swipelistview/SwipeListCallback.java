/*
 * Gives callers one object that is both the ItemTouchHelper to attach to a RecyclerView and the
 * place to configure the SwipeItemCallback behind it. Each setter forwards to that callback.
 */
package com.dravobex.kaola_exam_android.swipelistview;

import com.dravobex.kaola_exam_android.swipelistview.listener.ItemTouchListener;
import com.dravobex.kaola_exam_android.swipelistview.listener.SwipeFlagProvider;
import com.dravobex.kaola_exam_android.swipelistview.listener.SwipeStateListener;

/**
 * 外观类，对外提供SwipeItemCallback的设置方法
 */

public class SwipeListCallback extends BaseSwipeCallback {


    private SwipeItemCallback swipeCallback;

    public SwipeListCallback() {
        // this(...) must come first, so the new callback goes to the superclass and is only then
        // read back through getDelegate. The setters depend on swipeCallback being set here.
        this(new SwipeItemCallback());
        swipeCallback = (SwipeItemCallback) getDelegate();//包装类获取基础回调
    }

    /**
     * Because this constructor is private, the wrapped callback is always a SwipeItemCallback, and
     * the cast in the public constructor always holds.
     */
    private SwipeListCallback(SwipeItemCallback callback) {
        super(callback);
    }

    //设置条目触摸监听
    public void setItemTouchListener(ItemTouchListener itemTouchListener) {
        swipeCallback.setItemTouchListener(itemTouchListener);
    }

    //设置flag的提供器
    public void setFlagProvider(SwipeFlagProvider flagProvider) {
        swipeCallback.setFlagProvider(flagProvider);
    }

    //设置RecyclerView条目是否可侧滑
    public void setSwipeEnabled(boolean isSwipeEnabled) {
        swipeCallback.setSwipeEnabled(isSwipeEnabled);
    }

    //设置RecyclerView条目是否可长按拖曳
    public void setLongPressDragEnabled(boolean isLongPressDragEnabled) {
        swipeCallback.setLongPressDragEnabled(isLongPressDragEnabled);
    }

    //设置状态监听
    public void setStateListener(SwipeStateListener stateListener) {
        swipeCallback.setStateListener(stateListener);
    }

    //获取状态监听
    public SwipeStateListener getStateListener() {
        // The listener returned is the one last passed to setStateListener, or null if none was
        // set.
        return swipeCallback.getDelegate();
    }
}
