/*
 * Shows the answer sheet for an exam session with a countdown in the top bar, and sends the user
 * either back to a chosen question or on to a score report. onCreate reads the session kind
 * (fromType), the ids and the times from the intent. initViews then starts one of three presenter
 * requests, starts the one-second timer and wires the buttons. The presenter answers through
 * responeSuc, which groups the flat answer list by category for the two adapters, or through
 * showError. Choosing a cell, or handing in from the button or the time-up dialog, sets RESULT_OK
 * and finishes; a login detour with request code 1888 reloads the data on return.
 */
package com.dravobex.kaola_exam_android.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.adapter.AnswerSheetAdapter;
import com.dravobex.kaola_exam_android.adapter.AnswerSheetCategoryAdapter;
import com.dravobex.kaola_exam_android.bean.AnswerSheetBean;
import com.dravobex.kaola_exam_android.bean.AnswerSheetResp;
import com.dravobex.kaola_exam_android.bean.LoginResp;
import com.dravobex.kaola_exam_android.bean.QSCategory1stListBean;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.presenter.RequestPresenter;
import com.dravobex.kaola_exam_android.utils.DialogUtility;
import com.dravobex.kaola_exam_android.view.DataView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 答题卡
 */
public class AnswerCardActivity extends BaseTopActivity implements DataView<AnswerSheetResp> {

    @BindView(R.id.top_bar_back_button)
    AppCompatTextView topBarBackButton;
    @BindView(R.id.top_bar_title)
    TextView topBarTitle;
    @BindView(R.id.title_list)
    RecyclerView titleList;
    @BindView(R.id.contentList)
    RecyclerView contentList;
    @BindView(R.id.commit)
    AppCompatButton commit;
    @BindView(R.id.animationLoading)
    LinearLayout animationLoading;
    private AnswerSheetAdapter answerSheetAdapter;
    private AnswerSheetCategoryAdapter titleAdapter;
    private AnswerSheetResp answerSheetResp;
    /**
     * Built with this activity as its view, so request outcomes come back into responeSuc,
     * showError and the login callbacks below.
     */
    private RequestPresenter presenter = new RequestPresenter<>(this);
    /*
     * 从哪里来,0 模块考 答题; 1 模考;  2 真题
     * */
    private int fromType;
    //模块考id
    private int feaExeId;
    //模考id
    private int examId;
    //真题id
    private int actualQueId;
    //模考id
    private int mockExamId;
    //剩余时间
    private int remainingSeconds;
    /**
     * True while the hand-in or time-up dialog is open, so that two dialogs do not stack.
     */
    private boolean isDialogShowing = false;
    //已做过:不显示计时和交卷按钮
    private boolean isDoneMode;
    /**
     * 答题卡获取类型,为1时按顺序编号
     */
    private int answerSheetGetType;
    /**
     * Handed to the category adapter in responeSuc as the category to select.
     */
    private int currentOrdinal;
    /**
     * When true, the hand-in button skips the "not finished" confirmation.
     */
    private boolean isComplete;
    //考试总时间
    private int totalTime;
    /**
     * Runs timerRunnable on the main thread once a second; onDestroy removes it so it stops
     * touching the views.
     */
    Handler timerHandler = new Handler();
    /**
     * Counts remainingSeconds down once per tick, and past zero into negative overtime, and
     * redraws the top-bar text unless isDoneMode is set.
     */
    Runnable timerRunnable = new Runnable() {

        @Override
        public void run() {
            // The time-up dialog opens only when the count passes through 1, so a start value of 0
            // or below goes straight to overtime with no dialog from here.
            if (remainingSeconds == 1) {
                timerHandler.removeCallbacks(timerRunnable);
                if (!isDialogShowing) {
                    showTimeUpDialog();
                }
            }
            // Example: 125 becomes 124 and shows "02:04"; -64 becomes -65 and shows "01:05(+N)",
            // with N = totalTime / 60 and only "01:05" tinted c12.
            remainingSeconds--;
            if (remainingSeconds < 0) {
                String timeSpan = (-remainingSeconds / 60 < 10 ? ("0" + (-remainingSeconds) / 60) : (-remainingSeconds) / 60) + ":" + ((-remainingSeconds) % 60 < 10 ? ("0" + (-remainingSeconds) % 60) : (-remainingSeconds) % 60);
                String timeSpan2 = "(+" + totalTime / 60 + ")";
                Spannable builder = new SpannableString(timeSpan + timeSpan2);
                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(AnswerCardActivity.this, R.color.text_color_c12)), 0, timeSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (topBarBackButton != null && !isDoneMode) {
                    topBarBackButton.setText(builder);
                }
            } else {
                if (topBarBackButton != null && !isDoneMode) {
                    topBarBackButton.setText((remainingSeconds / 60 < 10 ? ("0" + (remainingSeconds) / 60) : remainingSeconds / 60) + ":" + (remainingSeconds % 60 < 10 ? ("0" + remainingSeconds % 60) : remainingSeconds % 60));
                }
            }
            // The tick that reaches exactly 0 is the last, leaving the bar at "00:00"; only the
            // time-up dialog's delay button posts the runnable again, after which it runs into
            // overtime.
            if (remainingSeconds != 0) {
                timerHandler.postDelayed(this, 1000);
            }
        }
    };
    private HashMap<String, List<AnswerSheetBean>> answerSheetMap = new HashMap<>();
    /**
     * Hides the loading view whenever any message is dispatched to it.
     */
    private Handler loadingHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            if (animationLoading.getVisibility() == View.VISIBLE) {
                animationLoading.setVisibility(View.GONE);
            }
        }
    };
    /**
     * Read in onActivityResult to check the login state after returning from LoginActivity.
     */
    private PrefsStore preferences = PrefsStore.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_sheet);
        ButterKnife.bind(this);
        // A missing "comfrom" gives 0, so the module-exam path is used.
        fromType = getIntent().getIntExtra("comfrom", 0);
        // A missing "time" gives 0, so the first tick already shows overtime.
        remainingSeconds = getIntent().getIntExtra("time", 0);
        isDoneMode = getIntent().getBooleanExtra("ifDo", false);
        answerSheetGetType = getIntent().getIntExtra("type", 0);
        currentOrdinal = getIntent().getIntExtra("currentOrdinal", 0);
        isComplete = getIntent().getBooleanExtra("isComplete", false);
        totalTime = getIntent().getIntExtra("totalTime", 0);
        // Only the id for the current fromType is read, defaulting to -1 when absent; the other
        // ids stay 0.
        if (fromType == 0) {
            feaExeId = getIntent().getIntExtra("FeaExeId", -1);
        } else if (fromType == 1) {
            examId = getIntent().getIntExtra("examId", -1);
        } else if (fromType == 2) {
            actualQueId = getIntent().getIntExtra("ActualQueId", -1);
            mockExamId = getIntent().getIntExtra("MockExamId", -1);
        }
        initViews();
    }

    private void initViews() {
        // Updates the no-network view from the current connectivity; the request and loading view
        // below start only when online.
        showNoNetLoading(NetUtil.isNetConnected(this));
        if (NetUtil.isNetConnected(this)) {
            animationLoading.setVisibility(View.VISIBLE);
            if (fromType == 0) {
                requestFeaExeAnswerSheet();
            } else if (fromType == 1) {
                requestMockExamAnswerSheet();
            } else if (fromType == 2) {
                requestZhenTiAnswerSheet();
            }
        }
        // The timer starts even offline and in done mode; done mode only stops its text from being
        // drawn.
        timerHandler.postDelayed(timerRunnable, 1000);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.icon_close_2_selector);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        topBarBackButton.setCompoundDrawables(drawable, null, null, null);
        topBarBackButton.setTextColor(ContextCompat.getColor(this, R.color.text_color_c4));
        topBarBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Draws the starting time at once with the same format the runnable uses, because the
        // runnable first changes the text only after one second.
        if (topBarBackButton != null && !isDoneMode) {
            if (remainingSeconds < 0) {
                String timeSpan = (-remainingSeconds / 60 < 10 ? ("0" + (-remainingSeconds) / 60) : (-remainingSeconds) / 60) + ":" + ((-remainingSeconds) % 60 < 10 ? ("0" + (-remainingSeconds) % 60) : (-remainingSeconds) % 60);
                String timeSpan2 = "(+" + totalTime / 60 + ")";
                Spannable builder = new SpannableString(timeSpan + timeSpan2);
                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_color_c12)), 0, timeSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                topBarBackButton.setText(builder);
            } else {
                topBarBackButton.setText((remainingSeconds / 60 < 10 ? ("0" + remainingSeconds / 60) : remainingSeconds / 60) + ":" + (remainingSeconds % 60 < 10 ? ("0" + remainingSeconds % 60) : remainingSeconds % 60));
            }
        }

        topBarTitle.setText("答题卡");
        LinearLayoutManager categoryManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        titleList.setLayoutManager(categoryManager);
        titleAdapter = new AnswerSheetCategoryAdapter();
        titleAdapter.setListener(new AnswerSheetCategoryAdapter.OnCategoryClickListener() {
            @Override
            public void onCategoryClick(QSCategory1stListBean category1stListBean, int pos) {
            }
        });
        titleList.setAdapter(titleAdapter);
        LinearLayoutManager contentManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        contentList.setLayoutManager(contentManager);
        answerSheetAdapter = new AnswerSheetAdapter() {
            @Override
            public void onSheetClick(AnswerSheetBean t, int position) {
                Intent intent = new Intent();
                // Converts the 1-based number to the 0-based index returned to the caller: with
                // type 1 the sequential position set in responeSuc, otherwise the question
                // ordinal; a cell numbered 3 returns "pos" 2.
                if (answerSheetGetType == 1) {
                    intent.putExtra("pos", t.getPosition() - 1);
                } else {
                    intent.putExtra("pos", t.getqSOrdinal() - 1);
                }
                setResult(RESULT_OK, intent);
                finish();
            }


            @Override
            public void bindItem(QSCategory1stListBean category1stListBean, int pos) {
            }
        };
        contentList.setAdapter(answerSheetAdapter);
        // Questions already done cannot be handed in again, so the button is hidden.
        if (isDoneMode) {
            commit.setVisibility(View.GONE);
        } else {
            commit.setVisibility(View.VISIBLE);
        }
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With unanswered questions a confirm dialog opens first; isDialogShowing keeps
                // repeated taps and the time-up dialog from opening a second one.
                if (!isComplete) {
                    if (isDialogShowing) {
                        return;
                    }
                    isDialogShowing = true;
                    DialogUtility.comfirm(AnswerCardActivity.this, null, "题目还没做完哦，要交卷吗？", "交吧", "不交", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            isDialogShowing = false;
                            // The report screen is chosen by fromType and gets the used time, the
                            // total time and the id or ids of the session.
                            if (fromType == 0) {
                                startActivity(new Intent(AnswerCardActivity.this, GuangxiASTestSchoolReportActivity.class).putExtra("WithTime", getUsedTime()).putExtra("FeaExeId", feaExeId).putExtra("totalTime", totalTime));
                            } else if (fromType == 1) {
                                startActivity(new Intent(AnswerCardActivity.this, MockExamSchoolReportActivity.class).putExtra("WithTime", getUsedTime()).putExtra("examId", examId).putExtra("totalTime", totalTime));
                            } else if (fromType == 2) {
                                startActivity(new Intent(AnswerCardActivity.this, ZhenTiSchoolReportActivity.class).putExtra("WithTime", getUsedTime()).putExtra("ActualQueId", actualQueId).putExtra("MockExamId", mockExamId).putExtra("totalTime", totalTime).putExtra("comfrom", fromType));
                            }
                            // "isclose" tells the caller to close as well, after the report screen
                            // is started.
                            Intent intent = new Intent();
                            intent.putExtra("isclose", true);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cancelling only clears the flag; the timer keeps running.
                            isDialogShowing = false;
                        }
                    });
                } else {
                    if (fromType == 0) {
                        startActivity(new Intent(AnswerCardActivity.this, GuangxiASTestSchoolReportActivity.class).putExtra("WithTime", getUsedTime()).putExtra("FeaExeId", feaExeId).putExtra("totalTime", totalTime));
                    } else if (fromType == 1) {
                        startActivity(new Intent(AnswerCardActivity.this, MockExamSchoolReportActivity.class).putExtra("WithTime", getUsedTime()).putExtra("examId", examId).putExtra("totalTime", totalTime));
                    } else if (fromType == 2) {
                        startActivity(new Intent(AnswerCardActivity.this, ZhenTiSchoolReportActivity.class).putExtra("WithTime", getUsedTime()).putExtra("ActualQueId", actualQueId).putExtra("MockExamId", mockExamId).putExtra("totalTime", totalTime).putExtra("comfrom", fromType));
                    }
                    Intent intent = new Intent();
                    intent.putExtra("isclose", true);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    /**
     * 模考获取数据
     */
    private void requestMockExamAnswerSheet() {
        // Offline, the no-network layout is shown and nothing is requested.
        if (!NetUtil.isNetConnected(this)) {
            showNoNetLayout(NetUtil.isNetConnected(this));
            return;
        }
        HashMap<String, Object> values = new HashMap<>();
        values.put("ExamId", examId);
        // A category id of 0 is sent with the request.
        values.put("Category1stId", 0);
        values.put("AnswerSheetGetType", answerSheetGetType);
        presenter.getMockExamAnswerSheet(System.currentTimeMillis(), values);
    }

    //获取已用时间
    private int getUsedTime() {
        // Seconds used so far; e.g. totalTime 3600 with 600 left gives 3000, and 30 seconds of
        // overtime (-30) gives 3630.
        return totalTime - remainingSeconds;
    }

    /**
     * 模块考获取数据
     */
    private void requestFeaExeAnswerSheet() {
        if (!NetUtil.isNetConnected(this)) {
            showNoNetLayout(NetUtil.isNetConnected(this));
            return;
        }
        HashMap<String, Object> values = new HashMap<>();
        values.put("FeaExeId", feaExeId);
        values.put("CategoryId", 0);
        values.put("AnswerSheetGetType", answerSheetGetType);
        presenter.getFeaExeAnswerSheet(System.currentTimeMillis(), values);
    }

    /**
     * 真题获取数据
     */
    private void requestZhenTiAnswerSheet() {
        if (!NetUtil.isNetConnected(this)) {
            showNoNetLayout(NetUtil.isNetConnected(this));
            return;
        }
        HashMap<String, Object> values = new HashMap<>();
        values.put("ActualQueId", actualQueId);
        values.put("Category1stId", 0);
        values.put("MockExamId", mockExamId);
        values.put("AnswerSheetGetType", answerSheetGetType);
        presenter.getActualQueAnswerSheet(System.currentTimeMillis(), values);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passing 0 for both animations removes the transition animation when the activity leaves
        // the foreground.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        // Stops the pending ticks before the views are released.
        timerHandler.removeCallbacks(timerRunnable);
        super.onDestroy();
    }

    @Override
    public void responeSuc(AnswerSheetResp answerSheetResp) {
        // Kept so that later errors and network changes know data has already been shown.
        this.answerSheetResp = answerSheetResp;
        List<AnswerSheetBean> answerSheet = this.answerSheetResp.getAnswerSheet(); // 总答题卡list
        int position = 0; // 题目编号
        // With type 1 each entry gets a 1-based number in the server's order, before grouping, so
        // numbers run across all categories.
        if (answerSheetGetType == 1) {
            for (AnswerSheetBean answerBean : answerSheet) {
                answerBean.setPosition(++position);
            }
        }
        List<QSCategory1stListBean> categories = this.answerSheetResp.getqSCategoryList(); // 总分类
        // For each category, matching entries are moved out of the flat list into that category's
        // own list. Entries matching no category are left behind and not shown, and a repeated
        // category id gets an empty list because its entries were already moved.
        for (int i = 0; i < categories.size(); i++) {
            List<AnswerSheetBean> categoryBeans = new ArrayList<AnswerSheetBean>(); // 某一个分类内的答题卡
            QSCategory1stListBean category = categories.get(i);
            for (int j = 0; j < answerSheet.size(); j++) {
                AnswerSheetBean answerBean = answerSheet.get(j);
                if (answerBean.getCategoryId().equals(category.getCategoryId())) {
                    categoryBeans.add(answerBean);
                    // Removing the entry shifts the rest left, so j steps back to avoid skipping
                    // the next one; this also empties the response's own list.
                    answerSheet.remove(j);
                    j--;
                }
            }
            category.setSheetBeanList(categoryBeans);
        }
        // Both adapters get the same category list, each category now holding its own entries.
        titleAdapter.setCategoriesAndSelect(categories, currentOrdinal);
        answerSheetAdapter.setItems(categories);
        if (animationLoading.getVisibility() == View.VISIBLE) {
            animationLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void loginSuc(LoginResp loginResp) {
        super.loginSuc(loginResp);
        ToastManager.show(this, "登录成功", 1, 2).fadeIn();
        // After a login the current session's data is loaded again.
        animationLoading.setVisibility(View.VISIBLE);
        if (fromType == 0) {
            requestFeaExeAnswerSheet();
        } else if (fromType == 1) {
            requestMockExamAnswerSheet();
        } else if (fromType == 2) {
            requestZhenTiAnswerSheet();
        }
        // If time ran out before or during the login, the hand-in dialog opens at once.
        if (remainingSeconds <= 0) {
            showTimeUpDialog();
        }
    }

    private void showTimeUpDialog() {
        // Set without a check, so callers must test isDialogShowing first when a dialog could
        // already be open.
        isDialogShowing = true;
        // A mock exam (fromType 1) gets one button only, so time cannot be extended.
        if (fromType == 1) {
            DialogUtility.comfirmOneBtn(this, null, "考试时间已到", "交卷", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(AnswerCardActivity.this, MockExamSchoolReportActivity.class).putExtra("WithTime", getUsedTime()).putExtra("examId", examId).putExtra("totalTime", totalTime));
                    Intent intent = new Intent();
                    intent.putExtra("isclose", true);
                    setResult(RESULT_OK, intent);
                    finish();
                    isDialogShowing = false;
                }
            });
        } else {
            // For the other kinds the user may hand in or choose "延时" to continue in overtime.
            DialogUtility.comfirm(this, null, "考试时间已到，要交卷吗？", "交吧", "延时", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (fromType == 0) {
                        startActivity(new Intent(AnswerCardActivity.this, GuangxiASTestSchoolReportActivity.class).putExtra("WithTime", getUsedTime()).putExtra("FeaExeId", feaExeId).putExtra("totalTime", totalTime));
                    } else if (fromType == 1) {
                        startActivity(new Intent(AnswerCardActivity.this, MockExamSchoolReportActivity.class).putExtra("WithTime", getUsedTime()).putExtra("examId", examId).putExtra("totalTime", totalTime));
                    } else if (fromType == 2) {
                        startActivity(new Intent(AnswerCardActivity.this, ZhenTiSchoolReportActivity.class).putExtra("WithTime", getUsedTime()).putExtra("ActualQueId", actualQueId).putExtra("MockExamId", mockExamId).putExtra("totalTime", totalTime).putExtra("comfrom", fromType));
                    }
                    Intent intent = new Intent();
                    intent.putExtra("isclose", true);
                    setResult(RESULT_OK, intent);
                    finish();
                    isDialogShowing = false;
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isDialogShowing = false;
                    // Posts the timer again; it stopped at 0, so the count now goes negative and
                    // the bar shows overtime.
                    timerHandler.postDelayed(timerRunnable, 1000);
                }
            });

        }
    }

    @Override
    public void showError(String error) {
        // Returns when the views are not bound.
        if (animationLoading == null) {
            return;
        }
        animationLoading.setVisibility(View.GONE);
        // Once data has been shown the error is only a toast; before that the full error layout
        // replaces the empty screen.
        if (answerSheetResp != null) {
            showTip(error);
        } else {
            showLoadingError(true, error);
        }
    }

    @Override
    public void oneShowError(String message) {
        super.oneShowError(message);
        // If a login is flagged as needed, a hint is shown and the login screen opens after 1000
        // ms through loginHandler; the flag is cleared so this happens once per error.
        if (isNowLogin) {
            showTip(getString(R.string.login_first));
            loginHandler.sendEmptyMessageDelayed(0, 1000);
            isNowLogin = false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the login screen with login state 100 reloads the data
        // and, if time is up, shows the hand-in dialog.
        if (requestCode == 1888 && resultCode == RESULT_OK) {
            if (preferences.getInt("userLoginState", 0) == 100) {
                if (fromType == 0) {
                    requestFeaExeAnswerSheet();
                } else if (fromType == 1) {
                    requestMockExamAnswerSheet();
                } else if (fromType == 2) {
                    requestZhenTiAnswerSheet();
                }
                if (remainingSeconds <= 0) {
                    showTimeUpDialog();
                }
            }
        }
    }

    /**
     * 登录页
     */
    private Handler loginHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            // Opens the login screen for a result with request code 1888, handled in
            // onActivityResult.
            Intent intent = new Intent(AnswerCardActivity.this, LoginActivity.class);
            startActivityForResult(intent, 1888);
        }
    };

    private void showTip(String tip) {
        // Null or empty messages are not shown.
        if (!TextUtils.isEmpty(tip)) {
            ToastManager.show(this, tip, 1, 2).fadeIn();
        }
    }

    @Override
    public void tokenInvalid() {
        super.tokenInvalid();
        // The views may be unbound here, so the loading view is checked for null.
        if (animationLoading != null) {
            animationLoading.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        // The retry shows the loading view and repeats the request for the current fromType.
        animationLoading.setVisibility(View.VISIBLE);
        if (fromType == 0) {
            requestFeaExeAnswerSheet();
        } else if (fromType == 1) {
            requestMockExamAnswerSheet();
        } else if (fromType == 2) {
            requestZhenTiAnswerSheet();
        }
    }

    @Override
    public void onNetChange(boolean netWorkState) {
        super.onNetChange(netWorkState);
        // 是否已经出现过数据
        if (answerSheetResp != null) {
            // With data already shown, only the no-network layout changes and nothing is requested
            // again.
            showNoNetLayout(netWorkState);
            return;
        }
        // Before any data has arrived, regaining the network starts the request for the current
        // fromType.
        if (netWorkState && animationLoading != null) {
            animationLoading.setVisibility(View.VISIBLE);
            if (fromType == 0) {
                requestFeaExeAnswerSheet();
            } else if (fromType == 1) {
                requestMockExamAnswerSheet();
            } else if (fromType == 2) {
                requestZhenTiAnswerSheet();
            }
        }
        // The no-network loading view is refreshed from a fresh connectivity check, not from
        // netWorkState.
        showNoNetLoading(NetUtil.isNetConnected(this));
    }
}
