/*
 * Shows a bottom share sheet for a question screen and later routes the fetched share data to the
 * matching share call; it also sets the favourite icon and label of the more menu. show and
 * shareTo meet only through PrefsStore. show writes ShareObjectId 2, the activity class name and
 * ShareToWhere, then runs the caller's request. shareTo reads ShareToWhere back when that request
 * answers. A ShareToWhere outside 1, 2, 3 and 10 shares nothing.
 */
package com.dravobex.kaola_exam_android.activity;

import android.app.AlertDialog;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.adapter.ShareItemAdapter;
import com.dravobex.kaola_exam_android.bean.AppShareDataGetResp;
import com.dravobex.kaola_exam_android.bean.SettingItem;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.utils.CommonUtils;
import com.dravobex.kaola_exam_android.utils.ShareAppUtils;
import com.dravobex.kaola_exam_android.utils.ThemeUtils;
import com.dravobex.kaola_exam_android.utils.WeChatShare;

/**
 * The "ask for help" share sheet of the question screens and the favourite mark of their more
 * menu. The picked target is stored (ShareToWhere, the screen as ActivityName), the screen then
 * requests the share data of its question and hands the answer to shareTo.
 */
final class QuestionShareSheet {

    /**
     * Static helpers only; the class is never instantiated.
     */
    private QuestionShareSheet() {
    }

    /**
     * Shows the sheet; picking an installed target stores it and runs requestShare.
     */
    static void show(final BaseTopActivity activity, final Runnable requestShare) {
        final PrefsStore prefs = PrefsStore.getInstance();
        View contentView = CommonUtils.getLayoutInflater(activity).inflate(R.layout.pop_share, null);
        GridView shareList = (GridView) contentView.findViewById(R.id.share_list);
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.MyAlertDialog).setView(contentView).create();
        // Each grid cell is one SettingItem whose subtitle holds the app package; isSelected is
        // read as installed, since the else branch asks the user to install the app first.
        shareList.setAdapter(new ShareItemAdapter(activity, ShareAppUtils.getShareItems(activity)));
        shareList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SettingItem item = (SettingItem) parent.getAdapter().getItem(position);
                if (item.isSelected()) {
                    prefs.setShareObjectId(2);
                    prefs.setActivityName(activity.getClass().getName());
                    // Both WeChat cells share one package, so the title tells them apart: 朋友圈
                    // stores 10 and any other WeChat title stores 1. A package outside these three
                    // keeps the earlier ShareToWhere, yet still runs requestShare.
                    if (item.getSubtitle().equals("com.tencent.mm")) {
                        prefs.setShareToWhere(item.getTitle().equals("朋友圈") ? 10 : 1);
                    } else if (item.getSubtitle().equals("com.tencent.mobileqq")) {
                        prefs.setShareToWhere(3);
                    } else if (item.getSubtitle().equals("com.sina.weibo")) {
                        prefs.setShareToWhere(2);
                    }
                    requestShare.run();
                } else {
                    ToastManager.show(activity, "您还没有安装" + item.getTitle() + "请先安装再分享", 1, 2).fadeIn();
                }
                // Reached in both branches, so the sheet closes after a pick and after the install
                // toast alike.
                dialog.dismiss();
            }
        });
        contentView.findViewById(R.id.cancal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Besides a pick, the sheet also closes on a touch outside it or on the cancel view.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);
        dialog.show();
        // Once the dialog is shown, its window width is set to the screen width so the sheet spans
        // the bottom edge.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = CommonUtils.getScreenWidth(activity);
        dialog.getWindow().setAttributes(params);
    }

    /**
     * Shares the fetched data to the stored target: 1 WeChat friend, 10 WeChat moments, 2 Weibo, 3 QQ.
     */
    static void shareTo(BaseTopActivity activity, AppShareDataGetResp data) {
        PrefsStore prefs = PrefsStore.getInstance();
        // The answer's parameter string is saved in PrefsStore before the target is chosen.
        prefs.setParameterString(data.getParameterString());
        int shareToWhere = prefs.getShareToWhere();
        if (shareToWhere == 1) {
            WeChatShare.shareWebPage(activity, false, data);
        } else if (shareToWhere == 2) {
            activity.doSinaShare(data);
        } else if (shareToWhere == 3) {
            activity.share(data);
        } else if (shareToWhere == 10) {
            WeChatShare.shareWebPage(activity, true, data);
        }
    }

    /**
     * The favourite star and label of the more menu.
     */
    static void showCollect(AppCompatImageView collectIcon, AppCompatTextView collectText, boolean collected) {
        if (collected) {
            collectIcon.setImageResource(R.mipmap.btn_collected);
            collectText.setText("已收藏");
        } else {
            // Only the uncollected icon has a night-mode variant; the collected icon is the same
            // in both themes.
            collectIcon.setImageResource(ThemeUtils.isNightMode ? R.mipmap.btn_collect_2 : R.mipmap.btn_collect);
            collectText.setText("收藏");
        }
    }
}
