package com.dravobex.kaola_exam_android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.QuestionResp;
import com.dravobex.kaola_exam_android.bean.ZhenTiViewPagerResp;
import com.dravobex.kaola_exam_android.fragment.MockExaminationTestFragment;
import com.dravobex.kaola_exam_android.utils.DialogUtility;

import java.util.HashMap;
import java.util.List;

/**
 * 模考做题页. Hosts one MockExaminationTestFragment per question of the mock exam ("examId"). The
 * test loads the questions (MockExam/QSList) and counts down the "time" seconds left of the exam;
 * the answer card and the hand-in go through AnswerCardActivity (comfrom 1) to
 * MockExamSchoolReportActivity. The time cannot be extended. With a "bean" extra
 * (ZhenTiViewPagerResp from the report) it shows the analysis instead: no timer, no hand-in.
 */
public class MockExaminationTestActivity extends BaseTimedPaperActivity {

    private int examId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mock_examination_test;
    }

    @Override
    protected String getPageName() {
        return getString(R.string.mock_exam_test);
    }

    @Override
    protected void readExtras() {
        // -1 when no "examId" was passed; the value goes as is into the request, the page args,
        // the answer card and the report.
        examId = getIntent().getIntExtra("examId", -1);
    }

    /**
     * "time" is what is left of the exam, in seconds.
     */
    @Override
    protected int initialTime() {
        // A missing "time" extra gives 0 seconds.
        return getIntent().getIntExtra("time", 0);
    }

    @Override
    protected List<QuestionResp> questions(ZhenTiViewPagerResp resp) {
        return resp.getqSList();
    }

    @Override
    protected Fragment newPage() {
        return new MockExaminationTestFragment();
    }

    @Override
    protected void putPaperArgs(Bundle args) {
        args.putInt("examId", examId);
    }

    @Override
    protected void requestPaper() {
        HashMap<String, Object> params = new HashMap<>();
        // The request key is "ExamId" while the page args and intent extras use "examId"; each
        // side expects its own spelling.
        params.put("ExamId", examId);
        requestPresenter.getMockExamQsList(System.currentTimeMillis(), params);
    }

    @Override
    protected Intent answerCardIntent() {
        return new Intent(this, AnswerCardActivity.class)
                .putExtra("comfrom", 1)
                .putExtra("examId", examId);
    }

    @Override
    protected Intent reportIntent() {
        return new Intent(this, MockExamSchoolReportActivity.class)
                .putExtra("WithTime", getTime())
                .putExtra("examId", examId)
                .putExtra("totalTime", totalTime);
    }

    @Override
    protected int feedbackType() {
        return 20;
    }

    @Override
    protected int feedbackObjectId() {
        return examId;
    }

    /**
     * At 0 the countdown stops and the exam has to be handed in.
     */
    @Override
    protected boolean isTimeUp() {
        // True at 1 second left and at anything below, not only at 0.
        return remainingTime <= 1;
    }

    /**
     * Leaving after answering asks first; the exam stays open and can be entered again until it
     * ends (MockExamsPrepareActivity).
     */
    @Override
    protected boolean hasAnswered() {
        // Any entry in map counts as answered, so even a single pick triggers the leave prompt.
        return map.size() > 0;
    }

    /**
     * The time-up prompt, once the countdown stopped at 0: a mock exam has no extension.
     */
    @Override
    public void showDialog() {
        // Nothing to prompt before the paper has loaded or while time is left. isShowLoginDialog
        // is the dialog-open flag, so the countdown's repeated calls show one dialog only. A
        // finishing activity gets no dialog.
        if (examResp == null || remainingTime > 0 || isShowLoginDialog || isFinishing()) {
            return;
        }
        // Set before showing, so a call that comes while the dialog is up returns early.
        isShowLoginDialog = true;
        DialogUtility.comfirmOneBtn(this, null, "考试时间已到", "交卷", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared before goToReport, which is the only way out of this dialog.
                isShowLoginDialog = false;
                goToReport();
            }
        });
    }
}
