package app.documents.dialogs;

import android.content.Intent;
import android.view.View;

import helpers.ActivityHelper;

/**
 * Opens the system picker for one or more PDFs. The result arrives under request code 765, where
 * MainFragment turns the pages of every picked PDF into one new document group.
 */
public final class DocumentImportClickListener implements View.OnClickListener {
    public final MainFragment owner;

    public DocumentImportClickListener(MainFragment mainFragment) {
        this.owner = mainFragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("application/pdf");
        // With multiple selection the picked PDFs may come back as clip data instead of a single
        // data URI.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        ActivityHelper.prepareExternalLaunch();
        // Started from the fragment so the result reaches MainFragment's handler for 765. The two
        // codes must stay equal.
        this.owner.startActivityForResult(intent, 765);
    }
}
