/*
 * Fetches banner entries from the endpoint whose base URL is the apps_api string resource, keeps
 * them in the static Utils.bannerModelList and reports to one listener. start saves the context
 * and listener for the asynchronous callbacks, then enqueues the request with this object as
 * callback. A successful body is shuffled in place, and any entry whose link text contains the
 * running app's package name is removed. The same list then goes to onSuccess, and every other
 * outcome goes to onFailed.
 */
package com.selredex.camscanner.docreader.controllers;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.selredex.camscanner.docreader.R;
import com.selredex.camscanner.docreader.interfaces.AdsAPICallback;
import com.selredex.camscanner.docreader.models.BannerModel;
import com.selredex.camscanner.docreader.utils.Utils;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BannerAPIController implements Callback<List<BannerModel>> {
    private BannerAPIListener bannerAPIListener;

    private Context context;

    public void start(Context context, BannerAPIListener bannerAPIListener) {
        this.context = context;
        this.bannerAPIListener = bannerAPIListener;
        String baseURL = context.getString(R.string.apps_api);

        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseURL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        Call<List<BannerModel>> bannerModelCall = retrofit.create(AdsAPICallback.class).getBannerAds();
        bannerModelCall.enqueue(this);
    }

    @Override
    public void onResponse(Call<List<BannerModel>> call, Response<List<BannerModel>> response) {
        try {
            if (response.isSuccessful()) {
                // A null body stores null in the shared field and calls neither listener method.
                Utils.bannerModelList = response.body();
                if (Utils.bannerModelList != null) {
                    Collections.shuffle(Utils.bannerModelList);
                    Iterator<BannerModel> itr = Utils.bannerModelList.listIterator();
                    while (itr.hasNext()) {
                        BannerModel bannerModel = itr.next();
                        if (context != null) {
                            // This uses contains, not equals: with package a.b, a link holding
                            // a.b.pro also matches and is removed. A null link throws and leads to
                            // onFailed.
                            if (bannerModel.getLink().contains(context.getPackageName())) {
                                itr.remove();
                            }
                        }
                    }
                    if (bannerAPIListener != null)
                        bannerAPIListener.onSuccess(Utils.bannerModelList);
                }
            } else {
                if (bannerAPIListener != null)
                    bannerAPIListener.onFailed();
            }
        } catch (Exception exception) {
            if (bannerAPIListener != null)
                bannerAPIListener.onFailed();
        }
    }

    @Override
    public void onFailure(Call<List<BannerModel>> call, Throwable t) {
        // Network errors and failures to build the request or parse the response arrive here
        // rather than in onResponse.
        t.printStackTrace();
        if (bannerAPIListener != null)
                bannerAPIListener.onFailed();
    }

    public interface BannerAPIListener {
        void onSuccess(List<BannerModel> bannerModelList);
        void onFailed();
    }

}
