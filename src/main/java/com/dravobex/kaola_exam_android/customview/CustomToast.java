/*
 * Builds system Toast objects from the toast_view layout. Each one gets the message text, a short
 * duration and a distance from the top of the screen chosen by a type number. The Activity
 * overload also colours and enlarges part of the message through spans. Both overloads return the
 * Toast without showing it, so the caller must call show().
 */
package com.dravobex.kaola_exam_android.customview;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

public class CustomToast {
    /**
     * type chooses the offset from the top: 3 gives 88dp, 2 gives 169dp and 1 gives 250dp. Any
     * other value keeps the 88dp default. The dp value is converted to pixels for the current
     * display and truncated to an int.
     */
    public static Toast makeText(Context activity, String message,
            final int HIDE_DELAY, int type) {
        // The view is inflated with a null parent, so the layout is not attached anywhere until
        // setView hands it to the Toast.
        View layout = CommonUtils.getLayoutInflater(activity).inflate(
                R.layout.toast_view, null);
        TextView mTextView = (TextView) layout.findViewById(R.id.mbMessage);
        mTextView.setText(message);
        Toast toastStart = new Toast(activity);
        WindowManager windowManager = (WindowManager) activity
                .getSystemService(Context.WINDOW_SERVICE);
        int height = (int) CommonUtils.dipToPx(activity.getResources(), 88);
        if (type == 3)
            height = (int) CommonUtils.dipToPx(activity.getResources(), 88);
        else if (type == 2)
            height = (int) CommonUtils.dipToPx(activity.getResources(), 169);
        else if (type == 1)
            height = (int) CommonUtils.dipToPx(activity.getResources(), 250);
        // With Gravity.TOP, the y argument is the distance in pixels below the top edge, and x
        // stays 0.
        toastStart.setGravity(Gravity.TOP, 0, height);
        toastStart.setDuration(Toast.LENGTH_SHORT);

        toastStart.setView(layout);
        return toastStart;
    }

    public static void reset() {
    }

    public static void cancel() {
    }

    /**
     * Uses the same placement and duration as the other overload. The message becomes a Spannable
     * so that its first match of colorText can be styled blue and sized by txsize24.
     */
    public static Toast makeText(Activity activity, String message,
            String colorText, final int HIDE_DELAY, int type) {
        View layout = CommonUtils.getLayoutInflater(activity).inflate(
                R.layout.toast_view, null);
        TextView mTextView = (TextView) layout.findViewById(R.id.mbMessage);

        // The span covers a single character at the first occurrence of colorText in message. If
        // colorText is absent, no span is applied.
        Spannable ssb = new SpannableString(message);
        // indexOf returns -1 when colorText does not occur, and both guards below test for that.
        // Example: message "Score 90" with colorText "90" gives index 6, so both spans cover index
        // 6 up to 7.
        int colorIndex = message.indexOf(colorText);

        ForegroundColorSpan fcs1 = new ForegroundColorSpan(
                ContextCompat.getColor(activity, R.color.blue_text_color));
        if (colorIndex >= 0)
            ssb.setSpan(
                    fcs1,
                    colorIndex,
                    colorIndex
                            + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // getDimension returns the txsize24 resource already converted to pixels, and that pixel
        // value is what AbsoluteSizeSpan's one-argument constructor expects.
        AbsoluteSizeSpan abs = new AbsoluteSizeSpan((int) activity
                .getResources().getDimension(R.dimen.txsize24));
        if (colorIndex >= 0)
            ssb.setSpan(
                    abs,
                    colorIndex,
                    colorIndex
                            + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTextView.setText(ssb);

        Toast toastStart = new Toast(activity);
        WindowManager windowManager = (WindowManager) activity
                .getSystemService(Context.WINDOW_SERVICE);
        int height = (int) CommonUtils.dipToPx(activity.getResources(), 88);
        if (type == 3)
            height = (int) CommonUtils.dipToPx(activity.getResources(), 88);
        else if (type == 2)
            height = (int) CommonUtils.dipToPx(activity.getResources(), 169);
        else if (type == 1)
            height = (int) CommonUtils.dipToPx(activity.getResources(), 250);
        toastStart.setGravity(Gravity.TOP, 0, height);
        toastStart.setDuration(Toast.LENGTH_SHORT);

        toastStart.setView(layout);
        return toastStart;
    }
}
