/*
 * Robolectric tests that drive the Practise tab's record features against the shared test server,
 * checking both what the screens show and what the server then reports. Tests that log in each use
 * their own phone number, so server-side answers and wrong-question counts from one test never
 * reach another. practiseTab(phone) creates and logs in an account, then practiseTab() builds a
 * fresh MainActivity and waits for its core data before handing back the Practise fragment. answer
 * and post bypass the UI and call the server directly with the stored token, setting up the
 * practice history the screens are then expected to reflect. WeChatProvider stands in for WeChat's
 * content provider, keeping the SDK's last mini-program request in static fields for the last test
 * to inspect.
 */
package com.dravobex.kaola_exam_android;

import static com.dravobex.kaola_exam_android.AppTestSupport.follow;
import static com.dravobex.kaola_exam_android.AppTestSupport.visibleTexts;
import static com.dravobex.kaola_exam_android.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dravobex.kaola_exam_android.activity.LearningRecordActivity;
import com.dravobex.kaola_exam_android.activity.MainActivity;
import com.dravobex.kaola_exam_android.activity.NewWrongQuestionActivity;
import com.dravobex.kaola_exam_android.activity.OpeningVIPInstructionsActivity;
import com.dravobex.kaola_exam_android.activity.PersonalReportFreeActivity;
import com.dravobex.kaola_exam_android.activity.PersonalVIPReportActivity;
import com.dravobex.kaola_exam_android.activity.WrongQuestionSecondActivity;
import com.dravobex.kaola_exam_android.fragment.PractiseFragment;
import com.dravobex.kaola_exam_android.fragment.WrongQuestionSecondFragment;
import com.alipay.sdk.app.PayTask;
import com.dravobex.kaola_exam_android.activity.chatrow.ChatActivity;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.Callable;

/**
 * Practise-tab jobs around the user's own record: the wrong-question book, the learning record,
 * the free and VIP personal reports with buying VIP, the customer-service chat and the WeChat
 * mini program.
 */
@RunWith(RobolectricTestRunner.class)
public class PractiseRecordJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before any test so the shared server exists before the first screen or post
        // call needs it; post calls the same method again only to read its base URL.
        AppTestSupport.server();
    }

    /** Logs a new account in and opens the main screen on its Practise tab. */
    private static PractiseFragment practiseTab(String phone) throws Exception {
        // The same password is used for creating and logging in; answer and post then send
        // whatever token PrefsStore holds, so they act for the account logged in last.
        AppTestSupport.newAccount(phone, "secret1");
        AppTestSupport.logIn(phone, "secret1");
        return practiseTab();
    }

    /** Opens the main screen again (a later start) on its Practise tab. */
    private static PractiseFragment practiseTab() throws Exception {
        // setup() takes the activity through create, start and resume; the fragment is read only
        // after hasGetCore turns true, so its views already carry the loaded data.
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return main.hasGetCore;
            }
        });
        return (PractiseFragment) main.pageAdapter.getFragment(0);
    }

    /** Answers a question on the server as the practise screen does (the option index counts from 0). */
    private static String answer(int questionId, int option) throws Exception {
        // The answer id is questionId * 10 + option + 1, so question 101 with option 1 sends
        // ChooseAnswerId=1012; WithTime is fixed at 5.
        return post("Exercise/AnswerQuestion", "QuestionId=" + questionId + "&ChooseAnswerId=" + (questionId * 10 + option + 1)
                + "&WithTime=5");
    }

    private static String post(String path, String form) throws Exception {
        // The path is appended after "api/", e.g. "Exercise/AnswerQuestion" becomes <server
        // url>api/Exercise/AnswerQuestion.
        HttpURLConnection connection = (HttpURLConnection) new URL(AppTestSupport.server().url() + "api/" + path)
                .openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // An empty token is sent when none is stored.
        connection.setRequestProperty("token", PrefsStore.getInstance().getString("token", ""));
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8")) {
            // The "\A" delimiter makes the whole response body one token; next() throws
            // NoSuchElementException if the body is empty.
            return in.useDelimiter("\\A").next();
        }
    }

    @Test
    public void wrongQuestionBookPractisedAndCleared() throws Exception {
        // Both answers below are wrong, which the "2道错题" reminder on the next start confirms.
        practiseTab("13800000400");
        answer(101, 1);
        answer(106, 0);
        // A later start reminds of them on the Practise tab.
        PractiseFragment practise = practiseTab();
        assertEquals("你有2道错题待复习", ((TextView) practise.getView().findViewById(R.id.textError)).getText().toString());
        practise.getView().findViewById(R.id.layoutWrongBook).performClick();
        final WrongQuestionSecondActivity book = follow(practise.getActivity(), WrongQuestionSecondActivity.class);
        final ViewPager pager = book.findViewById(R.id.viewpager);
        // The title is read only once the pager has pages; idle() then runs any main-looper work
        // still queued after loading.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return pager.getAdapter() != null && pager.getAdapter().getCount() > 0;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("错题本 (共2题)", ((TextView) book.findViewById(R.id.top_bar_title)).getText().toString());

        // The book's first page holds the recent wrong questions.
        WrongQuestionSecondFragment recent = (WrongQuestionSecondFragment) book.getSupportFragmentManager().getFragments().get(0);
        assertEquals("最近错题", ((TextView) recent.getView().findViewById(R.id.errorText)).getText().toString());
        recent.getView().findViewById(R.id.practiceError).performClick();
        final NewWrongQuestionActivity redo = follow(book, NewWrongQuestionActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "1/2".equals(((TextView) redo.findViewById(R.id.pageDes)).getText().toString());
            }
        });
        // Question 101 comes first; its explanation stays hidden until an option is chosen.
        assertTrue(visibleTexts(redo.findViewById(R.id.queTitle)).get(0).contains("2，4，8，16"));
        assertEquals(View.GONE, redo.findViewById(R.id.testExplainLayout).getVisibility());
        ((ViewGroup) redo.findViewById(R.id.layout_options)).getChildAt(2).findViewById(R.id.layout).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return redo.findViewById(R.id.doRight).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(View.VISIBLE, redo.findViewById(R.id.testExplainLayout).getVisibility());
        assertTrue(post("Mine/WrongQS2018", "").contains("\"WrongQSSumAmount\":1,"));
        // Deleting the question just answered right counts it out only once: the other one follows.
        redo.findViewById(R.id.delete).performClick();
        TextView sure = ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel); // this dialog's "确定"
        assertEquals("确定", sure.getText().toString());
        sure.performClick();
        // Waits for either outcome, leaving the screen or showing the second question, so the
        // assertFalse below can tell them apart instead of timing out.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return redo.isFinishing() || visibleTexts(redo.findViewById(R.id.queTitle)).toString().contains("他做事一向");
            }
        });
        assertFalse("the screen left instead of showing the other question", redo.isFinishing());
        assertEquals("1/1", ((TextView) redo.findViewById(R.id.pageDes)).getText().toString());
        // Backing out hands the caller a result whose deleteCount is 1, the single deletion made
        // above.
        redo.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        assertEquals(1, shadowOf(redo).getResultIntent().getIntExtra("deleteCount", 0));

        // Clearing the whole book needs the confirm dialog's tvSure; afterwards the server total
        // is 0 and the empty layout offers "去做题".
        book.findViewById(R.id.deleteAll).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return book.findViewById(R.id.noContentLayout).getVisibility() == View.VISIBLE;
            }
        });
        assertTrue(post("Mine/WrongQS2018", "").contains("\"WrongQSSumAmount\":0,"));
        assertTrue(visibleTexts(book.findViewById(R.id.noContentLayout)).contains("去做题"));
    }

    @Test
    public void learningRecordListsRecentAndPractisedQuestions() throws Exception {
        // Of the two answers below, one is right, giving a total of 2 and a 50% correct rate.
        PractiseFragment practise = practiseTab("13800000410");
        answer(101, 0);
        answer(106, 0);
        practise.getView().findViewById(R.id.learningRecord).performClick();
        final LearningRecordActivity record = follow(practise.getActivity(), LearningRecordActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "2".equals(((TextView) record.findViewById(R.id.totalCount)).getText().toString());
            }
        });
        assertEquals("50%", ((TextView) record.findViewById(R.id.correctPercent)).getText().toString());
        assertEquals("1", ((TextView) record.findViewById(R.id.leaningTime)).getText().toString());
        assertTrue(visibleTexts(record.getWindow().getDecorView()).containsAll(Arrays.asList("做题数", "正确率")));
        final List<Fragment> pages = record.getSupportFragmentManager().getFragments();
        // Each poll advances the main looper by 20 ms, so delayed list loading in both pages gets
        // to run while waiting.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                return visibleTexts(pages.get(0).getView()).toString().contains("2，4，8，16")
                        && visibleTexts(pages.get(1).getView()).toString().contains("他做事一向");
            }
        });
        // The first page's item carries the "练" mark.
        assertTrue(visibleTexts(pages.get(0).getView()).contains("练"));
        // The third tab switches the pager to index 2, a page with no content for this account.
        record.findViewById(R.id.tvZhenTi).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((ViewPager) record.findViewById(R.id.viewpager)).getCurrentItem());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return pages.get(2).getView().findViewById(R.id.noContentLayout).getVisibility() == View.VISIBLE;
            }
        });
    }

    @Test
    public void freePersonalReportShowsTheRadarAndLeadsToVip() throws Exception {
        // A second account answers wrongly first, so the report's beaten share and ranking have
        // someone to compare against.
        practiseTab("13800000421");
        answer(101, 1); // another candidate, who scores lower
        practiseTab("13800000420");
        // Both answers below are right (option 0 for 101, option 2 for 106), so the report shows 2
        // questions at 100%.
        answer(101, 0);
        answer(106, 2);
        PractiseFragment practise = practiseTab(); // a later start tells of the day's practice
        assertEquals("今天已练习2道题", ((TextView) practise.getView().findViewById(R.id.textReport)).getText().toString());
        practise.getView().findViewById(R.id.reportFree).performClick();
        final PersonalReportFreeActivity report = follow(practise.getActivity(), PersonalReportFreeActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "2".equals(((TextView) report.findViewById(R.id.textTotal)).getText().toString());
            }
        });
        assertEquals("100%", ((TextView) report.findViewById(R.id.textRate)).getText().toString());
        // Beaten candidates and ranking, worked out from everyone's answers.
        RecyclerView rows = report.findViewById(R.id.recyleView);
        List<String> figures = visibleTexts(rows);
        // The second row figure is the share of candidates beaten, a percentage of at least 1%.
        assertTrue(figures.toString(), figures.get(1).matches("[1-9][0-9]*%"));
        // Scrolling brings the ranking row into view; its value follows the "我的排名" label, and 1
        // means first place over the other account.
        rows.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idle();
        figures = visibleTexts(rows);
        assertEquals("1", figures.get(figures.indexOf("我的排名") + 1));
        assertEquals(View.VISIBLE, report.findViewById(R.id.radarChart).getVisibility());
        TextView button = report.findViewById(R.id.button);
        assertEquals("查看你更详细的练习报告", button.getText().toString());
        button.performClick();
        OpeningVIPInstructionsActivity vip = follow(report, OpeningVIPInstructionsActivity.class);
        // The VIP screen receives the report's list of three entries in its "bean" extra.
        assertEquals(3, ((List<?>) vip.getIntent().getSerializableExtra("bean")).size());
    }

    @Test
    public void buyingVipLeavesTheOrderUnpaidAndTheReportLocked() throws Exception {
        PractiseFragment practise = practiseTab("13800000430");
        practise.getView().findViewById(R.id.layoutReportVip).performClick();
        final OpeningVIPInstructionsActivity vip = follow(practise.getActivity(), OpeningVIPInstructionsActivity.class);
        assertEquals("[关闭, 开通VIP, 立即开通]", visibleTexts(vip.getWindow().getDecorView()).toString());
        // The VIP screen's own texts are checked before any dialog is opened; the latest dialog is
        // kept so a new one can be recognised.
        final Dialog before = ShadowDialog.getLatestDialog();
        // Clicks "open" again on each poll until a new dialog becomes the latest, so a click that
        // lands before the screen is ready is retried.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                if (ShadowDialog.getLatestDialog() == before) {
                    vip.findViewById(R.id.open).performClick();
                }
                return ShadowDialog.getLatestDialog() != before;
            }
        });
        // The year plan carries the "recommended" mark.
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.tvRecommend12).getVisibility());
        // Choosing a plan starts the payment; without a preset payment result the banner ends at
        // "支付失败".
        ShadowDialog.getLatestDialog().findViewById(R.id.open).performClick();
        final TextView banner = vip.findViewById(R.id.payRepone);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return banner.getVisibility() == View.VISIBLE && "支付失败".equals(banner.getText().toString());
            }
        });

        // Even when the payment client claims success, the server confirms the order as unpaid.
        Map<String, String> claimed = new HashMap<>();
        // Status 9000 is what the payment client is made to report on its next call.
        claimed.put("resultStatus", "9000");
        PayTask.setNextResultForTest(claimed);
        // The banner is emptied so the wait below sees the result of this second attempt, not the
        // first.
        banner.setText("");
        vip.findViewById(R.id.open).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.open).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "支付失败".equals(banner.getText().toString());
            }
        });
        // The server still reports the VIP state as 0.
        assertTrue(post("PersonalReport/VIPReport", "").contains("\"State\":0"));

        // Opening the VIP report directly shows the lock message instead of the report.
        final PersonalVIPReportActivity locked = Robolectric.buildActivity(PersonalVIPReportActivity.class).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return visibleTexts(locked.getWindow().getDecorView()).toString().contains("开通VIP会员后才能查看VIP报告");
            }
        });
    }

    @Test
    public void customerServiceChatOpensAfterTheChatLogin() throws Exception {
        PractiseFragment practise = practiseTab("13800000440");
        // Logging in has stored a chat user id; the chat client is then logged out so the click
        // below must log it back in.
        assertFalse(PrefsStore.getInstance().getString("im_userID", "").isEmpty());
        ChatClient.getInstance().logout(true, null);
        practise.getView().findViewById(R.id.buJiZhan).performClick();
        assertTrue(ChatClient.getInstance().isLoggedInBefore());
        // The click both logs the chat client in and starts the default chat activity, which is
        // then built from that intent.
        Intent next = shadowOf(practise.getActivity()).getNextStartedActivity();
        assertEquals(IntentBuilder.DEFAULT_CHAT_ACTIVITY, next.getComponent().getClassName());
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, next).setup().get();
        assertEquals("示例客服", ((TextView) chat.findViewById(R.id.top_bar_title)).getText().toString());
        ((EditText) chat.findViewById(R.id.chatInput)).setText("你好");
        chat.findViewById(R.id.chatSend).performClick();
        // Advancing the looper by 50 ms gives the sent message time to appear in the chat list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertTrue(visibleTexts(chat.findViewById(R.id.chatList)).contains("你好"));
    }

    @Test
    public void weChatMiniProgramIsLaunchedWithTheAppsRequest() throws Exception {
        AppTestSupport.startFromLauncher();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A WeChat the SDK accepts: installed under its package with the signature the SDK checks.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[] {new Signature((String) signature.get(null))};
        shadowOf(main.getPackageManager()).installPackage(weChat);
        // Registers the recorder under the authority the SDK queries.
        Robolectric.setupContentProvider(WeChatProvider.class, "com.tencent.mm.sdk.comm.provider");

        ((PractiseFragment) main.pageAdapter.getFragment(0)).getView().findViewById(R.id.layoutWxMini).performClick();
        // The SDK's request arrives as a query: the last path segment names the call,
        // selectionArgs 0 and 1 carry the app and mini-program ids, and index 3 carries the
        // release type.
        assertEquals("launchWXMiniprogram", WeChatProvider.uri.getLastPathSegment());
        assertEquals(Arrays.asList("YOUR_WECHAT_APP_ID", "YOUR_MINI_PROGRAM_ID"), Arrays.asList(WeChatProvider.args).subList(0, 2));
        assertEquals(String.valueOf(WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE), WeChatProvider.args[3]);
    }

    /** WeChat's side of the SDK's launch call: records what the SDK asked for. */
    public static class WeChatProvider extends ContentProvider {
        /**
         * Static so the test can read what the SDK sent after the SDK's own query call returns.
         */
        static Uri uri;
        static String[] args;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Only mini-program calls are recorded, so other SDK queries cannot overwrite them;
            // the null cursor gives the SDK no data back.
            if (uri.getPath().contains("Miniprogram")) {
                WeChatProvider.uri = uri;
                args = selectionArgs;
            }
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
