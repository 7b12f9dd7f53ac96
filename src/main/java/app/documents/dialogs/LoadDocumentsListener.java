/*
 * Reads every AllDocs row and keeps those whose column 4 is empty. Those rows are stored in the
 * fragment's filteredDocuments, and one styled radio button is added per row. Selecting a button
 * writes its name into owner.query through FolderSelectionListener. Move hands the same database
 * helper and item to MoveDocumentListener, and createNewFolder goes to MoveToFolderListener.
 */
package app.documents.dialogs;

import com.selredex.camscanner.docreader.R;
import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;

import app.editor.DocumentItem;
import app.docs.DocsDatabaseHelper;
import androidx.core.content.ContextCompat;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Opens a modal "move to folder" dialog listing every folder (a row whose first_image is empty),
 * and dismisses the bottom sheet that launched it.
 */
public final class LoadDocumentsListener
        implements View.OnClickListener {

    public LoadDocumentsListener(
            FilesFragment owner, DocumentItem item, BottomSheetDialog bottomSheetHeaderDialog) {
        super();
        this.owner = owner;
        this.item  = item;
        this.bottomSheetHeaderDialog = bottomSheetHeaderDialog;
    }

    @Override
    public void onClick(View view) {
        // Clearing query first means that a Move with no radio button checked sees an empty
        // string. It then asks the user to pick a folder instead of reusing an earlier choice.
        owner.query = "";
        final Dialog dialog =
                new Dialog(owner.getContext());
        dialog.requestWindowFeature(
                Window.FEATURE_NO_TITLE);
        dialog.getWindow()
                .setBackgroundDrawable(
                        new ColorDrawable(0));
        dialog.setContentView(
                R.layout.popup_move_to_folder);
        dialog.getWindow()
                .setLayout(MATCH_PARENT,
                        WRAP_CONTENT);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        RadioGroup radioGroup = dialog.findViewById(R.id.radioGroup);

        LinearLayout createNewFolder = dialog.findViewById(R.id.createNewFolder);
        // This helper is passed on to MoveDocumentListener, so the move reads and writes through
        // the same instance.
        DocsDatabaseHelper documentDatabase = new DocsDatabaseHelper(owner.getContext());
        // The old list is emptied here and then replaced by filteredlist below, so entries from an
        // earlier dialog are not carried over.
        owner.filteredDocuments.clear();
        ArrayList<DocumentItem> filteredlist = new ArrayList<>();
        SQLiteDatabase db = documentDatabase.getReadableDatabase();
        String selectQuery = "SELECT  * FROM AllDocs";
        Cursor cursor = db.rawQuery(selectQuery, null);
        // moveToFirst returns false on an empty table, so the loop is skipped and the radio group
        // gets no buttons.
        if (cursor.moveToFirst()) {
            do {

                DocumentItem document = new DocumentItem();
                // Column 0 is parsed as an int, so a non-numeric id throws NumberFormatException.
                document.id = Integer.parseInt(cursor.getString(0));
                document.name = cursor.getString(1);

                document.date = cursor.getString(2);
                cursor.getString(3);

                document.path = cursor.getString(4);
                // Only folders, the rows with an empty first_image, are listed; a null first_image
                // here would throw.
                if (document.path.isEmpty()) {
                    filteredlist.add(document);
                }

            }
            while (cursor.moveToNext());
        }
        owner.filteredDocuments = filteredlist;
        // The font is loaded once and shared by every button instead of being loaded per row.
        Typeface typeface = Typeface.createFromAsset(owner.getContext().getAssets(), "inter_medium.ttf");
        for (
                int j = 0; j < owner.filteredDocuments.size(); j++) {
            RadioButton rdbtn = new RadioButton(owner.getContext());
            rdbtn.setText(owner.filteredDocuments.get(j).name);

            rdbtn.setTypeface(typeface);
            rdbtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            ColorStateList colors = ContextCompat.getColorStateList(owner.getContext(), R.color.white);
            rdbtn.setTextColor(colors);

            // Black is used when the button is disabled and colorAccent when it is enabled; the
            // negated state_enabled entry matches the disabled state.
            ColorStateList colorStateList = new ColorStateList(

                    new int[][]{
                            new int[]{-android.R.attr.state_enabled},
                            new int[]{android.R.attr.state_enabled}
                    },
                    new int[]{
                            Color.BLACK,
                            owner.getResources().getColor(R.color.colorAccent)
                    }
            );
            rdbtn.setButtonTintList(colorStateList);

            rdbtn.invalidate();
            // Buttons are added in cursor order. For example, if the row for Work is read before
            // the row for Bills, Work becomes the first option and Bills the second.
            radioGroup.addView(rdbtn);

        }

        // Radio group listener
        radioGroup.setOnCheckedChangeListener(new FolderSelectionListener(owner));

        TextView move = dialog.findViewById(R.id.move);
        // Move acts on item, the document this dialog was opened for, while the checked folder
        // reaches it only through owner.query.
        move.setOnClickListener(new MoveDocumentListener(owner, documentDatabase, item, dialog));

        ImageView close = dialog.findViewById(R.id.close);
        close.setOnClickListener(new DismissListener(dialog));

        createNewFolder.setOnClickListener(new MoveToFolderListener(owner, item, dialog));

        dialog.show();
        // The launching bottom sheet is dismissed only once this dialog is up.
        bottomSheetHeaderDialog.dismiss();

    }

    public final FilesFragment owner;
    public final BottomSheetDialog
                bottomSheetHeaderDialog;
    public final DocumentItem            item;

}
