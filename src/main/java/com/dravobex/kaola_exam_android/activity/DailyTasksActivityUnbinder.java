/*
 * Binds the daily-task screen's task list, its container layout, the top bar's title and back
 * button, and a loading layout to the activity, and unbinds them by nulling the same five fields.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class DailyTasksActivityUnbinder<T extends DailyTasksActivity> implements Unbinder {
  protected T target;

  public DailyTasksActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.taskRclv = finder.findRequiredViewAsType(source, R.id.taskRclv, "field 'taskRclv'", RecyclerView.class);
    target.layout = finder.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    // The top bar IDs match those used by the nickname screen's binder, so both activities expect
    // the same top bar views in their layouts.
    target.topBarTitle = finder.findRequiredViewAsType(source, R.id.top_bar_title, "field 'topBarTitle'", TextView.class);
    target.topBarBackButton = finder.findRequiredViewAsType(source, R.id.top_bar_back_button, "field 'topBarBackButton'", AppCompatTextView.class);
    target.animationLoading = finder.findRequiredViewAsType(source, R.id.animationLoading, "field 'animationLoading'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.taskRclv = null;
    target.layout = null;
    target.topBarTitle = null;
    target.topBarBackButton = null;
    target.animationLoading = null;

    // After this line the binder holds no activity, and any further unbind call fails at the
    // guard.
    this.target = null;
  }
}
