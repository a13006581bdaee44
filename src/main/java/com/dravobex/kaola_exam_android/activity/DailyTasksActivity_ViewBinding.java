/*
 * Binds a RecyclerView, two layout containers, a plain view, the top-bar title and back button,
 * and a loading container from the daily-tasks layout into a DailyTasksActivity. unbind clears the
 * same six fields and the activity reference, and no click handlers are set up.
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

public class DailyTasksActivity_ViewBinding<T extends DailyTasksActivity> implements Unbinder {
  protected T target;

  /**
   * Required lookups fail construction if an id is missing or if the view is not the declared
   * class. view1 is taken as a plain View, so any widget fits there.
   */
  public DailyTasksActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.taskRclv = finder.findRequiredViewAsType(source, R.id.taskRclv, "field 'taskRclv'", RecyclerView.class);
    target.layout = finder.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.view1 = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    target.topBarTitle = finder.findRequiredViewAsType(source, R.id.top_bar_title, "field 'topBarTitle'", TextView.class);
    // As in the nickname screen, the back button is cast to AppCompatTextView, so the layout must
    // supply a text view under top_bar_back_button.
    target.topBarBackButton = finder.findRequiredViewAsType(source, R.id.top_bar_back_button, "field 'topBarBackButton'", AppCompatTextView.class);
    target.animationLoading = finder.findRequiredViewAsType(source, R.id.animationLoading, "field 'animationLoading'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.taskRclv = null;
    target.layout = null;
    target.view1 = null;
    target.topBarTitle = null;
    target.topBarBackButton = null;
    target.animationLoading = null;

    this.target = null;
  }
}
