/*
 * Builds the app's dialogs from inflated layouts: loading indicators, plain alerts, and custom
 * confirm dialogs with one or two buttons. The loading builders only create and return the dialog,
 * so the caller must call show(). The alert and confirm builders show the dialog themselves unless
 * the Activity is finishing, and return it either way. Confirm dialogs wire each button to run the
 * caller's optional listener and then dismiss. They size the window to a share of the screen width
 * via CommonUtils. Every method that checks isFinishing casts the Context to Activity, so those
 * need an Activity context.
 */
package com.dravobex.kaola_exam_android.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.dravobex.kaola_exam_android.R;

public class DialogUtility {

    /**
     * Returns an indeterminate dialog that is not yet shown, with the simple_loading layout as its
     * content, using the dialog style. Touches outside it do not close it.
     */
    public static ProgressDialog showProgressDialog(Context context,
                                                    String message) {
        View view = CommonUtils.getLayoutInflater(context)
                .inflate(R.layout.simple_loading, null);

        ProgressDialog dialog = new ProgressDialog(context, R.style.dialog);
        dialog.setView(view);
        dialog.setIndeterminate(true);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Uses the same layout as showProgressDialog but forces the progress container visible. It
     * blocks both back-key and outside-touch dismissal, so the caller must dismiss it in code.
     */
    public static Dialog showProgressLoading(Context context) {
        View view = CommonUtils.getLayoutInflater(context)
                .inflate(R.layout.simple_loading, null);
        RelativeLayout progress = (RelativeLayout) view.findViewById(R.id.progress);
        progress.setVisibility(View.VISIBLE);

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.dialog);
        AlertDialog dialog = builder.setView(view).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Variant built from the simple_loading_1 layout, with the same rule that neither back nor
     * outside touches can dismiss it.
     */
    public static Dialog showProgressLoading1(Context context) {
        View view = CommonUtils.getLayoutInflater(context)
                .inflate(R.layout.simple_loading_1, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.dialog);
        AlertDialog dialog = builder.setView(view).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public static Dialog showLoading(Context context) {
        View dialogView = CommonUtils.getLayoutInflater(context)
                .inflate(R.layout.animation_loading, null);

        AlertDialog dialog = new AlertDialog.Builder(context, R.style.loading_dialog_style).setView(dialogView).create();
        // The window is sized to the full screen width and height reported by CommonUtils.
        // Cancelable is left at the builder default.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = CommonUtils.getScreenWidth(context);
        params.height = CommonUtils.getScreenHeight(context);
        dialog.getWindow().setAttributes(params);
        return dialog;
    }

    /**
     * Shows a titled message with no buttons. If the Activity is finishing, nothing is shown, but
     * the dialog is still returned.
     */
    public static AlertDialog alert(Context context, String message) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("提示").setMessage(message).create();
        if (!((Activity) context).isFinishing())
            dialog.show();
        return dialog;
    }

    /**
     * Same as the one-message alert but with caller-chosen title and a single positive button. The
     * listener goes straight to the builder, which closes the dialog after a click.
     */
    public static AlertDialog alert(Context context, String title, String msg,
                                    String buttonText, DialogInterface.OnClickListener onOkListener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title).setMessage(msg)
                .setPositiveButton(buttonText, onOkListener).create();
        if (!((Activity) context).isFinishing())
            dialog.show();
        return dialog;
    }

    /**
     * Two-button confirm. The title view is hidden when the title is null or empty. Each button
     * keeps its layout's default label when sureText or cancelText is empty.
     */
    public static Dialog comfirm(Context context, String title, String msg,
                                 String sureText, String cancelText,
                                 final View.OnClickListener positiveClick,
                                 final View.OnClickListener negativeClick) {

        View dialogView = CommonUtils.getLayoutInflater(context)
                .inflate(R.layout.confirm_dialog, null);

        AppCompatTextView tvTitle = (AppCompatTextView) dialogView.findViewById(R.id.tvTitle);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        AppCompatTextView tvMessage = (AppCompatTextView) dialogView.findViewById(R.id.tvMessage);
        tvMessage.setText(msg);
        AppCompatTextView tvCancel = (AppCompatTextView) dialogView.findViewById(R.id.tvCancel);
        AppCompatTextView tvSure = (AppCompatTextView) dialogView.findViewById(R.id.tvSure);
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.loading_dialog_style).setView(dialogView).create();
        // The dialog is shown before labels, listeners and width are set; these views and window
        // attributes stay live, so later changes still take effect on screen.
        if (!((Activity) context).isFinishing()){
            dialog.show();
        }
        if (!TextUtils.isEmpty(sureText)) {
            tvSure.setText(sureText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            tvCancel.setText(cancelText);
        }
        // The caller's listener runs first, then the dialog dismisses, so the listener still sees
        // it open. A null listener just dismisses.
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (positiveClick != null) {
                    positiveClick.onClick(v);

                }
                dialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (negativeClick != null) {
                    negativeClick.onClick(v);
                }
                dialog.dismiss();
            }
        });
        // The back key cannot close it, so only the two buttons dismiss it.
        dialog.setCancelable(false);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Width is 80% of the screen, e.g. 1080 px gives (int) 864.0 = 864 px. Height keeps the
        // dialog's own value.
        params.width = (int) (CommonUtils.getScreenWidth(context) * 0.8);
        dialog.getWindow().setAttributes(params);
        return dialog;
    }

    /**
     * One-button form of comfirm, with the same rules: title hidden when empty, default label when
     * sureText is empty, not cancelable, 80% width.
     */
    public static Dialog comfirmOneBtn(Context context, String title, String msg,
                                       String sureText, final View.OnClickListener positiveClick) {

        View dialogView = CommonUtils.getLayoutInflater(context)
                .inflate(R.layout.confirm_one_btn_dialog, null);

        AppCompatTextView tvTitle = (AppCompatTextView) dialogView.findViewById(R.id.tvTitle);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        AppCompatTextView tvMessage = (AppCompatTextView) dialogView.findViewById(R.id.tvMessage);
        tvMessage.setText(msg);
        AppCompatTextView tvSure = (AppCompatTextView) dialogView.findViewById(R.id.tvSure);

        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.loading_dialog_style).setView(dialogView).create();
        if (!((Activity) context).isFinishing())
            dialog.show();
        if (!TextUtils.isEmpty(sureText)) {
            tvSure.setText(sureText);
        }
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (positiveClick != null) {
                    positiveClick.onClick(v);

                }
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int) (CommonUtils.getScreenWidth(context) * 0.8);
        dialog.getWindow().setAttributes(params);
        return dialog;
    }

    /**
     * Unlike comfirm, the title is always set, so an empty title stays visible. Cancelable is not
     * turned off, so the back key can close it without calling either listener.
     */
    public static Dialog comfirmInCenter(Context context, String title, String msg,
                                         String sureText, String cancelText,
                                         final View.OnClickListener positiveClick,
                                         final View.OnClickListener negativeClick) {

        View dialogView = CommonUtils.getLayoutInflater(context)
                .inflate(R.layout.confirm_center_dialog, null);

        AppCompatTextView tvTitle = (AppCompatTextView) dialogView.findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        AppCompatTextView tvMessage = (AppCompatTextView) dialogView.findViewById(R.id.tvMessage);
        tvMessage.setText(msg);
        AppCompatTextView tvCancel = (AppCompatTextView) dialogView.findViewById(R.id.tvCancel);
        AppCompatTextView tvSure = (AppCompatTextView) dialogView.findViewById(R.id.tvSure);

        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.loading_dialog_style).setView(dialogView).create();
        if (!((Activity) context).isFinishing())
            dialog.show();
        if (!TextUtils.isEmpty(sureText)) {
            tvSure.setText(sureText);
        }

        if (!TextUtils.isEmpty(cancelText)) {
            tvCancel.setText(cancelText);
        }

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (positiveClick != null) {
                    positiveClick.onClick(v);

                }
                dialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (negativeClick != null) {
                    negativeClick.onClick(v);
                }
                dialog.dismiss();
            }
        });
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int) (CommonUtils.getScreenWidth(context) * 0.8);
        dialog.getWindow().setAttributes(params);
        return dialog;
    }

    /**
     * Centred-layout confirm with an extra phone line. It is placed near the top of the screen
     * rather than centred, and like comfirmInCenter it keeps the default cancelable setting.
     */
    public static Dialog comfirmPersionDialog(Context context, String title, String msg, String phone,
                                              String sureText, String cancelText,
                                              final View.OnClickListener positiveClick,
                                              final View.OnClickListener negativeClick) {

        View dialogView = CommonUtils.getLayoutInflater(context).inflate(R.layout.confirm_persion_center_dialog, null);

        AppCompatTextView tvTitle = (AppCompatTextView) dialogView.findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        AppCompatTextView tvMessage = (AppCompatTextView) dialogView.findViewById(R.id.tvMessage);
        tvMessage.setText(msg);
        AppCompatTextView tvPhone = (AppCompatTextView) dialogView.findViewById(R.id.tvPhone);
        tvPhone.setText(phone);
        AppCompatTextView tvCancel = (AppCompatTextView) dialogView.findViewById(R.id.tvCancel);
        AppCompatTextView tvSure = (AppCompatTextView) dialogView.findViewById(R.id.tvSure);

        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.loading_dialog_style).setView(dialogView).create();
        if (!((Activity) context).isFinishing())
            dialog.show();
        if (!TextUtils.isEmpty(sureText)) {
            tvSure.setText(sureText);
        }

        if (!TextUtils.isEmpty(cancelText)) {
            tvCancel.setText(cancelText);
        }

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (positiveClick != null) {
                    positiveClick.onClick(v);

                }
                dialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (negativeClick != null) {
                    negativeClick.onClick(v);
                }
                dialog.dismiss();
            }
        });

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // With TOP gravity, params.y below is read as an offset down from the top edge of the
        // screen.
        dialogWindow.setGravity(Gravity.TOP);
        // Width is the screen width minus 60dp. For instance, where 60dp converts to 180 px on a
        // 1080 px screen, the width is 900 px.
        params.width = (int) ((CommonUtils.getScreenWidth(context) - CommonUtils.dipToPx(context.getResources(),60)));
        params.y = (int) CommonUtils.dipToPx(context.getResources(), 135);
        dialog.getWindow().setAttributes(params);
        return dialog;
    }

}
