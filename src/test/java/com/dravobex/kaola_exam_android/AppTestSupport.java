package com.dravobex.kaola_exam_android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dravobex.kaola_exam_android.activity.LoginActivity;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.netUtils.NetWorkReceiver;
import com.dravobex.kaola_exam_android.activity.SplashActivity;
import com.dravobex.kaola_exam_android.utils.MD5;

import butterknife.internal.DebouncingOnClickListener;

import examserver.ExamServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.Callable;

/**
 * Shared by the tests: the server replacement on loopback (the app's one server setting points at
 * it), waiting for the app's background requests, following started activities, and the texts a
 * screen shows.
 */
public final class AppTestSupport {

    /**
     * Shared across test classes for the whole JVM; it is never stopped or replaced between tests.
     */
    private static ExamServer server;

    private AppTestSupport() {
    }

    /** Starts the server replacement once per JVM and points the app at it. */
    public static synchronized ExamServer server() throws Exception {
        // Each test class calls this from @BeforeClass, so the lock and null check keep it to one
        // server per JVM.
        if (server == null) {
            // Port 0 lets the system pick a free port; url() then carries the port actually bound.
            server = ExamServer.start(0);
            // Set before any screen is built in a test, so every app request made afterwards goes
            // to this server.
            System.setProperty("kaola.server", server.url());
        }
        return server;
    }

    /**
     * Passes the start as a cold start does: the launcher clears the restart flag that every other
     * screen checks (BaseTopActivity).
     */
    public static void startFromLauncher() {
        // Each test has a fresh application, but process-wide state outlives it: the app's
        // preference singleton (made once per class loader) still holds the last test's
        // preferences, ButterKnife's click debouncing (a static flag re-enabled from the main
        // looper) may still be off, FileProvider caches the last data directory, the toast
        // overlay and the network listeners hold the last test's screens, and a toast of the last
        // test stays marked as showing (its fade-out went with that test's looper).
        if (!sameContext()) {
            // These field names belong to the libraries' internals; if a library renames one,
            // every test fails here with IllegalStateException.
            try {
                Constructor<PrefsStore> constructor = PrefsStore.class.getDeclaredConstructor();
                constructor.setAccessible(true);
                Field instance = PrefsStore.class.getDeclaredField("instance");
                instance.setAccessible(true);
                // getInstance() afterwards returns this new object, made through the private
                // constructor, not the last test's.
                instance.set(null, constructor.newInstance());
                Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
                enabled.setAccessible(true);
                // True turns debouncing back on, so the first performClick of this test is not
                // dropped.
                enabled.set(null, true);
                Field roots = FileProvider.class.getDeclaredField("sCache");
                roots.setAccessible(true);
                ((Map<?, ?>) roots.get(null)).clear();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            ToastManager.hide();
            ToastManager.reset();
            NetWorkReceiver.listeners.clear();
        }
        // Setup runs the splash screen's whole create-start-resume cycle, which clears the flag.
        Robolectric.buildActivity(SplashActivity.class).setup();
    }

    private static Context prefsContext;

    /**
     * Records the current context as a side effect, so only the first call in a test returns
     * false. Later calls in that test, such as logIn after a test's own startFromLauncher, skip
     * the reset and keep that test's preferences and toasts.
     */
    private static boolean sameContext() {
        boolean same = prefsContext == KaoLaApplication.appContext;
        prefsContext = KaoLaApplication.appContext;
        return same;
    }

    /**
     * Creates an account on the server replacement through its register steps (the test's own
     * calls, with the SMS code the server made), with the password encoded as the app sends it.
     */
    public static void newAccount(String phone, String password) throws Exception {
        String base = server().url() + "api/User/";
        // RegStep2 has to come first: it makes the SMS code that lastSmsCode reads for RegStep3.
        // The values are joined without URL encoding, so they must hold no '&', '=' or '+'.
        post(base + "RegStep2", "loginAccount=" + phone);
        post(base + "RegStep3", "loginAccount=" + phone + "&verificationCode=" + ExamServer.lastSmsCode(phone)
                + "&loginPsd=" + MD5.getMd5(password));
    }

    /** Logs in through the login screen, as a user does, and waits until the app stored it. */
    public static void logIn(String phone, String password) throws Exception {
        startFromLauncher();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etPhone)).setText(phone);
        ((EditText) login.findViewById(R.id.etPsd)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        // Polls a stored preference, not a screen, because the login answer arrives on an io
        // thread.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return PrefsStore.getInstance().getInt("userLoginState", 0) == 100;
            }
        });
    }

    private static String post(String url, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8")) {
            // "\A" makes the whole body one token; next() throws NoSuchElementException on an
            // empty body.
            return in.useDelimiter("\\A").next();
        }
    }

    /** Runs the main looper until the condition holds (requests run on Rx's io threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // A 15 s wall-clock limit. The condition is checked right after the first idle, so one
        // that already holds returns without sleeping.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // idle() runs only tasks already due; delayed posts need the clock advanced (see
            // waitUntil in the tests).
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** Starts the activity that the given one started last, and brings it to the screen. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the intent, so a second follow for the same start fails;
        // it is null when nothing was started.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + next);
        }
        // Building from the captured intent keeps its extras, which the tests read back through
        // getIntent().
        ActivityController<T> controller = Robolectric.buildActivity(type, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The texts of the visible text views under the view, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden or gone view drops its whole subtree, and text views with empty text are left
        // out, so the list holds only what a user sees, in depth-first order.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
