package com.dd2007.app.banglife.MVP.activity.search;

import android.app.Activity;

/**
 * A screen that the home tab opens; its content is outside this code.
 */
public class SearchActivity extends Activity {
}
