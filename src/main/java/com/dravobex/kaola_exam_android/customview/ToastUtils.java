/*
 * Shows a toast inside the activity's own window: it adds the toast_view layout to the content
 * view and fades that layout's container in and out. Most state is static, namely one shared
 * instance, its activity, the text view, the container and a showing flag. makeText refreshes
 * these whenever the activity changes. Callers set text, timing and top margin with makeText and
 * then call show(). A posted runnable fades the toast out after the delay, and cancel() hides it
 * at once and removes that runnable.
 */
package com.dravobex.kaola_exam_android.customview;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

/**
 * 带activity参数的静态方法，能显示到最新的activity中
 */

public class ToastUtils {
    public final static int LENGTH_SHORT = 0;
    public final static int LENGTH_LONG = 1;
    /**
     * Static references to the current activity and its views, shared by all calls. They are
     * replaced only when a new instance is built.
     */
    private static Activity mContext;
    private ViewGroup container;
    private View v;
    private static TextView mTextView;
    private static LinearLayout mContainer;
    private final int ANIMATION_DURATION = 600;
    /**
     * True from show() until the fade-out starts or cancel() runs. While it is true, further
     * show() calls do nothing and do not restart the timer.
     */
    private static boolean isShow = false;
    private static ToastUtils result;
    private AlphaAnimation mFadeInAnimation;
    private static AlphaAnimation mFadeOutAnimation;
    /**
     * Created when the class is initialised and bound to the looper of that thread, which is where
     * mHideRunnable runs.
     */
    private static Handler mHandler = new Handler();
    /**
     * Every makeText call overwrites this with 1500 or 2500 ms before it returns the instance.
     */
    private int HIDE_DELAY = 2000;
    /**
     * Tag that marks the toast layout inside the content view, so a later instance for the same
     * activity reuses it instead of inflating a second copy.
     */
    private String TOAST_TAG = "EToast_Log";

    /**
     * With a null activity nothing is looked up, and the static views keep their earlier values.
     */
    private ToastUtils(Activity activity) {
        mContext = activity;
        if (mContext != null) {
            container = (ViewGroup) activity
                    .findViewById(android.R.id.content);
            View mView = container.findViewWithTag(TOAST_TAG);
            if (mView == null) {
                // inflate with a root attaches the layout and returns that root, so v and its tag
                // are the content view itself. findViewWithTag also matches the view it is called
                // on, so later instances find it here.
                v = activity.getLayoutInflater().inflate(R.layout.toast_view,
                        container);
                v.setTag(TOAST_TAG);
            } else {
                v = mView;
            }
            mContainer = (LinearLayout) v.findViewById(R.id.mContainer);
            // The container starts hidden, and show() makes it visible.
            mContainer.setVisibility(View.GONE);
            mTextView = (TextView) v.findViewById(R.id.mbMessage);
        }
    }

    /**
     * @param message
     *            toast 显示的消息
     * @param HIDE_DELAY
     *            toast 显示的时长
     * @param type
     *            toast默认显示的顶部位置
     */
    public static ToastUtils makeText(Activity activity, String message,
            int HIDE_DELAY, int type) {
        // One shared instance is kept and rebuilt only when the activity instance differs from the
        // last one used, so that the view is attached to the current screen.
        if (result == null) {
            result = new ToastUtils(activity);
        } else if (mContext != activity) {
            result = new ToastUtils(activity);
        }
        // Only LENGTH_LONG (1) gives 2500 ms; LENGTH_SHORT and every other value give 1500 ms.
        if (HIDE_DELAY == LENGTH_LONG) {
            result.HIDE_DELAY = 2500;
        } else {
            result.HIDE_DELAY = 1500;
        }
        // mTextView stays null until an instance has been built from a non-null activity, and in
        // that case the caller gets null back.
        if (mTextView == null) {
            return null;
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mTextView
                .getLayoutParams();
        // type 3, 2 and 1 set top margins of 88, 169 and 250 dp, converted to pixels. Other values
        // leave whatever margin the params already hold.
        if (type == 3)
            params.topMargin = (int) CommonUtils.dipToPx(activity.getResources(), 88);
        else if (type == 2)
            params.topMargin = (int) CommonUtils.dipToPx(activity.getResources(), 169);
        else if (type == 1)
            params.topMargin = (int) CommonUtils.dipToPx(activity.getResources(), 250);
        mTextView.setLayoutParams(params);
        mTextView.setText(message);
        return result;
    }

    /**
     * @param message
     *            toast 颜色部分文字消息
     * @param colorText
     *            改变颜色的文字
     * @param HIDE_DELAY
     *            toast 显示的时长
     * @param type
     *            toast默认显示的顶部位置
     */
    public static ToastUtils makeText(Activity activity, String message,
            String colorText, int HIDE_DELAY, int type) {
        if (result == null) {
            result = new ToastUtils(activity);
        } else if (mContext != activity) {
            result = new ToastUtils(activity);
        }
        if (HIDE_DELAY == LENGTH_LONG) {
            result.HIDE_DELAY = 2500;
        } else {
            result.HIDE_DELAY = 1500;
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mTextView
                .getLayoutParams();
        if (type == 3)
            params.topMargin = (int) CommonUtils.dipToPx(activity.getResources(), 88);
        else if (type == 2)
            params.topMargin = (int) CommonUtils.dipToPx(activity.getResources(), 169);
        else if (type == 1)
            params.topMargin = (int) CommonUtils.dipToPx(activity.getResources(), 250);
        mTextView.setLayoutParams(params);
        Spannable ssb = new SpannableString(message);
        // Example: message "Total 12 points" with colorText "12" gives index 6, so both spans
        // cover characters 6 to 8 and "12" is shown blue at txsize24.
        int colorIndex = message.indexOf(colorText);
        ForegroundColorSpan fcs1 = new ForegroundColorSpan(
                ContextCompat.getColor(activity, R.color.blue_text_color));
        // The span covers the first occurrence of colorText; if colorText is absent, no span is
        // applied.
        if (colorIndex >= 0)
            ssb.setSpan(
                    fcs1,
                    colorIndex,
                    colorIndex
                            + colorText.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // mContext is the activity passed in, because the block above has just made sure of that.
        AbsoluteSizeSpan abs = new AbsoluteSizeSpan((int) mContext
                .getResources().getDimension(R.dimen.txsize24));
        if (colorIndex >= 0)
            ssb.setSpan(
                    abs,
                    colorIndex,
                    colorIndex
                            + colorText.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTextView.setText(ssb);

        return result;
    }

    /**
     * @param resId 文字资源Id
     * @param HIDE_DELAY
     *            toast 显示的时长
     * @param type
     *            toast默认显示的顶部位置
     */
    public static ToastUtils makeText(Activity activity, int resId,
            int HIDE_DELAY, int type) {
        // If the resource is missing, the exception is printed and an empty message is shown.
        String mes = "";
        try {
            mes = activity.getResources().getString(resId);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        return makeText(activity, mes, HIDE_DELAY, type);
    }

    /**
     * Fades the container in over 600 ms and schedules mHideRunnable after HIDE_DELAY. Example
     * with LENGTH_LONG: the fade-in runs from 0 to 600 ms, the fade-out starts at 2500 ms, and the
     * container is gone at about 3100 ms.
     */
    public void show() {
        if (!isShow) {
            isShow = true;
            mFadeInAnimation = new AlphaAnimation(0, 1.0f);
            mContainer.setVisibility(View.VISIBLE);
            mFadeInAnimation.setDuration(ANIMATION_DURATION);
            mContainer.startAnimation(mFadeInAnimation);

            mHandler.postDelayed(mHideRunnable, HIDE_DELAY);
        }
    }

    /**
     * Static so that cancel() removes the same object that show() posted. It acts on whichever
     * mContainer is current when it fires, and it clears isShow as soon as the fade-out begins.
     */
    private static final Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            mFadeOutAnimation = new AlphaAnimation(1.0f, 0);
            mFadeOutAnimation.setDuration(600);
            mFadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {

                        @Override
                        public void onAnimationStart(Animation animation) {
                            isShow = false;
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            mContainer.setVisibility(View.GONE);
                        }
                    });
            mContainer.startAnimation(mFadeOutAnimation);
        }
    };

    /**
     * Hides the toast at once with no fade and drops the pending hide. Does nothing when no toast
     * is showing.
     */
    public static void cancel() {
        if (isShow) {
            isShow = false;
            mContainer.setVisibility(View.GONE);
            mHandler.removeCallbacks(mHideRunnable);
        }
    }

    /**
     * Makes the next makeText build a new instance even for the same activity. The static views
     * keep their values until then.
     */
    public static void reset() {
        result = null;
    }

    /**
     * Returns without effect once reset() has cleared result. Otherwise it finds the message view
     * under v and replaces its text.
     */
    public void setText(CharSequence s) {
        if (result == null)
            return;
        TextView tv = (TextView) v.findViewById(R.id.mbMessage);
        if (tv == null) {
            throw new RuntimeException(
                    "This Toast was not created with Toast.makeText()");
        }
        tv.setText(s);
    }

    /**
     * The resource is resolved through mContext, the activity of the most recently built instance.
     */
    public void setText(int resId) {
        setText(mContext.getText(resId));
    }

}
