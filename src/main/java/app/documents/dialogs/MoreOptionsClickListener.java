package app.documents.dialogs;

import android.content.Intent;
import android.view.View;

import helpers.ActivityHelper;

/**
 * Picks a PDF to compress. The result arrives under request code 9988, where MainFragment writes
 * the compressed copy under Downloads.
 */
public final class MoreOptionsClickListener implements View.OnClickListener {
    public final MainFragment owner;

    public MoreOptionsClickListener(MainFragment mainFragment) {
        this.owner = mainFragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Only one PDF, because multiple selection is not requested.
        intent.setType("application/pdf");
        ActivityHelper.prepareExternalLaunch();
        // 9988 must match the request code MainFragment handles.
        this.owner.startActivityForResult(intent, 9988);
    }
}
