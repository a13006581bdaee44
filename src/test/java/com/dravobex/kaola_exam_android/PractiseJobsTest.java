/*
 * Robolectric tests that drive the practise screens the way a user would, each against the server
 * that AppTestSupport starts once for the class. Most tests log in a new phone number, open
 * ExerciseTreeActivity with the extras a category tap gives, tap a checkpoint and pick up each
 * screen that opens with follow. They then click option rows and assert on visible texts, started
 * intents and the toast text. Screens fill in asynchronously, so the helpers poll with waitFor and
 * idle the main looper after clicks. PrefsStore and the app's shared preferences outlive a single
 * test, so a test that depends on log-in or first-use state sets that state itself.
 */
package com.dravobex.kaola_exam_android;

import static com.dravobex.kaola_exam_android.AppTestSupport.follow;
import static com.dravobex.kaola_exam_android.AppTestSupport.visibleTexts;
import static com.dravobex.kaola_exam_android.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.dravobex.kaola_exam_android.activity.AnswerInterfaceActivity;
import com.dravobex.kaola_exam_android.activity.DraftPaperActivity;
import com.dravobex.kaola_exam_android.activity.ExerciseTestActivity;
import com.dravobex.kaola_exam_android.activity.ExerciseTestLoadingActivity;
import com.dravobex.kaola_exam_android.activity.ExerciseTreeActivity;
import com.dravobex.kaola_exam_android.activity.LoginActivity;
import com.dravobex.kaola_exam_android.activity.MainActivity;
import com.dravobex.kaola_exam_android.activity.MyCollectActivity;
import com.dravobex.kaola_exam_android.activity.NoviceBootPageActivity;
import com.dravobex.kaola_exam_android.activity.PromptedUpgradeActivity;
import com.dravobex.kaola_exam_android.activity.SchoolReportActivity;
import com.dravobex.kaola_exam_android.activity.SearchPageTiMuActivity;
import com.dravobex.kaola_exam_android.activity.SpeedTrainingActivity;
import com.dravobex.kaola_exam_android.activity.SpeedTrainingSchoolReportActivity;
import com.dravobex.kaola_exam_android.activity.TiMuAnalysisActivity;
import com.dravobex.kaola_exam_android.activity.YourFeedBackActivity;
import com.dravobex.kaola_exam_android.activity.ZhentiCommonInterfaceActivity;
import com.dravobex.kaola_exam_android.customview.ToastManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Practise tab jobs 15-19: a category level by level, the checkpoint test with its report card,
 * speed training, searching questions and favourites, against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class PractiseJobsTest {

    /**
     * All accounts share this password; only the phone number differs, so every test that logs in
     * starts from an account with no progress of its own.
     */
    private static final String PASSWORD = "secret1";

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before any test of the class, so all tests here share one server and the
        // accounts made on it.
        AppTestSupport.server();
    }

    private static void logInAs(String phone) throws Exception {
        // The account is made before logging in with it.
        AppTestSupport.newAccount(phone, PASSWORD);
        AppTestSupport.logIn(phone, PASSWORD);
    }

    private static void drainStarted() {
        // getNextStartedActivity removes one queued intent per call and returns null once none
        // remain, so the loop stops at the first null and the queue is left empty.
        while (shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what earlier screens started
        }
    }

    /** The tree of a leaf category, started with the extras PractisePagerFragment puts. */
    private static ExerciseTreeActivity openTree(int categoryId, String name, int topId) throws Exception {
        // The launcher start comes first, and the intents it queued are dropped right after, so
        // later follow calls only see what the tree itself starts.
        AppTestSupport.startFromLauncher();
        drainStarted();
        // setup() runs the activity through create, start and resume with the given intent, so its
        // list starts loading straight away.
        final ExerciseTreeActivity tree = Robolectric.buildActivity(ExerciseTreeActivity.class,
                new Intent().putExtra("CategoryId", categoryId).putExtra("categoryName", name).putExtra("id", topId))
                .setup().get();
        final RecyclerView list = tree.findViewById(R.id.recyleView);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The tests tap positions 1 and 2, so the method returns only once row 1 exists
                // and has a bound view holder to click.
                return list.getAdapter().getItemCount() > 1 && list.findViewHolderForAdapterPosition(1) != null;
            }
        });
        return tree;
    }

    private static void clickCheckPoint(ExerciseTreeActivity tree, int position) {
        RecyclerView list = tree.findViewById(R.id.recyleView);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // caller must have waited for the row first. The looper is idled so that work posted by
        // the click has run before the caller asserts anything.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The option rows a question screen (or page) shows. */
    private static ViewGroup options(View root) {
        // Null until the question's layout is in the view tree, which is why waitForOptions checks
        // for null before counting children.
        return root.findViewById(R.id.layout_options);
    }

    private static void waitForOptions(final View root) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // True only once the option container exists and has at least one row.
                return options(root) != null && options(root).getChildCount() > 0;
            }
        });
    }

    private static void choose(View root, int index) {
        // The index is zero-based: 0 is the first option, which the answer texts below call A. The
        // click goes to the row's inner R.id.layout view, not to the row itself.
        options(root).getChildAt(index).findViewById(R.id.layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String toastText() throws Exception {
        // Reads ToastManager's private static messageView by reflection, passing null as the
        // instance because the field is static.
        Field field = ToastManager.class.getDeclaredField("messageView");
        field.setAccessible(true);
        TextView view = (TextView) field.get(null);
        // Gives an empty string when no toast view exists yet, so an assertEquals fails with a
        // clear message instead of a NullPointerException.
        return view == null ? "" : view.getText().toString();
    }

    /** The view of the pager page for the given index ("current" argument). */
    private static View page(android.support.v4.app.FragmentActivity activity, int index) {
        // Pages are matched by their "current" argument, not by their place in the fragment
        // manager's list, so the lookup does not depend on the order in which pages were created.
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("current", -1) == index) {
                return f.getView();
            }
        }
        // Reaching here means no fragment carries the index, for example because the pager has not
        // yet created that page.
        throw new AssertionError("no page " + index);
    }

    private static android.widget.PopupWindow latestPopup() {
        // This is the last popup shown anywhere in the application, so callers read it right after
        // the action that opens the one they want.
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String text(Activity activity, int id) {
        // Throws ClassCastException if the id belongs to a view that is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Answers the level's question right and waits for answer and analysis. */
    private static void answerRight(final AnswerInterfaceActivity answer, int right) throws Exception {
        // The decor view is used as the root so the whole window is searched for the option rows.
        waitForOptions(answer.getWindow().getDecorView());
        choose(answer.getWindow().getDecorView(), right);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The explanation layout becomes visible only after the right option is picked,
                // which is what this waits for.
                return answer.findViewById(R.id.testExplainLayout).getVisibility() == View.VISIBLE;
            }
        });
    }

    /** Presses "下一关" and waits until the next level's question replaced the answered one. */
    private static void nextLevel(final AnswerInterfaceActivity answer) throws Exception {
        // The same button that answerRight leaves labelled for the next level. Its click replaces
        // the question inside the same activity, so no new screen is followed.
        answer.findViewById(R.id.sure).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A hidden explanation layout is the sign that the answered question has been
                // replaced.
                return answer.findViewById(R.id.testExplainLayout).getVisibility() == View.GONE;
            }
        });
    }

    @Test
    public void practiseACategoryLevelByLevel() throws Exception {
        logInAs("13800000200");
        // As PractisePagerFragment opens a category: CategoryId, categoryName and its subject's id.
        ExerciseTreeActivity tree = openTree(11, "逻辑填空", 100);
        assertEquals("逻辑填空", text(tree, R.id.categoryName));
        // A fresh account starts at 1/4 for this category.
        assertEquals("1/4", text(tree, R.id.tvProgress));
        clickCheckPoint(tree, 1);
        final AnswerInterfaceActivity answer = follow(tree, AnswerInterfaceActivity.class);
        final View root = answer.getWindow().getDecorView();
        waitForOptions(root);
        assertTrue(visibleTexts(root).toString().contains("他做事一向____，从不拖泥带水。"));
        // Its entries are labelled, and the analysis waits for the right answer.
        assertTrue(visibleTexts(root).containsAll(Arrays.asList("草稿纸", "解题求助", "纠错")));
        assertFalse(visibleTexts(root).toString().contains("形容办事果断迅速"));
        // The first-use guide comes up over the first question.
        assertEquals(6, follow(answer, NoviceBootPageActivity.class).getIntent().getIntExtra("type", 0));

        // A wrong pick is marked and the question stays; the right one opens answer and analysis.
        choose(root, 1);
        // One second of real time passes, and then the looper runs whatever is due, so the wrong
        // pick's handling is finished before the visibility check.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        // After the wrong pick (index 1, B) the explanation is still hidden.
        assertEquals(View.GONE, answer.findViewById(R.id.testExplainLayout).getVisibility());
        answerRight(answer, 0);
        assertEquals("下一关", text(answer, R.id.sure));
        String explain = text(answer, R.id.tvExplain);
        // The explanation names the right answer and every option picked before it. Trace:
        // choose(root, 1) picked B, then answerRight(answer, 0) picked A, so the text starts with
        // A and contains B.
        assertTrue(explain, explain.startsWith("正确答案是：A，您选过的答案有：") && explain.contains("B"));
        assertTrue(visibleTexts(root).toString().contains("“雷厉风行”形容办事果断迅速，与“从不拖泥带水”相符。"));
        // A second guide screen opens once the analysis is shown; it is followed here so that it
        // does not stay queued.
        follow(answer, NoviceBootPageActivity.class);

        // Draft paper and error report open from the question screen.
        answer.findViewById(R.id.draft).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // shadowOf(answer) reads only the intents this activity started, and each read removes
        // one, so the feedback read below sees the next intent.
        assertEquals(DraftPaperActivity.class.getName(),
                shadowOf(answer).getNextStartedActivity().getComponent().getClassName());
        answer.findViewById(R.id.feekBackLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent feedback = shadowOf(answer).getNextStartedActivity();
        assertEquals(YourFeedBackActivity.class.getName(), feedback.getComponent().getClassName());
        // CategoryId=11 is the category passed to openTree; the question and checkpoint ids come
        // from the served data for the first level.
        assertEquals("QuestionId=101&CategoryId=11&CheckPointId=11001", feedback.getStringExtra("paramsString"));

        // The next level follows in place.
        nextLevel(answer);
        // The same window root is used because the next question replaces the first one in place.
        waitForOptions(root);
        assertTrue(visibleTexts(root).toString().contains("这篇文章结构____，层次分明。"));
    }

    @Test
    public void checkpointGates() throws Exception {
        // Not logged in (PrefsStore keeps one store for the whole run, so an earlier test's log-in is undone):
        // a checkpoint tap asks to log in first and opens the login screen.
        PrefsStore.getInstance().putInt("userLoginState", 0);
        // With the log-in state set to 0 above, this tree is opened as a guest.
        ExerciseTreeActivity guest = openTree(11, "逻辑填空", 100);
        clickCheckPoint(guest, 1);
        // The toast text is compared with the app's own login_first string resource rather than a
        // literal copy of it.
        assertEquals(guest.getString(R.string.login_first), toastText());
        // The login screen is looked for only after one second of looper time has run; the toast
        // alone does not start it.
        shadowOf(Looper.getMainLooper()).idleFor(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        // Logged in: checkpoint 2 stays locked (-2) until checkpoint 1 is passed.
        logInAs("13800000201");
        ExerciseTreeActivity tree = openTree(11, "逻辑填空", 100);
        // Position 2 is the second checkpoint, which this new account has not unlocked yet.
        clickCheckPoint(tree, 2);
        // A locked checkpoint starts no screen and only shows the toast checked next.
        assertNull(shadowOf(tree).getNextStartedActivity());
        assertEquals("前面关卡未完成不能解锁本关", toastText());
    }

    @Test
    public void checkpointTestAndReportCard() throws Exception {
        logInAs("13800000202");
        ExerciseTreeActivity tree = openTree(11, "逻辑填空", 100);
        clickCheckPoint(tree, 1);
        AnswerInterfaceActivity answer = follow(tree, AnswerInterfaceActivity.class);
        // Both first-use flags are switched off before any answer, so no guide screen is started
        // between levels and the follow calls below find the expected screens.
        KaoLaApplication.appContext.getSharedPreferences("provice_data", android.content.Context.MODE_PRIVATE).edit()
                .putBoolean("isFirstMore", false).putBoolean("isFirstAnalysis", false).commit();
        answerRight(answer, 0);
        nextLevel(answer);
        answerRight(answer, 0);
        nextLevel(answer);
        // The third level's right answer is option index 1 (B), not A.
        answerRight(answer, 1);
        // On the way the user looks at the Myself tab, which leaves the level reached to be announced.
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 3 selects the fourth tab. That tab's fragment is then read through
        // pageAdapter.getItem(3).
        main.switchContent(3);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                TextView progress = main.pageAdapter.getItem(3).getView().findViewById(R.id.progressText);
                // The wait ends only when the Myself tab's progress text reads exactly 15/30.
                return progress.getText().toString().equals("15/30");
            }
        });
        // After the third level comes the checkpoint test.
        answer.findViewById(R.id.sure).performClick();
        ExerciseTestLoadingActivity loading = follow(answer, ExerciseTestLoadingActivity.class);
        // The loading screen receives the checkpoint number 300 as an int extra.
        assertEquals(300, loading.getIntent().getIntExtra("checkPoint", 0));
        // A tap on the loading screen's content view starts the test itself.
        loading.findViewById(android.R.id.content).performClick();
        final ExerciseTestActivity test = follow(loading, ExerciseTestActivity.class);
        final ViewPager pager = test.findViewById(R.id.viewpager);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return pager.getAdapter() != null && pager.getAdapter().getCount() == 3;
            }
        });
        // Right, right, wrong.
        int[] picks = {0, 0, 0};
        for (int i = 0; i < 3; i++) {
            // Each page is made current and the looper is idled so its fragment exists before
            // page() looks it up by index.
            pager.setCurrentItem(i);
            shadowOf(Looper.getMainLooper()).idle();
            View page = page(test, i);
            waitForOptions(page);
            // Every pick here is index 0 (A); per the comment above, that is right on the first
            // two pages and wrong on the third.
            choose(page, picks[i]);
        }
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The commit button is expected to be visible once all three pages are answered.
                return test.findViewById(R.id.commit).getVisibility() == View.VISIBLE;
            }
        });
        test.findViewById(R.id.commit).performClick();
        final SchoolReportActivity report = follow(test, SchoolReportActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The level text starting with "Lv" marks the report's data as loaded.
                return text(report, R.id.tvLevel).startsWith("Lv");
            }
        });
        // Two of the three answers were right.
        assertEquals("2", text(report, R.id.tv_number));
        assertTrue(visibleTexts(report.getWindow().getDecorView()).containsAll(Arrays.asList("第1题", "重新挑战", "下一关")));
        // The report starts the upgrade screen, which shows the grade reached.
        assertEquals("Lv.2 秀才", text(follow(report, PromptedUpgradeActivity.class), R.id.tvGrade));
        // Two of three right passes the test: the tree shows every checkpoint passed.
        ExerciseTreeActivity after = openTree(11, "逻辑填空", 100);
        // The tree is reopened so it reloads progress: 4/4 here against the 1/4 this category
        // shows for a new account.
        assertEquals("4/4", text(after, R.id.tvProgress));
    }

    @Test
    public void speedTrainingAndItsReportCard() throws Exception {
        logInAs("13800000203");
        AppTestSupport.startFromLauncher();
        // CategoryNoteId 2 selects the training set the pager loads.
        final SpeedTrainingActivity speed = Robolectric.buildActivity(SpeedTrainingActivity.class,
                new Intent().putExtra("CategoryNoteId", 2)).setup().get();
        final ViewPager pager = speed.findViewById(R.id.viewpager);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The set is expected to hold exactly four questions.
                return pager.getAdapter() != null && pager.getAdapter().getCount() == 4;
            }
        });
        // Option C is right for three of the four questions of 数量关系.
        for (int i = 0; i < 4; i++) {
            pager.setCurrentItem(i);
            shadowOf(Looper.getMainLooper()).idle();
            View page = page(speed, i);
            waitForOptions(page);
            // Index 2 is option C on each page: right on three of the four, wrong on one.
            choose(page, 2);
        }
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Once the pages are answered, a popup appears, and its commit button hands the
                // training in.
                return latestPopup() != null && latestPopup().isShowing();
            }
        });
        latestPopup().getContentView().findViewById(R.id.commit).performClick();
        final SpeedTrainingSchoolReportActivity report = follow(speed, SpeedTrainingSchoolReportActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(report, R.id.rightPercent).endsWith("%");
            }
        });
        assertEquals("3", text(report, R.id.tv_number));
        // Three right of four: 3 / 4 = 0.75, shown as 75%.
        assertEquals("75%", text(report, R.id.rightPercent));
        assertTrue(visibleTexts(report.getWindow().getDecorView()).containsAll(Arrays.asList("错题解析", "再练一次")));
    }

    @Test
    public void searchQuestionsAndOpenOne() throws Exception {
        logInAs("13800000204");
        AppTestSupport.startFromLauncher();
        final SearchPageTiMuActivity search = Robolectric.buildActivity(SearchPageTiMuActivity.class).setup().get();
        EditText box = search.findViewById(R.id.et_search);
        box.setText("宪法");
        // onEditorAction with IME_ACTION_SEARCH runs the box's editor action handling, the same as
        // pressing search on the keyboard, without any key events.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        final RecyclerView list = search.findViewById(R.id.recyleView);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() > 0 && list.findViewHolderForAdapterPosition(0) != null;
            }
        });
        // The rows are parted by a line across the list in the gap kept under each row.
        final List<RectF> lines = new ArrayList<>();
        // A Canvas subclass records every drawRect call as a RectF, so the decoration's lines can
        // be checked by position; any other drawing call goes to the plain Canvas.
        list.getItemDecorationAt(0).onDraw(new Canvas() {
            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                lines.add(new RectF(left, top, right, bottom));
            }
        }, list, new RecyclerView.State());
        // The first line's top sits at the first row's bottom, so it is drawn in the gap below
        // that row. The cast to int drops any fraction.
        assertEquals(list.getChildAt(0).getBottom(), (int) lines.get(0).top);
        // The line spans the list's width minus its left and right padding.
        assertEquals(list.getWidth() - list.getPaddingLeft() - list.getPaddingRight(), (int) lines.get(0).width());
        // Tapping a result opens the analysis screen, which shows both the question and its
        // explanation.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        final TiMuAnalysisActivity analysis = follow(search, TiMuAnalysisActivity.class);
        final View root = analysis.getWindow().getDecorView();
        waitForOptions(root);
        assertTrue(visibleTexts(root).toString().contains("我国的根本大法是"));
        assertTrue(visibleTexts(root).toString().contains("宪法是国家的根本大法。"));
    }

    @Test
    public void favouriteAQuestionAndOpenItFromFavourites() throws Exception {
        logInAs("13800000205");
        // A second category (41 under subject 200), so its favourites are separate from the
        // category used above.
        ExerciseTreeActivity tree = openTree(41, "法律常识", 200);
        clickCheckPoint(tree, 1);
        final AnswerInterfaceActivity answer = follow(tree, AnswerInterfaceActivity.class);
        // The first level's question is favourited before it is answered.
        collect(answer);
        // and the next level's question too
        answerRight(answer, 0);
        nextLevel(answer);
        collect(answer);

        // A new favourites screen loads the list from the server, so it shows both questions.
        final MyCollectActivity collect = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        final RecyclerView list = collect.findViewById(R.id.recycler_view);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() > 1 && list.findViewHolderForAdapterPosition(1) != null;
            }
        });
        // Exactly two favourites: one per collect call above.
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(visibleTexts(list).toString().contains("我国的根本大法是"));
        // Row 1 opens as page 2/2 in the detail screen, and going back a page shows the other
        // favourite as 1/2.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        final ZhentiCommonInterfaceActivity detail = follow(collect, ZhentiCommonInterfaceActivity.class);
        final View root = detail.getWindow().getDecorView();
        waitForOptions(root);
        assertTrue(visibleTexts(root).toString().contains("宪法是国家的根本大法。"));
        assertEquals("2/2", text(detail, R.id.pageDes));
        // The previous one in the list is the favourite added last.
        detail.findViewById(R.id.backtopic).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return visibleTexts(root).toString().contains("完全民事行为能力人的年龄起点一般是");
            }
        });
        assertEquals("1/2", text(detail, R.id.pageDes));
    }

    /** Marks the question shown as a favourite through the question screen's menu. */
    private static void collect(AnswerInterfaceActivity answer) throws Exception {
        waitForOptions(answer.getWindow().getDecorView());
        // The menu is read as the latest popup, which is the one this click has just shown.
        answer.findViewById(R.id.popMenu).performClick();
        final View menu = latestPopup().getContentView();
        menu.findViewById(R.id.collectLayout).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The menu label changing to the collected text shows that the favourite was
                // stored.
                return ((TextView) menu.findViewById(R.id.collectText)).getText().toString().equals("已收藏");
            }
        });
    }
}
