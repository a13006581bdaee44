package com.dravobex.kaola_exam_android.adapter;

import com.dravobex.kaola_exam_android.utils.Constants;

/**
 * 多状态View基本接口
 *
 */
public interface MultiStateAdapter {

    /**
     * Visibility values follow View.VISIBLE, INVISIBLE and GONE.
     */
    interface OnVisibilityChangedListener {
        /**
         * @param adapter
         * @param position
         * @param newVisibilityState {@link View#VISIBLE VISIBLE} |
         *                           {@link View#INVISIBLE INVISIBLE} |
         *                           {@link View#GONE GONE}
         */
        void onVisibilityChanged(MultiStateAdapter adapter, int position, int
                newVisibilityState);
    }

    /**
     * 添加状态改变监听器
     *
     * @param onVisibilityChangedListener
     */
    void addOnVisibilityChanged(OnVisibilityChangedListener onVisibilityChangedListener);

    /**
     * 设置position位置，type对应的可见状态
     *
     * @param position
     * @param visibility {@link View#VISIBLE VISIBLE} |
     *                   {@link View#INVISIBLE INVISIBLE} |
     *                   {@link View#GONE GONE}
     */
    void setVisibility(int position, int visibility);

    /**
     * 设置position位置，type对应的可见状态
     *
     * @param position
     * @param visibility {@link View#VISIBLE VISIBLE} |
     *                   {@link View#INVISIBLE INVISIBLE} |
     *                   {@link View#GONE GONE}
     * @param type       item类型
     */
    void setVisibility(int position, int visibility, Constants.Type type);

    /**
     * 获取曾经设置过的position状态
     *
     * @param position
     * @return {@link View#VISIBLE VISIBLE} |
     * {@link View#INVISIBLE INVISIBLE} |
     * {@link View#GONE GONE}
     */
    int getVisibility(int position);

    /**
     * 获取曾经设置过的position状态
     *
     * @param position
     * @param type     {@link Constants.Type}
     * @return {@link View#VISIBLE VISIBLE} |
     * {@link View#INVISIBLE INVISIBLE} |
     * {@link View#GONE GONE}
     */
    int getVisibility(int position, Constants.Type type);
}
