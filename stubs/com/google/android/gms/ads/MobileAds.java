// Stand-in for the ad service: starts nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /**
     * Unlike the real MobileAds, initializes nothing.
     */
    public static void initialize(Context context, String appId) {
    }
}
