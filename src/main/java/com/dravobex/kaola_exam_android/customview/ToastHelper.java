/*
 * Builds a Toast whose view is inflated from the app's toast layout and placed near the top of the
 * screen. A mode number picks the distance from the top, and the caller must call show on the
 * result.
 */
package com.dravobex.kaola_exam_android.customview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

/**
 * 类描述：Toast辅助类
 * 用法：ToastHelper.makeToast(context,msg,duration,position).show();
 */
public class ToastHelper {

	public static Toast makeToast(Context context, String message,
                                  int duration, int mode) {
		View toastRoot = CommonUtils.getLayoutInflater(context).inflate(
				R.layout.toast_view, null);
		TextView messageTextView = (TextView) toastRoot
				.findViewById(R.id.mbMessage);
		messageTextView.setText(message);
		Toast toast = new Toast(context);
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);

		// Mode 1 gives 250 dp, mode 2 gives 169 dp, and mode 3 or any other value gives 88 dp,
		// converted to pixels and truncated to int.
		int top = (int) CommonUtils.dipToPx(context.getResources(), 88);// 默认
		if (mode == 3) {
			top = (int) CommonUtils.dipToPx(context.getResources(), 88);
		} else if (mode == 2) {
			top = (int) CommonUtils.dipToPx(context.getResources(), 169);
		} else if (mode == 1) {
			top = (int) CommonUtils.dipToPx(context.getResources(), 250);
		}
		toast.setGravity(Gravity.TOP, 0, top);
		// The duration argument is not read; the length is set to LENGTH_SHORT here.
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(toastRoot);
		return toast;

	}
}
