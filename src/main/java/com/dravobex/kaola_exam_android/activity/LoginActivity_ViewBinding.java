/*
 * Binds eighteen views of the login screen into the activity's fields and nulls them on unbind.
 * Two parallel sets of phone, password, visibility, login, forget and register views are bound,
 * and the ids ending in _a feed the fields ending in A. The groups layoutLoginAlready and
 * layoutLoginNo are bound alongside them, so because every lookup is required, one layout must
 * contain both sets. Construct once per view source and unbind once; a second unbind throws.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.CircleImageView;
import com.dravobex.kaola_exam_android.customview.ClearEditText;
import com.dravobex.kaola_exam_android.customview.ClearPsdEditText;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  public LoginActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // headImg must be a CircleImageView in the layout; any other class makes the lookup throw with
    // a message naming field 'headImg'.
    target.headImg = finder.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", CircleImageView.class);
    target.etPhone = finder.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", ClearEditText.class);
    target.etPsd = finder.findRequiredViewAsType(source, R.id.etPsd, "field 'etPsd'", ClearPsdEditText.class);
    target.ivIfvisible = finder.findRequiredViewAsType(source, R.id.ivIfvisible, "field 'ivIfvisible'", AppCompatImageView.class);
    target.btnLogin = finder.findRequiredViewAsType(source, R.id.btnLogin, "field 'btnLogin'", AppCompatButton.class);
    target.tvRegister = finder.findRequiredViewAsType(source, R.id.tvRegister, "field 'tvRegister'", AppCompatTextView.class);
    target.tvForget = finder.findRequiredViewAsType(source, R.id.tvForget, "field 'tvForget'", AppCompatTextView.class);
    target.topBarBackButton = finder.findRequiredViewAsType(source, R.id.top_bar_back_button, "field 'topBarBackButton'", AppCompatTextView.class);
    target.topBarTitle = finder.findRequiredViewAsType(source, R.id.top_bar_title, "field 'topBarTitle'", TextView.class);
    // From here the ids use snake case with an _a suffix while the fields use an A suffix; the
    // quoted name in any error follows the field, not the id.
    target.etPhoneA = finder.findRequiredViewAsType(source, R.id.etPhone_a, "field 'etPhoneA'", ClearEditText.class);
    target.etPsdA = finder.findRequiredViewAsType(source, R.id.etPsd_a, "field 'etPsdA'", ClearPsdEditText.class);
    target.ivIfvisibleA = finder.findRequiredViewAsType(source, R.id.ivIfvisible_a, "field 'ivIfvisibleA'", AppCompatImageView.class);
    target.btnLoginA = finder.findRequiredViewAsType(source, R.id.btnLogin_a, "field 'btnLoginA'", AppCompatButton.class);
    target.layoutLoginAlready = finder.findRequiredViewAsType(source, R.id.layout_login_already, "field 'layoutLoginAlready'", LinearLayout.class);
    target.tvForgetA = finder.findRequiredViewAsType(source, R.id.tvForget_a, "field 'tvForgetA'", AppCompatTextView.class);
    target.tvRegisterA = finder.findRequiredViewAsType(source, R.id.tvRegister_a, "field 'tvRegisterA'", AppCompatTextView.class);
    target.bottomLayoutA = finder.findRequiredViewAsType(source, R.id.bottom_layout_a, "field 'bottomLayoutA'", RelativeLayout.class);
    // This is the last lookup, so if an earlier id is missing, layoutLoginNo and every field after
    // that failure stay unset.
    target.layoutLoginNo = finder.findRequiredViewAsType(source, R.id.layout_login_no, "field 'layoutLoginNo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target shows the bindings were already cleared, so unbind fails rather than running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field is nulled in the order it was bound, so the activity keeps no view references
    // from this source.
    target.headImg = null;
    target.etPhone = null;
    target.etPsd = null;
    target.ivIfvisible = null;
    target.btnLogin = null;
    target.tvRegister = null;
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

    // Clearing the held target last is what makes the null check above catch a repeat call.
    this.target = null;
  }
}
