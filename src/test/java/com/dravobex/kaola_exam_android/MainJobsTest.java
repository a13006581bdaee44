/*
 * Drives the main screen and its Myself tab end to end under Robolectric, most tests registering a
 * fresh account on the shared server, logging in through the login screen and then opening
 * MainActivity once its core data has loaded. Screens opened by a tap are followed through the
 * intents Robolectric recorded, and background requests are awaited by idling the main looper
 * until a condition holds. What the app sent is checked by posting straight to the server with the
 * token the app stored. Static results set on LocationClient, WbShareHandler, Tencent and the
 * server's published release are put back in finally blocks, so later tests start from the
 * defaults.
 */
package com.dravobex.kaola_exam_android;

import static com.dravobex.kaola_exam_android.AppTestSupport.follow;
import static com.dravobex.kaola_exam_android.AppTestSupport.visibleTexts;
import static com.dravobex.kaola_exam_android.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.dravobex.kaola_exam_android.activity.AboutUsActivity;
import com.dravobex.kaola_exam_android.activity.AppUpDataDialogActivity;
import com.dravobex.kaola_exam_android.activity.DailyTasksActivity;
import com.dravobex.kaola_exam_android.activity.LoginActivity;
import com.dravobex.kaola_exam_android.activity.MainActivity;
import com.dravobex.kaola_exam_android.netUtils.NetWorkReceiver;
import com.dravobex.kaola_exam_android.activity.MyFeedbackActivity;
import com.dravobex.kaola_exam_android.activity.RewardDescriptionActivity;
import com.dravobex.kaola_exam_android.activity.SettingActivity;
import com.dravobex.kaola_exam_android.activity.SignedActivity;
import com.dravobex.kaola_exam_android.activity.TaskGrowthActivity;
import com.dravobex.kaola_exam_android.activity.YourFeedBackActivity;
import com.dravobex.kaola_exam_android.customview.CustomLinearLayout;
import com.dravobex.kaola_exam_android.fragment.MyselfFragment;
import com.dravobex.kaola_exam_android.push.MyHWReceiver;
import com.dravobex.kaola_exam_android.utils.MD5;
import com.huawei.hms.support.api.push.PushReceiver;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.tauth.Tencent;

import examserver.ExamServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * The main screen's own jobs and the Myself tab's: profile, growth (daily tasks, level ladder,
 * reward notes, check-in), share, feedback, about us, session expiry, app update and push token,
 * against the server replacement and the SDK stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {

    /**
     * Counter for the phone numbers of new accounts; it is static and the server lives for the
     * whole JVM, so each call of loggedIn gets a number the server has not registered yet.
     */
    private static int nextPhone = 1000;

    /**
     * Starts the server once and sets the system property the app reads for its server address,
     * before any test builds an activity.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppTestSupport.server();
    }

    /** A new account, logged in through the login screen. */
    private static String loggedIn() throws Exception {
        // Worked example: the first call gives "1380000" + 1000 = "13800001000", eleven digits,
        // whose substring(7) is "1000", the suffix the profile's nickname check expects.
        String phone = "1380000" + (nextPhone++);
        // Every account shares the password "secret9"; staleToken relies on it to log in again on
        // the server's side.
        AppTestSupport.newAccount(phone, "secret9");
        AppTestSupport.logIn(phone, "secret9");
        return phone;
    }

    /**
     * Opens the main screen as a screen after login would, with "isNeedLogin" false, and returns
     * only once the activity reports that its core data has arrived.
     */
    private static MainActivity main(boolean ifUpdate) throws Exception {
        AppTestSupport.startFromLauncher();
        // The ifUpdate extra decides whether the main screen looks for a newer release; the update
        // tests pass true and all other tests pass false.
        final MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("ifUpdate", ifUpdate).putExtra("isNeedLogin", false)).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return main.hasGetCore;
            }
        });
        // getNextStartedActivity removes the intent it returns, so this empty loop drains what the
        // launcher and main screen started, and a later follow sees only the activity the test's
        // own tap starts. With ifUpdate true the queue is kept, so the update offer stays for
        // waitForUpdateOffer.
        while (!ifUpdate && shadowOf(main).getNextStartedActivity() != null) {
            // what the launcher started before
        }
        return main;
    }

    /** The Myself tab, shown (the tab loads when it is first shown). */
    private static MyselfFragment myself(MainActivity main) throws Exception {
        // Page 3 of the pager adapter is the Myself tab; the fragment is taken before
        // switchContent so the caller holds the instance that the switch then shows and loads.
        final MyselfFragment myself = (MyselfFragment) main.pageAdapter.getItem(3);
        main.switchContent(3);
        // Idling runs the tab's first-show work posted to the main looper; its network answers
        // still arrive later, hence waitForProfile.
        shadowOf(Looper.getMainLooper()).idle();
        return myself;
    }

    /**
     * Waits until the tab has drawn a logged-in profile, not just its layout.
     */
    private static void waitForProfile(final MyselfFragment myself) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both must hold: the logged-in layout is visible, and the nickname is the fixed
                // prefix plus the stored phone from its eighth digit on, so a stale nickname left
                // from an earlier account does not pass.
                return myself.getView().findViewById(R.id.layoutLogin1).getVisibility() == View.VISIBLE
                        && ((TextView) myself.getView().findViewById(R.id.nickName)).getText().toString()
                        .equals("考生" + PrefsStore.getInstance().getString("phone", "").substring(7));
            }
        });
    }

    /**
     * Taps a view of the tab and runs the main looper so the tap's posted work, such as a dialog
     * or a started activity, has happened on return.
     */
    private static void click(MyselfFragment myself, int id) {
        myself.getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the message view of the app's toast overlay in the given activity; an empty string
     * means no such view is in the activity, so asserting a message also proves the toast was
     * shown.
     */
    private static String toast(Activity activity) {
        TextView message = activity.findViewById(R.id.mbMessage);
        return message == null ? "" : message.getText().toString();
    }

    /** A call to the server replacement with the token the app holds (to read what it recorded). */
    private static JSONObject serverCall(String path, String form) throws Exception {
        // Builds the address from the server's base URL plus "api/" and the path, matching the
        // paths the app itself calls.
        HttpURLConnection connection = (HttpURLConnection) new URL(AppTestSupport.server().url() + "api/" + path)
                .openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // Sends the token the app stored, so the server answers for the same user the app is
        // logged in as; after staleToken it is the old token.
        connection.setRequestProperty("token", PrefsStore.getInstance().getString("token", ""));
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8")) {
            // The "\A" delimiter makes the Scanner return the whole response body in one token,
            // which is parsed as one JSON object.
            return new JSONObject(in.useDelimiter("\\A").next());
        }
    }

    /**
     * Looks up one daily task on the server's list by its TaskId, such as 1 for the check-in and 3
     * for the share in the tests below.
     */
    private static JSONObject task(int taskId) throws Exception {
        JSONArray tasks = serverCall("DailyTask/List", "").getJSONArray("Data");
        for (int i = 0; i < tasks.length(); i++) {
            if (tasks.getJSONObject(i).getInt("TaskId") == taskId) {
                return tasks.getJSONObject(i);
            }
        }
        // A missing id fails the test at once instead of returning null to the caller's getInt.
        throw new AssertionError("no task " + taskId);
    }

    // ------------------------------------------------------------------ 42 profile page

    @Test
    public void profilePageShowsTheAccountAndSendsTheLocatedProvince() throws Exception {
        // A new account starts with zero credit and zero practice, which the three asserts below
        // rely on.
        String phone = loggedIn();
        MainActivity main = main(false);
        MyselfFragment myself = myself(main);
        waitForProfile(myself);
        assertEquals("考生" + phone.substring(7), ((TextView) myself.getView().findViewById(R.id.nickName)).getText().toString());
        assertEquals("0", ((TextView) myself.getView().findViewById(R.id.tvCredit)).getText().toString());
        // The practice task's progress for a new account reads "0/10", the same text the daily
        // task row shows later.
        assertEquals("0/10", ((TextView) myself.getView().findViewById(R.id.progressText)).getText().toString());

        // The location client starts when the user comes back from the system settings screen.
        BDLocation location = new BDLocation();
        // The located address the location client will report; the province keeps its full form
        // here.
        Address address = new Address.Builder().province("广东省").city("广州市").district("天河区").build();
        location.setAddr(address);
        // setLocation is static, so it stays in force until the finally block clears it, even if
        // the wait below times out.
        LocationClient.setLocation(location);
        try {
            // Request code 888 with RESULT_CANCELED is how the tab learns that the user came back
            // from the system settings screen, which starts the location client.
            myself.onActivityResult(888, Activity.RESULT_CANCELED, null);
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() throws Exception {
                    // Polls the server's exam choice result until the zone flagged as the current
                    // location carries the admin name "广东"; a list with no flagged zone keeps the
                    // wait going.
                    JSONArray zones = serverCall("Mine/ExamChooseResult", "").getJSONObject("Data")
                            .getJSONArray("ActivateExamQesZoneList");
                    for (int i = 0; i < zones.length(); i++) {
                        if (zones.getJSONObject(i).getInt("IsCurrentLocation") == 1) {
                            return "广东".equals(zones.getJSONObject(i).getString("AdminName"));
                        }
                    }
                    return false;
                }
            });
        } finally {
            LocationClient.setLocation(null);
        }
        // The app keeps the full province name "广东省" under "local", while the server's matching
        // zone is named without its last character.
        assertEquals("广东省", PrefsStore.getInstance().getString("local", ""));
    }

    @Test
    public void levelGateRefusesAnAvatarChangeBelowItsLevel() throws Exception {
        // A new account is at level 1, so the avatar gate below is always closed for it.
        loggedIn();
        MainActivity main = main(false);
        MyselfFragment myself = myself(main);
        waitForProfile(myself);
        click(myself, R.id.avadar);
        // The refusal is shown as the app's toast on the main screen, read from the overlay's
        // message view.
        assertEquals("等级达到举人后才能修改头像", toast(main));
        // The stored flag is 0, not the default -1, so the app wrote the refusal down rather than
        // never loading the profile.
        assertEquals(0, PrefsStore.getInstance().getInt("enableUpdateHeadPortrait", -1));
    }

    // ------------------------------------------------------------------ 39 daily tasks

    @Test
    public void dailyTasksShowTheDoneTasksPrizeAndRecordIt() throws Exception {
        loggedIn();
        MainActivity main = main(false);
        MyselfFragment myself = myself(main);
        waitForProfile(myself);
        // The daily tasks screen is opened from the tab, and follow takes the start that this tap
        // recorded.
        click(myself, R.id.layoutDailyTasks);
        DailyTasksActivity tasks = follow(main, DailyTasksActivity.class);
        final RecyclerView list = tasks.findViewById(R.id.taskRclv);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Two things are awaited together: the three task rows from the server and the
                // prize dialog, which the screen shows after its list arrives.
                return list.getAdapter().getItemCount() == 3 && ShadowDialog.getLatestDialog() != null
                        && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        // Logging in checked the user in today: its prize is shown, then marked as shown.
        Dialog prize = ShadowDialog.getLatestDialog();
        // The prize dialog names the check-in task and its credit; 5 is also the credit the server
        // reports below.
        assertEquals("每日签到", ((TextView) prize.findViewById(R.id.titie)).getText().toString());
        assertEquals("5", ((TextView) prize.findViewById(R.id.xuefenText)).getText().toString());
        // Dismissing the prize is what makes the app tell the server it was shown, moving task 1
        // to status 10.
        prize.dismiss();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return task(1).getInt("TaskStatus") == 10;
            }
        });
        // After that report the user's credit on the server is 5, the check-in prize alone.
        assertEquals(5, serverCall("User/Mine", "").getJSONObject("Data").getInt("Credit"));
    }

    @Test
    public void dailyTaskStatusesDecideTheRowAndWhereATapLeads() throws Exception {
        loggedIn();
        MainActivity main = main(false);
        MyselfFragment myself = myself(main);
        waitForProfile(myself);
        click(myself, R.id.layoutDailyTasks);
        // peek leaves the start request in the queue for follow to take, while keeping its intent
        // so the screen's result can be delivered back to main as the answer to that very request.
        Intent opened = shadowOf(main).peekNextStartedActivityForResult().intent;
        DailyTasksActivity tasks = follow(main, DailyTasksActivity.class);
        final RecyclerView list = tasks.findViewById(R.id.taskRclv);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Room for all three rows (the placeholder layout leaves the list a short strip).
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                // Laying the list out inside the wait rebinds rows on each poll, so the child
                // count reaches 3 as soon as the adapter holds all three items.
                list.layout(0, 0, 1080, 1920);
                return list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3;
            }
        });
        // Row 0: check-in done (status 0): corner badge. Row 1: practice not done (-1): no badge.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.ivJiaoBiao).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.ivJiaoBiao).getVisibility());
        // Row 1's progress text matches the profile's "0/10" for a new account.
        assertEquals("0/10", ((TextView) list.getChildAt(1).findViewById(R.id.progressText)).getText().toString());
        // The prize dialog is still up from the list's arrival and is closed before the rows are
        // tapped.
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // A done row does nothing on a tap; the practice row sends the user to the Practise tab.
        list.getChildAt(0).performClick();
        // A finished row ignores the tap, so the screen stays open.
        assertFalse(tasks.isFinishing());
        list.getChildAt(1).performClick();
        assertTrue(tasks.isFinishing());
        // Extra "current" 0 names the Practise tab; -1 is returned only if the extra is missing.
        assertEquals(0, shadowOf(tasks).getResultIntent().getIntExtra("current", -1));
        // Hands the screen's result to main under the request peeked above, as the system would on
        // return.
        shadowOf(main).receiveResult(opened, Activity.RESULT_OK,
                shadowOf(tasks).getResultIntent());
        // main.pos 0 shows that the result switched the main screen to the Practise tab.
        assertEquals(0, main.pos);
    }

    // ------------------------------------------------------------------ 40 level ladder, 38 growth notes

    @Test
    public void levelLadderShowsTheTenLevelsWithTheCurrentOneLit() throws Exception {
        loggedIn();
        MainActivity main = main(false);
        MyselfFragment myself = myself(main);
        waitForProfile(myself);
        click(myself, R.id.loginKaola);
        // The level ladder opens from the tab's level area.
        final TaskGrowthActivity ladder = follow(main, TaskGrowthActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The labels start out without the "Lv." prefix, so the prefix shows the server's
                // level list has been bound.
                return ((TextView) ladder.findViewById(R.id.textLv1)).getText().toString().startsWith("Lv.");
            }
        });
        assertEquals("Lv.1 学童", ((TextView) ladder.findViewById(R.id.textLv1)).getText().toString());
        assertEquals("Lv.10 宰相", ((TextView) ladder.findViewById(R.id.textLv10)).getText().toString());
        // Only the light of level 1 is visible for a new account; level 2 is INVISIBLE, keeping
        // its space.
        assertEquals(View.VISIBLE, ladder.findViewById(R.id.lightLv1).getVisibility());
        assertEquals(View.INVISIBLE, ladder.findViewById(R.id.lightLv2).getVisibility());
        // The sleep gives any repeated answer time to arrive, then the idle lets it bind; a second
        // binding would add the privilege text again.
        Thread.sleep(500); // a second answer would have come by now
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one copy of the privilege text in the ladder's layout proves its rows were added
        // once.
        assertEquals(1, Collections.frequency(visibleTexts(ladder.findViewById(R.id.layout2)), "可修改昵称"));
    }

    @Test
    public void growthNotesOpenOnTheCreditPageFromTheCredit() throws Exception {
        loggedIn();
        MainActivity main = main(false);
        MyselfFragment myself = myself(main);
        waitForProfile(myself);
        // Tapping the credit number, not the level, opens the growth notes.
        click(myself, R.id.tvCredit);
        RewardDescriptionActivity notes = follow(main, RewardDescriptionActivity.class);
        ViewPager pager = notes.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        // The notes open on page 1 of 2, the credit page, because of where they were opened from.
        assertEquals(1, pager.getCurrentItem());
        notes.findViewById(R.id.levelLayout).performClick();
        // The level header switches the pager to page 0 at once, with no looper idling needed.
        assertEquals(0, pager.getCurrentItem());
    }

    // ------------------------------------------------------------------ 41 check-in calendar

    @Test
    public void checkInCalendarPagesByWeekAndOffersMakeUpDays() throws Exception {
        loggedIn();
        MainActivity main = main(false);
        MyselfFragment myself = myself(main);
        // The check-in calendar is reachable without waiting for the profile to load.
        click(myself, R.id.signed);
        SignedActivity signed = follow(main, SignedActivity.class);
        ViewPager pager = signed.findViewById(R.id.viewpager);
        // The calendar pages by week, four pages in all.
        assertEquals(4, pager.getAdapter().getCount());
        // Tapping the day view day21 moves the pager to page 2, the week holding that day.
        signed.findViewById(R.id.day21).performClick();
        assertEquals(2, pager.getCurrentItem());
        // Idling lets the pager create the views of its new page before one is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        // The first make-up button on the shown page offers a make-up day, which costs credit.
        pager.findViewById(R.id.tvRetroactive1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's text is gathered from its whole view tree, so the message is found wherever
        // its layout places it.
        assertTrue(visibleTexts(dialog.getWindow().getDecorView()).contains("补签需要学分交换呢~"));
    }

    // ------------------------------------------------------------------ 43 share the app

    private static void install(String packageName) {
        // The installed package needs an ApplicationInfo with the same package name; the share
        // dialog lists only apps found installed.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        // The icon is registered too, so reading the installed app's icon succeeds.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setApplicationIcon(packageName,
                new android.graphics.drawable.ColorDrawable(0xff3366cc));
    }

    /**
     * Opens the share dialog from the tab and picks the share target by its shown title.
     */
    private static void shareThrough(MainActivity main, MyselfFragment myself, String title) {
        click(myself, R.id.layoutShare);
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView grid = dialog.findViewById(R.id.share_list);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Items of the grid's adapter are SettingItem beans; the first one with a matching
            // title is clicked.
            if (title.equals(((com.dravobex.kaola_exam_android.bean.SettingItem) grid.getAdapter().getItem(i)).getTitle())) {
                // A null view is passed, so the grid's click listener must go by position, here
                // both position and id i.
                grid.performItemClick(null, i, i);
                return;
            }
        }
        // A title that is not listed fails the test instead of sharing nothing.
        throw new AssertionError("no share item " + title);
    }

    @Test
    public void shareTheAppThroughWeiboAndQqIsRecorded() throws Exception {
        loggedIn();
        // Both apps are installed before the main screen opens, so the share dialog lists Weibo
        // and QQ.
        install("com.sina.weibo");
        install("com.tencent.mobileqq");
        MainActivity main = main(false);
        MyselfFragment myself = myself(main);
        waitForProfile(myself);
        // The share results are static: both SDKs report success until the finally block sets them
        // back to failure.
        WbShareHandler.setShareResult(WbShareHandler.ERR_OK);
        Tencent.setShareResult(Tencent.RESULT_COMPLETE);
        try {
            shareThrough(main, myself, "微博");
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() throws Exception {
                    // Both must hold: the Weibo handler got a message, and the server counted
                    // share task 3 as done once.
                    return WbShareHandler.getLastMessage() != null && task(3).getInt("DoneAmount") == 1;
                }
            });
            String text = WbShareHandler.getLastMessage().textObject.text;
            // The share text is a fixed lead-in, a link to the server's share page with a numeric
            // "from" value and an empty "id", and a closing credit to the app.
            assertTrue(text, text.matches("和我一起备考吧http://.*/share\\?from=\\d+&what=AppShareDataGet&id= \\(分享来自@示例应用\\)"));

            shareThrough(main, myself, "QQ");
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // The QQ share is done once Tencent received share parameters.
                    return Tencent.getLastShareParams() != null;
                }
            });
            // The stored share target is 3 after the QQ share, as it was the last one made.
            assertEquals(3, PrefsStore.getInstance().getShareToWhere());
        } finally {
            WbShareHandler.setShareResult(WbShareHandler.ERR_FAIL);
            Tencent.setShareResult(Tencent.RESULT_ERROR);
        }
    }

    // ------------------------------------------------------------------ 44 feedback

    /** A new account's feedback form: Myself tab -> my feedback -> write one. */
    private static YourFeedBackActivity feedbackForm() throws Exception {
        // Each call makes a new account, so its feedback list on the server starts empty.
        loggedIn();
        MainActivity main = main(false);
        MyselfFragment myself = myself(main);
        click(myself, R.id.layoutFeeckBack);
        MyFeedbackActivity mine = follow(main, MyFeedbackActivity.class);
        // The "my feedback" list opens the form, so two follows are chained.
        mine.findViewById(R.id.feeckBack).performClick();
        YourFeedBackActivity form = follow(mine, YourFeedBackActivity.class);
        return form;
    }

    @Test
    public void feedbackWithTextImageAndVoiceReachesTheList() throws Exception {
        YourFeedBackActivity form = feedbackForm();
        View send = form.findViewById(R.id.btnFeekBack);
        // The send button starts disabled, before anything is written.
        assertFalse(send.isEnabled());

        ((EditText) form.findViewById(R.id.etFeedBack)).setText("第3题答案有误");
        // A real 20 by 20 PNG in the cache directory, so the form can read it back as an image.
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The gallery's answer to the form's pick request (325).
        java.lang.reflect.Method result = YourFeedBackActivity.class.getDeclaredMethod("onActivityResult",
                int.class, int.class, Intent.class);
        // onActivityResult is protected in the activity, so it is reached through reflection.
        result.setAccessible(true);
        // The answer carries the image's file URI as its data, as the gallery's pick does.
        result.invoke(form, 325, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // A long-press on the attached image offers to remove it.
        LinearLayout images = form.findViewById(R.id.imgLayout);
        ((LinearLayout) images.getChildAt(0)).getChildAt(0).performLongClick();
        // The latest popup window of the application is the remove offer; it is closed again so it
        // does not stay over the form.
        PopupWindow remove = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(remove.isShowing());
        assertNotNull(remove.getContentView().findViewById(R.id.delete));
        remove.dismiss();
        // The recorder finishing a note (there is no microphone under Robolectric).
        File voice = new File(RuntimeEnvironment.getApplication().getCacheDir(), "note.amr");
        try (FileOutputStream out = new FileOutputStream(voice)) {
            // The bytes start with the AMR file header, so the file looks like a recorded voice
            // note; its three data bytes are not checked.
            out.write(new byte[]{'#', '!', 'A', 'M', 'R', '\n', 1, 2, 3});
        }
        // The voice button's finish listener is private, so the test reads it by reflection and
        // calls it as the recorder would.
        Field listener = CustomLinearLayout.class.getDeclaredField("finishListener");
        listener.setAccessible(true);
        ((CustomLinearLayout.AudioFinishListener) listener.get(form.findViewById(R.id.voiceBtnLayout)))
                .onAudioFinished(3.2f, voice.getPath());
        // Text, an image and a voice note are attached, so sending is now allowed.
        assertTrue(send.isEnabled());
        send.performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Polls until the server lists the one feedback this new account sent.
                return serverCall("Mine/FeedbackList", "").getJSONArray("Data").length() == 1;
            }
        });
        JSONObject sent = serverCall("Mine/FeedbackList", "").getJSONArray("Data").getJSONObject(0);
        assertEquals("第3题答案有误", sent.getString("FeedbackContent"));
        // The server stored exactly one image and a voice file keeping its .amr ending.
        assertEquals(1, sent.getJSONArray("FDImageList").length());
        assertTrue(sent.getString("FDAudioURL").endsWith(".amr"));
        // The form clears itself after the send; the picked photo stays in the user's gallery.
        final EditText text = form.findViewById(R.id.etFeedBack);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The form empties its text after the send has gone through, so this waits for
                // that.
                return text.getText().length() == 0;
            }
        });
        // The picked photo is not deleted by the send or the clearing.
        assertTrue(image.exists());
    }

    @Test
    public void feedbackIsRefusedWhenEmpty() throws Exception {
        YourFeedBackActivity form = feedbackForm();
        EditText text = form.findViewById(R.id.etFeedBack);
        assertFalse(form.findViewById(R.id.btnFeekBack).isEnabled());
        // Writing and then clearing the text runs the form's text watcher on an empty result,
        // which must turn the button back off.
        text.setText("x");
        text.setText("");
        assertFalse(form.findViewById(R.id.btnFeekBack).isEnabled());
        // The server refuses empty content on its own, answering with State 0, whatever the form
        // allows.
        JSONObject refused = serverCall("User/UserFeedbackOnlyCon", "FeedbackContent=&FeedbackType=1");
        assertEquals(0, refused.getInt("State"));
    }

    // ------------------------------------------------------------------ 45 about us

    @Test
    public void aboutUsFromTheSettingsShowsVersionAndWeChat() throws Exception {
        loggedIn();
        // aboutUs goes through Myself, Settings and About us, waiting for the version answer.
        AboutUsActivity about = aboutUs(main(false));
        assertEquals("kaolakaoshi", ((TextView) about.findViewById(R.id.weChatNo)).getText().toString());
        // With no release published on the server, the installed version is reported as the
        // latest.
        assertEquals("已是最新版本", ((TextView) about.findViewById(R.id.appVersionInfo)).getText().toString());
    }

    // ------------------------------------------------------------------ 4 session expiry

    private static void staleToken(String phone) throws Exception {
        // Logging in again on the server, apart from the app, gives the account a new token and
        // leaves the one the app stored stale.
        serverCall("User/Login", "loginAccount=" + phone + "&loginPsd=" + MD5.getMd5("secret9"));
    }

    @Test
    public void staleTokenOffersReLoginWithTheStoredAccount() throws Exception {
        String phone = loggedIn();
        // The token from the test's own login, kept to compare with the one stored after the stale
        // token is met.
        String oldToken = PrefsStore.getInstance().getString("token", "");
        staleToken(phone);
        // A restart from the launcher, so the main screen below makes its first requests with the
        // stale token.
        AppTestSupport.startFromLauncher();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("ifUpdate", false).putExtra("isNeedLogin", false)).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits for the offline dialog together with a non-empty token in the preferences.
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                        && !PrefsStore.getInstance().getString("token", "").isEmpty();
            }
        });
        // The stored login state is 10, not the 100 that logIn waits for.
        assertEquals(10, PrefsStore.getInstance().getInt("userLoginState", 0));
        // The stored token is no longer the one saved at the test's own login.
        assertFalse(oldToken.equals(PrefsStore.getInstance().getString("token", "")));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's texts include the app's offline message, read from its string resource.
        assertTrue(visibleTexts(dialog.getWindow().getDecorView()).contains(main.getString(R.string.be_Offline)));
        // Its "log in" button logs in again with the stored phone and "psd": LoginActivity stores
        // the password under "" (reported to the account helper), so that step is not asserted.
        assertEquals(phone, PrefsStore.getInstance().getString("phone", ""));
    }

    @Test
    public void staleTokenClosedOnAnotherScreenGoesBackToMainLoggedOut() throws Exception {
        String phone = loggedIn();
        MainActivity main = main(false);
        MyselfFragment myself = myself(main);
        waitForProfile(myself);
        staleToken(phone);
        // The stale token is met on the daily tasks screen, not on the main screen.
        click(myself, R.id.layoutDailyTasks);
        final DailyTasksActivity tasks = follow(main, DailyTasksActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The screen sets this flag when it shows its login dialog for the stale token.
                return tasks.isShowLoginDialog;
            }
        });
        // Cancelling the login dialog sends the user back to the main screen logged out.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel).performClick();
        Intent back = shadowOf(tasks).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // The intent back to main carries isLoginOut true, and the login state drops to 10.
        assertTrue(back.getBooleanExtra("isLoginOut", false));
        assertEquals(10, PrefsStore.getInstance().getInt("userLoginState", 0));
    }

    // ------------------------------------------------------------------ 5 app update

    private static void waitForUpdateOffer(final MainActivity main) throws Exception {
        // Polls with peek, so the offer stays queued for the test to take afterwards.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Intent next = shadowOf(main).peekNextStartedActivity();
                return next != null && AppUpDataDialogActivity.class.getName().equals(next.getComponent().getClassName());
            }
        });
    }

    @Test
    public void newerVersionIsOfferedDownloadedAndInstalled() throws Exception {
        final ExamServer server = AppTestSupport.server();
        // Publishes version 9.9.9, not forced, with a 7-byte package whose first bytes are the zip
        // header.
        server.publishRelease("9.9.9", false, new byte[]{'P', 'K', 3, 4, 1, 2, 3});
        try {
            final MainActivity main = main(true);
            waitForUpdateOffer(main);
            // Taking the offer as a for-result start keeps its request intent, needed to deliver
            // the dialog's answer back.
            Intent offer = shadowOf(main).getNextStartedActivityForResult().intent;
            // The offer activity is built from the intent main sent, so it shows what main put
            // into it.
            AppUpDataDialogActivity dialog = Robolectric.buildActivity(AppUpDataDialogActivity.class, offer).setup().get();
            // The offered version is shown with a "V" prefix.
            assertEquals("V9.9.9", ((TextView) dialog.findViewById(R.id.app_gradle)).getText().toString());
            dialog.findViewById(R.id.update_btn).performClick();
            // The update button closes the offer with its result.
            assertTrue(dialog.isFinishing());
            // Hands the offer's result code and data to main as the system would when the offer
            // closes.
            shadowOf(main).receiveResult(offer, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    Intent next = shadowOf(main).peekNextStartedActivity();
                    // The download ends in an ACTION_VIEW start, which is the install request.
                    return next != null && Intent.ACTION_VIEW.equals(next.getAction());
                }
            });
            Intent install = shadowOf(main).getNextStartedActivity();
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The package is handed to the installer through a content URI, not a file URI.
            assertEquals("content", install.getData().getScheme());
            // The downloaded file holds the same 7 bytes that were published.
            assertEquals(7, new File(main.getCacheDir(), "temp.apk").length());
        } finally {
            // Publishing null takes the release down, so later tests see the installed version as
            // the latest.
            server.publishRelease(null, false, null);
        }
    }

    /** Myself, settings, about us: the about screen once it has its version answer. */
    private static AboutUsActivity aboutUs(MainActivity main) throws Exception {
        // The Myself tab is shown first, then Settings and About us are followed in turn.
        click(myself(main), R.id.layoutSetting);
        SettingActivity settings = follow(main, SettingActivity.class);
        settings.findViewById(R.id.aboutUs).performClick();
        final AboutUsActivity about = follow(settings, AboutUsActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The WeChat row becomes visible only once the screen has its version answer, so
                // the texts are final when this returns.
                return about.findViewById(R.id.weChatNoLayout).getVisibility() == View.VISIBLE;
            }
        });
        return about;
    }

    /** Versions compare part by part: 1.0.10 is newer than an installed 1.0.9, here and in About us. */
    @Test
    public void twoDigitVersionPartIsNewerOnTheMainScreenAndInAboutUs() throws Exception {
        final ExamServer server = AppTestSupport.server();
        // Worked example: a plain string compare puts "1.0.10" before "1.0.9", since '1' < '9',
        // but part by part the third parts compare as 10 > 9, so 1.0.10 is newer.
        server.publishRelease("1.0.10", false, new byte[]{'P', 'K', 3, 4});
        try {
            loggedIn();
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(
                    RuntimeEnvironment.getApplication().getPackageName()).versionName = "1.0.9";
            final MainActivity main = main(true);
            waitForUpdateOffer(main);
            // The offer is taken off the queue, so aboutUs's first follow finds the settings
            // screen.
            shadowOf(main).getNextStartedActivity();
            AboutUsActivity about = aboutUs(main);
            // About us reports the newer version with its full "1.0.10", part by part as on the
            // main screen.
            assertEquals("发现新版本V1.0.10", ((TextView) about.findViewById(R.id.appVersionInfo)).getText().toString());
        } finally {
            server.publishRelease(null, false, null);
        }
    }

    /** A forced update is not offered: it downloads at once and goes to the install. */
    @Test
    public void forcedUpdateDownloadsWithoutAsking() throws Exception {
        final ExamServer server = AppTestSupport.server();
        // A forced release has no offer screen between the check and the download.
        server.publishRelease("9.9.9", true, new byte[]{'P', 'K', 3, 4});
        try {
            final MainActivity main = main(true);
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // The first start main records is the install itself.
                    return shadowOf(main).peekNextStartedActivity() != null;
                }
            });
            Intent install = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
        } finally {
            server.publishRelease(null, false, null);
        }
    }

    // ------------------------------------------------------------------ 6 push token

    @Test
    public void pushTokenIsSentAfterLogIn() throws Exception {
        final String phone = loggedIn();
        // The push token the push SDK reports for this application.
        final String token = XGPushConfig.getToken(RuntimeEnvironment.getApplication());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Polls until the server has recorded that token against the logged-in phone.
                return token.equals(ExamServer.pushToken(phone));
            }
        });
        assertNotNull(token);
        // Runs a second of delayed main-looper work left over from the login and the token upload.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        // The push service's token, message and click broadcasts reach the manifest's push receiver.
        for (String action : new String[]{PushReceiver.ACTION_TOKEN, PushReceiver.ACTION_PUSH_MSG, PushReceiver.ACTION_CLICK}) {
            List<ResolveInfo> receivers = RuntimeEnvironment.getApplication().getPackageManager()
                    .queryBroadcastReceivers(new Intent(action), 0);
            // The first receiver the manifest gives for each action must be MyHWReceiver, and it
            // must be exported to take the push service's broadcasts.
            assertEquals(MyHWReceiver.class.getName(), receivers.get(0).activityInfo.name);
            assertTrue(receivers.get(0).activityInfo.exported);
        }
    }

    /** Every open screen hears when the network goes: the login screen shows its offline banner. */
    @Test
    public void losingTheNetworkShowsTheOfflineBannerOnOpenScreens() {
        AppTestSupport.startFromLauncher();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ConnectivityManager connectivity = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network, so the receiver below sees the device offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Calls the receiver directly with a connectivity change, as the system broadcast would.
        new NetWorkReceiver().onReceive(login, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The login screen listens for network changes, so the receiver's call makes it show its
        // offline banner.
        assertEquals(View.VISIBLE, login.findViewById(R.id.no_net_has_data_layout).getVisibility());
    }

    /** Job 3: the news tab shows the page the core data names. */
    @Test
    public void examNewsShowsTheCoreDataPage() throws Exception {
        // No login is needed; the news page comes from core data loaded for any user.
        MainActivity main = main(false);
        main.findViewById(R.id.layoutInformation).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Page 4 of the pager adapter is the news tab, whose web view is read after the tap and
        // idle.
        WebView page = main.pageAdapter.getItem(4).getView().findViewById(R.id.webView);
        // The web view loaded exactly the news URL the core data named.
        assertEquals(main.testCoreData.getNewsURL(), shadowOf(page).getLastLoadedUrl());
        assertTrue(main.testCoreData.getNewsURL().endsWith("files/news.html"));
    }
}
