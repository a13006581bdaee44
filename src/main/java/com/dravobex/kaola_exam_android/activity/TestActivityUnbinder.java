/*
 * Binds three Button fields of the test activity and attaches debouncing click listeners to five
 * views, all forwarding the clicked view to the activity's single OnClick handler. btn_day and
 * btn_night are looked up only for their clicks, so they live solely in this object's private
 * fields. unbind nulls the button fields, removes all five listeners and drops the target; it may
 * run once.
 */
package com.dravobex.kaola_exam_android.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;

public class TestActivityUnbinder<T extends TestActivity> implements Unbinder {
  protected T target;

  /**
   * The five private views let unbind detach listeners even from the two views the activity has no
   * field for.
   */
  private View smallButtonView;

  private View middleButtonView;

  private View bigButtonView;

  private View dayButtonView;

  private View nightButtonView;

  public TestActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.btn_small, "field 'btn_small' and method 'OnClick'");
    target.btn_small = finder.castView(view, R.id.btn_small, "field 'btn_small'", Button.class);
    smallButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // OnClick receives the clicked view, so it must tell the five apart from v; the listener
        // holds the constructor's target until it is removed.
        target.OnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_middle, "field 'btn_middle' and method 'OnClick'");
    target.btn_middle = finder.castView(view, R.id.btn_middle, "field 'btn_middle'", Button.class);
    middleButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_big, "field 'btn_big' and method 'OnClick'");
    target.btn_big = finder.castView(view, R.id.btn_big, "field 'btn_big'", Button.class);
    bigButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The description names only the method, because no field is assigned for this view.
    view = finder.findRequiredView(source, R.id.btn_day, "method 'OnClick'");
    dayButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_night, "method 'OnClick'");
    nightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btn_small = null;
    target.btn_middle = null;
    target.btn_big = null;

    // Listener removal still works after the button fields were nulled, since these calls use the
    // private copies, not the target's fields.
    smallButtonView.setOnClickListener(null);
    smallButtonView = null;
    middleButtonView.setOnClickListener(null);
    middleButtonView = null;
    bigButtonView.setOnClickListener(null);
    bigButtonView = null;
    dayButtonView.setOnClickListener(null);
    dayButtonView = null;
    nightButtonView.setOnClickListener(null);
    nightButtonView = null;

    this.target = null;
  }
}
