/*
 * Robolectric tests that drive the app's course and video screens end to end: browsing, trial
 * playback, claiming and buying, addresses, downloads, my courses, mini courses, search and
 * logistics. Every test talks to the ExamServer reached through AppTestSupport.server(), and most
 * create and log into their own account first. Screens are opened straight from intents with open,
 * or reached through follow after a click. Waits go through waitUntil, which moves the paused main
 * looper's clock forward so that posted and delayed work runs between checks. State shared across
 * tests includes the server, the PrefsStore token and login values, the player class's static
 * media duration and ShadowDialog's latest dialog, so each test sets the values it depends on.
 */
package com.dravobex.kaola_exam_android;

import static com.dravobex.kaola_exam_android.AppTestSupport.follow;
import static com.dravobex.kaola_exam_android.AppTestSupport.startFromLauncher;
import static com.dravobex.kaola_exam_android.AppTestSupport.visibleTexts;
import static com.dravobex.kaola_exam_android.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.LinearLayout;

import com.dravobex.kaola_exam_android.activity.CourseDetailsActivity;
import com.dravobex.kaola_exam_android.activity.AddNewAddressActivity;
import com.dravobex.kaola_exam_android.activity.HandOutActivity;
import com.dravobex.kaola_exam_android.activity.LoginActivity;
import com.dravobex.kaola_exam_android.activity.LogisticsInformationActivity;
import com.dravobex.kaola_exam_android.activity.MainActivity;
import com.dravobex.kaola_exam_android.activity.MiniCoursesVideoListActivity;
import com.dravobex.kaola_exam_android.activity.MyCourseListActivity;
import com.dravobex.kaola_exam_android.activity.ManagementAddressActivity;
import com.dravobex.kaola_exam_android.activity.OrderConfirmActivity;
import com.dravobex.kaola_exam_android.activity.SearchPageCourseActivity;
import com.dravobex.kaola_exam_android.activity.VideoDetailsActivity;
import com.dravobex.kaola_exam_android.aliyunview.AliyunVodPlayerView;
import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import examserver.ExamServer;
import com.dravobex.kaola_exam_android.fragment.AlreadyDownLoadFragment;
import com.dravobex.kaola_exam_android.fragment.CoursesFragment2;
import com.dravobex.kaola_exam_android.fragment.MyCourseListFragment;
import com.dravobex.kaola_exam_android.fragment.UniversalVideoListPageFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Course and video jobs (browse, watch, download, mini courses, search, my courses, buy, addresses,
 * logistics) against the server replacement and the video player stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Called once before any test runs; later tests call it again to reach the server, for
        // example to query the address list directly.
        AppTestSupport.server();
    }

    /** The phone has already granted storage. */
    @Before
    public void grantStorage() {
        // Runs before every test so that screens which check storage do not ask for it; a test
        // that needs the request path denies a permission again after this has run.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void browseCoursesAndOpenOne() throws Exception {
        startFromLauncher();
        // The main screen is built directly with isNeedLogin false rather than reached through the
        // launcher flow.
        final MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("isNeedLogin", false)).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // hasGetCore is read straight off the activity; the test only proceeds once the
                // main screen reports its startup data as loaded.
                return main.hasGetCore;
            }
        });
        main.findViewById(R.id.layoutCourses).performClick();
        // Page index 2 of the pager adapter is cast to the courses fragment, so reordering the
        // main pages breaks this cast.
        final CoursesFragment2 courses = (CoursesFragment2) main.pageAdapter.getItem(2);
        final LinearLayout titles = courses.getView().findViewById(R.id.layoutTitle);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The category tabs are added to this layout only after the server answers, so the
                // check waits for the first child to appear.
                return titles.getChildCount() > 0;
            }
        });
        // Compares the full list of visible tab texts in order, so an extra or reordered tab fails
        // the test.
        assertEquals("[行测, 申论]", visibleTexts(titles).toString());
        assertTrue(visibleTexts(courses.getView()).containsAll(Arrays.asList("搜索", "我的课")));
        assertEquals("公务员", ((TextView) courses.getView().findViewById(R.id.tvCategorySelect)).getText().toString());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The clock is moved forward inside the check because the course list arrives
                // through work posted to the main looper, which would never run during a plain
                // wait.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                return visibleTexts(courses.getView()).contains("行测系统精讲班");
            }
        });
        // findViewById on the pager returns the first matching list in view order, which is the
        // page currently built for the first tab.
        RecyclerView list = courses.getView().findViewById(R.id.viewpager).findViewById(R.id.recyleView);
        list.getChildAt(0).performClick();
        CourseDetailsActivity details = follow(main, CourseDetailsActivity.class);
        // The first row of the list must carry course id 1 as its CourseId extra.
        assertEquals(1, details.getIntent().getIntExtra("CourseId", 0));
    }

    /**
     * A guest whose phone has not granted storage: the course asks for it and, once granted, sets up its player;
     * closing the screen lets the player go.
     */
    @Test
    public void courseAsksForStorageThenSetsUpAndReleasesItsPlayer() throws Exception {
        startFromLauncher();
        // Only the write permission is withdrawn; read stays granted from the setup step, so the
        // screen is expected to ask for write alone.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<CourseDetailsActivity> details = Robolectric.buildActivity(CourseDetailsActivity.class,
                new Intent().putExtra("CourseId", 1)).setup();
        // Lets the permission check that setup posted run before the recorded request is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(details.get()).getLastRequestedPermission();
        // Comparing the Arrays.toString form checks that exactly one permission was requested, not
        // merely that write was among several.
        assertEquals("[" + Manifest.permission.WRITE_EXTERNAL_STORAGE + "]", Arrays.toString(asked.requestedPermissions));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Robolectric records the request but does not answer it, so the test delivers the grant
        // itself with the recorded request code and permissions.
        details.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        final AliyunVodPlayerView player = details.get().findViewById(R.id.aliView);
        // Screen-on is set once the player is created after the grant.
        assertTrue(player.getKeepScreenOn());
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Prepared, not Started: the course screen is only expected to load its player,
                // not to start playback.
                return player.getPlayerState() == IAliyunVodPlayer.PlayerState.Prepared;
            }
        });
        // Runs the lifecycle in its real order; destroying the screen is what must take the player
        // back to Idle.
        details.pause().stop().destroy();
        assertEquals(IAliyunVodPlayer.PlayerState.Idle, player.getPlayerState());
    }

    /**
     * setup takes the activity through create, start and resume; the idle that follows runs
     * whatever those callbacks posted, such as the first network results.
     */
    private static <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Each check given to waitFor first advances the main looper by 50 ms, so delayed callbacks
     * and animations progress between checks instead of waiting on a stopped clock.
     */
    private static void waitUntil(final Callable<Boolean> condition) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Fifty milliseconds per check keeps timed UI work moving while the number of
                // checks waitFor makes stays bounded.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                return condition.call();
            }
        });
    }

    /**
     * Builds a reusable condition over every visible text of the whole window.
     */
    private static Callable<Boolean> shows(final android.app.Activity activity, final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The texts are joined into one list string and searched for a substring, so the
                // given text may match part of a longer label.
                return visibleTexts(activity.getWindow().getDecorView()).toString().contains(text);
            }
        };
    }

    @Test
    public void watchVideoTrialStopsAtLimitAndOffersPurchase() throws Exception {
        AppTestSupport.newAccount("13800000801", "secret1");
        AppTestSupport.logIn("13800000801", "secret1");
        // The media duration is static on the player class and applies to every player created
        // afterwards; 240 000 ms is four minutes, well beyond the trial stop this test expects.
        AliyunVodPlayer.setMediaDuration(240_000L);
        final VideoDetailsActivity video = open(VideoDetailsActivity.class,
                new Intent().putExtra("VideoId", 203));
        waitUntil(shows(video, "图形推理入门"));
        final AliyunVodPlayerView player = video.findViewById(R.id.aliView);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return player.getPlayerState() == IAliyunVodPlayer.PlayerState.Started;
            }
        });
        // Advances the fake clock by 62 s in one step, enough for a trial limit of about a minute
        // to fire its stop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(62));
        assertTrue(player.getPlayerState() != IAliyunVodPlayer.PlayerState.Started);
        // Integer division truncates, so a position of 62 999 ms gives 62 and still passes, while
        // 63 000 ms fails.
        assertTrue(player.getCurrentPosition() / 1000 <= 62);
        assertEquals(View.VISIBLE, video.findViewById(R.id.tryLayout).getVisibility());
        // The end-of-trial dialog is the last one shown; its buy button leads to the order screen.
        android.app.Dialog ending = ShadowDialog.getLatestDialog();
        assertTrue(ending.isShowing());
        ending.findViewById(R.id.btnBuy).performClick();
        OrderConfirmActivity order = follow(video, OrderConfirmActivity.class);
        // The order screen receives the video's id, 203, under the CourseId extra.
        assertEquals(203, order.getIntent().getIntExtra("CourseId", 0));
    }

    /**
     * The trial rules of an unbought paid video: trial time 0 cannot play and asks to buy; 9999 (no limit) plays on
     * with no countdown, no stop and no purchase offer, the purchase itself still open. (No video can become
     * IsBought 100 here: the payment stand-in answers unpaid.)
     */
    @Test
    public void trialRulesFollowPurchaseState() throws Exception {
        AppTestSupport.newAccount("13800000900", "secret1");
        AppTestSupport.logIn("13800000900", "secret1");
        // Five minutes of media stays longer than the 200 s advanced below, so the open video is
        // still Started rather than Completed when checked.
        AliyunVodPlayer.setMediaDuration(300_000L);
        final VideoDetailsActivity locked = open(VideoDetailsActivity.class, new Intent().putExtra("VideoId", 204));
        waitUntil(shows(locked, "资料分析速算"));
        // Video 204 has no trial time, so the screen shows a buy-to-watch notice instead of
        // starting playback.
        waitUntil(shows(locked, "购买后观看"));
        assertEquals(View.VISIBLE, locked.findViewById(R.id.tryLayout).getVisibility());
        locked.findViewById(R.id.tryLayout).performClick();
        // Five seconds after tapping the trial area the player must still not be playing, which
        // shows that a zero trial time blocks playback outright.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        AliyunVodPlayerView lockedPlayer = locked.findViewById(R.id.aliView);
        assertTrue(lockedPlayer.getPlayerState() != IAliyunVodPlayer.PlayerState.Started);
        assertTrue(locked.findViewById(R.id.btnPurchase).isEnabled());
        // Finishing the locked screen keeps it from interfering with the second half of the test.
        locked.finish();

        // Captures the latest dialog before the unlimited video opens, so an identity check
        // afterwards can prove that no new dialog appeared.
        final android.app.Dialog before = ShadowDialog.getLatestDialog();
        final VideoDetailsActivity open = open(VideoDetailsActivity.class, new Intent().putExtra("VideoId", 205));
        waitUntil(shows(open, "片段阅读精讲"));
        final AliyunVodPlayerView player = open.findViewById(R.id.aliView);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return player.getPlayerState() == IAliyunVodPlayer.PlayerState.Started;
            }
        });
        // Two hundred seconds of fake time would pass any finite trial stop; playback must
        // continue through all of it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(200));
        assertEquals(IAliyunVodPlayer.PlayerState.Started, player.getPlayerState());
        // The position reaches at least 200 s, showing the player was never paused or capped
        // during the advance.
        assertTrue(player.getCurrentPosition() / 1000 >= 200);
        assertEquals(View.GONE, open.findViewById(R.id.tryLayout).getVisibility());
        assertEquals(View.GONE, open.findViewById(R.id.trySeeTime).getVisibility());
        // Reference equality with the earlier dialog means no purchase or stop dialog was shown
        // while the unlimited video played.
        assertTrue(ShadowDialog.getLatestDialog() == before);
        assertTrue(open.findViewById(R.id.btnPurchase).isEnabled());
    }

    @Test
    public void claimFreeCourse() throws Exception {
        AppTestSupport.newAccount("13800000802", "secret1");
        AppTestSupport.logIn("13800000802", "secret1");
        final CourseDetailsActivity details = open(CourseDetailsActivity.class, new Intent().putExtra("CourseId", 2));
        final View get = details.findViewById(R.id.btnGet);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The claim button becomes usable only once the course data has loaded and shows
                // the course as free and unclaimed.
                return get.getVisibility() == View.VISIBLE && get.isEnabled();
            }
        });
        // A free course hides the purchase button in favour of the claim button.
        assertEquals(View.GONE, details.findViewById(R.id.btnPurchase).getVisibility());
        get.performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // After the claim request succeeds the same button is disabled, so the wait ends
                // once the server's answer has been applied.
                return !get.isEnabled();
            }
        });
        // claimed (IsBought 10): the server lists it among my courses
        final CourseDetailsActivity again = open(CourseDetailsActivity.class, new Intent().putExtra("CourseId", 2));
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View b = again.findViewById(R.id.btnGet);
                // Visible but disabled is the claimed state on a fresh load.
                return b.getVisibility() == View.VISIBLE && !b.isEnabled();
            }
        });
    }

    @Test
    public void buyCourseNeedsAddressAndStaysUnpaid() throws Exception {
        AppTestSupport.newAccount("13800000803", "secret1");
        AppTestSupport.logIn("13800000803", "secret1");
        final CourseDetailsActivity details = open(CourseDetailsActivity.class, new Intent().putExtra("CourseId", 1));
        final View buy = details.findViewById(R.id.btnPurchase);
        // Waits for the title first so that the button state checked next comes from the loaded
        // course and not from the layout's defaults.
        waitUntil(shows(details, "行测系统精讲班"));
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return buy.getVisibility() == View.VISIBLE && buy.isEnabled();
            }
        });
        buy.performClick();
        final OrderConfirmActivity order = follow(details, OrderConfirmActivity.class);
        waitUntil(shows(order, "行测系统精讲班"));
        // A new account has no address, so the order screen offers the add-address entry.
        assertEquals(View.VISIBLE, order.findViewById(R.id.addTAddress).getVisibility());
        assertTrue(visibleTexts(order.getWindow().getDecorView()).containsAll(Arrays.asList("返回", "添加收货地址", "去支付")));
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS); // the toasts of the screens before have gone
        order.findViewById(R.id.btnPurchase).performClick();
        // Paying without an address must be refused with a prompt to add one first.
        waitUntil(shows(order, "请先添加收货地址"));

        order.findViewById(R.id.addTAddress).performClick();
        // Tapping the add-address entry must start the new-address screen from the order screen.
        final AddNewAddressActivity add = follow(order, AddNewAddressActivity.class);
        fillAddress(add, "张三", "13800000803", "人民路1号");
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return add.isFinishing();
            }
        });
        // Robolectric does not route an activity result back by itself, so the add screen's result
        // code and data are handed to the order screen by hand.
        shadowOf(order).receiveResult(new Intent(order, AddNewAddressActivity.class),
                shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        assertEquals(View.VISIBLE, order.findViewById(R.id.addressLayout).getVisibility());
        // The shown address ends with the detail street, which fillAddress appends after the
        // picked region.
        assertTrue(((TextView) order.findViewById(R.id.tvAddress)).getText().toString().endsWith("人民路1号"));

        // With an address in place the second pay attempt reaches payment, which answers unpaid.
        order.findViewById(R.id.btnPurchase).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The failed-payment view appearing is the only sign the attempt finished, so the
                // test waits on it.
                return order.findViewById(R.id.payFail).getVisibility() == View.VISIBLE;
            }
        });
        // The failure keeps the order screen open instead of closing it.
        assertFalse(order.isFinishing());
        // the payment stand-in answers unpaid: the course stays locked
        final CourseDetailsActivity again = open(CourseDetailsActivity.class, new Intent().putExtra("CourseId", 1));
        waitUntil(shows(again, "行测系统精讲班"));
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View b = again.findViewById(R.id.btnPurchase);
                // A freshly opened details screen still offers purchase, confirming the server
                // never recorded the course as bought.
                return b.getVisibility() == View.VISIBLE && b.isEnabled();
            }
        });
    }

    /**
     * Fills and submits the new-address form but does not wait for the result; each caller waits
     * for the screen to finish or checks the server itself.
     */
    private static void fillAddress(final AddNewAddressActivity add, String name, String phone, String street) throws Exception {
        ((EditText) add.findViewById(R.id.etName)).setText(name);
        ((EditText) add.findViewById(R.id.etPhone)).setText(phone);
        // Tapping the region field opens a picker dialog instead of a keyboard.
        add.findViewById(R.id.etAddress).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                android.app.Dialog d = ShadowDialog.getLatestDialog();
                // The picker is ready only once a showing dialog contains the confirm button, so
                // an older dialog without that button is skipped.
                return d != null && d.isShowing() && d.findViewById(R.id.sure) != null;
            }
        });
        // Confirms whatever the picker selected by default; the assertion below checks that some
        // region text was filled in.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        assertFalse(((EditText) add.findViewById(R.id.etAddress)).getText().toString().trim().isEmpty());
        ((EditText) add.findViewById(R.id.etDetails)).setText(street);
        // Submitting sends the form; on success the screen finishes with a result, and while
        // logged out it leads to the login screen instead.
        add.findViewById(R.id.btnCommit).performClick();
    }

    @Test
    public void manageAddressesDefaultAndDelete() throws Exception {
        AppTestSupport.newAccount("13800000804", "secret1");
        AppTestSupport.logIn("13800000804", "secret1");
        final ManagementAddressActivity manage = open(ManagementAddressActivity.class, new Intent());
        // adding waits for the address list to load
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The loading animation hiding marks the end of the first list load; adding before
                // that could race with the screen's own refresh.
                return manage.findViewById(R.id.animationLoading).getVisibility() == View.GONE;
            }
        });
        for (String street : new String[]{"人民路1号", "解放路2号"}) {
            manage.findViewById(R.id.addNewAddress).performClick();
            // Each pass goes through the add screen and hands its result back, so the list screen
            // reloads after both addresses.
            final AddNewAddressActivity add = follow(manage, AddNewAddressActivity.class);
            fillAddress(add, "李四", "13800000804", street);
            waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return add.isFinishing();
                }
            });
            shadowOf(manage).receiveResult(new Intent(manage, AddNewAddressActivity.class),
                    shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        }
        final RecyclerView list = manage.findViewById(R.id.recyleView);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Exactly two rows: one per added address, none left over from another account.
                return list.getChildCount() == 2;
            }
        });
        // the second one becomes the default
        list.getChildAt(1).findViewById(R.id.tvSelect).performClick();
        // The server is queried directly so that the default flag is checked in stored data, not
        // only in the list's display.
        final ExamServer server = AppTestSupport.server();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // The match holds with IsDefault 1 either before or after the street, and [^}]*
                // keeps both inside one JSON object; for {"IsDefault":1,"Addr":"...解放路2号"} the
                // first branch matches, while a default flag belonging to the other address's
                // object does not.
                return listed(server, "13800000804").matches("(?s).*\"IsDefault\":1[^}]*解放路2号.*|(?s).*解放路2号[^}]*\"IsDefault\":1.*");
            }
        });
        // the first one is deleted
        list.getChildAt(0).findViewById(R.id.tvDelete).performClick();
        // The delete tap shows a confirmation dialog, which is taken as the latest shown dialog.
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        // The button is found by its label because the dialog's layout ids are not used here.
        clickText(confirm.getWindow().getDecorView(), "删除");
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // The server no longer lists the first street, so the delete reached storage.
                return !listed(server, "13800000804").contains("人民路1号");
            }
        });
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getChildCount() == 1;
            }
        });
        // The remaining row is the second address and still carries its edit and delete actions.
        assertTrue(visibleTexts(list).toString().contains("解放路2号"));
        assertTrue(visibleTexts(list).containsAll(Arrays.asList("编辑", "删除")));
    }

    @Test
    public void addressIsSavedAfterLeavingTheLoginScreenOnce() throws Exception {
        startFromLauncher();
        // Opened as a guest, since startFromLauncher runs without any account being created.
        final AddNewAddressActivity add = open(AddNewAddressActivity.class, new Intent());
        fillAddress(add, "王五", "13800000805", "和平路3号");
        // logged out, the save sends the user to the login screen, who comes back without logging in
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        // The next started screen must be login: a guest's save is turned into a login request.
        Intent login = shadowOf(add).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Cancelling the login hands the screen a cancel result with no data, as if the user
        // backed out.
        shadowOf(add).receiveResult(login, android.app.Activity.RESULT_CANCELED, null);
        // The account is created and logged in behind the screen, so the second commit runs with a
        // valid token without passing through login.
        AppTestSupport.newAccount("13800000805", "secret1");
        AppTestSupport.logIn("13800000805", "secret1");
        add.findViewById(R.id.btnCommit).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // The server lists the street for this account, so the form kept its contents
                // through the login round trip.
                return listed(AppTestSupport.server(), "13800000805").contains("和平路3号");
            }
        });
    }

    /** Claims the free course (IsBought 10) through its details screen and opens it again. */
    private static CourseDetailsActivity claimedCourse(String phone) throws Exception {
        // Each caller passes its own phone number so the claim lands on a fresh account.
        AppTestSupport.newAccount(phone, "secret1");
        AppTestSupport.logIn(phone, "secret1");
        final CourseDetailsActivity details = open(CourseDetailsActivity.class, new Intent().putExtra("CourseId", 2));
        final View get = details.findViewById(R.id.btnGet);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return get.getVisibility() == View.VISIBLE && get.isEnabled();
            }
        });
        get.performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The claim is finished once the button turns disabled.
                return !get.isEnabled();
            }
        });
        CourseDetailsActivity again = open(CourseDetailsActivity.class, new Intent().putExtra("CourseId", 2));
        // The returned screen has loaded the claimed course, so its handout and video lists come
        // from the claimed state.
        waitUntil(shows(again, "申论入门课"));
        return again;
    }

    @Test
    public void downloadHandoutAndVideoThenOpenOffline() throws Exception {
        final CourseDetailsActivity details = claimedCourse("13800000850");
        final RecyclerView handouts = details.findViewById(R.id.recyleViewHandout);
        final RecyclerView videos = details.findViewById(R.id.recyleView);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both lists must have rows and both first rows must show their download icon,
                // which appears once the course is known to be claimed.
                return handouts.getChildCount() > 0 && videos.getChildCount() > 0
                        && handouts.getChildAt(0).findViewById(R.id.ivDownload).getVisibility() == View.VISIBLE
                        && videos.getChildAt(0).findViewById(R.id.ivDownload).getVisibility() == View.VISIBLE;
            }
        });
        // the handout, resumable through FileService (Range) from the server's files
        handouts.getChildAt(0).findViewById(R.id.ivDownload).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The downloaded sign replaces the download icon once the file has been saved.
                return handouts.getChildAt(0).findViewById(R.id.tvDownLoadSign).getVisibility() == View.VISIBLE;
            }
        });
        // A downloaded handout row opens the reader screen instead of downloading again.
        handouts.getChildAt(0).performClick();
        // the reader screen is opened with the saved file (the TBS reader itself does not run here)
        Intent reader = shadowOf(details).getNextStartedActivity();
        assertEquals(HandOutActivity.class.getName(), reader.getComponent().getClassName());
        // The reader gets the saved file's full path in its fileName extra.
        java.io.File file = new java.io.File(reader.getStringExtra("fileName"));
        assertEquals("handout-2.pdf", file.getName());
        // Reads the whole saved file as UTF-8 and checks that it holds the handout text the server
        // served.
        assertTrue(new String(java.nio.file.Files.readAllBytes(file.toPath()), "UTF-8").contains("申论入门课 讲义"));
        // the first video, through the video downloader stand-in
        videos.getChildAt(0).findViewById(R.id.ivDownload).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The same downloaded sign appears on the video row once its download completes.
                return videos.getChildAt(0).findViewById(R.id.tvDownLoadSign).getVisibility() == View.VISIBLE;
            }
        });
        // offline: my courses, downloaded page
        ActivityController<MyCourseListActivity> mineScreen = Robolectric.buildActivity(MyCourseListActivity.class,
                new Intent().putExtra("pos", 2)).setup();
        // Runs the work posted while the screen was set up, so the downloaded page has loaded its
        // records before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        final MyCourseListActivity mine = mineScreen.get();
        // The list belongs to the downloaded page's fragment, found by type among the screen's
        // fragments.
        final RecyclerView downloaded = page(mine, AlreadyDownLoadFragment.class).findViewById(R.id.recyleView);
        List<String> shown = visibleTexts(downloaded);
        // The list of shown texts is the failure message, so a mismatch prints what the page
        // actually listed.
        assertTrue(shown.toString(), shown.contains("1. 申论审题"));
        // The handout record shows its title and extension as separate parts joined with spaces.
        assertTrue(shown.toString(), shown.contains("申论入门课讲义  .pdf"));
        clickText(downloaded, "1. 申论审题");
        CourseDetailsActivity offline = follow(mine, CourseDetailsActivity.class);
        assertEquals(2, offline.getIntent().getIntExtra("CourseId", 0));
        // Opening a downloaded video row passes the course id and the video's vid, which the
        // course screen uses to play the local copy.
        assertEquals("vid-21", offline.getIntent().getStringExtra("vid"));
        // With no network and logged out, the course opens on its downloaded video and plays it to the end.
        PrefsStore.getInstance().putInt("userLoginState", 10);
        // Setting the active network to null makes the connectivity service report no active
        // network.
        shadowOf((ConnectivityManager) mine.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // A two-second media duration lets the local video reach Completed after only a few steps
        // of the clock.
        AliyunVodPlayer.setMediaDuration(2_000L);
        clickText(downloaded, "1. 申论审题");
        // The second tap on the same row is followed to a new course screen, whose player is
        // watched until the end.
        final AliyunVodPlayerView local = follow(mine, CourseDetailsActivity.class).findViewById(R.id.aliView);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return local.getPlayerState() == IAliyunVodPlayer.PlayerState.Completed;
            }
        });
        // Both records of the course deleted (each row's swipe-menu delete button): none come back on resume.
        for (int left = 1; left >= 0; left--) {
            ((ViewGroup) ((ViewGroup) downloaded.getChildAt(0)).getChildAt(1)).getChildAt(1).performClick();
            // The loop counter is copied into a final local so the anonymous condition can read
            // it.
            final int rows = left;
            waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // Starting from two rows, the first pass waits for 1 and the second for 0, so
                    // each delete is confirmed before the next tap.
                    return downloaded.getChildCount() == rows;
                }
            });
        }
        // Pausing and resuming reloads the page from saved records, which is where deleted entries
        // would return if they had not really been removed.
        mineScreen.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // Checks the adapter's count rather than the laid-out children, since the count reflects
        // the data even when no rows are laid out.
        assertEquals(0, downloaded.getAdapter().getItemCount());
    }

    @Test
    public void myCoursesListTheClaimedCourse() throws Exception {
        claimedCourse("13800000851");
        final MyCourseListActivity mine = open(MyCourseListActivity.class, new Intent());
        final View pages = mine.findViewById(R.id.viewpager);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The screen opens on its mini course page, which shows the empty notice for an
                // account that owns no mini courses.
                return visibleTexts(pages).contains("暂无微课");
            }
        });
        // The back button and the three page tabs must all be visible.
        assertTrue(visibleTexts(mine.getWindow().getDecorView()).containsAll(Arrays.asList("返回", "微课", "课程", "已下载")));
        mine.findViewById(R.id.tvCourse).performClick();
        // The course page's list is looked up only after its tab is tapped, so its fragment is
        // created by then.
        final RecyclerView courses = page(mine, MyCourseListFragment.class).findViewById(R.id.recyleView);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Exactly one row, the claimed course, shows that claiming alone places it in the
                // account's courses.
                return courses.getChildCount() == 1 && visibleTexts(courses).contains("申论入门课");
            }
        });
        courses.getChildAt(0).performClick();
        CourseDetailsActivity course = follow(mine, CourseDetailsActivity.class);
        // The row opens the course details for course id 2.
        assertEquals(2, course.getIntent().getIntExtra("CourseId", 0));
    }

    @Test
    public void miniCourseListOpensAVideo() throws Exception {
        startFromLauncher();
        final MiniCoursesVideoListActivity list = open(MiniCoursesVideoListActivity.class, new Intent());
        final LinearLayout titles = list.findViewById(R.id.layoutTitle);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The tab label includes the video count from the server; the wait ends when the
                // label carries the full count of 5.
                return visibleTexts(titles).contains("全部(5)");
            }
        });
        // The first fragment of this page type found among the screen's fragments supplies the
        // video rows.
        final View page = page(list, UniversalVideoListPageFragment.class);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return visibleTexts(page).contains("三分钟学会比例法");
            }
        });
        // clickText returns true only when a matching text's click reached a listener, so the
        // assertion also proves the row is clickable.
        assertTrue(clickText(page, "三分钟学会比例法"));
        VideoDetailsActivity video = follow(list, VideoDetailsActivity.class);
        // The clicked video opens its details screen with VideoId 201.
        assertEquals(201, video.getIntent().getIntExtra("VideoId", 0));
    }

    @Test
    public void searchCoursesByHotKeywordAndOpenOne() throws Exception {
        startFromLauncher();
        final SearchPageCourseActivity search = open(SearchPageCourseActivity.class, new Intent());
        final android.view.ViewGroup hot = search.findViewById(R.id.layout_popular_search);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The hot keywords must match exactly and in order, which fixes that index 1 below
                // is the second keyword.
                return visibleTexts(hot).toString().equals("[行测, 申论, 数量关系]");
            }
        });
        // Tapping a hot keyword runs a search with that keyword without typing it.
        hot.getChildAt(1).performClick();
        final RecyclerView results = search.findViewById(R.id.recyleView);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The results list starts hidden and is shown once a search returns rows.
                return results.getVisibility() == View.VISIBLE && results.getChildCount() > 0;
            }
        });
        // The count text reports a single record for the keyword search.
        assertEquals("共找到1条记录", ((TextView) search.findViewById(R.id.tv_find_count)).getText().toString());
        assertTrue(visibleTexts(results.getChildAt(0)).contains("申论入门课"));
        results.getChildAt(0).performClick();
        CourseDetailsActivity course = follow(search, CourseDetailsActivity.class);
        assertEquals(2, course.getIntent().getIntExtra("CourseId", 0));
        // A typed search finds a video, its row showing its length in minutes and seconds.
        EditText box = search.findViewById(R.id.et_search);
        box.setText("图形推理");
        // Calling onEditorAction with the search action runs the box's editor listener as if the
        // keyboard's search key had been pressed.
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitUntil(shows(search, "图形推理入门"));
        // The row's visible texts must be exactly the video title and its length, with 4:00
        // showing minutes and zero-padded seconds.
        assertEquals("[图形推理入门, 时长:4:00]", visibleTexts(results.getChildAt(0)).toString());
    }

    /** The server lists only paid orders and no order is ever paid: the claimed course ships nothing. */
    @Test
    public void logisticsListIsEmptyWithoutPaidOrders() throws Exception {
        // A claimed course is set up first so that a free claim is known not to show up as a
        // shipment.
        claimedCourse("13800000852");
        final LogisticsInformationActivity logistics = open(LogisticsInformationActivity.class, new Intent());
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The empty-content view is the screen's signal that the loaded list had no
                // entries.
                return logistics.findViewById(R.id.noContent).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(View.GONE, logistics.findViewById(R.id.recyleView).getVisibility());
        // The whole screen's text is compared exactly, so any extra row or label fails the test.
        assertEquals("[返回, 物流信息, 暂无物流信息]", visibleTexts(logistics.getWindow().getDecorView()).toString());
    }

    /** The view of the screen's page of the given type. */
    private static View page(android.support.v4.app.FragmentActivity activity, Class<?> type) {
        // Fragments are checked in the order the support manager lists them, and the first one of
        // the given type wins even when several pages share it.
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        // An AssertionError fails the test with the missing page type named, instead of a null
        // view failing later.
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /**
     * Searches the tree depth first, parent before children, and clicks the first text view whose
     * whole text equals the given text; buttons match too, since they extend TextView.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            // A match whose click reached no listener returns false, so the search moves on to
            // later siblings.
            return view.performClick();
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (clickText(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        // False means no view in the tree had exactly this text.
        return false;
    }

    /** The account's addresses as the server replacement lists them. */
    private static String listed(ExamServer server, String phone) throws Exception {
        // Asks the server directly, outside the app, with the token PrefsStore currently holds, so
        // the answer belongs to whichever account last logged in.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.url()
                + "api/User/ReceivingAddressMag").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // With no token stored the header is sent as an empty string.
        c.setRequestProperty("token", PrefsStore.getInstance().getString("token", ""));
        // Opening and closing the output stream sends the POST with an empty body before the
        // response is read.
        c.getOutputStream().close();
        try (java.util.Scanner in = new java.util.Scanner(c.getInputStream(), "UTF-8")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // response as one token; an empty response would make next() throw
            // NoSuchElementException.
            return in.useDelimiter("\\A").next();
        }
    }
}
