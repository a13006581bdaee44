/*
 * Looks up the views of a GuangxiASTestActivity layout by resource id, stores them into the
 * activity's fields, and routes clicks on seven of them to the activity's single onClick(View).
 * The constructor does every lookup and listener hookup in one pass. unbind() reverses it in a set
 * order: it nulls the activity fields, detaches each listener through this class's own view
 * references, and then drops the target. unbind() may run once after construction; a second call
 * throws.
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

public class GuangxiASTestBinding<T extends GuangxiASTestActivity> implements Unbinder {
  protected T target;

  /**
   * Private copy of the clicked view, kept apart from target.topBarTitle because unbind() nulls
   * the activity fields before it detaches listeners. The other private View fields below play the
   * same role for their views.
   */
  private View topBarTitleView;

  private View topBarBackButtonView;

  private View answerCardView;

  private View draftView;

  private View errorBackView;

  private View feeckBackView;

  private View popMenuView;

  /**
   * Each findRequired call throws if source has no view with that id, and castView or
   * findRequiredViewAsType throws if the view is not of the given class. A layout missing any of
   * these ten views therefore fails here, not later inside the activity. The quoted strings only
   * describe the field and method in those error messages.
   */
  public GuangxiASTestBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    View view;
    // Uses findRequiredView and then castView rather than findRequiredViewAsType so the uncast
    // View stays in hand; the same object is stored for unbind() and given the listener.
    view = finder.findRequiredView(source, R.id.top_bar_title, "field 'topBarTitle' and method 'onClick'");
    target.topBarTitle = finder.castView(view, R.id.top_bar_title, "field 'topBarTitle'", TextView.class);
    topBarTitleView = view;
    // The debouncing listener suppresses rapid repeat clicks and passes the view on to
    // target.onClick. All seven clickable views share that one method, so it must tell them apart
    // by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.top_bar_back_button, "field 'topBarBackButton' and method 'onClick'");
    target.topBarBackButton = finder.castView(view, R.id.top_bar_back_button, "field 'topBarBackButton'", AppCompatImageView.class);
    topBarBackButtonView = view;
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
    // titleList, like viewpager and animationLoading, gets no listener, so it needs no private
    // field and unbind() only nulls the activity field.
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
    view = finder.findRequiredView(source, R.id.popMenu, "field 'popMenu' and method 'onClick'");
    target.popMenu = finder.castView(view, R.id.popMenu, "field 'popMenu'", AppCompatImageView.class);
    popMenuView = view;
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
    // The first unbind() ends by nulling this.target, so a repeat call stops here instead of
    // reaching the already-nulled private views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewpager = null;
    target.topBarTitle = null;
    target.topBarBackButton = null;
    target.answerCard = null;
    target.draft = null;
    target.titleList = null;
    target.errorBack = null;
    target.feeckBack = null;
    target.popMenu = null;
    target.animationLoading = null;

    // Detaching goes through the private copies, since the activity fields are already null. Each
    // anonymous listener captures target, so a listener left on a view would keep the activity
    // reachable from that view.
    topBarTitleView.setOnClickListener(null);
    topBarTitleView = null;
    topBarBackButtonView.setOnClickListener(null);
    topBarBackButtonView = null;
    answerCardView.setOnClickListener(null);
    answerCardView = null;
    draftView.setOnClickListener(null);
    draftView = null;
    errorBackView.setOnClickListener(null);
    errorBackView = null;
    feeckBackView.setOnClickListener(null);
    feeckBackView = null;
    popMenuView.setOnClickListener(null);
    popMenuView = null;

    // Cleared last because this field is the flag that the null check at the top of unbind()
    // tests.
    this.target = null;
  }
}
