/*
 * Extends ItemTouchHelper and keeps the Callback passed to it, so a subclass can get back the
 * concrete callback it built through getDelegate.
 */
package com.dravobex.kaola_exam_android.swipelistview;

import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * ItemTouchHelper的包裹类，保存传入的Callback
 */

public class BaseSwipeCallback extends ItemTouchHelper {
    ItemTouchHelper.Callback delegate;
    public BaseSwipeCallback(ItemTouchHelper.Callback delegate) {
        super(delegate);
        this.delegate = delegate;
    }
    //获得包裹的Callback对象
    public ItemTouchHelper.Callback getDelegate() {
        return delegate;
    }
}
