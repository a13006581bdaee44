package com.dravobex.kaola_exam_android.aliyunview.playView.message;

/**
 * Message to be queued and run
 */
public interface Message {

    /**
     * 运行此消息
     */
    void runMessage();

    /**
     * 当消息从队列中 poll 时调用的方法
     */
    void polledFromQueue();

    /**
     * 消息执行后调用的方法
     */
    void messageFinished();

}
