/*
 * Marker for the main screen's view; it declares no methods.
 */
package com.dd2007.app.banglife.MVP.activity.main;

public interface MainContract {

    interface View {
    }
}
