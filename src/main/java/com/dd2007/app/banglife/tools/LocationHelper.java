/*
 * Reads the last fix the platform LocationManager has cached, trying each enabled provider in the
 * order the system lists them, and returns the first fix found as two decimal strings. It never
 * starts a location request, so a device with no cached fix gets null.
 */
package com.dd2007.app.banglife.tools;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * The device's location, from the system's last known fix.
 */
public class LocationHelper {

    private final Context context;

    public LocationHelper(Context context) {
        this.context = context;
    }

    /**
     * {latitude, longitude} of the last known location, or null when there is none.
     */
    public String[] getLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            // getProviders(true) lists only enabled providers; with none enabled the loop is
            // skipped and null is returned.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    // Uses Java's double-to-text form, so 31.3 becomes "31.3" with no fixed number
                    // of decimals.
                    return new String[]{"" + location.getLatitude(), "" + location.getLongitude()};
                }
            }
        } catch (SecurityException e) {
            // No location permission: no location.
        }
        return null;
    }
}
