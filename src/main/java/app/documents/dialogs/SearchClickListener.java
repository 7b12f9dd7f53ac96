package app.documents.dialogs;

import android.content.Intent;
import android.view.View;

import helpers.ActivityHelper;

/**
 * Lets the user browse storage for one PDF. The result arrives under request code 4466, where
 * MainFragment saves its pages as a new document group and opens the group view.
 */
public final class SearchClickListener implements View.OnClickListener {
    public final MainFragment owner;

    public SearchClickListener(MainFragment mainFragment) {
        this.owner = mainFragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Only one PDF, because multiple selection is not requested.
        intent.setType("application/pdf");
        ActivityHelper.prepareExternalLaunch();
        // 4466 must match the request code MainFragment handles.
        this.owner.startActivityForResult(intent, 4466);
    }
}
