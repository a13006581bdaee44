/*
 * Lists logistics entries in a vertical RecyclerView, and tapping an entry opens
 * LookAtTheLogisticsActivity with its bill number and query URL. Loading goes through
 * loadLogistics, which first requires a connection and a stored login state of 100, then asks the
 * RequestPresenter. The presenter reports back through responeSuc or the error callbacks.
 * logisticsList stays null until the first response; after that, errors and network changes only
 * toast or toggle the no-network bar. A missing login, or a login demand from the base class,
 * opens LoginActivity one second later with request code 1888, and a successful result reloads the
 * list.
 */
package com.dravobex.kaola_exam_android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.adapter.LogisticsInformationAadpter;
import com.dravobex.kaola_exam_android.bean.LoginResp;
import com.dravobex.kaola_exam_android.bean.LogisticsListResp;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.presenter.RequestPresenter;
import com.dravobex.kaola_exam_android.view.DataView;

import java.util.HashMap;
import java.util.List;

public class LogisticsInformationActivity extends BaseTopActivity implements DataView<List<LogisticsListResp>> {

    @BindView(R.id.recyleView)
    RecyclerView recyleView;
    @BindView(R.id.noContent)
    AppCompatTextView noContent;
    @BindView(R.id.animationLoading)
    LinearLayout animationLoading;
    /**
     * Created with this activity as its DataView, so results come back through responeSuc and
     * showError.
     */
    private RequestPresenter presenter  = new RequestPresenter<>(this);
    /**
     * Null until the first responeSuc; afterwards it marks that a list, possibly empty, has been
     * shown.
     */
    private List<LogisticsListResp> logisticsList;
    private LogisticsInformationAadpter adapter;
    private PrefsStore prefs = PrefsStore.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_info);
        ButterKnife.bind(this);
        prefs = PrefsStore.getInstance();
        initViews();
        setTopBar("物流信息", true);
    }

    private void initViews() {
        showNoNetLoading(NetUtil.isNetConnected(this));
        // The request starts before the adapter is created, so this depends on responeSuc running
        // only after initViews has finished.
        if (NetUtil.isNetConnected(this)){
            animationLoading.setVisibility(View.VISIBLE);
            loadLogistics();
        }
        adapter = new LogisticsInformationAadpter(this) {
            @Override
            public void bindItem(LogisticsListResp item, int position) {
                startActivity(new Intent(LogisticsInformationActivity.this, LookAtTheLogisticsActivity.class)
                        .putExtra("orderNo", item.getBillNumber()).putExtra("url", item.getQueryURL()));
            }
        };
        LinearLayoutManager llm = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        recyleView.setLayoutManager(llm);
        recyleView.setAdapter(adapter);
    }


    @Override
    public void onNetChange(boolean isNetConnected) {
        super.onNetChange(isNetConnected);
        // Once a list has been received, a network change only toggles the no-network bar and does
        // not refetch.
        if (logisticsList != null){
            showNoNetLayout(isNetConnected);
            return;
        }
        if (isNetConnected){
            animationLoading.setVisibility(View.VISIBLE);
            loadLogistics();
        }
        showNoNetLoading(NetUtil.isNetConnected(this));
    }

    private void loadLogistics() {
        if (!NetUtil.isNetConnected(this)){
            return;
        }
        // Any value other than 100 is treated as not logged in: a toast, then the login screen
        // after one second.
        if (prefs.getInt("userLoginState", 0) != 100){
            showToast(getString(R.string.login_first));
            loginHandler.sendEmptyMessageDelayed(0, 1000);
            return;
        }
        // The current time in milliseconds is passed along with an empty parameter map.
        presenter.getLogisticsList(System.currentTimeMillis(), new HashMap<>());
    }

    private void showToast(String text){
        if (!TextUtils.isEmpty(text)){
            ToastManager.show(this, text, 1, 2).fadeIn();
        }
    }
    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        animationLoading.setVisibility(View.VISIBLE);
        loadLogistics();
    }
    @Override
    public void responeSuc(List<LogisticsListResp> responeData) {
        logisticsList = responeData;
        animationLoading.setVisibility(View.GONE);
        // Clearing first means a null or empty response leaves no stale rows behind the "no
        // content" view.
        adapter.clear();
        if (logisticsList != null && logisticsList.size() > 0){
            noContent.setVisibility(View.GONE);
            recyleView.setVisibility(View.VISIBLE);
            adapter.setItems(responeData);
        } else {
            noContent.setVisibility(View.VISIBLE);
            recyleView.setVisibility(View.GONE);
        }
    }

    @Override
    public void loginSuc(LoginResp loginResp) {
        super.loginSuc(loginResp);
        animationLoading.setVisibility(View.VISIBLE);
        loadLogistics();
    }

    @Override
    public void tokenInvalid() {
        // The spinner is hidden before the base class handles the invalid token.
        if (animationLoading != null){
            animationLoading.setVisibility(View.GONE);
        }
        super.tokenInvalid();
    }

    @Override
    public void showError(String msg) {
        if (animationLoading == null){
            return;
        }
        animationLoading.setVisibility(View.GONE);
        // Once a list has been shown, errors become a toast; before that, the full loading-error
        // layout is shown.
        if (logisticsList != null){
            showToast(msg);
        }else {
            showLoadingError(true, msg);
        }
    }

    @Override
    public void oneShowError(String msg) {
        super.oneShowError(msg);
        if (animationLoading != null){
            animationLoading.setVisibility(View.GONE);
        }
        // isNowLogin is a base-class flag; resetting it makes the delayed login screen appear once
        // per flag.
        if (isNowLogin == true){
            showToast(getString(R.string.login_first));
            loginHandler.sendEmptyMessageDelayed(0, 1000);
            isNowLogin = false;
        }
    }

    private Handler loginHandler = new Handler(){
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            // The shown code only sends what 0, which opens the login screen for a result under
            // request code 1888; what 1 starts it without a result.
            switch (msg.what){
                case 0:
                    startActivityForResult(new Intent(LogisticsInformationActivity.this, LoginActivity.class), 1888);
                    break;
                case 1:
                    startActivity(new Intent(LogisticsInformationActivity.this, LoginActivity.class));
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when login returns RESULT_OK and the stored state is now 100.
        if (requestCode == 1888 && resultCode == RESULT_OK && prefs.getInt("userLoginState", 0) == 100){
            animationLoading.setVisibility(View.VISIBLE);
            loadLogistics();
        }
    }
}
