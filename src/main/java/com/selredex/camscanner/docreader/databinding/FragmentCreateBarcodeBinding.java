/*
 * Holds typed references to the views of the fragment_create_barcode layout: a LinearLayout root
 * with an app bar, a toolbar, a nested scroll view and fourteen IconButtonWithDelimiter buttons,
 * one for each kind of content (app, bookmark, clipboard, MeCard and vCard contacts, email, event,
 * location, MMS, phone, SMS, text, URL and Wi-Fi). Callers either inflate the layout through one
 * of the two inflate overloads or hand an already inflated root to bind. Both paths end in bind,
 * which looks up every view by ID before calling the private constructor, so every public field of
 * a returned instance is non-null.
 */
package com.selredex.camscanner.docreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.selredex.camscanner.docreader.R;
import com.selredex.camscanner.docreader.qrCodeScanner.feature.common.view.IconButtonWithDelimiter;

/**
 * All fields are final and set once in the constructor, so a binding keeps pointing at the same
 * view objects for its whole life, even if the hierarchy is later changed.
 */
public final class FragmentCreateBarcodeBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; its static type is LinearLayout because bind casts the given
     * root to that class.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * Each button field matches the ID of the same name in snake case, for example
     * buttonContactMecard is read from R.id.button_contact_mecard.
     */
    @NonNull
    public final IconButtonWithDelimiter buttonApp;

    @NonNull
    public final IconButtonWithDelimiter buttonBookmark;

    @NonNull
    public final IconButtonWithDelimiter buttonClipboard;

    @NonNull
    public final IconButtonWithDelimiter buttonContactMecard;

    @NonNull
    public final IconButtonWithDelimiter buttonContactVcard;

    @NonNull
    public final IconButtonWithDelimiter buttonEmail;

    @NonNull
    public final IconButtonWithDelimiter buttonEvent;

    @NonNull
    public final IconButtonWithDelimiter buttonLocation;

    @NonNull
    public final IconButtonWithDelimiter buttonMms;

    @NonNull
    public final IconButtonWithDelimiter buttonPhone;

    @NonNull
    public final IconButtonWithDelimiter buttonSms;

    @NonNull
    public final IconButtonWithDelimiter buttonText;

    @NonNull
    public final IconButtonWithDelimiter buttonUrl;

    @NonNull
    public final IconButtonWithDelimiter buttonWifi;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private, so instances come only from bind, which has already rejected any missing view; the
     * constructor itself does no checking and only stores references.
     */
    private FragmentCreateBarcodeBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
            @NonNull IconButtonWithDelimiter buttonApp, @NonNull IconButtonWithDelimiter buttonBookmark,
            @NonNull IconButtonWithDelimiter buttonClipboard,
            @NonNull IconButtonWithDelimiter buttonContactMecard,
            @NonNull IconButtonWithDelimiter buttonContactVcard, @NonNull IconButtonWithDelimiter buttonEmail,
            @NonNull IconButtonWithDelimiter buttonEvent, @NonNull IconButtonWithDelimiter buttonLocation,
            @NonNull IconButtonWithDelimiter buttonMms, @NonNull IconButtonWithDelimiter buttonPhone,
            @NonNull IconButtonWithDelimiter buttonSms, @NonNull IconButtonWithDelimiter buttonText,
            @NonNull IconButtonWithDelimiter buttonUrl, @NonNull IconButtonWithDelimiter buttonWifi,
            @NonNull NestedScrollView scrollView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.buttonApp = buttonApp;
        this.buttonBookmark = buttonBookmark;
        this.buttonClipboard = buttonClipboard;
        this.buttonContactMecard = buttonContactMecard;
        this.buttonContactVcard = buttonContactVcard;
        this.buttonEmail = buttonEmail;
        this.buttonEvent = buttonEvent;
        this.buttonLocation = buttonLocation;
        this.buttonMms = buttonMms;
        this.buttonPhone = buttonPhone;
        this.buttonSms = buttonSms;
        this.buttonText = buttonText;
        this.buttonUrl = buttonUrl;
        this.buttonWifi = buttonWifi;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the layout params of the root element in the XML are not
     * resolved against any container, and the caller has to attach the returned root itself.
     */
    @NonNull
    public static FragmentCreateBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static FragmentCreateBarcodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root's layout attributes become LayoutParams for that
        // parent, but attachToParent is always false here, so the inflater returns the layout root
        // rather than the parent, and attaching happens separately below.
        View root = inflater.inflate(R.layout.fragment_create_barcode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreateBarcodeBinding bind(@NonNull View rootView) {
        // Always holds the ID of the lookup in progress, so after a break it names the view that
        // could not be found.
        int id;
        // Any failed lookup breaks out of this labeled block, skips the return and reaches the
        // throw below. Lookups run in alphabetical order of ID, so if both app_bar_layout and
        // toolbar are missing, only app_bar_layout is reported.
        missingId: {
            id = R.id.app_bar_layout;
            // findViewById searches the root and all of its descendants, so a view nested inside
            // the scroll view is still found.
            AppBarLayout appBarLayout = rootView.findViewById(id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.button_app;
            IconButtonWithDelimiter buttonApp = rootView.findViewById(id);
            if (buttonApp == null) {
                break missingId;
            }

            id = R.id.button_bookmark;
            IconButtonWithDelimiter buttonBookmark = rootView.findViewById(id);
            if (buttonBookmark == null) {
                break missingId;
            }

            id = R.id.button_clipboard;
            IconButtonWithDelimiter buttonClipboard = rootView.findViewById(id);
            if (buttonClipboard == null) {
                break missingId;
            }

            id = R.id.button_contact_mecard;
            IconButtonWithDelimiter buttonContactMecard = rootView.findViewById(id);
            if (buttonContactMecard == null) {
                break missingId;
            }

            id = R.id.button_contact_vcard;
            IconButtonWithDelimiter buttonContactVcard = rootView.findViewById(id);
            if (buttonContactVcard == null) {
                break missingId;
            }

            id = R.id.button_email;
            IconButtonWithDelimiter buttonEmail = rootView.findViewById(id);
            if (buttonEmail == null) {
                break missingId;
            }

            id = R.id.button_event;
            IconButtonWithDelimiter buttonEvent = rootView.findViewById(id);
            if (buttonEvent == null) {
                break missingId;
            }

            id = R.id.button_location;
            IconButtonWithDelimiter buttonLocation = rootView.findViewById(id);
            if (buttonLocation == null) {
                break missingId;
            }

            id = R.id.button_mms;
            IconButtonWithDelimiter buttonMms = rootView.findViewById(id);
            if (buttonMms == null) {
                break missingId;
            }

            id = R.id.button_phone;
            IconButtonWithDelimiter buttonPhone = rootView.findViewById(id);
            if (buttonPhone == null) {
                break missingId;
            }

            id = R.id.button_sms;
            IconButtonWithDelimiter buttonSms = rootView.findViewById(id);
            if (buttonSms == null) {
                break missingId;
            }

            id = R.id.button_text;
            IconButtonWithDelimiter buttonText = rootView.findViewById(id);
            if (buttonText == null) {
                break missingId;
            }

            id = R.id.button_url;
            IconButtonWithDelimiter buttonUrl = rootView.findViewById(id);
            if (buttonUrl == null) {
                break missingId;
            }

            id = R.id.button_wifi;
            IconButtonWithDelimiter buttonWifi = rootView.findViewById(id);
            if (buttonWifi == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; a root of any other class fails
            // here with ClassCastException, even when every ID was found.
            return new FragmentCreateBarcodeBinding((LinearLayout) rootView, appBarLayout, buttonApp,
                    buttonBookmark, buttonClipboard, buttonContactMecard, buttonContactVcard, buttonEmail,
                    buttonEvent, buttonLocation, buttonMms, buttonPhone, buttonSms, buttonText, buttonUrl,
                    buttonWifi, scrollView, toolbar);
        }
        // getResourceName turns the numeric ID into its package:type/entry form, so a missing
        // Wi-Fi button is reported with an entry of id/button_wifi.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
