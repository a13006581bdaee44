/*
 * Binds four views of a GuangxiASFragment, a button, two text views and a RecyclerView, to the
 * fragment's fields by resource id through Butter Knife's Finder. No click listeners are set, so
 * unbind only nulls those fields and target.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class GuangxiASFragmentBinding<T extends GuangxiASFragment> implements Unbinder {
  protected T target;

  /**
   * Finder throws if any of the four ids is missing from source or resolves to a view of another
   * class.
   */
  public GuangxiASFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.readyGo = finder.findRequiredViewAsType(source, R.id.readyGo, "field 'readyGo'", AppCompatButton.class);
    target.text = finder.findRequiredViewAsType(source, R.id.text, "field 'text'", AppCompatTextView.class);
    target.recyleView = finder.findRequiredViewAsType(source, R.id.recyleView, "field 'recyleView'", RecyclerView.class);
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    // After the first unbind target is null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.readyGo = null;
    target.text = null;
    target.recyleView = null;
    target.title = null;

    this.target = null;
  }
}
