/*
 * Binds the views of the activity_barcode layout. It inflates the layout or takes an already
 * inflated root, finds each required child by id and keeps it in a final public field, so callers
 * skip repeated lookups. Both inflate methods end in bind, and bind is the only place instances
 * are made, through the private constructor. bind looks the ids up in a fixed order and stops at
 * the first one absent from the tree, so one call reports one missing view. Views are only found
 * and cast here; no listener or state is set on them.
 */
package com.selredex.camscanner.docreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.selredex.camscanner.docreader.R;
import com.selredex.camscanner.docreader.qrCodeScanner.feature.common.view.IconButton;
import com.selredex.camscanner.docreader.qrCodeScanner.feature.common.view.SquareImageView;

public final class ActivityBarcodeBinding implements ViewBinding {
    /**
     * This is the root handed to bind and returned by getRoot. bind passes the same object again
     * as rootView, so both fields refer to one view.
     */
    @NonNull
    private final LinearLayout rootView_;

    @NonNull
    public final IconButton buttonAddToCalendar;

    @NonNull
    public final IconButton buttonAddToContacts;

    @NonNull
    public final IconButton buttonCallPhone1;

    @NonNull
    public final IconButton buttonConnectToWifi;

    @NonNull
    public final IconButton buttonCopy;

    @NonNull
    public final IconButton buttonCopyNetworkName;

    @NonNull
    public final IconButton buttonCopyNetworkPassword;

    /**
     * Unlike the other button fields this is an ImageView, so the view with this id must be an
     * ImageView or a subclass of it.
     */
    @NonNull
    public final ImageView buttonEditName;

    @NonNull
    public final IconButton buttonOpenApp;

    @NonNull
    public final IconButton buttonOpenInAppMarket;

    @NonNull
    public final IconButton buttonOpenInYoutube;

    @NonNull
    public final IconButton buttonOpenLink;

    @NonNull
    public final IconButton buttonOpenWifiSettings;

    @NonNull
    public final IconButton buttonPrint;

    @NonNull
    public final IconButton buttonSaveAsImage;

    @NonNull
    public final IconButton buttonSaveBookmark;

    @NonNull
    public final IconButton buttonSearch;

    @NonNull
    public final IconButton buttonSearchOnWeb;

    @NonNull
    public final IconButton buttonSendEmail1;

    @NonNull
    public final IconButton buttonSendSmsOrMms1;

    @NonNull
    public final IconButton buttonShareAsImage;

    @NonNull
    public final IconButton buttonShareAsText;

    @NonNull
    public final IconButton buttonShowLocation;

    /**
     * Typed as SquareImageView, so the view with this id must be of that class or bind fails on
     * the cast.
     */
    @NonNull
    public final SquareImageView imageViewBarcode;

    @NonNull
    public final FrameLayout layoutBarcodeImageBackground;

    @NonNull
    public final ProgressBar progressBarLoading;

    /**
     * This is the same object as rootView_ and getRoot(). It is set from a cast of the root, not
     * from an id lookup.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView textViewBarcodeName;

    @NonNull
    public final TextView textViewBarcodeText;

    @NonNull
    public final TextView textViewCountry;

    @NonNull
    public final TextView textViewDate;

    /**
     * This is the androidx appcompat Toolbar, so a platform android.widget.Toolbar under this id
     * would fail the cast in bind.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * The constructor is private so that instances come only from bind, which has checked every
     * searched view for null before calling it.
     */
    private ActivityBarcodeBinding(@NonNull LinearLayout rootView_,
            @NonNull IconButton buttonAddToCalendar, @NonNull IconButton buttonAddToContacts,
            @NonNull IconButton buttonCallPhone1, @NonNull IconButton buttonConnectToWifi,
            @NonNull IconButton buttonCopy, @NonNull IconButton buttonCopyNetworkName,
            @NonNull IconButton buttonCopyNetworkPassword, @NonNull ImageView buttonEditName,
            @NonNull IconButton buttonOpenApp, @NonNull IconButton buttonOpenInAppMarket,
            @NonNull IconButton buttonOpenInYoutube, @NonNull IconButton buttonOpenLink,
            @NonNull IconButton buttonOpenWifiSettings, @NonNull IconButton buttonPrint,
            @NonNull IconButton buttonSaveAsImage, @NonNull IconButton buttonSaveBookmark,
            @NonNull IconButton buttonSearch, @NonNull IconButton buttonSearchOnWeb,
            @NonNull IconButton buttonSendEmail1, @NonNull IconButton buttonSendSmsOrMms1,
            @NonNull IconButton buttonShareAsImage, @NonNull IconButton buttonShareAsText,
            @NonNull IconButton buttonShowLocation, @NonNull SquareImageView imageViewBarcode,
            @NonNull FrameLayout layoutBarcodeImageBackground,
            @NonNull ProgressBar progressBarLoading, @NonNull LinearLayout rootView,
            @NonNull NestedScrollView scrollView, @NonNull TextView textViewBarcodeName,
            @NonNull TextView textViewBarcodeText, @NonNull TextView textViewCountry,
            @NonNull TextView textViewDate, @NonNull Toolbar toolbar) {
        this.rootView_ = rootView_;
        this.buttonAddToCalendar = buttonAddToCalendar;
        this.buttonAddToContacts = buttonAddToContacts;
        this.buttonCallPhone1 = buttonCallPhone1;
        this.buttonConnectToWifi = buttonConnectToWifi;
        this.buttonCopy = buttonCopy;
        this.buttonCopyNetworkName = buttonCopyNetworkName;
        this.buttonCopyNetworkPassword = buttonCopyNetworkPassword;
        this.buttonEditName = buttonEditName;
        this.buttonOpenApp = buttonOpenApp;
        this.buttonOpenInAppMarket = buttonOpenInAppMarket;
        this.buttonOpenInYoutube = buttonOpenInYoutube;
        this.buttonOpenLink = buttonOpenLink;
        this.buttonOpenWifiSettings = buttonOpenWifiSettings;
        this.buttonPrint = buttonPrint;
        this.buttonSaveAsImage = buttonSaveAsImage;
        this.buttonSaveBookmark = buttonSaveBookmark;
        this.buttonSearch = buttonSearch;
        this.buttonSearchOnWeb = buttonSearchOnWeb;
        this.buttonSendEmail1 = buttonSendEmail1;
        this.buttonSendSmsOrMms1 = buttonSendSmsOrMms1;
        this.buttonShareAsImage = buttonShareAsImage;
        this.buttonShareAsText = buttonShareAsText;
        this.buttonShowLocation = buttonShowLocation;
        this.imageViewBarcode = imageViewBarcode;
        this.layoutBarcodeImageBackground = layoutBarcodeImageBackground;
        this.progressBarLoading = progressBarLoading;
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.textViewBarcodeName = textViewBarcodeName;
        this.textViewBarcodeText = textViewBarcodeText;
        this.textViewCountry = textViewCountry;
        this.textViewDate = textViewDate;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static ActivityBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // parent until it is added to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBarcodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout's own root rather
        // than the parent. A non-null parent still supplies layout params for that root.
        View root = inflater.inflate(R.layout.activity_barcode, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent must not be null, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        // bind runs after addView, so a missing view throws with the root already attached to the
        // parent.
        return bind(root);
    }

    /**
     * Works on any root, including one inflated elsewhere. Each call searches the tree again and
     * returns a new binding.
     */
    @NonNull
    public static ActivityBarcodeBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block to the error below.
        int id;
        // id always holds the last id tried, so after a break it names the view that was not
        // found.
        missingId: {
            // Lookups run in alphabetical order of id name. When several views are missing only
            // the first in that order is reported: if button_copy and toolbar are both absent, the
            // error names button_copy.
            id = R.id.button_add_to_calendar;
            // findViewById searches the root and its descendants and returns the first match. A
            // view of another class with this id throws ClassCastException here instead of the
            // missing-view error.
            IconButton buttonAddToCalendar = (IconButton) rootView.findViewById(id);
            if (buttonAddToCalendar == null) {
                break missingId;
            }

            id = R.id.button_add_to_contacts;
            IconButton buttonAddToContacts = (IconButton) rootView.findViewById(id);
            if (buttonAddToContacts == null) {
                break missingId;
            }

            id = R.id.button_call_phone_1;
            IconButton buttonCallPhone1 = (IconButton) rootView.findViewById(id);
            if (buttonCallPhone1 == null) {
                break missingId;
            }

            id = R.id.button_connect_to_wifi;
            IconButton buttonConnectToWifi = (IconButton) rootView.findViewById(id);
            if (buttonConnectToWifi == null) {
                break missingId;
            }

            id = R.id.button_copy;
            IconButton buttonCopy = (IconButton) rootView.findViewById(id);
            if (buttonCopy == null) {
                break missingId;
            }

            id = R.id.button_copy_network_name;
            IconButton buttonCopyNetworkName = (IconButton) rootView.findViewById(id);
            if (buttonCopyNetworkName == null) {
                break missingId;
            }

            id = R.id.button_copy_network_password;
            IconButton buttonCopyNetworkPassword = (IconButton) rootView.findViewById(id);
            if (buttonCopyNetworkPassword == null) {
                break missingId;
            }

            // The cast to ImageView lets any ImageView subclass in the layout pass.
            id = R.id.button_edit_name;
            ImageView buttonEditName = (ImageView) rootView.findViewById(id);
            if (buttonEditName == null) {
                break missingId;
            }

            id = R.id.button_open_app;
            IconButton buttonOpenApp = (IconButton) rootView.findViewById(id);
            if (buttonOpenApp == null) {
                break missingId;
            }

            id = R.id.button_open_in_app_market;
            IconButton buttonOpenInAppMarket = (IconButton) rootView.findViewById(id);
            if (buttonOpenInAppMarket == null) {
                break missingId;
            }

            id = R.id.button_open_in_youtube;
            IconButton buttonOpenInYoutube = (IconButton) rootView.findViewById(id);
            if (buttonOpenInYoutube == null) {
                break missingId;
            }

            id = R.id.button_open_link;
            IconButton buttonOpenLink = (IconButton) rootView.findViewById(id);
            if (buttonOpenLink == null) {
                break missingId;
            }

            id = R.id.button_open_wifi_settings;
            IconButton buttonOpenWifiSettings = (IconButton) rootView.findViewById(id);
            if (buttonOpenWifiSettings == null) {
                break missingId;
            }

            id = R.id.button_print;
            IconButton buttonPrint = (IconButton) rootView.findViewById(id);
            if (buttonPrint == null) {
                break missingId;
            }

            id = R.id.button_save_as_image;
            IconButton buttonSaveAsImage = (IconButton) rootView.findViewById(id);
            if (buttonSaveAsImage == null) {
                break missingId;
            }

            id = R.id.button_save_bookmark;
            IconButton buttonSaveBookmark = (IconButton) rootView.findViewById(id);
            if (buttonSaveBookmark == null) {
                break missingId;
            }

            id = R.id.button_search;
            IconButton buttonSearch = (IconButton) rootView.findViewById(id);
            if (buttonSearch == null) {
                break missingId;
            }

            id = R.id.button_search_on_web;
            IconButton buttonSearchOnWeb = (IconButton) rootView.findViewById(id);
            if (buttonSearchOnWeb == null) {
                break missingId;
            }

            id = R.id.button_send_email_1;
            IconButton buttonSendEmail1 = (IconButton) rootView.findViewById(id);
            if (buttonSendEmail1 == null) {
                break missingId;
            }

            id = R.id.button_send_sms_or_mms_1;
            IconButton buttonSendSmsOrMms1 = (IconButton) rootView.findViewById(id);
            if (buttonSendSmsOrMms1 == null) {
                break missingId;
            }

            id = R.id.button_share_as_image;
            IconButton buttonShareAsImage = (IconButton) rootView.findViewById(id);
            if (buttonShareAsImage == null) {
                break missingId;
            }

            id = R.id.button_share_as_text;
            IconButton buttonShareAsText = (IconButton) rootView.findViewById(id);
            if (buttonShareAsText == null) {
                break missingId;
            }

            id = R.id.button_show_location;
            IconButton buttonShowLocation = (IconButton) rootView.findViewById(id);
            if (buttonShowLocation == null) {
                break missingId;
            }

            id = R.id.image_view_barcode;
            SquareImageView imageViewBarcode = (SquareImageView) rootView.findViewById(id);
            if (imageViewBarcode == null) {
                break missingId;
            }

            id = R.id.layout_barcode_image_background;
            FrameLayout layoutBarcodeImageBackground = (FrameLayout) rootView.findViewById(id);
            if (layoutBarcodeImageBackground == null) {
                break missingId;
            }

            // The progress bar is required like every other searched view; without it bind throws.
            id = R.id.progress_bar_loading;
            ProgressBar progressBarLoading = (ProgressBar) rootView.findViewById(id);
            if (progressBarLoading == null) {
                break missingId;
            }

            // The root itself is cast rather than searched for, so it can never trigger the
            // missing-view error. A root that is not a LinearLayout throws ClassCastException.
            LinearLayout rootView1 = (LinearLayout) rootView;

            // Lookups resume after the root cast. id still held the progress bar id until this
            // assignment, but no break can occur in between.
            id = R.id.scroll_view;
            NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.text_view_barcode_name;
            TextView textViewBarcodeName = (TextView) rootView.findViewById(id);
            if (textViewBarcodeName == null) {
                break missingId;
            }

            id = R.id.text_view_barcode_text;
            TextView textViewBarcodeText = (TextView) rootView.findViewById(id);
            if (textViewBarcodeText == null) {
                break missingId;
            }

            id = R.id.text_view_country;
            TextView textViewCountry = (TextView) rootView.findViewById(id);
            if (textViewCountry == null) {
                break missingId;
            }

            id = R.id.text_view_date;
            TextView textViewDate = (TextView) rootView.findViewById(id);
            if (textViewDate == null) {
                break missingId;
            }

            // This is the last lookup; reaching the return below means all 32 searched views were
            // found.
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is passed twice, as rootView_ and as rootView1, and the arguments must
            // follow the constructor's 34 parameters by position. Many of them share the
            // IconButton or TextView type, so swapping two would still compile but bind the wrong
            // views.
            return new ActivityBarcodeBinding((LinearLayout) rootView, buttonAddToCalendar,
                buttonAddToContacts, buttonCallPhone1, buttonConnectToWifi, buttonCopy,
                buttonCopyNetworkName, buttonCopyNetworkPassword, buttonEditName, buttonOpenApp,
                buttonOpenInAppMarket, buttonOpenInYoutube, buttonOpenLink, buttonOpenWifiSettings,
                buttonPrint, buttonSaveAsImage, buttonSaveBookmark, buttonSearch, buttonSearchOnWeb,
                buttonSendEmail1, buttonSendSmsOrMms1, buttonShareAsImage, buttonShareAsText,
                buttonShowLocation, imageViewBarcode, layoutBarcodeImageBackground,
                progressBarLoading, rootView1, scrollView, textViewBarcodeName, textViewBarcodeText,
                textViewCountry, textViewDate, toolbar);
        }
        // Reached only through a break. getResourceName turns the int id into its full name,
        // package:id/entry, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The error is an unchecked NullPointerException, matching the null that findViewById
        // returned, so callers need no throws clause.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
