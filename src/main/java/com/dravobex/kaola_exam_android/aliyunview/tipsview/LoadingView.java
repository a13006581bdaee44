/*
 * Shows a loading panel whose text reports load progress as a percentage; every constructor
 * inflates it from alivc_dialog_loading. The text starts at 0%, and setProgress rewrites it with
 * each new value. setOnlyLoading hides the loading_layout part of the panel.
 */
package com.dravobex.kaola_exam_android.aliyunview.tipsview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravobex.kaola_exam_android.R;

/**
 * 在加载视频时出现的，显示加载百分比的Loading View
 */

public class LoadingView extends RelativeLayout {

    private static final String TAG = "LoadingView";
    private TextView netSpeedView;

    public LoadingView(Context context) {
        super(context);
        initView();
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView  () {

        LayoutInflater inflater = (LayoutInflater) getContext().getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        getContext().getResources();
        View root = inflater.inflate(R.layout.alivc_dialog_loading, null);
        addView(root, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        netSpeedView = (TextView) root.findViewById(R.id.net_speed);
        netSpeedView.setText("视频正在加载中.. 0%");
    }

    /**
     * 进度条改变
     * @param progress 进度
     */
    public void setProgress(int progress) {
        // The value is printed as given, with no clamping, so 45 shows "..45%" and out-of-range
        // numbers appear unchanged.
        netSpeedView.setText("视频正在加载中.." + progress + "%");
    }

    /**
     * 隐藏loading_layout部分
     */
    public void setOnlyLoading() {
        // Looks the id up in this view's inflated tree, so the layout must contain loading_layout;
        // GONE also frees the space it took.
        findViewById(R.id.loading_layout).setVisibility(GONE);
    }


}
