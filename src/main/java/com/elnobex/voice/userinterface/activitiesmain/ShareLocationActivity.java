/*
 * Displays a place name and its coordinates received in the starting intent, and lets the user
 * share the coordinates as plain text. The intent must carry a Bundle under "bund" with the string
 * entries name, lat and long. The share button builds a map query from the coordinates shown on
 * screen and opens an app chooser.
 */
package com.elnobex.voice.userinterface.activitiesmain;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.elnobex.voice.R;

public class ShareLocationActivity extends AppCompatActivity {

    ImageView shareButton;
    TextView name, lat, longi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_loc);

        Bundle gotData = getIntent().getBundleExtra("bund");

        name = (TextView) findViewById(R.id.locName1);
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.actionaber));


        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");

        AdView mAdView = (AdView) findViewById(R.id.adView4);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        name.setText(gotData.getString("name"));
        // A missing name is replaced by fallback text, overwriting the null that was set just
        // above.
        if (gotData.getString("name") == null) {
            name.setText("Area Name Not Found");
        }

        lat = (TextView) findViewById(R.id.lat1);
        lat.setText(gotData.getString("lat"));
        longi = (TextView) findViewById(R.id.longi1);
        longi.setText(gotData.getString("long"));

        shareButton = (ImageView) findViewById(R.id.share_loc);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                    String sAux = "\nMy Location :\n\n";
                    // The coordinates are read from the text views at click time, so lat "12.3"
                    // and long "45.6" make the saddr parameter "12.3,45.6". A missing value leaves
                    // its side empty.
                    sAux = sAux + "http://maps.google.com/maps?saddr=" + lat.getText().toString() + "," + longi.getText().toString();
                    shareIntent.putExtra(Intent.EXTRA_TEXT, sAux);
                    // Wrapping the intent in a chooser shows the app picker on every share instead
                    // of using a saved default.
                    startActivity(Intent.createChooser(shareIntent, "choose one"));
                } catch (Exception e) {
                }
            }
        });


    }
}
