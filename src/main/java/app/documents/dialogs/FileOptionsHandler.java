package app.documents.dialogs;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selredex.camscanner.docreader.R;
import com.selredex.camscanner.docreader.activities.GroupDocumentActivity;

import models.DocumentItem;
import app.docs.ui.DocumentAdapter;
import helpers.ActivityHelper;
import images.ImageLoader;

/**
 * Callback from the document list that builds the per-item options sheet and opens groups.
 */
public final class FileOptionsHandler implements DocumentAdapter.FileOptionsCallback {
    public final FilesFragment.RefreshFilesTask task;

    public FileOptionsHandler(FilesFragment.RefreshFilesTask task) {
        this.task = task;
    }

    @Override
    public final void showFileOptions(DocumentItem documentItem, String documentName, String selectedFileExtension) {
        final FilesFragment fragment = task.fragment;

        BottomSheetDialog dialog = new BottomSheetDialog(fragment.getContext(), R.style.BottomSheetDialogTheme);
        View view = View.inflate(fragment.getContext(), R.layout.dialog_document, null);

        TextView nameTextView = (TextView) view.findViewById(R.id.name_tv);
        nameTextView.setText(documentName);

        TextView dateTextView = (TextView) view.findViewById(R.id.date_tv);
        // The date field shows the selectedFileExtension argument.
        dateTextView.setText(selectedFileExtension);

        RelativeLayout renameBtn = view.findViewById(R.id.rename_layout);
        RelativeLayout itemOptionsBtn = view.findViewById(R.id.item_options_layout);
        RelativeLayout combineImagesBtn = view.findViewById(R.id.combine_images_layout);
        RelativeLayout exportPdfBtn = view.findViewById(R.id.export_pdf_layout);
        RelativeLayout detailBtn = view.findViewById(R.id.detail_layout);
        ImageView thumbnailView = view.findViewById(R.id.document_thumbnail);

        String thumbnailPath = documentItem.filePath;
        // A null path leaves every option visible and the thumbnail unset.
        if (thumbnailPath != null) {
            // An empty path hides rename, options, combine, export and detail, leaving delete and
            // print, and shows a generic PDF icon.
            if (thumbnailPath.isEmpty()) {
                renameBtn.setVisibility(View.GONE);
                itemOptionsBtn.setVisibility(View.GONE);
                combineImagesBtn.setVisibility(View.GONE);
                exportPdfBtn.setVisibility(View.GONE);
                detailBtn.setVisibility(View.GONE);

                thumbnailView.setImageResource(R.drawable.pdf);
            } else {
                Context context = fragment.getContext();
                ImageLoader.with(context).load(documentItem.filePath).into(thumbnailView);
            }
        }

        detailBtn.setOnClickListener(new LoadDocumentsListener(fragment, documentItem, dialog));

        // Each option gets its own listener holding the sheet, so each can close the sheet itself.
        renameBtn.setOnClickListener(new RenameOptionsListener(fragment, documentName, nameTextView, dialog));

        itemOptionsBtn.setOnClickListener(new ItemOptionsListener(fragment, documentName, dialog));

        RelativeLayout deleteLayout = view.findViewById(R.id.delete_layout);
        deleteLayout.setOnClickListener(new EditNameDialogListener(fragment, documentName, dialog));

        combineImagesBtn.setOnClickListener(new ConfirmActionListener(fragment, documentName, dialog));

        exportPdfBtn.setOnClickListener(new NewNameDialogListener(fragment, documentName, dialog));

        RelativeLayout printLayout = view.findViewById(R.id.print_layout);
        printLayout.setOnClickListener(new DocumentOptionsListener(fragment, documentName, dialog));

        dialog.setContentView(view);
        dialog.show();
    }

    @Override
    public final void openGroup(DocumentItem documentItem) {
        FilesFragment fragment = task.fragment;
        String groupName = documentItem.groupName;

        Intent intent = new Intent(fragment.getContext(), GroupDocumentActivity.class);
        intent.putExtra("current_group", groupName);
        ActivityHelper.onOpenActivity(fragment.requireActivity());
        // Request code 1155 identifies this launch when the result comes back in the fragment.
        fragment.startActivityForResult(intent, 1155);
    }
}
