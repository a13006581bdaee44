/*
 * Looks up six views of a WrongQuestionSecondActivity layout by resource id and stores them in the
 * activity's fields, then clears those fields on unbind. The constructor needs the inflated layout
 * in source. Unbind may run only once.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class WrongQuestionSecondActivity_ViewBinding<T extends WrongQuestionSecondActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup goes through ButterKnife's finder, which throws if the id is absent or the view is
   * not of the requested class. A layout missing any of these six ids therefore fails while
   * binding, not later when the field is used.
   */
  public WrongQuestionSecondActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.topBarBackButton = finder.findRequiredViewAsType(source, R.id.top_bar_back_button, "field 'topBarBackButton'", AppCompatTextView.class);
    target.topBarTitle = finder.findRequiredViewAsType(source, R.id.top_bar_title, "field 'topBarTitle'", TextView.class);
    target.expandListView = finder.findRequiredViewAsType(source, R.id.expandListView, "field 'expandListView'", ExpandableListView.class);
    target.nodata = finder.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", AppCompatTextView.class);
    target.animationLoading = finder.findRequiredViewAsType(source, R.id.animationLoading, "field 'animationLoading'", LinearLayout.class);
    target.titleList = finder.findRequiredViewAsType(source, R.id.title_list, "field 'titleList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBarBackButton = null;
    target.topBarTitle = null;
    target.expandListView = null;
    target.nodata = null;
    target.animationLoading = null;
    target.titleList = null;

    this.target = null;
  }
}
