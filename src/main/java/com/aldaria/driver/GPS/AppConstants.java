package com.aldaria.driver.GPS;

/**
 * Request codes are distinct values so each result callback can tell which request it answers.
 */
public class AppConstants {

    // Location Request Code
    public static final int LOCATION_REQUEST = 1000;

    // GPS On Request Code
    public static final int GPS_REQUEST = 1001;

    // Phone Call
    public static final int CALL_PHONE = 1002;
}
