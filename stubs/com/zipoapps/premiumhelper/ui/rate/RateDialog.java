// Stand-in for PremiumHelper's rate dialog: a plain dialog. "Rate" opens the app's store page, "Feedback" an
// e-mail to the configured support address, "Later" only closes it.
package com.zipoapps.premiumhelper.ui.rate;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.zipoapps.premiumhelper.configuration.Configuration;
import com.zipoapps.premiumhelper.e_2;

public final class RateDialog extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Context context = requireContext();
        return new AlertDialog.Builder(context)
                .setTitle("Rate this app")
                .setMessage("Do you enjoy the app? Please rate it on the store.")
                .setPositiveButton("Rate", (dialog, which) -> {
                    e_2.a_2.a().h.k("positive");
                    e_2.a_2.a().j.p("Rate_us_positive");
                    openStorePage(context);
                })
                .setNeutralButton("Feedback", (dialog, which) -> {
                    e_2.a_2.a().h.k("negative");
                    sendFeedback(context);
                })
                .setNegativeButton("Later", (dialog, which) -> e_2.a_2.a().h.k("later"))
                .create();
    }

    /** The store page of this app: the store app when present, else the store web page. */
    static void openStorePage(Context context) {
        String packageName = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }

    static void sendFeedback(Context context) {
        String email = e_2.a_2.a().i.g(Configuration.SUPPORT_EMAIL);
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
