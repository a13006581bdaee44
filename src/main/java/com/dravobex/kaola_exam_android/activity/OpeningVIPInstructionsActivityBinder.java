/*
 * Binds OpeningVIPInstructionsActivity's header, scroll and title views from a source through a
 * ButterKnife Finder. Clicks on the back button and on the open view go through debounced
 * listeners to the activity's OnClick. Both clickable views are kept in binder fields, and the
 * open view is kept only there, so that unbind can detach their listeners. unbind does this after
 * nulling the eight activity fields and before dropping the target.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.CircleImageView;
import com.dravobex.kaola_exam_android.customview.DrawableCenterTextView;
import com.dravobex.kaola_exam_android.customview.MyScrollView;

public class OpeningVIPInstructionsActivityBinder<T extends com.dravobex.kaola_exam_android.activity.OpeningVIPInstructionsActivity> implements Unbinder {
  protected T target;

  private View topBarBackButtonView;

  private View openView;

  public OpeningVIPInstructionsActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.avadar = finder.findRequiredViewAsType(source, R.id.avadar, "field 'avadar'", CircleImageView.class);
    // top_bar_back_button is cast to AppCompatTextView here, so the source must hold a view of
    // that type under this id or castView throws IllegalStateException.
    view = finder.findRequiredView(source, R.id.top_bar_back_button, "field 'topBarBackButton' and method 'OnClick'");
    target.topBarBackButton = finder.castView(view, R.id.top_bar_back_button, "field 'topBarBackButton'", AppCompatTextView.class);
    topBarBackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    target.headlayout = finder.findRequiredViewAsType(source, R.id.headlayout, "field 'headlayout'", LinearLayout.class);
    // viewBg is looked up without a type cast, so any View under that id is accepted.
    target.viewBg = finder.findRequiredView(source, R.id.viewBg, "field 'viewBg'");
    target.topBarShare = finder.findRequiredViewAsType(source, R.id.top_bar_share, "field 'topBarShare'", AppCompatTextView.class);
    target.topBarTitle = finder.findRequiredViewAsType(source, R.id.top_bar_title, "field 'topBarTitle'", AppCompatTextView.class);
    target.payRepone = finder.findRequiredViewAsType(source, R.id.payRepone, "field 'payRepone'", DrawableCenterTextView.class);
    // No activity field receives open; only openView keeps it, for use in unbind.
    view = finder.findRequiredView(source, R.id.open, "method 'OnClick'");
    openView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avadar = null;
    target.topBarBackButton = null;
    target.scrollView = null;
    target.headlayout = null;
    target.viewBg = null;
    target.topBarShare = null;
    target.topBarTitle = null;
    target.payRepone = null;

    // Removing the listeners breaks the path from each view back to the target captured in the
    // constructor, which clearing this.target alone would not do.
    topBarBackButtonView.setOnClickListener(null);
    topBarBackButtonView = null;
    openView.setOnClickListener(null);
    openView = null;

    this.target = null;
  }
}
