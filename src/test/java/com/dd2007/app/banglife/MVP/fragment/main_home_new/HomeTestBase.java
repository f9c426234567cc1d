/*
 * Shared setup for the home-tab tests. Before each test a fresh local server starts on a free port
 * and the app's server URL is pointed at it; after each test the server stops. Tests call signIn,
 * then launch, then poll with waitUntil, which drains the paused main looper between checks.
 * Started screens are read one at a time from the activity's shadow, so each assertStarted
 * consumes exactly one intent.
 */
package com.dd2007.app.banglife.MVP.fragment.main_home_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dd2007.app.banglife.MVP.activity.main.MainActivity;
import com.dd2007.app.banglife.R;
import com.dd2007.app.banglife.okhttp3.entity.bean.UserBean;
import com.dd2007.app.banglife.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.banglife.tools.AppPrefs;
import com.dd2007.app.banglife.tools.HouseDbHelper;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.concurrent.Callable;

import stubs.AppServerStub;

/**
 * Runs the app against the server stand-in: signs a user in, launches MainActivity and waits
 * for the server's answers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HomeTestBase {

    protected AppServerStub server;
    protected MainActivity activity;
    protected NewMainHomeFragment home;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port; url() then gives the real address.
        server = new AppServerStub(0);
        // Set first, so the URL is in place before signIn and launch.
        AppPrefs.setServerUrl(server.url());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Signing in is outside this code: stores the user, the user's houses as the server has them,
     * and the current house's id ("" for none).
     */
    protected void signIn(String userId, String currentHomeId) {
        UserBean user = new UserBean();
        user.setUserId(userId);
        user.setPhone("13900000000");
        AppPrefs.setUser(user);
        // Null when the server holds no house rows for this user, in which case nothing is saved.
        String houses = server.rows("houses", userId);
        if (houses != null) {
            // Goes straight into the local store through the app's own saveHouses, replacing any
            // earlier houses.
            HouseDbHelper.saveHouses(Arrays.asList(new Gson().fromJson(houses, UserHomeBean.DataBean[].class)));
        }
        // Set last; an id that matches no stored house, such as 9 in the house tests, leaves no
        // current house.
        AppPrefs.setCurrentHomeId(currentHomeId);
    }

    /** Launches the app and waits until the tab has the server's answers. */
    protected void launch() throws Exception {
        activity = Robolectric.setupActivity(MainActivity.class);
        // The home tab is the fragment in R.id.fl_main.
        home = (NewMainHomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_main);
        // Waiting until the presenter's shared HTTP client has no running calls means every launch
        // request has been answered.
        waitUntil(() -> NewMainHomePresenter.CLIENT.dispatcher().runningCallsCount() == 0);
    }

    /** Runs the main thread's tasks until the condition holds. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        // A ten-second limit, after which the test fails rather than looping forever.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // Callbacks from network threads are posted to the main looper, which Robolectric
            // keeps paused, so it must be drained for them to run.
            shadowOf(Looper.getMainLooper()).idle();
            // The short sleep gives background threads time to post their results.
            Thread.sleep(5);
        }
        // A final drain runs anything posted while the last check ran.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The last screen opened and not yet checked, which must be of this class. */
    protected Intent assertStarted(Class<?> screen) {
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Taps the view and lets the main thread run. */
    protected static void tap(View view) {
        view.performClick();
        // Draining after the click runs whatever the click posted, such as showing a popup or
        // starting a screen.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
