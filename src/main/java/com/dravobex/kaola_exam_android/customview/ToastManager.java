package com.dravobex.kaola_exam_android.customview;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

/**
 * 类描述：自定义Toast
 * 用法：ToastManager.show(MainActivity.this, "提示文本信息！",
 * Toast.LENGTH_SHORT,1).fadeIn();
 * 调用ToastManager.reset()用于初始化值
 */
public class ToastManager {

    /**
     * Created on the thread that loads the class, so hide callbacks run on that thread's looper.
     */
    private static Handler handler = new Handler();
    private static ToastManager instance;
    private static TextView messageView;
    private AlphaAnimation fadeInAnimation;
    private static AlphaAnimation fadeOutAnimation;
    private static LinearLayout containerView;
    private View toastView;
    private final int duration = 600;
    private static boolean isShowing;
    private ViewGroup rootView;
    private static Activity activity;
    private int showDuration = 2000;

    private String tag = "EToast_Log";

    /**
     * Shared by all instances: one pending hide at a time, and removeCallbacks in hide() can find
     * it by identity.
     */
    private static final Runnable hideRunnable = new Runnable() {
        public void run() {
            // The flag clears when fading out begins, so fadeIn may start a new toast while the
            // old one is still fading, or after its screen has closed and will not animate.
            isShowing = false;
            fadeOutAnimation = new AlphaAnimation(1.0f, 0f);
            fadeOutAnimation.setDuration(600);
            fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    containerView.setVisibility(View.GONE);
                }
            });
            containerView.startAnimation(fadeOutAnimation);
        }
    };

    private ToastManager(Activity activity) {
        ToastManager.activity = activity;
        if (ToastManager.activity == null) {
            return;
        }
        rootView = (ViewGroup) activity.findViewById(android.R.id.content);
        // Reusing a tagged view keeps repeated constructions on the same activity from inflating a
        // second overlay.
        View oldView = rootView.findViewWithTag(tag);

        if (oldView == null) {
            // Passing rootView as parent attaches the layout and returns rootView itself, so the
            // tag is set on the content root.
            toastView = activity.getLayoutInflater().inflate(R.layout.toast_view, rootView);
            toastView.setTag(tag);
        } else {
            toastView = oldView;
        }
        containerView = (LinearLayout) toastView.findViewById(R.id.mContainer);
        containerView.setVisibility(View.GONE);

        messageView = (TextView) toastView.findViewById(R.id.mbMessage);

    }

    public static ToastManager show(Activity activity, String message, int duration, int mode) {
        if (instance == null) {
            instance = new ToastManager(activity);
        } else {
            // A new instance is made for any other activity object, so a recreated screen gets
            // views of its own.
            if (ToastManager.activity != activity) {
                instance = new ToastManager(activity);
            }
        }
        // The LENGTH constants only select between 2.5s and 1.5s; the 2000ms field default is
        // always overwritten.
        if (duration == Toast.LENGTH_LONG) {
            instance.showDuration = 2500;
        } else {
            instance.showDuration = 1500;
        }

        // Null when no activity was supplied, so callers must check for null before calling
        // fadeIn.
        if (messageView == null) {
            return null;
        }
        LinearLayout.LayoutParams lparams = (LinearLayout.LayoutParams) messageView
                .getLayoutParams();
        // Other modes keep whatever top margin the message had from an earlier call.
        if (mode == 3) {
            lparams.topMargin = (int) CommonUtils.dipToPx(activity.getResources(), 88);
        } else if (mode == 2) {
            lparams.topMargin = (int) CommonUtils.dipToPx(activity.getResources(), 169);
        } else if (mode == 1) {
            lparams.topMargin = (int) CommonUtils.dipToPx(activity.getResources(), 250);
        }

        messageView.setLayoutParams(lparams);
        messageView.setText(message);
        return instance;
    }

    public static ToastManager showResource(Activity activity, int resourceId, int duration, int mode) {
        // On a missing resource an empty message is still shown instead of throwing.
        String message = "";
        try {
            message = activity.getResources().getString(resourceId);
        } catch (Resources.NotFoundException e) {

            e.printStackTrace();
        }
        return show(activity, message, duration, mode);

    }

    /** Same as show(activity, message, duration, mode); some screens call it make. */
    public static ToastManager make(Activity activity, String message, int duration, int mode) {
        return show(activity, message, duration, mode);
    }

    /** Same as fadeIn(); the name some screens use. */
    public void display() {
        fadeIn();
    }

    /** Same as fadeIn(); the name some screens use. */
    public void show() {
        fadeIn();
    }

    public void fadeIn() {
        // While one toast is showing, later calls only change the text; the timer is not
        // restarted.
        if (isShowing) {
            return;
        } else {
            isShowing = true;
        }
        fadeInAnimation = new AlphaAnimation(0.0f, 1.f);
        containerView.setVisibility(View.VISIBLE);
        fadeInAnimation.setDuration(duration);
        containerView.startAnimation(fadeInAnimation);

        handler.postDelayed(hideRunnable, showDuration);// 指定时间后隐藏

    }

    public static void hide() {
        // Hides at once without animation and cancels the pending fade-out, so no listener fires
        // afterwards.
        if (containerView != null) {
            containerView.setVisibility(View.GONE);
        }
        if (isShowing) {
            isShowing = false;
            handler.removeCallbacks(hideRunnable);
        }

    }

    /**
     * 初始化，ToastManager中的值
     */
    public static void reset() {
        // Cancels any pending hide and drops the instance, static views and the activity; the
        // next show builds a new instance.
        hide();
        if (containerView != null) {
            // Ends a running fade-out now, while its end listener can still reach the view.
            containerView.clearAnimation();
        }
        instance = null;
        activity = null;
        messageView = null;
        containerView = null;
        fadeOutAnimation = null;
    }

}
