/*
 * Finds the views of an AddNewAddressActivity layout by id and stores seven of them in the
 * activity's fields. It also routes clicks on five views to the activity's OnClick. The
 * constructor looks each id up in source through the Finder, casts the view and assigns it to
 * target. For each clickable view it also keeps the view in a private field of this binder. unbind
 * reverses all of this once; after it, the target holds no view fields and none of the five views
 * keeps a listener.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.ClearEditText;

public class AddNewAddressActivityBinder<T extends AddNewAddressActivity> implements Unbinder {
  protected T target;

  private View etAddressView;

  private View btnCommitView;

  private View tvRightView;

  /**
   * top_bar_back_button and ivNext are bound only for clicks and have no field on target, so these
   * binder fields are the only reference unbind has to detach their listeners.
   */
  private View backButtonView;

  private View ivNextView;

  /**
   * Each findRequired call throws IllegalStateException, quoting its description string, when the
   * id is absent or the view has another type. A layout missing any of these ids therefore fails
   * here rather than later with a null field.
   */
  public AddNewAddressActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.etName = finder.findRequiredViewAsType(source, R.id.etName, "field 'etName'", ClearEditText.class);
    target.etPhone = finder.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", ClearEditText.class);
    // The view is fetched once and used both as the typed field and as the click source; castView
    // throws if it is not a ClearEditText.
    view = finder.findRequiredView(source, R.id.etAddress, "field 'etAddress' and method 'OnClick'");
    target.etAddress = finder.castView(view, R.id.etAddress, "field 'etAddress'", ClearEditText.class);
    etAddressView = view;
    // The debouncing listener ignores further clicks until a re-enable step posted to the view has
    // run, so a quick double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five views share one handler, and v is the only way it can tell which one was
        // pressed.
        target.OnClick(v);
      }
    });
    target.etDetails = finder.findRequiredViewAsType(source, R.id.etDetails, "field 'etDetails'", ClearEditText.class);
    view = finder.findRequiredView(source, R.id.btnCommit, "field 'btnCommit' and method 'OnClick'");
    target.btnCommit = finder.castView(view, R.id.btnCommit, "field 'btnCommit'", AppCompatButton.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.topBarTitle = finder.findRequiredViewAsType(source, R.id.top_bar_title, "field 'topBarTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'OnClick'");
    target.tvRight = finder.castView(view, R.id.tvRight, "field 'tvRight'", AppCompatTextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.top_bar_back_button, "method 'OnClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ivNext, "method 'OnClick'");
    ivNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading into a local lets the null check catch a second call, which throws instead of
    // nulling fields again.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etName = null;
    target.etPhone = null;
    target.etAddress = null;
    target.etDetails = null;
    target.btnCommit = null;
    target.topBarTitle = null;
    target.tvRight = null;

    // Each listener captures target, so a view that outlived the activity would otherwise keep the
    // activity reachable.
    etAddressView.setOnClickListener(null);
    etAddressView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;

    this.target = null;
  }
}
