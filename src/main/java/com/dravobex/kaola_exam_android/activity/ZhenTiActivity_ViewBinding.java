/*
 * Binds ZhenTiActivity's recycler view, no-more text, no-content layout and loading layout by id,
 * and nulls them on unbind. Unbind is allowed only once.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class ZhenTiActivity_ViewBinding<T extends ZhenTiActivity> implements Unbinder {
  protected T target;

  public ZhenTiActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // If any of these four ids is missing from source, or is bound to a different view class, the
    // finder throws before the constructor returns.
    target.recZhenTi = finder.findRequiredViewAsType(source, R.id.recZhenTi, "field 'recZhenTi'", RecyclerView.class);
    target.noMore = finder.findRequiredViewAsType(source, R.id.noMore, "field 'noMore'", AppCompatTextView.class);
    target.noContentLayout = finder.findRequiredViewAsType(source, R.id.noContentLayout, "field 'noContentLayout'", LinearLayout.class);
    target.animationLoading = finder.findRequiredViewAsType(source, R.id.animationLoading, "field 'animationLoading'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recZhenTi = null;
    target.noMore = null;
    target.noContentLayout = null;
    target.animationLoading = null;

    // Setting target to null last turns a second unbind into an IllegalStateException.
    this.target = null;
  }
}
