/*
 * Wires the scratch-paper screen: the drawing view and its container go into the activity's
 * fields, and four buttons get debounced listeners that all forward to the activity's onClick. The
 * buttons have no activity fields, so this object keeps them itself to remove their listeners in
 * unbind, which must follow construction and run only once.
 */
package com.dravobex.kaola_exam_android.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.DemoPathView;

public class DraftPaperActivityUnbinder<T extends DraftPaperActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the listener; nothing else reads these four.
   */
  private View btnRevokeView;

  private View btnDeleteView;

  private View btnRecoverView;

  private View btnBackView;

  public DraftPaperActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.draftView = finder.findRequiredViewAsType(source, R.id.draft_view, "field 'draftView'", DemoPathView.class);
    target.layout = finder.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    // Found as plain View since it is never cast or stored on the activity; a missing ID still
    // throws.
    view = finder.findRequiredView(source, R.id.btn_revoke, "method 'onClick'");
    btnRevokeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_delete, "method 'onClick'");
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_recover, "method 'onClick'");
    btnRecoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Runs before any clearing, so a repeated call changes nothing before it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.draftView = null;
    target.layout = null;

    // Detaching the listeners drops their captured reference to the activity, which nulling the
    // activity's fields alone would not do.
    btnRevokeView.setOnClickListener(null);
    btnRevokeView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    btnRecoverView.setOnClickListener(null);
    btnRecoverView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;

    this.target = null;
  }
}
