package com.blankj.utilcode.util;

import android.app.ActivityThread;
import android.widget.Toast;

/**
 * Stand-in for the utility library's toasts (see README): a short Toast in the running app.
 */
public class ToastUtils {

    /**
     * Shows the toast at once on the calling thread, unlike the library, which posts to the main
     * thread and cancels the previous toast.
     */
    public static void showShort(CharSequence text) {
        Toast.makeText(ActivityThread.currentApplication(), text, Toast.LENGTH_SHORT).show();
    }
}
