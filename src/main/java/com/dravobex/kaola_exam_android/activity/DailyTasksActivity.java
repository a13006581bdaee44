/*
 * Loads the user's daily tasks through RequestPresenter, lists them, and for each task whose
 * status is 0 shows a reward dialog one after another; when the last dialog closes, the collected
 * task ids are submitted. The request comes back in responeT1 and the submit in responeT2.
 * pendingAction records which call is still owed (-1 none, 0 load, 1 submit), so a later login,
 * login-screen result or network return can resume it. Both calls require the stored login state
 * to equal 100; otherwise a toast appears and loginHandler opens LoginActivity after one second.
 * Tapping a task closes the screen with a "current" extra for the caller.
 */
package com.dravobex.kaola_exam_android.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.adapter.DailyTasksAdapter;
import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.DailyTaskResp;
import com.dravobex.kaola_exam_android.bean.LoginResp;
import com.dravobex.kaola_exam_android.bean.PrizeInfo;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.iview.ReportCallback;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.presenter.RequestPresenter;
import com.dravobex.kaola_exam_android.utils.CommonUtils;
import com.dravobex.kaola_exam_android.utils.DialogUtility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DailyTasksActivity extends BaseTopActivity implements ReportCallback<List<DailyTaskResp>, BaseResponse> {
    /**
     * Built with this activity as the callback, so results arrive in responeT1 and responeT2 and
     * errors arrive in showError and oneShowError.
     */
    private RequestPresenter presenter = new RequestPresenter<>(this);
    @BindView(R.id.taskRclv)
    RecyclerView taskRclv;
    private DailyTasksAdapter adapter;

    @BindView(R.id.animationLoading)
    LinearLayout animationLoading;
    private ProgressDialog progressDialog;
    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.top_bar_back_button)
    AppCompatTextView topBarBackButton;
    @BindView(R.id.top_bar_title)
    TextView topBarTitle;

    /**
     * Stays null until the first successful load; showError and onNetChange use that to choose
     * between a full-screen error or no-network view and a toast or banner.
     */
    private List<DailyTaskResp> tasks;
    private int pendingAction = -1;
    private PrefsStore prefs = PrefsStore.getInstance();

    /**
     * Ignores the message contents, so every message it receives opens LoginActivity under request
     * code 1888, which onActivityResult handles.
     */
    private Handler loginHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            startActivityForResult(new Intent(DailyTasksActivity.this, LoginActivity.class), 1888);
        }
    };

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_tasks);
        ButterKnife.bind(this);
        initView();
    }

    /*
     *  错误展示图
     * */
    @Override
    public void showError(String errorMsg) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // A null bound view means the layout is not bound, so nothing further is shown.
        if (animationLoading == null) {
            return;
        }
        animationLoading.setVisibility(View.GONE);
        if (tasks == null) {
            showLoadingError(true, errorMsg);
        } else {
            showToast(errorMsg);
        }
    }

    @Override
    public void oneShowError(String errorMsg) {
        super.oneShowError(errorMsg);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (animationLoading != null) {
            animationLoading.setVisibility(View.GONE);
        }

        // isNowLogin comes from the base class; it is cleared after scheduling the login screen so
        // the same error does not open it twice.
        if (isNowLogin) {
            showToast(getString(R.string.login_first));
            loginHandler.sendEmptyMessageDelayed(0, 1000);
            isNowLogin = false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1888 && resultCode == Activity.RESULT_OK) {
            // Only resumes the pending load or submit once the login really succeeded (state 100);
            // a cancelled or failed login leaves pendingAction unchanged.
            if (prefs.getInt("userLoginState", 0) == 100) {
                if (pendingAction == 0) {
                    animationLoading.setVisibility(View.VISIBLE);
                    requestTasks();
                } else if (pendingAction == 1) {
                    submitTasks();
                }
            }
        } else if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            requestTasks();
        }
    }


    private void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            // Empty or null messages are dropped, so callers can pass server text without checking
            // it.
            ToastManager.show(this, msg, 1, 1).fadeIn();
        }
    }


    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        animationLoading.setVisibility(View.VISIBLE);
        requestTasks();
    }

    @Override
    public void onNetChange(boolean netMobile) {
        super.onNetChange(netMobile);
        // When the network comes back, a missing list or a pending load wins over a pending
        // submit; a submit is only retried when a list already exists and pendingAction is 1.
        if (netMobile && animationLoading != null) {
            if (pendingAction == 0 || tasks == null) {
                animationLoading.setVisibility(View.VISIBLE);
                requestTasks();
            } else if (pendingAction == 1) {
                submitTasks();
            }
        }
        // Before the first load the whole screen shows the no-network loading state; after it,
        // only the no-network layout is toggled.
        if (tasks != null) {
            showNoNetLayout(netMobile);
        } else {
            showNoNetLoading(NetUtil.isNetConnected(this));
        }
    }

    protected void onResume() {
        super.onResume();
        // Page start and end use the same page name so the statistics service can pair them.
        StatService.onPageStart(this, getString(R.string.daily_task));
    }

    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getString(R.string.daily_task));
    }

    private void initView() {
        showNoNetLoading(NetUtil.isNetConnected(this));
        topBarTitle.setVisibility(View.VISIBLE);
        topBarTitle.getPaint().setFakeBoldText(true);
        topBarTitle.setText(getString(R.string.daily_task));
        topBarBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back returns RESULT_OK with no "current" extra, unlike a task tap.
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        taskRclv.setLayoutManager(layoutManager);
        adapter = new DailyTasksAdapter() {
            @Override
            protected void onTaskClicked(DailyTaskResp item) {
                // Maps task type to the "current" value returned to the caller: type 2 gives 0,
                // type 3 gives 4, types 4 and 6 give 1. Type 1 opens settings instead, and any
                // other type does nothing. For example, a type-3 task finishes with current=4.
                StatService.onEvent(DailyTasksActivity.this, "daily_dotask", "成长-每日任务-做任务");
                Intent intent = new Intent();
                int current = -1;
                if (item.getTaskType() == 1) {
                    // Clearing the queue means that, if a dialog chain is running, its next
                    // dismissal sees answeredCount is not below the empty queue's size and submits
                    // instead of showing more dialogs.
                    pendingTasks.clear();
                    startActivityForResult(new Intent(DailyTasksActivity.this, SettingActivity.class), 1001);
                    return;
                } else if (item.getTaskType() == 2) {
                    current = 0;
                } else if (item.getTaskType() == 3) {
                    current = 4;
                } else if (item.getTaskType() == 4 || item.getTaskType() == 6) {
                    current = 1;
                }
                if (current == -1) {
                    return;
                }
                intent.putExtra("current", current);
                setResult(Activity.RESULT_OK, intent);
                finish();


            }

            @Override
            public void bindItem(DailyTaskResp data, int position) {
                // Forwards the bound item straight to onTaskClicked.
                onTaskClicked(data);
            }
        };
        taskRclv.setAdapter(adapter);
        // The progress dialog is closed by responeT1, showError, oneShowError or tokenInvalid.
        progressDialog = DialogUtility.showProgressDialog(this, "正在加载数据中，请稍后");
        if (NetUtil.isNetConnected(this)) {
            animationLoading.setVisibility(View.VISIBLE);
            requestTasks();
        }

    }

    private void requestTasks() {
        // Set before any check so that, when the device is offline or not logged in, the load is
        // recorded as owed and retried by onNetChange, loginSuc or onActivityResult.
        pendingAction = 0;
        if (NetUtil.isNetConnected(this)) {
            if (prefs.getInt("userLoginState", 0) != 100) {
                showToast(getString(R.string.login_first));
                loginHandler.sendEmptyMessageDelayed(0, 1000);
                return;
            }
            // The empty map sends no extra parameters; the current time is the only argument added
            // here.
            presenter.getDailyTask(System.currentTimeMillis(), new HashMap<String, Object>());
        }
    }


    private void showTaskDialog(final DailyTaskResp resp, final int type) {
        // answeredCount counts dialogs shown. With type 1 it also decides the separator: for
        // pending ids 7 and 9, the first call appends "7" and the second ",9", giving "7,9".
        answeredCount++;
        if (type == 1) {
            if (answeredCount == 1) {
                taskIdBuffer.append(resp.getTaskId());
            } else {
                taskIdBuffer.append("," + resp.getTaskId());
            }
        }
        View view = CommonUtils.getLayoutInflater(this).inflate(R.layout.daily_tasks_dialog, layout, false);
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.MyAlertDialog).setView(view).create();
        AppCompatTextView titleText = (AppCompatTextView) view.findViewById(R.id.titie);
        titleText.setText(resp.getTaskDescribe());
        AppCompatTextView nengliText = (AppCompatTextView) view.findViewById(R.id.nengliText);
        AppCompatTextView xuefenText = (AppCompatTextView) view.findViewById(R.id.xuefenText);
        View tweenView = view.findViewById(R.id.tweenView);
        nengliText.getPaint().setFakeBoldText(true);
        xuefenText.getPaint().setFakeBoldText(true);
        for (int i = 0; i < resp.getPrizeInfoList().size(); i++) {
            PrizeInfo info = resp.getPrizeInfoList().get(i);
            if (info.getPrizeType() == 1) { // 1=能量, 2= 学分
                nengliText.setVisibility(View.VISIBLE);
                nengliText.setText(info.getPrizeAmount() + "");
            }
            if (info.getPrizeType() == 2) { // 1=能量, 2= 学分
                xuefenText.setVisibility(View.VISIBLE);
                xuefenText.setText(info.getPrizeAmount() + "");
            }
        }
        // The divider between the two reward texts only shows when at least two prize entries
        // exist.
        if (resp.getPrizeInfoList().size() >= 2) {
            tweenView.setVisibility(View.VISIBLE);
        } else {
            tweenView.setVisibility(View.GONE);
        }
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Type 0 dialogs never chain or submit. Because answeredCount was already raised
                // for this dialog, pendingTasks.get(answeredCount) is the next unshown task. With
                // three pending tasks, the third dismissal sees count 3, which is not below 3, and
                // submits.
                if (type != 0) {
                    if (answeredCount < pendingTasks.size()) {
                        if (type == 1) {
                            showTaskDialog(pendingTasks.get(answeredCount), type);
                        } else {
                            showTaskDialog(resp, type);
                        }
                    } else {//当对话框全部消失的时候 提交任务
                        submitTasks();
                    }
                }

            }
        });
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The dialog is made 18dp narrower than the screen, and the width is set on its window
        // after show().
        params.width = (int) (CommonUtils.getScreenWidth(this) - CommonUtils.dipToPx(getResources(), 18.0F));
        dialog.getWindow().setAttributes(params);
    }

    private void submitTasks() {
        // Marks the submit as owed so a reconnect or login retries it; offline the no-network
        // layout is shown with the current (disconnected) state.
        pendingAction = 1;
        if (!NetUtil.isNetConnected(this)) {
            showNoNetLayout(NetUtil.isNetConnected(this));
            return;
        }
        HashMap<String, Object> map = new HashMap<String, Object>();
        // TaskIdStr is the comma-separated list built by the dialog chain; it is empty if no
        // type-1 dialog ran.
        map.put("TaskIdStr", taskIdBuffer.toString());
        if (prefs.getInt("userLoginState", 0) == 100) {
            presenter.setPrizeShow(System.currentTimeMillis(), map);
        } else {
            showToast(getString(R.string.login_first));
            loginHandler.sendEmptyMessageDelayed(0, 1000);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // The back key returns RESULT_OK with no extra, like the top-bar back button, then
            // still passes the event to the base class.
            setResult(Activity.RESULT_OK);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * State for the dialog chain: how many dialogs have been shown, the ids gathered, and the
     * tasks still unfinished. All of it is reset each time the list loads.
     */
    private int answeredCount = 0;
    private StringBuffer taskIdBuffer = new StringBuffer();
    private List<DailyTaskResp> pendingTasks = new ArrayList<>();


    /**
     * t1 ,获取每日所有任务代表
     */
    @Override
    public void responeT1(List<DailyTaskResp> result) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Keeping the result makes later errors show as toasts rather than the full error page.
        tasks = result;
        // The load is no longer owed once its result is in.
        pendingAction = -1;
        animationLoading.setVisibility(View.GONE);
        adapter.clear();
        adapter.addItems(result);
        // Only tasks with status 0 are queued for dialogs. The chain state is cleared first, so
        // each new load starts afresh.
        pendingTasks.clear();
        answeredCount = 0;
        taskIdBuffer.setLength(0);
        for (int i = 0; i < result.size(); i++) {
            if (result.get(i).getTaskStatus() == 0) {
                pendingTasks.add(result.get(i));
            }
        }
        if (pendingTasks.size() > 0) {
            // Only the first dialog is opened here; the rest follow from each dialog's dismiss
            // listener.
            showTaskDialog(pendingTasks.get(0), 1);
        }
    }


    @Override
    public void loginSuc(LoginResp respone) {
        super.loginSuc(respone);
        // After a login, whichever call was interrupted is retried.
        if (pendingAction == 0) {
            animationLoading.setVisibility(View.VISIBLE);
            requestTasks();
        } else if (pendingAction == 1) {
            submitTasks();
        }
    }

    @Override
    public void tokenInvalid() {
        // The progress dialog and loading view are hidden before the base class handles the
        // expired token.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (animationLoading != null) {
            animationLoading.setVisibility(View.GONE);
        }
        super.tokenInvalid();
    }

    /**
     * t2 ，提交任务到服务器后的返回代表
     */
    @Override
    public void responeT2(BaseResponse result) {
        // Clears the pending submit so a later network change or login does not send the ids
        // again.
        pendingAction = -1;
    }
}
