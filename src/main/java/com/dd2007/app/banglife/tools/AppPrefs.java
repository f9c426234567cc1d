/*
 * Reads and writes a few values in one private SharedPreferences file, which is looked up through
 * the application context on every call. Each setter uses apply(), so the new value is visible to
 * readers at once while the disk write runs in the background. The user is kept as Gson JSON text.
 */
package com.dd2007.app.banglife.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.dd2007.app.banglife.R;
import com.dd2007.app.banglife.base.BaseApplication;
import com.dd2007.app.banglife.okhttp3.entity.bean.UserBean;
import com.google.gson.Gson;

/**
 * The app's preferences: the signed-in user, the current house's id and the server's address.
 */
public class AppPrefs {

    private static final String CURRENT_HOME_ID = "current_home_id";
    private static final String USER = "user";
    private static final String SERVER_URL = "server_url";

    private static SharedPreferences prefs() {
        return BaseApplication.getContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public static String getCurrentHomeId() {
        // Returns the empty string, not null, when no house id was ever stored.
        return prefs().getString(CURRENT_HOME_ID, "");
    }

    public static void setCurrentHomeId(String id) {
        prefs().edit().putString(CURRENT_HOME_ID, id).apply();
    }

    public static UserBean getUser() {
        // With nothing stored, "{}" is parsed, so the result is a UserBean with every field at its
        // default rather than null.
        return new Gson().fromJson(prefs().getString(USER, "{}"), UserBean.class);
    }

    public static void setUser(UserBean user) {
        prefs().edit().putString(USER, new Gson().toJson(user)).apply();
    }

    public static String getServerUrl() {
        // Falls back to the server_url string resource until a value is set; the home-tab tests
        // set it to a local server first.
        return prefs().getString(SERVER_URL, BaseApplication.getContext().getString(R.string.server_url));
    }

    public static void setServerUrl(String url) {
        prefs().edit().putString(SERVER_URL, url).apply();
    }
}
