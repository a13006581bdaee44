/*
 * Lets a logged-in user pick an exam region and then an exam type, and submits the pair through
 * RequestPresenter. When online it requests the choice lists; if userLoginState is not 100 it
 * opens LoginActivity and reloads after login. responeT1 fills both adapters and preselects the
 * server's current region and type. Picking a type, or tapping tvSkin, calls submitExamType, and
 * responeT2 stores the returned exam date and countdown text, sets RESULT_OK and finishes.
 * isLoading blocks a second submit until a response or error clears it.
 */
package com.dravobex.kaola_exam_android.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.adapter.ProviceExamChoiceAdapter;
import com.dravobex.kaola_exam_android.adapter.TypeExamChoiceAdapter;
import com.dravobex.kaola_exam_android.bean.ActivateExamQesZoneBean;
import com.dravobex.kaola_exam_android.bean.ExamChoiceResp;
import com.dravobex.kaola_exam_android.bean.ExamCommotResp;
import com.dravobex.kaola_exam_android.bean.ExamTypeBean;
import com.dravobex.kaola_exam_android.bean.LoginResp;
import com.dravobex.kaola_exam_android.callback.ReportCallback;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.presenter.RequestPresenter;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

public class PractiseExaminationChoiceActivity extends BaseTopActivity
        implements ReportCallback<ExamChoiceResp, ExamCommotResp> {
    @BindView(R.id.tvProvice)
    AppCompatTextView tvProvice;
    @BindView(R.id.tvTestType)
    AppCompatTextView tvTestType;
    /**
     * Results come back through the ReportCallback methods: responeT1 for the choice lists and
     * responeT2 for the committed choice.
     */
    private RequestPresenter examPresenter = new RequestPresenter<>(this);
    private ProviceExamChoiceAdapter proviceAdapter;
    private TypeExamChoiceAdapter typeAdapter;
    /**
     * 0 means the region grid is shown and 1 means the type list is shown; OnClick ignores taps on
     * the tab that is already active.
     */
    private int tabIndex = 0;
    @BindView(R.id.recyleTestType)
    RecyclerView recyleTestType;
    @BindView(R.id.recyleProvice)
    RecyclerView recyleProvice;
    private ExamChoiceResp examChoiceResp;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.title)
    AppCompatTextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practise_examination_choice);
        ButterKnife.bind(this);
        // When true, the back key, the offline submit and the unchanged-selection exit each post
        // the "isNeedGuangXiVisible" string on EventBus before finishing.
        needGuangXiVisible = getIntent().getBooleanExtra("isNeedGuangXiVisible", false);
        SharedPreferences useLoginShowed = getSharedPreferences("provice_data", Context.MODE_PRIVATE);
        // Each edit() is committed on its own, so both keys are written synchronously to
        // provice_data.
        useLoginShowed.edit().putBoolean("isFirstStartShow", false).commit();
        useLoginShowed.edit().putBoolean("isCanShowGuangXi", true).commit();
        initAdapters();
    }

    /**
     * what 0 switches to the type tab and is sent 500 ms after a region is picked; what 1 sets
     * RESULT_OK and finishes.
     */
    private Handler tabHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 0:
                    tvTestType.setVisibility(View.VISIBLE);
                    tabIndex = 1;
                    recyleTestType.setVisibility(View.VISIBLE);
                    recyleProvice.setVisibility(View.GONE);
                    animateLineTo(tvTestType);
                    title.setText("选择考试类型");
                    break;
                case 1:
                    setResult(RESULT_OK);
                    finish();
                default:
                    break;
            }
        }
    };
    /**
     * what 0 opens LoginActivity with request code 1888, which onActivityResult checks before
     * reloading; what 1 opens it without waiting for a result.
     */
    private Handler loginHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 0:
                    Intent intent = new Intent(PractiseExaminationChoiceActivity.this, LoginActivity.class);
                    startActivityForResult(intent, 1888);
                    break;
                case 1:
                    Intent intent1 = new Intent(PractiseExaminationChoiceActivity.this, LoginActivity.class);
                    startActivity(intent1);
                default:
                    break;
            }
        }
    };
    private void initAdapters() {
        showNoNetLoading(NetUtil.isNetConnected(this));

        // The choice lists are requested only when connected; offline, showNoNetLoading has
        // already been told there is no network.
        if(NetUtil.isNetConnected(this)) {
            animationLoading.setVisibility(View.VISIBLE);
            loadExamChoice();
        }

        LinearLayoutManager testTypelinearLayoutManager = new LinearLayoutManager(this);
        testTypelinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        testTypelinearLayoutManager.setReverseLayout(false);
        recyleTestType.setLayoutManager(testTypelinearLayoutManager);

        // Regions are laid out in a three-column grid, while types use the vertical list above.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyleProvice.setLayoutManager(gridLayoutManager);
        proviceAdapter = new ProviceExamChoiceAdapter() {
            @Override
            public void bindItem(ActivateExamQesZoneBean bean, int i) {
                tvProvice.setText(bean.getAdminName());
                tabHandler.sendEmptyMessageDelayed(0,500);
                districtId = bean.getAdminZoneId();
                districtName = bean.getAdminName();
                prefs.putString("examTitle",districtName);
                prefs.putInt("districtId",districtId);
                animateLineToText(tvProvice, bean.getAdminName());
            }
        };
        recyleProvice.setAdapter(proviceAdapter);
        typeAdapter = new TypeExamChoiceAdapter() {
            @Override
            public void bindItem(ExamTypeBean bean, int i) {
                examTypeId = bean.getExamTypeID();
                tvTestType.setText(bean.getExamTypeName());
                examTypeShowName = bean.getExamTypeShowName();

                // Builds the currentexamselect summary. Type ID 2 stores the show name alone. Any
                // other type stores the region text, " 一 " and the show name, or only the region
                // text when the show name is empty. For example, region "A" with show name "B"
                // gives "A 一 B".
                if(bean.getExamTypeID() == 2) {
                    PrefsStore.getInstance().putString("currentexamselect", examTypeShowName);
                } else {
                    if(TextUtils.isEmpty(examTypeShowName)){
                        PrefsStore.getInstance().putString("currentexamselect", tvProvice.getText().toString());
                    } else {
                        PrefsStore.getInstance().putString("currentexamselect", tvProvice.getText().toString() + " 一 " + examTypeShowName);
                    }
                }
                // This makes responeT2 wait one second before finishing.
                isTypeSelected = true;
                animateLineToText(tvTestType, bean.getExamTypeName());
                prefs.putInt("examTypeID",examTypeId);
                submitExamType(bean.getExamTypeID());
            }
        };
        recyleTestType.setAdapter(typeAdapter);
    }

    private void loadExamChoice() {
        // 0 marks a choice-list load as pending. loginSuc and onActivityResult reload only while
        // it is still 0, and responeT1 and responeT2 reset it to -1.
        pendingLoginState = 0;
        if(NetUtil.isNetConnected(this)) {

            // Only the value 100 counts as logged in here; any other value shows a toast and opens
            // login after one second.
            if (prefs.getInt("userLoginState", 0) != 100) {
                showToast(getString(R.string.login_first));
                loginHandler.sendEmptyMessageDelayed(0, 1000);
                return;
            }
            examPresenter.getExamChoice(System.currentTimeMillis(), new HashMap<String, Object>());
        }
    }

    /**
     * -1 means no region is known yet; in that case tvSkin writes prefs and finishes without
     * submitting.
     */
    private int districtId = -1;
    private int examTypeId;
    private boolean isTypeSelected;
    private String districtName;
    private String examTypeShowName;
    /**
     * Set from the server's preselection in responeT1; submitExamType compares the current names
     * against them.
     */
    private String initialDistrictName;
    private String initialExamTypeShowName;
    private boolean needGuangXiVisible;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back always finishes here, after the optional EventBus post.
            if (needGuangXiVisible) {
                EventBus.getDefault().post("isNeedGuangXiVisible");
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void submitExamType(int examType) {
        // Offline: show the no-net layout and close without sending anything.
        if (!NetUtil.isNetConnected(this)) {
            showNoNetLayout(NetUtil.isNetConnected(this));

            if (needGuangXiVisible) {
                EventBus.getDefault().post("isNeedGuangXiVisible");
            }
            finish();
            return;
        }

        //选择未更改时直接关闭
        if(initialDistrictName != null && initialExamTypeShowName != null) {
            // The comparison uses names, not IDs, and applies only when the server preselected
            // both a region and a type; otherwise a submit is always sent.
            if (initialDistrictName.equals(districtName) && initialExamTypeShowName.equals(examTypeShowName)) {
                if (needGuangXiVisible) {
                    EventBus.getDefault().post("isNeedGuangXiVisible");
                }
                finish();
                return;
            }
        }

        // Cleared again by responeT2, showError, oneShowError and tokenInvalid.
        if (isLoading) return;
        isLoading = true;
        HashMap<String, Object> map = new HashMap<>();
        // ExamTypeID takes the examType argument, while the test is made on the field.
        if (this.examTypeId != -1) {
            map.put("ExamTypeID", examType);
        }

        map.put("DistrictId", Integer.valueOf(this.districtId));
        this.examPresenter.commitExamChoose(System.currentTimeMillis(), map);
    }

    @OnClick({R.id.tvProvice, R.id.tvSkin, R.id.tvTestType})
    void OnClick(View view) {
        int i = view.getId();
        switch (i) {
            case R.id.tvProvice:
                if (tabIndex == 0) return;
                title.setText("选择考试所在地区");
                tabIndex = 0;
                recyleTestType.setVisibility(View.GONE);
                recyleProvice.setVisibility(View.VISIBLE);
                animateLineTo(tvProvice);
                break;
            case R.id.tvSkin:
                // With isTypeSelected false, responeT2 finishes at once without the one-second
                // wait.
                isTypeSelected = false;
                prefs.putString("examTitle", tvProvice.getText().toString());
                prefs.putInt("districtId",districtId);
                prefs.putInt("examTypeID",examTypeId);

                if(districtId == -1) {
                    finish();
                    return;
                }

                //此时有可能没点击考试类型
                if(tvTestType.getVisibility() == View.VISIBLE) {
                    if(tvTestType.getText().toString().equals("请选择")) {
                        PrefsStore.getInstance().putString("currentexamselect", districtName + " 一 选择考试类型");
                    } else {
                        if(examTypeId == 2) {
                            PrefsStore.getInstance().putString("currentexamselect", examTypeShowName);
                        } else {
                            if(TextUtils.isEmpty(examTypeShowName)){
                                PrefsStore.getInstance().putString("currentexamselect", districtName);
                            } else {
                                PrefsStore.getInstance().putString("currentexamselect", districtName + " 一 " + examTypeShowName);
                            }
                        }
                    }
                }

                // examTypeId is still the server's preselection, or the last type picked.
                submitExamType(examTypeId);
                break;
            case R.id.tvTestType:
                if (tabIndex == 1) return;
                title.setText("选择考试类型");
                tabIndex = 1;
                recyleTestType.setVisibility(View.VISIBLE);
                recyleProvice.setVisibility(View.GONE);
                animateLineTo(tvTestType);
                break;
        }
    }

    private void animateLineTo(AppCompatTextView tvIndex) {
        // Width 0 means the view has not been laid out yet, so the move waits for a layout pass
        // that gives it a width. The listener then removes itself so the move runs only once.
        if (tvIndex.getWidth() == 0) {
            tvIndex.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if (tvIndex.getWidth() != 0) {
                                ViewPropertyAnimator animator = line.animate();
                                animator.setDuration(100);
                                // Centres a 26 dp span under the view. For example, left 0 and
                                // width 200 px at density 2 (26 dp = 52 px) give 0 + (200 - 52) /
                                // 2 = 74 px.
                                animator.translationX(tvIndex.getLeft()
                                        + (tvIndex.getWidth() - CommonUtils.dipToPx(getResources(), 26)) / 2.0F);
                                animator.start();
                                tvIndex.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        }
                    });
        } else {
            ViewPropertyAnimator animator = line.animate();
            animator.setDuration(100);
            animator.translationX(tvIndex.getLeft()
                    + (tvIndex.getWidth() - CommonUtils.dipToPx(getResources(), 26)) / 2.0F);
            animator.start();
        }
    }

    private void animateLineToText(AppCompatTextView tvIndex, String text) {
        ViewPropertyAnimator animator = line.animate();
        animator.setDuration(100);
        // Uses the measured width of the text instead of the view's width, plus a 5 dp offset. For
        // example, left 0 and text 120 px at density 2 give (120 - 52) / 2 + 10 = 44 px.
        animator.translationX(tvIndex.getLeft()
                + (tvIndex.getPaint().measureText(text) - CommonUtils.dipToPx(getResources(), 26)) / 2
                + CommonUtils.dipToPx(getResources(), 5));
        animator.start();
    }

    private int pendingLoginState = -1;

    @Override
    public void responeT1(ExamChoiceResp examChoiceResp) {
        pendingLoginState = -1;
        animationLoading.setVisibility(View.GONE);
        this.examChoiceResp = examChoiceResp;
        // The loop checks every region, so if several have the flag set, the last one wins. The
        // selected position is set before the adapter receives its items.
        for (int i = 0; i < this.examChoiceResp.getActivateExamQesZoneList().size(); ++i) {
            if (this.examChoiceResp.getActivateExamQesZoneList().get(i).getIsCurrentLocation() == 1) {
                proviceAdapter.setSelectedPosition(i);
                districtId = this.examChoiceResp.getActivateExamQesZoneList().get(i).getAdminZoneId();
                districtName = this.examChoiceResp.getActivateExamQesZoneList().get(i).getAdminName();
                initialDistrictName = districtName;
                tvProvice.setText(districtName);
            }
        }
        proviceAdapter.setItems(this.examChoiceResp.getActivateExamQesZoneList());
        typeAdapter.setItems(this.examChoiceResp.getExamTypeList());
        // tvTestType becomes visible here only when the server marks a type as selected; otherwise
        // it waits for tabHandler.
        for (int i = 0; i < this.examChoiceResp.getExamTypeList().size(); ++i) {
            if (this.examChoiceResp.getExamTypeList().get(i).getIsSelected() == 1) {
                tvTestType.setVisibility(View.VISIBLE);
                typeAdapter.setSelectedPosition(i);
                examTypeId = this.examChoiceResp.getExamTypeList().get(i).getExamTypeID();
                examTypeShowName = this.examChoiceResp.getExamTypeList().get(i).getExamTypeShowName();
                initialExamTypeShowName = examTypeShowName;
                tvTestType.setText(this.examChoiceResp.getExamTypeList().get(i).getExamTypeName());
            }
        }

        // The indicator starts under the region text, even when a type was preselected.
        animateLineToText(tvProvice, tvProvice.getText().toString());
    }


    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        animationLoading.setVisibility(View.VISIBLE);
        loadExamChoice();
    }

    @Override
    public void onNetChange(boolean netWorkState) {
        super.onNetChange(netWorkState);

        // Once the lists have loaded, a network change only toggles the no-net layout and never
        // reloads.
        if(examChoiceResp!=null){
            showNoNetLayout(netWorkState);
            return;
        }

        if(netWorkState) {
            // Reloads only after the views have been bound.
            if(animationLoading!=null){
                animationLoading.setVisibility(View.VISIBLE);
                loadExamChoice();
            }
        }

        showNoNetLoading(NetUtil.isNetConnected(this));
    }

    @Override
    public void loginSuc(LoginResp baseResp) {
        super.loginSuc(baseResp);

            // Reloads only if a choice-list load was cut off by the login prompt.
            if (pendingLoginState == 0) {
                animationLoading.setVisibility(View.VISIBLE);
                loadExamChoice();
        }
    }

    @Override
    public void showError(String error) {
        isLoading = false;

        if(animationLoading == null) return;

        animationLoading.setVisibility(View.GONE);

        // With lists already shown, an error becomes a toast; before that, showLoadingError takes
        // over the screen, and onRetryLoad reloads.
        if(examChoiceResp != null) {
            showToast(error);
        } else {
            showLoadingError(true, error);
        }
    }

    @Override
    public void oneShowError(String error) {
        super.oneShowError(error);

        isLoading = false;

        // isNowLogin comes from the base activity; it is cleared after use so the prompt and the
        // login screen appear once.
        if (isNowLogin) {
            showToast(getString(R.string.login_first));
            loginHandler.sendEmptyMessageDelayed(0, 1000);
            isNowLogin = false;
        }

        if(animationLoading == null) return;

        animationLoading.setVisibility(View.GONE);
    }


    private void showToast(String msg) {
        // Null or empty messages show nothing.
        if (!TextUtils.isEmpty(msg))
            ToastManager.show(PractiseExaminationChoiceActivity.this, msg, 1,
                    2).fadeIn();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the login started by loginHandler (code 1888) triggers a reload, and only if login
        // succeeded and a load is still pending.
        if (requestCode == 1888 && resultCode == RESULT_OK) {
            if (prefs.getInt("userLoginState", 0) ==
                    100 &&
                    pendingLoginState == 0) {
                animationLoading.setVisibility(View.VISIBLE);
                loadExamChoice();
            }
        }
    }

    @Override
    public void tokenInvalid() {
        // The loading state is cleared before the base class handles the expired token.
        isLoading = false;
        if(animationLoading!=null)
            animationLoading.setVisibility(View.GONE);
        super.tokenInvalid();
    }

    @BindView(R.id.animationLoading)
    LinearLayout animationLoading;
    private PrefsStore prefs = PrefsStore.getInstance();

    @Override
    public void responeT2(ExamCommotResp ExamCommotResp) {
        isLoading = false;
        pendingLoginState = -1;
        // Stores the exam date and countdown description returned by the commit.
        PrefsStore.getInstance().putString("currenttesttime", ExamCommotResp.getWrittenExamDate());
        PrefsStore.getInstance().putString("currenttestdes", ExamCommotResp.getCountDownDescription());
        ToastManager.show(PractiseExaminationChoiceActivity.this, "切换成功", 1,
                2).fadeIn();

        // A picked type finishes after a one-second sleep on a new thread; a confirm through
        // tvSkin finishes at once.
        if (isTypeSelected) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(1000);
                        setResult(RESULT_OK);
                        finish();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    private boolean isLoading;

}
