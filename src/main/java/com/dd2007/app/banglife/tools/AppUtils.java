/*
 * Static helpers for activities: opening a URI with an ACTION_VIEW intent, and changing a window's
 * alpha.
 */
package com.dd2007.app.banglife.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.WindowManager;

public class AppUtils {

    /**
     * Opens the link in the system's viewer.
     */
    public static void openLink(Context context, String url) {
        // If no installed app handles the URI, startActivity throws ActivityNotFoundException.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void setBackgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // The house picker test expects 0.5 while the popup is open and 1.0 after it closes.
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
