/*
 * Connects a WrongQuestionActivity to its layout. The constructor looks up each required view by
 * id in source and stores it into the activity's fields. Clicks on the back button, delete, draft
 * and popMenu views go to the activity's single onClick method through debouncing listeners. Those
 * four clickable views are also kept in private fields so that unbind can detach their listeners
 * later. unbind nulls the activity's view fields, removes the listeners and clears target, so it
 * works once per binding and throws on a second call.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class WrongQuestionActivityBinding<T extends WrongQuestionActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. It is null once unbind has run, and that is what the
   * second-call check tests.
   */
  protected T target;

  /**
   * Kept apart from target's own field, because unbind nulls target's fields before it removes
   * this view's listener.
   */
  private View viewTopBarBackButton;

  private View viewDelete;

  private View viewDraft;

  private View viewPopMenu;

  public WrongQuestionActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so one lookup serves both the
    // cast and the setOnClickListener call.
    View view;
    // Each findRequired call throws IllegalStateException naming the quoted field if the id is
    // absent from source or the view has the wrong type. A layout missing any of these ids
    // therefore fails here instead of later with a null.
    target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = finder.findRequiredView(source, R.id.top_bar_back_button, "field 'topBarBackButton' and method 'onClick'");
    target.topBarBackButton = finder.castView(view, R.id.top_bar_back_button, "field 'topBarBackButton'", AppCompatTextView.class);
    viewTopBarBackButton = view;
    // The debouncing listener drops a click that arrives while an earlier click from any such
    // listener is still pending in the same main-thread frame, so a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four buttons share one handler, and the activity tells them apart by v, the clicked
        // view.
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'", AppCompatTextView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.draft, "field 'draft' and method 'onClick'");
    target.draft = finder.castView(view, R.id.draft, "field 'draft'", AppCompatTextView.class);
    viewDraft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.popMenu, "field 'popMenu' and method 'onClick'");
    target.popMenu = finder.castView(view, R.id.popMenu, "field 'popMenu'", AppCompatTextView.class);
    viewPopMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.currentValue = finder.findRequiredViewAsType(source, R.id.currentValue, "field 'currentValue'", AppCompatTextView.class);
    target.animationLoading = finder.findRequiredViewAsType(source, R.id.animationLoading, "field 'animationLoading'", LinearLayout.class);
    // dialogBg is fetched without a type, so any View is accepted.
    target.dialogBg = finder.findRequiredView(source, R.id.dialogBg, "field 'dialogBg'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the activity's references to the views so they no longer keep the layout reachable
    // through the activity.
    target.viewpager = null;
    target.topBarBackButton = null;
    target.delete = null;
    target.draft = null;
    target.popMenu = null;
    target.currentValue = null;
    target.animationLoading = null;
    target.dialogBg = null;

    // Each anonymous listener holds target, so removing the listeners breaks that link from the
    // views back to the activity.
    viewTopBarBackButton.setOnClickListener(null);
    viewTopBarBackButton = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewDraft.setOnClickListener(null);
    viewDraft = null;
    viewPopMenu.setOnClickListener(null);
    viewPopMenu = null;

    this.target = null;
  }
}
