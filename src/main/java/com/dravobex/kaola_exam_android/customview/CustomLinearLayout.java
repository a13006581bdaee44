/*
 * Acts as a hold-to-talk recording area. A long press starts recording through the AudioManager
 * singleton. Releasing the finger then delivers the file, discards it if the finger left the area,
 * or rejects it if the recording is shorter than 0.6 s. uiHandler handles timer ticks and dialog
 * changes by message what, CommandHandler handles commands packed in a Bundle, and a background
 * recordTimer counts seconds while recording is true. AudioFinishListener must be set before the
 * first touch, because updateState calls it without a null check.
 */
package com.dravobex.kaola_exam_android.customview;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.dravobex.kaola_exam_android.audio.AudioManager;
import com.dravobex.kaola_exam_android.audio.AudioStorage;
import com.dravobex.kaola_exam_android.audio.RecorderDialog;

public class CustomLinearLayout extends RelativeLayout {
    private float recordSeconds;
    private boolean longPressed;
    private AudioManager audioManager;
    private AudioFinishListener finishListener;

    /**
     * 手指划出button多少范围，提示取消录音的偏移量
     */
    private final int CANCEL_OFFSET = 50;
    private int currentState = 1;

    private boolean recording;
    private boolean idle = true;
    /**
     * CMD_ values travel under the Bundle key "cmd" to CommandHandler; only stopPlayback also sets
     * CMD_STOP_PLAY as the message what, which is what lets startRecording remove a pending one.
     */
    private final int CMD_RECORD = 2000;
    private final int CMD_ERROR = 2001;
    private final int CMD_STOP_PLAY = 2002;
    /**
     * A value of -1 means AudioManager holds no recording; startRecording stores the caller's id,
     * and the stop paths put -1 back.
     */
    private int activeId = -1;
    private boolean canRecordAudio = true;
    private boolean canWrite = true;
    private final int MSG_START = 0x110;
    private final int MSG_UPDATE = 0x111;
    private final int MSG_STOP = 0x112;
    private final int MSG_FINISH = 0x113;

        /**
         * 状态
         */
        private final int STATE_IDLE = 1;
        private final int STATE_RECORDING = 2;
        private final int STATE_CANCEL = 3;
        private final int STATE_FINISH = 4;
         public interface AudioFinishListener {
                void onRecordFailed();
                void onStateChanged(int state);
                void onPermissionChanged(boolean canRecordAudio, boolean canWrite);
                void onAudioFinished(float time, String path);
         }

    /**
     * Created during construction, so it runs on that thread's looper and shares a queue with
     * commandHandler; posts from the timer thread are handled there in order.
     */
    private Handler uiHandler = new Handler() {
                 public void handleMessage(Message msg) {
                    switch (msg.what) {
                        // The dialog is shown and recording is set to true before the timer thread
                        // starts, because recordTimer's loop exits as soon as recording is false.
                        case MSG_START:
                            recorder.show();
                            recording = true;
                            idle = false;
                            new Thread(recordTimer).start();
                            break;
                       case MSG_UPDATE:
                             // A negative voice level after 0.6 s, on a touch no parent cancelled,
                             // ends the session here. Setting recording to false stops the timer
                             // loop, MSG_STOP closes the dialog, and STATE_FINISH reaches only
                             // onStateChanged, not onAudioFinished.
                             if (audioManager.getVoiceLevel() < 0 && touchValid && recordSeconds >= 0.6f) {
                                  recording = false;
                                  idle = true;
                                  stopPlayback();
                                  sendEmptyMessage(MSG_STOP);
                                  updateState(STATE_FINISH);
                             } else {
                                 recorder.setVolumeLevel((int) audioManager.getVoiceLevel());
                              }
                             break;
                         case MSG_STOP:
                                 recorder.dismiss();
                                 resetState();
                                 break;
                           // Reached when the timer hits its 60 s cap; the recording is delivered
                           // before resetState zeroes recordSeconds.
                           case MSG_FINISH:
                                 finishRecording();
                                 resetState();
                                 break;
                           default:
                            break;
                     }
                   };
             };

    private boolean touchValid = true;
   class CommandHandler extends Handler {
        public CommandHandler() {
        }


        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle data = msg.getData();
            // CMD_RECORD shows the cancel hint once recording is on, CMD_ERROR reaches
            // onRecordFailed only for code 1001, and CMD_STOP_PLAY closes the dialog and resets
            // state.
            switch (data.getInt("cmd")) {
                case CMD_RECORD:
                    int code = data.getInt("msg");
                    if (recording) {
                        recorder.showCancelHint();
                    }
                    break;
                case CMD_ERROR:
                    code = data.getInt("msg");
                    if (code == 1001) {
                         finishListener.onRecordFailed();
                    }
                    break;
                case CMD_STOP_PLAY:
                    recorder.dismiss();
                    resetState();
                    break;
                default:
                    break;
            }
        }
    }

    private CommandHandler commandHandler = null;

    private RecorderDialog recorder;

    public CustomLinearLayout(Context context) {
        this(context, null);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        commandHandler = new CommandHandler();
        recorder = new RecorderDialog(getContext());
        setOnLongClickListener(new View.OnLongClickListener() {

            public boolean onLongClick(View v) {
                // Runs only when both permission flags are set; touchValid and longPressed are set
                // again for this gesture before recording starts.
                if(canRecordAudio&&canWrite){
                   touchValid = true;
                   longPressed = true;
                    startRecording(0);
                }
                return false;
            }
        });
    }


    private void startRecording(int id) {
        if (activeId != -1) {
            Message msg = new Message();
            Bundle data = new Bundle();
            data.putInt("cmd", CMD_ERROR);
            data.putInt("msg", 1002);
            msg.setData(data);
            commandHandler.sendMessage(msg);
        } else {
            // A CMD_STOP_PLAY from the previous stopPlayback may still be pending for up to 1 s;
            // removing it keeps that delayed reset from closing this new recording's dialog.
            commandHandler.removeMessages(CMD_STOP_PLAY);
            audioManager = AudioManager.getInstance();
            int result = audioManager.startRecord();

            // On 1000, MSG_START is queued ahead of CMD_RECORD on the same looper, so recording is
            // already true when CMD_RECORD runs and the cancel hint shows.
            if (result == 1000) {
                uiHandler.sendEmptyMessage(MSG_START);

                Message msg = new Message();
                Bundle data = new Bundle();
                data.putInt("cmd", CMD_RECORD);
                data.putInt("msg", 0);
                msg.setData(data);
                commandHandler.sendMessage(msg);
                activeId = id;
            } else if (result == 1004) {
                recording = false;
                if (activeId != -1) {
                    audioManager.stopRecord();
                    activeId = -1;
                }
                recorder.showTooShortHint();
                audioManager.cancelRecord();
                uiHandler.sendEmptyMessageDelayed(MSG_STOP, 1300);
            } else {
                Message msg = new Message();
                Bundle data = new Bundle();
                data.putInt("cmd", CMD_ERROR);
                data.putInt("msg", result);
                msg.setData(data);
                commandHandler.sendMessage(msg);
            }
        }
    }



    /**
     * Stops the held AudioManager recording and clears activeId at once, so repeat calls do
     * nothing; CMD_STOP_PLAY closes the dialog and resets state 1 s later.
     */
    private void stopPlayback() {
        if (activeId != -1) {
            audioManager.stopRecord();

            Message msg = new Message();
            Bundle data = new Bundle();
            data.putInt("cmd", CMD_STOP_PLAY);
            data.putInt("msg", activeId);
            msg.what = CMD_STOP_PLAY;
            msg.setData(data);
            commandHandler.sendMessageDelayed(msg, 1000);
            activeId = -1;
        }
    }

    public void setCanWrite(boolean canWrite) {
        this.canWrite = canWrite;
    }

    public void setCanRecordAudio(boolean canRecordAudio) {
        this.canRecordAudio = canRecordAudio;
    }

    public void  setAudioFinishRecorderListener(AudioFinishListener audioFinishRecorderListener){
                 this.finishListener = audioFinishRecorderListener;
    }
    /**
     * Started by MSG_START on its own thread. Every 100 ms it adds 0.1 s and posts MSG_UPDATE,
     * about ten times a second. After roughly 600 ticks recordSeconds reaches 60, and MSG_FINISH
     * ends the loop; any other path that sets recording to false also ends it.
     */
    private Runnable recordTimer = new Runnable() {
        @Override
        public void run() {
            while (recording) {
                try {
                    Thread.sleep(100);
                    recordSeconds += 0.1f;
                    if (recordSeconds >= 60) {
                        uiHandler.sendEmptyMessage(MSG_FINISH);
                        return;
                    } else {
                        uiHandler.sendEmptyMessage(MSG_UPDATE);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };


    /**
     * Every path ends in super.onTouchEvent, and that call runs the View long-press detection
     * which triggers onLongClick.
     */
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int currentX = (int) event.getX();
        int currentY = (int) event.getY();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                updateState(STATE_RECORDING);
                break;
            case MotionEvent.ACTION_MOVE:
                if (recording) {
                    // Leaving the area switches to STATE_CANCEL, which shows the release hint;
                    // coming back inside restores STATE_RECORDING.
                    if (isOutOfBounds(currentX, currentY)) {
                        updateState(STATE_CANCEL);
                    } else {
                        updateState(STATE_RECORDING);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // idle stays true until MSG_START runs and again after any reset, so a plain tap,
                // or a session that has already ended, lands here.
                if (idle) {// 处于停止状态
                    recorder.dismiss();
                    stopPlayback();
                    resetState();
                    break;
                }

                if (!longPressed) {
                    resetState();
                    return super.onTouchEvent(event);
                }
                // Under 0.6 s, the recording is stopped and cancelled, and MSG_STOP resets state
                // 100 ms later, so the too-short hint flashes briefly.
                if (recordSeconds < 0.6f) {//0.6秒以内
                    recording = false;
                    if (activeId != -1) {
                        audioManager.stopRecord();
                        activeId = -1;
                    }
                    recorder.showTooShortHint();
                    audioManager.cancelRecord();
                    uiHandler.sendEmptyMessageDelayed(MSG_STOP, 100);
                    break;
                }
                // 正在录制，结束录制
                if (currentState == STATE_RECORDING) {
                    // STATE_RECORDING delivers the recording; STATE_CANCEL below discards the
                    // audio instead.
                    finishRecording();
                    resetState();

                    // 取消录制
                } else if (currentState == STATE_CANCEL) {
                    // 停止录制
                    if (activeId != -1) {
                        audioManager.stopRecord();
                        activeId = -1;
                    }
                    // 隐藏录制
                    recorder.dismiss();
                    audioManager.cancelRecord();
                    resetState();
                }
                break;
            case MotionEvent.ACTION_CANCEL:// 父类拦截事件
                // A parent took the gesture; below 0.6 s, setting touchValid to false also keeps
                // MSG_UPDATE from ending a session on silence until the next long press.
                if (recordSeconds < 0.6f) {
                    touchValid = false;
                }
                recorder.dismiss();
                stopPlayback();
                resetState();
                break;
            default:
                break;
        }

        return super.onTouchEvent(event);
    }

    /**
     * Must run before resetState, since it needs idle still false and recordSeconds not yet zeroed
     * for the listener to receive anything.
     */
    private void finishRecording() {
        recorder.dismiss();
        stopPlayback();
        if (finishListener != null && !idle) {
            finishListener.onAudioFinished(recordSeconds, AudioStorage.getFinalAudioPath());
        }
    }

    private void resetState() {
        recording = false;
        longPressed = false;
        recordSeconds = 0;
        idle = true;

        updateState(STATE_IDLE);
    }

    /**
     * 判断滑动的x,y坐标是否越过范围
     */
    private boolean isOutOfBounds(int x, int y) {
        final int outerX = x;
        final int outerY = y;
        // Horizontal limits are exact, while vertical ones allow CANCEL_OFFSET: with a height of
        // 120, y from -50 to 170 counts as inside, and -60 or 171 is out.
        if (outerX < 0 || outerX > getWidth()
                || (outerY < -CANCEL_OFFSET || outerY > getHeight() + CANCEL_OFFSET)) {
            return true;
        }
        return false;
    }

    private void updateState(int state) {

        // A missing permission takes priority: the dialog closes, the listener gets both flags,
        // and currentState is left unchanged.
        if (!canRecordAudio || !canWrite) {
            recorder.dismiss();
            finishListener.onPermissionChanged(canRecordAudio,canWrite);
            return;
        }
        // Repeated calls with the same state, as on each move event, notify only the first time;
        // STATE_FINISH has no case below and only reaches the listener.
        if (currentState == state) {
            return;
        }

        currentState = state;
        finishListener.onStateChanged(state);
        switch (state) {
            case STATE_IDLE:
                recorder.dismiss();
                break;
            case STATE_RECORDING:
                if (recording) {
                    recorder.showCancelHint();
                }
                break;
            case STATE_CANCEL:
                recorder.showReleaseHint();
                break;
            default:
                break;
        }
    }

}
