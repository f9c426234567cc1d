package com.flyco.tablayout.listener;

/**
 * Stand-in for the tab library's listener (see README).
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
