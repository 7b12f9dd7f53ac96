/*
 * Fetches a list of apps from a remote JSON endpoint with Retrofit, keeps it in the static
 * Utils.appsModelList and reports the outcome to one listener. start must run first: it saves the
 * context and listener that the asynchronous callbacks read later, then enqueues the request with
 * this object as its callback. A successful body is shuffled in place and loses entries whose
 * package name equals the running app's package. The same list object then goes to onSuccess,
 * while HTTP errors, thrown exceptions and network failures go to onFailed.
 */
package com.selredex.camscanner.docreader.controllers;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.selredex.camscanner.docreader.R;
import com.selredex.camscanner.docreader.interfaces.AdsAPICallback;
import com.selredex.camscanner.docreader.models.AppsModel;
import com.selredex.camscanner.docreader.utils.Utils;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppsAPIController implements Callback<List<AppsModel>> {
    private AppsAPIListener appsAPIListener;

    private Context context;

    public void start(Context context, AppsAPIListener appsAPIListener) {
        this.context = context;
        this.appsAPIListener = appsAPIListener;
        // The base URL is the string resource apps_api, so the setting alone picks the server.
        // Its value ends in "/" because Retrofit requires base URLs to end in "/".
        String baseURL = context.getString(R.string.apps_api);

        // Lenient parsing lets Gson accept JSON that strict mode rejects, such as unquoted names
        // or single-quoted strings.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseURL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        // enqueue returns at once and the result comes back later through onResponse or onFailure.
        // Calling start again before then replaces the context and listener that the earlier
        // request's callback will read.
        Call<List<AppsModel>> appsModelCall = retrofit.create(AdsAPICallback.class).getMoreApps();
        appsModelCall.enqueue(this);
    }

    @Override
    public void onResponse(Call<List<AppsModel>> call, Response<List<AppsModel>> response) {
        try {
            if (response.isSuccessful()) {
                // The shared static list is replaced before the null check. A null body therefore
                // leaves Utils.appsModelList null and calls neither listener method.
                Utils.appsModelList = response.body();
                if (Utils.appsModelList != null) {
                    Collections.shuffle(Utils.appsModelList);
                    Iterator<AppsModel> itr = Utils.appsModelList.listIterator();
                    while (itr.hasNext()) {
                        AppsModel appsModel = itr.next();
                        if (context != null) {
                            // Example: four apps with one matching this package leave three in
                            // random order. A null package_name throws inside the try and ends in
                            // onFailed.
                            if (appsModel.getPackage_name().equals(context.getPackageName())) {
                                itr.remove();
                            }
                        }
                    }
                    if (appsAPIListener != null)
                        appsAPIListener.onSuccess(Utils.appsModelList);
                }
            } else {
                if (appsAPIListener != null)
                    appsAPIListener.onFailed();
            }
        } catch (Exception exception) {
            if (appsAPIListener != null)
                appsAPIListener.onFailed();
        }
    }

    @Override
    public void onFailure(Call<List<AppsModel>> call, Throwable t) {
        t.printStackTrace();
        if (appsAPIListener != null)
            appsAPIListener.onFailed();
    }

    public interface AppsAPIListener {
        void onSuccess(List<AppsModel> appsModelList);
        void onFailed();
    }
}
