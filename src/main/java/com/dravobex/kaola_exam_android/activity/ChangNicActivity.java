/*
 * Lets the user edit the nickname, starting from the value stored under "nickName" in PrefsStore.
 * The save button checks the network and that the trimmed text is not empty, then sends it as
 * "PetName" through CommercePresenter.updateNickname. On success, commerResSuc stores the new
 * name, sets nickModified and finishes after two seconds with RESULT_OK. Leaving through the back
 * key or the top-bar button returns RESULT_OK with "isNofinish" set to true only if a change
 * succeeded. Login errors lead to LoginActivity, and after a successful login the nickname is
 * submitted again.
 */
package com.dravobex.kaola_exam_android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.LoginResp;
import com.dravobex.kaola_exam_android.customview.ClearEditText;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.view.CommerView;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.presenter.CommercePresenter;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

import java.util.HashMap;

public class ChangNicActivity extends BaseTopActivity implements CommerView {

    @BindView(R.id.save)
    AppCompatButton save;
    @BindView(R.id.top_bar_back_button)
    AppCompatTextView topBarBackButton;
    @BindView(R.id.top_bar_title)
    TextView topBarTitle;
    @BindView(R.id.et_nic)
    ClearEditText etNic;

    /**
     * The presenter reports back through this activity's CommerView callbacks.
     */
    private CommercePresenter presenter = new CommercePresenter(this);
    /**
     * Becomes true only after the server accepts a new nickname. Both back paths read it to decide
     * whether to report a result.
     */
    private boolean nickModified;
    /**
     * Message 0 opens LoginActivity for request 1888, and onActivityResult then resubmits the
     * nickname. Message 1 opens LoginActivity without a result and is what oneShowError sends.
     */
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 0:
                    startActivityForResult(new Intent(ChangNicActivity.this, LoginActivity.class), 1888);
                    break;
                case 1:
                    startActivity(new Intent(ChangNicActivity.this, LoginActivity.class));
                    break;
            }
        }
    };
    private PrefsStore prefs = PrefsStore.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chang_nic);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void onNetChange(boolean mIsNetConnect) {
        super.onNetChange(mIsNetConnect);
        showNoNetLayout(mIsNetConnect);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, getString(R.string.change_nic));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getString(R.string.change_nic));
    }

    private void initViews() {
        topBarTitle.getPaint().setFakeBoldText(true);
        topBarTitle.setText(getString(R.string.change_nic));
        topBarBackButton.setVisibility(View.VISIBLE);
        topBarBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nickModified) {
                    setResult(RESULT_OK, new Intent().putExtra("isNofinish", true));
                }
                finish();
            }
        });
        String savedPetName = PrefsStore.getInstance().getString("nickName", "");
        etNic.setText(savedPetName);
        // Puts the cursor after the prefilled name. This is skipped when the stored name is empty.
        if (savedPetName.length() > 0)
            etNic.setSelection(savedPetName.length());
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatService.onEvent(ChangNicActivity.this, "change_nic", "修改昵称按钮");
                submitNick();
            }
        });
    }

    private void submitNick() {
        // When offline, the no-network layout is shown with the current state, which is false, and
        // no request is sent.
        if (!NetUtil.isNetConnected(this)) {
            showNoNetLayout(NetUtil.isNetConnected(this));
            return;
        }
        // The text is trimmed first, so input made only of spaces counts as empty and is rejected.
        String newPetName = etNic.getText().toString().trim();
        if (TextUtils.isEmpty(newPetName)) {
            ToastManager.show(this, "昵称不能为空", 1, 2).fadeIn();
            return;
        }
        CommonUtils.hideSoftInput(this, save);
        HashMap<String, Object> params = new HashMap<>();
        params.put("PetName", newPetName);
        presenter.updateNickname(System.currentTimeMillis(), params);
    }

    @Override
    public void commerResSuc(LoginResp loginResp) {
        nickModified = true;
        // Saves the trimmed field text so the next visit prefills it.
        PrefsStore.getInstance().putString("nickName", etNic.getText().toString().trim());
        ToastManager.show(this, "昵称修改成功", 1, 2).fadeIn();
        // The 2000 ms wait runs on a background thread so the success toast stays visible before
        // the screen closes. setResult and finish are then called from that thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                    setResult(RESULT_OK);
                    finish();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key reports the same result as the top-bar back button and finishes. The event
        // is still passed on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (nickModified)
                setResult(RESULT_OK, new Intent().putExtra("isNofinish", true));
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void commerResError(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastManager.show(this, msg, 1, 2).fadeIn();
        }
    }

    @Override
    public void oneShowError(String msg) {
        super.oneShowError(msg);
        // isNowLogin comes from the base activity. When it is set, the login_first toast is shown,
        // LoginActivity opens after 1000 ms through handler message 1, and the flag is cleared so
        // this happens once.
        if (isNowLogin) {
            ToastManager.show(this, getString(R.string.login_first), 1, 2).fadeIn();
            handler.sendEmptyMessageDelayed(1, 1000);
            isNowLogin = false;
        } else {
            if (!TextUtils.isEmpty(msg))
                ToastManager.show(this, msg, 1, 2).fadeIn();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1888 is the one started by handler message 0. A successful login there
        // retries the nickname change.
        if (requestCode == 1888 && resultCode == RESULT_OK) {
            submitNick();
        }
    }

    @Override
    public void loginSuc(LoginResp loginResp) {
        super.loginSuc(loginResp);
        // After a login inside this screen, the pending nickname is submitted again before the
        // success toast is shown.
        submitNick();
        ToastManager.show(ChangNicActivity.this, "登录成功", 1, 2).fadeIn();
    }

    @Override
    public void tokenInvalid() {
        super.tokenInvalid();
    }
}
