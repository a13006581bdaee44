/*
 * Runs the password-recovery screen, where the user enters a mobile number and asks for a reset
 * code. A text watcher groups the digits as 3, 4 and the rest, and it enables the button only when
 * the field holds exactly 13 characters. A click checks that the number starts with 1, shows a
 * confirmation dialog, and then sendResetCode hands the number, without spaces, to
 * CommercePresenter. The CommerView callbacks react to the result. On success they open the next
 * screen with request code 1001, and a RESULT_OK from that screen closes this one with RESULT_OK
 * too.
 */
package com.dravobex.kaola_exam_android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.LoginResp;
import com.dravobex.kaola_exam_android.customview.ClearEditText;
import com.dravobex.kaola_exam_android.customview.InsetFrameLayout;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.view.CommerView;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.presenter.CommercePresenter;
import com.dravobex.kaola_exam_android.utils.CommonUtils;
import com.dravobex.kaola_exam_android.utils.DialogUtility;

import java.util.HashMap;

public class ForgetPsdActivity extends BaseTopActivity implements CommerView {

    @BindView(R.id.etPhone)
    ClearEditText etPhone;
    @BindView(R.id.btnFindPsd)
    AppCompatButton btnFindPsd;
    @BindView(R.id.layoutPhone)
    LinearLayout layoutPhone;
    @BindView(R.id.main_ll)
    InsetFrameLayout mainLl;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    private CommercePresenter presenter = new CommercePresenter(this);
    private PrefsStore dataManager = PrefsStore.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_psd);
        ButterKnife.bind(this);
        setTopBar(getString(R.string.find_psd), true);
        // The bound views must exist before these two calls, because both use them right away, so
        // ButterKnife.bind has to come first.
        addLayoutListener();
        setupPhoneInput();
    }

    public void addLayoutListener() {
        mainLl.setKeyboardListener(new InsetFrameLayout.OnKeyboardListener() {
            @Override
            public void onKeyboardChanged(boolean showing, int keyboardHeight) {
                // The bottom margin is set to the keyboard height, so the scroll view ends above
                // the keyboard. For example, an 800px keyboard gives an 800px margin, and hiding
                // the keyboard resets it to 0.
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) scrollView.getLayoutParams();
                if (showing) {
                    lp.setMargins(0, 0, 0, keyboardHeight);
                    scrollView.requestLayout();
                    scrollToBottom();
                } else {
                    lp.setMargins(0, 0, 0, 0);
                    scrollView.requestLayout();
                }
            }
        });
    }

    private void scrollToBottom() {
        // Posting delays the scroll until after the layout requested above, so getBottom reflects
        // the new margin.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.smoothScrollTo(0, scrollView.getBottom());
            }
        });
    }

    @Override
    public void onNetChange(boolean netReachable) {
        super.onNetChange(netReachable);
        showNoNetLayout(netReachable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name is the string with "1" appended, and onPause uses the same name so that
        // start and end pair up.
        StatService.onPageStart(this, getString(R.string.find_psd) + 1);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getString(R.string.find_psd) + 1);
    }

    private void setupPhoneInput() {
        etPhone.addTextChangedListener(new PhoneNumberFormattingTextWatcher() {
            // setText inside afterTextChanged fires this watcher again. This flag makes that
            // nested call skip formatting and only reset the flag.
            private boolean formatting = false;
            private boolean deleting = false;
            // This is the cursor's distance from the end of the text, so the cursor can keep the
            // same distance from the end after reformatting.
            private int cursorOffset;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                cursorOffset = (s.length() - etPhone.getSelectionStart());
                // An edit that removes more characters than it adds counts as deleting. Formatting
                // is skipped then, so the user can delete the inserted spaces.
                if (count > after) {
                    deleting = true;
                } else {
                    deleting = false;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // With the 3-4-rest grouping, 13 characters means 11 digits plus two spaces, for
                // example "138 0000 0000".
                if (s.length() == 13) {
                    btnFindPsd.setEnabled(true);
                } else {
                    btnFindPsd.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // All non-digits, including spaces added earlier, are stripped before regrouping,
                // so formatting always starts from the bare digits.
                String digits = s.toString().replaceAll("[^\\d]", "");
                if (s.length() > 0) {
                    layoutPhone.setBackgroundResource(R.drawable.white_10per_border_white_bg);
                } else {
                    layoutPhone.setBackgroundResource(R.drawable.login_ettext_bg);
                }
                if (!formatting) {
                    // Example: the digits "13800001" become "138 0000 1". Exactly 7 digits give
                    // "138 0000 " with a trailing space, and exactly 3 digits in the next branch
                    // give "138 ".
                    if (digits.length() >= 7 && !deleting) {
                        formatting = true;
                        String formatphone = digits.substring(0, 3) + " " + digits.substring(3, 7) + " " + digits.substring(7);
                        etPhone.setText(formatphone);
                        etPhone.setSelection(etPhone.getText().length() - cursorOffset);
                    } else if (digits.length() >= 3 && !deleting) {
                        formatting = true;
                        String formatphone = digits.substring(0, 3) + " " + digits.substring(3);
                        etPhone.setText(formatphone);
                        etPhone.setSelection(etPhone.getText().length() - cursorOffset);
                    }
                } else {
                    formatting = false;
                }
            }
        });

        // The watcher is already attached at this point, so a prefilled number is formatted like
        // typed input.
        String mobilePhone = getIntent().getStringExtra("phone");
        if (!TextUtils.isEmpty(mobilePhone)) {
            etPhone.setText(mobilePhone);
            etPhone.setSelection(mobilePhone.length());
        }
        // This sets the button state for the initial text, which covers the case where no extra
        // was passed and no text change has fired.
        if (etPhone.getText().toString().trim().length() == 13) {
            btnFindPsd.setEnabled(true);
        } else {
            btnFindPsd.setEnabled(false);
        }
    }

    @OnClick(R.id.btnFindPsd)
    void onClick(View view) {
        if (view.getId() == R.id.btnFindPsd) {
            StatService.onEvent(this, "immediate_recovery", "立即找回");
            // Only the leading digit is checked here, because the button's 13-character rule
            // already limits the length.
            if (etPhone.getText().toString().trim().replace(" ", "").indexOf("1") != 0) {
                ToastManager.show(this, "请输入正确的手机号", 1, 3).fadeIn();
                return;
            }
            CommonUtils.hideSoftInput(this, view);
            // The dialog shows the number without spaces, and only its confirm listener goes on to
            // sendResetCode.
            DialogUtility.comfirmPersionDialog(this, "请确认手机号码", "我们将发送验证码短信到这个号码", etPhone.getText().toString().replace(" ", ""), null, null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendResetCode();
                }
            }, null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CommonUtils.hideSoftInput(this, etPhone);
    }

    /**
     * 验证手机号码，发送验证码
     */
    private void sendResetCode() {
        // When offline, the no-network layout is shown and no request is made.
        if (!NetUtil.isNetConnected(this)) {
            showNoNetLayout(NetUtil.isNetConnected(this));
            return;
        }
        String mobilePhone = etPhone.getText().toString().replace(" ", "");
        HashMap<String, Object> hashMap = new HashMap<>();
        // The leading-1 check runs again here. On failure it logs a stats event, shows a toast and
        // sends nothing.
        if (mobilePhone.indexOf("1") == 0) {
            hashMap.put("loginAccount", mobilePhone);
        } else {
            StatService.onEvent(this, "forget_error_phone", "忘记密码-填错手机号");
            ToastManager.show(this, "手机号码不对，请检查", 1, 3).fadeIn();
            return;
        }
        presenter.requestPasswordReset(System.currentTimeMillis(), hashMap);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code used in commerResSuc. Passing RESULT_OK on lets whoever opened
        // this screen see the success too.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            CommonUtils.hideSoftInput(this, etPhone);
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void commerResSuc(LoginResp commerResponse) {
        // The number is stripped of spaces again so the next screen gets bare digits.
        startActivityForResult(new Intent(this, ForgetSetPsdActivity.class).putExtra("phone", etPhone.getText().toString().replace(" ", "")).putExtra("vc_useFor", "2"), 1001);
    }

    @Override
    public void commerResError(String errorMsg) {
        // A null or empty error message shows no toast.
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastManager.show(this, errorMsg, 1, 3).fadeIn();
        }
    }

    @Override
    public void tokenInvalid() {
        super.tokenInvalid();
    }

}
