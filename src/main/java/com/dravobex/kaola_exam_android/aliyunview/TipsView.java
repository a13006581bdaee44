/*
 * Lazily builds three overlay tips over the player: an error view, a buffering loader with a
 * percentage, and a network loader without one. Each tip is added full-size the first time it is
 * shown and afterwards is only toggled between VISIBLE and GONE. The full-name methods do the
 * work, and the short aliases and the showErrorTip/showLoadingTip pair only forward to them. Each
 * hide method checks its field for null, so hiding a tip that was never shown does nothing. Tips
 * are not exclusive: showing one leaves the others as they are.
 */
package com.dravobex.kaola_exam_android.aliyunview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.dravobex.kaola_exam_android.aliyunview.tipsview.ErrorView;
import com.dravobex.kaola_exam_android.aliyunview.tipsview.LoadingView;

/**
 * 播放器上层的提示层：缓冲加载（带百分比）、网络加载（不带百分比）和错误提示。
 * 各提示第一次显示时才创建并加到本布局中，隐藏时设为 GONE。
 * 单字母方法与全名方法做同一件事，供两类调用者使用：
 * a(int)=updateLoadingPercent，a(int,int,String)=showErrorTipView，b()=showBufferLoadingTipView，
 * c()=显示网络加载，e()=hideBufferLoadingTipView，f()=hideErrorTipView，i()=隐藏网络加载。
 */
public class TipsView extends RelativeLayout {

    /**
     * Each field stays null until its tip's first show; a tip created later is added after earlier
     * ones and so draws above them.
     */
    private ErrorView errorView;
    private LoadingView bufferLoadingView;
    private LoadingView netLoadingView;

    public TipsView(Context context) {
        super(context);
    }

    public TipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void addTip(View tip) {
        // MATCH_PARENT makes every tip cover the whole tip layer.
        addView(tip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 显示错误提示，错误码和消息替换上一次的内容
     */
    public void showErrorTipView(int errorCode, int subCode, String msg) {
        if (errorView == null) {
            errorView = new ErrorView(getContext());
            addTip(errorView);
        }
        // The single ErrorView is reused, so a second error overwrites the first rather than
        // stacking.
        errorView.showError(errorCode, subCode, msg);
        errorView.setVisibility(VISIBLE);
    }

    public void hideErrorTipView() {
        if (errorView != null) {
            errorView.setVisibility(GONE);
        }
    }

    /**
     * 显示缓冲加载提示，百分比从 0 开始
     */
    public void showBufferLoadingTipView() {
        if (bufferLoadingView == null) {
            bufferLoadingView = new LoadingView(getContext());
            addTip(bufferLoadingView);
        }
        // Reset to 0 on every show, so the percentage from an earlier buffering is not shown
        // again.
        bufferLoadingView.setProgress(0);
        bufferLoadingView.setVisibility(VISIBLE);
    }

    public void updateLoadingPercent(int percent) {
        // Updates are dropped while the buffer tip is absent or hidden, so a late update after
        // hideBufferLoadingTipView changes nothing; the next show starts again from 0.
        if (bufferLoadingView != null && bufferLoadingView.getVisibility() == VISIBLE) {
            bufferLoadingView.setProgress(percent);
        }
    }

    public void hideBufferLoadingTipView() {
        if (bufferLoadingView != null) {
            bufferLoadingView.setVisibility(GONE);
        }
    }

    private void showNetLoadingTipView() {
        if (netLoadingView == null) {
            netLoadingView = new LoadingView(getContext());
            // Configured once at creation; later shows reuse this same instance.
            netLoadingView.setOnlyLoading();
            addTip(netLoadingView);
        }
        netLoadingView.setVisibility(VISIBLE);
    }

    private void hideNetLoadingTipView() {
        if (netLoadingView != null) {
            netLoadingView.setVisibility(GONE);
        }
    }

    /**
     * Hides all three tips without removing them, so later shows reuse the same views.
     */
    public void hideAll() {
        hideErrorTipView();
        hideBufferLoadingTipView();
        hideNetLoadingTipView();
    }

    public void showErrorTip(int errorCode, int subCode, String msg) {
        showErrorTipView(errorCode, subCode, msg);
    }

    public void hideErrorTip() {
        hideErrorTipView();
    }

    public void showLoadingTip() {
        showBufferLoadingTipView();
    }

    public void hideLoadingTip() {
        hideBufferLoadingTipView();
    }

    public void a(int percent) {
        updateLoadingPercent(percent);
    }

    public void a(int errorCode, int subCode, String msg) {
        showErrorTipView(errorCode, subCode, msg);
    }

    public void b() {
        showBufferLoadingTipView();
    }

    /**
     * c and i are the only public ways to show and hide the network loader, whose own methods are
     * private.
     */
    public void c() {
        showNetLoadingTipView();
    }

    public void e() {
        hideBufferLoadingTipView();
    }

    public void f() {
        hideErrorTipView();
    }

    public void i() {
        hideNetLoadingTipView();
    }
}
