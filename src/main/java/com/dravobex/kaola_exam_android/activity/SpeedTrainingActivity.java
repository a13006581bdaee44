/*
 * Runs one quick-practice set, one SpeedTrainingFragment page per question, and also replays a
 * finished set in analysis mode. In practice mode loadQuestions asks RequestPresenter for the list
 * and responeSuc builds the pager. The pages fill map and ifCommit, getZhentiData fetches the
 * answer sheet, and commit hands off to the report screen. Every request first writes requestType,
 * and responeSuc, resAnwserSheet and responeT2 reset it to -1, so replay can repeat an attempt
 * that stopped at the network or login check. The feedback and menu buttons reach currentQuestion
 * only once size is above 0.
 */
package com.dravobex.kaola_exam_android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.adapter.FragmentListPagerAdapter;
import com.dravobex.kaola_exam_android.adapter.SpeedTrainingAnswerSheetAdapter;
import com.dravobex.kaola_exam_android.bean.AnswerSheetBean;
import com.dravobex.kaola_exam_android.bean.AnswerSheetResp;
import com.dravobex.kaola_exam_android.bean.AppShareDataGetResp;
import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.QuickExeQSListResp;
import com.dravobex.kaola_exam_android.bean.QuickQuestionResp;
import com.dravobex.kaola_exam_android.fragment.SpeedTrainingFragment;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.presenter.RequestPresenter;
import com.dravobex.kaola_exam_android.utils.CommonUtils;
import com.dravobex.kaola_exam_android.utils.DialogUtility;
import com.dravobex.kaola_exam_android.utils.ThemeUtils;
import com.dravobex.kaola_exam_android.view.ExamCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 速练: a short random set of questions of one category ("CategoryNoteId"), loaded by QuickExe/QSList,
 * one SpeedTrainingFragment page each. The pages post every pick and ask for the answer sheet
 * (getZhentiData) after the last one; its commit button opens SpeedTrainingSchoolReportActivity.
 * Started with a "bean" extra (the report's analysis) it shows those questions in analysis mode.
 */
public class SpeedTrainingActivity extends BaseQuestionActivity implements ExamCallback<QuickExeQSListResp, AnswerSheetResp, BaseResponse, AppShareDataGetResp> {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.top_bar_title)
    TextView topBarTitle;
    @BindView(R.id.top_bar_back_button)
    AppCompatImageView topBarBackButton;
    @BindView(R.id.answerCard)
    AppCompatTextView answerCard;
    @BindView(R.id.draft)
    AppCompatTextView draft;
    @BindView(R.id.feeckBack)
    AppCompatTextView feeckBack;
    @BindView(R.id.error_back)
    AppCompatTextView errorBack;
    @BindView(R.id.popMenu)
    AppCompatImageView popMenu;
    @BindView(R.id.loading_error_layout)
    LinearLayout loadingErrorLayout;
    @BindView(R.id.no_net_has_data_layout)
    LinearLayout noNetHasDataLayout;
    @BindView(R.id.no_net_loading_layout)
    LinearLayout noNetLoadingLayout;

    /**
     * Category whose questions are loaded, sent as CategoryId; 0 when the extra is missing.
     */
    public int CategoryNoteId;
    /**
     * The option index picked on each page, keyed by the page index as a string.
     */
    public HashMap<String, Integer> map = new HashMap<>();
    /**
     * Number of questions; 0 until they are loaded.
     */
    public int size;
    /**
     * Set by the pages once an answer was posted; leaving then asks first and reports RESULT_OK so
     * the practice list refreshes.
     */
    public boolean ifCommit;
    /**
     * The loaded set; it stays null until a non-empty list arrives, which hasContent reports.
     */
    private QuickExeQSListResp examResp;
    /**
     * True when started with "bean". In that mode nothing is loaded, the answer card and feedback
     * are hidden, the question timer is not started, and leaving never asks first.
     */
    private boolean isAnalysisMode;
    private RequestPresenter presenter = new RequestPresenter(this);
    /**
     * Built on the first answer sheet and reused afterwards; only its items change later.
     */
    private PopupWindow answerSheetPopup;
    private SpeedTrainingAnswerSheetAdapter answerSheetAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeUtils.applyTheme(this);
        setContentView(R.layout.activity_speed_training);
        ButterKnife.bind(this);
        CategoryNoteId = getIntent().getIntExtra("CategoryNoteId", 0);
        topBarTitle.setText("速练");
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Each page change restarts the question timer, passing false in analysis mode.
                restartQuestionTimer(!isAnalysisMode);
            }
        });
        if (getIntent().hasExtra("bean")) {
            isAnalysisMode = true;
            answerCard.setVisibility(View.GONE);
            feeckBack.setVisibility(View.GONE);
            // The set from the intent goes straight through responeSuc, so its pages are built
            // exactly as after a load.
            responeSuc((QuickExeQSListResp) getIntent().getSerializableExtra("bean"));
        } else {
            // Offline, the no-net view shows and loadQuestions returns early, keeping requestType
            // 0 for replay.
            showNoNetLoading(NetUtil.isNetConnected(this));
            loadQuestions();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, getString(R.string.speed_training));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getString(R.string.speed_training));
    }

    private void loadQuestions() {
        // Written before the checks, so a call stopped by the network or login is remembered for
        // replay.
        requestType = 0;
        if (!NetUtil.isNetConnected(this) || !loggedIn()) {
            return;
        }
        // error_back is visible only while loading and is hidden again in responeSuc; it offers a
        // way out that skips the exit dialog.
        errorBack.setVisibility(View.VISIBLE);
        animationLoading.setVisibility(View.VISIBLE);
        HashMap<String, Object> params = new HashMap<>();
        params.put("CategoryId", CategoryNoteId);
        presenter.getQuickExeQsList(System.currentTimeMillis(), params);
    }

    /**
     * Requests the answer sheet of this run; resAnwserSheet shows it with the commit button.
     */
    public void getZhentiData() {
        requestType = 1;
        // Needs a loaded set for its QuickExeId; before that it only records requestType 1.
        if (examResp == null || !NetUtil.isNetConnected(this) || !loggedIn()) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("QuickExeId", examResp.getQuickExeId());
        presenter.getAnswerSheetById(System.currentTimeMillis(), params);
    }

    public void setNoNetHasDataLayout(boolean isConnected) {
        showNoNetLayout(isConnected);
    }

    private QuickQuestionResp currentQuestion() {
        // examResp must be set; the pager index is used directly as the list index.
        return examResp.getQuickExerciseQSList().get(viewpager.getCurrentItem());
    }

    @OnClick({R.id.top_bar_title, R.id.top_bar_back_button, R.id.answerCard, R.id.draft, R.id.feeckBack, R.id.error_back, R.id.popMenu})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_bar_title:
            case R.id.top_bar_back_button:
                leave();
                break;
            // Closes without setting a result.
            case R.id.error_back:
                finish();
                break;
            case R.id.answerCard:
                StatService.onEvent(this, "speed_training_answercard", "速练-答题卡按钮");
                getZhentiData();
                break;
            case R.id.draft:
                StatService.onEvent(this, "speed_training_draft", "速练-草稿纸按钮");
                startActivity(new Intent(this, DraftPaperActivity.class));
                break;
            case R.id.feeckBack:
                // The feedback carries the question and category as a query-style string, with
                // feedbackType 7.
                if (size > 0) {
                    startActivity(new Intent(this, YourFeedBackActivity.class).putExtra("paramsString", "QuestionId="
                            + currentQuestion().getQuestionId() + "&CategoryId=" + CategoryNoteId).putExtra("feedbackType", 7));
                }
                break;
            case R.id.popMenu:
                if (size > 0) {
                    showMoreMenu(view);
                }
                break;
        }
    }

    /**
     * The more menu holds the favourite switch of the current question.
     */
    private void showMoreMenu(View anchor) {
        View contentView = CommonUtils.getLayoutInflater(this).inflate(R.layout.popup_more_1, null);
        final PopupWindow popup = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);
        AppCompatImageView collect = (AppCompatImageView) contentView.findViewById(R.id.collect);
        AppCompatTextView collectText = (AppCompatTextView) contentView.findViewById(R.id.collectText);
        QuestionShareSheet.showCollect(collect, collectText, currentQuestion().getFavoriteID() > 0);
        contentView.findViewById(R.id.collectLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                StatService.onEvent(SpeedTrainingActivity.this, "speed_training_collect", "速练-收藏");
                toggleFavorite();
            }
        });
        // The popup opens below the anchor, shifted left by 55 and up by 5, both converted with
        // dipToPx.
        popup.showAsDropDown(anchor, -(int) CommonUtils.dipToPx(getResources(), 55), -(int) CommonUtils.dipToPx(getResources(), 5));
    }

    private void toggleFavorite() {
        requestType = 3;
        if (!NetUtil.isNetConnected(this)) {
            showNoNetLayout(false);
            return;
        }
        if (!loggedIn()) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        // The current FavoriteID goes along with the question id. It is 0 when not collected,
        // since showCollect counts only values above 0 as collected. responeT2 stores the id the
        // server returns.
        params.put("FavoriteId", currentQuestion().getFavoriteID());
        params.put("FavoriteType", "1");
        params.put("ObjectId", currentQuestion().getQuestionId());
        params.put("ImmediatelyRemove", 1);
        presenter.getFavoriteIdAlt(System.currentTimeMillis(), params);
    }

    private void leave() {
        // In analysis mode, or when no answer has been posted, the screen finishes without a
        // result; otherwise a confirm dialog runs first.
        if (isAnalysisMode || !ifCommit) {
            finish();
            return;
        }
        // isShowLoginDialog keeps a second dialog from stacking on the first; each dialog button
        // clears it.
        if (isShowLoginDialog) {
            return;
        }
        isShowLoginDialog = true;
        DialogUtility.comfirm(this, null, "您确定要退出吗？", "取消", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShowLoginDialog = false;
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShowLoginDialog = false;
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            leave();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showAnswerSheet(List<AnswerSheetBean> sheet) {
        if (answerSheetPopup == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.activity_answer_sheet, null);
            // -1 for both sizes is MATCH_PARENT, so the sheet covers the whole screen.
            answerSheetPopup = new PopupWindow(view, -1, -1);
            ((TextView) view.findViewById(R.id.top_bar_title)).setText("答题卡");
            view.findViewById(R.id.top_bar_back_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    answerSheetPopup.dismiss();
                }
            });
            RecyclerView list = (RecyclerView) view.findViewById(R.id.contentList);
            // Five cells per row; the tapped cell's position is used as the pager index and the
            // sheet closes.
            list.setLayoutManager(new GridLayoutManager(this, 5));
            answerSheetAdapter = new SpeedTrainingAnswerSheetAdapter(1) {
                @Override
                public void bindItem(AnswerSheetBean item, int position) {
                    viewpager.setCurrentItem(position);
                    answerSheetPopup.dismiss();
                }
            };
            list.setAdapter(answerSheetAdapter);
            view.findViewById(R.id.commit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // map holds one entry per answered page, so a size mismatch means some
                    // questions are unanswered. With 10 questions and 7 answers the dialog asks
                    // first: 交吧 commits and 不交 just closes. While a dialog is already up, a tap
                    // does nothing.
                    if (map.size() != size && !isShowLoginDialog) {
                        isShowLoginDialog = true;
                        DialogUtility.comfirm(SpeedTrainingActivity.this, null, "题目还没做完哦，要交卷吗？", "交吧", "不交", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                isShowLoginDialog = false;
                                commit();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                isShowLoginDialog = false;
                            }
                        });
                    } else if (map.size() == size) {
                        commit();
                    }
                }
            });
        }
        // Items are replaced on every call, so each fetch shows the latest sheet.
        answerSheetAdapter.setItems(sheet);
        answerSheetPopup.setFocusable(true);
        answerSheetPopup.showAtLocation(viewpager, Gravity.TOP, 0, 0);
    }

    private void commit() {
        StatService.onEvent(this, "speed_training_commit", "速练-交卷");
        answerSheetPopup.dismiss();
        // The report screen gets the run id and the category; this screen then finishes with
        // RESULT_OK, like a confirmed leave.
        startActivity(new Intent(this, SpeedTrainingSchoolReportActivity.class)
                .putExtra("QuickExeId", examResp.getQuickExeId())
                .putExtra("CategoryNoteId", CategoryNoteId));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected int shareQuestionId() {
        return currentQuestion().getQuestionId();
    }

    @Override
    protected void requestShareData(HashMap<String, Object> params) {
        presenter.getQuestionShareData(System.currentTimeMillis(), params);
    }

    /**
     * The request to replay after login or reconnect: 0 load, 1 answer sheet, 2 share, 3
     * favourite.
     */
    @Override
    protected void replay() {
        // Only the last recorded request is repeated; -1, set after a success, matches no branch,
        // so nothing runs.
        if (requestType == 0) {
            loadQuestions();
        } else if (requestType == 1) {
            getZhentiData();
        } else if (requestType == 2) {
            shareQuestion();
        } else if (requestType == 3) {
            toggleFavorite();
        }
    }

    @Override
    public void responeSuc(QuickExeQSListResp resp) {
        // requestType and the loading views are reset even when the list turns out empty. In that
        // case examResp stays null and size stays 0, so the feedback and menu buttons do nothing.
        requestType = -1;
        errorBack.setVisibility(View.GONE);
        animationLoading.setVisibility(View.GONE);
        if (resp == null || resp.getQuickExerciseQSList() == null || resp.getQuickExerciseQSList().isEmpty()) {
            return;
        }
        examResp = resp;
        size = resp.getQuickExerciseQSList().size();
        if (!TextUtils.isEmpty(resp.getCategoryNoteName())) {
            topBarTitle.setText(resp.getCategoryNoteName());
        }
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            Fragment fragment = new SpeedTrainingFragment();
            Bundle args = new Bundle();
            args.putSerializable("resp", resp.getQuickExerciseQSList().get(i));
            args.putInt("current", i);
            args.putInt("QuickExeId", resp.getQuickExeId());
            // Only the final page gets last set to true. ifDodo carries analysis mode, while
            // AnalysisType and videoADLists pass through from the intent (0 and null when absent).
            args.putBoolean("last", i == size - 1);
            args.putBoolean("ifDodo", isAnalysisMode);
            args.putInt("AnalysisType", getIntent().getIntExtra("AnalysisType", 0));
            args.putSerializable("videoADLists", getIntent().getSerializableExtra("videoADLists"));
            fragment.setArguments(args);
            fragments.add(fragment);
        }
        // Keeps one page on each side of the current one alive.
        viewpager.setOffscreenPageLimit(1);
        viewpager.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), fragments));
        // An optional 1-based question to open the analysis at, as picked on the report card.
        int qSOrdinal = getIntent().getIntExtra("qSOrdinal", -1);
        // With 10 questions and qSOrdinal 3 the pager opens on index 2; values of -1, 0 or 11 keep
        // the first page.
        if (qSOrdinal > 0 && qSOrdinal <= size) {
            viewpager.setCurrentItem(qSOrdinal - 1);
        }
        if (!isAnalysisMode) {
            startQuestionTimer();
        }
    }

    @Override
    public void resAnwserSheet(AnswerSheetResp resp) {
        requestType = -1;
        showAnswerSheet(resp.getAnswerSheet());
    }

    /**
     * Favourite result: the new FavoriteId, or none once removed.
     */
    @Override
    public void responeT2(BaseResponse res) {
        requestType = -1;
        showToast(res.getMsg());
        // A null data field means the favourite was removed, so the id becomes 0 and the more menu
        // then shows the question as not collected.
        currentQuestion().setFavoriteID(res.getData() != null
                ? ((com.dravobex.kaola_exam_android.bean.GetFavoriteIdBean) res.getData()).getFavoriteId() : 0);
    }

    @Override
    protected boolean hasContent() {
        return examResp != null;
    }

    @Override
    public void tokenInvalid() {
        tokenInvalid(errorBack);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A PopupWindow still showing when its activity is destroyed leaks its window, so the
        // answer sheet is dismissed here.
        if (answerSheetPopup != null && answerSheetPopup.isShowing()) {
            answerSheetPopup.dismiss();
        }
    }
}
