/*
 * Drives a short test in one of two modes chosen in onCreate: a live test whose questions come
 * back from RequestPresenter into responeT1, or a review rebuilt from intent extras. Both paths
 * end in setupFragments, which builds one ExerciseTestFragment per question and colours the
 * progress dots. During a test, map collects the picks, and commit forwards them with respList to
 * the report screen. The back key and the title both go through leave and close. requestType,
 * shared with BaseQuestionActivity, tells replay which request to resend after a login or a
 * reconnect.
 */
package com.dravobex.kaola_exam_android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.adapter.FragmentListPagerAdapter;
import com.dravobex.kaola_exam_android.bean.AppShareDataGetResp;
import com.dravobex.kaola_exam_android.bean.QuestionResp;
import com.dravobex.kaola_exam_android.fragment.ExerciseTestFragment;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.presenter.RequestPresenter;
import com.dravobex.kaola_exam_android.utils.CommonUtils;
import com.dravobex.kaola_exam_android.utils.DialogUtility;
import com.dravobex.kaola_exam_android.utils.ThemeUtils;
import com.dravobex.kaola_exam_android.view.ErrorView;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 刷题之小测试: the three questions of a checkpoint test (Test/ExamQuestionGet for "categoryId"
 * and "checkPoint"), one ExerciseTestFragment page each. Every pick is posted by its page at once;
 * once all are answered the commit button leads to SchoolReportActivity. Started with a "list"
 * extra (from the report card) it shows those questions in analysis mode instead, with the picks
 * from "map", opened at "current".
 */
public class ExerciseTestActivity extends BaseQuestionActivity implements ErrorView<List<QuestionResp>, Object, AppShareDataGetResp> {

    @BindView(R.id.top_bar_title)
    TextView topBarTitle;
    @BindView(R.id.top_bar_back_button)
    AppCompatImageView topBarBackButton;
    @BindView(R.id.answerCard)
    AppCompatImageView answerCard;
    @BindView(R.id.draft)
    AppCompatImageView draft;
    @BindView(R.id.popMenu)
    AppCompatImageView popMenu;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.commit)
    AppCompatButton commit;
    @BindView(R.id.dialogBg)
    View dialogBg;
    @BindView(R.id.tvProgress1)
    AppCompatTextView tvProgress1;
    @BindView(R.id.layoutProgress1)
    LinearLayout layoutProgress1;
    @BindView(R.id.tvProgress2)
    AppCompatTextView tvProgress2;
    @BindView(R.id.layoutProgress2)
    LinearLayout layoutProgress2;
    @BindView(R.id.tvProgress3)
    AppCompatTextView tvProgress3;
    @BindView(R.id.layoutProgress3)
    LinearLayout layoutProgress3;
    @BindView(R.id.relaouyProgress)
    RelativeLayout relaouyProgress;
    @BindView(R.id.error_back)
    AppCompatTextView errorBack;
    @BindView(R.id.feeckBack)
    AppCompatTextView feeckBack;

    /**
     * The option index picked on each page, keyed by the page index as a string.
     */
    public HashMap<String, Integer> map = new HashMap<>();
    /**
     * The questions of the test, one per page.
     */
    public List<QuestionResp> respList = new ArrayList<>();
    /**
     * Number of questions; 0 until they are loaded.
     */
    public int size;
    /**
     * Set only when the intent carries "list". It stops the question timer, is handed to every
     * page as "ifDodo", hides feedback, and lets leaving skip both the confirmation and the
     * refresh events.
     */
    private boolean isAnalysisMode;
    /**
     * Both default to -1 when the extra is missing, and are sent as CategoryId and CheckPoint in
     * the question request.
     */
    private int categoryId;
    private int checkPoint;
    private String categoryName;
    /**
     * Only when this is true, and outside analysis mode, does close post the checkpoint refresh
     * events; it is also forwarded to the report screen.
     */
    private boolean isUpdateCheckPointList;
    /**
     * Built with this activity as its ErrorView, so the question list arrives in responeT1 and an
     * expired token in tokenInvalid.
     */
    private RequestPresenter presenter = new RequestPresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeUtils.applyTheme(this);
        setContentView(R.layout.activity_exercise_test);
        ButterKnife.bind(this);
        categoryId = getIntent().getIntExtra("categoryId", -1);
        checkPoint = getIntent().getIntExtra("checkPoint", -1);
        categoryName = getIntent().getStringExtra("categoryName");
        isUpdateCheckPointList = getIntent().getBooleanExtra("isUpdateCheckPointList", false);
        topBarTitle.setText("小测试");
        answerCard.setVisibility(View.GONE);
        // Commit stays hidden until showCommitButton makes it visible.
        commit.setVisibility(View.GONE);
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // Every page switch restarts the per-question timer, passing false in analysis mode
            // and true during a test.
            @Override
            public void onPageSelected(int position) {
                restartQuestionTimer(!isAnalysisMode);
            }
        });
        if (getIntent().hasExtra("list")) {
            // Analysis mode needs "map" as well as "list", because setupFragments calls
            // containsKey on map; the caller must pass both.
            isAnalysisMode = true;
            feeckBack.setVisibility(View.GONE);
            respList = (List<QuestionResp>) getIntent().getSerializableExtra("list");
            map = (HashMap<String, Integer>) getIntent().getSerializableExtra("map");
            setupFragments();
            // Opens the page given by "current", or the first page when the extra is absent.
            viewpager.setCurrentItem(getIntent().getIntExtra("current", 0));
        } else {
            // The loading screen reflects connectivity, and loadQuestions then sends nothing while
            // offline.
            showNoNetLoading(NetUtil.isNetConnected(this));
            loadQuestions();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, getString(R.string.exercise_test));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getString(R.string.exercise_test));
    }

    private void loadQuestions() {
        // Set before the early return, so after a login or reconnect replay still knows to reload
        // the questions.
        requestType = 0;
        if (!NetUtil.isNetConnected(this) || !loggedIn()) {
            return;
        }
        // The error back view stays usable while loading so the user can leave; responeT1 hides it
        // again along with the loading animation.
        errorBack.setVisibility(View.VISIBLE);
        animationLoading.setVisibility(View.VISIBLE);
        HashMap<String, Object> params = new HashMap<>();
        params.put("CategoryId", categoryId);
        params.put("CheckPoint", checkPoint);
        presenter.getQuestionList(System.currentTimeMillis(), params);
    }

    private void setupFragments() {
        // size is updated only here, so the popup menu, feedback, progress taps and hasContent all
        // stay inert until the pages exist.
        size = respList.size();
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < respList.size(); i++) {
            Fragment fragment = new ExerciseTestFragment();
            Bundle args = new Bundle();
            args.putSerializable("resp", respList.get(i));
            // A null category name is passed as an empty string. Each page also gets its own index
            // as "current" and the mode as "ifDodo".
            args.putString("categoryName", categoryName == null ? "" : categoryName);
            args.putInt("current", i);
            args.putInt("categoryId", categoryId);
            args.putBoolean("ifDodo", isAnalysisMode);
            args.putSerializable("videoADLists", getIntent().getSerializableExtra("videoADLists"));
            fragment.setArguments(args);
            fragments.add(fragment);
        }
        // Keeping two pages off screen on each side retains all three pages of a test, so a page
        // is not rebuilt when the user jumps between dots.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), fragments));
        for (int i = 0; i < size; i++) {
            // Keys are page indexes as strings. In analysis mode a picked page shows right or
            // error by the picked option's isRight: map {"0": 2}, with option 2 having isRight 1,
            // marks the first dot right. Unanswered pages, and all pages during a test, start as
            // unselected.
            if (isAnalysisMode && map.containsKey("" + i)) {
                boolean right = respList.get(i).getAnswerOptionList().get(map.get("" + i)).getIsRight() >= 1;
                progressView(i).setBackgroundResource(right ? R.drawable.answer_sheet_right : R.drawable.answer_sheet_error);
            } else {
                progressView(i).setBackgroundResource(R.drawable.answer_sheet_unselect);
            }
        }
        // Only a live test starts the timer; a review never times questions.
        if (!isAnalysisMode) {
            startQuestionTimer();
        }
    }

    private AppCompatTextView progressView(int index) {
        // Any index other than 0 or 1 resolves to the third dot.
        return index == 0 ? tvProgress1 : index == 1 ? tvProgress2 : tvProgress3;
    }

    /**
     * Marks the progress dot of a page whose answer was posted.
     */
    public void switchProgress(int index) {
        // Out-of-range indexes are ignored instead of falling through to the third dot.
        if (index >= 0 && index < 3) {
            progressView(index).setBackgroundResource(R.drawable.answer_sheet_select);
        }
    }

    public void showCommitButton() {
        commit.setVisibility(View.VISIBLE);
    }

    public void setNoNetHasDataLayout(boolean isConnected) {
        showNoNetLayout(isConnected);
    }

    @OnClick({R.id.top_bar_title, R.id.top_bar_back_button, R.id.draft, R.id.popMenu, R.id.commit,
            R.id.layoutProgress1, R.id.layoutProgress2, R.id.layoutProgress3, R.id.error_back, R.id.feeckBack})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_bar_title:
            case R.id.top_bar_back_button:
                // The title behaves like the back button, going through leave and its
                // confirmation.
                leave();
                break;
            case R.id.error_back:
                // The error view finishes directly, with no confirmation and no refresh events.
                finish();
                break;
            case R.id.draft:
                StatService.onEvent(this, "exercise_test_draft", "小测试-草稿纸按钮");
                startActivity(new Intent(this, DraftPaperActivity.class));
                break;
            case R.id.popMenu:
                // Keeps respList from being read before the questions load, while it is still
                // empty.
                if (size > 0) {
                    startActivity(new Intent(this, MorePopMenuActivity.class)
                            .putExtra("resp", respList.get(viewpager.getCurrentItem())).putExtra("FavoriteType", "1"));
                }
                break;
            case R.id.feeckBack:
                if (size > 0) {
                    QuestionResp question = respList.get(viewpager.getCurrentItem());
                    // Feedback carries the current question id, the category and the checkpoint id
                    // as a query-style string, with feedback type 3.
                    startActivity(new Intent(this, YourFeedBackActivity.class).putExtra("paramsString", "QuestionId=" + question.getQuestionId()
                            + "&CategoryId=" + categoryId + "&CheckPointId=" + question.getCheckPointId()).putExtra("feedbackType", 3));
                }
                break;
            case R.id.layoutProgress1:
            case R.id.layoutProgress2:
            case R.id.layoutProgress3:
                // Maps the tapped dot to page 0, 1 or 2, and ignores a dot past the last question.
                // For example, with size 2 a tap on the third dot asks for page 2, which fails
                // page < size.
                int page = view.getId() == R.id.layoutProgress1 ? 0 : view.getId() == R.id.layoutProgress2 ? 1 : 2;
                if (page < size) {
                    viewpager.setCurrentItem(page);
                }
                break;
            case R.id.commit:
                StatService.onEvent(this, "exercise_test_commit", "小测试-交卷");
                // CheckPointId is read from the first question, so this relies on respList holding
                // at least one question whenever commit is visible.
                startActivity(new Intent(this, SchoolReportActivity.class)
                        .putExtra("map", map)
                        .putExtra("list", (Serializable) respList)
                        .putExtra("CheckPointId", respList.get(0).getCheckPointId())
                        .putExtra("checkPoint", checkPoint)
                        .putExtra("categoryId", categoryId)
                        .putExtra("categoryName", categoryName)
                        .putExtra("isUpdateCheckPointList", isUpdateCheckPointList));
                // RESULT_OK tells the starting screen that the test was handed in before this
                // screen closes.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    /**
     * Leaving a started test asks first; the checkpoint list is told to refresh as the loading
     * screen does.
     */
    private void leave() {
        // In a review, or before the first pick, nothing can be lost, so the screen closes without
        // asking.
        if (isAnalysisMode || map.size() == 0) {
            close();
            return;
        }
        // isShowLoginDialog stops repeated back presses from stacking dialogs; both buttons clear
        // it.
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
                close();
            }
        });
    }

    private void close() {
        // The two refresh events go out only when a live test was asked to update the checkpoint
        // list.
        if (!isAnalysisMode && isUpdateCheckPointList) {
            EventBus.getDefault().post("updteCheckpoint1");
            EventBus.getDefault().post("isUpdateCheckPointList");
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            leave();
            // Returning true consumes the back key, so it never finishes the activity by itself.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int shareQuestionId() {
        return respList.get(viewpager.getCurrentItem()).getQuestionId();
    }

    @Override
    protected void requestShareData(HashMap<String, Object> params) {
        presenter.getQuestionShareData(System.currentTimeMillis(), params);
    }

    /**
     * The request to replay after login or reconnect: 0 load, 2 share.
     */
    @Override
    protected void replay() {
        // Any other requestType, such as -1 after a response, replays nothing.
        if (requestType == 0) {
            loadQuestions();
        } else if (requestType == 2) {
            shareQuestion();
        }
    }

    @Override
    public void responeT1(List<QuestionResp> list) {
        // Cleared to -1 so a later replay does not load the questions a second time.
        requestType = -1;
        errorBack.setVisibility(View.GONE);
        animationLoading.setVisibility(View.GONE);
        // A null or empty list hides the loading views but builds no pages, so size stays 0 and
        // hasContent reports false.
        if (list == null || list.isEmpty()) {
            return;
        }
        respList = list;
        setupFragments();
    }

    @Override
    public void responeT2(Object obj) {
    }

    @Override
    protected boolean hasContent() {
        return size > 0;
    }

    @Override
    public void tokenInvalid() {
        tokenInvalid(errorBack);
    }
}
