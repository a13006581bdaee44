/*
 * Binds thirteen views of ZhenTiViewPagerActivity by id and routes clicks on eight of them to the
 * activity's single onClick(View) method. The clickable views are topBarTitle, topBarBackButton,
 * answerCard, draft, popMenu, layoutDown, errorBack and feeckBack. This binding keeps each of the
 * eight in its own private field, next to the activity's field. That lets unbind detach the
 * listeners even after it has nulled the activity's references. onClick receives the clicked view,
 * so it has to tell the eight apart from that argument.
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

public class ZhenTiViewPagerActivity_ViewBinding<T extends ZhenTiViewPagerActivity> implements Unbinder {
  protected T target;

  /**
   * This and the seven View fields below are owned by the binding. They exist only so that unbind
   * can remove the click listeners it installed.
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
   * target is final because every anonymous listener below captures it and calls target.onClick.
   */
  public ZhenTiViewPagerActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    View view;
    // findRequiredView returns a plain View, and castView then checks it against TextView. The
    // message names both the field and the method, so a missing id reports which binding needed
    // it.
    view = finder.findRequiredView(source, R.id.top_bar_title, "field 'topBarTitle' and method 'onClick'");
    target.topBarTitle = finder.castView(view, R.id.top_bar_title, "field 'topBarTitle'", TextView.class);
    topBarTitleView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before its re-enable
    // step has run on the main thread. That state is shared by all such listeners, so a fast tap
    // on another of these buttons right after one click is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.top_bar_back_button, "field 'topBarBackButton' and method 'onClick'");
    // Here topBarBackButton is cast to AppCompatImageView, so this layout's back button must be an
    // image view.
    target.topBarBackButton = finder.castView(view, R.id.top_bar_back_button, "field 'topBarBackButton'", AppCompatImageView.class);
    topBarBackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.answerCard, "field 'answerCard' and method 'onClick'");
    target.answerCard = finder.castView(view, R.id.answerCard, "field 'answerCard'", AppCompatImageView.class);
    answerCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.draft, "field 'draft' and method 'onClick'");
    target.draft = finder.castView(view, R.id.draft, "field 'draft'", AppCompatImageView.class);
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
    // gifView gets no listener and no private field. Like dialogBg, titleList and
    // animationLoading, unbind only nulls it on the activity.
    target.gifView = finder.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifView.class);
    view = finder.findRequiredView(source, R.id.layoutDown, "field 'layoutDown' and method 'onClick'");
    target.layoutDown = finder.castView(view, R.id.layoutDown, "field 'layoutDown'", LinearLayout.class);
    layoutDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // dialogBg is stored as a plain View with no cast, so any view class is accepted for this id.
    target.dialogBg = finder.findRequiredView(source, R.id.dialogBg, "field 'dialogBg'");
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
    view = finder.findRequiredView(source, R.id.feeckBack, "field 'feeckBack' and method 'onClick'");
    target.feeckBack = finder.castView(view, R.id.feeckBack, "field 'feeckBack'", AppCompatTextView.class);
    feeckBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.animationLoading = finder.findRequiredViewAsType(source, R.id.animationLoading, "field 'animationLoading'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The check comes before the private view fields are used. On a second call they are already
    // null, and calling setOnClickListener on them would fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewpager = null;
    target.topBarTitle = null;
    target.topBarBackButton = null;
    target.answerCard = null;
    target.draft = null;
    target.popMenu = null;
    target.gifView = null;
    target.layoutDown = null;
    target.dialogBg = null;
    target.titleList = null;
    target.errorBack = null;
    target.feeckBack = null;
    target.animationLoading = null;

    // Removing each listener breaks the view's reference to the anonymous listener, which holds
    // the activity through the captured target. The private field is nulled right after.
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

    // Cleared last, so a later unbind is rejected by the check above.
    this.target = null;
  }
}
