/*
 * Shows the installed version and loads the about-us data once, only when online at creation; the
 * response fills the WeChat row and the version hint. When the server names a higher version,
 * tapping the update row wraps that version in an AppVersionBean for AppUpDataDialogActivity. If
 * the dialog returns RESULT_OK with a "url", a non-cancelable progress dialog runs
 * ApkDownloadTask, and downloadHandler closes it and opens the package installer on success.
 * aboutUs is the only shared state: hasNewVersion, responeSuc and onClick all read it, and it
 * stays null until the response arrives.
 */
package com.dravobex.kaola_exam_android.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.baidu.mobstat.StatService;
import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.AboutUsBean;
import com.dravobex.kaola_exam_android.bean.AppVersionBean;
import com.dravobex.kaola_exam_android.bean.UpdataBean;
import com.dravobex.kaola_exam_android.bean.UpdatePrizeListBean;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.download.ApkDownloadTask;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.presenter.RequestPresenter;
import com.dravobex.kaola_exam_android.utils.PhoneMsgUtils;
import com.dravobex.kaola_exam_android.view.DataView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 关于我们. Shows the installed version and the WeChat account from App/AboutUs; the update row
 * offers the newer version the server names (AppUpDataDialogActivity, then the apk download), and
 * the feedback row opens the feedback list.
 */
public class AboutUsActivity extends BaseTopActivity implements DataView<AboutUsBean> {

    /**
     * Request code for AppUpDataDialogActivity, checked again in onActivityResult so other results
     * are ignored.
     */
    private static final int REQUEST_UPDATE = 1101;

    AppCompatTextView appVersion;
    AppCompatTextView appVersionInfo;
    LinearLayout updateCheckLayout;
    AppCompatTextView opinionFeedback;
    AppCompatTextView weChatNo;
    LinearLayout weChatNoLayout;

    private Unbinder unbinder;
    /**
     * The presenter reports back to this activity through DataView: responeSuc with the
     * AboutUsBean, showError with a message.
     */
    private RequestPresenter presenter = new RequestPresenter<>(this);
    /**
     * Stays null until responeSuc, so before the response, or when offline at start, hasNewVersion
     * is false and the update row only shows the "latest version" toast.
     */
    private AboutUsBean aboutUs;
    private AlertDialog downloadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // There is no AboutUsActivity_ViewBinder, so the binding is created here.
        unbinder = new AboutUsActivity_ViewBinding<>(this, Finder.ACTIVITY, this);
        setTopBar("关于我们", true);
        appVersion.setText("V" + PhoneMsgUtils.getAppVersion(this));
        // Hidden until a response carries a non-empty WeChat number; responeSuc is the only place
        // that shows it.
        weChatNoLayout.setVisibility(View.GONE);
        // Offline at creation means no request is ever sent here; nothing retries when the network
        // returns.
        if (NetUtil.isNetConnected(this)) {
            presenter.getAboutUs(System.currentTimeMillis(), new HashMap<String, Object>());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "我的-设置-关于我们");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "我的-设置-关于我们");
    }

    /**
     * A newer version is one whose VersonNO is higher than the installed one, compared part by part
     * as MainActivity compares.
     */
    private boolean hasNewVersion() {
        if (aboutUs == null || aboutUs.getAppVersionModel() == null) {
            return false;
        }
        String latest = aboutUs.getAppVersionModel().getVersonNO();
        return latest != null && MainActivity.compareVersions(latest, PhoneMsgUtils.getAppVersion(this)) > 0;
    }

    @Override
    public void responeSuc(AboutUsBean bean) {
        aboutUs = bean;
        // aboutUs is stored before this check so later clicks still see the data; a null
        // appVersion means the views are unbound, and the text updates are skipped.
        if (appVersion == null || bean == null) {
            return;
        }
        if (!TextUtils.isEmpty(bean.getWeChatNo())) {
            weChatNo.setText(bean.getWeChatNo());
            weChatNoLayout.setVisibility(View.VISIBLE);
        }
        if (hasNewVersion()) {
            appVersionInfo.setText("发现新版本V" + bean.getAppVersionModel().getVersonNO());
        } else {
            appVersionInfo.setText("已是最新版本");
        }
    }

    void onClick(View view) {
        switch (view.getId()) {
            case R.id.updateCheckLayout:
                if (hasNewVersion()) {
                    UpdataBean latest = aboutUs.getAppVersionModel();
                    AppVersionBean appVersionBean = new AppVersionBean();
                    appVersionBean.setLatestVersionInfo(latest);
                    // The dialog gets only the server's version info, with update status 1 and an
                    // empty prize list, not a full version response.
                    appVersionBean.setVersonUpdateStatus(1);
                    appVersionBean.setUpdatePrizeList(new ArrayList<UpdatePrizeListBean>());
                    startActivityForResult(new Intent(this, AppUpDataDialogActivity.class).putExtra("resp", appVersionBean), REQUEST_UPDATE);
                } else {
                    ToastManager.show(this, "已是最新版本", 1, 2).fadeIn();
                }
                break;
            case R.id.opinionFeedback:
                startActivity(new Intent(this, MyFeedbackActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The update dialog returns RESULT_OK with a "url" extra holding the apk address; a cancel
        // or missing data starts no download.
        if (requestCode == REQUEST_UPDATE && resultCode == RESULT_OK && data != null) {
            View contentView = getLayoutInflater().inflate(R.layout.download_dialog, null);
            // Not cancelable, so the dialog stays until downloadHandler gets a done or failed
            // message.
            downloadDialog = new AlertDialog.Builder(this).setView(contentView).setCancelable(false).create();
            downloadDialog.show();
            // The task gets the url plus the percent text and progress bar from the dialog layout,
            // and reports back through downloadHandler.
            new ApkDownloadTask(this, downloadHandler).execute(data.getStringExtra("url"),
                    contentView.findViewById(R.id.percents), contentView.findViewById(R.id.download_bar));
        }
    }

    /**
     * ApkDownloadTask reports 4 with the apk's path when the download is done, 5 when it failed.
     */
    private final Handler downloadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Any other message code is ignored and the dialog stays open.
            if (msg.what != 4 && msg.what != 5) {
                return;
            }
            downloadDialog.dismiss();
            if (msg.what == 4) {
                // The authority string must match a FileProvider declared for this app, otherwise
                // getUriForFile throws; a content URI is used instead of a file path.
                Uri apkUri = FileProvider.getUriForFile(AboutUsActivity.this,
                        "com.dravobex.kaola_exam_android.fileprovider", new File((String) msg.obj));
                // The read grant lets the installer open the content URI behind the apk.
                startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(apkUri, "application/vnd.android.package-archive")
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
            }
        }
    };

    @Override
    public void showError(String errMsg) {
        if (!TextUtils.isEmpty(errMsg)) {
            ToastManager.show(this, errMsg, 1, 2).fadeIn();
        }
    }

    @Override
    protected void onDestroy() {
        // Unbinding first nulls the bound views, which is why responeSuc checks appVersion for
        // null.
        unbinder.unbind();
        super.onDestroy();
    }
}
