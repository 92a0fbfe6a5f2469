/*
 * Shows a Google Maps route in a WebView, from clat,clong to lat,lng in the "bundle" extra; for
 * example, 30.0444,31.2357 and 30.05,31.233 give saddr=30.0444,31.2357&daddr=30.05,31.233.
 */
package com.elnobex.voice.userinterface.activitiesmain;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class RouteFindingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getIntent().getBundleExtra("bundle");
        WebView web = new WebView(this);
        web.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        web.setWebViewClient(new WebViewClient());
        setContentView(web);
        web.loadUrl("http://maps.google.com/maps?saddr=" + b.getDouble("clat") + "," + b.getDouble("clong")
                + "&daddr=" + b.getDouble("lat") + "," + b.getDouble("lng"));
    }
}
