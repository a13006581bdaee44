/*
 * Binds the in-exam question screen's views into a MockExaminationTestActivity and removes them in
 * unbind. The constructor looks up the views in source, casts each into a field on target, and
 * gives eight of them a debounced listener. Every one of those listeners calls the same
 * target.onClick(View), so that method has to branch on the clicked view's id. Each clickable view
 * is also kept in a private field, and unbind uses these after nulling the target's fields to take
 * the listeners off before dropping target.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class MockExaminationTestBinding<T extends MockExaminationTestActivity> implements Unbinder {
  protected T target;

  /**
   * Eight private view references follow, one for each clickable view, so that unbind can detach
   * every listener it attached.
   */
  private View titleView;

  private View backButtonView;

  private View answerCardView;

  private View draftView;

  private View popMenuView;

  private View errorBackView;

  private View feedbackView;

  private View commitTestView;

  /**
   * Views are bound in the order written, so a missing or wrongly typed view stops the binding at
   * that point and the constructor throws.
   */
  public MockExaminationTestBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The ViewPager is only bound here; paging and its adapter are not set up in this class.
    target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // The title is bound as a plain TextView yet is also clickable, so taps on it reach
    // target.onClick as well.
    view = finder.findRequiredView(source, R.id.top_bar_title, "field 'topBarTitle' and method 'onClick'");
    target.topBarTitle = finder.castView(view, R.id.top_bar_title, "field 'topBarTitle'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Here the back button is an AppCompatImageView, so the layout must declare it as that type or
    // the cast fails.
    view = finder.findRequiredView(source, R.id.top_bar_back_button, "field 'topBarBackButton' and method 'onClick'");
    target.topBarBackButton = finder.castView(view, R.id.top_bar_back_button, "field 'topBarBackButton'", AppCompatImageView.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.answerCard, "field 'answerCard' and method 'onClick'");
    target.answerCard = finder.castView(view, R.id.answerCard, "field 'answerCard'", AppCompatTextView.class);
    answerCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.draft, "field 'draft' and method 'onClick'");
    target.draft = finder.castView(view, R.id.draft, "field 'draft'", AppCompatTextView.class);
    draftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.popMenu, "field 'popMenu' and method 'onClick'");
    target.popMenu = finder.castView(view, R.id.popMenu, "field 'popMenu'", AppCompatImageView.class);
    popMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // titleList is a RecyclerView that is only bound here, with no listener; any item clicks are
    // handled elsewhere.
    target.titleList = finder.findRequiredViewAsType(source, R.id.title_list, "field 'titleList'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.error_back, "field 'errorBack' and method 'onClick'");
    target.errorBack = finder.castView(view, R.id.error_back, "field 'errorBack'", AppCompatTextView.class);
    errorBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Resource id, target field and description all use the spelling feeckBack, while the private
    // reference is named feedbackView.
    view = finder.findRequiredView(source, R.id.feeckBack, "field 'feeckBack' and method 'onClick'");
    target.feeckBack = finder.castView(view, R.id.feeckBack, "field 'feeckBack'", AppCompatTextView.class);
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.commitTest, "field 'commitTest' and method 'onClick'");
    target.commitTest = finder.castView(view, R.id.commitTest, "field 'commitTest'", AppCompatTextView.class);
    commitTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // animationLoading is the last view bound, and it is cleared last among the target fields in
    // unbind.
    target.animationLoading = finder.findRequiredViewAsType(source, R.id.animationLoading, "field 'animationLoading'", LinearLayout.class);
  }

  /**
   * Undoes the constructor in a fixed order: null the target's view fields, then detach and drop
   * the eight listeners, then clear target.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewpager = null;
    target.topBarTitle = null;
    target.topBarBackButton = null;
    target.answerCard = null;
    target.draft = null;
    target.popMenu = null;
    target.titleList = null;
    target.errorBack = null;
    target.feeckBack = null;
    target.commitTest = null;
    target.animationLoading = null;

    // Every listener set in the constructor is removed here; dropping one of these pairs would
    // leave a listener holding on to target.
    titleView.setOnClickListener(null);
    titleView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    answerCardView.setOnClickListener(null);
    answerCardView = null;
    draftView.setOnClickListener(null);
    draftView = null;
    popMenuView.setOnClickListener(null);
    popMenuView = null;
    errorBackView.setOnClickListener(null);
    errorBackView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    commitTestView.setOnClickListener(null);
    commitTestView = null;

    // With target null, any further unbind call fails at the guard.
    this.target = null;
  }
}
