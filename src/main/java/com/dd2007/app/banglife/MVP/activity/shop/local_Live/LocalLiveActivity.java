package com.dd2007.app.banglife.MVP.activity.shop.local_Live;

import android.app.Activity;

/**
 * A screen that the home tab opens; its content is outside this code.
 */
public class LocalLiveActivity extends Activity {
}
