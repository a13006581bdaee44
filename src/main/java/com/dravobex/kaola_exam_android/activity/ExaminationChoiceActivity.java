/*
 * Lets a logged-in user pick an exam type and, for most types, a zone from an expandable list,
 * then saves the choice. onCreate calls initData, which asks the presenter for the choices;
 * responeT1 stores the response, and buildExpandList turns it into groups and child lists. A group
 * or child click checks login, marks the selection locally and calls requestSwitch. When the
 * switch succeeds, responeT2 stores the title and type id in PrefsStore, refreshes the adapter and
 * closes the screen with RESULT_OK after one second. pendingAction, together with the stored type
 * and district ids, tells onNetChange, loginSuc and onActivityResult which request to replay.
 */
package com.dravobex.kaola_exam_android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.adapter.MyExamChoiceExpandableListViewAdapter;
import com.dravobex.kaola_exam_android.bean.ActivateExamQesZoneBean;
import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.ExamChoiceResp;
import com.dravobex.kaola_exam_android.bean.ExamTypeBean;
import com.dravobex.kaola_exam_android.bean.LoginResp;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.presenter.RequestPresenter;
import com.dravobex.kaola_exam_android.view.ReportCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * responeT1 receives the exam choice list from getExamChoice, and responeT2 receives the result of
 * commitExamChoose.
 */
public class ExaminationChoiceActivity extends BaseTopActivity implements ReportCallback<ExamChoiceResp, BaseResponse> {

    @BindView(R.id.expandListView)
    ExpandableListView expandListView;
    @BindView(R.id.animationLoading)
    LinearLayout animationLoading;
    private MyExamChoiceExpandableListViewAdapter adapter;
    private RequestPresenter presenter;
    private List<ExamTypeBean> examTypeList;
    private List<List<ActivateExamQesZoneBean>> zoneLists;
    private ExamChoiceResp examChoiceResp;
    private PrefsStore preferences;
    /**
     * Remembered by requestSwitch so that a retried switch resends the same ids and responeT2 can
     * save the chosen title and type id.
     */
    private String zoneName;
    private int examTypeId;
    private int districtId;
    // 表示网络可使用时的动作，0表示加载页面，1表示切换考试类型
    private int pendingAction = -1;
    private boolean isRequesting;
    // 0：跳转登录页并等待结果；1：仅跳转登录页
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            // Message 0 opens login with request code 1888, which onActivityResult matches to
            // resume the pending action; message 1 opens login without waiting for a result, so
            // nothing resumes afterwards.
            switch (msg.what) {
                case 0:
                    startActivityForResult(new Intent(ExaminationChoiceActivity.this, LoginActivity.class), 1888);
                    break;
                case 1:
                    startActivity(new Intent(ExaminationChoiceActivity.this, LoginActivity.class));
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The presenter, lists and preference store exist before onCreate, so callbacks never find
     * them null.
     */
    public ExaminationChoiceActivity() {
        presenter = new RequestPresenter(this);
        examTypeList = new ArrayList<>();
        zoneLists = new ArrayList<>();
        preferences = PrefsStore.getInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examination_choice);
        ButterKnife.bind(this);
        setTopBar("考试选择", true);
        // The spinner is shown only when online; initData decides what to show when offline.
        if (NetUtil.isNetConnected(this)) {
            animationLoading.setVisibility(View.VISIBLE);
        }
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, getString(R.string.exam_choice));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getString(R.string.exam_choice));
    }

    private void initData() {
        showNoNetLoading(NetUtil.isNetConnected(this));
        requestExamChoice();
    }

    private void requestExamChoice() {
        // Set before the connectivity and login checks, so a load that is blocked offline or by
        // login is still marked for replay by onNetChange, loginSuc or onActivityResult.
        pendingAction = 0;
        if (NetUtil.isNetConnected(this)) {
            //未登录时提示并跳转登录页
            if (preferences.getInt("userLoginState", 0) != 100) {
                showToast(getString(R.string.login_first));
                // The one-second delay lets the toast show before the login screen opens for a
                // result.
                handler.sendEmptyMessageDelayed(0, 1000);
                return;
            }
            HashMap<String, Object> map = new HashMap<>();
            long timestamp = System.currentTimeMillis();
            presenter.getExamChoice(timestamp, map);
        }
    }

    private void requestSwitch(int examTypeID, int districtId) {
        // When offline, the method returns before setting pendingAction, so this switch is not
        // replayed when the network comes back.
        if (!NetUtil.isNetConnected(this)) {
            showNoNetLayout(NetUtil.isNetConnected(this));
            return;
        }
        // The ids are stored before the call so that onNetChange, loginSuc and onActivityResult
        // can resend exactly this switch.
        pendingAction = 1;
        this.examTypeId = examTypeID;
        this.districtId = districtId;
        isRequesting = true;
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("ExamTypeID", examTypeID);
        paramMap.put("DistrictId", districtId);
        long timestamp2 = System.currentTimeMillis();
        presenter.commitExamChoose(timestamp2, paramMap);
    }

    /**
     * Clears the existing lists and fills them with the server's groups. A null response leaves
     * the list untouched.
     */
    private void buildExpandList() {
        if (examChoiceResp == null) {
            return;
        }
        // The lists are cleared rather than replaced, so a reload never leaves groups from the
        // previous response.
        examTypeList.clear();
        zoneLists.clear();
        int currentLocationIndex = -1;
        // Each group gets a child list at the same index. For types [id 1 selected, id 2, id 3],
        // zoneLists becomes [zones, empty, zones] and currentLocationIndex becomes 0. If several
        // groups are selected, the last one wins.
        for (int i = 0; i < examChoiceResp.getExamTypeList().size(); i++) {
            ExamTypeBean examTypeBean = examChoiceResp.getExamTypeList().get(i);
            //组数据
            examTypeList.add(examTypeBean);
            //子数据
            if (examTypeBean.getExamTypeID() != 2) {
                if (examTypeBean.getIsSelected() == 1) {
                    currentLocationIndex = i;
                }
                // Each group except type 2 gets the list returned by getActivateExamQesZoneList.
                zoneLists.add(examChoiceResp.getActivateExamQesZoneList());
            } else {
                zoneLists.add(new ArrayList<ActivateExamQesZoneBean>());
            }
        }
        adapter = new MyExamChoiceExpandableListViewAdapter(
                examTypeList,zoneLists) {
            @Override
            public void onChildClick(ExamTypeBean examType, ActivateExamQesZoneBean examQesZone, int groupPosition, int childPosition) {
                //防止用户未登录，但仍点击切换考试类型的情况
                if (preferences.getInt("userLoginState", 0) != 100) {
                    showToast(getString(R.string.login_first));
                    // Message 1 opens login without a result, so the clicked switch is not resumed
                    // after logging in.
                    handler.sendEmptyMessageDelayed(1, 1000);
                    return;
                }
                // Stored for responeT2, which saves it as the exam title.
                zoneName = examQesZone.getAdminName();
                requestSwitch(examType.getExamTypeID(), examQesZone == null ? 0 : examQesZone.getAdminZoneId());
                // The selection is marked locally before the server answers. Only the clicked
                // group's zones get their current-location flags rewritten; zones in other groups
                // keep theirs.
                for (int i = 0; i < examTypeList.size(); i++) {
                    if (i == groupPosition) {
                        examTypeList.get(i).setIsSelected(1);
                        for (int j = 0; j < zoneLists.get(i).size(); j++) {
                            if (j == childPosition) {
                                zoneLists.get(i).get(j).setIsCurrentLocation(1);
                            } else {
                                zoneLists.get(i).get(j).setIsCurrentLocation(0);
                            }
                        }
                    } else {
                        examTypeList.get(i).setIsSelected(0);
                    }
                }
            }
        };
        expandListView.setAdapter(adapter);
        //不显示默认分组指示器
        expandListView.setGroupIndicator(null);
        //默认展开已选中的分组
        if (currentLocationIndex != -1) {
            expandListView.expandGroup(currentLocationIndex);
        }

        //类型为2的分组没有子项，点击分组即切换
        expandListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                //防止用户未登录，但仍点击切换考试类型的情况
                if (preferences.getInt("userLoginState", 0) != 100) {
                    showToast(getString(R.string.login_first));
                    handler.sendEmptyMessageDelayed(1, 1000);
                    // Returning false still lets the list expand or collapse the group.
                    return false;
                }
                ExamTypeBean group = (ExamTypeBean) parent.getExpandableListAdapter().getGroup(groupPosition);
                // Groups of any other type fall through and just expand to show their zones.
                if (group.getExamTypeID() == 2) {
                    zoneName = group.getExamTypeName();
                    requestSwitch(group.getExamTypeID(), 0);
                    for (int i = 0; i < examTypeList.size(); i++) {
                        if (i == groupPosition) {
                            examTypeList.get(i).setIsSelected(1);
                        } else {
                            examTypeList.get(i).setIsSelected(0);
                        }
                        // Choosing a type-2 group clears the current-location flag on every zone
                        // in every group.
                        for (int j = 0; j < zoneLists.get(i).size(); j++) {
                            zoneLists.get(i).get(j).setIsCurrentLocation(0);
                        }
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void responeT1(ExamChoiceResp response) {
        // Clearing this stops a later reconnect or login from reloading the list again.
        pendingAction = -1;
        animationLoading.setVisibility(View.GONE);
        examChoiceResp = response;
        buildExpandList();
    }

    @Override
    public void showError(String errorInfo) {
        //视图已解绑时直接返回
        if (animationLoading == null) {
            return;
        }
        animationLoading.setVisibility(View.GONE);
        // If a list is already on screen, a toast is enough; otherwise the error layout is shown,
        // whose retry leads to onRetryLoad.
        if (examChoiceResp != null) {
            showToast(errorInfo);
        } else {
            showLoadingError(true, errorInfo);
        }
    }

    @Override
    public void oneShowError(String errorInfo) {
        super.oneShowError(errorInfo);
        if (animationLoading!=null){
            animationLoading.setVisibility(View.GONE);
        }
        // isNowLogin is an inherited flag; it is reset so that a repeated error does not open
        // login twice.
        if (isNowLogin) {
            showToast(getString(R.string.login_first));
            handler.sendEmptyMessageDelayed(0, 1000);
            isNowLogin = false;
        }
    }

    /**
     * 显示Toast
     */
    private void showToast(String message) {
        // Empty or null messages are dropped instead of showing a blank toast.
        if (!TextUtils.isEmpty(message)) {
            ToastManager.show(this, message, 1, 2).fadeIn();
        }
    }

    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        // The list is reloaded from scratch, with pendingAction set back to 0.
        animationLoading.setVisibility(View.VISIBLE);
        requestExamChoice();
    }

    @Override
    public void onNetChange(boolean isNetConnect) {
        super.onNetChange(isNetConnect);
        if (isNetConnect && animationLoading != null) {
            // On reconnect, a pending switch (1) is resent when data exists. Nothing happens when
            // pendingAction is -1 and data exists. In every other case the list is reloaded, for
            // example pendingAction -1 with no response yet.
            if (pendingAction != 0 && examChoiceResp != null) {
                if (pendingAction == 1) {
                    requestSwitch(examTypeId, districtId);
                }
            } else {
                animationLoading.setVisibility(View.VISIBLE);
                requestExamChoice();
            }
        }
        // With data on screen, the no-net layout is toggled; without data, the no-net loading
        // state is shown instead.
        if (examChoiceResp != null) {
            showNoNetLayout(isNetConnect);
        } else {
            showNoNetLoading(NetUtil.isNetConnected(this));
        }

    }

    @Override
    public void loginSuc(LoginResp resp) {
        super.loginSuc(resp);
        ToastManager.show(this, "登录成功", 1, 2).fadeIn();
        // The same replay as in onActivityResult, so the login flow resumes whichever request was
        // waiting.
        if (pendingAction == 0) {
            animationLoading.setVisibility(View.VISIBLE);
            requestExamChoice();
        } else if (pendingAction == 1) {
            requestSwitch(examTypeId, districtId);
        }
    }

    @Override
    public void tokenInvalid() {
        // The spinner is hidden before the inherited invalid-token handling runs.
        if (animationLoading != null) {
            animationLoading.setVisibility(View.GONE);
        }
        super.tokenInvalid();

    }

    @Override
    public void responeT2(BaseResponse response) {
        pendingAction = -1;
        ToastManager.show(this, "切换成功", 1, 2).fadeIn();
        // For a type-2 group, zoneName holds the group's type name rather than a zone name.
        preferences.putString("examTitle", zoneName);
        preferences.putInt("examTypeID", examTypeId);
        // The adapter is refreshed with the selection flags set during the click.
        adapter.updateData(examTypeList,zoneLists);
        // The result is delivered and the screen closed on a separate thread after a one-second
        // sleep.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //延迟1秒后返回结果并关闭页面
                try {
                    Thread.sleep(1000);
                    setResult(RESULT_OK);
                    finish();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 用来监听是否登陆成功,若登陆成功则立即请求数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1888 is the request code that handler message 0 uses; a replay also requires the stored
        // login state to be 100.
        if (requestCode == 1888 && resultCode == RESULT_OK) {
            if (preferences.getInt("userLoginState", 0) == 100) {
                if (pendingAction == 0) {
                    animationLoading.setVisibility(View.VISIBLE);
                    requestExamChoice();
                } else if (pendingAction == 1) {
                    requestSwitch(examTypeId, districtId);
                }
            }
        }
    }

}
