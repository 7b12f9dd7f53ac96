package app.documents.dialogs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selredex.camscanner.docreader.R;

import java.io.File;

import app.editor.DocumentItem;
import app.norralix.AppConfig;
import helpers.ActivityHelper;

public final class ShareFileClickListener implements View.OnClickListener {
    public final DocumentItem item;
    public final BottomSheetDialog sheet;
    public final DocumentListFragment fragment;

    public ShareFileClickListener(DocumentListFragment fragment,
                                  DocumentItem item,
                                  BottomSheetDialog sheet) {
        this.fragment = fragment;
        this.item = item;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View v) {
        AppConfig appConfig = AppConfig.getInstance();
        Context context = this.fragment.getContext();
        // This call sits outside the try, so if the provider does not cover the path it throws
        // here and the sheet stays open.
        Uri uriForFile = FileProvider.getUriForFile(this.fragment.getContext(),
                this.fragment.getActivity().getPackageName() + ".provider",
                new File(this.item.path));

        appConfig.getClass();
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.setFlags(1);
            if (uriForFile.getPath().endsWith("pdf")) {
                intent.setType("application/pdf");
            } else {
                intent.setType("image/*");
            }
            intent.putExtra(Intent.EXTRA_STREAM, uriForFile);
            ActivityHelper.beforeExternalActivity();
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_file)));
        } catch (Exception unused) {
        }
        // Reached both after success and after an exception inside the try, which is dropped
        // without notice.
        this.sheet.dismiss();
    }
}
