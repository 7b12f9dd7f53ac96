/*
 * Handles a tap on the add tile of the group grid. It sets the shared AppSettings.scanSource to
 * "GroupItem" and starts BelleNorActivity with isGroupDoc set to true. It then finishes the group
 * activity, which is removed from the back stack.
 */
package app.docs.ui;

import android.content.Intent;
import android.view.View;

import app.norralix.AppSettings;
import com.selredex.camscanner.docreader.activities.BelleNorActivity;

public final class AddPhotoClickListener implements View.OnClickListener {
    public final GroupDocumentAdapter adapter;

    public AddPhotoClickListener(GroupDocumentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View it) {
        AppSettings.scanSource = "GroupItem";
        Intent intent = new Intent(adapter.activity, BelleNorActivity.class);
        intent.putExtra("isGroupDoc", true);
        adapter.activity.startActivity(intent);
        adapter.activity.finish();
    }
}
