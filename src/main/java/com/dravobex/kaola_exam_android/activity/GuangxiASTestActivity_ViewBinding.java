/*
 * Connects the views of GuangxiASTestActivity's layout to the activity's fields and sends clicks
 * on eight of them to its onClick. The constructor finds each view by id through the Finder and
 * casts it to the field's class. Each clickable view also gets a DebouncingOnClickListener and is
 * remembered in a private field. unbind clears the activity's fields, then removes the listeners
 * through those private fields, and it throws if it is called a second time.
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

public class GuangxiASTestActivity_ViewBinding<T extends GuangxiASTestActivity> implements Unbinder {
  protected T target;

  /**
   * Private copies of the clickable views; unbind nulls the target fields first, so it can only
   * reach the views to remove their listeners through these references.
   */
  private View topBarTitle;

  private View topBarBackButton;

  private View answerCard;

  private View draft;

  private View popMenu;

  private View layoutDown;

  private View errorBack;

  private View feeckBack;

  /**
   * A missing id or a view of the wrong class makes the Finder throw, and the constructor stops
   * with only the earlier fields set.
   */
  public GuangxiASTestActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // viewpager is bound first and gets no listener.
    target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // findRequiredView returns the untyped View, which is cast for the field and also kept for
    // removing the listener later.
    view = finder.findRequiredView(source, R.id.top_bar_title, "field 'topBarTitle' and method 'onClick'");
    target.topBarTitle = finder.castView(view, R.id.top_bar_title, "field 'topBarTitle'", TextView.class);
    topBarTitle = view;
    // The debouncing listener drops a repeat click that arrives before the main thread re-enables
    // clicks, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight clickable views share this one onClick handler, which must distinguish them by
        // the View it receives.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.top_bar_back_button, "field 'topBarBackButton' and method 'onClick'");
    target.topBarBackButton = finder.castView(view, R.id.top_bar_back_button, "field 'topBarBackButton'", AppCompatImageView.class);
    topBarBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Here answerCard is clickable and routed to onClick, whereas the ExerciseTestActivity binding
    // only assigns it.
    view = finder.findRequiredView(source, R.id.answerCard, "field 'answerCard' and method 'onClick'");
    target.answerCard = finder.castView(view, R.id.answerCard, "field 'answerCard'", AppCompatImageView.class);
    answerCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.draft, "field 'draft' and method 'onClick'");
    target.draft = finder.castView(view, R.id.draft, "field 'draft'", AppCompatImageView.class);
    draft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.popMenu, "field 'popMenu' and method 'onClick'");
    target.popMenu = finder.castView(view, R.id.popMenu, "field 'popMenu'", AppCompatImageView.class);
    popMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // gifView is bound as the GifView class from the com.cunoraz.gifview library.
    target.gifView = finder.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifView.class);
    view = finder.findRequiredView(source, R.id.layoutDown, "field 'layoutDown' and method 'onClick'");
    target.layoutDown = finder.castView(view, R.id.layoutDown, "field 'layoutDown'", LinearLayout.class);
    layoutDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // dialogBg is bound as a plain View with no cast, so any view class at that id is accepted.
    target.dialogBg = finder.findRequiredView(source, R.id.dialogBg, "field 'dialogBg'");
    // titleList is a RecyclerView bound without a listener; any item clicks it handles are set up
    // outside this binder.
    target.titleList = finder.findRequiredViewAsType(source, R.id.title_list, "field 'titleList'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.error_back, "field 'errorBack' and method 'onClick'");
    target.errorBack = finder.castView(view, R.id.error_back, "field 'errorBack'", AppCompatTextView.class);
    errorBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.feeckBack, "field 'feeckBack' and method 'onClick'");
    target.feeckBack = finder.castView(view, R.id.feeckBack, "field 'feeckBack'", AppCompatTextView.class);
    feeckBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // animationLoading is bound last, so any earlier failure leaves this field unset.
    target.animationLoading = finder.findRequiredViewAsType(source, R.id.animationLoading, "field 'animationLoading'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, and the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are cleared before the listeners, which is why the listener removal below uses this
    // binder's own references.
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

    // Removing each listener releases the anonymous class that holds target, so the views no
    // longer point back to the activity.
    topBarTitle.setOnClickListener(null);
    topBarTitle = null;
    topBarBackButton.setOnClickListener(null);
    topBarBackButton = null;
    answerCard.setOnClickListener(null);
    answerCard = null;
    draft.setOnClickListener(null);
    draft = null;
    popMenu.setOnClickListener(null);
    popMenu = null;
    layoutDown.setOnClickListener(null);
    layoutDown = null;
    errorBack.setOnClickListener(null);
    errorBack = null;
    feeckBack.setOnClickListener(null);
    feeckBack = null;

    // Clearing target marks this binding as released for the check at the top.
    this.target = null;
  }
}
