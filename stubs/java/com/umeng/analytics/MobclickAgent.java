package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the analytics service (see README): logs each event's id and parameters under the
 * tag "MobclickAgent" instead of sending them.
 */
public class MobclickAgent {

    public static void onEventObject(Context context, String eventId, Map<String, Object> params) {
        // Only logs the id and parameters, unlike the Umeng SDK, which records the event for
        // upload.
        Log.i("MobclickAgent", eventId + " " + params);
    }
}
