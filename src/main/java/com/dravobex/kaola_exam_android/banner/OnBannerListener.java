package com.dravobex.kaola_exam_android.banner;

/**
 * position is the index of the tapped banner page in the banner's data list.
 */
public interface OnBannerListener {
    /**
     * 点击banner的监听
     * @param position position
     */
    void OnBannerClick(int position);
}
