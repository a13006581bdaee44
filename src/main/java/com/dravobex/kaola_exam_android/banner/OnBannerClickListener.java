/*
 * Deprecated callback interface that is handed the clicked banner's position.
 */
package com.dravobex.kaola_exam_android.banner;

@Deprecated
public interface OnBannerClickListener {
    /**
     * 点击banner回调
     * @param position
     */
    void OnBannerClick(int position);
}
