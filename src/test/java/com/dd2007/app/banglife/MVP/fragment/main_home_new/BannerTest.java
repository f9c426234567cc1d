/*
 * Drives the home tab's two banners against a local server: it counts pages, advances time to
 * check auto-play, taps pages, and checks which screen each tap opens and which ad events the
 * server records. Both tests sign in as u1 on house 1, then switch to house h2 through
 * loadHouseData to see the other set of items. tapPage sets the inner pager's page and then clicks
 * the banner itself, so the click handler sees that position.
 */
package com.dd2007.app.banglife.MVP.fragment.main_home_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.dd2007.app.banglife.MVP.activity.WebWYH5.WebWYActivity;
import com.dd2007.app.banglife.MVP.activity.shop.shop_details.ShopDetailsActivity;
import com.dd2007.app.banglife.MVP.activity.shop.storeInfo.StoreInfoActivity;
import com.dd2007.app.banglife.MVP.activity.shopIntegral.integral.IntegralShopActivity;
import com.dd2007.app.banglife.MVP.activity.shopMarket.discountHome.DiscountHomeActivity;
import com.dd2007.app.banglife.MVP.activity.shopMarket.vieBuying.VieBuyingActivity;
import com.youth.banner.Banner;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

public class BannerTest extends HomeTestBase {

    private static ViewPager pager(Banner banner) {
        // Relies on the banner library placing its ViewPager as its first child.
        return (ViewPager) banner.getChildAt(0);
    }

    private static void tapPage(Banner banner, int position) {
        pager(banner).setCurrentItem(position);
        tap(banner);
    }

    @Test
    public void topBannerShowsTheAdsSendsTheirEventsAndRoutesTaps() throws Exception {
        signIn("u1", "1");
        launch();
        // House 1 has four ads from the server.
        assertEquals(4, pager(home.banner).getAdapter().getCount());
        // Each event is a comma-joined list of ad ids, a bar, then a code; the test waits for the
        // first batch before going on.
        waitUntil(() -> server.adEvents.contains("11,13,14|2"));

        // Advancing the paused main looper four seconds lets auto-play move from page 0 to page 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertEquals(1, pager(home.banner).getCurrentItem());

        tapPage(home.banner, 0);
        // Each assertStarted consumes one started intent, so it sees only this tap's screen.
        assertEquals("item9", assertStarted(ShopDetailsActivity.class).getStringExtra("itemId"));
        tapPage(home.banner, 1);
        assertEquals("shop7", assertStarted(StoreInfoActivity.class).getStringExtra("shopId"));
        tapPage(home.banner, 2);
        assertEquals("https://static.example/ad3.html", assertStarted(WebWYActivity.class).getStringExtra("wy_url"));
        // An ad with no link opens nothing and sends no click.
        tapPage(home.banner, 3);
        assertNull(nextStarted());
        waitUntil(() -> server.adEvents.size() == 4);
        // Compared as sets because the requests run concurrently and can reach the server in any
        // order.
        assertEquals(new HashSet<>(Arrays.asList("11,13,14|2", "21|2", "11|3", "13|3")), new HashSet<>(server.adEvents));

        // A house without ads: six local images, and a tap does nothing.
        home.loadHouseData("h2");
        // Polled because the new house's data loads asynchronously before the pager is rebuilt.
        waitUntil(() -> pager(home.banner).getAdapter().getCount() == 6);
        tapPage(home.banner, 1);
        assertNull(nextStarted());
    }

    @Test
    public void secondBannerShowsTheAdsOrTheDefaultItemsAndOpensNamedScreens() throws Exception {
        signIn("u1", "1");
        launch();
        // Two pages for house 1; the second names a screen the app does not know.
        assertEquals(2, pager(home.banner2).getAdapter().getCount());
        tapPage(home.banner2, 0);
        assertStarted(VieBuyingActivity.class);
        // An unknown screen name opens nothing.
        tapPage(home.banner2, 1);
        assertNull(nextStarted());
        // This banner's event for house 1 can arrive after the taps, so it is awaited here.
        waitUntil(() -> server.adEvents.contains("21|3"));

        home.loadHouseData("h2");
        // For h2 the second banner shows three default items: a web page, the discount home and
        // the points shop.
        waitUntil(() -> pager(home.banner2).getAdapter().getCount() == 3);
        tapPage(home.banner2, 0);
        assertEquals("https://static.example/commenPage/turnOnShop.html?appType=BSH",
                assertStarted(WebWYActivity.class).getStringExtra("wy_url"));
        tapPage(home.banner2, 1);
        assertStarted(DiscountHomeActivity.class);
        tapPage(home.banner2, 2);
        assertStarted(IntegralShopActivity.class);
        // Exactly three ad events were recorded over the whole test.
        assertEquals(3, server.adEvents.size());
    }
}
