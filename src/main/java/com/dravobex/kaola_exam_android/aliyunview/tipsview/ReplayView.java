/*
 * Shows the end-of-playback panel with a replay button and a next button; every constructor
 * inflates it from alivc_dialog_replay. Each button forwards clicks to its own listener, and
 * clicks with no listener are ignored. The nextBtnHidden flag decides whether the next button
 * shows. The boolean constructor sets it before inflation, and setmNextBtnIfVisble changes it
 * later.
 */
package com.dravobex.kaola_exam_android.aliyunview.tipsview;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.dravobex.kaola_exam_android.R;

/**
 * 使用重播视频时出现的界面
 */

public class ReplayView extends RelativeLayout {

    private OnReplayClickListener replayListener = null;
    private OnNextClickListener nextListener = null;
    /**
     * True hides the next button. It stays false, which shows the button, unless the boolean
     * constructor or setmNextBtnIfVisble sets it.
     */
    private boolean nextBtnHidden;

    public ReplayView(Context context) {
        super(context);
        initView();
    }

    public ReplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ReplayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public ReplayView(Context context, boolean mNextBtnIfVisble) {
        super(context);
        // The flag must be set before initView, which reads it to give the next button its first
        // visibility.
        nextBtnHidden = mNextBtnIfVisble;
        initView();
    }

    private AppCompatTextView againBtn;
    private AppCompatTextView nextBtn;

    public void setmNextBtnIfVisble(boolean mNextBtnIfVisble) {
        nextBtnHidden = mNextBtnIfVisble;
        // Works on the already inflated nextBtn, so calls made after construction take effect
        // immediately; true gives GONE and false gives VISIBLE.
        if (nextBtnHidden) {
            nextBtn.setVisibility(View.GONE);
        } else {
            nextBtn.setVisibility(View.VISIBLE);
        }
    }

    private void initView  () {
        LayoutInflater inflater = (LayoutInflater) getContext().getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        getContext().getResources();
        View root = inflater.inflate(R.layout.alivc_dialog_replay, null);
        addView(root, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        againBtn = (AppCompatTextView) root.findViewById(R.id.btn_agian);
        nextBtn = (AppCompatTextView) root.findViewById(R.id.btn_next);

        //当再播一次按钮点击时触发监听事件
        againBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (replayListener != null)
                    replayListener.onReplayClick();
            }
        });
        //当下一个按钮点击时触发监听事件
        nextBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nextListener != null)
                    nextListener.onNextClick();
            }
        });
        // GONE rather than INVISIBLE, so a hidden next button gives up its space in the layout.
        if (nextBtnHidden) {
            nextBtn.setVisibility(GONE);

        } else {
            nextBtn.setVisibility(VISIBLE);
        }
    }

    /**
     * Replaces any earlier next listener; passing null makes next clicks do nothing.
     */
    public void setOnNextClickListener(OnNextClickListener listener) {
        this.nextListener = listener;
    }

    /**
     * 外部传入接口
     * @param listener 重播按钮点击接口
     */
    public void setOnReplayClickListener(OnReplayClickListener listener) {
        this.replayListener = listener;
    }

    /**
     * 重播按钮的点击监听器
     */
    public interface OnReplayClickListener {
        void onReplayClick();

    }
    public interface OnNextClickListener {
        void onNextClick();

    }
}
