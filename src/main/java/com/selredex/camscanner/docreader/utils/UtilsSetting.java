/*
 * Reads and writes a few app settings in a private SharedPreferences file named after the package:
 * a started flag, an ads-free flag and a sort-by index.
 */
package com.selredex.camscanner.docreader.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class UtilsSetting {
    Context mContext;
    SharedPreferences sharedPreferences;


    public UtilsSetting(Context mContext) {
        this.mContext = mContext;
        sharedPreferences = mContext.getSharedPreferences(mContext.getApplicationContext().getPackageName(),Context.MODE_PRIVATE);
    }

    public void setStarted(boolean isStarted) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("is_started",isStarted);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following getter call already sees the new value.
        editor.apply();
    }

    public boolean getStarted() {
        boolean intro = sharedPreferences.getBoolean("is_started",false);
        return intro;
    }

    public void setAdsPurchase(boolean isAds) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("is_ads_free",isAds);
        editor.apply();
    }

    public boolean getAdsPurchase() {
        boolean isAds = sharedPreferences.getBoolean("is_ads_free",false);
        return isAds;
    }

    public void setSortByItem(int position) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("sort_by",position);
        editor.apply();

    }

    public int getSortByItem()  {

        // Returns 2 when no sort choice has been stored yet.
        return  sharedPreferences.getInt("sort_by",2);
    }


}
