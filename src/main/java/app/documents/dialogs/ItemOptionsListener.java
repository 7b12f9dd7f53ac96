/*
 * Opens a non-cancelable options dialog for the item called name and dismisses the bottom sheet
 * that launched it. Each of the three option rows gets its own listener built from the fragment,
 * the name and this dialog, so the chosen action can close the dialog itself. The close icon gets
 * CloseDialogListener.
 */
package app.documents.dialogs;

import com.selredex.camscanner.docreader.R;
import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ItemOptionsListener
        implements View.OnClickListener {

    public ItemOptionsListener(
            FilesFragment owner,
            String name,
            BottomSheetDialog bottomAppSheet) {
        super();
        this.fragment      = owner;
        this.name          = name;
        this.bottomSheet   = bottomAppSheet;
    }

    @Override
    public void onClick(View view) {
        final Dialog dialog =
                new Dialog(
                        fragment.getContext(),
                        R.style.MyAlertDialogStyle);

        dialog.requestWindowFeature(
                Window.FEATURE_NO_TITLE);
        dialog.setContentView(
                R.layout.layout_scans_options_dialog);

        // MATCH_PARENT width with WRAP_CONTENT height stretches the dialog across the screen while
        // sizing its height to the rows.
        dialog.getWindow().setLayout(
                MATCH_PARENT, WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(0));
        // With both flags false, back presses and outside taps do nothing; only the rows and the
        // close icon end the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        RelativeLayout moveToNewFolder =
                dialog.findViewById(R.id.move_to_new_folder);

        RelativeLayout shareAllPdfsTwoplusOnly =
                dialog.findViewById(R.id.share_all_pdfs_two_plus_only);

        RelativeLayout rename =
                dialog.findViewById(R.id.rename);

        ImageView cancel = dialog.findViewById(R.id.close);

        // Each row listener receives dialog rather than the bottom sheet, because the sheet is
        // already dismissed by the time a row can be tapped.
        moveToNewFolder
            .setOnClickListener(
                new ExportPdfClickListener(fragment, name, dialog)
        );

        shareAllPdfsTwoplusOnly
            .setOnClickListener(
                new ShareMultipleClickListener(
                        fragment, name, dialog)
        );

        rename
            .setOnClickListener(
                new ResetClickListener(fragment, name, dialog)
        );
        cancel
            .setOnClickListener(
                new CloseDialogListener(dialog)
                        );

        dialog.show();
        bottomSheet.dismiss();
    }

    public final FilesFragment fragment;
    public final BottomSheetDialog
                bottomSheet;
    public final String          name;
}
