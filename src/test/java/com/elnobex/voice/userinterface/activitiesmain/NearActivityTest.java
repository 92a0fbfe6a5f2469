/*
 * Drives NearActivity under Robolectric with a GPS fix from Start.fix and a geocoder whose results
 * are set by each test. It follows clicks into RouteFindingActivity and ShareLocationActivity by
 * building each one from the intent the previous screen started. Each test gets its own activity
 * from the field initializer. The fix is installed before the clicks, since the activity reads the
 * location only when clicked.
 */
package com.elnobex.voice.userinterface.activitiesmain;

import android.content.Intent;
import android.location.Address;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.elnobex.voice.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NearActivityTest {

    NearActivity near = Robolectric.setupActivity(NearActivity.class);

    @Test
    public void typeShowsItsPlacesNearestFirstAndGoOpensRoute() {
        Start.fix();
        // Idling the main looper lets the RecyclerView lay out its rows; without it, getChildAt
        // returns null.
        shadowOf(Looper.getMainLooper()).idle();
        near.types.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String names = "";
        for (PlaceData p : ((RecyclerViewAdapter) near.places.getAdapter()).place_types) {
            names += p.name + ";";
        }
        // The first type row gives hospitals, ordered by distance from 30.0444, 31.2357.
        assertEquals("Nile Hospital;Garden City Hospital;Heliopolis Hospital;", names);

        near.places.getChildAt(0).findViewById(R.id.go).performClick();
        RouteFindingActivity r = Robolectric.buildActivity(RouteFindingActivity.class, shadowOf(near).getNextStartedActivity()).setup().get();
        WebView web = (WebView) ((ViewGroup) r.findViewById(android.R.id.content)).getChildAt(0);
        // The route runs from the fix to the nearest hospital's coordinates.
        assertEquals("http://maps.google.com/maps?saddr=30.0444,31.2357&daddr=30.05,31.233", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void withoutFixToastAndTypeListStays() {
        shadowOf(Looper.getMainLooper()).idle();
        near.types.getChildAt(0).performClick();
        assertEquals("No location fix yet", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, near.types.getVisibility());
    }

    String share(Address... found) {
        Start.fix();
        shadowOf(near.geocoder).setFromLocation(Arrays.asList(found));
        near.findViewById(R.id.share).performClick();
        ShareLocationActivity s = Robolectric.buildActivity(ShareLocationActivity.class, shadowOf(near).getNextStartedActivity()).setup().get();
        s.findViewById(R.id.share_loc).performClick();
        // The intent being shared arrives as EXTRA_INTENT inside the intent that was started.
        Intent send = shadowOf(s).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        return s.name.getText() + " " + s.lat.getText() + " " + s.longi.getText() + " " + send.getAction() + send.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void shareShowsLocalityAndSharesMapsLink() {
        Address address = new Address(Locale.US);
        address.setLocality("Cairo");
        assertEquals("Cairo 30.0444 31.2357 android.intent.action.SEND\nMy Location :\n\nhttp://maps.google.com/maps?saddr=30.0444,31.2357", share(address));
    }

    @Test
    public void shareWithoutAddressSaysAreaNameNotFound() {
        // With no addresses, the locality lookup fails, so the name field holds the fallback text;
        // splitting at " 30" keeps what comes before the latitude.
        assertEquals("Area Name Not Found", share().split(" 30")[0]);
    }
}
