/*
 * Binds a LoginActivity to its layout. Twenty-four views are stored into activity fields, and nine
 * of them forward clicks to the activity's single onClick(View). The layout holds two parallel
 * sets of phone, password, visibility-toggle, login, forget and register views; the second set has
 * ids ending in _a. Both sets are looked up together, so the layout must contain both. unbind()
 * nulls all activity fields, detaches the nine listeners through this class's private copies, then
 * clears target, and throws if called again.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.CircleImageView;
import com.dravobex.kaola_exam_android.customview.ClearEditText;
import com.dravobex.kaola_exam_android.customview.ClearPsdEditText;
import com.dravobex.kaola_exam_android.customview.InsetFrameLayout;

public class LoginBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * One private reference per clickable view. unbind() nulls the matching activity fields first
   * and then needs these to reach the views and remove their listeners.
   */
  private View ivIfvisibleView;

  private View btnLoginView;

  private View btnRegisterView;

  private View tvForgetView;

  private View topBarBackButtonView;

  private View ivIfvisibleAView;

  private View btnLoginAView;

  private View tvForgetAView;

  private View tvRegisterAView;

  /**
   * Every lookup throws if its id is missing from source or, when a class is given, if the view is
   * of another type, so binding fails at once on an incomplete layout. The quoted strings appear
   * only in those error messages.
   */
  public LoginBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.headImg = finder.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", CircleImageView.class);
    target.etPhone = finder.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", ClearEditText.class);
    target.etPsd = finder.findRequiredViewAsType(source, R.id.etPsd, "field 'etPsd'", ClearPsdEditText.class);
    View view;
    // For clickable views, findRequiredView and castView are used as a pair. The raw View is kept
    // for the listener and for unbind(), while the cast result goes into the activity field.
    view = finder.findRequiredView(source, R.id.ivIfvisible, "field 'ivIfvisible' and method 'onClick'");
    target.ivIfvisible = finder.castView(view, R.id.ivIfvisible, "field 'ivIfvisible'", AppCompatImageView.class);
    ivIfvisibleView = view;
    // Debounced so that quick repeat taps are suppressed; the tapped View is passed on so onClick
    // can tell the nine sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = finder.castView(view, R.id.btnLogin, "field 'btnLogin'", AppCompatTextView.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btnRegister, "field 'btnRegister' and method 'onClick'");
    target.btnRegister = finder.castView(view, R.id.btnRegister, "field 'btnRegister'", AppCompatTextView.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvForget, "field 'tvForget' and method 'onClick'");
    target.tvForget = finder.castView(view, R.id.tvForget, "field 'tvForget'", AppCompatTextView.class);
    tvForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.top_bar_back_button, "field 'topBarBackButton' and method 'onClick'");
    // top_bar_back_button is cast to AppCompatTextView here, so the view with that id in this
    // layout must be a TextView subtype, or castView throws.
    target.topBarBackButton = finder.castView(view, R.id.top_bar_back_button, "field 'topBarBackButton'", AppCompatTextView.class);
    topBarBackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.topBarTitle = finder.findRequiredViewAsType(source, R.id.top_bar_title, "field 'topBarTitle'", TextView.class);
    // These _a views are looked up with the same calls as the first set, but under their own ids
    // and fields. btnLoginA is an AppCompatButton, whereas btnLogin is an AppCompatTextView.
    target.etPhoneA = finder.findRequiredViewAsType(source, R.id.etPhone_a, "field 'etPhoneA'", ClearEditText.class);
    target.etPsdA = finder.findRequiredViewAsType(source, R.id.etPsd_a, "field 'etPsdA'", ClearPsdEditText.class);
    view = finder.findRequiredView(source, R.id.ivIfvisible_a, "field 'ivIfvisibleA' and method 'onClick'");
    target.ivIfvisibleA = finder.castView(view, R.id.ivIfvisible_a, "field 'ivIfvisibleA'", AppCompatImageView.class);
    ivIfvisibleAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btnLogin_a, "field 'btnLoginA' and method 'onClick'");
    target.btnLoginA = finder.castView(view, R.id.btnLogin_a, "field 'btnLoginA'", AppCompatButton.class);
    btnLoginAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Plain container lookups such as this one get no listener, so unbind() only clears their
    // activity fields.
    target.layoutLoginAlready = finder.findRequiredViewAsType(source, R.id.layout_login_already, "field 'layoutLoginAlready'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.tvForget_a, "field 'tvForgetA' and method 'onClick'");
    target.tvForgetA = finder.castView(view, R.id.tvForget_a, "field 'tvForgetA'", AppCompatTextView.class);
    tvForgetAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvRegister_a, "field 'tvRegisterA' and method 'onClick'");
    target.tvRegisterA = finder.castView(view, R.id.tvRegister_a, "field 'tvRegisterA'", AppCompatTextView.class);
    tvRegisterAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bottomLayoutA = finder.findRequiredViewAsType(source, R.id.bottom_layout_a, "field 'bottomLayoutA'", LinearLayout.class);
    target.layoutLoginNo = finder.findRequiredViewAsType(source, R.id.layout_login_no, "field 'layoutLoginNo'", LinearLayout.class);
    target.layoutPsd = finder.findRequiredViewAsType(source, R.id.layoutPsd, "field 'layoutPsd'", LinearLayout.class);
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.mainLl = finder.findRequiredViewAsType(source, R.id.main_ll, "field 'mainLl'", InsetFrameLayout.class);
    // view1 and view2 are looked up without a class, so any View type with these ids is accepted
    // and no cast check applies.
    target.view1 = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    target.layoutAlready = finder.findRequiredViewAsType(source, R.id.layoutAlready, "field 'layoutAlready'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // this.target is nulled only at the end of a successful unbind(), so reaching this line with
    // null means unbind() was already called.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every one of the twenty-four fields the constructor set, so the activity no longer
    // holds the views once unbound.
    target.headImg = null;
    target.etPhone = null;
    target.etPsd = null;
    target.ivIfvisible = null;
    target.btnLogin = null;
    target.btnRegister = null;
    target.tvForget = null;
    target.topBarBackButton = null;
    target.topBarTitle = null;
    target.etPhoneA = null;
    target.etPsdA = null;
    target.ivIfvisibleA = null;
    target.btnLoginA = null;
    target.layoutLoginAlready = null;
    target.tvForgetA = null;
    target.tvRegisterA = null;
    target.bottomLayoutA = null;
    target.layoutLoginNo = null;
    target.layoutPsd = null;
    target.scrollView = null;
    target.mainLl = null;
    target.view1 = null;
    target.view2 = null;
    target.layoutAlready = null;

    // Each anonymous listener captured target. Clearing the listeners breaks the reference from
    // each view back to the activity, and nulling the private field drops this class's own
    // reference.
    ivIfvisibleView.setOnClickListener(null);
    ivIfvisibleView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
    topBarBackButtonView.setOnClickListener(null);
    topBarBackButtonView = null;
    ivIfvisibleAView.setOnClickListener(null);
    ivIfvisibleAView = null;
    btnLoginAView.setOnClickListener(null);
    btnLoginAView = null;
    tvForgetAView.setOnClickListener(null);
    tvForgetAView = null;
    tvRegisterAView.setOnClickListener(null);
    tvRegisterAView = null;

    // Done last, after all listeners are gone; this is what makes a second unbind() throw.
    this.target = null;
  }
}
