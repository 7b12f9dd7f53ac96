/*
 * Opens the preview for a tapped group page. It decodes the page file from the static
 * GroupDocumentActivity.groupDocuments list, not from the adapter's items, into
 * AppSettings.selectedBitmap. It then records the scan source and selected index and sets the
 * activity's opening flags. Finally it launches SavedDocumentPreviewActivity with the group name,
 * the document name, the position and the origin "GroupDocumentActivity".
 */
package app.docs.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import app.norralix.AppSettings;
import com.selredex.camscanner.docreader.activities.GroupDocumentActivity;
import com.selredex.camscanner.docreader.activities.SavedDocumentPreviewActivity;
import helpers.ActivityHelper;

import java.io.FileInputStream;

public final class GroupItemImageClickListener implements View.OnClickListener {
    public final GroupDocumentAdapter adapter;
    public final GroupDocumentAdapter.GroupItemViewHolder holder;

    public GroupItemImageClickListener(GroupDocumentAdapter adapter, GroupDocumentAdapter.GroupItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        GroupDocumentActivity activity = adapter.activity;
        int pos = this.holder.getAdapterPosition();

        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // ARGB_8888 decodes at four bytes per pixel instead of a smaller format.
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // If the file cannot be opened, the exception skips the assignment and
            // AppSettings.selectedBitmap keeps its earlier value. If the file opens but cannot be
            // decoded, the value becomes null.
            Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(GroupDocumentActivity.groupDocuments.get(pos).path), null, options);
            AppSettings.selectedBitmap = bitmap;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        AppSettings.scanSource = "GroupItem";
        // Set before the intent is built, because the document name and the position extras are
        // both read back from selectedIndex.
        activity.selectedIndex = pos;
        try {
            activity.openingPreview = true;
            activity.itemOpened = true;
            Intent i = new Intent(activity, SavedDocumentPreviewActivity.class);
            i.putExtra("edit_doc_group_name", GroupDocumentActivity.currentGroupName);
            i.putExtra("current_doc_name", GroupDocumentActivity.groupDocuments.get(activity.selectedIndex).name);
            i.putExtra("position", activity.selectedIndex);
            i.putExtra("from", "GroupDocumentActivity");
            ActivityHelper.beforeLaunch(activity);
            activity.startActivity(i);
        } catch (Exception ex) {
        }
    }

}
