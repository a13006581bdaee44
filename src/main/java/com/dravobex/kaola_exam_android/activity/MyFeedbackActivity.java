/*
 * Lists the user's feedback entries in a RecyclerView filled from one presenter request. The list
 * reloads when the network returns, after a login, and after YourFeedBackActivity returns
 * RESULT_OK. The feedbacks field acts as a loaded flag: before a response, network changes trigger
 * reloads; after one, they only toggle the no-network layout. An empty result, or an error while
 * the list is empty, adds a single null item to the adapter instead of real entries. Audio
 * playback is released when the compose screen opens and when the activity is destroyed.
 */
package com.dravobex.kaola_exam_android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.adapter.MyFeedbackAdapter;
import com.dravobex.kaola_exam_android.audio.AudioPlayer;
import com.dravobex.kaola_exam_android.bean.FeedBackListResp;
import com.dravobex.kaola_exam_android.bean.LoginResp;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.presenter.RequestPresenter;
import com.dravobex.kaola_exam_android.view.DataView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Describe 我的反馈 activity
 */
public class MyFeedbackActivity extends BaseTopActivity implements DataView<List<FeedBackListResp>> {

    @BindView(R.id.recyleView)
    RecyclerView recyleView;
    private MyFeedbackAdapter adapter;
    /**
     * Last response list, null until responeSuc stores a non-null list. An empty response still
     * makes it non-null, so it does not prove that any entries exist.
     */
    List<FeedBackListResp> feedbacks;

    private RequestPresenter presenter = new RequestPresenter<>(this);
    /**
     * Holds -1 when the "feedbackType" extra was absent. Only a supplied value is forwarded to
     * YourFeedBackActivity.
     */
    private int feedbackType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_feedback_list);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        feedbackType = intent.getIntExtra("feedbackType", -1);
        initView();
    }

    @Override
    public void onNetChange(boolean netWorkState) {
        super.onNetChange(netWorkState);
        if (feedbacks != null) {
            showNoNetLayout(netWorkState);
            return;
        } else {
            if (netWorkState) {
                loadData();
            }
        }
        // Reached only when nothing has loaded yet. The inherited loading view is then told the
        // current connectivity.
        boolean hasNet = NetUtil.isNetConnected(this);
        showNoNetLoading(hasNet);
    }

    private void initView() {
        setTopBar("我的反馈", true);
        LinearLayoutManager mgr = new LinearLayoutManager(this);
        recyleView.setLayoutManager(mgr);
        // Image taps open ImageViewActivity with the tapped url under the "image" extra.
        adapter = new MyFeedbackAdapter() {
            @Override
            public void onImageClick(String url) {
                startActivity(new Intent(MyFeedbackActivity.this, ImageViewActivity.class).putExtra("image", url));
            }

            @Override
            public void bindItem(FeedBackListResp data, int position) {

            }
        };
        recyleView.setAdapter(adapter);
        // Loads at once without checking connectivity, unlike the reload in onNetChange.
        loadData();
    }

    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        loadData();
    }

    @OnClick({R.id.feeckBack})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.feeckBack:
                // The adapter is flagged before leaving, and after the compose screen is started
                // the audio player is released.
                adapter.setVoiceIconPending(true);
                if (feedbackType == -1)
                    startActivityForResult(new Intent(this, YourFeedBackActivity.class), 1001);
                else
                    startActivityForResult(new Intent(this, YourFeedBackActivity.class).putExtra("feedbackType", feedbackType), 1001);
                AudioPlayer.release();
                break;
        }
    }

    private void loadData() {
        HashMap<String, String> map = new HashMap<>();
        presenter.getFeedbackList(System.currentTimeMillis(), map);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AudioPlayer.release();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void responeSuc(List<FeedBackListResp> resp) {
        // The whole list is replaced: old items are cleared first so that a reload does not append
        // duplicates.
        feedbacks = resp;
        if (this.adapter != null && this.adapter.getItemCount() > 0) {
            this.adapter.clear();
        }
        if (resp != null && resp.size() > 0) {
            this.adapter.addItems(resp);
        } else {
            // With no entries, one null item is added so the adapter always ends with at least one
            // item.
            List<FeedBackListResp> list = new ArrayList<>();
            list.add(null);
            this.adapter.addItems(list);
        }
    }

    @Override
    public void loginSuc(LoginResp loginResp) {
        super.loginSuc(loginResp);
        ToastManager.show(this, "登录成功", 1, 2).display();
        loadData();
    }


    @Override
    public void showError(String errStr) {
        // The null item is added only when the adapter is empty. An error during a reload
        // therefore keeps the entries already shown, and errStr is not displayed.
        if (this.adapter != null && this.adapter.getItemCount() <= 0){
            List<FeedBackListResp> list = new ArrayList<>();
            list.add(null);
            this.adapter.addItems(list);
        }
    }

    @Override
    public void oneShowError(String errStr) {
        super.oneShowError(errStr);
        // isNowLogin is inherited. Clearing it after scheduling the login screen stops repeated
        // errors from opening it again.
        if (isNowLogin) {
            ToastManager.show(this, getString(R.string.login_first), 1, 2).display();
            handler.sendEmptyMessageDelayed(0, 1000);
            isNowLogin = false;
        }
    }

    @Override
    public void tokenInvalid() {
        super.tokenInvalid();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the code used when starting YourFeedBackActivity, and RESULT_OK reloads the
        // list. 1888 comes from the login screen, and a reload happens only if the stored state
        // now reads as logged in.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            loadData();
        } else if (requestCode == 1888
                && resultCode == Activity.RESULT_OK) {
            int loginRet = PrefsStore.getInstance().getInt("userLoginState", 0);
            // 登录成功
            if (loginRet == 100) {
                loadData();
            }
        }
    }

    /**
     * Message 0 is sent one second after the login toast and opens LoginActivity with request code
     * 1888.
     */
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 0:
                    startActivityForResult(new Intent(MyFeedbackActivity.this, LoginActivity.class), 1888);
                    break;
            }
        }
    };
}
