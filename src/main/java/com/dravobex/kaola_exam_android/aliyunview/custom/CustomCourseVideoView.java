/*
 * Stacks three full-size layers in a FrameLayout: a CustomTextureView2 for video, a cover
 * ImageView and a TipsView. initView builds them once from each constructor. Callers reach the
 * layers only through the getters and drive them directly, and the class holds no other state.
 */
package com.dravobex.kaola_exam_android.aliyunview.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dravobex.kaola_exam_android.aliyunview.TipsView;

/**
 * 课程视频视图：视频层、封面图层和提示层依次叠放
 */
public class CustomCourseVideoView extends FrameLayout {

    private CustomTextureView2 customVideoView;

    private ImageView imageView;
    private TipsView tipsView;

    public CustomTextureView2 getCustomVideoView() {
        return customVideoView;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public TipsView getmTipsView() {
        return tipsView;
    }

    public CustomCourseVideoView(Context context) {
        super(context);
        initView();
    }

    public CustomCourseVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CustomCourseVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private void initView() {
        customVideoView = new CustomTextureView2(getContext());
        imageView = new ImageView(getContext());
        // FIT_XY stretches the cover to the view's bounds without keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Add order sets drawing order: the video is at the bottom, the cover is over it, and the
        // tips view, added last, is on top.
        addView(customVideoView);
        addView(imageView);


        tipsView = new TipsView(getContext());
        addView(tipsView);

    }
}
