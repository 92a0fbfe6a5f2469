/*
 * Holds one list row: a display name, a type key, a drawable id and coordinates, which are 0 for
 * type rows.
 */
package com.elnobex.voice.userinterface.activitiesmain;

public class PlaceData {

    String name, type;
    int iconID;
    double latitude, longitude;

    PlaceData(String name, String type, int iconID, double latitude, double longitude) {
        this.name = name;
        this.type = type;
        this.iconID = iconID;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
