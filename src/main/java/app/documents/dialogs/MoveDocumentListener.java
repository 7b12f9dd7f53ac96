/*
 * Moves a document's images into the folder named by the fragment's query. It loads the images
 * stored under the document name with spaces removed and inserts each one into that folder. On
 * success it deletes the source table and reloads the list. When d_2.b() returns false, it calls
 * ActivityHelper.openPremiumFeature with the key move_pdf_file_to_folder instead.
 */
package app.documents.dialogs;

import com.selredex.camscanner.docreader.R;
import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import app.editor.DocumentItem;
import app.docs.DocsDatabaseHelper;
import helpers.ActivityHelper;

  public final class MoveDocumentListener
      implements View.OnClickListener {

    public MoveDocumentListener(
        FilesFragment fragment,
        DocsDatabaseHelper documentDatabase,
        DocumentItem document,
        Dialog dialog
    ) {
      super();
      this.fragment         = fragment;
      this.documentDatabase = documentDatabase;
      this.document         = document;
      this.dialog           = dialog;
    }

    @Override
    public void onClick(View view) {
      boolean isPremium = com.zipoapps.premiumhelper.d_2.b();
      if (! isPremium)
           ActivityHelper.openPremiumFeature(
              fragment.requireActivity(),
              "move_pdf_file_to_folder"
            );
      else {
        if (!fragment.query.isEmpty()) {
          long insertedId;
          // Spaces are stripped for the lookup, so "My Scan 1" becomes "MyScan1". The later
          // deleteTable call uses the unmodified name.
          String tableName =
              document
                  .name
                  .replace(" ", "");
          ArrayList<DocumentItem> items =
              documentDatabase
                  .loadImages(tableName);
          // confirmation turns true only after at least one successful insert, so an empty image
          // list leaves it false and nothing is deleted or reloaded.
          boolean confirmation = false;
          int i = 0;
          while (i < items.size()) {
            DocumentItem documentItem = items.get(i);
             insertedId = documentDatabase
                      .insertImageGetId(
                              fragment.query,
                              documentItem.path,
                              documentItem.name,
                              fragment
                                  .getString(R.string
                                      .premium_hash)
                      );
             // A non-positive id counts as a failed insert. The loop stops and confirmation is
             // reset, so the source table is kept, while rows inserted before the failure remain
             // in the target.
             if (insertedId <= 0L) {
               confirmation = false;
               break;
             }
            i++;
            confirmation = true;
          }
          if (confirmation) {
            Toast.makeText(
                fragment.getContext(),
                fragment.
                    getString(R.string
                        .folder_selected)
                   , Toast.LENGTH_SHORT
            ).show();
            documentDatabase
                .deleteTable(
                      document
                          .name
                );
            // Reload documents task start
            FilesFragment.LoadDocumentsTask
                     reloadDocumentsTask
                        = fragment.new LoadDocumentsTask();
            reloadDocumentsTask.execute(new String[0]);

          }
          // The dialog closes whether or not the move succeeded; only an empty query keeps it open
          // and shows a toast instead.
          dialog.dismiss();
        } else
          Toast
            .makeText(
             fragment.getContext(),
             fragment.getString(R.string
                  .select_any_folder),
             Toast.LENGTH_SHORT
            ).show();

      }


    }

    public final FilesFragment
        fragment;
    public final DocsDatabaseHelper
        documentDatabase;
    public final DocumentItem document;
    public final Dialog       dialog;

  }
