/*
 * Shows a prompt after a network change that offers to continue or stop playback; every
 * constructor inflates it from alivc_dialog_netchange. A single OnNetChangeClickListener receives
 * both choices: the continue_play view calls onContinuePlay and the stop_play view calls
 * onStopPlay. Clicks made while no listener is set do nothing.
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
 * 网络改变后显示的TipView
 */
public class NetChangeView extends RelativeLayout {

    private TextView stopPlayView;
    /**
     * One listener serves both buttons, so setting a new one replaces the handler for both
     * choices, and null disables both.
     */
    private OnNetChangeClickListener listener = null;

    public NetChangeView(Context context) {
        super(context);
        initView();
    }

    public NetChangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NetChangeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView  () {
        LayoutInflater inflater = (LayoutInflater) getContext().getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        getContext().getResources();
        View root = inflater.inflate(R.layout.alivc_dialog_netchange, null);
        addView(root, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // The continue view is wired directly and not kept in a field, since nothing else in the
        // class touches it.
        root.findViewById(R.id.continue_play).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onContinuePlay();
                }
            }
        });

        stopPlayView = (TextView) root.findViewById(R.id.stop_play);
        stopPlayView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onStopPlay();
                }
            }
        });
    }

    public void setOnNetChangeClickListener(OnNetChangeClickListener listener) {
        this.listener = listener;
    }

    public interface OnNetChangeClickListener {
        void onContinuePlay();
        void onStopPlay();
    }
}
