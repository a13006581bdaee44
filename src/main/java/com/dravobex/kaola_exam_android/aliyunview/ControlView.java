package com.dravobex.kaola_exam_android.aliyunview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.dravobex.kaola_exam_android.aliyunview.custom.ControlView2;

/**
 * The control bar of {@link AliyunVodPlayerView}: the alivc_view_control_1 layout of
 * {@link ControlView2} with its SeekBar reporting drags to a {@link SeekListener}. The seek itself
 * is left to the listener, so a host can refuse a position (for example past the trial limit).
 */
public class ControlView extends ControlView2 {

    private SeekListener seekListener;

    public ControlView(Context context) {
        super(context);
        initSeekBar();
    }

    public ControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSeekBar();
    }

    public ControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSeekBar();
    }

    private void initSeekBar() {
        // Without this seek bar no listener is set, so drags never reach the SeekListener.
        if (getAlivc_info_large_seekbar() == null) {
            return;
        }
        // Progress changes during a drag are ignored. Only touch start and release are reported,
        // so the player does not seek while the thumb moves.
        getAlivc_info_large_seekbar().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (seekListener != null) {
                    seekListener.onSeekStart();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekListener != null) {
                    // The raw progress is passed on as the position. The seek bar's max must
                    // therefore be set in milliseconds for SeekListener to get milliseconds.
                    seekListener.onSeekEnd(seekBar.getProgress());
                }
            }
        });
    }

    /**
     * Only one listener is kept. A later call replaces it, and null stops the reports.
     */
    public void setOnSeekListener(SeekListener seekListener) {
        this.seekListener = seekListener;
    }

    /**
     * 拖动进度条的监听，位置单位为毫秒
     */
    public interface SeekListener {
        void onSeekEnd(int position);

        void onSeekStart();
    }
}
