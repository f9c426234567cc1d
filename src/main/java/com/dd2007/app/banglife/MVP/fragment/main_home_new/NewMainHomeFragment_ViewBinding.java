/*
 * Copies the home fragment's views from its inflated layout into the fragment's fields and routes
 * taps on the search, scan and house views to the fragment's onClick. The constructor does every
 * lookup at once and throws when a required view is missing or has the wrong type. unbind reverses
 * every assignment and detaches the listeners. Each binding serves one fragment view and can be
 * unbound only once.
 */
package com.dd2007.app.banglife.MVP.fragment.main_home_new;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.banglife.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.superluo.textbannerlibrary.TextBannerView;
import com.youth.banner.Banner;

public class NewMainHomeFragment_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind, which uses it to detect a second call.
     */
    private NewMainHomeFragment target;

    /**
     * The three clickable views are kept here so unbind can remove their listeners even after the
     * fragment's own fields are cleared.
     */
    private View viewSearch;
    private View viewScan;
    private View viewLoginHouse;

    public NewMainHomeFragment_ViewBinding(final NewMainHomeFragment target, View source) {
        this.target = target;

        // One debouncing listener serves all three views, so taps that arrive before the previous
        // one has been handled are dropped. The view passed on lets onClick tell the three apart
        // by id.
        DebouncingOnClickListener onClick = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        };
        // The string names the field in the exception message when the view is missing from the
        // layout.
        target.mSysStatusBar = Utils.findRequiredView(source, R.id.SysStatusBar, "field 'mSysStatusBar'");
        viewSearch = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onClick'");
        // castView checks that the found view is a FrameLayout and throws otherwise, so changing
        // the element type in the layout breaks binding at once.
        target.mIvSearch = Utils.castView(viewSearch, R.id.iv_search, "field 'mIvSearch'", FrameLayout.class);
        viewSearch.setOnClickListener(onClick);
        viewScan = Utils.findRequiredView(source, R.id.iv_scan, "field 'mIvScan' and method 'onClick'");
        target.mIvScan = Utils.castView(viewScan, R.id.iv_scan, "field 'mIvScan'", FrameLayout.class);
        viewScan.setOnClickListener(onClick);
        // findRequiredViewAsType does the lookup and the type check in one step, for views that
        // take no click listener.
        target.tvLoginHouse = Utils.findRequiredViewAsType(source, R.id.tv_login_house, "field 'tvLoginHouse'", TextView.class);
        viewLoginHouse = Utils.findRequiredView(source, R.id.rl_login_house, "field 'mRlLoginHouse' and method 'onClick'");
        target.mRlLoginHouse = Utils.castView(viewLoginHouse, R.id.rl_login_house, "field 'mRlLoginHouse'", FrameLayout.class);
        viewLoginHouse.setOnClickListener(onClick);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.shopsClassification = Utils.findRequiredViewAsType(source, R.id.shops_classification, "field 'shopsClassification'", SlidingTabLayout.class);
        target.shopsViewPage = Utils.findRequiredViewAsType(source, R.id.shops_view_page, "field 'shopsViewPage'", ViewPager.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.textBannerView = Utils.findRequiredViewAsType(source, R.id.text_banner_view, "field 'textBannerView'", TextBannerView.class);
        target.typeRecyclerview = Utils.findRequiredViewAsType(source, R.id.typeRecyclerview, "field 'typeRecyclerview'", RecyclerView.class);
        target.banner2 = Utils.findRequiredViewAsType(source, R.id.banner2, "field 'banner2'", Banner.class);
        target.activityModule = Utils.findRequiredViewAsType(source, R.id.activity_module, "field 'activityModule'", RecyclerView.class);
        target.mLlHomeContent = Utils.findRequiredViewAsType(source, R.id.ll_home_content, "field 'mLlHomeContent'", LinearLayout.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        NewMainHomeFragment target = this.target;
        // A second unbind fails loudly instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the fragment no longer refers to the old layout's views after
        // unbinding.
        target.mSysStatusBar = null;
        target.mIvSearch = null;
        target.mIvScan = null;
        target.tvLoginHouse = null;
        target.mRlLoginHouse = null;
        target.banner = null;
        target.shopsClassification = null;
        target.shopsViewPage = null;
        target.coordinatorLayout = null;
        target.appBarLayout = null;
        target.textBannerView = null;
        target.typeRecyclerview = null;
        target.banner2 = null;
        target.activityModule = null;
        target.mLlHomeContent = null;
        target.llTitle = null;

        // Removing the listeners stops the detached views from calling back into the fragment.
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewScan.setOnClickListener(null);
        viewScan = null;
        viewLoginHouse.setOnClickListener(null);
        viewLoginHouse = null;
    }
}
