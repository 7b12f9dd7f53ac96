/*
 * Retrofit service interface with two GET endpoints, resolved against the base URL of whatever
 * Retrofit builds it, returning lists of banner ads and more-apps entries.
 */
package com.selredex.camscanner.docreader.interfaces;

import com.selredex.camscanner.docreader.models.AppsModel;
import com.selredex.camscanner.docreader.models.BannerModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface AdsAPICallback {
    @GET("androidfeatureadsapi.php")
    Call<List<BannerModel>> getBannerAds();

    @GET("androidcustomadsapi.php")
    Call<List<AppsModel>> getMoreApps();
}
