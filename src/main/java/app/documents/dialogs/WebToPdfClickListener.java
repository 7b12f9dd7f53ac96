/*
 * Starts WebToPDFActivity for a result under request code 7800, which TextToPdfClickListener also
 * uses, so results from both screens reach the fragment with the same code.
 */
package app.documents.dialogs;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.selredex.camscanner.docreader.activities.WebToPDFActivity;

public final class WebToPdfClickListener implements View.OnClickListener {
    public final MainFragment owner;

    public WebToPdfClickListener(MainFragment mainFragment) {
        this.owner = mainFragment;
    }

    @Override
    public void onClick(View v) {
        Fragment fragment = this.owner;
        fragment.getClass();
        Intent intent = new Intent(fragment.getContext(), WebToPDFActivity.class);
        fragment.startActivityForResult(intent, 7800);
    }
}
