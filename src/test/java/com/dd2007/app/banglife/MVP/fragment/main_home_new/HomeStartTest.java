/*
 * Checks what the home tab shows right after launch. With the server up, the house label, the
 * seventh feature tile's name and icon, the shop pager and tabs, and the activity list come from
 * the server. With the server stopped before launch, built-in fallbacks fill each area and the
 * house-list error dialog appears.
 */
package com.dd2007.app.banglife.MVP.fragment.main_home_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v4.view.ViewPager;

import com.dd2007.app.banglife.adapter.ListMainHomeTypeAdapter;
import com.dd2007.app.banglife.okhttp3.entity.bean.MainHomeTypeBean;

import org.junit.Test;

public class HomeStartTest extends HomeTestBase {

    @Test
    public void showsTheCurrentHouseAndWhatTheServerSent() throws Exception {
        signIn("u1", "1");
        launch();

        assertEquals("阳光花园 3-201", home.tvLoginHouse.getText().toString());
        // Index 6 is the tile whose name and icon the server can replace.
        MainHomeTypeBean shopTile = ((ListMainHomeTypeAdapter) home.typeRecyclerview.getAdapter()).getData().get(6);
        assertEquals("优选商城", shopTile.getName());
        assertEquals("https://static.example/icons/shop.png", shopTile.getIconUrl());
        // Three shop pages, and the third tab's title also comes from the server.
        assertEquals(3, home.shopsViewPage.getAdapter().getCount());
        assertEquals("家电", home.shopsClassification.getTitleView(2).getText().toString());
        assertEquals(6, home.activityModule.getAdapter().getItemCount());
    }

    @Test
    public void withTheServerDownTheTabShowsItsFallbacks() throws Exception {
        signIn("u1", "1");
        // Stopping before launch makes every request fail, so only the defaults remain.
        server.stop();
        launch();

        assertEquals("生活超市", ((ListMainHomeTypeAdapter) home.typeRecyclerview.getAdapter()).getData().get(6).getName());
        assertEquals(6, ((ViewPager) home.banner.getChildAt(0)).getAdapter().getCount());
        assertEquals(3, ((ViewPager) home.banner2.getChildAt(0)).getAdapter().getCount());
        assertEquals("首页推荐", home.shopsClassification.getTitleView(0).getText().toString());
        // The error dialog sits in the fragment's child manager under this tag.
        assertNotNull(home.getChildFragmentManager().findFragmentByTag("USER_HOME_ERROR_DIALOG"));
    }
}
