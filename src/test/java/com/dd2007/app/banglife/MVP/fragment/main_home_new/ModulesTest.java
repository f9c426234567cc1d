/*
 * Robolectric tests of the home tab's module row, shop-group tabs and search and scan icons, each
 * run after signing in as u1 and launching the home screen through HomeTestBase helpers. A test
 * taps a view, then checks which activity was started and which analytics event came last. Events
 * are read back from the log, because the MobclickAgent class on this classpath writes each event
 * there under its own tag. The tab test also reloads house data to check that the strip and its
 * pages are rebuilt.
 */
package com.dd2007.app.banglife.MVP.fragment.main_home_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dd2007.app.banglife.MVP.activity.scan.ScanActivity;
import com.dd2007.app.banglife.MVP.activity.search.SearchActivity;
import com.dd2007.app.banglife.MVP.activity.shop.housekeeping.HousekeepingActivity;
import com.dd2007.app.banglife.MVP.activity.shop.local_Live.LocalLiveActivity;
import com.dd2007.app.banglife.MVP.activity.shopMarket.NewExclusive.NewExclusiveActivity;
import com.dd2007.app.banglife.MVP.activity.shopMarket.discountHome.DiscountHomeActivity;
import com.dd2007.app.banglife.MVP.activity.shopMarket.groupBooking.GroupBookingActivity;
import com.dd2007.app.banglife.MVP.activity.shopMarket.vieBuying.VieBuyingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

public class ModulesTest extends HomeTestBase {

    /**
     * Returns the newest MobclickAgent log message, shaped as the event id, a space and the
     * parameter map, or an empty string when nothing was logged. With an empty string, startsWith
     * checks simply fail instead of throwing.
     */
    private static String lastEvent() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("MobclickAgent");
        return logs.isEmpty() ? "" : logs.get(logs.size() - 1).msg;
    }

    @Test
    public void modulesOpenTheirScreensAndSendASignedEvent() throws Exception {
        signIn("u1", "1");
        launch();
        // Screen classes in the order of the module adapter's positions 0 to 5.
        Class<?>[] screens = {VieBuyingActivity.class, NewExclusiveActivity.class, GroupBookingActivity.class,
                DiscountHomeActivity.class, HousekeepingActivity.class, LocalLiveActivity.class};
        for (int i = 0; i < screens.length; i++) {
            tap(home.activityModule.findViewHolderForAdapterPosition(i).itemView);
            assertStarted(screens[i]);
            // The type parameter follows the position: position 0 gives modular014 and position 5
            // gives modular019. Only the part up to sign= is compared for each module.
            assertTrue(lastEvent().startsWith("1edzuseh900h102hn4n6312dtb1a {param=type=modular01" + (4 + i) + "&userId=u1&sign="));
        }
        // After the loop the newest event belongs to position 5 (LocalLiveActivity, type
        // modular019), so this full signature is the one for that module and user u1.
        assertTrue(lastEvent().endsWith("&sign=d21c692697ae3b0b0d9d466ff8b71a50}"));
    }

    /**
     * getTextSize() returns pixels, so 15 and 13 assume a density of 1. The selected title must be
     * themeGreen, and the title left behind must be back to opaque black (0xff000000).
     */
    private void assertSelectedTab(int selected, int previous) {
        TextView tab = home.shopsClassification.getTitleView(selected);
        assertEquals(15, tab.getTextSize(), 0.01);
        assertEquals(home.getResources().getColor(com.dd2007.app.banglife.R.color.themeGreen), tab.getCurrentTextColor());
        tab = home.shopsClassification.getTitleView(previous);
        assertEquals(13, tab.getTextSize(), 0.01);
        assertEquals(0xff000000, tab.getCurrentTextColor());
    }

    @Test
    public void shopGroupsBecomeTabsThatFollowTapsAndSwipes() throws Exception {
        signIn("u1", "1");
        launch();
        // SlidingTabLayout gives a weight of 1 only when equal tab spacing is on, so this shows
        // the strip was built with equal tabs.
        assertEquals(1f, ((LinearLayout.LayoutParams) home.shopsClassification.getTitleView(0).getLayoutParams()).weight, 0);
        // Tapping title 2 moves the pager to page 2 and restyles the titles, leaving title 0
        // unselected.
        tap(home.shopsClassification.getTitleView(2));
        assertEquals(2, home.shopsViewPage.getCurrentItem());
        assertSelectedTab(2, 0);
        // The page changes on the pager itself, as a swipe would. SlidingTabLayout registers no
        // page listener, so this restyle has to come from the home screen.
        home.shopsViewPage.setCurrentItem(1);
        assertSelectedTab(1, 2);
        // Tab changes log this event with userId as its only parameter.
        assertTrue(lastEvent().startsWith("1edzuseh900j102hn4n6312uwpyy {userId=u1}"));

        // Reloading for house h2 rebuilds the pages asynchronously, so the test waits until the
        // pager reports 6 pages.
        home.loadHouseData("h2");
        waitUntil(() -> home.shopsViewPage.getAdapter().getCount() == 6);
        // With 6 tabs the strip switches to natural widths (weight 0), and the first page is now
        // built for group g4.
        assertEquals(0f, ((LinearLayout.LayoutParams) home.shopsClassification.getTitleView(0).getLayoutParams()).weight, 0);
        assertEquals("g4", home.fragments.get(0).getArguments().getString("groupId"));
        // The old pages are gone; only new ones are shown.
        assertFalse(home.getChildFragmentManager().getFragments().isEmpty());
        assertTrue(home.fragments.containsAll(home.getChildFragmentManager().getFragments()));

        // House none still leaves one page, and that page takes the fixed default title.
        home.loadHouseData("none");
        waitUntil(() -> home.shopsViewPage.getAdapter().getCount() == 1);
        assertEquals("首页推荐", home.shopsClassification.getTitleView(0).getText().toString());
    }

    @Test
    public void searchNeedsALocationAndScanOpens() throws Exception {
        signIn("u1", "1");
        launch();
        // With no known location the search icon starts nothing.
        tap(home.mIvSearch);
        assertNull(nextStarted());
        // This also passes when no event was logged at all, because lastEvent then gives an empty
        // string.
        assertFalse(lastEvent().startsWith("1edzuseh8000102hn4n6312gs7rz"));

        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(31.3);
        location.setLongitude(120.6);
        // Giving the shadow LocationManager a last GPS fix lets the second tap through.
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        tap(home.mIvSearch);
        Intent search = assertStarted(SearchActivity.class);
        // The coordinates arrive as strings made from the doubles 31.3 and 120.6.
        assertEquals("31.3", search.getStringExtra("latitude"));
        assertEquals("120.6", search.getStringExtra("longitude"));

        tap(home.mIvScan);
        assertStarted(ScanActivity.class);
    }
}
