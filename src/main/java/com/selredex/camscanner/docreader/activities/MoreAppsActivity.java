/*
 * Shows a three-column grid of app entries through AppsGalleryAdapter. It uses the list cached in
 * Utils.appsModelList when that is set, and otherwise fetches one with AppsAPIController.
 * Pull-to-refresh waits one second and then makes the same cache-or-fetch choice. Clicking an app
 * entry opens its store page by package name, and clicking a feature entry opens its link.
 */
package com.selredex.camscanner.docreader.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selredex.camscanner.docreader.R;
import com.selredex.camscanner.docreader.adapters.AppsGalleryAdapter;
import com.selredex.camscanner.docreader.controllers.AppsAPIController;
import com.selredex.camscanner.docreader.models.AppsModel;
import com.selredex.camscanner.docreader.utils.Utils;
import com.selredex.camscanner.docreader.utils.UtilsSetting;

import java.util.List;

public class MoreAppsActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    AppsGalleryAdapter appsGalleryAdapter;
    GridLayoutManager gridLayoutManager;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_apps);

        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        } catch (Exception e) {

        }

        recyclerView=findViewById(R.id.recyclerView);
        progressBar=findViewById(R.id.progressBar);
        swipeRefreshLayout=findViewById(R.id.swipeLayout);

        swipeRefreshLayout.setOnRefreshListener(this);

        recyclerView.setHasFixedSize(true);
        gridLayoutManager = new GridLayoutManager(this, 3);
        // Example: with view types 0,1,1,1,1 the grid lays out one full-width row, then a row of
        // three, then a row of one. The lookup reads appsGalleryAdapter, so that field must be set
        // before items are laid out.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // view type 0 (feature ad) spans the full row
                if (appsGalleryAdapter.getItemViewType(position) != 0) {
                    return 1;
                }
                return 3;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);

        // The static cache is shared across screens; when it is set, no request is made.
        if (Utils.appsModelList==null){

            getData();

        }else {
            setUpAdapter(Utils.appsModelList);
        }
    }

    @Override
    public void onRefresh() {
        // Reloads after a fixed 1000 ms delay. setRefreshing(false) runs as soon as getData has
        // started, not when the request finishes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (Utils.appsModelList==null){
                    getData();
                }else {
                    setUpAdapter(Utils.appsModelList);
                }
                swipeRefreshLayout.setRefreshing(false);
            }
        },1000);
    }

    /**
     * Makes no request when UtilsSetting reports the ads purchase. A null list or a failure goes
     * to showError. The fetched list is not stored in Utils.appsModelList here, so a later refresh
     * fetches again.
     */
    private void getData() {

        if (new UtilsSetting(this).getAdsPurchase()){
            return;
        }

        new AppsAPIController().start(this, new AppsAPIController.AppsAPIListener() {
            @Override
            public void onSuccess(List<AppsModel> customAdsModelList) {

                if (customAdsModelList!=null){
                    setUpAdapter(customAdsModelList);
                }else {
                    showError();
                }
            }

            @Override
            public void onFailed() {
                showError();
            }
        });
    }

    private void showError(){
        progressBar.setVisibility(View.GONE);
        Toast.makeText(this, "something went wrong!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds a new adapter on each call and replaces the old one. The progress bar is hidden only
     * after the adapter is set.
     */
    private void setUpAdapter(List<AppsModel> customAdsModelList){
        appsGalleryAdapter = new AppsGalleryAdapter(MoreAppsActivity.this, customAdsModelList, new AppsGalleryAdapter.AdsClickListener() {
            @Override
            public void onCustomAdClicked(String packageName) {

                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFeatureAdClicked(String link) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                    startActivity(intent);
                } catch (Exception e) {
                }
            }
        });
        recyclerView.setAdapter(appsGalleryAdapter);
        progressBar.setVisibility(View.GONE);

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
