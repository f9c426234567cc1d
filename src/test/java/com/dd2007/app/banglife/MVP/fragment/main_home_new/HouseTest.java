/*
 * Tests how the home tab picks and follows the current house: the house picker popup, hiding and
 * showing the tab, a stored id that matches no house, a user with no houses, and a failed house
 * list. Events subscribes to the default EventBus to count SelectHomeEvent posts. Each test signs
 * in with data from the local server and launches before acting.
 */
package com.dd2007.app.banglife.MVP.fragment.main_home_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.dd2007.app.banglife.base.BaseApplication;
import com.dd2007.app.banglife.okhttp3.entity.bean.UserBean;
import com.dd2007.app.banglife.okhttp3.entity.eventbus.SelectHomeEvent;
import com.dd2007.app.banglife.tools.AppPrefs;
import com.dd2007.app.banglife.tools.HouseDbHelper;
import com.dd2007.app.banglife.view.dialog.UserHomeErrorDialog;
import com.dd2007.app.banglife.view.popup.HouseSelectPopup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class HouseTest extends HomeTestBase {

    public static class Events {
        final List<SelectHomeEvent> received = new ArrayList<>();

        @Subscribe
        public void onSelectHome(SelectHomeEvent event) {
            received.add(event);
        }
    }

    @Test
    public void pickingAnotherHouseSwitchesToIt() throws Exception {
        // Starts on house 2, so picking row 0, which is house 1, is a real change.
        signIn("u1", "2");
        launch();
        // Moves to the sixth shop tab before the switch; afterwards the pager must hold three
        // pages again.
        tap(home.shopsClassification.getTitleView(5));
        Events events = new Events();
        // Registered after launch, so only posts caused by the pick are counted.
        EventBus.getDefault().register(events);
        tap(home.mRlLoginHouse);
        // Taken as the most recent popup the application shadow saw shown.
        HouseSelectPopup popup = (HouseSelectPopup) shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals(3, ((ListView) popup.getContentView()).getCount());
        // Opening the picker dims the window to half.
        assertEquals(0.5f, activity.getWindow().getAttributes().alpha, 0);

        ((ListView) popup.getContentView()).performItemClick(null, 0, 0);
        // Row 0 is the first stored house, which has id 1.
        assertEquals("阳光花园 3-201", home.tvLoginHouse.getText().toString());
        assertEquals("1", BaseApplication.getCurrentHouse().getId());
        assertEquals(1, events.received.size());
        // Dismissing restores full alpha, and the selected flag has already been reset.
        assertEquals(1.0f, activity.getWindow().getAttributes().alpha, 0);
        assertFalse(popup.isSelected());
        waitUntil(() -> home.shopsViewPage.getAdapter().getCount() == 3);
        // Unregistered so the shared default bus keeps no test subscriber into later tests.
        EventBus.getDefault().unregister(events);
    }

    @Test
    public void showingTheTabAgainResumesTheBannersAndFollowsTheStoredHouse() throws Exception {
        signIn("u1", "1");
        launch();
        ViewPager pager = (ViewPager) home.banner.getChildAt(0);
        // While the tab is hidden the banner stays on page 0 through four seconds.
        home.onHiddenChanged(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertEquals(0, pager.getCurrentItem());
        home.onHiddenChanged(false);
        // Once the tab is shown again, auto-play resumes and reaches page 1 after the same four
        // seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertEquals(1, pager.getCurrentItem());

        // Another screen switched the house.
        BaseApplication.setCurrentHouse(HouseDbHelper.getHouses().get(1));
        // Showing the tab again must pick up the new house: the label at once, and the shop pages
        // once they load.
        home.onHiddenChanged(false);
        assertEquals("翠湖苑 5-1102", home.tvLoginHouse.getText().toString());
        waitUntil(() -> home.shopsViewPage.getAdapter().getCount() == 6);
    }

    @Test
    public void theSameStoredIdWithoutACurrentHouseClearsTheHouses() throws Exception {
        // Id 9 matches none of u1's stored houses.
        signIn("u1", "9");
        launch();
        home.onHiddenChanged(false);
        assertEquals("请认证房间", home.tvLoginHouse.getText().toString());
        // Showing the tab with that id and no current house has wiped the stored houses.
        assertTrue(HouseDbHelper.getHouses().isEmpty());
        // With no stored houses, the label asks the server for them.
        tap(home.mRlLoginHouse);
        // Polled because the houses are fetched and saved asynchronously.
        waitUntil(() -> HouseDbHelper.getHouses().size() == 3);
    }

    @Test
    public void aUserWithoutHousesHasTheStoredOnesCleared() throws Exception {
        signIn("u1", "1");
        // Switches the stored user to u2 after u1's houses are saved, so launch loads houses for
        // u2.
        AppPrefs.setUser(user("u2"));
        launch();
        waitUntil(() -> HouseDbHelper.getHouses().isEmpty());
        assertEquals("请认证房间", home.tvLoginHouse.getText().toString());
    }

    /**
     * A user with only its id set.
     */
    private static UserBean user(String id) {
        UserBean user = new UserBean();
        user.setUserId(id);
        return user;
    }

    @Test
    public void aFailedHouseListShowsTheErrorDialogUntilHousesArrive() throws Exception {
        // For u9 the house request fails, so the error dialog appears.
        signIn("u9", "");
        launch();
        waitUntil(() -> home.getChildFragmentManager().findFragmentByTag("USER_HOME_ERROR_DIALOG") != null);
        UserHomeErrorDialog dialog = (UserHomeErrorDialog) home.getChildFragmentManager().findFragmentByTag("USER_HOME_ERROR_DIALOG");

        // Switching the stored user to u1 before pressing reload lets the retry succeed.
        AppPrefs.setUser(user("u1"));
        tap(dialog.getView().findViewById(com.dd2007.app.banglife.R.id.btn_reload));
        // The parent removes the dialog once the houses arrive.
        waitUntil(() -> home.getChildFragmentManager().findFragmentByTag("USER_HOME_ERROR_DIALOG") == null);
        // u1's three houses have replaced whatever was stored.
        assertEquals(3, HouseDbHelper.getHouses().size());
    }
}
