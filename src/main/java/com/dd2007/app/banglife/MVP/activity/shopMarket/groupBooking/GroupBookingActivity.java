package com.dd2007.app.banglife.MVP.activity.shopMarket.groupBooking;

import android.app.Activity;

/**
 * A screen that the home tab opens; its content is outside this code.
 */
public class GroupBookingActivity extends Activity {
}
