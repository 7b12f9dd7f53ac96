/*
 * Starts TextToPDFActivity for a result with request code 7800. WebToPdfClickListener uses the
 * same code, so the fragment's result handling cannot tell the two apart by code alone.
 */
package app.documents.dialogs;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.selredex.camscanner.docreader.activities.TextToPDFActivity;

public final class TextToPdfClickListener implements View.OnClickListener {
    public final MainFragment owner;

    public TextToPdfClickListener(MainFragment mainFragment) {
        this.owner = mainFragment;
    }

    @Override
    public void onClick(View v) {

        Fragment fragment = this.owner;
        fragment.getClass();

        Intent intent = new Intent(fragment.getContext(), TextToPDFActivity.class);

        fragment.startActivityForResult(intent, 7800);

    }
}
