/*
 * Holds the fix helper that NearActivityTest also uses. It installs a GPS location at 30.0444,
 * 31.2357 as the shadow LocationManager's last known location, which NearActivity.fix reads.
 */
package com.elnobex.voice.userinterface.activitiesmain;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

// The start: on Robolectric's phone with a location fix, launches the app as a launcher does; prints its first list.
@RunWith(RobolectricTestRunner.class)
public class Start {

    static void fix() {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(30.0444);
        l.setLongitude(31.2357);
        shadowOf((LocationManager) getApplication().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(l.getProvider(), l);
    }

    @Test
    public void start() throws Exception {
        fix();
        Intent launch = getApplication().getPackageManager().getLaunchIntentForPackage("com.elnobex.voice");
        // asSubclass throws ClassCastException unless the launcher activity is NearActivity or a
        // subclass of it, so this also checks which screen opens first.
        NearActivity a = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(NearActivity.class), launch).setup().get();
        // Prints Hospitals, Restaurants and Fuel stations, in the order onCreate gives them.
        for (PlaceData p : ((RecyclerViewAdapter) a.types.getAdapter()).place_types) {
            System.out.println(p.name);
        }
    }
}
