package com.elnobex.voice.userinterface.activitiesmain;

/**
 * A null type matches no place line, so loadPlaces lists nothing.
 */
public class Constants {

    // The place type whose places the place list shows.
    public static String type;
}
