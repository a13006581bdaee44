/*
 * Runs the phone-and-password sign-in screen. onCreate reads the last stored phone from PrefsStore
 * and builds one of two forms: a blank form, or a remembered-account form with an avatar. Each
 * form's watchers space the number into 3-4-4 groups and enable its login button only when the
 * number is 13 characters and the password is more than five. A login tap sets loginBusy, checks
 * the network and the leading digit, hashes the password with MD5 and passes both to
 * LoginPresenter. Its loginSuccess and showError callbacks save the session or schedule screens
 * through navHandler. Version results reaching responeSuc may open an upgrade, reward or forced
 * download dialog, and downloadHandler installs the finished APK.
 */
package com.dravobex.kaola_exam_android.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.bean.AppVersionBean;
import com.dravobex.kaola_exam_android.bean.LoginResp;
import com.dravobex.kaola_exam_android.bean.UpdataBean;
import com.dravobex.kaola_exam_android.bean.UpdatePrizeListBean;
import com.dravobex.kaola_exam_android.customview.CircleImageView;
import com.dravobex.kaola_exam_android.customview.ClearEditText;
import com.dravobex.kaola_exam_android.customview.ClearPsdEditText;
import com.dravobex.kaola_exam_android.customview.InsetFrameLayout;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.presenter.LoginPresenter;
import com.dravobex.kaola_exam_android.presenter.RequestPresenter;
import com.dravobex.kaola_exam_android.download.ApkDownloadTask;
import com.dravobex.kaola_exam_android.utils.CommonUtils;
import com.dravobex.kaola_exam_android.utils.LogUtility;
import com.dravobex.kaola_exam_android.utils.MD5;
import com.dravobex.kaola_exam_android.utils.PhoneMsgUtils;
import com.dravobex.kaola_exam_android.view.DataView;
import com.dravobex.kaola_exam_android.view.LoginView;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * 登录页面
 */

public class LoginActivity extends BaseTopActivity implements LoginView, DataView<AppVersionBean> {

    //--------------------------未登录---------------------------
    @BindView(R.id.top_bar_back_button)
    AppCompatTextView topBarBackButton;
    @BindView(R.id.top_bar_title)
    TextView topBarTitle;
    @BindView(R.id.etPhone)
    ClearEditText etPhone;//手机号
    @BindView(R.id.etPsd)
    ClearPsdEditText etPsd;//密码
    @BindView(R.id.ivIfvisible)
    AppCompatImageView ivIfvisible;//是否可见
    @BindView(R.id.btnLogin)
    AppCompatTextView btnLogin;//登录1按钮
    @BindView(R.id.btnRegister)
    AppCompatTextView btnRegister;//注册按钮
    @BindView(R.id.tvForget)
    AppCompatTextView tvForget;//忘记密码
    @BindView(R.id.layout_login_already)
    LinearLayout layoutLoginAlready;//已登录布局
    @BindView(R.id.layout_login_no)
    LinearLayout layoutLoginNo;//未登录布局
    @BindView(R.id.layoutPsd)
    LinearLayout layoutPsd;//密码布局
    @BindView(R.id.scrollView)
    ScrollView scrollView;//scrollView
    @BindView(R.id.main_ll)
    InsetFrameLayout mainLl;

    //---------------------已登录布局-----------------------
    @BindView(R.id.headImg)
    CircleImageView headImg;//头像a
    @BindView(R.id.etPhone_a)
    ClearEditText etPhoneA;//手机号a
    @BindView(R.id.etPsd_a)
    ClearPsdEditText etPsdA;//登录密码
    @BindView(R.id.ivIfvisible_a)
    AppCompatImageView ivIfvisibleA;//是否可见a
    @BindView(R.id.btnLogin_a)
    AppCompatButton btnLoginA;//登录2按钮
    @BindView(R.id.tvForget_a)
    AppCompatTextView tvForgetA;   //忘记密码a
    @BindView(R.id.tvRegister_a)
    AppCompatTextView tvRegisterA;//注册用户a
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.bottom_layout_a)
    LinearLayout bottomLayoutA;//底部布局a
    @BindView(R.id.layoutAlready)
    LinearLayout layoutAlready;//登录按钮外层布局


    /**
     * Built with this activity as its LoginView, so login results come back through loginSuccess
     * and showError.
     */
    private LoginPresenter loginPresenter = new LoginPresenter(this);
    /**
     * Bound to this activity as the DataView for AppVersionBean, so version results it delivers
     * arrive in responeSuc.
     */
    private RequestPresenter<AppVersionBean> versionPresenter = new RequestPresenter<>(this);
    /**
     * Both eye buttons share this one flag, so toggling one form changes the state the other
     * form's button reads next.
     */
    private boolean psdVisible = false;
    private PrefsStore prefs = PrefsStore.getInstance();
    private LoginResp loginResp;
    /**
     * Kept in a field rather than a local because the reply arrives later in loginSuccess, which
     * persists the value.
     */
    private String encryptedPsd;
    /**
     * Blocks a second login while a request is pending. It is set on a login tap and cleared on
     * each early return in performLogin, in loginSuccess, in showError's plain-message branch and
     * after any navHandler message.
     */
    private boolean loginBusy;
    /**
     * True only when the launching intent carried isSetting; then the close button and the back
     * key return RESULT_OK before finishing.
     */
    private boolean fromSettings;    //是否是从设置页面来的
    private Dialog downloadDialog;   //下载对话框
    /**
     * Set just before showUpdateDialog and cleared by that dialog's dismiss listener, so repeated
     * optional-update responses open at most one update dialog at a time.
     */
    private boolean updateDialogShown;//升级对话框是否已经创建并待显示

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Defaults to false when the extra is absent, so a normal launch finishes without setting
        // a result.
        fromSettings = getIntent().getBooleanExtra("isSetting", false);

        topBarTitle.getPaint().setFakeBoldText(true);
        topBarTitle.setText(getString(R.string.login_page));
        topBarBackButton.setVisibility(View.VISIBLE);
        // The stored phone decides the form. Empty means no remembered account, so the blank form
        // and a back arrow are used; otherwise the remembered-account form and a close icon are
        // shown.
        String lastLoginuser = prefs.getString("phone", "");

        // Registered for both forms, because either one can be covered by the soft keyboard.
        addLayoutListener();//监听布局变化

        if (TextUtils.isEmpty(lastLoginuser)) {
            Drawable drawableLeft = ContextCompat.getDrawable(this, R.drawable.icon_back_2_selector);
            // setCompoundDrawables draws nothing unless bounds are set, so the drawable's minimum
            // size is applied first; the same is done in the else branch.
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            topBarBackButton.setCompoundDrawables(drawableLeft, null, null, null);
            setupPhoneLayout();
        } else {
            Drawable drawableLeft = ContextCompat.getDrawable(this, R.drawable.icon_close_1_selector);
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            topBarBackButton.setCompoundDrawables(drawableLeft, null, null, null);
            showLoggedInLayout(lastLoginuser);
        }
    }

    /**
     * 添加布局监听
     */
    public void addLayoutListener() {
        // While the keyboard shows, the scroll view gets a bottom margin equal to the keyboard
        // height so its content stays above the keyboard, and it is then scrolled down toward the
        // login button. Hiding the keyboard resets the margin to zero.
        mainLl.setKeyboardListener(new InsetFrameLayout.OnKeyboardListener() {
            @Override
            public void onKeyboardChanged(boolean isShow, int keyboardHeight) {
                FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) scrollView.getLayoutParams();
                if (isShow) {//出现键盘
                    param.setMargins(0, 0, 0, keyboardHeight);
                    // Changing the margin on the existing params object does not re-measure the
                    // view, so a layout pass is requested explicitly.
                    scrollView.requestLayout();
                    scrollToBottom();
                } else {
                    param.setMargins(0, 0, 0, 0);
                    scrollView.requestLayout();
                }
            }
        });
    }

    /**
     * 滚动至最低端
     */
    private void scrollToBottom() {
        // Posted so that the scroll runs after the layout pass started by the margin change.
        // getBottom is larger than the scroll range, and ScrollView clamps it to the farthest
        // position.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.smoothScrollTo(0, scrollView.getBottom());
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 111 is handled here; any other code falls through to the base class.
        if (requestCode == 111) {
            // Each permission in the batch is handled on its own, paired with its result by index.
            for (int i = 0; i < grantResults.length; i++) {
                // Read before the grant check because the denied branch needs it. It is true when
                // the user refused but may still be asked again.
                boolean ifshowre = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                // 0 is PackageManager.PERMISSION_GRANTED.
                if (grantResults[i] == 0) {//通过权限
                    if (permissions[i].equals(Manifest.permission.READ_PHONE_STATE)) {
                        // With phone-state access granted, the device UUID is saved through
                        // setUuid and also added to the handset info map with the app version. The
                        // map is stored under the key phone_msg.
                        String deviceId = PhoneMsgUtils.getUUID(this);
                        HashMap<String, Object> param = PhoneMsgUtils.getHandSetInfo();
                        param.put("UUID", deviceId);
                        prefs.setUuid(deviceId);
                        param.put("appVersion", PhoneMsgUtils.getAppVersion(this));
                        prefs.saveHashMap(param, "phone_msg");
                    }
                } else {//没有通过权限
                    if (ifshowre) {
                        // The refused permission is asked for again on its own, with the same
                        // code, so its answer comes back through this method.
                        ActivityCompat.requestPermissions(this, new String[]{permissions[i]}, 111);
                    } else {
                        if (permissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                                permissions[i].equals(Manifest.permission.CAMERA)) {
                            // A refusal that may not be asked again records isHasWritePermission
                            // as false, but only for storage or camera.
                            prefs.putBoolean("isHasWritePermission", false);
                        }
                    }
                }
            }
            // Returning here keeps code 111 from also reaching the base class.
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so the statistics service can time each visit under
        // the page's title.
        StatService.onPageStart(this, getString(R.string.login_page));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getString(R.string.login_page));
    }

    /**
     * 显示已登录的布局
     *
     * @param lastLoginUser
     */
    private void showLoggedInLayout(String lastLoginUser) {
        // setFlags replaces every paint flag, so anti-aliasing is set again next to the underline.
        tvForgetA.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvRegisterA.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        layoutLoginAlready.setVisibility(View.VISIBLE);
        layoutAlready.setVisibility(View.VISIBLE);
        bottomLayoutA.setVisibility(View.VISIBLE);
        layoutLoginNo.setVisibility(View.GONE);

        // Spaces the stored phone into groups. For 13912345678 the first insert gives "139
        // 12345678", and the second, at index 8, gives "139 1234 5678". Each check compares the
        // whole remaining tail with one space, so both inserts happen for an ordinary stored
        // number.
        String content2 = "";
        if (!TextUtils.isEmpty(lastLoginUser)) {
            content2 = lastLoginUser;
            if (!content2.substring(3).equals(new String(" "))) {
                content2 = content2.substring(0, 3) + " " + content2.substring(3);
            }
            if (!content2.substring(8).equals(new String(" "))) {
                content2 = content2.substring(0, 8) + " " + content2.substring(8);
            }
        }

        // Glide shows the default avatar as a placeholder while the stored headPortrait loads, and
        // caches it on disk. An empty value shows the default avatar directly.
        if (!TextUtils.isEmpty(prefs.getString("headPortrait", ""))) {
            Glide.with(LoginActivity.this).load(prefs.getString("headPortrait", ""))
                    .apply(RequestOptions.placeholderOf(R.mipmap.icon_userhead_1)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)).into(headImg);
        } else {
            headImg.setImageResource(R.mipmap.icon_userhead_1);
        }

        etPhoneA.setText(content2);
        // Puts the cursor after the pre-filled number, so typing continues at its end.
        etPhoneA.setSelection(content2.length());

        // 13 is 11 digits plus two spaces, and more than 5 means at least six password characters
        // after trimming. This sets the button's starting state, before any watcher fires.
        if (etPhoneA.getText().toString().trim().length() == 13 && etPsdA.getText().toString().trim().length() > 5) {
            btnLoginA.setEnabled(true);
        } else {
            btnLoginA.setEnabled(false);
        }

        // Captured so the watcher can show the stored avatar only while the field still equals the
        // remembered, spaced number.
        final String finalContent = content2;
        // All three callbacks are overridden without calling super, so only the formatting written
        // here runs, not the platform's own phone formatting.
        etPhoneA.addTextChangedListener(new PhoneNumberFormattingTextWatcher() {
            private boolean deleting = false;
            private boolean formatting = false;
            private int offsetFromEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Stores the cursor's distance from the end before the edit. Reformatting adds
                // spaces in front of it, so the cursor is later placed at that same distance from
                // the new end.
                offsetFromEnd = s.length() - etPhoneA.getSelectionStart();
                // Fewer characters after the change than before means a deletion. Deleting skips
                // reformatting, so the user can erase past a space.
                if (count > after) {
                    deleting = true;
                } else {
                    deleting = false;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit that makes the text differ from the remembered number swaps the avatar
                // back to the default; retyping the exact number restores it.
                if (!TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(finalContent) && !TextUtils.isEmpty(prefs.getString("headPortrait", "")) && finalContent.equals(s.toString())) {
                    Glide.with(LoginActivity.this).load(prefs.getString("headPortrait", ""))
                            .apply(RequestOptions.placeholderOf(R.mipmap.icon_userhead_1)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)).into(headImg);
                } else {
                    headImg.setImageResource(R.mipmap.icon_userhead_1);
                }
                // The length includes the inserted spaces, so a bare 11-digit number only reaches
                // 13 once it has been formatted.
                if (s.length() == 13 && etPsdA.getText().toString().trim().length() > 5) {
                    btnLoginA.setEnabled(true);
                } else {
                    btnLoginA.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String contet = s.toString().replaceAll("", "");
                // setText below runs this watcher again from inside afterTextChanged. The flag is
                // raised before setText, so the nested call only lowers it instead of formatting a
                // second time.
                if (!formatting) {
                    // At seven or more characters the text becomes its first three, a space, the
                    // next four, a space and the rest. From three characters it becomes the first
                    // three, a space and the rest.
                    if (contet.length() >= 7 && !deleting) {
                        formatting = true;
                        String temp = contet.substring(0, 3) + " " + contet.substring(3, 7) + " " + contet.substring(7);
                        etPhoneA.setText(temp);
                        // setText moves the cursor, so it is placed again using the offset stored
                        // in beforeTextChanged.
                        etPhoneA.setSelection(etPhoneA.getText().length() - offsetFromEnd);
                    } else if (contet.length() >= 3 && !deleting) {
                        formatting = true;
                        String temp = contet.substring(0, 3) + " " + contet.substring(3);
                        etPhoneA.setText(temp);
                        etPhoneA.setSelection(etPhoneA.getText().length() - offsetFromEnd);
                    }
                } else {
                    formatting = false;
                }
            }
        });

        // Mirrors the phone check from the password side, so the button follows whichever field
        // changed last.
        etPsdA.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses the raw length, so spaces count toward the six characters here, although
                // the initial check trims them.
                if (s.length() > 5 && etPhoneA.getText().toString().trim().length() == 13) {
                    btnLoginA.setEnabled(true);
                } else {
                    btnLoginA.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // This listener takes the field's single focus-listener slot, so the field's own
        // onFocusChange is called first to keep whatever focus handling it defines.
        etPhoneA.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                etPhoneA.onFocusChange(v, hasFocus);
                if (hasFocus) {
                    // The divider under the focused field turns white and the other divider is
                    // recoloured; losing focus changes nothing.
                    view1.setBackgroundColor(Color.WHITE);
                    view2.setBackgroundColor(Color.parseColor(""));
                }
            }
        });
        etPsdA.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                etPsdA.onFocusChange(v, hasFocus);
                if (hasFocus) {
                    view2.setBackgroundColor(Color.WHITE);
                    view1.setBackgroundColor(Color.parseColor(""));
                }
            }
        });


    }

    /**
     * 设置登录界面的样式
     */
    private void setupPhoneLayout() {
        // The underline replaces all paint flags, so anti-aliasing is set again in the same call.
        tvForget.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // The remembered-account views are hidden and only the blank form is shown.
        layoutLoginAlready.setVisibility(View.GONE);
        layoutAlready.setVisibility(View.GONE);
        bottomLayoutA.setVisibility(View.GONE);
        layoutLoginNo.setVisibility(View.VISIBLE);

        // Works the same way as the remembered-form watcher, and also swaps the field's background
        // depending on whether it is empty.
        etPhone.addTextChangedListener(new PhoneNumberFormattingTextWatcher() {
            private boolean deleting = false;
            private boolean formatting = false;
            private int offsetFromEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The cursor's distance from the end is kept so the cursor can be put back there
                // after reformatting.
                offsetFromEnd = s.length() - etPhone.getSelectionStart();
                if (count > after) {
                    deleting = true;
                } else {
                    deleting = false;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button is enabled only at 13 characters, which is 11 digits plus two spaces,
                // and a password of more than five trimmed characters.
                if (s.length() == 13 && etPsd.getText().toString().trim().length() > 5) {
                    btnLogin.setEnabled(true);
                } else {
                    btnLogin.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString().replaceAll("", "");
                // An empty field gets the plain input background; any text switches it to the
                // bordered one.
                if (s.length() <= 0) {
                    etPhone.setBackgroundResource(R.drawable.login_ettext_bg);
                } else {
                    etPhone.setBackgroundResource(R.drawable.white_10per_border_white_bg);
                }


                // The formatting flag stops the setText below from starting a second pass when
                // this watcher is called again.
                if (!formatting) {

                    if (content.length() >= 7 && !deleting) {
                        formatting = true;
                        String temp = content.substring(0, 3) + " " + content.substring(3, 7)
                                + " " + content.substring(7);
                        etPhone.setText(temp);
                        // After setText the cursor goes back to its old distance from the end.
                        etPhone.setSelection(etPhone.getText().length() - offsetFromEnd);
                    } else if (content.length() >= 3 && !deleting) {
                        formatting = true;
                        String temp = content.substring(0, 3) + " " + content.substring(3);
                        etPhone.setText(temp);
                        etPhone.setSelection(etPhone.getText().length() - offsetFromEnd);
                    }
                } else {
                    formatting = false;
                }
            }
        });

        etPsd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rechecks from the password side, so typing either field can enable or disable
                // the button.
                if (s.length() > 5 && etPhone.getText().toString().trim().length() == 13) {
                    btnLogin.setEnabled(true);
                } else {
                    btnLogin.setEnabled(false);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Swaps the background of the password row, not the field, between the empty and
                // filled styles.
                if (s.length() <= 0) {
                    layoutPsd.setBackgroundResource(R.drawable.login_ettext_bg);
                } else {
                    layoutPsd.setBackgroundResource(R.drawable.white_10per_border_white_bg);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key acts like the close button: it returns RESULT_OK when launched from
        // settings, then finishes. The event still reaches the base class afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fromSettings) {
                setResult(RESULT_OK);
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * One handler for every clickable view in both forms; the view id picks the branch.
     */
    @OnClick({R.id.btnLogin, R.id.btnRegister, R.id.ivIfvisible, R.id.ivIfvisible_a, R.id.top_bar_back_button, R.id.tvForget, R.id.btnLogin_a, R.id.tvForget_a, R.id.tvRegister_a})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_bar_back_button:
                if (fromSettings) {
                    setResult(RESULT_OK);
                }
                finish();
                break;
            case R.id.btnLogin://登录1
                // Taps are ignored while a login request is pending.
                if (loginBusy) {
                    return;
                }
                StatService.onEvent(this, "login_android", "");
                loginBusy = true;
                // 0 reads the blank form's fields; the remembered form uses 1 in the next branch.
                performLogin(0);
                break;
            case R.id.btnLogin_a://登录2
                if (loginBusy) {
                    return;
                }
                StatService.onEvent(this, "login_android", "");
                loginBusy = true;
                performLogin(1);
                break;
            case R.id.btnRegister://注册账户
                StatService.onEvent(this, "login_register", "");
                // Register and forgot-password share request code 1001, so onActivityResult
                // handles their results the same way.
                startActivityForResult(new Intent(this, RegisterActivity.class), 1001);
                break;
            case R.id.ivIfvisible://是否可见1
                // PasswordTransformationMethod masks the text, and HideReturnsTransformationMethod
                // shows it plainly while still hiding line breaks.
                if (psdVisible) {
                    StatService.onEvent(this, "login_psd_invisible", "");
                    etPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivIfvisible.setImageResource(R.mipmap.icon_head);
                    psdVisible = false;
                } else {
                    StatService.onEvent(this, "login_psd_visible", "");
                    ivIfvisible.setImageResource(R.mipmap.icon_look);
                    etPsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    psdVisible = true;
                }
                // Changing the transformation method resets the cursor, so it is moved back to the
                // end.
                etPsd.setSelection(etPsd.getText().length());
                break;
            case R.id.ivIfvisible_a://是否可见2
                if (psdVisible) {
                    StatService.onEvent(this, "login_psd_invisible", "");
                    etPsdA.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivIfvisibleA.setImageResource(R.mipmap.icon_head);
                    psdVisible = false;
                } else {
                    StatService.onEvent(this, "login_psd_visible", "");
                    ivIfvisibleA.setImageResource(R.mipmap.icon_look);
                    etPsdA.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    psdVisible = true;
                }
                etPsdA.setSelection(etPsdA.getText().length());
                break;
            case R.id.tvForget://忘记密码1
                StatService.onEvent(this, "login_froget", "");
                // The field text is passed with its spaces still in it.
                startActivityForResult(new Intent(this, ForgetPsdActivity.class)
                        .putExtra("phone", etPhone.getText().toString()), 1001);
                break;
            case R.id.tvForget_a://忘记密码2
                StatService.onEvent(this, "login_froget", "");
                startActivityForResult(new Intent(this, ForgetPsdActivity.class)
                        .putExtra("phone", etPhoneA.getText().toString()), 1001);
                break;
            case R.id.tvRegister_a://注册账户a
                StatService.onEvent(this, "login_register", "");
                startActivityForResult(new Intent(this, RegisterActivity.class), 1001);
                break;
        }
    }

    /**
     * 网络状况改变之后
     *
     * @param isConnected
     */
    @Override
    public void onNetChange(boolean isConnected) {
        // showNoNetLayout comes from the base class and receives the new connection state
        // directly.
        super.onNetChange(isConnected);
        showNoNetLayout(isConnected);
    }

    /**
     * 执行登录操作
     *
     * @param flag 0：登录1；1：登录2
     */
    private void performLogin(int flag) {
        // While offline, loginBusy is cleared so the user can try again, and the no-network layout
        // is shown with a fresh reading of the connection.
        boolean networkAvailable = NetUtil.isNetConnected(this);
        if (!networkAvailable) {
            loginBusy = false;
            showNoNetLayout(NetUtil.isNetConnected(this));
            return;
        }

        final HashMap<String, Object> paramas = new HashMap<>();

        if (flag == 0) {
            // Spaces are stripped, so "139 1234 5678" is sent as 13912345678.
            String phone = etPhone.getText().toString().trim().replace(" ", "");
            // Rejects any number whose first character is not 1, including an empty string, and
            // clears loginBusy before returning.
            if (phone.indexOf("1") != 0) {
                ToastManager.show(this, "请输入正确的手机号", Toast.LENGTH_LONG, 3).fadeIn();//提示框
                loginBusy = false;
                return;
            }
            try {
                // Only the MD5 hash of the trimmed password is sent, and it is also kept in
                // encryptedPsd for loginSuccess.
                encryptedPsd = MD5.getMd5(etPsd.getText().toString().trim());
            } catch (Exception e) {
                e.printStackTrace();
            }
            paramas.put("loginAccount", phone);
            paramas.put("loginPsd", encryptedPsd);
        } else {
            String phone = etPhoneA.getText().toString().trim().replace(" ", "");
            if (phone.indexOf("1") != 0) {
                ToastManager.show(this, "手机号码不对，请检查", Toast.LENGTH_LONG, 3).fadeIn();//提示框
                loginBusy = false;
                return;
            }
            try {
                encryptedPsd = MD5.getMd5(etPsdA.getText().toString().trim());
            } catch (Exception e) {
                e.printStackTrace();
            }
            paramas.put("loginAccount", phone);
            paramas.put("loginPsd", encryptedPsd);
        }
        // The current time is passed as the first argument. The result returns asynchronously
        // through loginSuccess or showError.
        loginPresenter.loginWithPassword(System.currentTimeMillis(), paramas);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the register and forgot-password screens that return RESULT_OK are
        // handled.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            // With isNeedLogin, this screen stays open and refills the remembered-form phone and
            // avatar from preferences, spaced the same way as in showLoggedInLayout. Any other OK
            // result closes this screen with RESULT_OK.
            if (data != null && data.hasExtra("isNeedLogin")) {
                String phone = prefs.getString("phone", "");
                String content2 = "";
                if (!TextUtils.isEmpty(phone)) {
                    content2 = phone;
                    if (!content2.substring(3).equals(new String(" "))) {
                        content2 = content2.substring(0, 3) + " " + content2.substring(3);
                    }
                    if (!content2.substring(8).equals(new String(" "))) {
                        content2 = content2.substring(0, 8) + " " + content2.substring(8);
                    }
                }
                // Only the remembered-account fields are refilled, whichever form is currently
                // visible.
                etPhoneA.setText(content2);
                etPhoneA.setSelection(content2.length());

                if (!TextUtils.isEmpty(prefs.getString("headPortrait", ""))) {
                    Glide.with(LoginActivity.this).load(prefs.getString("headPortrait", ""))
                            .apply(RequestOptions.placeholderOf(R.mipmap.icon_userhead_1)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)).into(headImg);
                } else {
                    headImg.setImageResource(R.mipmap.icon_userhead_1);
                }
            } else {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void loginSuccess(LoginResp loginResp) {
        // Stored so navHandler's case 2 can check the district and exam type after the delay.
        this.loginResp = loginResp;
        // For district id 450000 the stored examTitle is overwritten.
        if (loginResp.getDistrictId() == 450000) {
            prefs.putString("examTitle", "");
        }

        loginBusy = false;
        // Hides the keyboard, using the remembered-form layout as the view whose window gets the
        // request.
        CommonUtils.hideSoftInput(this, layoutLoginAlready);
        StatService.onEvent(this, "loginSucess", "登录页-登录成功");

        prefs.putInt("userLoginState", loginResp.getUserLoginState());
        prefs.putString("token", loginResp.getToken());
        // The visible form decides which field's number, with spaces removed, is saved as phone.
        // That saved number then selects the remembered-account form on the next launch.
        if (layoutLoginAlready.getVisibility() == View.VISIBLE) {
            prefs.putString("phone", etPhoneA.getText().toString().trim().replace(" ", ""));
        } else {
            prefs.putString("phone", etPhone.getText().toString().trim().replace(" ", ""));
        }

        prefs.putString("NewUserRegGiftGetNotice", loginResp.getNewUserRegGiftGetNotice());
        prefs.putString("", encryptedPsd);

        ToastManager.show(this, "", Toast.LENGTH_LONG, 3).fadeIn();//提示框
        // A one-second delay lets the toast show before case 2 of navHandler sets RESULT_OK and
        // finishes.
        navHandler.sendEmptyMessageDelayed(2, 1000);
    }

    /**
     * 版本检查成功的回调
     *
     * @param appVersionBean
     */
    @Override
    public void responeSuc(AppVersionBean appVersionBean) {
        // Status 0 does nothing, 10 shows only the reward dialog, and any other status goes on to
        // compare the versions.
        if (appVersionBean.getVersonUpdateStatus() == 0) {
            return;
        }
        if (appVersionBean.getVersonUpdateStatus() == 10) {
            showRewardDialog(appVersionBean.getUpdatePrizeList());
            return;
        }
        final UpdataBean updataBean = appVersionBean.getLatestVersionInfo();
        LogUtility.d("--------------------->responeSuc");
        // Continues only when the server reports a version number and MainActivity.compareVersions
        // returns a positive value for it against the installed version.
        if (updataBean != null && updataBean.getVersonNO() != null && MainActivity.compareVersions(updataBean.getVersonNO(), PhoneMsgUtils.getAppVersion(this)) > 0) {
            // A forced update skips the prompt and starts the download dialog at once. An optional
            // update shows the prompt only if none is already open.
            if (updataBean.getForceUpdate() == 1) {    //强制更新
                showDownloadDialog(updataBean.getDownloadUrl());
            } else {    //非强制更新
                if (!updateDialogShown) {
                    updateDialogShown = true;
                    showUpdateDialog(appVersionBean);
                }
            }
        }
    }

    /**
     * The arguments may be given in either order. Because nextFloat is in [0, 1), the result lies
     * in [smallest, largest); for 60 and 100 a draw of 0.5 gives 80.
     */
    private float randomBetween(final float smallest, final float largest) {
        final float smallest_ = Math.min(smallest, largest);
        final float largest_ = Math.max(smallest, largest);
        return new Random().nextFloat() * (largest_ - smallest_) + smallest_;
    }

    /**
     * Fills the optional-update prompt with the update description, version number, first reward
     * and a random upgrade percentage. Its update button starts the download and closes the
     * prompt.
     */
    private void showUpdateDialog(final AppVersionBean versionBean) {
        View v = CommonUtils.getLayoutInflater(this).inflate(R.layout.activity_app_update_dialog, null);
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.MyAlertDialog)
                .setView(v)
                .create();

        AppCompatTextView versionNO = (AppCompatTextView) v.findViewById(R.id.xuefenText);
        AppCompatTextView xuefenshuju = (AppCompatTextView) v.findViewById(R.id.app_gradle);
        AppCompatTextView describe = (AppCompatTextView) v.findViewById(R.id.describe);
        AppCompatTextView percentText = (AppCompatTextView) v.findViewById(R.id.percent);

        v.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        v.findViewById(R.id.update_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDownloadDialog(versionBean.getLatestVersionInfo().getDownloadUrl());
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            // Runs on every way the prompt closes (the close
                                            // button, the update button, an outside tap or back),
                                            // so a later version response can show it again.
                                            updateDialogShown = false;
                                        }
                                    }
        );

        //设置详细信息
        describe.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(versionBean.getLatestVersionInfo().getUpdateDescribe(), Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(versionBean.getLatestVersionInfo().getUpdateDescribe()));
        // Concatenating with an empty string turns the version value into text.
        xuefenshuju.setText(versionBean.getLatestVersionInfo().getVersonNO() + "");
        describe.getPaint().setFakeBoldText(true);

        // Only the first prize with a positive amount is shown: type 1 gets one icon and any other
        // type gets the second. If no prize is positive, the text keeps its layout default.
        for (int i = 0; i < versionBean.getUpdatePrizeList().size(); ++i) {
            UpdatePrizeListBean bean = versionBean.getUpdatePrizeList().get(i);
            if (bean.getPrizeAmount() > 0) {
                versionNO.setText(bean.getPrizeAmount() + "");
                if (bean.getPrizeType() == 1) {
                    Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_exp_2);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    versionNO.setCompoundDrawables(drawable, null, null, null);
                } else {
                    Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_gold2);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    versionNO.setCompoundDrawables(drawable, null, null, null);
                }
                break;
            }
        }
        // The cast truncates, so the shown percentage is between 60 and 99.
        int percen = (int) randomBetween(60, 100);

        percentText.setText(percen + "%" + "的用户已升级");
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // The width is applied after show(): the screen width minus 80dp.
        dialog.show();

        WindowManager.LayoutParams lp;
        lp = dialog.getWindow().getAttributes();
        // 设置宽度
        lp.width = (int) (CommonUtils.getScreenWidth(this) - CommonUtils.dipToPx(getResources(), 80));
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * 下载并安装新版本应用
     */
    @SuppressWarnings("deprecation")
    private void showDownloadDialog(String url) {

        // Shown for both forced updates and accepted optional ones. The field keeps the dialog so
        // downloadHandler can dismiss it.
        downloadDialog = new Dialog(this, R.style.TANCStyle);
        downloadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View contentView = CommonUtils.getLayoutInflater(this).inflate(R.layout.download_dialog, null);
        TextView percentText = (TextView) contentView.findViewById(R.id.percents);
        ProgressBar downloadBar = (ProgressBar) contentView.findViewById(R.id.download_bar);

        // Back may close the dialog but an outside tap may not. The cancel listener is empty, so
        // cancelling only closes the dialog and nothing here stops the task.
        downloadDialog.setCancelable(true);
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
        // The content is 85% of the display width and as tall as it needs to be.
        downloadDialog.setContentView(contentView, new ViewGroup.LayoutParams((int) (getWindowManager().getDefaultDisplay().getWidth() * 0.85F), ViewGroup.LayoutParams.WRAP_CONTENT));
        downloadDialog.show();

        // The task receives the percent text and progress bar through execute, and reports the
        // outcome to downloadHandler as message 4 with the file path or message 5 on failure.
        ApkDownloadTask task = new ApkDownloadTask(this, downloadHandler);
        task.execute(url, percentText, downloadBar);
    }

    /**
     * 授予指定文件权限
     *
     * @param permission
     * @param path
     */
    private void chmodFile(String permission, String path) {
        // The external chmod process is started but never waited for, and an IOException is only
        // printed.
        try {
            String[] command = {"chmod", permission, path};
            Runtime runtime = Runtime.getRuntime();
            runtime.exec(command);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private Handler downloadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Message 4 means the APK finished downloading and carries its path in obj; message 5
            // means the download failed.
            switch (msg.what) {

                //下载完成，安装
                case 4:
                    // Dismissed only while the activity is alive and the dialog is still showing,
                    // which avoids touching a dialog whose window is gone.
                    if (!isFinishing() && downloadDialog != null && downloadDialog.isShowing()) {
                        downloadDialog.dismiss();
                    }
                    String path = (String) msg.obj;
                    LogUtility.d(path + "");
                    // Mode 644 gives every user read access to the file, so the package installer
                    // can open it.
                    chmodFile("644", path);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // From Android N, file URIs may not be passed to other apps, so a FileProvider
                    // content URI with a read grant is used; its authority must match the provider
                    // declared by the app. Older versions use a plain file URI in a new task.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                        File file = new File(path);
                        Uri apkUri = FileProvider.getUriForFile(LoginActivity.this, "com.dravobex.kaola_exam_android.fileprovider", file);
                        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                    } else {
                        intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    startActivity(intent);

                    break;

                //下载失败
                case 5:
                    // Without a download dialog the message is dropped before the base handler
                    // runs.
                    if (null == downloadDialog) {
                        return;
                    }
                    if (!isFinishing() && downloadDialog != null && downloadDialog.isShowing()) {
                        downloadDialog.dismiss();
                    }
                    Toast.makeText(LoginActivity.this, "", Toast.LENGTH_LONG).show();
                    break;

                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * 升级提示俩多送学分的弹窗
     */
    private void showRewardDialog(List<UpdatePrizeListBean> prizeListBeanList) {
        // Shown for version status 10 and uses the same first-positive-prize rule as the update
        // prompt. It has no close handling of its own beyond the dialog defaults.
        final Dialog rewardDialog = new Dialog(this, R.style.TANCStyle);
        rewardDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = CommonUtils.getLayoutInflater(this).inflate(R.layout.app_update_reward_dialog, null);
        AppCompatTextView versionNO = (AppCompatTextView) contentView.findViewById(R.id.xuefenText);

        for (int i = 0; i < prizeListBeanList.size(); ++i) {
            UpdatePrizeListBean bean = prizeListBeanList.get(i);
            if (bean.getPrizeAmount() > 0) {
                versionNO.setText(bean.getPrizeAmount() + "");
                if (bean.getPrizeType() == 1) {
                    Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_exp_2);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    versionNO.setCompoundDrawables(drawable, null, null, null);
                } else {
                    Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_gold2);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    versionNO.setCompoundDrawables(drawable, null, null, null);
                }
                break;
            }
        }
        // Sized to 85% of the display width, like the download dialog.
        rewardDialog.setContentView(contentView, new ViewGroup.LayoutParams((int) (getWindowManager().getDefaultDisplay().getWidth() * 0.85F), ViewGroup.LayoutParams.WRAP_CONTENT));
        rewardDialog.show();
    }


    /**
     * dispatchMessage is overridden instead of handleMessage, so this code runs after the default
     * dispatch for every message sent here.
     */
    private Handler navHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            // The stored phone picks which form's number is passed on: the blank form's when it is
            // empty, otherwise the remembered form's.
            String phone = prefs.getString("phone", "");
            switch (msg.what) {
                // Case 0 opens forgot-password and case 1 opens register; showError sends both
                // after its 2.5-second delay.
                case 0:
                    if (TextUtils.isEmpty(phone)) {
                        startActivityForResult(new Intent(LoginActivity.this, ForgetPsdActivity.class)
                                .putExtra("phone", etPhone.getText().toString()), 1001);
                    } else {
                        startActivityForResult(new Intent(LoginActivity.this, ForgetPsdActivity.class)
                                .putExtra("phone", etPhoneA.getText().toString()), 1001);
                    }
                    break;
                case 1:
                    if (TextUtils.isEmpty(phone)) {
                        startActivityForResult(new Intent(LoginActivity.this, RegisterActivity.class)
                                .putExtra("phone", etPhone.getText().toString()), 1001);
                    } else {
                        startActivityForResult(new Intent(LoginActivity.this, RegisterActivity.class)
                                .putExtra("phone", etPhoneA.getText().toString()), 1001);
                    }
                    break;
                // Sent by loginSuccess. The screen returns RESULT_OK, and if the district or exam
                // type is 0 it first opens the exam choice screen.
                case 2:
                    setResult(RESULT_OK);
                    if (loginResp.getDistrictId() == 0 || loginResp.getExamTypeID() == 0) {
                        startActivity(new Intent(LoginActivity.this, PractiseExaminationChoiceActivity.class));
                    }
                    finish();
                    break;
            }
            // Cleared after every message, which is how the forget and register error paths
            // finally release the login guard.
            loginBusy = false;
        }
    };

    @Override
    public void showError(String msg) {
        // A message starting with forget or register is shown with that word removed (replace
        // removes every occurrence), then the matching screen opens after 2.5 seconds. loginBusy
        // stays set until then.
        if (!TextUtils.isEmpty(msg)) {
            if (msg.indexOf("forget") == 0) {
                ToastManager.show(this, msg.replace("forget", ""), Toast.LENGTH_SHORT, 3).fadeIn();//提示框
                navHandler.sendEmptyMessageDelayed(0, 2500);
            } else if (msg.indexOf("register") == 0) {
                ToastManager.show(this, msg.replace("register", ""), Toast.LENGTH_SHORT, 3).fadeIn();//提示框
                navHandler.sendEmptyMessageDelayed(1, 2500);
            } else {
                // Any other message and an empty message both clear loginBusy at once, so the user
                // can retry straight away.
                loginBusy = false;
                ToastManager.show(this, msg, Toast.LENGTH_SHORT, 3).fadeIn();//提示框
            }
        } else {
            loginBusy = false;
        }
    }
}
