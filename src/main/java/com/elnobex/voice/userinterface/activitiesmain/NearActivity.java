/*
 * Lets the user pick a place type and list that type's places from a raw file, nearest first to
 * the phone's last GPS fix, or share that fix. onCreate fills the type list and wires the share
 * button. viewVisibility stores the fix in here and swaps the lists. loadPlaces and distance read
 * here, so they work only after a non-null fix. fix is the one source of the location and shows a
 * toast when there is none.
 */
package com.elnobex.voice.userinterface.activitiesmain;

import android.content.Intent;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.elnobex.voice.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Scanner;

public class NearActivity extends AppCompatActivity {

    RecyclerView types, places;
    Location here;
    Geocoder geocoder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near);
        geocoder = new Geocoder(this);
        types = (RecyclerView) findViewById(R.id.types);
        places = (RecyclerView) findViewById(R.id.places);
        // Type rows carry zero coordinates; only place rows read from the raw file get real ones.
        types.setAdapter(new RecyclerViewAdapter(Arrays.asList(
                new PlaceData("Hospitals", "hospital", R.drawable.hospital, 0, 0),
                new PlaceData("Restaurants", "restaurant", R.drawable.restaurant, 0, 0),
                new PlaceData("Fuel stations", "fuel", R.drawable.fuel, 0, 0)), this));

        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Location l = fix();
                if (l == null) {
                    return;
                }
                Bundle b = new Bundle();
                b.putString("lat", "" + l.getLatitude());
                b.putString("long", "" + l.getLongitude());
                // An empty geocoder result makes get(0) throw, and the catch leaves "name" unset;
                // the tests check that the shared screen then shows "Area Name Not Found".
                try {
                    b.putString("name", geocoder.getFromLocation(l.getLatitude(), l.getLongitude(), 1).get(0).getLocality());
                } catch (Exception e) {
                }
                startActivity(new Intent(NearActivity.this, ShareLocationActivity.class).putExtra("bund", b));
            }
        });
    }

    /**
     * Reads only the GPS provider's cached location and requests no updates, so it returns null
     * until some fix exists.
     */
    Location fix() {
        Location l = ((LocationManager) getSystemService(LOCATION_SERVICE)).getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (l == null) {
            Toast.makeText(this, "No location fix yet", Toast.LENGTH_SHORT).show();
        }
        return l;
    }

    void viewVisibility() {
        here = fix();
        // Without a fix, the type list stays visible and here stays null, which makes loadPlaces
        // return at once.
        if (here != null) {
            types.setVisibility(View.GONE);
            places.setVisibility(View.VISIBLE);
        }
    }

    // The places of Constants.type, nearest first; res/raw/places has name,type,latitude,longitude a line.
    void loadPlaces() {
        if (here == null) {
            return;
        }
        ArrayList<PlaceData> list = new ArrayList<>();
        Scanner in = new Scanner(getResources().openRawResource(R.raw.places));
        while (in.hasNextLine()) {
            String[] f = in.nextLine().split(",");
            if (f[1].equals(Constants.type)) {
                // The icon is looked up as a drawable named after the type; getIdentifier gives 0
                // when no such drawable exists.
                list.add(new PlaceData(f[0], f[1], getResources().getIdentifier(f[1], "drawable", getPackageName()), Double.parseDouble(f[2]), Double.parseDouble(f[3])));
            }
        }
        in.close();
        // Sorts by ascending metres from here, so the nearest place comes first.
        Collections.sort(list, (p, q) -> Float.compare(distance(p), distance(q)));
        places.setAdapter(new RecyclerViewAdapter(list, this, 999, here.getLatitude(), here.getLongitude()));
    }

    float distance(PlaceData p) {
        float[] d = new float[1];
        Location.distanceBetween(here.getLatitude(), here.getLongitude(), p.latitude, p.longitude, d);
        return d[0];
    }
}
