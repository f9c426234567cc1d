package com.dd2007.app.banglife.MVP.activity.shopMarket.vieBuying;

import android.app.Activity;

/**
 * A screen that the home tab opens; its content is outside this code.
 */
public class VieBuyingActivity extends Activity {
}
