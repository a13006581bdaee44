/*
 * Connects the views of ExerciseTestActivity's layout to the activity's fields and sends clicks on
 * ten of them to the activity's onClick. The constructor finds each view by resource id in source
 * through the Finder, casts it to the field's class and stores it on target. For each clickable
 * view it also keeps a private reference and attaches a DebouncingOnClickListener. unbind can run
 * only once: it nulls every target field, removes the listeners through the private references and
 * then drops target.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class ExerciseTestActivity_ViewBinding<T extends ExerciseTestActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, and a second unbind call
   * detects that and throws.
   */
  protected T target;

  /**
   * Private copies of the clickable views, one per listener; they are needed because unbind nulls
   * the matching target fields before it removes the listeners.
   */
  private View topBarTitle;

  private View topBarBackButton;

  private View draft;

  private View popMenu;

  private View commit;

  private View layoutProgress1;

  private View layoutProgress2;

  private View layoutProgress3;

  private View errorBack;

  private View feeckBack;

  /**
   * Views are bound in the order of the calls below. If a required id is missing from source, or a
   * view has the wrong class, the Finder throws and the constructor stops, leaving the fields
   * already set on target.
   */
  public ExerciseTestActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView returns the untyped View, which is both cast for the field and kept for
    // listener removal; the description string names the field and method for the error raised
    // when the id is missing.
    view = finder.findRequiredView(source, R.id.top_bar_title, "field 'topBarTitle' and method 'onClick'");
    target.topBarTitle = finder.castView(view, R.id.top_bar_title, "field 'topBarTitle'", TextView.class);
    topBarTitle = view;
    // The debouncing listener drops a second click that arrives before the main thread re-enables
    // clicks, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view here shares the one onClick handler, which has to tell the views
        // apart by the View it receives, for example by its id.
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
    // answerCard is only assigned to its field and gets no click listener, unlike the views around
    // it.
    target.answerCard = finder.findRequiredViewAsType(source, R.id.answerCard, "field 'answerCard'", AppCompatImageView.class);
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
    target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = finder.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClick'");
    target.commit = finder.castView(view, R.id.commit, "field 'commit'", AppCompatButton.class);
    commit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // dialogBg is kept as a plain View, so no cast is made and a view of any class at that id is
    // accepted.
    target.dialogBg = finder.findRequiredView(source, R.id.dialogBg, "field 'dialogBg'");
    // Each progress text view is bound just before its clickable container; the three tvProgress
    // and layoutProgress pairs follow the same pattern.
    target.tvProgress1 = finder.findRequiredViewAsType(source, R.id.tvProgress1, "field 'tvProgress1'", AppCompatTextView.class);
    view = finder.findRequiredView(source, R.id.layoutProgress1, "field 'layoutProgress1' and method 'onClick'");
    target.layoutProgress1 = finder.castView(view, R.id.layoutProgress1, "field 'layoutProgress1'", LinearLayout.class);
    layoutProgress1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvProgress2 = finder.findRequiredViewAsType(source, R.id.tvProgress2, "field 'tvProgress2'", AppCompatTextView.class);
    view = finder.findRequiredView(source, R.id.layoutProgress2, "field 'layoutProgress2' and method 'onClick'");
    target.layoutProgress2 = finder.castView(view, R.id.layoutProgress2, "field 'layoutProgress2'", LinearLayout.class);
    layoutProgress2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvProgress3 = finder.findRequiredViewAsType(source, R.id.tvProgress3, "field 'tvProgress3'", AppCompatTextView.class);
    view = finder.findRequiredView(source, R.id.layoutProgress3, "field 'layoutProgress3' and method 'onClick'");
    target.layoutProgress3 = finder.castView(view, R.id.layoutProgress3, "field 'layoutProgress3'", LinearLayout.class);
    layoutProgress3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.relaouyProgress = finder.findRequiredViewAsType(source, R.id.relaouyProgress, "field 'relaouyProgress'", RelativeLayout.class);
    target.animationLoading = finder.findRequiredViewAsType(source, R.id.animationLoading, "field 'animationLoading'", LinearLayout.class);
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
  }

  /**
   * Releases the views so that they and their listeners no longer reference the activity; a second
   * call throws IllegalStateException because target is already null.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled first, so the listener removal below must go through this binder's own
    // view references rather than target's fields.
    target.topBarTitle = null;
    target.topBarBackButton = null;
    target.answerCard = null;
    target.draft = null;
    target.popMenu = null;
    target.viewpager = null;
    target.commit = null;
    target.dialogBg = null;
    target.tvProgress1 = null;
    target.layoutProgress1 = null;
    target.tvProgress2 = null;
    target.layoutProgress2 = null;
    target.tvProgress3 = null;
    target.layoutProgress3 = null;
    target.relaouyProgress = null;
    target.animationLoading = null;
    target.errorBack = null;
    target.feeckBack = null;

    // Removing each listener drops the anonymous class that holds target, which cuts the link from
    // the view back to the activity.
    topBarTitle.setOnClickListener(null);
    topBarTitle = null;
    topBarBackButton.setOnClickListener(null);
    topBarBackButton = null;
    draft.setOnClickListener(null);
    draft = null;
    popMenu.setOnClickListener(null);
    popMenu = null;
    commit.setOnClickListener(null);
    commit = null;
    layoutProgress1.setOnClickListener(null);
    layoutProgress1 = null;
    layoutProgress2.setOnClickListener(null);
    layoutProgress2 = null;
    layoutProgress3.setOnClickListener(null);
    layoutProgress3 = null;
    errorBack.setOnClickListener(null);
    errorBack = null;
    feeckBack.setOnClickListener(null);
    feeckBack = null;

    // Clearing target marks the binding as released for the null check at the top.
    this.target = null;
  }
}
