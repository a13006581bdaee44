/*
 * Contract for lists that load more items as scrolling nears the footer: callers enable it, set a
 * threshold count and a listener, and the listener receives onReachThreshold with the adapter
 * itself.
 */
package com.dravobex.kaola_exam_android.adapter;

/**
 * 扩展Adapter
 *
 */

public interface EndlessAdapter {
    /**
     * 是否允许无尽加载,回调onNext
     *
     * @param endless
     */
    void setEndlessEnabled(boolean endless);

    int getEndlessThreshold();

    void setEndlessThreshold(int preLoadNumber);

    void setOnEndlessListener(OnEndlessListener onEndlessListener);

    void onNext(boolean keepOnAppending);

    void onNext();

    interface OnEndlessListener {

        /**
         * 当距离footer view 达到阈值的回调
         *
         * @param adapter
         */
        void onReachThreshold(EndlessAdapter adapter);
    }
}
