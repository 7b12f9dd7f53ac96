/*
 * Holds two shared constants: an in-app product key and a request code.
 */
package com.selredex.camscanner.docreader.utils;

public class ConstInApp {
    //ad_free_bellenor
    public static final String IN_APP_KEY_REMOVE_ADS = "ad_free_bellenor";
    public static final int IN_APP_REQUEST_CODE = 1122;
}
