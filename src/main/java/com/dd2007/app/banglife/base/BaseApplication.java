/*
 * Static holder of app-wide state, filled by the nested App when the process starts. The current
 * house lives in memory and its id in the preferences, while the user and the server address are
 * read from the preferences on each call.
 */
package com.dd2007.app.banglife.base;

import android.app.Application;
import android.content.Context;

import com.dd2007.app.banglife.okhttp3.entity.bean.UserBean;
import com.dd2007.app.banglife.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.banglife.tools.AppPrefs;
import com.dd2007.app.banglife.tools.HouseDbHelper;
import com.dd2007.app.banglife.tools.LocationHelper;

/**
 * The application's state: the signed-in user, the current house and the server setting.
 */
public class BaseApplication {

    private static Application instance;
    private static UserHomeBean.DataBean currentHouse;
    private static LocationHelper locationHelper;

    /**
     * The manifest's application. It is nested because the framework's ContextWrapper has a hidden
     * instance getUser(), which a static getUser() of an Application subclass may not hide.
     */
    public static class App extends Application {
        @Override
        public void onCreate() {
            super.onCreate();
            instance = this;
            // Each process start begins without a current house, so it is chosen again from the
            // preferences.
            currentHouse = null;
            locationHelper = new LocationHelper(this);
            HouseDbHelper.init(this);
        }
    }

    public static Context getContext() {
        return instance;
    }

    /**
     * The signed-in user, kept in the preferences by signing in.
     */
    public static UserBean getUser() {
        return AppPrefs.getUser();
    }

    public static UserHomeBean.DataBean getCurrentHouse() {
        return currentHouse;
    }

    public static void setCurrentHouse(UserHomeBean.DataBean house) {
        currentHouse = house;
        // house must not be null, since its id is read here; the id is kept in the preferences for
        // the next start.
        AppPrefs.setCurrentHomeId(house.getId());
    }

    /**
     * The server's address, ending with "/".
     */
    public static String getServerUrl() {
        String url = AppPrefs.getServerUrl();
        // For example, "abc" becomes "abc/" and "abc/" stays as it is, so a path such as
        // user/houses can be appended directly.
        return url.endsWith("/") ? url : url + "/";
    }

    public static LocationHelper getLocationHelper() {
        return locationHelper;
    }
}
