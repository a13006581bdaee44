package com.dravobex.kaola_exam_android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.QuestionResp;
import com.dravobex.kaola_exam_android.bean.ZhenTiViewPagerResp;
import com.dravobex.kaola_exam_android.fragment.ZhenTiTestFragment;
import com.dravobex.kaola_exam_android.utils.DialogUtility;

import java.util.HashMap;
import java.util.List;

/**
 * 真题做题页. Hosts one ZhenTiTestFragment per question of a past paper ("ActualQueId"). A timed
 * test loads the paper (ActualQS/QSList) and counts down "time" minutes; the answer card and the
 * hand-in go through AnswerCardActivity (comfrom 2) to ZhenTiSchoolReportActivity. With a "bean"
 * extra (ZhenTiViewPagerResp from the report) it shows the analysis instead: no timer, no hand-in.
 */
public class ZhenTiViewPagerActivity extends BaseTimedPaperActivity {

    /**
     * Set by a page once one of its answers was accepted by the server.
     */
    public boolean ifCommit;

    private int actualQueId;
    private int mockExamId;
    private String comFrom;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhenti_viewpager;
    }

    @Override
    protected String getPageName() {
        return getString(R.string.zhenti_viewpager);
    }

    @Override
    protected void readExtras() {
        // -1 when no paper id was passed; it is still sent as is, both in the request and in the
        // page arguments.
        actualQueId = getIntent().getIntExtra("ActualQueId", -1);
        // 0 until a paper response brings its own MockExamId through readPaperIds.
        mockExamId = getIntent().getIntExtra("MockExamId", 0);
        comFrom = getIntent().getStringExtra("comfrom");
    }

    /**
     * "time" is the paper's limit in minutes.
     */
    @Override
    protected int initialTime() {
        // The extra is in minutes and the countdown in seconds; with no extra the limit is 120
        // minutes, 7200 s.
        return getIntent().getIntExtra("time", 120) * 60;
    }

    @Override
    protected List<QuestionResp> questions(ZhenTiViewPagerResp resp) {
        return resp.getActualQSList();
    }

    @Override
    protected void readPaperIds(ZhenTiViewPagerResp resp) {
        // A null id in the response keeps the value from the intent or from an earlier response.
        if (resp.getMockExamId() != null) {
            mockExamId = resp.getMockExamId();
        }
    }

    @Override
    protected void saveState(Bundle outState) {
        // Kept across recreation so that leaving still asks first once an answer was accepted.
        outState.putBoolean("ifCommit", ifCommit);
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        ifCommit = savedInstanceState.getBoolean("ifCommit");
    }

    @Override
    protected Fragment newPage() {
        return new ZhenTiTestFragment();
    }

    @Override
    protected void putPaperArgs(Bundle args) {
        args.putInt("MockExamId", mockExamId);
        args.putInt("ActualQueId", actualQueId);
        args.putInt("AnalysisType", type);
        args.putString("comfrom", comFrom);
    }

    @Override
    protected void requestPaper() {
        HashMap<String, Object> params = new HashMap<>();
        // The ids are the ones last read, from the intent or from the previous response.
        params.put("ActualQueId", actualQueId);
        params.put("MockExamId", mockExamId);
        requestPresenter.getZhenTiViewPager(System.currentTimeMillis(), params);
    }

    @Override
    protected Intent answerCardIntent() {
        // comfrom goes to the answer card as the int 2, while this page's own comfrom is a string
        // that is passed on to the report.
        return new Intent(this, AnswerCardActivity.class)
                .putExtra("comfrom", 2)
                .putExtra("ActualQueId", actualQueId)
                .putExtra("MockExamId", mockExamId);
    }

    @Override
    protected Intent reportIntent() {
        // WithTime is read when the report is opened; totalTime is the limit the countdown started
        // from.
        return new Intent(this, ZhenTiSchoolReportActivity.class)
                .putExtra("WithTime", getTime())
                .putExtra("ActualQueId", actualQueId)
                .putExtra("MockExamId", mockExamId)
                .putExtra("totalTime", totalTime)
                .putExtra("comfrom", comFrom);
    }

    @Override
    protected int feedbackType() {
        // Feedback from this page is sent with type 10 and the mock exam id as its object.
        return 10;
    }

    @Override
    protected int feedbackObjectId() {
        return mockExamId;
    }

    /**
     * At 0 the countdown stops; going on (延时) runs it again below 0, as overtime, without a stop.
     */
    @Override
    protected boolean isTimeUp() {
        return remainingTime == 1;
    }

    /**
     * Leaving after answering asks first; the paper stays open and can be taken up again from the
     * learning record.
     */
    @Override
    protected boolean hasAnswered() {
        return ifCommit;
    }

    /**
     * The time-up prompt, once the countdown stopped at 0: hand in, or go on in overtime.
     */
    @Override
    public void showDialog() {
        // No prompt before the paper is loaded, while time is not exactly 0, when a prompt is
        // already open, or while the activity is closing.
        if (examResp == null || remainingTime != 0 || isShowLoginDialog || isFinishing()) {
            return;
        }
        // Set before showing so a repeated call cannot stack a second prompt.
        isShowLoginDialog = true;
        DialogUtility.comfirm(this, null, "考试时间已到，要交卷吗？", "交吧", "延时", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared before acting so a later time-up can prompt again.
                isShowLoginDialog = false;
                goToReport();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShowLoginDialog = false;
                // Going on restarts the countdown, which from here runs below 0 as overtime.
                postRunnable();
            }
        });
    }
}
