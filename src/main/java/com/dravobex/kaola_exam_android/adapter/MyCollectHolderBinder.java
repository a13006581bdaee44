/*
 * Attaches the delete, time and title text views and a MySeekBar from a collection row to the
 * holder, and detaches them on unbind.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.v7.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.MySeekBar;

public class MyCollectHolderBinder<T extends MyCollectAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MyCollectHolderBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.delete = finder.findRequiredViewAsType(source, R.id.delete, "field 'delete'", AppCompatTextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", AppCompatTextView.class);
    // seekBar must be the MySeekBar custom view; a view of another class under that id fails the
    // type check.
    target.seekBar = finder.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", MySeekBar.class);
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.delete = null;
    target.tvTime = null;
    target.seekBar = null;
    target.title = null;

    // Dropping target last leaves the binder spent, so a later unbind throws.
    this.target = null;
  }
}
