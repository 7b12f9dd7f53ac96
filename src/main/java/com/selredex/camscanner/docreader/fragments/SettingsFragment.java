/*
 * Settings screen fragment that inflates a list of rows and wires each one to an action: opening
 * tabs of the QR scanner, starting a purchase through the host activity, opening the Play Store,
 * share and email choosers, and other activities. onCreateView finds every view first, then
 * creates the UtilsSetting that shiftVisibility reads, fills the promotional banner from the
 * shared Utils.bannerModelList and asks for an interstitial ad. The banner position is the static
 * AppsGalleryAdapter.BANNER_INDEX, so it is shared with that adapter and moves on each time this
 * view is created.
 */
package com.selredex.camscanner.docreader.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.selredex.camscanner.docreader.R;
import com.selredex.camscanner.docreader.activities.MainActivity;
import com.selredex.camscanner.docreader.activities.MoreAppsActivity;
import com.selredex.camscanner.docreader.activities.PrivacyPolicyActivity;
import com.selredex.camscanner.docreader.adapters.AppsGalleryAdapter;
import com.selredex.camscanner.docreader.models.BannerModel;
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.BottomTabsActivity;
import com.selredex.camscanner.docreader.utils.Utils;
import com.selredex.camscanner.docreader.utils.UtilsSetting;

public class SettingsFragment extends Fragment {
    Button adsBtn;
    /**
     * Kept after inflation so loadNativeBannner can look up the banner views it only needs when
     * banners exist.
     */
    View rootView;
    TextView appVersion;
    UtilsSetting utilsSetting;
    RelativeLayout removeAdsBtn;
    RelativeLayout qrHistory, qrSettings;
    RelativeLayout privacyPolicyBtn, shareAppBtn, moreAppsBtn, rateUsBtn, feedbackBtn;
    CardView featureAdsView;
    ImageView featureAdImg;
    LinearLayout nativeBanner;
    /**
     * elapsedRealtime of the last accepted remove-ads click, used by removeAds to drop repeat
     * taps.
     */
    private long lastClickTime = 0;

    public SettingsFragment() {
    }


    public static SettingsFragment newInstance(String param1, String param2) {
        SettingsFragment fragment = new SettingsFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Without this flag the fragment would not receive onPrepareOptionsMenu or
        // onOptionsItemSelected calls from the host's menu.
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // hide action items which are not required in this fragment
        try {
            // findItem returns null for an id the current menu lacks; the resulting exception is
            // caught, and any items after the failing one stay as they were.
            menu.findItem(R.id.refresh).setVisible(false);
            menu.findItem(R.id.search).setVisible(false);
            menu.findItem(R.id.filter).setVisible(false);
            menu.findItem(R.id.delete).setVisible(false);
        } catch (Exception e) {
        }

        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning false in both paths lets normal menu processing continue after this handler.
        if (item.getItemId() == R.id.removeAds) {
            removeAds();
            return false;
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_docreader_settings, container, false);
        qrHistory = rootView.findViewById(R.id.qrHistory);
        qrSettings = rootView.findViewById(R.id.qrSettings);
        appVersion = rootView.findViewById(R.id.appVersion);
        moreAppsBtn = rootView.findViewById(R.id.moreAppsBtn);
        rateUsBtn = rootView.findViewById(R.id.rateUsBtn);
        shareAppBtn = rootView.findViewById(R.id.shareAppBtn);
        feedbackBtn = rootView.findViewById(R.id.feedbackBtn);
        privacyPolicyBtn = rootView.findViewById(R.id.privacyPolicyBtn);
        removeAdsBtn = rootView.findViewById(R.id.removeAdsBtn);
        nativeBanner = rootView.findViewById(R.id.nativeBanner);

        // Created after every findViewById call because shiftVisibility uses it and the row fields
        // straight away.
        utilsSetting = new UtilsSetting(getContext());
        loadNativeBannner();
        showInterstitial();

        // Must run after removeAdsBtn and moreAppsBtn are assigned; a null view or a failure in
        // getAdsPurchase is swallowed inside shiftVisibility.
        shiftVisibility();
        appVersion.setText("1.1.6");

        // The two QR rows open the same activity and differ only in the "tab" extra, 2 here and 3
        // below.
        qrHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent bottomTabs = new Intent(getContext(), BottomTabsActivity.class);
                bottomTabs.putExtra("tab", 2);
                startActivity(bottomTabs);
            }
        });

        qrSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent bottomTabs = new Intent(getContext(), BottomTabsActivity.class);
                bottomTabs.putExtra("tab", 3);
                startActivity(bottomTabs);
            }
        });

        removeAdsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeAds();
            }
        });

        moreAppsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), MoreAppsActivity.class));
            }
        });

        rateUsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog's OK opens the store listing; cancelling falls back to showing an
                // interstitial ad instead.
                Utils.getINSTANCE().confirmDialog(getContext(), "Love this app? Rate me on PlayStore.", " Rate Now ", new Utils.DialogInterface() {
                    @Override
                    public void okButtonClicked() {
                        try {
                            Intent storeIntent = new Intent(Intent.ACTION_VIEW);
                            // Restricting the intent to the store package means a device without
                            // that app gets an ActivityNotFoundException, which is shown as a
                            // toast.
                            storeIntent.setPackage("com.android.vending");
                            storeIntent.setData(Uri.parse("market://details?id=" + getContext().getPackageName()));
                            startActivity(storeIntent);
                        } catch (Exception e) {
                            Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onCancel() {
                        showInterstitial();
                    }
                });
            }
        });

        shareAppBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareThisApp();
            }
        });

        feedbackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                feedback(getContext());
            }
        });

        privacyPolicyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), PrivacyPolicyActivity.class));
            }
        });
        return rootView;
    }

    /**
     * Asks the shared ad helper to show an interstitial with no callback; called when the view is
     * created and when the rate dialog is cancelled, and any failure, such as no activity, is
     * ignored.
     */
    private void showInterstitial() {
        try {
            // show interstitial ad
            Utils.getAdmobInstance(getActivity()).showInterstitial(null);
        } catch (Exception e) {
        }
    }

    /**
     * Fills the banner with one entry from Utils.bannerModelList, or hides the whole nativeBanner
     * container when the list is null or empty.
     */
    private void loadNativeBannner() {
        if (Utils.bannerModelList != null && Utils.bannerModelList.size() > 0) {
            featureAdImg = rootView.findViewById(R.id.adImg);
            featureAdsView = rootView.findViewById(R.id.adsView);
            adsBtn = rootView.findViewById(R.id.adsBtn);

            // Wraps the shared index before reading, so an index left past the end by a shorter
            // list is reset. Example: with 3 banners and the index at 3, it becomes 0, banner 0 is
            // shown and the index moves to 1.
            if (AppsGalleryAdapter.BANNER_INDEX >= Utils.bannerModelList.size()) {
                AppsGalleryAdapter.BANNER_INDEX = 0;
            }
            BannerModel bannerModel = Utils.bannerModelList.get(AppsGalleryAdapter.BANNER_INDEX);
            AppsGalleryAdapter.BANNER_INDEX++;

            adsBtn.setText(bannerModel.getBtn_txt());
            // Glide loads the banner image into the view asynchronously, using the fragment's
            // context.
            Glide.with(getContext()).load(bannerModel.getImage()).into(featureAdImg);
            // Both the card and its button open the same link; a missing handler or bad link
            // throws inside startActivity and is dropped.
            featureAdsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent implicitIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(bannerModel.getLink()));
                        startActivity(implicitIntent);
                    } catch (Exception e) {
                    }
                }
            });

            adsBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent implicitIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(bannerModel.getLink()));
                        startActivity(implicitIntent);
                    } catch (Exception e) {
                    }
                }
            });
        } else {
            nativeBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the remove-ads and more-apps rows once a purchase is recorded; nothing is made visible
     * again if it is not.
     */
    public void shiftVisibility() {
        try {
            if (utilsSetting.getAdsPurchase()) {
                removeAdsBtn.setVisibility(View.GONE);
                moreAppsBtn.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    private void removeAds() {
        // Taps less than 1000 ms after the last accepted one are ignored. Example: accepted at
        // 5000 ms, a tap at 5600 ms gives 600 and returns, a tap at 6200 ms gives 1200 and
        // proceeds.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        // If the host activity is not a MainActivity the cast throws, and the catch leaves the
        // click doing nothing.
        try {
            ((MainActivity) getActivity()).startPurchase();
        } catch (Exception e) {
        }
    }

    /**
     * Builds a plain-text share with the app name as subject and a store listing link made from
     * this package name, then lets the user pick the target app through a chooser.
     */
    private void shareThisApp() {
        try {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT,
                    getContext().getString(R.string.app_name));
            String shareMessage = "\nLet me recommend you this application\n\n";
            shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + getContext().getPackageName();
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            startActivity(Intent.createChooser(sharingIntent, "Choose one"));
        } catch (Exception e) {
            Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens an email chooser with a fixed recipient and subject whose body is prefilled with OS
     * version, app version, brand, model and manufacturer.
     */
    private void feedback(Context context) {
        String version = "";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // version first holds versionName and is then replaced by the whole message body; if
            // the package lookup fails it stays the empty string and the email body is empty.
            version = pInfo.versionName;
            version = "\n\n-----------------------------\nPlease don't remove this information\n Device OS: Android \n Device OS version: " +
                    Build.VERSION.RELEASE + "\n App Version: " + version +
                    "\n Device Brand: " + Build.BRAND +
                    "\n Device Model: " + Build.MODEL +
                    "\n Device Manufacturer: " + Build.MANUFACTURER + "\n\nType here...";
        } catch (PackageManager.NameNotFoundException e) {
        }

        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            // The message/rfc822 type narrows the chooser to apps that handle email.
            intent.setType("message/rfc822");
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
            intent.putExtra(Intent.EXTRA_SUBJECT, "Query from BelleNor - DocReader app");
            intent.putExtra(Intent.EXTRA_TEXT, version);
            // Started on the passed context rather than through the fragment; a failure to start
            // is ignored.
            context.startActivity(Intent.createChooser(intent, "Choose Email"));
        } catch (Exception e) {
        }
    }
}
