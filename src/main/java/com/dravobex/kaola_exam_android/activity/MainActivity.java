/*
 * Hosts five tab pages in a non-swiping pager and routes ExamPresenter2 replies to them. onCreate
 * builds the pages and the tab listeners, then posts a runnable that loads the current tab and
 * either signs in anonymously or requests the core data. responeT7 chains the sign-in into
 * getNewAppCoreData, and responeT3 hands the core data to the practise and test pages and sets the
 * red dots. switchContent and loadPage share pos, and each page loads its data the first time it
 * is shown with a view. A version reply may open AppUpDataDialogActivity or go straight to an
 * ApkDownloadTask, whose handler opens the installer.
 */
package com.dravobex.kaola_exam_android.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.adapter.FragmentListPagerAdapter2;
import com.dravobex.kaola_exam_android.bean.AnonymousUserResp;
import com.dravobex.kaola_exam_android.bean.AppCoreDataResp;
import com.dravobex.kaola_exam_android.bean.AppNewUserRegGiftResp;
import com.dravobex.kaola_exam_android.bean.AppVersionBean;
import com.dravobex.kaola_exam_android.bean.PracticePrizeInfoBean;
import com.dravobex.kaola_exam_android.bean.RegGiftGetNoticeResp;
import com.dravobex.kaola_exam_android.bean.RemindLittleRedDot;
import com.dravobex.kaola_exam_android.customview.CustomNoScollViewPager;
import com.dravobex.kaola_exam_android.download.ApkDownloadTask;
import com.dravobex.kaola_exam_android.fragment.BaseTabFragment;
import com.dravobex.kaola_exam_android.fragment.CoursesFragment2;
import com.dravobex.kaola_exam_android.fragment.InformationFragment;
import com.dravobex.kaola_exam_android.fragment.MyselfFragment;
import com.dravobex.kaola_exam_android.fragment.PractiseFragment;
import com.dravobex.kaola_exam_android.fragment.TestFragment;
import com.dravobex.kaola_exam_android.presenter.ExamPresenter2;
import com.dravobex.kaola_exam_android.utils.PhoneMsgUtils;
import com.dravobex.kaola_exam_android.view.MainView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Main screen: Practise | Test | Courses | News | Myself tabs over a pager that does not swipe. Loads the
 * app's core data for the tabs, checks for a newer version when started with "ifUpdate", and signs
 * in anonymously when there is no token yet.
 */
public class MainActivity extends BaseTopActivity implements MainView<Object, AppVersionBean, AppCoreDataResp, Object,
        RegGiftGetNoticeResp, Object, AnonymousUserResp, List<AppNewUserRegGiftResp>> {

    /**
     * Request code for AppUpDataDialogActivity; onActivityResult downloads only when that screen
     * returns RESULT_OK with data.
     */
    private static final int REQUEST_UPDATE = 1101;

    AppCompatTextView reConnection;
    View view1;
    AppCompatImageView ivPractise;
    AppCompatTextView tvPractise;
    RelativeLayout layoutPractise;
    AppCompatImageView ivTest;
    AppCompatTextView tvTest;
    AppCompatImageView testDot;
    RelativeLayout layoutTest;
    AppCompatImageView ivMyself;
    AppCompatTextView tvMyself;
    RelativeLayout layoutMyself;
    AppCompatImageView ivCourses;
    AppCompatTextView tvCourses;
    RelativeLayout layoutCourses;
    CustomNoScollViewPager viewpager;
    AppCompatImageView practiseDot;
    AppCompatImageView coursesDot;
    AppCompatImageView informationDot;
    AppCompatImageView myselfDot;
    RelativeLayout layout;
    RelativeLayout layoutInformation;
    AppCompatImageView ivInformation;
    AppCompatTextView tvInformation;

    public FragmentListPagerAdapter2 pageAdapter;
    /**
     * Holds the latest core data. hasGetCore turns true with it in responeT3, and turns false
     * again on logout until the next reply.
     */
    public AppCoreDataResp testCoreData;
    public boolean hasGetCore;
    /**
     * Tab taps are ignored while this is false.
     */
    public boolean isCanClick = true;
    /**
     * Index of the shown tab, read by the posted runnable so it loads whichever tab is current by
     * then.
     */
    public int pos;

    private ExamPresenter2 presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        presenter = new ExamPresenter2(this);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new PractiseFragment());
        fragments.add(new TestFragment());
        fragments.add(new CoursesFragment2());
        fragments.add(new MyselfFragment());
        fragments.add(new InformationFragment());
        pageAdapter = new FragmentListPagerAdapter2(getSupportFragmentManager());
        // A limit equal to the page count keeps all five pages alive, so a page loaded once is not
        // recreated when another tab is shown.
        viewpager.setOffscreenPageLimit(fragments.size());
        viewpager.setAdapter(pageAdapter);
        pageAdapter.setFragments(fragments);

        // The news tab is not among the binder's views.
        layoutInformation = (RelativeLayout) findViewById(R.id.layoutInformation);
        ivInformation = (AppCompatImageView) findViewById(R.id.ivInformation);
        tvInformation = (AppCompatTextView) findViewById(R.id.tvInformation);
        // Same order as the pages (practise, test, courses, myself, news), so a tab's index is its
        // page index.
        RelativeLayout[] tabs = {layoutPractise, layoutTest, layoutCourses, layoutMyself, layoutInformation};
        for (int i = 0; i < tabs.length; i++) {
            // A final copy of i for the listener to capture.
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isCanClick) {
                        switchContent(index);
                    }
                }
            });
        }
        // loadPage skips a page that has no view yet, so the first tab may only load when the
        // posted runnable tries again.
        switchContent(0);

        // Loads once the pager has laid out its pages, whose views the answers fill.
        viewpager.post(new Runnable() {
            @Override
            public void run() {
                loadPage(pos);
                // With no stored token, the anonymous sign-in comes first and responeT7 then
                // requests the core data; with a token, the core data is requested at once.
                if (PrefsStore.getInstance().getString("token", "").isEmpty()) {
                    presenter.anonymousLogin(System.currentTimeMillis(), new HashMap<String, Object>());
                } else {
                    getNewAppCoreData();
                }
                // The version check runs only when the starter asks for it with "ifUpdate".
                if (getIntent().getBooleanExtra("ifUpdate", false)) {
                    presenter.loadAppVersion(System.currentTimeMillis(), new HashMap<String, Object>());
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only a logout intent resets the session; other new intents change nothing.
        if (intent.getBooleanExtra("isLoginOut", false)) {
            loginoutAndGetData();
        }
    }

    /**
     * Shows page index (0 practise, 1 test, 2 courses, 3 myself, 4 news) and marks its tab as selected.
     */
    public void switchContent(int index) {
        pos = index;
        // Passing false switches pages without the scroll animation.
        viewpager.setCurrentItem(index, false);
        AppCompatImageView[] icons = {ivPractise, ivTest, ivCourses, ivMyself, ivInformation};
        AppCompatTextView[] labels = {tvPractise, tvTest, tvCourses, tvMyself, tvInformation};
        int[] selected = {R.mipmap.practise_select, R.mipmap.test_select, R.mipmap.courses_select, R.mipmap.myself_select,
                R.mipmap.information_select};
        int[] normal = {R.mipmap.practise_unselect, R.mipmap.test_unselect, R.mipmap.courses_unselect, R.mipmap.myself_unselect,
                R.mipmap.information_unselect};
        // The arrays share the page order, so only the selected index gets its selected icon and
        // blue label, while every other tab is reset.
        for (int i = 0; i < icons.length; i++) {
            icons[i].setImageResource(i == index ? selected[i] : normal[i]);
            labels[i].setTextColor(ContextCompat.getColor(this, i == index ? R.color.blue_text_color : R.color.text_color_c7));
        }
        loadPage(index);
    }

    /**
     * A tab page loads its data the first time it is shown, once its view exists (the news page
     * loads itself when it becomes visible).
     */
    private void loadPage(int index) {
        Fragment page = pageAdapter.getItem(index);
        // A page is skipped if it is not a BaseTabFragment, has no view yet, or already reports
        // isLoaded.
        if (page instanceof BaseTabFragment && page.getView() != null && !((BaseTabFragment) page).isLoaded()) {
            ((BaseTabFragment) page).loadData();
        }
    }

    public void getNewAppCoreData() {
        presenter.loadCoreDataNew(System.currentTimeMillis(), new HashMap<String, Object>());
    }

    public void setLoginState(int state) {
        PrefsStore.getInstance().putInt("userLoginState", state);
    }

    public void setNoNetHasDataLayout(boolean isConnected) {
        showNoNetLayout(isConnected);
    }

    /**
     * Logged out (or the session ended): sign in anonymously again, which reloads the core data.
     */
    @Override
    public void loginoutAndGetData() {
        // Marks the core data as stale until responeT3 delivers the reply that follows the new
        // anonymous sign-in.
        hasGetCore = false;
        presenter.anonymousLogin(System.currentTimeMillis(), new HashMap<String, Object>());
    }

    public void showDialog(PracticePrizeInfoBean prizeInfo) {
        // No prize info means no dialog.
        if (prizeInfo == null) {
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(prizeInfo.getPrizeTitle())
                .setMessage(getString(R.string.practice_prize_message, prizeInfo.getqSNumber(),
                        prizeInfo.getGetAbility(), prizeInfo.getGetCredit()))
                .setPositiveButton(R.string.sure, null)
                .create()
                .show();
    }

    @Override
    public void responeT1(Object obj) {
    }

    @Override
    public void responeT2(AppVersionBean appVersionBean) {
        // A reply without version info is ignored.
        if (appVersionBean == null || appVersionBean.getLatestVersionInfo() == null) {
            return;
        }
        String latest = appVersionBean.getLatestVersionInfo().getVersonNO();
        // Offers an update only when the status is non-zero and the latest version is strictly
        // newer than the installed one. For example, 2.10.0 against 2.9.3 gives 10 > 9 at the
        // second part.
        if (appVersionBean.getVersonUpdateStatus() != 0 && latest != null
                && compareVersions(latest, PhoneMsgUtils.getAppVersion(this)) > 0) {
            // A forced update downloads at once, as the login screen does; otherwise the user chooses.
            if (appVersionBean.getLatestVersionInfo().getForceUpdate() == 1) {
                download(appVersionBean.getLatestVersionInfo().getDownloadUrl());
            } else {
                startActivityForResult(new Intent(this, AppUpDataDialogActivity.class).putExtra("resp", appVersionBean), REQUEST_UPDATE);
            }
        }
    }

    /**
     * Compares dotted versions part by part, numerically where both parts are numbers.
     */
    static int compareVersions(String a, String b) {
        // Splits on literal dots.
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // A missing part counts as "0", so 1.2 equals 1.2.0.
            String p = i < x.length ? x[i].trim() : "0";
            String q = i < y.length ? y[i].trim() : "0";
            // Parts of up to 18 digits always fit in a long and compare as numbers. Anything else
            // compares as text ignoring case, so 10 against 9b comes out smaller because '1' sorts
            // before '9'.
            int c = p.matches("\\d{1,18}") && q.matches("\\d{1,18}")
                    ? Long.compare(Long.parseLong(p), Long.parseLong(q)) : p.compareToIgnoreCase(q);
            if (c != 0) {
                return c;
            }
        }
        // Every part matched, including padded ones.
        return 0;
    }

    @Override
    public void responeT3(AppCoreDataResp coreData) {
        testCoreData = coreData;
        hasGetCore = true;
        ((TestFragment) pageAdapter.getItem(1)).updateAppCoreData(coreData);
        ((PractiseFragment) pageAdapter.getFragment(0)).bindCoreData(coreData);
        // Without red-dot info the dots keep their current visibility; with it, each dot shows
        // only for a count above zero.
        RemindLittleRedDot dots = coreData.getRemindLittleRedDot();
        if (dots != null) {
            practiseDot.setVisibility(dots.getRemindExercise() > 0 ? View.VISIBLE : View.GONE);
            testDot.setVisibility(dots.getRemindTest() > 0 ? View.VISIBLE : View.GONE);
            coursesDot.setVisibility(dots.getRemindCourse() > 0 ? View.VISIBLE : View.GONE);
            informationDot.setVisibility(dots.getRemindNews() > 0 ? View.VISIBLE : View.GONE);
            myselfDot.setVisibility(dots.getRemindMine() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void responeT4(Object obj) {
    }

    @Override
    public void responeT5(RegGiftGetNoticeResp obj) {
    }

    @Override
    public void responeT6(Object obj) {
    }

    /**
     * The anonymous sign-in stored its token (ExamPresenter2.anonymousLogin): load the core data
     * with it.
     */
    @Override
    public void responeT7(AnonymousUserResp obj) {
        getNewAppCoreData();
    }

    @Override
    public void responeT8(List<AppNewUserRegGiftResp> obj) {
    }

    @Override
    public void showError(String errMsg) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The dialog screen passes the download address back as "url".
        if (requestCode == REQUEST_UPDATE && resultCode == RESULT_OK && data != null) {
            download(data.getStringExtra("url"));
        }
    }

    private void download(String url) {
        View contentView = getLayoutInflater().inflate(R.layout.download_dialog, null);
        // The dialog cannot be cancelled, so it stays until the handler dismisses it on message 4
        // or 5.
        downloadDialog = new AlertDialog.Builder(this).setView(contentView).setCancelable(false).create();
        downloadDialog.show();
        // The task also receives the dialog's percent text and progress bar to update.
        new ApkDownloadTask(this, downloadHandler).execute(url,
                contentView.findViewById(R.id.percents), contentView.findViewById(R.id.download_bar));
    }

    /**
     * Created in download and dismissed by downloadHandler.
     */
    private AlertDialog downloadDialog;

    /**
     * ApkDownloadTask reports 4 with the apk's path when the download is done, 5 when it failed.
     */
    private final Handler downloadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Any other message code leaves the dialog open.
            if (msg.what != 4 && msg.what != 5) {
                return;
            }
            downloadDialog.dismiss();
            // On success, the apk path becomes a FileProvider content URI under the app's
            // authority, and the installer gets read permission for it; on failure the dialog
            // simply closes.
            if (msg.what == 4) {
                Uri apkUri = FileProvider.getUriForFile(MainActivity.this,
                        "com.dravobex.kaola_exam_android.fileprovider", new File((String) msg.obj));
                startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(apkUri, "application/vnd.android.package-archive")
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
            }
        }
    };
}
