package com.youth.banner.listener;

/**
 * Stand-in for the banner library's tap listener (see README): gives the tapped page's position.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
