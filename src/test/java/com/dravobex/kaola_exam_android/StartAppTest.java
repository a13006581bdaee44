/*
 * Drives the app's launch from SplashActivity and checks where it leads: the three-page guide when
 * the first-start flag is unset, the main screen with its five tabs when the flag is false.
 * launch() lets a few seconds of looper time pass so the splash finishes and starts the next
 * screen, which follow then picks up. Native graphics mode lets the second test draw the main
 * screen into a real bitmap, print its visible texts and write the image to target/screen.png.
 */
package com.dravobex.kaola_exam_android;

import static com.dravobex.kaola_exam_android.AppTestSupport.follow;
import static com.dravobex.kaola_exam_android.AppTestSupport.visibleTexts;
import static com.dravobex.kaola_exam_android.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dravobex.kaola_exam_android.activity.MainActivity;
import com.dravobex.kaola_exam_android.activity.OpenScreenGuideActivity;
import com.dravobex.kaola_exam_android.activity.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * The program's start, from the launcher: the guide on a first run, the main screen with its tabs
 * after that. The second test is also the README's way to run the app: it prints what the main
 * screen shows and saves it as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before the tests; the main screen of the second test loads its data from this
        // server.
        AppTestSupport.server();
    }

    private SplashActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Three seconds of looper time let the splash's delayed step run; if the splash has not
        // begun finishing by then, the assertion fails.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        return splash;
    }

    @Test
    public void firstRunShowsTheGuide() {
        OpenScreenGuideActivity guide = follow(launch(), OpenScreenGuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        // The go-now button stays hidden until the last page.
        assertEquals(View.GONE, guide.findViewById(R.id.gonow).getVisibility());
        pager.setCurrentItem(2);
        // Page index 2 is the last of the three, and reaching it shows the button.
        assertEquals(View.VISIBLE, guide.findViewById(R.id.gonow).getVisibility());
        // A permission denied while its rationale may still be shown is asked for again.
        shadowOf(guide.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        // A denied camera result for request code 111, with the rationale allowed, makes the guide
        // request the camera permission again, which the shadow records as the last request.
        guide.onRequestPermissionsResult(111, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(Arrays.asList(Manifest.permission.CAMERA),
                Arrays.asList(shadowOf(guide).getLastRequestedPermission().requestedPermissions));
    }

    @Test
    public void laterRunReachesMainWithItsTabs() throws Exception {
        // With the first-start flag false, the splash starts the main screen instead of the guide.
        KaoLaApplication.appContext.getSharedPreferences("provice_data", Context.MODE_PRIVATE)
                .edit().putBoolean("isFirstStartShow", false).commit();
        final MainActivity main = follow(launch(), MainActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // hasGetCore is a public field on MainActivity that this wait polls until it is
                // true.
                return main.hasGetCore;
            }
        });
        assertEquals(5, main.pageAdapter.getCount());
        // The tab bar is the parent of the practise tab's layout, so its visible texts are the
        // five tab labels in order.
        assertEquals(Arrays.asList("练习", "测试", "课程", "资讯", "我的"), visibleTexts((View) main.findViewById(R.id.layoutPractise).getParent()));
        // Entries hold their labels: a subject tab of the practise tab, favourites on the Myself tab.
        assertEquals(Arrays.asList("言语理解与表达"), visibleTexts(main.findViewById(R.id.yanLayout)));
        assertEquals(Arrays.asList("我的收藏"), visibleTexts(main.findViewById(R.id.layoutCollect)));

        View root = main.getWindow().getDecorView();
        System.out.println("Screen: " + main.getClass().getSimpleName() + " " + visibleTexts(root));
        // The bitmap takes the decor view's laid-out size, and draw() renders the whole window
        // into it.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // mkdirs is relative to the working directory and makes no change if target already
        // exists.
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File("target/screen.png"))) {
            // PNG is lossless, so the quality value 100 has no effect on the output;
            // try-with-resources closes the file even if compress fails.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
