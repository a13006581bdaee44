package com.dravobex.kaola_exam_android.activity;

import android.os.Handler;
import android.view.View;

import com.dravobex.kaola_exam_android.bean.AppShareDataGetResp;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;

import java.util.HashMap;

/**
 * The question screens (ExerciseTestActivity, SpeedTrainingActivity, TiMuAnalysisActivity): their
 * "ask for help" share of the question on screen, replayed as request 2, the token expiry of the
 * paged ones, and the seconds spent on the question on screen.
 */
public abstract class BaseQuestionActivity extends BaseReplayActivity {

    /**
     * Seconds spent on the current question, sent with an answer (getRecLen).
     */
    private int recLen;
    private final Handler timerHandler = new Handler();
    /**
     * Re-posts itself every second while posted. Every pending post is a separate chain that adds
     * 1 each second.
     */
    private final Runnable timer = new Runnable() {
        @Override
        public void run() {
            recLen++;
            timerHandler.postDelayed(this, 1000);
        }
    };

    /** Counts a new question's seconds from 0; with run false the count stays stopped. */
    protected void restartQuestionTimer(boolean run) {
        recLen = 0;
        // Removed before re-posting, so a new question never runs two chains.
        timerHandler.removeCallbacks(timer);
        if (run) {
            timerHandler.postDelayed(timer, 1000);
        }
    }

    /**
     * Posts without removing first. Call it only while the timer is stopped, or two chains each
     * add 1 per second.
     */
    protected void startQuestionTimer() {
        timerHandler.postDelayed(timer, 1000);
    }

    protected void stopQuestionTimer() {
        timerHandler.removeCallbacks(timer);
    }

    public int getRecLen() {
        return recLen;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timerHandler.removeCallbacks(timer);
    }

    /**
     * The share sheet of the help button: the picked target is stored and the share data of the
     * question is requested; responeT3 then shares to it.
     */
    public void initSharePopupWindow() {
        QuestionShareSheet.show(this, new Runnable() {
            @Override
            public void run() {
                shareQuestion();
            }
        });
    }

    protected void shareQuestion() {
        // Set before the network check, so a reconnect or a login replays the share even when it
        // stopped here.
        requestType = 2;
        if (!NetUtil.isNetConnected(this)) {
            showNoNetLayout(false);
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("QuestionId", shareQuestionId());
        params.put("ShareToWhere", prefs.getShareToWhere());
        requestShareData(params);
    }

    /**
     * The question on screen, to share.
     */
    protected abstract int shareQuestionId();

    /**
     * Requests the share data with the screen's presenter.
     */
    protected abstract void requestShareData(HashMap<String, Object> params);

    public void responeT3(AppShareDataGetResp data) {
        // Clears the pending share, so a later reconnect does not send it again.
        requestType = -1;
        QuestionShareSheet.shareTo(this, data);
    }

    /**
     * Token expiry on the paged screens: the back word of the loading panel goes with it, and
     * their leave dialog no longer holds back the expiry dialog.
     */
    protected void tokenInvalid(View errorBack) {
        // errorBack is hidden only while the loading panel is bound.
        if (animationLoading != null) {
            errorBack.setVisibility(View.GONE);
        }
        // Cleared before the base call, so an open leave dialog does not block the expiry dialog.
        isShowLoginDialog = false;
        super.tokenInvalid();
    }
}
