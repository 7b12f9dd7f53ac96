/*
 * Routes the two callbacks of a document-list row to one of two behaviours, chosen by the
 * constructor that built the handler. Exactly one of task and host is set, and each callback tests
 * task for null to pick the home path or the PDF-list path. The home path builds an options sheet
 * with a listener on each row, or opens a group screen. The PDF-list path builds a sheet of
 * per-file actions, or opens the file in the viewer. Each sheet is inflated fresh on every tap,
 * and nothing is kept between calls.
 */
package app.documents.dialogs;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.fragment.app.Fragment;

import com.selredex.camscanner.docreader.ActivityBase;
import com.selredex.camscanner.docreader.R;
import com.selredex.camscanner.docreader.activities.GroupDocumentActivity;
import com.selredex.camscanner.docreader.activities.PDFViewerActivity;

import java.io.File;

import app.editor.DocumentItem;
import app.docs.ui.DocumentAdapter;
import helpers.ActivityHelper;
import com.bumptech.glide.Glide;

/**
 * Callback from the document lists. For the documents home (FilesFragment) it builds the
 * per-item options sheet and opens groups; for the PDF list (DocumentListFragment) it builds the
 * more-options sheet and opens a document in the viewer.
 */
public final class FileOptionsHandler implements DocumentAdapter.FileOptionsCallback {
    /**
     * Set only by the first constructor; its fragment supplies the context, the strings and the
     * host for every home-screen listener.
     */
    public final FilesFragment.LoadDocumentsTask task;

    /**
     * Set only by the second constructor; its fragment hosts the PDF-list sheet, the viewer launch
     * and their listeners.
     */
    public final DocumentListFragment.LoadFilesTask host;

    public FileOptionsHandler(FilesFragment.LoadDocumentsTask task) {
        this.task = task;
        this.host = null;
    }

    public FileOptionsHandler(DocumentListFragment.LoadFilesTask host) {
        this.task = null;
        this.host = host;
    }

    /** The row's menu button. */
    @Override
    public final void onRename(DocumentItem item, String name, String date) {
        if (task != null) {
            showFileOptions(item, name, date);
        } else {
            onMoreClick(item, name, date);
        }
    }

    /** A tap on the row. */
    @Override
    public final void onDelete(DocumentItem item) {
        if (task != null) {
            openGroup(item);
        } else {
            onItemClick(item);
        }
    }

    /**
     * Needs task set; a handler built from LoadFilesTask would throw here when reading
     * task.fragment. The third argument is shown in the date view.
     */
    public final void showFileOptions(DocumentItem documentItem, String documentName, String selectedFileExtension) {
        final FilesFragment fragment = task.fragment;

        BottomSheetDialog dialog = new BottomSheetDialog(fragment.getContext(), R.style.BottomSheetDialogTheme);
        View view = View.inflate(fragment.getContext(), R.layout.dialog_document, null);

        TextView nameTextView = (TextView) view.findViewById(R.id.name_tv);
        nameTextView.setText(documentName);

        TextView dateTextView = (TextView) view.findViewById(R.id.date_tv);
        dateTextView.setText(selectedFileExtension);

        RelativeLayout renameBtn = view.findViewById(R.id.rename_layout);
        RelativeLayout itemOptionsBtn = view.findViewById(R.id.item_options_layout);
        RelativeLayout combineImagesBtn = view.findViewById(R.id.combine_images_layout);
        RelativeLayout exportPdfBtn = view.findViewById(R.id.export_pdf_layout);
        RelativeLayout detailBtn = view.findViewById(R.id.detail_layout);
        ImageView thumbnailView = view.findViewById(R.id.document_thumbnail);

        // There are three cases. A null path leaves every row visible and sets no thumbnail. An
        // empty path hides the rename, item options, combine, export and detail rows and shows the
        // PDF drawable. Any other path is loaded as an image by Glide. The delete and print rows
        // stay visible in all three cases.
        String thumbnailPath = documentItem.path;
        if (thumbnailPath != null) {
            if (thumbnailPath.isEmpty()) {
                renameBtn.setVisibility(View.GONE);
                itemOptionsBtn.setVisibility(View.GONE);
                combineImagesBtn.setVisibility(View.GONE);
                exportPdfBtn.setVisibility(View.GONE);
                detailBtn.setVisibility(View.GONE);

                thumbnailView.setImageResource(R.drawable.pdf);
            } else {
                Context context = fragment.getContext();
                Glide.with(context).load(documentItem.path).into(thumbnailView);
            }
        }

        // Each row's listener receives the sheet so it can close it. Wiring is by row id: for
        // example, the delete row takes EditNameDialogListener and the export row takes
        // NewNameDialogListener.
        detailBtn.setOnClickListener(new LoadDocumentsListener(fragment, documentItem, dialog));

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

    /**
     * Needs task set. Opens the group screen with the item's name under the extra key
     * current_group; request code 1155 identifies this launch when the result comes back to the
     * fragment.
     */
    public final void openGroup(DocumentItem documentItem) {
        FilesFragment fragment = task.fragment;
        String groupName = documentItem.name;

        Intent intent = new Intent(fragment.getContext(), GroupDocumentActivity.class);
        intent.putExtra("current_group", groupName);
        ActivityHelper.onOpenActivity(fragment.requireActivity());
        fragment.startActivityForResult(intent, 1155);
    }

    /**
     * Needs host set. Builds the per-file sheet for the PDF list from the image-mode layout, with
     * the merge and view rows hidden. The preview, share, rename, options and delete rows each get
     * a listener that holds the fragment, the item and this sheet.
     */
    public final void onMoreClick(DocumentItem item, String name, String date) {

        DocumentListFragment fragment = this.host.fragment;

        BottomSheetDialog sheet = new BottomSheetDialog(fragment.getContext(), R.style.BottomSheetDialogTheme);
        View sheetView = View.inflate(fragment.getContext(), R.layout.sheet_options, null);

        ((TextView) sheetView.findViewById(R.id.textName)).setText(name);
        ((TextView) sheetView.findViewById(R.id.textDate)).setText(date);

        RelativeLayout previewByMode = sheetView.findViewById(R.id.previewByMode);
        RelativeLayout shareByMode = sheetView.findViewById(R.id.shareByMode);
        RelativeLayout viewByMode = sheetView.findViewById(R.id.viewByMode);
        RelativeLayout optionsByMode = sheetView.findViewById(R.id.optionsByMode);
        RelativeLayout mergeByMode = sheetView.findViewById(R.id.mergeByMode);

        ImageView imageOptions = sheetView.findViewById(R.id.imageOptions);
        TextView textMode = sheetView.findViewById(R.id.textMode);
        TextView textIcon = sheetView.findViewById(R.id.textIcon);
        ImageView imageView = sheetView.findViewById(R.id.imageView2);

        // The mode text is replaced, and any compound drawables on both text views are removed.
        textMode.setText(fragment.getString(R.string.as_images));
        textMode.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        textIcon.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        imageView.setImageResource(R.drawable.ic_format_image_gray_24dp);

        mergeByMode.setVisibility(View.GONE);
        viewByMode.setVisibility(View.GONE);

        // Items without a bitmap keep the layout's own image.
        Bitmap thumbnail = item.thumbnail;
        if (thumbnail != null) {
            imageOptions.setImageBitmap(thumbnail);
        }

        previewByMode.setOnClickListener(new PdfPreviewClickListener(fragment, item, sheet));
        shareByMode.setOnClickListener(new ShareFileClickListener(fragment, item, sheet));
        ((RelativeLayout) sheetView.findViewById(R.id.renameByMode)).setOnClickListener(new OpenRenameDialogClickListener(fragment, item, sheet));
        optionsByMode.setOnClickListener(new ShowEmailDialogClickListener(fragment, item, sheet));
        ((RelativeLayout) sheetView.findViewById(R.id.deleteByMode)).setOnClickListener(new DeleteFileClickListener(fragment, item, sheet));

        sheet.setContentView(sheetView);
        sheet.show();
    }

    /**
     * Needs host set. The viewer receives the file name as its title and the content URI, as a
     * string, under pdf_path. Request code 5500 marks this launch in the fragment's results.
     */
    public final void onItemClick(DocumentItem item) {
        Fragment fragment = this.host.fragment;
        Uri uri = ActivityBase.getFileUri(fragment.getActivity(), item.path);
        Intent intent = new Intent(fragment.getContext(), PDFViewerActivity.class);
        intent.putExtra("title", new File(item.path).getName());
        intent.putExtra("pdf_path", uri.toString());

        ActivityHelper.beforeScreenChange(fragment.requireActivity());
        fragment.startActivityForResult(intent, 5500);
    }
}
