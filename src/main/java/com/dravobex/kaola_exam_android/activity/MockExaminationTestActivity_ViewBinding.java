/*
 * Binds the views of MockExaminationTestActivity and sends clicks on eight of them to the
 * activity's onClick(View). For each clickable view, the constructor finds it, casts it into the
 * target's field, keeps the raw view in a private field and attaches a debouncing listener that
 * passes the clicked view on. The other views are only found and cast. unbind first nulls the
 * target's fields, then uses the kept references to detach each listener and drop it. The expected
 * order is the constructor once, then unbind at most once.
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

import com.cunoraz.gifview.library.GifView;
import com.dravobex.kaola_exam_android.R;

public class MockExaminationTestActivity_ViewBinding<T extends MockExaminationTestActivity> implements Unbinder {
  protected T target;

  /**
   * This and the seven fields below each keep the exact view that received a listener. unbind can
   * then detach the listener even though the activity's own field for that view has already been
   * set to null.
   */
  private View topBarTitleView;

  private View topBarBackButtonView;

  private View answerCardView;

  private View draftView;

  private View popMenuView;

  private View layoutDownView;

  private View errorBackView;

  private View feeckBackView;

  /**
   * target is final because every anonymous listener captures it. All eight listeners call the
   * same onClick, and the clicked view p0 is the only thing passed that tells which one was
   * pressed.
   */
  public MockExaminationTestActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    View view;
    // Lookup and cast are done in separate steps so the same View object can be both stored and
    // given a listener. The description names both the field and the method, so an error about a
    // missing id also points at the click handler.
    view = finder.findRequiredView(source, R.id.top_bar_title, "field 'topBarTitle' and method 'onClick'");
    target.topBarTitle = finder.castView(view, R.id.top_bar_title, "field 'topBarTitle'", TextView.class);
    topBarTitleView = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a double tap
    // reaches onClick once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.top_bar_back_button, "field 'topBarBackButton' and method 'onClick'");
    target.topBarBackButton = finder.castView(view, R.id.top_bar_back_button, "field 'topBarBackButton'", AppCompatImageView.class);
    topBarBackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.answerCard, "field 'answerCard' and method 'onClick'");
    target.answerCard = finder.castView(view, R.id.answerCard, "field 'answerCard'", AppCompatImageView.class);
    answerCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.draft, "field 'draft' and method 'onClick'");
    target.draft = finder.castView(view, R.id.draft, "field 'draft'", AppCompatImageView.class);
    draftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.popMenu, "field 'popMenu' and method 'onClick'");
    target.popMenu = finder.castView(view, R.id.popMenu, "field 'popMenu'", AppCompatImageView.class);
    popMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // gifView gets no listener, so a single typed lookup is enough and no raw view is kept for it.
    target.gifView = finder.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifView.class);
    view = finder.findRequiredView(source, R.id.layoutDown, "field 'layoutDown' and method 'onClick'");
    target.layoutDown = finder.castView(view, R.id.layoutDown, "field 'layoutDown'", LinearLayout.class);
    layoutDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleList = finder.findRequiredViewAsType(source, R.id.title_list, "field 'titleList'", RecyclerView.class);
    // dialogBg is bound as an untyped View, so any view class at that id passes.
    target.dialogBg = finder.findRequiredView(source, R.id.dialogBg, "field 'dialogBg'");
    view = finder.findRequiredView(source, R.id.error_back, "field 'errorBack' and method 'onClick'");
    target.errorBack = finder.castView(view, R.id.error_back, "field 'errorBack'", AppCompatTextView.class);
    errorBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.feeckBack, "field 'feeckBack' and method 'onClick'");
    target.feeckBack = finder.castView(view, R.id.feeckBack, "field 'feeckBack'", AppCompatTextView.class);
    feeckBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.animationLoading = finder.findRequiredViewAsType(source, R.id.animationLoading, "field 'animationLoading'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Throws if unbind was already called, since target was set to null at the end of the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewpager = null;
    target.topBarTitle = null;
    target.topBarBackButton = null;
    target.answerCard = null;
    target.draft = null;
    target.popMenu = null;
    target.gifView = null;
    target.layoutDown = null;
    target.titleList = null;
    target.dialogBg = null;
    target.errorBack = null;
    target.feeckBack = null;
    target.animationLoading = null;

    // The listeners hold the target. If one stayed on a view, it would keep the activity reachable
    // and clicks would still call onClick after unbind. The kept view references are used here
    // because the target's own fields are already null.
    topBarTitleView.setOnClickListener(null);
    topBarTitleView = null;
    topBarBackButtonView.setOnClickListener(null);
    topBarBackButtonView = null;
    answerCardView.setOnClickListener(null);
    answerCardView = null;
    draftView.setOnClickListener(null);
    draftView = null;
    popMenuView.setOnClickListener(null);
    popMenuView = null;
    layoutDownView.setOnClickListener(null);
    layoutDownView = null;
    errorBackView.setOnClickListener(null);
    errorBackView = null;
    feeckBackView.setOnClickListener(null);
    feeckBackView = null;

    // Set to null last, so any later call fails the guard above.
    this.target = null;
  }
}
