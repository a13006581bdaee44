/*
 * Fills a WrongQuestionSecondActivity's view fields from source and sends clicks on deleteAll, the
 * back button and starDoing to the activity's onClick through debouncing listeners. Only deleteAll
 * gets both a field and a listener. The back button and starDoing are looked up solely to attach a
 * listener, so the activity gets no field for them here. The private view fields remember all
 * three clickable views so unbind can detach their listeners after nulling the activity's fields.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class WrongQuestionSecondActivityBinding<T extends WrongQuestionSecondActivity> implements Unbinder {
  protected T target;

  private View viewDeleteAll;

  private View viewTopBarBackButton;

  private View viewStarDoing;

  public WrongQuestionSecondActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.topBarTitle = finder.findRequiredViewAsType(source, R.id.top_bar_title, "field 'topBarTitle'", TextView.class);
    target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.noContentLayout = finder.findRequiredViewAsType(source, R.id.noContentLayout, "field 'noContentLayout'", LinearLayout.class);
    target.animationLoading = finder.findRequiredViewAsType(source, R.id.animationLoading, "field 'animationLoading'", LinearLayout.class);
    target.titleList = finder.findRequiredViewAsType(source, R.id.title_list, "field 'titleList'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.deleteAll, "field 'deleteAll' and method 'onClick'");
    target.deleteAll = finder.castView(view, R.id.deleteAll, "field 'deleteAll'", AppCompatTextView.class);
    viewDeleteAll = view;
    // Debounced: a second tap that lands before clicks are re-enabled on the main thread is
    // ignored, so one double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The description names only the method, so this view is neither cast nor stored on target.
    // viewTopBarBackButton is the only reference used to detach its listener later.
    view = finder.findRequiredView(source, R.id.top_bar_back_button, "method 'onClick'");
    viewTopBarBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.starDoing, "method 'onClick'");
    viewStarDoing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, since target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBarTitle = null;
    target.viewpager = null;
    target.noContentLayout = null;
    target.animationLoading = null;
    target.titleList = null;
    target.deleteAll = null;

    // Listeners are removed through the private references, because two of these views never had a
    // field on target.
    viewDeleteAll.setOnClickListener(null);
    viewDeleteAll = null;
    viewTopBarBackButton.setOnClickListener(null);
    viewTopBarBackButton = null;
    viewStarDoing.setOnClickListener(null);
    viewStarDoing = null;

    this.target = null;
  }
}
