/*
 * Gives the list item's video surface its own type. Each of its three constructors passes straight
 * to CustomTextureView2 and adds no state or behavior, so creating it from code or from XML works
 * as the superclass does.
 */
package com.dravobex.kaola_exam_android.aliyunview.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.dravobex.kaola_exam_android.aliyunview.custom.CustomTextureView2;

/**
 * A list item's video surface, driven by a
 * {@link com.dravobex.kaola_exam_android.aliyunview.playView.manager.VideoPlayerManager}.
 */
public class VideoPlayerView extends CustomTextureView2 {

    public VideoPlayerView(Context context) {
        super(context);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
