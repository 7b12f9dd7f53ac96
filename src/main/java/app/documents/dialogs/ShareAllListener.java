package app.documents.dialogs;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import helpers.ActivityHelper;

/**
 * A row of the more sheet: closes the sheet and shares every document as a PDF; non-premium users
 * see the premium offer tagged "home_screen_share_all" instead, as the menu's share-all does.
 */
public final class ShareAllListener implements View.OnClickListener {
    public final FilesFragment fragment;
    public final BottomSheetDialog dialog;

    public ShareAllListener(FilesFragment fragment, BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The sheet closes in both branches, before the offer or the sharing starts.
        dialog.dismiss();
        if (!com.zipoapps.premiumhelper.d_2.b()) {
            // The tag names where the offer came from, and matches the menu's share-all.
            ActivityHelper.showPremiumOffer(fragment.requireActivity(), "home_screen_share_all");
        } else {
            // ShareAllPdfTask is an inner class, so it needs this fragment as its outer instance.
            fragment.new ShareAllPdfTask().execute();
        }
    }
}
