/*
 * Drives the screen where a user enters a verification code and a new password, either for
 * registration or, when the vc_useFor extra is "2", for password recovery. onCreate binds views,
 * reads vc_useFor, hooks up the keyboard and input listeners, sets up the back button and at once
 * starts a 60-second lock on the resend label getCode. A background thread sends countdownHandler
 * one message per second, and the handler updates that label on the UI thread. Back, from the key
 * or the title bar, opens a confirm dialog. getVerifyCode asks the presenter to resend the code,
 * and the outcome comes back through the CommerView callbacks.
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

import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.LoginResp;
import com.dravobex.kaola_exam_android.customview.ClearEditText;
import com.dravobex.kaola_exam_android.customview.ClearPsdEditText;
import com.dravobex.kaola_exam_android.customview.InsetFrameLayout;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.view.CommerView;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.presenter.CommercePresenter;
import com.dravobex.kaola_exam_android.utils.CommonUtils;
import com.dravobex.kaola_exam_android.utils.DialogUtility;

import java.util.HashMap;

/**
 * 通用注册设置密码
 */
public class SetPsdCommonActivity extends BaseTopActivity implements CommerView {
    @BindView(R.id.getCode)
    AppCompatTextView getCode;
    @BindView(R.id.etPsd)
    ClearPsdEditText etPsd;
    @BindView(R.id.ivIfvisible)
    AppCompatImageView ivIfvisible;
    @BindView(R.id.etCode)
    ClearEditText etCode;
    @BindView(R.id.layout1)
    RelativeLayout layout1;
    @BindView(R.id.kaola)
    AppCompatImageView kaola;
    @BindView(R.id.layout2)
    LinearLayout layout2;
    @BindView(R.id.btnRegister)
    AppCompatButton btnRegister;
    @BindView(R.id.main_ll)
    InsetFrameLayout mainLl;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * True while the password field shows plain text; initInputListeners sets it together with the
     * eye icon.
     */
    public boolean ifVisible = false;
    /**
     * Purpose code read from the launching intent: "2" selects the password-recovery wording and a
     * visible password, and anything else selects the registration path. getVerifyCode also sends
     * it with the resend request.
     */
    public String vc_useFor;
    private CommercePresenter presenter = new CommercePresenter(this);
    /**
     * Any message posted here opens the choice screen; the no-argument Handler is bound to the
     * thread that creates the activity, so this runs on the UI thread.
     */
    public Handler goMainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            openChoiceActivity();
            super.handleMessage(msg);
        }
    };

    @Override
    public void commerResError(String result) {
        // A null or empty error text shows no toast at all.
        if (!TextUtils.isEmpty(result)) {
            ToastManager.show(this, result, 1, 3).display();
        }
    }

    @Override
    public void tokenInvalid() {

    }

    @Override
    public void commerResSuc(LoginResp msg) {
        // The success toast ignores the response content and only confirms that the code has been
        // sent.
        ToastManager.show(this, "验证码已下达，请注意查收", 1, 3).display();
    }

    public interface ClickListener {
    }


    @Override
    public void onNetChange(boolean netState) {
        super.onNetChange(netState);
        // The no-network layout follows the state passed on by the base class.
        showNoNetLayout(netState);
    }

    public ClickListener clickListener;

    public void setOnClick(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_set_psd);
        // Binding must happen before the setup calls below, since all of them touch bound views.
        // vc_useFor must be read before initInputListeners and the back handlers, which compare
        // it.
        ButterKnife.bind(this);
        vc_useFor = getIntent().getStringExtra("vc_useFor");
        addLayoutListener();
        initInputListeners();
        initTopBar();
        // The countdown starts on entry because the code is treated as already sent when this
        // screen opens, so resend stays locked for the first 60 seconds.
        startCountdown();

    }

    /**
     * Keeps the form above the soft keyboard. While the keyboard is shown, the scroll view gets a
     * bottom margin equal to its height (for example 800 px) and is scrolled to the end; when it
     * hides, the margin goes back to 0.
     */
    public void addLayoutListener() {
        mainLl.setKeyboardListener(new InsetFrameLayout.OnKeyboardListener() {
            @Override
            public void onKeyboardChanged(boolean isShown, int keyboardHeight) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) scrollView.getLayoutParams();
                if (isShown) {
                    params.setMargins(0, 0, 0, keyboardHeight);
                    // Changing fields on the existing params object does not itself start a layout
                    // pass, so requestLayout is needed for the new margin to apply.
                    scrollView.requestLayout();
                    scrollToBottom();
                } else {
                    params.setMargins(0, 0, 0, 0);
                    scrollView.requestLayout();
                }
            }
        });
    }

    private void scrollToBottom() {
        // Posting defers the scroll until after the pending layout, so the scroll view already has
        // its reduced height. smoothScrollTo clamps its target, so passing the view's bottom edge
        // lands at the end of the content.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.smoothScrollTo(0, scrollView.getBottom());
            }
        });
    }

    /**
     * Shows the title bar's back button and makes it ask for confirmation instead of leaving
     * directly; the null check skips all of this when the layout has no top_bar.
     */
    private void initTopBar() {
        //初始化标题栏
        View topBar = findViewById(R.id.top_bar);
        if (topBar != null) {
            topBar.findViewById(R.id.top_bar_back_button).setVisibility(View.VISIBLE);
            topBar.findViewById(R.id.top_bar_back_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toasts are cleared and the keyboard hidden first so that neither sits over
                    // the dialog.
                    ToastManager.hide();
                    ToastManager.reset();
                    CommonUtils.hideSoftInput(SetPsdCommonActivity.this, etCode);

                    String textdialog = "";
                    // With a code typed in, the dialog asks whether to give up password recovery
                    // (vc_useFor "2") or registration. With the field empty, it instead says the
                    // code has been sent and asks the user to wait.
                    if(!TextUtils.isEmpty(etCode.getText().toString())){
                        String title = "";
                        String buttontext1 = "";
                        String buttontext2 = "";
                        if (vc_useFor.equals("2")) {
                            title = "确定要放弃找回密码吗？";
                            textdialog = title;
                        } else {
                            title = "确定要放弃注册吗？";
                            textdialog = title;
                        }
                        buttontext1 = "等吧";
                        buttontext2 = "放弃";
                        //弹出对话框
                        DialogUtility.comfirmInCenter(SetPsdCommonActivity.this, "温馨提示", textdialog, buttontext1, buttontext2, null, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                finish();
                            }
                        });
                    }else{
                        //没有填写验证码
                        textdialog="验证码已发送，耐心等待一下下哦";
                        String   buttontext1 = "等吧";
                        String    buttontext2 = "放弃";
                        //弹出对话框
                        DialogUtility.comfirmInCenter(SetPsdCommonActivity.this, "温馨提示", textdialog, buttontext1, buttontext2, null, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                finish();
                            }
                        });

                    }

                }
            });
        }
    }

    /**
     * Mirrors the top bar back button; the back key is consumed here, so only the dialog's second
     * button closes the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ToastManager.hide();
            ToastManager.reset();
            CommonUtils.hideSoftInput(SetPsdCommonActivity.this, etCode);
            String textdialog = "";
            // Same dialog choice as the top bar back button, keyed on whether the code field is
            // empty.
            if(!TextUtils.isEmpty(etCode.getText().toString())){
                String title = "";
                String buttontext1 = "";
                String buttontext2 = "";
                if (vc_useFor.equals("2")) {
                    title = "确定要放弃找回密码吗？";
                    textdialog = title;
                } else {
                    title = "确定要放弃注册吗？";
                    textdialog = title;
                }
                buttontext1 = "等吧";
                buttontext2 = "放弃";
                //弹出对话框
                DialogUtility.comfirmInCenter(SetPsdCommonActivity.this, "温馨提示", textdialog, buttontext1, buttontext2, null, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
            }else{
                //没有填写验证码
                textdialog="验证码已发送，耐心等待一下下哦";
                String   buttontext1 = "等吧";
                String    buttontext2 = "放弃";
                //弹出对话框
                DialogUtility.comfirmInCenter(SetPsdCommonActivity.this, "温馨提示", textdialog, buttontext1, buttontext2, null, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });

            }
            return true;
        }
        // Every key other than back keeps its default handling.
        return super.onKeyDown(keyCode, event);
    }

    public void setBtnRegisterText(String text) {
        btnRegister.setText(text);
    }

    /**
     * Sets the starting password visibility from vc_useFor and keeps btnRegister enabled only
     * while a code is entered and the password has at least six characters. For example, code "1"
     * with password "abc123" (length 6, above 5) enables it, while "abc12" disables it.
     */
    private void initInputListeners() {
        if (vc_useFor.equals("2")) {
            ifVisible = true;
            ivIfvisible.setImageResource(R.mipmap.icon_look);
            etPsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//显示

        } else {
            etPsd.setTransformationMethod(PasswordTransformationMethod
                    .getInstance());
            ivIfvisible.setImageResource(R.mipmap.icon_head);
            ifVisible = false;
        }
        // The starting state is computed here because the watchers below only fire on later edits.
        if (etCode.getText().toString().trim().length() > 0 && etPsd.getText().toString().trim().length() > 5) {
            btnRegister.setEnabled(true);
        } else {
            btnRegister.setEnabled(false);
        }
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each watcher measures the field that changed by its raw length and the other
                // field by its trimmed text.
                if (s.length() > 0 && etPsd.getText().toString().trim().length() > 5) {
                    btnRegister.setEnabled(true);
                } else {
                    btnRegister.setEnabled(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both watchers style the same layout1, so its background follows whichever field
                // was edited last: empty gives the plain input background, non-empty the bordered
                // one.
                if (s.length() <= 0) {
                    layout1.setBackgroundResource(R.drawable.login_ettext_bg);
                } else {
                    layout1.setBackgroundResource(R.drawable.white_10per_border_white_bg);
                }

            }
        });
        etPsd.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.length() > 5 && etCode.getText().toString().trim().length() > 0) {
                    btnRegister.setEnabled(true);
                } else {
                    btnRegister.setEnabled(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() <= 0) {
                    layout1.setBackgroundResource(R.drawable.login_ettext_bg);
                } else {
                    layout1.setBackgroundResource(R.drawable.white_10per_border_white_bg);
                }
            }
        });


        etCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // A View holds only one focus listener, so the field's own onFocusChange is called
                // by hand to keep its behaviour alongside the mascot image swap.
                etCode.onFocusChange(v, hasFocus);
                if (hasFocus) {
                    // Each field shows its own mascot image on gaining focus; losing focus leaves
                    // the image as it was.
                    kaola.setImageResource(R.mipmap.img_kaola_register_2);
                }

            }
        });
        etPsd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                etPsd.onFocusChange(v, hasFocus);
                if (hasFocus) {
                    kaola.setImageResource(R.mipmap.img_kaola_register);
                }
            }
        });

    }


    /**
     * Request code 1001 ties the result back to onActivityResult.
     */
    private void openChoiceActivity() {
        Intent intent = new Intent(this, PractiseExaminationChoiceActivity.class);
        startActivityForResult(intent,1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request 1001, whatever its result code, finishes this screen and reports
        // RESULT_OK to its caller.
        if(requestCode == 1001) {
            setResult(RESULT_OK);
            finish();
        }

    }

    /**
     * 获取验证码
     */
    public void getVerifyCode() {
        // When offline, nothing is sent and the countdown is not restarted; showNoNetLayout gets
        // the result of a second connectivity check.
        if (!NetUtil.isNetConnected(this)) {
            showNoNetLayout(NetUtil.isNetConnected(this));
            return;
        }
        // The resend label locks again for 60 seconds before the request goes out.
        startCountdown();
        String phone=getIntent().getStringExtra("phone");
        HashMap<String, Object> signMap = new HashMap<>();
        // Spaces are stripped from the phone extra, so "123 4567 8901" becomes "12345678901".
        signMap.put("loginAccount", phone.replace(" ", ""));
        signMap.put("vc_useFor", vc_useFor);
        // The request carries the current time in milliseconds alongside the account and purpose
        // map.
        presenter.resendVerifyCode(System.currentTimeMillis(), signMap);


    }

    /**
     * A new background thread posts 61 messages one second apart, for i from 60 down to 0. Values
     * 60 to 1 go as what 20001 and show "60s" down to "1s", and 0 goes as 20002, which restores
     * the label about 60 seconds after the start. Only countdownHandler touches views, on the UI
     * thread.
     */
    private void startCountdown() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 60; i >= 0; i--) {
                    try {
                        Message msg = new Message();
                        msg.obj = i; //传递int类型的数据
                        if(i==0){
                        msg.what = 20002;
                        }else{
                            msg.what = 20001;
                        }
                        countdownHandler.sendMessage(msg);
                        // The thread sleeps after every message, including the last, so it ends
                        // about 61 seconds after starting; an interrupt only cuts one wait short
                        // and the loop goes on.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();

    }

    /**
     * 重置验证码
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 20001 keeps the label disabled and shows the remaining seconds. 20002 returns it to
            // its blue "get again" style and makes it tappable again. Any other what value is
            // ignored.
            switch (msg.what) {
                case 20001:
                    getCode.setEnabled(false);
                    getCode.setClickable(false);
                    getCode.setTextColor(Color.WHITE);
                    getCode.setBackgroundResource(R.drawable.getcode_min_30_shape);
                    getCode.setText(msg.obj.toString() + "s");
                    break;
                case 20002:
                    getCode.setTextColor(ContextCompat.getColor(SetPsdCommonActivity.this, R.color.blue_text_color));
                    getCode.setText("重新获取");
                    getCode.setBackgroundResource(R.drawable.white_30_bg_shape);
                    getCode.setEnabled(true);
                    getCode.setClickable(true);
                    break;
            }
        }
    };
}
