/*
 * Returns the device's last cached position from the location service, trying GPS first and then
 * the network provider, without asking for a new fix.
 */
package com.obmelio.chaoge.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public class LocationUtils {

    /** "lng,lat" of the last known location, GPS first, or "" when there is none or no permission. */
    public static String getLngAndLat(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            // The order decides ties: a GPS fix is returned even when a network fix exists.
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    return location.getLongitude() + "," + location.getLatitude();
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return "";
    }
}
