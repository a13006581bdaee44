/*
 * Shows an exam's instructions before it starts. It requests the description and time limit for
 * the ActualQueId passed in the intent, then counts a displayed value with the 分 suffix up to that
 * limit. requestData marks a pending request in requestState but calls the presenter only when the
 * network is up. Login success and a login screen that returns RESULT_OK retry while that flag is
 * 1; network recovery also retries while no response has arrived. responeSuc stores readyResp,
 * clears the flag, fills in the description and restarts the counter. Tapping btnReady opens
 * ZhenTiViewPagerActivity with the question id, the limit and the caller's comfrom extra, then
 * finishes this screen.
 */
package com.dravobex.kaola_exam_android.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.LoginResp;
import com.dravobex.kaola_exam_android.bean.ZhenTiReadyResp;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.view.DataView;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.presenter.RequestPresenter;
import com.dravobex.kaola_exam_android.utils.DialogUtility;

import java.util.HashMap;

public class ZhenTiReadyActivity extends BaseTopActivity implements DataView<ZhenTiReadyResp> {


    @BindView(R.id.btnReady)
    AppCompatButton btnReady;

    @BindView(R.id.timeLimitDescribe)
    AppCompatTextView timeLimitDescribe;

    @BindView(R.id.describe)
    AppCompatTextView describe;

    private RequestPresenter presenter = new RequestPresenter<>(this);

    private PrefsStore preferences = PrefsStore.getInstance();
    /**
     * requestData sets this to 1 on every call, even when offline. Only responeSuc sets it back to
     * -1, so after an error it stays 1 and the next retry trigger requests again.
     */
    private int requestState = -1;// 待请求状态   -1:不请求  1：需要请求数据

    /**
     * This is -1 when the intent has no ActualQueId. It is sent as is in the request and passed on
     * to the exam screen.
     */
    private int actualQueId;

    private Handler handler = new Handler();
    /**
     * responeSuc resets this to 0 on each response. The ticker increments before it draws, so the
     * first value it shows is 1.
     */
    private int elapsedSeconds;
    /**
     * Runs through handler on the main thread. It is first posted only from responeSuc after
     * readyResp is set, so readyResp is non-null here.
     */
    Runnable timeTicker = new Runnable() {
        public void run() {
            elapsedSeconds ++;
            Spannable wordtoSpan = new SpannableString(String.format("%s分", elapsedSeconds));
            // Only the last character, the unit suffix, is set to txsize13. For "12分" the length
            // is 3, so the span covers index 2 to 3.
            wordtoSpan.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.txsize13)), wordtoSpan.length()-1, wordtoSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            timeLimitDescribe.setText(wordtoSpan);
            // Stops once the count reaches the limit, which is 120 when none is sent, as for the
            // exam started by btnReady; otherwise schedules the next tick.
            int limit = readyResp.getTimeLimitValue() != null ? readyResp.getTimeLimitValue() : 120;
            if (elapsedSeconds >= limit){
                handler.removeCallbacks(timeTicker);
            }else {
                handler.postDelayed(timeTicker, 1);
            }

        }
    };


    private Dialog loadingDialog;


    /**
     * Opens LoginActivity. what 0 waits for a result under request code 1888, which
     * onActivityResult handles; what 1 opens it without a result. This class sends only 0.
     */
    private Handler routeHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 0:
                    startActivityForResult(new Intent(ZhenTiReadyActivity.this, LoginActivity.class), 1888);
                    break;
                case 1:
                    startActivity(new Intent(ZhenTiReadyActivity.this, LoginActivity.class));
                    break;
            }
        }
    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhenti_ready);

        ButterKnife.bind(this);

        setTopBar("考试说明", true);

        actualQueId = getIntent().getIntExtra("ActualQueId", -1);
        // Created before initViews, because initViews shows it when online.
        loadingDialog = DialogUtility.showProgressLoading(this);

        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, getString(R.string.zhenti_ready));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getString(R.string.zhenti_ready));
    }

    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        loadingDialog.show();
        requestData();
    }

    @Override
    public void onNetChange(boolean isNetConnect) {
        super.onNetChange(isNetConnect);
        // Retries when a request is pending or none has succeeded yet. It does nothing while
        // loadingDialog has not been created.
        if (isNetConnect&& loadingDialog!= null&&
               ( requestState== 1||readyResp==null)){
            loadingDialog.show();
            requestData();
        }
        // Before any response, showNoNetLoading uses a fresh connectivity check. After a response,
        // showNoNetLayout uses the flag that was passed in.
        if (readyResp== null)
        showNoNetLoading(NetUtil.isNetConnected(this));
        else showNoNetLayout(isNetConnect);
    }



    private void initViews() {
        // The dialog is shown only when online, but requestData is still called when offline. That
        // leaves requestState at 1, so a later network change retries.
        showNoNetLoading(NetUtil.isNetConnected(this));
        if (NetUtil.isNetConnected(this))
            loadingDialog.show();
        requestData();
        btnReady.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatService.onEvent(ZhenTiReadyActivity.this, "zhenti_ready_button", getString(R.string.zhenti_ready)+"-我准备好了按钮");
                startActivity(new Intent(ZhenTiReadyActivity.this, ZhenTiViewPagerActivity.class)
                        .putExtra("ActualQueId", actualQueId)
                        .putExtra("time", (readyResp!=null&&readyResp.getTimeLimitValue()!= null)?readyResp.getTimeLimitValue():120)
                        .putExtra("comfrom", getIntent().getStringExtra("comfrom")));
                // Finishing removes this screen, so going back from the exam does not return here.
                finish();
            }
        });

        // Shown before any response arrives: "0" with the suffix shrunk the same way the ticker
        // does it.
        Spannable wordtoSpan = new SpannableString("0分");
        wordtoSpan.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.txsize13)), wordtoSpan.length()-1, wordtoSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        timeLimitDescribe.setText(wordtoSpan);
    }

    /**
     * 请求数据
     */
    private void requestData() {
        requestState= 1;
        if (!NetUtil.isNetConnected(this)){
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("ActualQueId", actualQueId);
        params.put("ExamTypeID", getIntent().getIntExtra("ExamTypeID", -1));
        // The current time is passed as the first argument. ExamTypeID is -1 when the intent lacks
        // it.
        presenter.getZhenTiReady(System.currentTimeMillis(), params);
    }


    @Override
    public void loginSuc(LoginResp loginResp) {
        super.loginSuc(loginResp);
        // Re-requests only if the last attempt has not succeeded.
        if (requestState == 1) {
            loadingDialog.show();
            requestData();
        }
    }


    private ZhenTiReadyResp readyResp;
    @Override
    public void responeSuc(ZhenTiReadyResp zhenTiReadyResp) {

        requestState= -1;

        readyResp= zhenTiReadyResp;

        if (loadingDialog!= null&& loadingDialog.isShowing())
            loadingDialog.dismiss();
        describe.setText(readyResp.getDescribe());
        // Removing any queued tick first means a repeated response leaves a single ticker chain,
        // which restarts from 0.
        handler.removeCallbacks(timeTicker);
        elapsedSeconds = 0;
        handler.postDelayed(timeTicker, 1);

    }

    @Override
    public void showError(String error) {
        if (loadingDialog!= null&& loadingDialog.isShowing())
            loadingDialog.dismiss();

        // If content is already shown, the error only appears as a toast. Otherwise
        // showLoadingError(true, error) takes over the screen.
        if (readyResp!= null)
        showMessage(error);
        else showLoadingError(true, error);
    }

    @Override
    public void oneShowError(String error) {
        super.oneShowError(error);
        if (loadingDialog!= null&& loadingDialog.isShowing())
            loadingDialog.dismiss();

        // isNowLogin is reset here, so one error schedules one redirect to LoginActivity, sent
        // after a 1000 ms delay.
        if (isNowLogin){
            showMessage(getString(R.string.login_first));
            routeHandler.sendEmptyMessageDelayed(0,1000);
            isNowLogin = false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode== 1888&& resultCode== Activity.RESULT_OK){
            // Re-requests only when the stored userLoginState is 100 and a request is still
            // pending.
            if (preferences.getInt("userLoginState", 0) == 100){
                if (requestState== 1){
                    loadingDialog.show();
                    requestData();
                }
            }

        }
    }

    private void showMessage(String msg) {
        // Null or empty messages are dropped with no toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastManager.show(this, msg, 1, 2).fadeIn();
        }
    }

    /**
     * token失效
     */
    @Override
    public void tokenInvalid() {
        // The dialog is dismissed before the base tokenInvalid handling runs.
        if (loadingDialog!= null&& loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        super.tokenInvalid();

    }
}
