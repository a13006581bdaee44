/*
 * Shows a small non-cancelable dialog near the top of the screen while recording and switches its
 * icon, label and volume images to match the recording state. show must run first: it builds the
 * dialog and binds the view fields that the other methods update, and each of those does nothing
 * unless the dialog is showing. dismiss drops the dialog, so a later show inflates a fresh one.
 */
package com.dravobex.kaola_exam_android.audio;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravobex.kaola_exam_android.KaoLaApplication;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

public class RecorderDialog {

    /**
     * May be null; several methods fall back to the application context.
     */
    private Context context;
    private ImageView icon, voiceLeft, voiceRight;
    private TextView label;
    private Dialog dialog;

    public RecorderDialog(Context context) {
        this.context = context;
    }

    public void show() {

        if (context == null) {
            this.context = KaoLaApplication.appContext;
        }

        // A new dialog and view set are created on every call, replacing any earlier references.
        dialog = new Dialog(context, R.style.dialog);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_recorder, null);
        dialog.setContentView(dialogView);
        icon = (ImageView) dialog.findViewById(R.id.recorder_dialog_icon);
        voiceLeft = (ImageView) dialog.findViewById(R.id.recorder_dialog_voice_left);
        voiceRight = (ImageView) dialog.findViewById(R.id.recorder_dialog_voice_right);
        label = (TextView) dialog.findViewById(R.id.recorder_dialog_label);

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        dialog.getWindow().setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // Makes the window a 135 dp square and, with top gravity, moves it 115 dp down from the
        // top.
        lp.width = lp.height = (int) CommonUtils.dipToPx(context.getResources(), 135.0F);
        lp.y = (int) CommonUtils.dipToPx(context.getResources(), 115.0F);
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Default recording state: icon and both volume bars visible, white text asking the user to
     * slide up to cancel.
     */
    public void showCancelHint() {

        if (context == null) {
            this.context = KaoLaApplication.appContext;
        }

        if (dialog != null && dialog.isShowing()) {

            icon.setVisibility(View.VISIBLE);
            voiceLeft.setVisibility(View.VISIBLE);
            voiceRight.setVisibility(View.VISIBLE);
            label.setVisibility(View.VISIBLE);

            icon.setImageResource(R.mipmap.icon_voice_2);
            label.setTextColor(ContextCompat.getColor(context, R.color.white));
            label.setText("手指上滑\n取消发送");
        }
    }

    /**
     * Release-to-cancel state: volume bars hidden, text switched to number_color.
     */
    public void showReleaseHint() {

        if (context == null) {
            this.context = KaoLaApplication.appContext;
        }

        if (dialog != null && dialog.isShowing()) {

            icon.setVisibility(View.VISIBLE);
            voiceLeft.setVisibility(View.GONE);
            voiceRight.setVisibility(View.GONE);
            label.setVisibility(View.VISIBLE);

            icon.setImageResource(R.mipmap.icon_voice_3);
            label.setTextColor(ContextCompat.getColor(context, R.color.number_color));
            label.setText("松开手指\n取消发送");
        }
    }

    /**
     * Warning state for a recording that is too short; volume bars hidden.
     */
    public void showTooShortHint() {

        if (context == null) {
            this.context = KaoLaApplication.appContext;
        }

        if (dialog != null && dialog.isShowing()) {

            icon.setVisibility(View.VISIBLE);
            voiceLeft.setVisibility(View.GONE);
            voiceRight.setVisibility(View.GONE);
            label.setVisibility(View.VISIBLE);

            icon.setImageResource(R.mipmap.icon_tanhao_1);
            label.setTextColor(ContextCompat.getColor(context, R.color.number_color));
            label.setText("录音时间过短");
        }
    }

    public void dismiss() {

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            // Nulling the field turns the hint and volume methods into no-ops until show runs
            // again.
            dialog = null;
        }
    }

    /**
     * Looks the bar images up by name at run time: level 3 picks mipmap icon_vol_3 for the left
     * bar and icon_vol_3_b for the right; a name with no matching image yields id 0.
     */
    public void setVolumeLevel(int level) {

        if (context == null) {
            this.context = KaoLaApplication.appContext;
        }

        // Guards the case where the application context is null as well.
        if (context == null) {
            return;
        }

        if (dialog != null && dialog.isShowing()) {

            int resId = context.getResources().getIdentifier("icon_vol_" + level, "mipmap", context.getPackageName());
            voiceLeft.setImageResource(resId);

            resId = context.getResources().getIdentifier("icon_vol_" + level + "_b", "mipmap", context.getPackageName());
            voiceRight.setImageResource(resId);
        }
    }
}
