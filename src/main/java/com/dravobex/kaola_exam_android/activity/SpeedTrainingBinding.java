/*
 * Binds a SpeedTrainingActivity screen by storing these in the activity's fields: a pager, the top
 * bar, answer-card, draft and feeckBack texts, three status layouts, a loading panel, an
 * error-back text and a popup-menu icon. Seven of these, including the top-bar title, forward
 * clicks to the activity's single onClick through debouncing listeners. Each clickable view is
 * also held in a private field, so unbind can null the activity fields first and still detach
 * every listener. unbind then drops the target, so a second call throws.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class SpeedTrainingBinding<T extends SpeedTrainingActivity> implements Unbinder {
  protected T target;

  /**
   * The title itself takes clicks, so it also needs a kept reference for removing its listener.
   */
  private View topBarTitleView;

  private View topBarBackView;

  private View answerCardView;

  private View draftView;

  private View feeckBackView;

  private View errorBackView;

  private View popMenuView;

  public SpeedTrainingBinding(final T target, Finder finder, Object object) {
    this.target = target;

    // The pager is bound without a listener, so unbind only nulls its field.
    target.viewpager = finder.findRequiredViewAsType(object, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    View view;
    // The same View instance is cast-checked to TextView for the field and receives the listener,
    // so the field and topBarTitleView point to one object.
    view = finder.findRequiredView(object, R.id.top_bar_title, "field 'topBarTitle' and method 'onClick'");
    target.topBarTitle = finder.castView(view, R.id.top_bar_title, "field 'topBarTitle'", TextView.class);
    topBarTitleView = view;
    // The listener captures target, so until unbind clears it the view keeps the activity
    // reachable. DebouncingOnClickListener ignores further clicks until the re-enable it posts
    // after the first click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(object, R.id.top_bar_back_button, "field 'topBarBackButton' and method 'onClick'");
    // The back button here is an AppCompatImageView, so a layout that declares a different type
    // fails in castView.
    target.topBarBackButton = finder.castView(view, R.id.top_bar_back_button, "field 'topBarBackButton'", AppCompatImageView.class);
    topBarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(object, R.id.answerCard, "field 'answerCard' and method 'onClick'");
    target.answerCard = finder.castView(view, R.id.answerCard, "field 'answerCard'", AppCompatTextView.class);
    answerCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(object, R.id.draft, "field 'draft' and method 'onClick'");
    target.draft = finder.castView(view, R.id.draft, "field 'draft'", AppCompatTextView.class);
    draftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(object, R.id.feeckBack, "field 'feeckBack' and method 'onClick'");
    target.feeckBack = finder.castView(view, R.id.feeckBack, "field 'feeckBack'", AppCompatTextView.class);
    feeckBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // These three status layouts and the loading panel are plain lookups with no handlers.
    target.loadingErrorLayout = finder.findRequiredViewAsType(object, R.id.loading_error_layout, "field 'loadingErrorLayout'", LinearLayout.class);
    target.noNetHasDataLayout = finder.findRequiredViewAsType(object, R.id.no_net_has_data_layout, "field 'noNetHasDataLayout'", LinearLayout.class);
    target.noNetLoadingLayout = finder.findRequiredViewAsType(object, R.id.no_net_loading_layout, "field 'noNetLoadingLayout'", LinearLayout.class);
    target.animationLoading = finder.findRequiredViewAsType(object, R.id.animationLoading, "field 'animationLoading'", LinearLayout.class);
    // error_back maps to the field errorBack. Both it and popMenu below keep their own View
    // references for unbind.
    view = finder.findRequiredView(object, R.id.error_back, "field 'errorBack' and method 'onClick'");
    target.errorBack = finder.castView(view, R.id.error_back, "field 'errorBack'", AppCompatTextView.class);
    errorBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(object, R.id.popMenu, "field 'popMenu' and method 'onClick'");
    target.popMenu = finder.castView(view, R.id.popMenu, "field 'popMenu'", AppCompatImageView.class);
    popMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields go first; the kept views below still let the listeners be removed.
    target.viewpager = null;
    target.topBarTitle = null;
    target.topBarBackButton = null;
    target.answerCard = null;
    target.draft = null;
    target.feeckBack = null;
    target.loadingErrorLayout = null;
    target.noNetHasDataLayout = null;
    target.noNetLoadingLayout = null;
    target.animationLoading = null;
    target.errorBack = null;
    target.popMenu = null;

    // Setting a null listener drops the captured target from each view.
    topBarTitleView.setOnClickListener(null);
    topBarTitleView = null;

    topBarBackView.setOnClickListener(null);
    topBarBackView = null;

    answerCardView.setOnClickListener(null);
    answerCardView = null;

    draftView.setOnClickListener(null);
    draftView = null;

    feeckBackView.setOnClickListener(null);
    feeckBackView = null;

    errorBackView.setOnClickListener(null);
    errorBackView = null;

    popMenuView.setOnClickListener(null);
    popMenuView = null;

    // Cleared last, so a repeat unbind hits the null check and throws.
    this.target = null;
  }
}
