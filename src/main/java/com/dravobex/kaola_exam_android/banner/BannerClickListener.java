package com.dravobex.kaola_exam_android.banner;

/**
 * Click callback the screens implement for their advert banner; the same OnBannerClick(int) as
 * OnBannerListener, so a Banner accepts it under every setter name the screens use.
 */
public interface BannerClickListener extends OnBannerListener {
}
