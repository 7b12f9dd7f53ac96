/*
 * Shares every stored image of a group at once through a system chooser, with the group name as
 * subject and read access granted on the image URIs.
 */
package app.documents.dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.selredex.camscanner.docreader.ActivityBase;

import java.util.ArrayList;

import app.editor.DocumentItem;
import helpers.ActivityHelper;

public final class ShareMultipleClickListener implements View.OnClickListener {
    public final FilesFragment fragment;
    public final String folderName;
    public final Dialog dialog;

    public ShareMultipleClickListener(FilesFragment fragment, String folderName, Dialog dialog) {
        this.fragment = fragment;
        this.folderName = folderName;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Spaces are stripped from the name to look up the group's images, as
        // NewDocumentClickListener does for a parent group; the subject keeps the original name. A
        // group with no images still opens the chooser with an empty list.
        String normalizedName = folderName.replace(" ", "");
        ArrayList<DocumentItem> images = fragment.databaseHelper.loadImages(normalizedName);
        ArrayList<Uri> imageUris = new ArrayList<>();
        for (DocumentItem item : images) {
            String path = item.path;
            Uri uri = ActivityBase.getFileUri(fragment.getActivity(), path);
            imageUris.add(uri);
        }

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUris);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, folderName);
        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        ActivityHelper.logShare();
        Intent chooser = Intent.createChooser(shareIntent, null);
        fragment.startActivity(chooser);
        dialog.dismiss();
    }
}
