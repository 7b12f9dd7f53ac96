/*
 * Serves a fixed ads API from a JSON file on loopback. Checks that MoreAppsActivity lists the
 * served apps without its own package in a three-column grid, adds a full-width banner row once
 * banners are loaded, fetches again on pull-to-refresh and does nothing when the ads purchase is
 * set. Retrofit's platform is fixed before the server starts, so callbacks reach the main looper,
 * which waitFor idles while polling. Utils holds the fetched app and banner lists in static
 * fields: setup clears both, teardown clears the app list, and the banner test clears its own
 * list.
 */
package com.selredex.camscanner.docreader.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selredex.camscanner.docreader.R;
import com.selredex.camscanner.docreader.controllers.BannerAPIController;
import com.selredex.camscanner.docreader.models.AppsModel;
import com.selredex.camscanner.docreader.models.BannerModel;
import com.selredex.camscanner.docreader.utils.Utils;
import com.selredex.camscanner.docreader.utils.UtilsSetting;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.List;

import adsapi.LocalAdsApiServer;

/** More apps: the list the loopback ads API serves, shuffled, without this app, in a 3-column grid. */
@RunWith(RobolectricTestRunner.class)
public class MoreAppsActivityTest {
    private LocalAdsApiServer server;

    /**
     * On a device Retrofit hands its callbacks to the main thread; it picks that platform by the VM
     * name. Name the VM as a device does while Retrofit picks it, then restore the name before
     * OkHttp picks its own platform.
     */
    static void useAndroidPlatformForRetrofit() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            // Creating a Builder is enough for Retrofit to pick its platform while the VM name is
            // swapped.
            new retrofit2.Retrofit.Builder();
        } finally {
            // Restored in finally, so a failure in Retrofit still leaves the real VM name for
            // OkHttp.
            System.setProperty("java.vm.name", vm);
        }
    }

    @Before
    public void startServer() throws Exception {
        useAndroidPlatformForRetrofit();
        // The stub path is relative to the working directory of the test run.
        server = new LocalAdsApiServer(new File("stubs/adsapi/ads-api.json"), org.robolectric.RuntimeEnvironment.getApplication()).start();
        // Cleared so the activity fetches again instead of reusing a list from an earlier test.
        Utils.appsModelList = null;
        Utils.bannerModelList = null;
    }

    @After
    public void stopServer() {
        server.stop();
        Utils.appsModelList = null;
    }

    /**
     * Polls up to 250 times at 20 ms, about 5 seconds, idling the main looper each time. It does
     * not fail on timeout; the assertions after it do.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void showsServedAppsWithoutOwnPackage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreAppsActivity.class);
        MoreAppsActivity activity = Robolectric.buildActivity(MoreAppsActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null);

        assertNotNull(list.getAdapter());
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        // Three apps remain after filtering, and the loop below checks that none of them is this
        // app.
        assertEquals(3, list.getAdapter().getItemCount());
        for (AppsModel app : Utils.appsModelList) {
            assertEquals(false, app.getPackage_name().equals(activity.getPackageName()));
        }
        // The list has no window to size it, so it is measured and laid out by hand before any
        // view holder exists.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertEquals(Utils.appsModelList.get(0).getTitle(), ((TextView) first.itemView.findViewById(R.id.textView)).getText().toString());

        // A tap opens the store page of that app.
        first.itemView.performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=" + Utils.appsModelList.get(0).getPackage_name(), store.getData().toString());
    }

    @Test
    public void featureBannerRowAndPullToRefresh() throws Exception {
        // The feature banners come from the same API; the banner linking to this app is dropped.
        new BannerAPIController().start(RuntimeEnvironment.getApplication(), new BannerAPIController.BannerAPIListener() {
            @Override
            public void onSuccess(List<BannerModel> bannerModelList) {
            }

            @Override
            public void onFailed() {
            }
        });
        waitFor(() -> Utils.bannerModelList != null);
        assertEquals(1, Utils.bannerModelList.size());

        MoreAppsActivity activity = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null);
        // Four items: one banner row and three apps. The banner spans all three columns and each
        // app spans one.
        assertEquals(4, list.getAdapter().getItemCount());
        GridLayoutManager grid = (GridLayoutManager) list.getLayoutManager();
        assertEquals(3, grid.getSpanSizeLookup().getSpanSize(0));
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(1));
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        Button adsBtn = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.adsBtn);
        assertEquals("Install", adsBtn.getText().toString());
        adsBtn.performClick();
        assertEquals(Utils.bannerModelList.get(0).getLink(), shadowOf(activity).getNextStartedActivity().getData().toString());

        // Pull-to-refresh fetches the list again when none is held.
        RecyclerView.Adapter<?> before = list.getAdapter();
        // With the list cleared, onRefresh must fetch again, which a new adapter then shows.
        Utils.appsModelList = null;
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeLayout);
        swipe.setRefreshing(true);
        activity.onRefresh();
        // Moves the clock 1.1 seconds so any delayed refresh work falls due, then waits for the
        // adapter to change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        waitFor(() -> list.getAdapter() != before);
        assertNotNull(Utils.appsModelList);
        assertEquals(4, list.getAdapter().getItemCount());
        // The refresh spinner must be stopped once the new list is in place.
        assertEquals(false, swipe.isRefreshing());
        // Cleared here because teardown clears only the app list.
        Utils.bannerModelList = null;
    }

    @Test
    public void skippedWhenAdsFree() throws Exception {
        // With the ads purchase set, the activity must neither fetch apps nor set an adapter.
        new UtilsSetting(RuntimeEnvironment.getApplication()).setAdsPurchase(true);
        MoreAppsActivity activity = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
        // A short real wait plus a looper pass gives any fetch time to show up before the test
        // asserts that none happened.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(Utils.appsModelList);
        assertNull(((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter());
    }
}
