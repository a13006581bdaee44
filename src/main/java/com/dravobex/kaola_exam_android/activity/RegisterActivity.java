/*
 * Runs the first registration step: the user enters a phone number, and the screen checks it with
 * the server before asking for a verification code. Register runs a network check and a
 * leading-digit check, then sends checkMobileRegistration through phoneCodePresenter; a success
 * opens a confirm dialog whose button calls requestRegisterCode through registerPresenter. When
 * the code request succeeds, RegisterSetPsdActivity starts for request 1001, and its RESULT_OK
 * closes this screen with RESULT_OK. The two presenters report back through the CommerView
 * callbacks (commer*) and the AccountView callbacks (respone*). btnRegister is disabled while a
 * check is in flight and re-enabled by each CommerView outcome.
 */
package com.dravobex.kaola_exam_android.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.bean.LoginResp;
import com.dravobex.kaola_exam_android.customview.ClearEditText;
import com.dravobex.kaola_exam_android.customview.InsetFrameLayout;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.presenter.AccountPresenter;
import com.dravobex.kaola_exam_android.presenter.CommercePresenter;
import com.dravobex.kaola_exam_android.utils.DialogUtility;
import com.dravobex.kaola_exam_android.utils.CommonUtils;
import com.dravobex.kaola_exam_android.view.AccountView;
import com.dravobex.kaola_exam_android.view.CommerView;

import java.util.HashMap;

public class RegisterActivity extends BaseTopActivity implements CommerView, AccountView {

    @BindView(R.id.btnRegister)
    AppCompatButton btnRegister;
    @BindView(R.id.etPhone)
    ClearEditText etPhone;
    @BindView(R.id.tvAgreement)
    AppCompatTextView tvAgreement;

    @BindView(R.id.main_ll)
    InsetFrameLayout mainLl;
    /**
     * Read from the "isNew" extra; it decides whether the "already registered" path opens
     * LoginActivity or returns a result to the caller.
     */
    private boolean isNewUser;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Handles only the registration check; its outcomes arrive in commerResSuc, commerResError or
     * tokenInvalid.
     */
    private CommercePresenter phoneCodePresenter = new CommercePresenter(this);
    /**
     * Handles only the code request; its outcomes arrive in responeSucc or responeError.
     */
    private AccountPresenter registerPresenter = new AccountPresenter(this);
    private PrefsStore appPrefs = PrefsStore.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        setTopBar(getString(R.string.register_1), true);
        isNewUser = getIntent().getBooleanExtra("isNew", false);
        // The keyboard listener must be set up before the user can focus the phone field, so the
        // first keyboard show is caught.
        addLayoutListener();

        initPhoneInput();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name gets a "1" suffix, matching onPause; the set-password step uses "2" for
        // the same base title.
        StatService.onPageStart(this, getString(R.string.register_1) + "1");
    }

    /**
     * Keeps the form above the soft keyboard by giving the scroll view a bottom margin equal to
     * the keyboard height, then scrolling it to the bottom; hiding the keyboard resets the margin
     * to 0.
     */
    public void addLayoutListener() {
        mainLl.setKeyboardListener(new InsetFrameLayout.OnKeyboardListener() {
            @Override
            public void onKeyboardChanged(boolean isShow, int keyboardHeight) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) scrollView.getLayoutParams();
                if (isShow) {
                    params.setMargins(0, 0, 0, keyboardHeight);
                    // requestLayout is needed because changing the params object alone does not
                    // re-measure the view.
                    scrollView.requestLayout();
                    scrollToBottom();
                } else {
                    //恢复原始状态
                    params.setMargins(0, 0, 0, 0);
                    scrollView.requestLayout();
                }
            }
        });

    }

    private void scrollToBottom() {
        // 等布局完成后再滚动到底部
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.smoothScrollTo(0, scrollView.getBottom());
            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getString(R.string.register_1) + "1");
    }

    @Override
    public void onNetChange(boolean isNetConnected) {
        super.onNetChange(isNetConnected);
        // The layout is shown or hidden from the flag passed in; the base class's own handling
        // runs first.
        showNoNetLayout(isNetConnected);
    }

    private void initPhoneInput() {
        // The underline flag also drops any other paint flags, because setFlags replaces the whole
        // set rather than adding to it.
        tvAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        String phoneNumber = getIntent().getStringExtra("phone");
        if (!TextUtils.isEmpty(phoneNumber)) {
            etPhone.setText(phoneNumber);
            etPhone.setSelection(phoneNumber.length());
        }
        // 带空格的11位手机号长度为13
        if (etPhone.getText().toString().trim().length() == 13) {
            btnRegister.setEnabled(true);
        } else {
            btnRegister.setEnabled(false);
        }

        // 输入时把手机号格式化为 3-4-4，删除时不格式化
        etPhone.addTextChangedListener(new PhoneNumberFormattingTextWatcher() {
            private boolean isDeleting = false;
            private int cursorOffset;
            private boolean skipFormat = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Records how many characters follow the cursor, so the cursor can be put back the
                // same distance from the end after reformatting; the nested call fired by setText
                // refreshes it against the unformatted text.
                cursorOffset = s.length() - etPhone.getSelectionStart();
                // More characters are removed than added (for example a backspace: count 1, after
                // 0), so the change counts as deletion.
                if (count > after) {
                    isDeleting = true;
                } else {
                    isDeleting = false;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 13 is 11 digits plus two spaces; spaces are counted, so an unformatted 11-digit
                // string leaves the button disabled.
                if (s.length() == 13) {
                    btnRegister.setEnabled(true);
                } else {
                    btnRegister.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the digits are kept, so reformatting starts from scratch whatever spaces
                // were there before.
                String text = s.toString().replaceAll("[^\\d]", "");
                String newT;

                // The background switches on every pass, including the nested one, because this
                // runs before the skipFormat check.
                if (s.length() <= 0) {
                    etPhone.setBackgroundResource(R.drawable.login_ettext_bg);
                } else {
                    etPhone.setBackgroundResource(R.drawable.white_10per_border_white_bg);
                }


                // setText 会再次触发本回调，跳过这一次
                if (skipFormat) {
                    skipFormat = false;
                    return;
                }

                // Example: the digits 13812345678 become "138 1234 5678". With exactly 7 digits
                // the result is "138 1234 " with a trailing space, because substring(7) is empty.
                if (text.length() >= 7 && !isDeleting) {
                    // Set before setText so that the re-entrant afterTextChanged call returns at
                    // once instead of formatting again.
                    skipFormat = true;
                    newT = text.substring(0, 3) + " " + text.substring(3, 7) + " " + text.substring(7);
                    etPhone.setText(newT);
                    etPhone.setSelection(etPhone.getText().length() - cursorOffset);

                } else if (text.length() >= 3 && !isDeleting) {
                    skipFormat = true;
                    newT = text.substring(0, 3) + " " + text.substring(3);
                    etPhone.setText(newT);
                    etPhone.setSelection(etPhone.getText().length() - cursorOffset);

                }

            }
        });
    }

    @OnClick({R.id.btnRegister, R.id.tvAgreement})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvAgreement:
                StatService.onEvent(this, "register1_agreement", "第一个注册页-用户协议");
                startActivity(new Intent(this, UserAgreementActivity.class));
                break;
            case R.id.btnRegister:
                // The keyboard is hidden first, so any no-network layout or toast is not covered
                // by it.
                CommonUtils.hideSoftInput(this, view);
                if (!NetUtil.isNetConnected(this)) {
                    showNoNetLayout(NetUtil.isNetConnected(this));
                    return;
                }
                // Kept disabled until a CommerView callback re-enables it, so repeated taps can't
                // send several checks.
                btnRegister.setEnabled(false);
                StatService.onEvent(this, "register1_android", "第一个注册页-注册按钮");
                sendVerifyCode();
                break;
            default:
                break;
        }
    }

    private void sendVerifyCode() {
        String phone = etPhone.getText().toString().replace(" ", "");
        // Only numbers starting with "1" are accepted; an empty field also fails here, because
        // indexOf returns -1.
        if (phone.indexOf("1") != 0) {
            StatService.onEvent(this, "register1_phone_error", "第一个注册页-填错手机号");
            ToastManager.show(this, "请输入正确的手机号", 1, 3).fadeIn();
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("loginAccount", phone);
        // The current time is passed along with the request parameters; spaces are stripped so the
        // server gets digits only.
        phoneCodePresenter.checkMobileRegistration(System.currentTimeMillis(), params);
    }

    /**
     * Called only from the confirm dialog; it repeats the network check because the dialog can
     * stay open while connectivity changes.
     */
    private void resendCode() {
        if (!NetUtil.isNetConnected(this)) {
            showNoNetLayout(NetUtil.isNetConnected(this));
            return;
        }
        String phone = etPhone.getText().toString().replace(" ", "");
        HashMap<String, Object> params = new HashMap<>();
        params.put("loginAccount", phone);
        registerPresenter.requestRegisterCode(System.currentTimeMillis(), params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1001 is the request code given to RegisterSetPsdActivity in responeSucc; other requests,
        // or a cancelled one, leave this screen open.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void commerResSuc(LoginResp resp) {
        btnRegister.setEnabled(true);
        // The dialog shows the number without spaces, the same form that will be sent in
        // resendCode.
        DialogUtility.comfirmPersionDialog(this, "请确认手机号码", "我们将发送验证码短信到这个号码", etPhone.getText().toString().replace(" ", ""),
                null, null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        resendCode();
                    }
                }, null);
    }


    @Override
    public void commerResError(String errMsg) {
        btnRegister.setEnabled(true);
        if(!TextUtils.isEmpty(errMsg)){
            // An exact match on this message string turns the error into an "already registered"
            // dialog; any other non-empty message is shown as a toast.
            if (errMsg.equals("-->")) {
                DialogUtility.comfirmInCenter(this, "注册失败", "该手机号码已注册", "立即登录", "取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String phone = etPhone.getText().toString().replace(" ", "");

                                // Saves the number for the login screen; the stored head portrait
                                // is cleared only when the number changes, so a same-number login
                                // keeps it.
                                if (!appPrefs.getString("phone", "").equals(phone)) {
                                    appPrefs.putString("phone", phone);
                                    appPrefs.putString("headPortrait", "");
                                }
                                if (isNewUser) {
                                    startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
                                } else {
                                    Intent intent = new Intent();
                                    // Without isNew the caller gets RESULT_OK with isNeedLogin, so
                                    // the caller decides how to show login.
                                    intent.putExtra("isNeedLogin", true);
                                    setResult(RESULT_OK, intent);
                                }
                                finish();
                            }
                        }
                ,null);
            }else{
                ToastManager.show(this, errMsg, 1, 3).fadeIn();
            }


        }
    }

    @Override
    public void tokenInvalid() {
        // Only re-enables the button; no message is shown.
        btnRegister.setEnabled(true);
    }

    @Override
    public void responeSucc(LoginResp resp) {
        String phone = etPhone.getText().toString().replace(" ", "");
        // The "vc_useFor" value "1" goes to the shared set-password screen, where "2" selects the
        // forgot-password analytics names.
        startActivityForResult(new Intent(this, RegisterSetPsdActivity.class).putExtra("phone", phone).putExtra("vc_useFor", "1"), 1001);
    }


    @Override
    public void responeError(String errorMsg) {
        if(!TextUtils.isEmpty(errorMsg)){
            ToastManager.show(this, errorMsg, 1, 3).fadeIn();
        }
    }
}
