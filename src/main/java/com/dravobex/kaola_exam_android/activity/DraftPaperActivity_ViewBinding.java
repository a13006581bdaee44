/*
 * Binds four toolbar image buttons, a DemoPathView drawing surface and a LinearLayout from the
 * draft-paper layout into a DraftPaperActivity, and nulls them on unbind. No listeners are
 * attached here, so the buttons act only through code in the activity.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.DemoPathView;

public class DraftPaperActivity_ViewBinding<T extends DraftPaperActivity> implements Unbinder {
  protected T target;

  /**
   * Each id must exist and match its field's class, otherwise construction stops with an error for
   * that field.
   */
  public DraftPaperActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", AppCompatImageView.class);
    target.btnDelete = finder.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", AppCompatImageView.class);
    target.btnRevoke = finder.findRequiredViewAsType(source, R.id.btn_revoke, "field 'btnRevoke'", AppCompatImageView.class);
    target.btnRecover = finder.findRequiredViewAsType(source, R.id.btn_recover, "field 'btnRecover'", AppCompatImageView.class);
    // The drawing surface must be a DemoPathView in the layout; a plain View under draft_view
    // would fail the cast.
    target.draftView = finder.findRequiredViewAsType(source, R.id.draft_view, "field 'draftView'", DemoPathView.class);
    target.layout = finder.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnBack = null;
    target.btnDelete = null;
    target.btnRevoke = null;
    target.btnRecover = null;
    target.draftView = null;
    target.layout = null;

    this.target = null;
  }
}
