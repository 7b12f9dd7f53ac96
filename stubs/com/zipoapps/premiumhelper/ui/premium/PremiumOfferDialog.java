// Stand-in for PremiumHelper's premium offer screen: a plain dialog. Billing is not rebuilt, so "Subscribe"
// only says that purchases are unavailable; it never grants premium.
package com.zipoapps.premiumhelper.ui.premium;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Toast;

import com.zipoapps.premiumhelper.e_2;

public final class PremiumOfferDialog {
    public static final String TITLE = "Go Premium";

    public static AlertDialog show(final Activity activity, String source) {
        e_2.a_2.a().j.p("Premium_offer_shown", source);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(TITLE)
                .setMessage("Unlock all features and remove ads.")
                .setPositiveButton("Subscribe", (d, which) ->
                        Toast.makeText(activity, "Purchases are not available", Toast.LENGTH_SHORT).show())
                .setNegativeButton("Close", null)
                .create();
        dialog.show();
        return dialog;
    }
}
