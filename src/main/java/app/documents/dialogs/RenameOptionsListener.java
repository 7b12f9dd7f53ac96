/*
 * Opens the rename-or-share options dialog for the item called name and closes the bottom sheet
 * that launched it. It passes itself as parent to RenameConfirmListener and RenameSaveListener,
 * which read the fragment from it. They also get name, the title TextView and this options dialog,
 * which they dismiss when they open the next step.
 */
package app.documents.dialogs;

import com.selredex.camscanner.docreader.R;
import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class RenameOptionsListener
        implements View.OnClickListener {

    public RenameOptionsListener(
            FilesFragment owner,
            String name,
            TextView txtView,
            BottomSheetDialog bottomSheet
            ) {
        this.fragment = owner;
        this.name       = name;
        this.title    = txtView;
        this.bottomSheet     = bottomSheet;
    }

    @Override
    public void onClick(View v) {
        Dialog dialog = new Dialog(
                fragment.getContext(),
                R.style.MyAlertDialogStyle
                );
        dialog.requestWindowFeature(
                Window.FEATURE_NO_TITLE
                );
        dialog.setContentView(
                R.layout.layout_rename_options_dialog);

        dialog.getWindow()
                .setLayout(
                        MATCH_PARENT, WRAP_CONTENT
                        );

        dialog.getWindow()
                .setBackgroundDrawable(
                        new ColorDrawable(0)
                        );

        // Neither back presses nor outside taps close the dialog; the close view does, through
        // DismissClickListener.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        dialog.findViewById(R.id.confirm_rename)
            .setOnClickListener(
                new RenameConfirmListener(
                        this,
                        name, title, dialog)
        );
        dialog
            .findViewById(R.id.confirm_share)
            .setOnClickListener(
                new RenameSaveListener(
                        this,
                        name, title, dialog)
        );
        dialog
            .findViewById(R.id.close)
            .setOnClickListener(
                new DismissClickListener(dialog, 0)
        );
        // The lock view is hidden when d_2.b() returns true and shown when it returns false. The
        // check runs once, when the dialog opens.
        dialog
            .findViewById(R.id.lock)
            .setVisibility(com.zipoapps.premiumhelper.d_2.b() ? View.GONE : View.VISIBLE);

        dialog.show();
        bottomSheet.dismiss();
    }



    public final FilesFragment fragment;
    public final BottomSheetDialog     bottomSheet;
    public final String                name;
    /**
     * The TextView whose current text becomes the starting value in the rename and share steps.
     */
    public final TextView              title;


}
