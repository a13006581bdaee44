/*
 * Holds a video layer, a cover image, a control view and a tips view as full-size RelativeLayout
 * children, which initView creates in that bottom-to-top order from each constructor.
 * attachToContent moves the same four view objects out of this layout into the Activity's
 * android.R.id.content container. restoreToSelf moves them back in the same order, so the layering
 * survives both moves. setIvVisibility links the cover image to the control bar so that only one
 * of them shows.
 */
package com.dravobex.kaola_exam_android.aliyunview.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dravobex.kaola_exam_android.aliyunview.TipsView;
import com.dravobex.kaola_exam_android.utils.ActivityUtils;

/**
 * 课程视频视图，带控制栏，可把子视图移入 Activity 的 content 中显示
 */
public class CustomCourseVideoView2 extends RelativeLayout {
    private CustomTextureView2 customVideoView;
    private ControlView2 controlView;
    private ImageView imageView;
    private TipsView tipsView;
    TouchCallBack touchCallBack;
    private OnClickBack onClickBack;

    public ControlView2 getControlView() {
        return controlView;
    }

    public void setTouchCallBack(TouchCallBack touchCallBack) {
        this.touchCallBack = touchCallBack;
    }

    public void setmIOnClickBack(OnClickBack onClickBack) {
        this.onClickBack = onClickBack;
    }

    public CustomCourseVideoView2(Context context) {
        super(context);
        initView();
    }

    public CustomCourseVideoView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CustomCourseVideoView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public CustomTextureView2 getCustomVideoView() {
        return customVideoView;
    }

    public TipsView getmTipsView() {
        return tipsView;
    }

    public void setmTipsView(TipsView tipsView) {
        this.tipsView = tipsView;
    }

    public ImageView getImageView() {
        return imageView;
    }

    private void initView() {
        customVideoView = new CustomTextureView2(getContext());
        imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        addChildView(customVideoView);
        addChildView(imageView);

        controlView = new ControlView2(getContext());
        // The control view starts hidden. It is added before the tips view, so the tips draw above
        // it.
        controlView.hide();
        tipsView = new TipsView(getContext());
        addChildView(controlView);
        addChildView(tipsView);

    }



    // 把子视图从本布局移到 Activity 的 content 中
    public void attachToContent() {
        // ActivityUtils resolves the host Activity from this view's Context, and its content
        // container receives the views.
        ViewGroup content = ((ViewGroup) ActivityUtils.getActivity(getContext()).findViewById(android.R.id.content));
        // Each view must leave this layout first, because Android's addView throws
        // IllegalStateException for a child that already has a parent.
        removeView(customVideoView);
        removeView(imageView);
        removeView(controlView);
        removeView(tipsView);
        // Every moved view gets this one MATCH_PARENT params object, so each fills the whole
        // content area rather than only this view's former bounds.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        content.addView(customVideoView, params);
        content.addView(imageView, params);
        content.addView(controlView, params);
        content.addView(tipsView, params);
        // A clickable view consumes touch events, so taps on the video stop there instead of
        // reaching views beneath it in content.
        customVideoView.setClickable(true);
    }

    // 把子视图从 content 中移回本布局
    public boolean restoreToSelf() {
        ViewGroup content = ((ViewGroup) ActivityUtils.getActivity(getContext()).findViewById(android.R.id.content));
        // ViewGroup.removeView does nothing for a view that is not its child. Without a prior
        // attachToContent these calls change nothing, and the views are rebuilt below.
        content.removeView(customVideoView);
        content.removeView(imageView);
        content.removeView(controlView);
        content.removeView(tipsView);

        // Clearing first keeps any child from being added twice. Re-adding in the initView order
        // restores the same layering, and the method always returns true.
        removeAllViews();
        addChildView(customVideoView);
        addChildView(imageView);
        addChildView(controlView);
        addChildView(tipsView);
        return true;
    }


    public void setIvVisibility(int show) {
        if (imageView != null) {
            imageView.setVisibility(show);
            // Example: VISIBLE shows the cover and sets the control bar GONE, while INVISIBLE or
            // GONE hides the cover and shows the bar.
            if (show == View.VISIBLE) {
                controlView.getControlbar().setVisibility(View.GONE);
            } else {
                controlView.getControlbar().setVisibility(View.VISIBLE);
            }
        }
    }

    private void addChildView(View view) {
        // These are RelativeLayout.LayoutParams, so each child fills this layout and all of them
        // overlap.
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }


    public interface OnClickBack {
    }

    public interface TouchCallBack {
       /**
        * Receives raw touch events and is registered through setTouchCallBack.
        */
       void onTouch(MotionEvent event);
    }
}
