/*
 * Drives the app's account screens end to end under Robolectric, while the app talks over HTTP to
 * the ExamServer set up once for the class. Each test builds activities, types into their fields
 * and taps through the click helper. It then polls through waitFor on the process-wide PrefsStore,
 * the latest toast or dialog, or the next started activity, because a request's outcome shows up
 * only some time after the tap. Outcomes are cross-checked by posting straight to the server with
 * the token the app stored. The static main controller is set by settingsOf and read again by
 * logOut.
 */
package com.dravobex.kaola_exam_android;

import static com.dravobex.kaola_exam_android.AppTestSupport.follow;
import static com.dravobex.kaola_exam_android.AppTestSupport.startFromLauncher;
import static com.dravobex.kaola_exam_android.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.dravobex.kaola_exam_android.activity.ChangNicActivity;
import com.dravobex.kaola_exam_android.activity.ChangPsdActivity;
import com.dravobex.kaola_exam_android.activity.ForgetPsdActivity;
import com.dravobex.kaola_exam_android.activity.ForgetSetPsdActivity;
import com.dravobex.kaola_exam_android.activity.LoginActivity;
import com.dravobex.kaola_exam_android.activity.MainActivity;
import com.dravobex.kaola_exam_android.activity.PractiseExaminationChoiceActivity;
import com.dravobex.kaola_exam_android.activity.RegisterActivity;
import com.dravobex.kaola_exam_android.activity.RegisterSetPsdActivity;
import com.dravobex.kaola_exam_android.activity.SettingActivity;
import com.dravobex.kaola_exam_android.activity.UserAgreementActivity;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.fragment.MyselfFragment;
import com.dravobex.kaola_exam_android.utils.MD5;

import examserver.ExamServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;
import java.util.concurrent.Callable;

/**
 * Account jobs (log in, register, reset and change password, nickname, avatar, log out, exam type
 * and region) against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // The same server object supplies the base URL that post uses, so the app and the direct
        // checks reach one server.
        AppTestSupport.server();
    }

    @Before
    public void freshPrefs() {
        // PrefsStore and ToastManager are process-wide singletons that outlive a test.
        PrefsStore.getInstance().clear();
        // Tests that expect a second message reset ToastManager again midway, so toast and
        // waitForToast never see a message from an earlier step.
        ToastManager.reset();
    }

    @After
    public void runPosted() {
        // ButterKnife's click debouncing re-enables clicks (a static flag) from the main looper.
        idle(0);
    }

    @Test
    public void logInWithPhoneAndPassword() throws Exception {
        AppTestSupport.newAccount("13800000001", "secret1");
        AppTestSupport.logIn("13800000001", "secret1");
        PrefsStore prefs = PrefsStore.getInstance();
        // The tests treat 100 in userLoginState as logged in; loggedIn waits for this same value.
        assertEquals(100, prefs.getInt("userLoginState", 0));
        assertEquals("13800000001", prefs.getString("phone", ""));
        assertFalse(prefs.getString("token", "").isEmpty());
    }

    @Test
    public void loginScreenChecksWhatIsTyped() throws Exception {
        AppTestSupport.newAccount("13800000002", "secret2");
        startFromLauncher();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = login.findViewById(R.id.etPhone);
        EditText psd = login.findViewById(R.id.etPsd);
        View button = login.findViewById(R.id.btnLogin);
        psd.setText("secret2");
        // The button stays disabled while the phone field is empty, even with a password typed.
        assertFalse(button.isEnabled()); // no phone number
        phone.setText("23800000002");
        // The field regroups digits 3-4-4 as they are typed: "23800000002" becomes "238 0000
        // 0002". This formatted text is what the screen passes on later, as the forget intent's
        // phone extra shows.
        assertEquals("238 0000 0002", phone.getText().toString());
        click(button);
        // A number starting with 2 is refused on tap before any request is sent, so the toast can
        // be read straight after click without waiting.
        assertEquals("请输入正确的手机号", toast(login));

        phone.setText("");
        phone.setText("13800000002");
        psd.setText("wrong22");
        click(button);
        waitForToast(login, "密码错误");
        // After the wrong-password toast the screen moves on by itself; 2600 ms of looper time
        // gets past that delayed step before the started intent is checked.
        idle(2600);
        Intent forget = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgetPsdActivity.class.getName(), forget.getComponent().getClassName());
        assertEquals("138 0000 0002", forget.getStringExtra("phone"));

        phone.setText("");
        phone.setText("13800000099");
        psd.setText("secret2");
        click(button);
        waitForToast(login, "该手机号码未注册");
        idle(2600);
        assertEquals(RegisterActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // Neither failed attempt logs anyone in, so userLoginState is still 0.
        assertEquals(0, PrefsStore.getInstance().getInt("userLoginState", 0));

        // The right password: an account without region and exam type goes on to choose them.
        phone.setText("");
        phone.setText("13800000002");
        click(button);
        loggedIn();
        // loggedIn only sees the stored state; the extra 1100 ms lets the delayed finish and start
        // run.
        idle(1100);
        assertTrue(login.isFinishing());
        assertEquals(PractiseExaminationChoiceActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registerWithSmsCode() throws Exception {
        startFromLauncher();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MyselfFragment myself = myselfTab(main.get());
        click(myself.getView().findViewById(R.id.btnGoToLogin));
        // Pausing main here lets main.resume() at the end act as a return to the main screen.
        main.pause();
        LoginActivity login = follow(main.get(), LoginActivity.class);
        click(login.findViewById(R.id.btnRegister));
        RegisterActivity register = follow(login, RegisterActivity.class);

        click(register.findViewById(R.id.tvAgreement));
        UserAgreementActivity agreement = follow(register, UserAgreementActivity.class);
        WebView web = agreement.findViewById(R.id.webView);
        String url = shadowOf(web).getLastLoadedUrl();
        // The agreement is a WebView loading the bundled asset direction.html; opening the asset
        // shows that the file really ships with the app.
        assertTrue(url, url.endsWith("android_asset/direction.html"));
        assertNotNull(agreement.getAssets().open("direction.html"));

        ((EditText) register.findViewById(R.id.etPhone)).setText("13800000003");
        click(register.findViewById(R.id.btnRegister));
        // Tapping register first shows a confirmation dialog repeating the phone; only after
        // tvSure does the next screen start, hence waitForStart before follow.
        Dialog confirm = waitForDialog();
        assertEquals("13800000003", ((TextView) confirm.findViewById(R.id.tvPhone)).getText().toString());
        click(confirm.findViewById(R.id.tvSure));
        waitForStart(register);
        RegisterSetPsdActivity setPsd = follow(register, RegisterSetPsdActivity.class);
        // lastSmsCode asks the server for the code it sent to that phone, so the test types what a
        // user would receive.
        String code = ExamServer.lastSmsCode("13800000003");
        assertNotNull(code);

        ((EditText) setPsd.findViewById(R.id.etCode)).setText(code);
        ((EditText) setPsd.findViewById(R.id.etPsd)).setText("secret3");
        // With both code and password filled, the register button is enabled.
        assertTrue(setPsd.findViewById(R.id.btnRegister).isEnabled());
        click(setPsd.findViewById(R.id.btnRegister));
        loggedIn();
        assertEquals("13800000003", PrefsStore.getInstance().getString("phone", ""));
        // 2100 ms of looper time lets the delayed switch to PractiseExaminationChoiceActivity
        // happen after registration has logged the user in.
        idle(2100);
        follow(setPsd, PractiseExaminationChoiceActivity.class);
        main.resume(); // back on the Myself tab, which showed its logged-out look
        waitForName(myself, "13800000003");
        // A direct login with the MD5 of the chosen password gets State 1, the value these tests
        // get for a working login.
        assertEquals(1, serverState("User/Login", "loginAccount=13800000003&loginPsd=" + MD5.getMd5("secret3")));
    }

    @Test
    public void registerScreensCheckPhoneAndCode() throws Exception {
        AppTestSupport.newAccount("13800000004", "secret4");
        startFromLauncher();
        // A registered number: the dialog offers to log in, and the screen asks its caller to.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class,
                new Intent().putExtra("phone", "138 0000 0004")).setup().get();
        click(register.findViewById(R.id.btnRegister));
        Dialog dialog = waitForDialog();
        assertEquals("该手机号码已注册", ((TextView) dialog.findViewById(R.id.tvMessage)).getText().toString());
        click(dialog.findViewById(R.id.tvSure));
        assertTrue(register.isFinishing());
        // Confirming the dialog finishes the screen with isNeedLogin true in its result, for the
        // caller to switch to logging in.
        assertTrue(shadowOf(register).getResultIntent().getBooleanExtra("isNeedLogin", false));

        // A wrong SMS code is refused and nobody is logged in.
        ShadowDialog.reset();
        register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) register.findViewById(R.id.etPhone)).setText("13800000005");
        click(register.findViewById(R.id.btnRegister));
        click(waitForDialog().findViewById(R.id.tvSure));
        waitForStart(register);
        RegisterSetPsdActivity setPsd = follow(register, RegisterSetPsdActivity.class);
        String code = ExamServer.lastSmsCode("13800000005");
        ((EditText) setPsd.findViewById(R.id.etCode)).setText(code.equals("111111") ? "222222" : "111111");
        ((EditText) setPsd.findViewById(R.id.etPsd)).setText("secret5");
        click(setPsd.findViewById(R.id.btnRegister));
        waitForToast(setPsd, "验证码不正确");
        // The refused code leaves userLoginState at 0.
        assertEquals(0, PrefsStore.getInstance().getInt("userLoginState", 0));
    }

    @Test
    public void resetForgottenPassword() throws Exception {
        AppTestSupport.newAccount("13800000006", "secret6");
        startFromLauncher();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etPhone)).setText("13800000006");
        click(login.findViewById(R.id.tvForget));
        ForgetPsdActivity forget = follow(login, ForgetPsdActivity.class);
        // The number typed on the login screen is carried over, so the find button is enabled at
        // once.
        assertTrue(forget.findViewById(R.id.btnFindPsd).isEnabled());
        click(forget.findViewById(R.id.btnFindPsd));
        click(waitForDialog().findViewById(R.id.tvSure));
        waitForStart(forget);
        ForgetSetPsdActivity setPsd = follow(forget, ForgetSetPsdActivity.class);

        ((EditText) setPsd.findViewById(R.id.etCode)).setText(ExamServer.lastSmsCode("13800000006"));
        ((EditText) setPsd.findViewById(R.id.etPsd)).setText("newpsd6");
        click(setPsd.findViewById(R.id.btnRegister));
        loggedIn();
        // Resetting also logs the user in, so the success toast is read only after loggedIn.
        assertEquals("成功找回密码", toast(setPsd));
        idle(2100);
        follow(setPsd, PractiseExaminationChoiceActivity.class);
        assertEquals(1, serverState("User/Login", "loginAccount=13800000006&loginPsd=" + MD5.getMd5("newpsd6")));
        // After the reset the new password gets State 1 and the old one -3, the value the server
        // gives for the old password here.
        assertEquals(-3, serverState("User/Login", "loginAccount=13800000006&loginPsd=" + MD5.getMd5("secret6")));
    }

    @Test
    public void forgetScreensCheckPhoneAndCode() throws Exception {
        AppTestSupport.newAccount("13800000007", "secret7");
        startFromLauncher();
        ForgetPsdActivity forget = Robolectric.buildActivity(ForgetPsdActivity.class,
                new Intent().putExtra("phone", "")).setup().get();
        EditText phone = forget.findViewById(R.id.etPhone);
        // An empty phone extra leaves the field empty, so the find button starts disabled.
        assertFalse(forget.findViewById(R.id.btnFindPsd).isEnabled()); // empty
        phone.setText("23800000007");
        click(forget.findViewById(R.id.btnFindPsd));
        assertEquals("请输入正确的手机号", toast(forget));

        phone.setText("13800000098"); // not registered
        click(forget.findViewById(R.id.btnFindPsd));
        // An unregistered number still gets the confirmation dialog; the refusal toast comes only
        // after tvSure.
        click(waitForDialog().findViewById(R.id.tvSure));
        waitForToast(forget, "该手机号码未注册");

        ToastManager.reset();
        // Both resets keep waitForToast and waitForDialog from matching what the unregistered
        // attempt left behind.
        ShadowDialog.reset();
        phone.setText("13800000007");
        click(forget.findViewById(R.id.btnFindPsd));
        click(waitForDialog().findViewById(R.id.tvSure));
        waitForStart(forget);
        ForgetSetPsdActivity setPsd = follow(forget, ForgetSetPsdActivity.class);
        String code = ExamServer.lastSmsCode("13800000007");
        ((EditText) setPsd.findViewById(R.id.etCode)).setText(code.equals("111111") ? "222222" : "111111");
        ((EditText) setPsd.findViewById(R.id.etPsd)).setText("newpsd7");
        click(setPsd.findViewById(R.id.btnRegister));
        waitForToast(setPsd, "验证码不正确");
        // The old password still logs in, showing that the refused code changed nothing on the
        // server.
        assertEquals(1, serverState("User/Login", "loginAccount=13800000007&loginPsd=" + MD5.getMd5("secret7")));
    }

    @Test
    public void changePassword() throws Exception {
        // settingsOf creates the account, logs in and returns the settings screen opened from the
        // Myself tab.
        SettingActivity setting = settingsOf("13800000008", "secret8");
        click(setting.findViewById(R.id.layoutChangPsd));
        ChangPsdActivity change = follow(setting, ChangPsdActivity.class);
        ((EditText) change.findViewById(R.id.etOldPsd)).setText("secret8");
        ((EditText) change.findViewById(R.id.etPsd1)).setText("newpsd8");
        ((EditText) change.findViewById(R.id.etPsd2)).setText("newpsd8");
        click(change.findViewById(R.id.changePsd));
        waitForToast(change, "修改成功");
        // The app stores the MD5 of the new password under "psd", the same hash that the server
        // login takes.
        assertEquals(MD5.getMd5("newpsd8"), PrefsStore.getInstance().getString("psd", ""));
        idle(2600);
        // The change screen finishes itself within 2600 ms of looper time after the success toast.
        assertTrue(change.isFinishing());
        assertEquals(1, serverState("User/Login", "loginAccount=13800000008&loginPsd=" + MD5.getMd5("newpsd8")));
    }

    @Test
    public void changePasswordChecksOldAndRepeatedPassword() throws Exception {
        settingsOf("13800000009", "secret9");
        ChangPsdActivity change = Robolectric.buildActivity(ChangPsdActivity.class).setup().get();
        EditText old = change.findViewById(R.id.etOldPsd);
        old.setText("wrong99");
        // setText alone runs no check; calling the focus listener with false does. The check then
        // empties the field and shows its toast later, hence waitForToast.
        old.getOnFocusChangeListener().onFocusChange(old, false); // leaving the field checks it
        waitForToast(change, "原密码不正确");
        assertEquals("", old.getText().toString());

        ToastManager.reset();
        old.setText("secret9");
        ((EditText) change.findViewById(R.id.etPsd1)).setText("newpsd9");
        ((EditText) change.findViewById(R.id.etPsd2)).setText("newpsd0");
        click(change.findViewById(R.id.changePsd));
        // Mismatched new passwords are refused at once, without a request, and the server still
        // accepts the old password.
        assertEquals("两次新密码不一致!", toast(change));
        assertEquals(1, serverState("User/Login", "loginAccount=13800000009&loginPsd=" + MD5.getMd5("secret9")));
    }

    @Test
    public void editNicknameOnlyFromItsLevel() throws Exception {
        SettingActivity setting = settingsOf("13800000010", "secret10");
        click(setting.findViewById(R.id.layoutChageNic)); // level 1: refused
        // The refused tap starts no activity at all.
        assertNull(shadowOf(setting).getNextStartedActivity());

        // Ten answers through gainAbility come before settings are reopened; settingsOf(null,
        // null) keeps the current login and reloads the profile.
        gainAbility(10);
        setting = settingsOf(null, null);
        click(setting.findViewById(R.id.layoutChageNic));
        ChangNicActivity nic = follow(setting, ChangNicActivity.class);
        EditText name = nic.findViewById(R.id.et_nic);
        // A name made only of spaces is refused as empty.
        name.setText("  ");
        click(nic.findViewById(R.id.save));
        assertEquals("昵称不能为空", toast(nic));
        ToastManager.reset();
        name.setText("小考拉");
        click(nic.findViewById(R.id.save));
        waitForToast(nic, "昵称修改成功");
        assertEquals("小考拉", PrefsStore.getInstance().getString("nickName", ""));
        // The new name is stored locally and also appears as StuName in the server's User/Mine
        // reply.
        assertTrue(serverData("User/Mine").contains("\"StuName\":\"小考拉\""));
    }

    @Test
    public void changeAvatarFromGallery() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        settingsOf("13800000011", "secret11");
        // The avatar row is tried only after thirty answers and a freshly opened settings screen.
        gainAbility(30);
        final SettingActivity setting = settingsOf(null, null);
        click(setting.findViewById(R.id.layoutAvadar));
        Dialog choose = ShadowDialog.getLatestDialog();
        // The avatar row shows a chooser dialog; its tv_photo entry starts a gallery ACTION_PICK.
        click(choose.findViewById(R.id.tv_photo));
        waitForStart(setting);
        Intent pick = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        File picked = new File(Environment.getExternalStorageDirectory(), "DCIM/picked.jpg");
        picked.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(picked)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        }
        // The picked image comes back as a file Uri for a small file written under the external
        // DCIM folder.
        shadowOf(setting).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(setting).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The app then asks for a crop, and its "output" extra names the file where it expects the
        // cropped picture.
        Uri output = crop.getParcelableExtra("output");
        // A crop app that answers OK with no file and no picture leaves the screen as it was.
        shadowOf(setting).receiveResult(crop, Activity.RESULT_OK, null);
        assertNull(shadowOf(setting).getNextStartedActivity());
        try (OutputStream out = new FileOutputStream(new File(output.getPath()))) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 9, 8, 7, (byte) 0xFF, (byte) 0xD9});
        }
        // Once that output file has content, an OK result with an empty intent makes the app
        // upload it.
        shadowOf(setting).receiveResult(crop, Activity.RESULT_OK, new Intent());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The wait ends when headPortrait holds the server's stored file path, which
                // contains "/files/head-".
                return PrefsStore.getInstance().getString("headPortrait", "").contains("/files/head-");
            }
        });
        assertEquals("头像上传成功", toast(setting));
        // The same path shows up in the server's User/Mine reply.
        assertTrue(serverData("User/Mine").contains(PrefsStore.getInstance().getString("headPortrait", "")));
    }

    @Test
    public void logOut() throws Exception {
        SettingActivity setting = settingsOf("13800000012", "secret12");
        // The old token is kept so the wait below can tell a newly issued token from it.
        final String token = PrefsStore.getInstance().getString("token", "");
        click(setting.findViewById(R.id.writeOff));
        assertTrue(setting.isFinishing());
        // Logging out finishes settings with isLoginOut true and opens LoginActivity with
        // isSetting true.
        assertTrue(shadowOf(setting).getResultIntent().getBooleanExtra("isLoginOut", false));
        Intent next = shadowOf(setting).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isSetting", false));
        // The phone number stays stored while the nickname is cleared.
        assertEquals("13800000012", PrefsStore.getInstance().getString("phone", ""));
        assertEquals("", PrefsStore.getInstance().getString("nickName", ""));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                String now = PrefsStore.getInstance().getString("token", "");
                return !now.isEmpty() && !now.equals(token);
            }
        });
        // After logout a new, non-empty token replaces the old one and userLoginState becomes 10.
        assertEquals(10, PrefsStore.getInstance().getInt("userLoginState", 0));

        // Logging in as another account there: back on the Myself tab, it shows that account.
        AppTestSupport.newAccount("13800000014", "secret14");
        // The login screen is built from the log-out intent itself, and on it the test uses the _a
        // field and button ids.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        EditText phone = login.findViewById(R.id.etPhone_a);
        phone.setText("");
        phone.setText("13800000014");
        ((EditText) login.findViewById(R.id.etPsd_a)).setText("secret14");
        click(login.findViewById(R.id.btnLogin_a));
        loggedIn();
        main.pause();
        // The settings result is handed to the main screen that settingsOf left in main, between
        // pause and resume, as a return from settings would.
        shadowOf(main.get()).receiveResult(new Intent(main.get(), SettingActivity.class), Activity.RESULT_OK,
                shadowOf(setting).getResultIntent());
        main.resume();
        // Fragment 3, the Myself tab, must then show the new account, named "考生0014".
        waitForName((MyselfFragment) main.get().pageAdapter.getFragment(3), "13800000014");
    }

    @Test
    public void chooseExamTypeAndRegion() throws Exception {
        AppTestSupport.newAccount("13800000013", "secret13");
        AppTestSupport.logIn("13800000013", "secret13");
        final PractiseExaminationChoiceActivity choice =
                Robolectric.buildActivity(PractiseExaminationChoiceActivity.class).setup().get();
        final RecyclerView regions = choice.findViewById(R.id.recyleProvice);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                idle(20); // a layout pass waits for the next frame
                return regions.getChildCount() > 0;
            }
        });
        // The second region row (index 1) is tapped once rows exist; the name it puts in tvProvice
        // is kept for the server check.
        click(regions.getChildAt(1));
        String region = ((TextView) choice.findViewById(R.id.tvProvice)).getText().toString();
        idle(600);
        final RecyclerView types = choice.findViewById(R.id.recyleTestType);
        // After 600 ms of looper time the exam type list has been shown.
        assertEquals(View.VISIBLE, types.getVisibility());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                idle(20);
                return types.getChildCount() > 0;
            }
        });
        // The first exam type is tapped once its rows are laid out.
        click(types.getChildAt(0));
        waitForToast(choice, "切换成功");
        int district = PrefsStore.getInstance().getInt("districtId", 0);
        int type = PrefsStore.getInstance().getInt("examTypeID", 0);
        assertTrue(district > 0 && type > 0);
        String mine = serverData("User/Mine");
        // Both ids must be stored above 0, and User/Mine must report the same DistrictId together
        // with the region name the screen showed.
        assertTrue(mine, mine.contains("\"DistrictId\":" + district) && mine.contains("\"DistrictName\":\"" + region + "\""));
    }

    // ------------------------------------------------------------------ helpers

    /**
     * Logs the account in (a new one when phone is given), opens the main screen so the Myself tab
     * loads the profile (User/Mine) as the app does, and opens Settings from there.
     */
    private static SettingActivity settingsOf(String phone, String password) throws Exception {
        // Write permission is granted on every call, before any screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A null phone keeps whoever is logged in, which is how tests reopen settings after
        // gainAbility.
        if (phone != null) {
            AppTestSupport.newAccount(phone, password);
            AppTestSupport.logIn(phone, password);
        }
        // Blanking nickName first means the wait below ends only when the Myself tab's profile
        // load writes a name again.
        PrefsStore.getInstance().putString("nickName", "");
        // Kept in the static main so logOut can later give this screen the settings result.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        MyselfFragment myself = myselfTab(main.get());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !PrefsStore.getInstance().getString("nickName", "").isEmpty();
            }
        });
        click(myself.getView().findViewById(R.id.layoutSetting));
        // follow takes the SettingActivity that the tap on layoutSetting started.
        return follow(main.get(), SettingActivity.class);
    }

    /** The main screen that settingsOf opened settings from. */
    private static ActivityController<MainActivity> main;

    /**
     * Opens the Myself tab and returns fragment 3 of the page adapter, loading its data directly
     * when the tab switch has not.
     */
    private static MyselfFragment myselfTab(MainActivity main) {
        click(main.findViewById(R.id.layoutMyself));
        MyselfFragment myself = (MyselfFragment) main.pageAdapter.getFragment(3);
        if (!myself.isLoaded()) {
            myself.loadData(); // what the tab switch is to do (MainActivity.switchContent)
        }
        return myself;
    }

    /** Waits until the Myself tab shows the account logged in (a new account is named after its phone). */
    private static void waitForName(final MyselfFragment myself, final String phone) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // substring(7) keeps the last four digits of an 11-digit number: "13800000003"
                // gives "0003", so the expected name is "考生0003", shown with layoutLogin1 visible.
                return myself.getView().findViewById(R.id.layoutLogin1).getVisibility() == View.VISIBLE
                        && ((TextView) myself.getView().findViewById(R.id.nickName)).getText().toString()
                        .equals("考生" + phone.substring(7));
            }
        });
    }

    /** Answers questions on the server as the practise screen does; a wrong answer adds 1. */
    private static void gainAbility(int points) throws Exception {
        for (int i = 0; i < points; i++) {
            // Each pass answers question 101 with answer id 0 and time 3, and the server must
            // reply with State 1.
            assertEquals(1, serverState("Exercise/AnswerQuestion", "QuestionId=101&ChooseAnswerId=0&WithTime=3"));
        }
    }

    /** A tap: clicks the view, then lets the main looper run what the tap posted. */
    private static void click(View view) {
        view.performClick();
        idle(0);
    }

    private static String toast(Activity activity) {
        // Reads the text of the message view mbMessage; throws NullPointerException when the
        // activity has no such view yet.
        return ((TextView) activity.findViewById(R.id.mbMessage)).getText().toString();
    }

    private static void waitForToast(final Activity activity, final String text) throws Exception {
        try {
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return activity.findViewById(R.id.mbMessage) != null && text.equals(toast(activity));
                }
            });
        } catch (AssertionError e) {
            // When waitFor fails with an AssertionError, this one names the toast text actually
            // shown instead, or null when there is no message view.
            throw new AssertionError("toast: " + (activity.findViewById(R.id.mbMessage) == null ? null : toast(activity)));
        }
    }

    private static Dialog waitForDialog() throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The dialog must also be showing, so one that was already dismissed does not
                // count.
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        return ShadowDialog.getLatestDialog();
    }

    private static void waitForStart(final Activity activity) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // peek leaves the intent queued, so follow or getNextStartedActivity can still
                // take it afterwards.
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
    }

    private static void loggedIn() throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Same value as checked in logInWithPhoneAndPassword; any other value keeps the
                // wait going.
                return PrefsStore.getInstance().getInt("userLoginState", 0) == 100;
            }
        });
    }

    private static void idle(long millis) {
        // idleFor moves the main looper clock forward by millis and runs every task due by then,
        // so idle(2600) gets past app timers without real waiting; idle(0) runs only what is
        // already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static int serverState(String path, String form) throws Exception {
        String json = post(path, form);
        // The regex keeps only the leading State number: {"State":-3,...} gives "-3". A body that
        // does not start that way is left whole, and parseInt throws NumberFormatException.
        return Integer.parseInt(json.replaceAll("(?s)^\\{\"State\":(-?\\d+).*", "$1"));
    }

    private static String serverData(String path) throws Exception {
        // The form is empty, so the stored token alone decides which account's data comes back.
        return post(path, "");
    }

    /** A request as the app sends it, with the stored token. */
    private static String post(String path, String form) throws Exception {
        // The server URL is joined directly to "api/" and the path, e.g. "api/User/Login".
        HttpURLConnection connection = (HttpURLConnection) new URL(AppTestSupport.server().url() + "api/" + path)
                .openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // Sends the token the app stored, so each check runs as the logged-in account, or with an
        // empty token when none is stored.
        connection.setRequestProperty("token", PrefsStore.getInstance().getString("token", ""));
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8")) {
            // The delimiter \A matches only at the start of input, so next() returns the whole
            // body as one token; an empty body throws NoSuchElementException.
            return in.useDelimiter("\\A").next();
        }
    }
}
