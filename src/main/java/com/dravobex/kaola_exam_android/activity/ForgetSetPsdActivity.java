/*
 * The activity is the second step of password recovery: the user types the SMS verification code
 * and a new password, and the password is MD5-hashed and sent with the intent's phone number
 * through AccountPresenter.resetPsd. A success reply arrives in responeSucc, which stores the
 * token, login state, hashed password and phone in PrefsStore, logs out of ChatClient and back in
 * with the returned chat account, then after two seconds finishes with RESULT_OK or opens the exam
 * choice screen. A background thread feeds countdownHandler once per second to run the get-code
 * button from 60s down to its resend state, and getVerifyCode restarts that count while
 * CommercePresenter requests a new code. Both the top-bar back button and the back key open a
 * confirmation dialog instead of closing directly.
 */
package com.dravobex.kaola_exam_android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.hyphenate.chat.ChatClient;
import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.LoginResp;
import com.dravobex.kaola_exam_android.customview.ClearEditText;
import com.dravobex.kaola_exam_android.customview.ClearPsdEditText;
import com.dravobex.kaola_exam_android.customview.InsetFrameLayout;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.presenter.AccountPresenter;
import com.dravobex.kaola_exam_android.presenter.CommercePresenter;
import com.dravobex.kaola_exam_android.utils.CommonUtils;
import com.dravobex.kaola_exam_android.utils.DialogUtility;
import com.dravobex.kaola_exam_android.utils.MD5;
import com.dravobex.kaola_exam_android.view.AccountView;
import com.dravobex.kaola_exam_android.view.CommerView;

import java.util.HashMap;

public class ForgetSetPsdActivity extends BaseTopActivity implements CommerView, AccountView {
    @BindView(R.id.main_ll)
    InsetFrameLayout mainLl;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.kaola)
    AppCompatImageView kaola;
    @BindView(R.id.etCode)
    ClearEditText etCode;
    @BindView(R.id.getCode)
    AppCompatButton getCode;
    @BindView(R.id.etPsd)
    ClearPsdEditText etPsd;
    @BindView(R.id.btnRegister)
    AppCompatButton btnRegister;
    /**
     * Purpose value passed in as the "vc_useFor" extra and sent unchanged with every resend
     * request.
     */
    private String verifyUseFor;
    /**
     * Account sent with the reset request and saved under "phone"; getVerifyCode reads the extra
     * again and strips spaces, but this copy is used as received.
     */
    private String phone;
    /**
     * True while etPsd shows plain text; setupInputListeners sets it to true and each tap on
     * ivIfvisible flips it.
     */
    private boolean psdVisible = false;
    @BindView(R.id.ivIfvisible)
    AppCompatImageView ivIfvisible;
    @BindView(R.id.layout1)
    RelativeLayout layout1;
    @BindView(R.id.layout2)
    LinearLayout layout2;

    /**
     * Created on the UI thread, so enterMainOrSelectExam runs there; responeSucc posts the only
     * message, delayed by 2000 ms, which leaves the success toast on screen before navigating.
     */
    public Handler goMainHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            enterMainOrSelectExam();
            super.handleMessage(msg);
        }
    };
    /**
     * Written by submitResetPsd and read back by responeSucc to save under "psd", so the stored
     * value is whatever the last submit produced.
     */
    private String encryptedPsd;
    /**
     * Both presenters take this activity as their view: reset results come back through
     * responeSucc/responeError, code-resend results through commerResSuc/commerResError.
     */
    private AccountPresenter resetPsdPresenter = new AccountPresenter(this);
    private LoginResp loginResp;
    /**
     * Extra chat login attempts left; reset to 5 on each successful reset, so one login plus up to
     * five retries, six tries at most.
     */
    private int loginRetryCount = 5;
    private CommercePresenter verifyCodePresenter = new CommercePresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_set_psd);
        // Must run before any listener setup, because every @BindView field is null until binding.
        ButterKnife.bind(this);
        setTopBar(getString(R.string.find_psd), false);

        Intent intent = getIntent();
        verifyUseFor = intent.getStringExtra("vc_useFor");
        phone = intent.getStringExtra("phone");

        addLayoutListener();
        setupInputListeners();
        setupTopBarBack();
        // Starts the countdown at once, so the get-code button is disabled for the first 60
        // seconds on this screen.
        startCountdown();
    }

    /**
     * Shrinks the scroll view by the keyboard's height so the fields stay above it, e.g. a 700 px
     * keyboard gives a 700 px bottom margin; hiding the keyboard sets it back to 0. requestLayout
     * is needed because the params object is changed in place.
     */
    public void addLayoutListener() {
        mainLl.setKeyboardListener(new InsetFrameLayout.OnKeyboardListener() {
            @Override
            public void onKeyboardChanged(boolean showing, int keyboardHeight) {
                FrameLayout.LayoutParams scrolllayoutParams = (FrameLayout.LayoutParams) scrollView.getLayoutParams();
                if (showing) {
                    scrolllayoutParams.setMargins(0, 0, 0, keyboardHeight);
                    scrollView.requestLayout();
                    scrollToBottom();
                } else {
                    scrolllayoutParams.setMargins(0, 0, 0, 0);
                    scrollView.requestLayout();
                }
            }
        });
    }

    private void scrollToBottom() {
        // Posted so the scroll runs after the layout pass that applies the new margin, when the
        // scroll range already reflects it.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.smoothScrollTo(0, scrollView.getBottom());
            }
        });
    }

    @Override
    protected void onResume() {
        // The page name is the find_psd string with "2" appended; onPause uses the same name so
        // start and end refer to one page.
        super.onResume();
        // 统计启动
        StatService.onPageStart(this, getString(R.string.find_psd) + "2");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 统计结束
        StatService.onPageEnd(this, getString(R.string.find_psd) + "2");
    }

    @Override
    public void onNetChange(boolean available) {
        super.onNetChange(available);
        showNoNetLayout(available);
    }

    private void setupInputListeners() {
        // The screen opens with the password shown as plain text and the "look" icon, matching
        // psdVisible = true.
        psdVisible = true;
        ivIfvisible.setImageResource(R.mipmap.icon_look);
        etPsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

        // Submit rule: code non-empty after trimming and password longer than five characters
        // after trimming. For example code "1234" with password "abc12" (5) stays disabled, and
        // "abc123" (6) enables it.
        if (etCode.getText().toString().trim().length() > 0 && etPsd.getText().toString().trim().length() > 5) {
            btnRegister.setEnabled(true);
        } else {
            btnRegister.setEnabled(false);
        }

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The edited field is measured as typed while the other field is trimmed; this
                // check is repeated in the password watcher with the roles swapped.
                if (s.length() > 0 && etPsd.getText().toString().trim().length() > 5) {
                    btnRegister.setEnabled(true);
                } else {
                    btnRegister.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Background switches between the empty-field style and the filled style; layout1
                // wraps the code field.
                if (s.length() <= 0) {
                    layout1.setBackgroundResource(R.drawable.login_ettext_bg);
                } else {
                    layout1.setBackgroundResource(R.drawable.white_10per_border_white_bg);
                }
            }
        });
        etPsd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 5 && etCode.getText().toString().trim().length() > 0) {
                    btnRegister.setEnabled(true);
                } else {
                    btnRegister.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same empty/filled background switch for layout2, which wraps the password field.
                if (s.length() <= 0) {
                    layout2.setBackgroundResource(R.drawable.login_ettext_bg);
                } else {
                    layout2.setBackgroundResource(R.drawable.white_10per_border_white_bg);
                }
            }
        });
        etCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Setting this listener takes over the field's focus events, so they are forwarded
                // to etCode.onFocusChange before the mascot image changes.
                etCode.onFocusChange(v, hasFocus);
                if (hasFocus) {
                    // Focus only sets an image; losing focus leaves the last image in place.
                    kaola.setImageResource(R.mipmap.img_kaola_password_2);
                }
            }
        });
        etPsd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                etPsd.onFocusChange(v, hasFocus);
                if (hasFocus) {
                    kaola.setImageResource(R.mipmap.img_kaola_password_3);
                }
            }
        });
    }


    /**
     * Mirrors the back-key handling in onKeyDown. The dialog text depends on the code field: with
     * text it asks whether to give up recovery, empty it says the code was sent and to wait. Only
     * the second button has a listener, and it finishes the activity.
     */
    private void setupTopBarBack() {
        View topBar = findViewById(R.id.top_bar);
        if (topBar != null) {
            topBar.findViewById(R.id.top_bar_back_button).setVisibility(View.VISIBLE);
            topBar.findViewById(R.id.top_bar_back_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastManager.hide();
                    ToastManager.reset();
                    CommonUtils.hideSoftInput(ForgetSetPsdActivity.this, etCode);
                    if (!TextUtils.isEmpty(etCode.getText().toString())) {
                        DialogUtility.comfirmInCenter(ForgetSetPsdActivity.this, "温馨提示", "确定要放弃找回密码吗？", "等吧", "放弃", null, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });
                    } else {
                        DialogUtility.comfirmInCenter(ForgetSetPsdActivity.this, "温馨提示", "验证码已发送，耐心等待一下下哦", "等吧", "放弃", null, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });
                    }
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hides and resets any toast and the keyboard before the dialog, the same steps as the
        // top-bar back button.
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            ToastManager.hide();
            ToastManager.reset();
            CommonUtils.hideSoftInput(this, etCode);
            if (!TextUtils.isEmpty(etCode.getText().toString())) {
                DialogUtility.comfirmInCenter(this, "温馨提示", "确定要放弃找回密码吗？", "等吧", "放弃", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            } else {
                DialogUtility.comfirmInCenter(this, "温馨提示", "验证码已发送，耐心等待一下下哦", "等吧", "放弃", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
            // The back key is consumed here, so only the dialog's second button closes the screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.ivIfvisible, R.id.getCode, R.id.btnRegister})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivIfvisible:
                // Hides the password with PasswordTransformationMethod and the "head" icon; the
                // else branch shows it again. Either way the cursor is put back at the end of the
                // text.
                if (psdVisible) {
                    StatService.onEvent(this, "forget_psd_invisible", "忘记密码-密码隐藏");

                    // 显示为密码 使用 PasswordTransformationMethod.getInstance()
                    etPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivIfvisible.setImageResource(R.mipmap.icon_head);
                    etPsd.setSelection(etPsd.length());
                    psdVisible = false;
                } else {
                    StatService.onEvent(this, "forget_psd_visible", "忘记密码-密码显示");

                    // 显示明文 使用 HideReturnsTransformationMethod.getInstance()
                    ivIfvisible.setImageResource(R.mipmap.icon_look);
                    etPsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etPsd.setSelection(etPsd.length());
                    psdVisible = true;
                }
                etPsd.setSelection(etPsd.getText().length());
                break;
            case R.id.getCode:
                StatService.onEvent(this, "forget_getcode", "忘记密码-获取验证码");
                getVerifyCode();
                break;
            case R.id.btnRegister:
                StatService.onEvent(this, "forget_setpsd", "忘记密码-重置密码");
                // Hides the keyboard before the request so the reply toast is not covered.
                CommonUtils.hideSoftInput(ForgetSetPsdActivity.this, v);
                submitResetPsd();
                break;
        }
    }

    private void submitResetPsd() {
        // Without a connection nothing is sent; showNoNetLayout gets the current state (false
        // here).
        if (!NetUtil.isNetConnected(this)) {
            showNoNetLayout(NetUtil.isNetConnected(this));
            return;
        }
        HashMap<String, Object> paramsMap = new HashMap<>();

        paramsMap.put("loginAccount", phone);
        try {
            // Hashes the trimmed password. If getMd5 throws, encryptedPsd keeps its earlier value,
            // which is null before any successful hash.
            encryptedPsd = MD5.getMd5(etPsd.getText().toString().trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
        paramsMap.put("loginPsd", encryptedPsd);
        // The code is trimmed before sending, matching the trimmed check that enabled the button.
        paramsMap.put("verificationCode", etCode.getText().toString().trim());
        resetPsdPresenter.resetPsd(System.currentTimeMillis(), paramsMap);
    }

    @Override
    public void responeSucc(LoginResp loginResp) {
        // Kept for enterMainOrSelectExam, which runs later from goMainHandler and reads district
        // and exam type from it.
        this.loginResp = loginResp;
        // Gives the new chat login a full set of retries.
        loginRetryCount = 5;
        //设置账号密码
        PrefsStore.getInstance().putString("im_userID", loginResp.getiMLogAccount());
        PrefsStore.getInstance().putString("im_userPsd", loginResp.getiMLogPsd());
        //登出
        ChatClient.getInstance().logout(true, new com.hyphenate.helpdesk.callback.Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onProgress(int i, String s) {
            }
        });
        // The login is started without waiting for the logout callback, whose methods are all
        // empty.
        loginToChat(loginResp.getiMLogAccount(), loginResp.getiMLogPsd());
        ToastManager.show(this, "成功找回密码", 1, 3).fadeIn();
        //保存
        PrefsStore prefsStore = PrefsStore.getInstance();
        prefsStore.putString("token", loginResp.getToken());
        //登录状态
        prefsStore.putInt("userLoginState", loginResp.getUserLoginState());
        //加密后的密码
        prefsStore.putString("psd", encryptedPsd);
        //用户手机号
        prefsStore.putString("phone", phone);

        // 新用户注册礼包领取提示
        prefsStore.putString("NewUserRegGiftGetNotice", loginResp.getNewUserRegGiftGetNotice());
        // A district of 450000 (Guangxi, per the comment below) also stores "examTitle"; any other
        // district leaves it unchanged.
        if (loginResp.getDistrictId() == 450000) {
            //广西
            prefsStore.putString("examTitle", "广西");
        }

        goMainHandler.sendEmptyMessageDelayed(0, 2000);
    }

    /**
     * Each failure retries immediately with the same credentials and uses up one of
     * loginRetryCount; starting from 5 it stops after the fifth retry fails, and success leaves
     * the counter as it is.
     */
    private void loginToChat(String account, String password) {
        ChatClient.getInstance().login(account, password, new com.hyphenate.helpdesk.callback.Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int i, String s) {
                if (loginRetryCount > 0) {
                    loginRetryCount--;
                    loginToChat(account, password);
                }
            }

            @Override
            public void onProgress(int i, String s) {
            }
        });
    }

    @Override
    public void responeError(String msg) {
        // An empty or null message shows no toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastManager.show(this, msg, 1, 3).fadeIn();
        }
    }

    /**
     * The LoginResp argument is not used; a resend success only shows a toast.
     */
    @Override
    public void commerResSuc(LoginResp loginResp) {
        ToastManager.show(this, "验证码已下达，请注意查收", 1, 3).fadeIn();
    }

    @Override
    public void commerResError(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastManager.show(this, msg, 1, 3).fadeIn();
        }
    }

    @Override
    public void tokenInvalid() {
        super.tokenInvalid();
    }

    /**
     * Both a district and an exam type must be non-zero to finish directly; if either is 0 the
     * exam choice screen opens with request code 1001.
     */
    private void enterMainOrSelectExam() {
        CommonUtils.hideSoftInput(this, etCode);
        if (loginResp.getDistrictId() != 0 && loginResp.getExamTypeID() != 0) {
            // 有考区有省份，进入主页面
            setResult(RESULT_OK);
            finish();
        } else {
            // 需要选择省份和考区
            startActivityForResult(new Intent(this, PractiseExaminationChoiceActivity.class), 1001);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request 1001, including a cancelled choice, finishes this screen with
        // RESULT_OK.
        if (requestCode == 1001) {
            setResult(RESULT_OK);
            finish();
        }
    }

    public void getVerifyCode() {
        // The network check comes before startCountdown, so an offline tap leaves the button
        // enabled.
        if (!NetUtil.isNetConnected(this)) {
            showNoNetLayout(NetUtil.isNetConnected(this));
            return;
        }
        startCountdown();
        Intent intent = getIntent();
        String phoneFromIntent = intent.getStringExtra("phone");
        HashMap<String, Object> paramsMap = new HashMap<>();

        // Spaces are removed from the phone extra, e.g. "123 4567" becomes "1234567".
        paramsMap.put("loginAccount", phoneFromIntent.replace(" ", ""));
        paramsMap.put("vc_useFor", verifyUseFor);
        // The request goes through resendVerifyCode with the vc_useFor purpose taken from the intent.
        verifyCodePresenter.resendVerifyCode(System.currentTimeMillis(), paramsMap);
    }

    /**
     * Created on the UI thread, so handleMessage runs there and may change the button from
     * messages sent by the countdown thread. Code 20001 shows the seconds left in msg.obj; 20002
     * restores the clickable "重新获取" state.
     */
    private Handler countdownHandler = new Handler() { //内部类创建Handler对象
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 20001:
                    getCode.setEnabled(false);
                    getCode.setClickable(false);
                    getCode.setTextColor(Color.WHITE);
                    getCode.setBackgroundResource(R.drawable.getcode_min_30_shape);
                    // msg.obj holds a boxed Integer from startCountdown, e.g. 42 is shown as
                    // "42s".
                    getCode.setText(msg.obj.toString() + "s");
                    break;
                case 20002:
                    getCode.setTextColor(ContextCompat.getColor(ForgetSetPsdActivity.this, R.color.blue_text_color));
                    getCode.setText("重新获取");
                    getCode.setBackgroundResource(R.drawable.white_30_bg_shape);
                    getCode.setEnabled(true);
                    getCode.setClickable(true);
                    break;
            }
        }
    };

    /**
     * Each call starts a new thread that sends 61 messages one second apart: i from 60 down to 1
     * sends 20001 with i as the text, and i = 0 sends 20002, which re-enables the button about 60
     * seconds after the first message.
     */
    private void startCountdown() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 60; i >= 0; i--) {
                    try {
                        Message msg = new Message();
                        msg.obj = i;
                        if (i == 0) { //发送标志，让Handler知道线程已经结束
                            msg.what = 20002;
                        } else {
                            msg.what = 20001;
                        }
                        countdownHandler.sendMessage(msg);/*调用线程实例，发送消息*/
                        Thread.sleep(1000);/*每秒执行一次*/
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }
}
