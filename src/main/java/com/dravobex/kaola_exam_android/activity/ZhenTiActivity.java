/*
 * Loads and shows a vertical list for one exam type, which is taken from the launching intent
 * together with an optional admin zone id. Every onResume calls loadData; its response arrives in
 * responeT1, which stores it and lets updateView set the title and visibility. Without login,
 * loadData toasts and opens login for request 1888. loginSuc or an OK result from that request
 * then reloads while pendingAction is still 0. responeT2 stores a returned favourite id on
 * actualQsBean.
 */
package com.dravobex.kaola_exam_android.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.adapter.ZhenTiListAdapter;
import com.dravobex.kaola_exam_android.bean.ActualQSZhentiBean;
import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.GetFavoriteIdBean;
import com.dravobex.kaola_exam_android.bean.LoginResp;
import com.dravobex.kaola_exam_android.bean.ZhenTiResp;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.presenter.RequestPresenter;
import com.dravobex.kaola_exam_android.utils.DialogUtility;
import com.dravobex.kaola_exam_android.view.ReportCallback;

import java.util.HashMap;

public class ZhenTiActivity extends BaseTopActivity implements ReportCallback<ZhenTiResp, BaseResponse> {

    @BindView(R.id.recZhenTi)
    RecyclerView recZhenTi;
    @BindView(R.id.noContentLayout)
    LinearLayout noContentLayout;
    @BindView(R.id.animationLoading)
    LinearLayout animationLoading;
    @BindView(R.id.noMore)
    AppCompatTextView noMore;

    /**
     * Read from the examTypeID extra and defaults to -1. It is sent as ExamTypeID and passed to
     * the adapter. Type 3 is the only one that shows the empty layout when the list is null.
     */
    private int examTypeId;

    private RequestPresenter presenter = new RequestPresenter(this);

    private ZhenTiResp zhenTiResp;

    private ZhenTiListAdapter listAdapter;

    private ActualQSZhentiBean actualQsBean;

    private ProgressDialog progressDialog;

    /**
     * Starts at 0, which loginSuc and the login result treat as a load to replay. responeT1 sets
     * it to -1, so logins after a successful load do not reload.
     */
    private int pendingAction;

    /**
     * Message 0 opens login for a result with code 1888, which is handled in onActivityResult.
     * Message 1 opens login without a result.
     */
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 0:
                    Intent intent = new Intent(ZhenTiActivity.this, LoginActivity.class);
                    startActivityForResult(intent, 1888);
                    break;
                case 1:
                    intent = new Intent(ZhenTiActivity.this, LoginActivity.class);
                    startActivity(intent);
                    break;
            }
        }
    };

    private PrefsStore prefs = PrefsStore.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhenti);
        ButterKnife.bind(this);
        examTypeId = getIntent().getIntExtra("examTypeID",-1);
        if (NetUtil.isNetConnected(this)) {
            animationLoading.setVisibility(View.VISIBLE);
        }
        setTopBar("", true);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, getString(R.string.zhenti_list));
        // Reloads on every resume, so returning to this screen refreshes the list. When offline,
        // loadData returns without sending anything.
        loadData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getString(R.string.zhenti_list));
    }

    private void initView() {
        showNoNetLoading(NetUtil.isNetConnected(this));
        progressDialog = DialogUtility.showProgressDialog(this, "正在加载中，请稍后");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recZhenTi.setLayoutManager(layoutManager);
        listAdapter = new ZhenTiListAdapter(examTypeId) {};
        recZhenTi.setAdapter(listAdapter);
    }

    /**
     * Offline it records nothing. A reload then happens through onNetChange, and only while no
     * response has been received.
     */
    private void loadData() {
        if (!NetUtil.isNetConnected(this)){
            return;
        }

        if (prefs.getInt("userLoginState", 0) != 100) {
            showToast(getString(R.string.login_first));
            handler.sendEmptyMessageDelayed(0, 1000);
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("ExamTypeID", examTypeId);
        // AdminZoneId is added only when the intent carries adminZoneId.
        if(getIntent().hasExtra("adminZoneId"))
            map.put("AdminZoneId",getIntent().getIntExtra("adminZoneId",-1));
        presenter.getZhenTiList(System.currentTimeMillis(), map);
    }

    /**
     * Reads zhenTiResp, so it must run after a response is stored. The list view is revealed only
     * when getActualQSList is non-null.
     */
    private void updateView() {
        listAdapter.clear();
        setTopBar(zhenTiResp.getTitle(), true);
        animationLoading.setVisibility(View.GONE);
        if (null == zhenTiResp.getActualQSList()) {
            if(examTypeId == 3)
                noContentLayout.setVisibility(View.VISIBLE);
        } else {
            recZhenTi.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void loginSuc(LoginResp data) {
        super.loginSuc(data);
        if (pendingAction == 0) {
            animationLoading.setVisibility(View.VISIBLE);
            loadData();
        }
    }

    @Override
    public void responeT1(ZhenTiResp data) {
        pendingAction = -1;
        // The response is stored before updateView reads it.
        this.zhenTiResp = data;
        listAdapter.clear();
        updateView();
        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }


    /**
     * Once data is loaded, only the no-network bar changes. Before that, regaining the network
     * starts a load.
     */
    @Override
    public void onNetChange(boolean networkStatus){
        super.onNetChange(networkStatus);
        if(null != zhenTiResp){
            showNoNetLayout(networkStatus);
        }else {
            if(networkStatus){
                if(null != animationLoading){
                    animationLoading.setVisibility(View.VISIBLE);
                    loadData();
                }
            }
            showNoNetLoading(NetUtil.isNetConnected(this));
        }
    }

    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        animationLoading.setVisibility(View.VISIBLE);
        loadData();
    }

    /**
     * After data has loaded, a failure shows only a toast. Before that, the full loading-error
     * layout is shown. Returns early when the animation view is not bound.
     */
    @Override
    public void showError(String msg) {
        if(progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        if(animationLoading == null){
            return;
        }else{
            animationLoading.setVisibility(View.GONE);
        }

        if (null != zhenTiResp) {
            showToast(msg);
        } else {
            showLoadingError(true, msg);
        }
    }

    @Override
    public void oneShowError(String msg) {
        super.oneShowError(msg);
        if(animationLoading != null){
            animationLoading.setVisibility(View.GONE);
        }
        if(progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        // When isNowLogin is true, it prompts for login, schedules the login screen and clears the
        // flag so that the prompt fires once.
        if(isNowLogin){
            showToast(getString(R.string.login_first));
            handler.sendEmptyMessageDelayed(0, 1000);
            isNowLogin = false;
        }
    }

    private void showToast(String msg) {
        if (!TextUtils.isEmpty(msg))
            ToastManager.show(this, msg, 1, 2).display();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the OK login result. It reloads when userLoginState is 100 and
        // pendingAction is still 0.
        if (requestCode == 1888 && resultCode == RESULT_OK) {
            //来自登录
            if (prefs.getInt("userLoginState", 0) != 100) {
                return;
            }
            if (pendingAction == 0) {
                animationLoading.setVisibility(View.VISIBLE);
                loadData();
            }
        }

    }

    @Override
    public void tokenInvalid() {
        if(progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        if(animationLoading != null){
            animationLoading.setVisibility(View.GONE);
        }
        super.tokenInvalid();
    }

    @Override
    public void responeT2(BaseResponse data) {
        //收藏或取消成功
        ToastManager.show(this, data.getMsg(), 1, 2).display();
        // A non-null payload is cast to GetFavoriteIdBean and its id is stored; a null payload
        // stores 0.
        if (null != data.getData()) {
            actualQsBean.setFavoriteID(((GetFavoriteIdBean)data.getData()).getFavoriteId());
        } else {
            actualQsBean.setFavoriteID(0);
        }
    }
}
