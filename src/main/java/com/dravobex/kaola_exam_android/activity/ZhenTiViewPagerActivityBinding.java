/*
 * Binds the pager screen's views into a ZhenTiViewPagerActivity and attaches click listeners to
 * eight of them, all forwarding to the activity's onClick. The constructor finds each view by id
 * through the Finder and casts it to the field's type. Each clickable view is also kept in a
 * private field. unbind nulls the eleven activity fields, removes every listener through those
 * private references and then clears the target, so calling it twice throws.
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

/**
 * ZhenTiViewPagerActivity 的视图绑定与点击事件处理
 */
public class ZhenTiViewPagerActivityBinding<T extends ZhenTiViewPagerActivity> implements Unbinder {
  /**
   * The bound activity. A null value marks the bindings as cleared and makes unbind throw.
   */
  protected T target;

  /**
   * The private View fields mirror the eight clickable views and are used only by unbind, to
   * detach listeners after the activity fields are gone.
   */
  private View viewTopBarTitle;

  private View viewTopBarBackButton;

  private View viewAnswerCard;

  private View viewDraft;

  private View viewErrorBack;

  private View viewFeeckBack;

  private View viewCommitTest;

  private View viewPopMenu;

  /**
   * target is final because the anonymous listeners capture this parameter, not the field, so they
   * keep calling onClick until their listeners are removed.
   */
  public ZhenTiViewPagerActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // 初始化 ViewPager
    target.viewpager =
        finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // 初始化标题 TextView
    view = finder.findRequiredView(source, R.id.top_bar_title, "field 'topBarTitle' and method 'onClick'");
    // castView fails if top_bar_title is not a TextView. The raw view is then kept for listener
    // removal.
    target.topBarTitle = finder.castView(view, R.id.top_bar_title, "field 'topBarTitle'", TextView.class);
    viewTopBarTitle = view;
    // The debouncing listener drops further clicks on any debounced view until its reset posted to
    // the main thread runs. Only then does doClick forward the click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every click lands in the same onClick, which gets the clicked view and can distinguish
        // sources by its id.
        target.onClick(v);
      }
    });
    // 初始化返回 AppCompatImageView
    view =
        finder.findRequiredView(source, R.id.top_bar_back_button, "field 'topBarBackButton' and method 'onClick'");
    target.topBarBackButton =
        finder.castView(view, R.id.top_bar_back_button, "field 'topBarBackButton'", AppCompatImageView.class);
    viewTopBarBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // 初始化答题卡的 TextView
    view = finder.findRequiredView(source, R.id.answerCard, "field 'answerCard' and method 'onClick'");
    // answerCard is cast to AppCompatTextView and, like the other clickable views, keeps its raw
    // view for unbind.
    target.answerCard = finder.castView(view, R.id.answerCard, "field 'answerCard'", AppCompatTextView.class);
    viewAnswerCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // 初始化草稿的 TextView
    view = finder.findRequiredView(source, R.id.draft, "field 'draft' and method 'onClick'");
    target.draft = finder.castView(view, R.id.draft, "field 'draft'", AppCompatTextView.class);
    viewDraft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // 初始化标题列表
    target.titleList = finder.findRequiredViewAsType(source, R.id.title_list, "field 'titleList'", RecyclerView.class);
    // 初始化 errorBack
    view = finder.findRequiredView(source, R.id.error_back, "field 'errorBack' and method 'onClick'");
    target.errorBack = finder.castView(view, R.id.error_back, "field 'errorBack'", AppCompatTextView.class);
    viewErrorBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // 初始化 feeckBack
    view = finder.findRequiredView(source, R.id.feeckBack, "field 'feeckBack' and method 'onClick'");
    target.feeckBack = finder.castView(view, R.id.feeckBack, "field 'feeckBack'", AppCompatTextView.class);
    viewFeeckBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // 初始化 commitTest
    view = finder.findRequiredView(source, R.id.commitTest, "field 'commitTest' and method 'onClick'");
    // commitTest uses the same debounced routing, so a quick second tap reaching any debounced
    // view before the reset is ignored.
    target.commitTest = finder.castView(view, R.id.commitTest, "field 'commitTest'", AppCompatTextView.class);
    viewCommitTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // 初始化弹出菜单
    view = finder.findRequiredView(source, R.id.popMenu, "field 'popMenu' and method 'onClick'");
    target.popMenu = finder.castView(view, R.id.popMenu, "field 'popMenu'", AppCompatImageView.class);
    viewPopMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // 初始化动画加载
    target.animationLoading =
        finder.findRequiredViewAsType(source, R.id.animationLoading, "field 'animationLoading'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each of the eleven fields assigned in the constructor is nulled here. A new binding above
    // needs a matching line.
    target.viewpager = null;
    target.topBarTitle = null;
    target.topBarBackButton = null;
    target.answerCard = null;
    target.draft = null;
    target.titleList = null;
    target.errorBack = null;
    target.feeckBack = null;
    target.commitTest = null;
    target.popMenu = null;
    target.animationLoading = null;

    // Listeners are detached through the private references. Without this, a click after unbind
    // would still reach the captured activity.
    viewTopBarTitle.setOnClickListener(null);
    viewTopBarTitle = null;
    viewTopBarBackButton.setOnClickListener(null);
    viewTopBarBackButton = null;
    viewAnswerCard.setOnClickListener(null);
    viewAnswerCard = null;
    viewDraft.setOnClickListener(null);
    viewDraft = null;
    viewErrorBack.setOnClickListener(null);
    viewErrorBack = null;
    viewFeeckBack.setOnClickListener(null);
    viewFeeckBack = null;
    viewCommitTest.setOnClickListener(null);
    viewCommitTest = null;
    viewPopMenu.setOnClickListener(null);
    viewPopMenu = null;

    // Cleared last so a later unbind fails at the check above.
    this.target = null;
  }
}
