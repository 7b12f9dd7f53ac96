/*
 * Binds the fragment_create_qr_code_location layout, whose LinearLayout root holds EditTexts for
 * latitude, longitude and altitude. The inflate overloads delegate to bind, and bind yields a
 * binding only once all three fields are found, so users of the binding never meet a null field.
 */
package com.selredex.camscanner.docreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selredex.camscanner.docreader.R;

public final class FragmentCreateQrCodeLocationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText editTextAltitude;

    @NonNull
    public final EditText editTextLatitude;

    @NonNull
    public final EditText editTextLongitude;

    /**
     * Parameters are ordered altitude, latitude, longitude, the alphabetical order of the names;
     * swapping two arguments would still compile, because all three are EditText.
     */
    private FragmentCreateQrCodeLocationBinding(@NonNull LinearLayout rootView,
            @NonNull EditText editTextAltitude, @NonNull EditText editTextLatitude,
            @NonNull EditText editTextLongitude) {
        this.rootView = rootView;
        this.editTextAltitude = editTextAltitude;
        this.editTextLatitude = editTextLatitude;
        this.editTextLongitude = editTextLongitude;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCreateQrCodeLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreateQrCodeLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build the root's LayoutParams; actual attachment happens
        // below, and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_create_qr_code_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreateQrCodeLocationBinding bind(@NonNull View rootView) {
        int id;
        // Altitude is checked first because of the alphabetical order, so a layout lacking all
        // three fields reports edit_text_altitude.
        missingId: {
            id = R.id.edit_text_altitude;
            EditText editTextAltitude = rootView.findViewById(id);
            if (editTextAltitude == null) {
                break missingId;
            }

            id = R.id.edit_text_latitude;
            EditText editTextLatitude = rootView.findViewById(id);
            if (editTextLatitude == null) {
                break missingId;
            }

            id = R.id.edit_text_longitude;
            EditText editTextLongitude = rootView.findViewById(id);
            if (editTextLongitude == null) {
                break missingId;
            }

            // The positional arguments must line up with the constructor parameters, since a swap
            // would silently bind one field to the wrong view.
            return new FragmentCreateQrCodeLocationBinding((LinearLayout) rootView, editTextAltitude,
                    editTextLatitude, editTextLongitude);
        }
        // Converts the failed integer ID into a readable package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
