/*
 * Robolectric tests for the Test tab: a past paper from list to report, the mock exam routed by
 * its status, and the regional timed test. Mock exam state is set on the shared server with
 * scheduleMockExam at an offset from the current time, so future, near and past start times lead
 * to different screens. Papers are answered through the helpers at the bottom: page() finds a
 * question page by its "current" fragment argument, choose() clicks an option row, and confirm()
 * checks and accepts the latest dialog. Timers are driven by advancing the main looper's clock,
 * and each screen that opens is picked up with follow.
 */
package com.dravobex.kaola_exam_android;

import static com.dravobex.kaola_exam_android.AppTestSupport.follow;
import static com.dravobex.kaola_exam_android.AppTestSupport.visibleTexts;
import static com.dravobex.kaola_exam_android.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravobex.kaola_exam_android.activity.AnswerCardActivity;
import com.dravobex.kaola_exam_android.activity.BaseTimedPaperActivity;
import com.dravobex.kaola_exam_android.activity.GuangxiASTestActivity;
import com.dravobex.kaola_exam_android.activity.GuangxiASTestSchoolReportActivity;
import com.dravobex.kaola_exam_android.activity.LoginActivity;
import com.dravobex.kaola_exam_android.activity.MainActivity;
import com.dravobex.kaola_exam_android.activity.MockExamSchoolReportActivity;
import com.dravobex.kaola_exam_android.activity.MockExaminationActivity;
import com.dravobex.kaola_exam_android.activity.MockExaminationTestActivity;
import com.dravobex.kaola_exam_android.activity.MockExamsEndActivity;
import com.dravobex.kaola_exam_android.activity.MockExamsPrepareActivity;
import com.dravobex.kaola_exam_android.activity.MockStartNoSignUpActivity;
import com.dravobex.kaola_exam_android.activity.ProvincialFractionalLineActivity;
import com.dravobex.kaola_exam_android.activity.SuccessfulEnrollmentToastActivity;
import com.dravobex.kaola_exam_android.activity.TestPreparationActivity;
import com.dravobex.kaola_exam_android.activity.ZhenTiActivity;
import com.dravobex.kaola_exam_android.activity.ZhenTiReadyActivity;
import com.dravobex.kaola_exam_android.activity.ZhenTiSchoolReportActivity;
import com.dravobex.kaola_exam_android.activity.ZhenTiViewPagerActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Test tab jobs: past papers (ZhenTi), the mock exam by its status, the regional test, against the
 * server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class TestTabJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before all tests, which share the server's accounts and mock exam schedule.
        AppTestSupport.server();
    }

    /** Job 26: Test tab list -> exam notes -> paper (one right, one wrong, rest blank) -> hand in -> report. */
    @Test
    public void pastPaperHandedInShowsItsScore() throws Exception {
        AppTestSupport.newAccount("13800000600", "secret6");
        AppTestSupport.logIn("13800000600", "secret6");
        // what the launch and the log-in start a second later (the exam region choice, this user has none)
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        // Empties the application's queue of started activities, so that follow(main, ...) below
        // finds only the screens this job opens.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // not this job's screens
        }
        // openMain returns once the main screen has its data loaded.
        final MainActivity main = openMain();
        // the day's course ad comes up over the first tab; the tabs switch once it is closed
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog ad = ShadowDialog.getLatestDialog();
                // The dialog counts as the ad only if it has the ad image view, so any other
                // dialog on screen does not end the wait.
                return ad != null && ad.isShowing() && ad.findViewById(R.id.ivAD) != null;
            }
        });
        // The ad is closed first; until then a tap on the tabs does not switch them.
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Switches to the Test tab, whose paper list loads asynchronously.
        main.findViewById(R.id.layoutTest).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return paperList(main) != null;
            }
        });
        RecyclerView list = paperList(main);
        assertTrue(visibleTexts(list).contains("2019年国家公务员考试行测（节选）"));
        // Row 0 is the first paper shown, the one checked above.
        list.getChildAt(0).performClick();

        final ZhenTiReadyActivity ready = follow(main, ZhenTiReadyActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The notes screen is ready once its description mentions 7 questions.
                return text(ready, R.id.describe).contains("7道题");
            }
        });
        ready.findViewById(R.id.btnReady).performClick();

        final ZhenTiViewPagerActivity exam = follow(ready, ZhenTiViewPagerActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // size is the paper's question count as a field of the activity; page 0 having a
                // view means the first question can be answered.
                return exam.size == 7 && page(exam, 0) != null;
            }
        });
        // The timer title starts at 10:00 for this paper.
        assertEquals("10:00", text(exam, R.id.top_bar_title));
        // Option index 0 is the right answer on this paper's first question; handing in goes
        // through the paper's own commit button.
        answerTwoAndHandIn(exam, 0, false);

        final ZhenTiSchoolReportActivity report = follow(exam, ZhenTiSchoolReportActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The score is only shown as digits and dots once the report has loaded.
                return text(report, R.id.score).matches("[0-9.]+");
            }
        });
        // One right of seven: 100 × 1/7 = 14.2857…, which gives 14.3 to one decimal, and 1/7 is
        // the 14% shown below.
        assertEquals("14.3", text(report, R.id.score));
        assertEquals("1/7", text(report, R.id.answerRight));
        assertEquals("14%", text(report, R.id.rightPercent));

        // The score-line screen opens from the report; the report stays open for the next tap.
        report.findViewById(R.id.checkScore).performClick();
        ProvincialFractionalLineActivity lines = follow(report, ProvincialFractionalLineActivity.class);
        assertTrue(visibleTexts(lines.getWindow().getDecorView()).contains("历年进面分数线"));
        report.findViewById(R.id.errorAnalysis).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // peekNextStartedActivity does not remove the intent, so follow can still take it
                // once it appears.
                return shadowOf(report).peekNextStartedActivity() != null;
            }
        });
        final ZhenTiViewPagerActivity analysis = follow(report, ZhenTiViewPagerActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return page(analysis, 0) != null;
            }
        });
        // Analysis of mistakes covers 6 pages: the wrong answer and the five blank ones, that is 7
        // − 1.
        assertEquals(6, ((ViewPager) analysis.findViewById(R.id.viewpager)).getAdapter().getCount());
        // In analysis mode the explanation is visible at once, without an answer being picked.
        assertEquals(View.VISIBLE, page(analysis, 0).findViewById(R.id.testExplainLayout).getVisibility());

        // The paper list as the exam map opens it takes its answer without failing.
        final ZhenTiActivity papers = Robolectric.buildActivity(ZhenTiActivity.class,
                new Intent().putExtra("examTypeID", 1).putExtra("adminZoneId", -1)).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The screen's title is set once the list has loaded; the wait alone shows the
                // loading step finished.
                return text(papers, R.id.top_bar_title).equals("公务员历年真题");
            }
        });
    }

    /**
     * Job 27: sign up while sign-up is open, then (the exam about to begin) the waiting room counts
     * down into the exam; a paper with one right and one wrong answer is handed in from its answer
     * card; the report shows the score.
     */
    @Test
    public void mockExamSignUpWaitSitAndReport() throws Exception {
        // The exam starts 600000 ms (10 minutes) from now, so sign-up is still open.
        AppTestSupport.server().scheduleMockExam(System.currentTimeMillis() + 600000L);
        AppTestSupport.newAccount("13800000610", "secret6");
        AppTestSupport.logIn("13800000610", "secret6");
        MainActivity main = openMain();
        main.findViewById(R.id.mock).performClick();
        final MockExaminationActivity signUp = follow(main, MockExaminationActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(signUp, R.id.enrollment).startsWith("模拟考报名人数已达");
            }
        });
        // Signing up hides the choose-position button, which the next wait uses to see it is done.
        signUp.findViewById(R.id.choosePosition).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return signUp.findViewById(R.id.choosePosition).getVisibility() == View.GONE;
            }
        });
        // A successful sign-up starts the confirmation screen.
        follow(signUp, SuccessfulEnrollmentToastActivity.class);

        // The exam is moved to 30000 ms (30 seconds) from now, so the entry now leads to the
        // prepare screen.
        AppTestSupport.server().scheduleMockExam(System.currentTimeMillis() + 30000L);
        main = openMain();
        main.findViewById(R.id.mock).performClick();
        final MockExamsPrepareActivity prepare = follow(main, MockExamsPrepareActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both the enabled enter button and the exam-time label have to be in place before
                // entering.
                return prepare.findViewById(R.id.tvComeIn).isEnabled() && text(prepare, R.id.testTime).startsWith("开考时间");
            }
        });
        prepare.findViewById(R.id.tvComeIn).performClick();
        final TestPreparationActivity room = follow(prepare, TestPreparationActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(room, R.id.tvRoom).contains("第1考场");
            }
        });
        // 31 seconds of looper time, one more than the 30-second offset, so the waiting room's
        // countdown ends and starts the exam.
        shadowOf(Looper.getMainLooper()).idleFor(31, TimeUnit.SECONDS);
        final MockExaminationTestActivity exam = follow(room, MockExaminationTestActivity.class);
        // On the mock exam paper the first question's right answer is option index 1, and handing
        // in goes through the answer card.
        answerTwoAndHandIn(exam, 1, true);
        final MockExamSchoolReportActivity report = follow(exam, MockExamSchoolReportActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(report, R.id.score).endsWith("分");
            }
        });
        // The same 1-in-7 score as the past paper, 14.3, with the suffix the mock report adds.
        assertEquals("14.3分", text(report, R.id.score));
    }

    /** The mock exam entry goes by MockExamStatus: logged out, exam over, begun without sign-up, handed in. */
    @Test
    public void mockExamStatusRoutesTheEntry() throws Exception {
        // Clearing PrefsStore drops the log-in kept from earlier tests.
        PrefsStore.getInstance().clear(); // a fresh install: not logged in
        AppTestSupport.startFromLauncher();
        MainActivity main = openMain();
        main.findViewById(R.id.mock).performClick();
        // Without a log-in, the mock entry opens the login screen.
        follow(main, LoginActivity.class);

        AppTestSupport.newAccount("13800000620", "secret6");
        AppTestSupport.logIn("13800000620", "secret6");
        // Started a minute ago (−60000 ms) and this new account never signed up, so the entry
        // opens the no-sign-up screen.
        AppTestSupport.server().scheduleMockExam(System.currentTimeMillis() - 60000L);
        main = openMain();
        main.findViewById(R.id.mock).performClick();
        follow(main, MockStartNoSignUpActivity.class);

        // Started two hours ago (−7200000 ms), so the exam counts as over.
        AppTestSupport.server().scheduleMockExam(System.currentTimeMillis() - 7200000L);
        main = openMain();
        main.findViewById(R.id.mock).performClick();
        MockExamsEndActivity end = follow(main, MockExamsEndActivity.class);
        // The end screen shows exactly these three texts, in this order.
        assertEquals(Arrays.asList("模考做题页", "返回", "本次模考已结束"), visibleTexts(end.getWindow().getDecorView()));
    }

    /**
     * Job 28 and the timer rule: the regional test (one question right, one wrong, two blank) runs
     * out of time; handing it in then shows the report.
     */
    @Test
    public void regionalTestTimerEndsAndHandsIn() throws Exception {
        AppTestSupport.newAccount("13800000630", "secret6");
        AppTestSupport.logIn("13800000630", "secret6");
        // Built directly, without the main screen; it loads its own questions and starts its
        // timer.
        final GuangxiASTestActivity test = Robolectric.buildActivity(GuangxiASTestActivity.class).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The regional test starts its timer at 04:00, that is 240 seconds.
                return page(test, 0) != null && text(test, R.id.top_bar_title).equals("04:00");
            }
        });
        choose(page(test, 0), 0); // right (A)
        // After a pick, the pager moves to the next question by itself, so the test waits for item
        // 1 instead of setting it.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((ViewPager) test.findViewById(R.id.viewpager)).getCurrentItem() == 1 && page(test, 1) != null;
            }
        });
        choose(page(test, 1), 1); // wrong (B)
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((ViewPager) test.findViewById(R.id.viewpager)).getCurrentItem() == 2;
            }
        });
        // BACK with answers given asks first, and the test stays open behind the question.
        test.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // A down and an up event together make one press of BACK.
        test.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        // With answers given, BACK shows a dialog and does not close the test.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(test.isFinishing());
        confirm("您确定要退出吗？"); // "取消"
        // The answer card opens at the section of the question shown, numbering its questions.
        test.findViewById(R.id.answerCard).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return latestPopup() != null && latestPopup().isShowing();
            }
        });
        // The looper is idled so the popup's list has been filled before its texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        // The card lists only the current section and the one after it, with questions 3 and 4
        // numbered across the whole test.
        assertEquals(Arrays.asList("数量关系", "3", "判断推理", "4"), visibleTexts(latestPopup().getContentView().findViewById(R.id.contentList)));
        latestPopup().dismiss();
        // 241 seconds is one more than the 240 seconds of 04:00, so the timer has run out and
        // shows its dialog.
        shadowOf(Looper.getMainLooper()).idleFor(241, TimeUnit.SECONDS);
        confirm("考试时间已到，要交卷吗？");
        final GuangxiASTestSchoolReportActivity report = follow(test, GuangxiASTestSchoolReportActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(report, R.id.rightPercent).endsWith("%");
            }
        });
        // One right of four questions: 1 / 4 = 25%.
        assertEquals("25%", text(report, R.id.rightPercent));
    }

    private static android.widget.PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static MainActivity openMain() throws Exception {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The tests wait on this flag before tapping anything on the main screen.
                return main.hasGetCore;
            }
        });
        return main;
    }

    private static RecyclerView paperList(Activity activity) {
        // The whole window is searched, because the list is inside the Test tab's layout rather
        // than found directly by id.
        for (View v : all(activity.getWindow().getDecorView())) {
            // Only a visible list that already has rows counts; until one exists this returns null
            // and the caller keeps polling.
            if (v.getId() == R.id.recZhenTi && v.getVisibility() == View.VISIBLE && ((RecyclerView) v).getChildCount() > 0) {
                return (RecyclerView) v;
            }
        }
        return null;
    }

    private static List<View> all(View root) {
        // Depth-first order with each parent before its children; the root itself is included.
        List<View> out = new ArrayList<>();
        out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    /** The question page at the position, once its view is made. */
    /**
     * On a 7-question paper: the first question answered right (its right option given), the
     * second wrong (B), the rest left blank, then handed in through the confirm dialog, from the
     * paper or from its answer card.
     */
    private static void answerTwoAndHandIn(final BaseTimedPaperActivity exam, int rightOption, boolean fromCard)
            throws Exception {
        // Both timed paper screens share this flow; the wait assumes the same 7-question paper.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return exam.size == 7 && page(exam, 0) != null;
            }
        });
        choose(page(exam, 0), rightOption);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((ViewPager) exam.findViewById(R.id.viewpager)).getCurrentItem() == 1 && page(exam, 1) != null;
            }
        });
        // Index 1 is option B, wrong on the second question of this paper.
        choose(page(exam, 1), 1); // wrong (B)
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The second pick moves the pager on to question index 2; the remaining questions
                // stay blank.
                return ((ViewPager) exam.findViewById(R.id.viewpager)).getCurrentItem() == 2;
            }
        });
        // The answer card numbers every question under its section.
        exam.findViewById(R.id.answerCard).performClick();
        final AnswerCardActivity card = follow(exam, AnswerCardActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The card's content is read only after its loading animation is gone.
                return card.findViewById(R.id.animationLoading).getVisibility() == View.GONE;
            }
        });
        // All four numbers are listed under their two sections, in paper order.
        assertEquals(Arrays.asList("言语理解与表达", "1", "2", "数量关系", "3", "4"), visibleTexts(card.findViewById(R.id.contentList)));
        if (fromCard) {
            // The card's commit and the paper's commitTest both lead to the same unfinished-paper
            // dialog.
            card.findViewById(R.id.commit).performClick();
        } else {
            exam.findViewById(R.id.commitTest).performClick();
        }
        confirm("题目还没做完哦，要交卷吗？");
    }

    private static View page(FragmentActivity activity, int position) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // A page only counts once its fragment has a view, so this returns null instead of
            // failing while the page is still being made; callers use it inside waitFor.
            if (f.getArguments() != null && f.getArguments().getInt("current", -1) == position && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    private static void choose(View page, int option) {
        LinearLayout options = page.findViewById(R.id.layout_options);
        // Unlike PractiseJobsTest's helper, this does not idle the looper; callers wait on what
        // the click changes.
        options.getChildAt(option).findViewById(R.id.layout).performClick();
    }

    private static void confirm(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails if the latest dialog shows a different message, then presses its tvSure button.
        assertEquals(message, ((TextView) dialog.findViewById(R.id.tvMessage)).getText().toString());
        dialog.findViewById(R.id.tvSure).performClick();
    }

    private static String text(Activity activity, int id) {
        // Throws ClassCastException if the id does not belong to a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
