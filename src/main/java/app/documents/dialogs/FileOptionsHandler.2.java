package app.documents.dialogs;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selredex.camscanner.docreader.ActivityBase;
import com.selredex.camscanner.docreader.R;
import com.selredex.camscanner.docreader.activities.PDFViewerActivity;

import java.io.File;

import app.docs.ui.DocumentAdapter;
import app.models.DocumentItem;
import app.util.ActivityHelper;

/**
 * Handles document row callbacks: the more-options bottom sheet and opening a document in the
 * viewer.
 */
public final class FileOptionsHandler implements DocumentAdapter.FileOptionsCallback {

    public final DocumentListFragment.LoadFilesTask host;

    public FileOptionsHandler(DocumentListFragment.LoadFilesTask host) {
        this.host = host;
    }

    @Override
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

        // The sheet layout is shared with other modes. Here the labels and icons are set for the
        // image-mode variant.
        textMode.setText(fragment.getString(R.string.as_images));
        textMode.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        textIcon.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        imageView.setImageResource(R.drawable.ic_format_image_gray_24dp);

        // The merge and view rows are hidden for this list.
        mergeByMode.setVisibility(View.GONE);
        viewByMode.setVisibility(View.GONE);

        Bitmap thumbnail = item.thumbnail;
        // Items without a thumbnail keep the layout's default image.
        if (thumbnail != null) {
            imageOptions.setImageBitmap(thumbnail);
        }

        // Every action receives the sheet so it can dismiss it after running.
        previewByMode.setOnClickListener(new PdfPreviewClickListener(fragment, item, sheet));
        shareByMode.setOnClickListener(new ShareFileClickListener(fragment, item, sheet));
        ((RelativeLayout) sheetView.findViewById(R.id.renameByMode)).setOnClickListener(new OpenRenameDialogClickListener(fragment, item, sheet));
        optionsByMode.setOnClickListener(new ShowOptionsDialogClickListener(fragment, item, sheet));
        ((RelativeLayout) sheetView.findViewById(R.id.deleteByMode)).setOnClickListener(new DeleteFileClickListener(fragment, item, sheet));

        // The content is set only after all listeners are attached, then the sheet is shown.
        sheet.setContentView(sheetView);
        sheet.show();
    }

    @Override
    public final void onItemClick(DocumentItem item) {
        Fragment fragment = this.host.fragment;
        Uri uri = ActivityBase.getUriForPath(fragment.getActivity(), item.path);
        Intent intent = new Intent(fragment.getContext(), PDFViewerActivity.class);
        // The viewer receives the file name as its title and the content Uri as a string under
        // "pdf_path". Its result returns under request code 5500.
        intent.putExtra("title", new File(item.path).getName());
        intent.putExtra("pdf_path", uri.toString());

        ActivityHelper.beforeScreenChange(fragment.requireActivity());
        fragment.startActivityForResult(intent, 5500);
    }
}
