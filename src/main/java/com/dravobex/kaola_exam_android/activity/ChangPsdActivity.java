/*
 * Changes the account password. The old password is sent to the server as an MD5 hash when its
 * field loses focus (checkOldPsd). The change button is enabled only while all three fields hold
 * more than five trimmed characters, and it submits MD5 hashes of the old and new passwords
 * through submitChange. isCheckingOldPsd tells commerResSuc, commerResError, oneShowError and
 * loginSuc which of the two requests a callback answers. A successful change stores the new hash
 * under "psd" in PrefsStore and closes the screen after 2.5 seconds, while any error clears all
 * three fields.
 */
package com.dravobex.kaola_exam_android.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.LoginResp;
import com.dravobex.kaola_exam_android.customview.ClearPsdEditText;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.view.CommerView;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.presenter.CommercePresenter;
import com.dravobex.kaola_exam_android.utils.CommonUtils;
import com.dravobex.kaola_exam_android.utils.DialogUtility;
import com.dravobex.kaola_exam_android.utils.MD5;

import java.util.HashMap;

public class ChangPsdActivity extends BaseTopActivity implements CommerView {

    @BindView(R.id.etOldPsd)
    ClearPsdEditText etOldPsd;
    @BindView(R.id.etPsd1)
    ClearPsdEditText etPsd1;
    @BindView(R.id.etPsd2)
    ClearPsdEditText etPsd2;
    @BindView(R.id.changePsd)
    AppCompatButton changePsd;
    @BindView(R.id.ivIfvisible)
    AppCompatImageView ivIfvisible;

    private CommercePresenter presenter = new CommercePresenter(this);
    private Dialog loadingDialog;
    /**
     * True means both new-password fields show plain text. initViews starts in this state, and the
     * eye icon toggles it.
     */
    private boolean passwordVisible = false;
    /**
     * Holds the MD5 of the trimmed new password. submitChange sets it, and commerResSuc saves it
     * once the change succeeds.
     */
    private String newPsdEncrypted;
    /**
     * Set just before the old-password check is sent, and cleared by whichever callback answers
     * it. While it is false, a success is taken as the answer to the change request.
     */
    private boolean isCheckingOldPsd;
    /**
     * Any message finishes the activity. It is used for the delayed close after a successful
     * change.
     */
    private Handler finishHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            finish();
        }
    };
    private PrefsStore prefs = PrefsStore.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_psd);
        ButterKnife.bind(this);
        setTopBar(getString(R.string.change_psd), true);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, getString(R.string.change_psd));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getString(R.string.change_psd));
    }

    @Override
    public void onNetChange(boolean mIsNetConnect) {
        super.onNetChange(mIsNetConnect);
        showNoNetLayout(mIsNetConnect);
    }

    private void initViews() {
        // Starts with the new passwords visible and the matching "look" icon.
        passwordVisible = true;
        ivIfvisible.setImageResource(R.mipmap.icon_look);
        etPsd1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        etPsd2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        // The dialog is kept for submitChange, which shows it, and for the error, login and token
        // callbacks, which dismiss it if it is showing.
        loadingDialog = DialogUtility.showProgressLoading(this);
        ivIfvisible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (passwordVisible) {
                    StatService.onEvent(ChangPsdActivity.this, "change_psd_invisible", "修改密码隐藏");
                    etPsd1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etPsd2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivIfvisible.setImageResource(R.mipmap.icon_head);
                    passwordVisible = false;
                } else {
                    StatService.onEvent(ChangPsdActivity.this, "change_psd_visible", "修改密码显示");
                    ivIfvisible.setImageResource(R.mipmap.icon_look);
                    etPsd1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etPsd2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordVisible = true;
                }
                // Places the cursor at the end of each field after its transformation changes.
                etPsd1.setSelection(etPsd1.getText().length());
                etPsd2.setSelection(etPsd2.getText().length());
            }
        });
        etOldPsd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Forwards the event to the field's own onFocusChange, so its handling still runs
                // next to the check.
                etOldPsd.onFocusChange(v, hasFocus);
                // The server check runs only when focus leaves an old-password field that is not
                // empty.
                if (!hasFocus && etOldPsd.getText().length() > 0) {
                    checkOldPsd();
                }
            }
        });
        changePsd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two fields are compared without trimming, while submitChange hashes trimmed
                // text. So "abc123 " and "abc123" count as different here.
                if (!etPsd1.getText().toString().equals(etPsd2.getText().toString())) {
                    ToastManager.show(ChangPsdActivity.this, "两次新密码不一致!", 1, 2).fadeIn();
                    return;
                }
                CommonUtils.hideSoftInput(ChangPsdActivity.this, changePsd);
                submitChange();
            }
        });
        // Sets the starting button state with the same rule as the three watchers: each trimmed
        // field needs at least six characters. For example, five characters in any field keeps the
        // button disabled.
        if (etOldPsd.getText().toString().trim().length() > 5 && etPsd1.getText().toString().trim().length() > 5 && etPsd2.getText().toString().trim().length() > 5) {
            changePsd.setEnabled(true);
        } else {
            changePsd.setEnabled(false);
        }
        etPsd1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String psd2 = etPsd2.getText().toString().trim();
                // s is the untrimmed new text of this field, while the other two fields are
                // trimmed. For example, "12345 " has length 6 and passes here.
                if (s.length() > 5 && etOldPsd.getText().toString().trim().length() > 5 && psd2.length() > 5) {
                    changePsd.setEnabled(true);
                } else {
                    changePsd.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etPsd2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String psd1 = etPsd1.getText().toString().trim();
                if (s.length() > 5 && etOldPsd.getText().toString().trim().length() > 5 && psd1.length() > 5) {
                    changePsd.setEnabled(true);
                } else {
                    changePsd.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etOldPsd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Applies the same six-character rule, this time reacting to edits of the old
                // password.
                if (s.length() > 5 && etPsd2.getText().toString().trim().length() > 5 && etPsd1.getText().toString().trim().length() > 5) {
                    changePsd.setEnabled(true);
                } else {
                    changePsd.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void checkOldPsd() {
        if (!NetUtil.isNetConnected(this)) {
            showNoNetLayout(NetUtil.isNetConnected(this));
            return;
        }
        isCheckingOldPsd = true;
        HashMap<String, Object> params = new HashMap<>();
        // If hashing throws, oldPsd stays null and is sent as null.
        String oldPsd = null;
        try {
            oldPsd = MD5.getMd5(etOldPsd.getText().toString().trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("CurrectPsd", oldPsd);
        presenter.checkCurrentPassword(System.currentTimeMillis(), params);
    }

    @Override
    public void commerResSuc(LoginResp loginResp) {
        // A success while checking only clears the flag, because a correct old password needs no
        // further action. Otherwise the success is the answer to the change request.
        if (isCheckingOldPsd) {
            isCheckingOldPsd = false;
        } else {
            prefs.putString("psd", newPsdEncrypted);
            ToastManager.show(this, "修改成功", 1, 2).fadeIn();
            // Waits 2500 ms so the success toast can be read, then finishHandler closes the
            // screen.
            finishHandler.sendEmptyMessageDelayed(0, 2500);
        }
    }

    @Override
    public void commerResError(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastManager.show(this, msg, 1, 2).fadeIn();
        }
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
        if (this.etOldPsd == null) {
            return;
        }
        if (isCheckingOldPsd) {
            isCheckingOldPsd = false;
        }
        // An error from either request clears all three fields. Through the watchers, that also
        // disables the change button, since each length falls to zero.
        this.etOldPsd.setText("");
        this.etPsd2.setText("");
        this.etPsd1.setText("");
    }

    @Override
    public void oneShowError(String msg) {
        super.oneShowError(msg);
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
        // Clears the flag so the next success is not mistaken for the answer to an old check.
        if (isCheckingOldPsd) {
            isCheckingOldPsd = false;
        }
        if (isNowLogin) {
            ToastManager.show(this, getString(R.string.login_first), 1, 2).fadeIn();
            isNowLogin = false;
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    @Override
    public void loginSuc(LoginResp loginResp) {
        super.loginSuc(loginResp);
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
        // Repeats whichever request the flag still marks as pending: the old-password check if it
        // is set, otherwise the full change.
        if (isCheckingOldPsd) {
            checkOldPsd();
        } else {
            submitChange();
        }
    }

    private void submitChange() {
        if (!NetUtil.isNetConnected(this)) {
            showNoNetLayout(NetUtil.isNetConnected(this));
            return;
        }
        // A dialog must not be shown on a finishing activity, because its window may already be
        // gone.
        if (loadingDialog != null && !isFinishing())
            loadingDialog.show();
        HashMap<String, Object> params = new HashMap<>();
        String oldPsd = null;
        try {
            oldPsd = MD5.getMd5(etOldPsd.getText().toString().trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // If hashing fails, newPsdEncrypted keeps its previous value, which is null before the
            // first successful hash.
            newPsdEncrypted = MD5.getMd5(etPsd1.getText().toString().trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("NewPsd", newPsdEncrypted);
        params.put("CurrectPsd", oldPsd);
        presenter.changePassword(System.currentTimeMillis(), params);
    }


    @Override
    public void tokenInvalid() {
        // The loading dialog is dismissed before the base activity handles the invalid token.
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
        super.tokenInvalid();
    }
}
