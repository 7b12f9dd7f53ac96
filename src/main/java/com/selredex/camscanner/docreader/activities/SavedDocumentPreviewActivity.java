/*
 * Shows the saved pages of one document group in a swipeable pager and applies page actions to the
 * page at position. onCreate reads the group name, page name and index from the intent, and
 * DocumentLoadTask fills the static savedDocuments list from DocsDatabaseHelper. Most actions
 * first decode the page file into the shared AppSettings.currentBitmap. Rotation, and results from
 * the editor or crop screens, write that bitmap to a new timestamped JPEG, point the page's
 * database row at it, reload the list and rebuild the pager adapter. ShareDocumentTask builds a
 * PDF, optionally password-protected, and offers it through a share chooser.
 */
package com.selredex.camscanner.docreader.activities;

import listeners.CancelClickListener;
import app.listeners.DialogDismissClickListener;
import listeners.RenameConfirmClickListener;
import listeners.ShareImageClickListener;
import listeners.ShareTextClickListener;

import app.docs.DocsDatabaseHelper;
import app.docs.ui.ActionAdapter;
import app.docs.ui.PhotoPagerAdapter;
import app.norralix.AppSettings;
import app.norralix.BitmapUtils;
import app.rules.ValueValidator;

import helpers.ActivityHelper;

import app.editor.DocumentItem;
import app.editor.ActionType;

import ui.binding.ViewPagerBinding;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.selredex.camscanner.docreader.ActivityBase;
import com.selredex.camscanner.docreader.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Serves as the click listener for toolbar views and as the listener that ActionAdapter calls with
 * the chosen ActionType.
 */
public class SavedDocumentPreviewActivity extends com.selredex.camscanner.docreader.ActivityBase implements View.OnClickListener, ActionAdapter.ActionListener {
    /**
     * Pages of the open group in pager order. The list is static, so it outlives this instance.
     * DocumentLoadTask refills this same list in place, while RotateImageTask and
     * SaveCurrentBitmapTask replace it with a newly loaded list, which is why a new adapter is
     * built after those tasks.
     */
    public static ArrayList<DocumentItem> savedDocuments = new ArrayList<>();
    /**
     * Set in onCreate to the newest instance; the delete handler and the tasks pass it to each new
     * PhotoPagerAdapter.
     */
    public static SavedDocumentPreviewActivity currentInstance;
    public ViewPagerBinding binding;
    /**
     * Name of the page shown. Together with groupName it keys the note lookup, page deletion and
     * path updates.
     */
    public String currentDocName;
    public DocsDatabaseHelper documentStore;
    /**
     * Group name as received from the intent. loadImages gets it with every space removed, while
     * the other DocsDatabaseHelper calls and the PDF file name use it unchanged.
     */
    public String groupName;
    public String note;
    /**
     * Index of the shown page in savedDocuments, or -1 when the intent has no position extra.
     */
    public int position;
    public PhotoPagerAdapter pagerAdapter;
    /**
     * Content URI that onDestroy deletes through the ContentResolver when it is set.
     */
    public Uri tempUri;

    /**
     * EDIT, SIGN, ROTATE, ImageToText and SHARE first decode the current page's file into
     * AppSettings.currentBitmap, which the next screen or task reads. If the decode fails, the
     * stack trace is printed; EDIT, SIGN and ROTATE then stop, and the others keep the previous
     * bitmap.
     */
    @Override
    public final void onActionSelected(ActionType actionType) {
        switch (actionType) {
            case EDIT:
                try {

                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // ARGB_8888 stores 4 bytes per pixel, so a 2000 x 3000 page takes about 24 MB
                    // in memory.
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    FileInputStream is = new FileInputStream(savedDocuments.get(position).path);

                    AppSettings.currentBitmap = BitmapFactory.decodeStream(is, null, options);
                } catch (IOException e) {
                    e.printStackTrace();
                    // Returns without starting the editor when the page file cannot be opened.
                    return;
                }
                // Static flag on DocumentEditorActivity, set before the launch. SIGN sets it to
                // true, so the two cases differ only in this value.
                DocumentEditorActivity.isSignMode = false;
                Intent i = new Intent(SavedDocumentPreviewActivity.this, DocumentEditorActivity.class);
                i.putExtra("TAG", "BelleNorActivity");
                i.putExtra("position", position);
                i.putExtra("edited_doc_grp_name", groupName);
                i.putExtra("current_doc_name", currentDocName);
                // Request code 21 is matched in onActivityResult, which on RESULT_OK saves
                // AppSettings.currentBitmap over this page.
                startActivityForResult(i, 21);
                return;
            case SIGN:
                DocumentEditorActivity.isSignMode = true;
                try {

                    BitmapFactory.Options options2 = new BitmapFactory.Options();
                    options2.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    FileInputStream is2 = new FileInputStream(savedDocuments.get(position).path);
                    AppSettings.currentBitmap = BitmapFactory.decodeStream(is2, null, options2);
                } catch (IOException e2) {
                    e2.printStackTrace();
                    return;
                }
                Intent intent = new Intent(SavedDocumentPreviewActivity.this, DocumentEditorActivity.class);
                intent.putExtra("TAG", "BelleNorActivity");
                intent.putExtra("position", position);
                intent.putExtra("edited_doc_grp_name", groupName);
                intent.putExtra("current_doc_name", currentDocName);
                startActivityForResult(intent, 21);
                return;
            case CROP:
                Intent intent2 = new Intent(this, CropDocsActivity.class);
                intent2.putExtra("isMultiMode", true);
                // Request code 12345 is handled in onActivityResult the same way as 21.
                startActivityForResult(intent2, 12345);
                return;
            case NAME:
                Dialog dialog = new Dialog(SavedDocumentPreviewActivity.this, R.style.TransparentDialog);
                // Feature 1 is Window.FEATURE_NO_TITLE. A layout of -1 x -2 means full width and
                // content height, and ColorDrawable(0) makes the window background transparent so
                // only the layout shows.
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_rename);
                dialog.getWindow().setLayout(-1, -2);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                // Neither a touch outside nor the back key closes this dialog, so only its own
                // buttons end it.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                EditText editText = dialog.findViewById(R.id.newName);
                // Pre-fills the current group name and puts the cursor after its last character.
                editText.setText(groupName);
                editText.setSelection(editText.length());
                // The confirm listener gets this activity, the field, the old group name and the
                // dialog.
                dialog.findViewById(R.id.tv_save).setOnClickListener(new RenameConfirmClickListener(this, editText, groupName, dialog));
                dialog.findViewById(R.id.tv_cancel).setOnClickListener(new CancelClickListener(dialog));
                dialog.show();
                return;
            case ROTATE_RIGHT:
                try {

                    BitmapFactory.Options options3 = new BitmapFactory.Options();
                    options3.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    FileInputStream is3 = new FileInputStream(savedDocuments.get(position).path);
                    AppSettings.currentBitmap = BitmapFactory.decodeStream(is3, null, options3);
                } catch (IOException e3) {
                    e3.printStackTrace();
                    return;
                }
                // false gives a clockwise turn of 90 degrees. The task starts only after the
                // decode above, so AppSettings.currentBitmap already holds this page.
                new RotateImageTask(false).execute(new String[0]);
                return;
            case ROTATE_LEFT:
                try {

                    BitmapFactory.Options options4 = new BitmapFactory.Options();
                    options4.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    FileInputStream is4 = new FileInputStream(savedDocuments.get(position).path);
                    AppSettings.currentBitmap = BitmapFactory.decodeStream(is4, null, options4);
                } catch (IOException e4) {
                    e4.printStackTrace();
                    return;
                }
                // true turns the page 90 degrees counter-clockwise.
                new RotateImageTask(true).execute(new String[0]);
                return;
            case NOTE:
                // Reads the note stored for this page at the moment of the tap, so NoteActivity
                // opens with the current text.
                note = documentStore.getImageNote(groupName, currentDocName);
                Intent intent3 = new Intent(this, NoteActivity.class);
                intent3.putExtra("group_name", groupName);
                intent3.putExtra("current_doc_name", currentDocName);
                intent3.putExtra("note", note);
                startActivity(intent3);
                return;
            case ImageToText:

                try {
                    BitmapFactory.Options options5 = new BitmapFactory.Options();
                    options5.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    FileInputStream is5 = new FileInputStream(savedDocuments.get(position).path);
                    AppSettings.currentBitmap = BitmapFactory.decodeStream(is5, null, options5);
                } catch (IOException e5) {
                    e5.printStackTrace();
                }

                // The page image is not put into the intent; only the group name is.
                Intent intent5 = new Intent(this, ImageToTextActivity.class);
                intent5.putExtra("group_name", groupName);

                startActivity(intent5);
                return;
            case SHARE:
                try {


                    BitmapFactory.Options options6 = new BitmapFactory.Options();
                    options6.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    FileInputStream is6 = new FileInputStream(savedDocuments.get(position).path);
                    AppSettings.currentBitmap = BitmapFactory.decodeStream(is6, null, options6);
                } catch (IOException e6) {
                    e6.printStackTrace();
                }
                Dialog dialog2 = new Dialog(SavedDocumentPreviewActivity.this, R.style.TransparentDialog);
                dialog2.requestWindowFeature(1);
                dialog2.setContentView(R.layout.dialog_share);
                dialog2.getWindow().setLayout(-1, -2);
                dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog2.setCanceledOnTouchOutside(false);
                dialog2.setCancelable(false);
                // PDF, image and text sharing each have their own listener, which receives this
                // activity and the dialog; the cancel icon only dismisses it.
                dialog2.findViewById(R.id.layoutPDFDoc).setOnClickListener(new SavedDocumentPdfClickListener(this, dialog2));
                dialog2.findViewById(R.id.layoutImages).setOnClickListener(new ShareImageClickListener(this, dialog2));
                dialog2.findViewById(R.id.layoutText).setOnClickListener(new ShareTextClickListener(this, dialog2));
                dialog2.findViewById(R.id.img_share_cancel).setOnClickListener(new DialogDismissClickListener(dialog2));
                dialog2.show();
                return;
            case DELETE:
                Dialog dialog3 = new Dialog(SavedDocumentPreviewActivity.this, R.style.TransparentDialog);
                dialog3.requestWindowFeature(1);
                dialog3.setContentView(R.layout.dialog_layout_remove);
                dialog3.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog3.getWindow().setLayout(-1, -2);

                dialog3.setCanceledOnTouchOutside(false);
                dialog3.setCancelable(false);

                dialog3.findViewById(R.id.tv_remove).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Deleting the last page removes the whole group table. This screen closes
                        // because no pages are left, and the group screen is finished as well when
                        // it is open.
                        if (savedDocuments.size() == 1) {
                            documentStore.deleteTable(groupName);
                            // Read from a static field; it is null when that screen is not open.
                            Activity grpAct = GroupDocumentActivity.instance;
                            if (grpAct != null) {
                                grpAct.finish();
                            }
                            dialog3.dismiss();
                            finish();
                            return;
                        }
                        // The page row is deleted first; the list and the pager are then rebuilt
                        // around the removed index.
                        documentStore.deleteImage(groupName, currentDocName);
                        if (position == 0) {
                            // When the first page goes, the page after it becomes the group's
                            // first image. Its path is read before the removal shifts it to index
                            // 0.
                            documentStore.setFirstImage(groupName, savedDocuments.get(position + 1).path);
                            // The adapter is detached before the list changes, and a new adapter
                            // is then built over the shortened list.
                            binding.viewPager.setAdapter(null);
                            savedDocuments.remove(position);
                            pagerAdapter.notifyDataSetChanged();
                            pagerAdapter = new PhotoPagerAdapter(currentInstance, savedDocuments);
                            binding.viewPager.setAdapter(pagerAdapter);
                            // Staying at index 0 shows what was the second page. Example: with 3
                            // pages, deleting index 0 leaves 2, the pager shows index 0 and the
                            // label reads 1 / 2.
                            binding.viewPager.setCurrentItem(position);
                            // position is read back from the pager so that it matches the item
                            // actually shown.
                            position = binding.viewPager.getCurrentItem();
                            currentDocName = savedDocuments.get(position).name;
                        } else {
                            binding.viewPager.setAdapter(null);
                            savedDocuments.remove(position);
                            pagerAdapter.notifyDataSetChanged();
                            pagerAdapter = new PhotoPagerAdapter(currentInstance, savedDocuments);
                            binding.viewPager.setAdapter(pagerAdapter);
                            // Steps back one page. Example: with 5 pages, deleting index 3 leaves
                            // 4, the pager shows index 2 and the label reads 3 / 4.
                            binding.viewPager.setCurrentItem(position - 1);
                            position = binding.viewPager.getCurrentItem();
                            currentDocName = savedDocuments.get(position).name;
                        }
                        // The label is 1-based: index 2 of 4 pages shows 3 / 4.
                        binding.pageText.setText((position + 1) + " / " + savedDocuments.size());
                        dialog3.dismiss();
                    }
                });
                // The cancel icon only closes the dialog; nothing is deleted.
                dialog3.findViewById(R.id.img_share_cancel).setOnClickListener(new DismissClickListener(dialog3));
                dialog3.show();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. A cancelled editor or crop screen leaves the page file and the
        // database unchanged.
        if (resultCode == -1) {
            if (requestCode == 21 || requestCode == 12345) {
                // Saves whatever AppSettings.currentBitmap holds when the result arrives over the
                // page at position.
                new SaveCurrentBitmapTask().execute(new String[0]);
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The two view ids are compared as raw resource values; the first one opens the options
        // list.
        if (id == 2131362506) {
            showOptionsDialog();
            return;
        }
        // The second id closes this screen, and the group screen too when it is open.
        if (id == 2131362570) {
            Activity grpAct = GroupDocumentActivity.instance;
            if (grpAct != null) {
                grpAct.finish();
            }
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = (ViewPagerBinding) androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_viewpager);

        // Set before any task starts, because the adapters those tasks build take this instance.
        currentInstance = this;
        documentStore = new DocsDatabaseHelper(this);
        groupName = getIntent().getStringExtra("edit_doc_group_name");
        currentDocName = getIntent().getStringExtra("current_doc_name");
        position = getIntent().getIntExtra("position", -1);
        // Loading runs off the main thread; the pager is set up only in onPostExecute, after the
        // list is filled.
        new DocumentLoadTask().execute(new String[0]);
    }

    /**
     * Options of the toolbar's menu icon: rename the group, share the page, or share it as a
     * password-protected PDF (premium only; others see the premium offer).
     */
    public void showOptionsDialog() {
        String[] options = {getString(R.string.rename), getString(R.string.share), getString(R.string.sharePasswordPdf)};
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setItems(options, (dialogInterface, which) -> {
                    // which follows the order of the options array: 0 is rename, 1 is share, and
                    // any other index is the password PDF.
                    if (which == 0) {
                        onActionSelected(ActionType.NAME);
                    } else if (which == 1) {
                        onActionSelected(ActionType.SHARE);
                    } else if (com.zipoapps.premiumhelper.d_2.b()) {
                        showPasswordDialog();
                    } else {
                        ActivityHelper.showPremiumOffer(this, "pdf_preview_screen_set_password");
                    }
                })
                .show();
    }

    /**
     * Asks twice for the password of the protected PDF of the current page.
     */
    public void showPasswordDialog() {
        // Decodes the current page into AppSettings.currentBitmap first. A failed decode is only
        // printed, and the dialog still opens.
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            AppSettings.currentBitmap = BitmapFactory.decodeStream(new FileInputStream(savedDocuments.get(position).path), null, options);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Dialog dialog = new Dialog(this, R.style.TransparentDialog);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.password_dialog);
        dialog.getWindow().setLayout(-1, -2);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCancelable(false);
        EditText password = dialog.findViewById(R.id.password);
        EditText confirmPassword = dialog.findViewById(R.id.confirmPassword);
        android.widget.ImageView showIcon = dialog.findViewById(R.id.showPassword);
        android.widget.ImageView hideIcon = dialog.findViewById(R.id.hidePassword);
        android.widget.ImageView showIcon2 = dialog.findViewById(R.id.showPassword2);
        android.widget.ImageView hideIcon2 = dialog.findViewById(R.id.hidePassword2);
        // Each field has its own show/hide icon pair with its own listeners, so the two fields are
        // revealed independently.
        showIcon.setOnClickListener(new app.norralix.ShowPasswordClickListener(showIcon, hideIcon, password));
        hideIcon.setOnClickListener(new app.norralix.HidePasswordClickListener(showIcon, hideIcon, password));
        showIcon2.setOnClickListener(new app.norralix.ShowPasswordClickListener(showIcon2, hideIcon2, confirmPassword));
        hideIcon2.setOnClickListener(new app.norralix.HidePasswordClickListener(showIcon2, hideIcon2, confirmPassword));
        // The OK listener receives this activity, both fields and the dialog.
        dialog.findViewById(R.id.ok).setOnClickListener(new SavedDocumentPasswordClickListener(this, password, confirmPassword, dialog));
        dialog.findViewById(R.id.tvCancel).setOnClickListener(new CancelClickListener(dialog));
        dialog.show();
    }

    /**
     * Writes Downloads/<app name>/<name>.pdf, one page per bitmap.
     */
    public void createPdf(String name, ArrayList<Bitmap> bitmaps) {
        saveBitmapsAsPdf(name, bitmaps);
    }

    /**
     * Same as createPdf, encrypted with password.
     */
    public void exportDocument(String name, String password, ArrayList<Bitmap> bitmaps) {
        saveProtectedPdf(name, password, bitmaps);
    }

    @Override
    public final void onDestroy() {
        Uri uri = tempUri;
        if (uri != null) {
            // Removes the content at tempUri before the activity is torn down.
            getContentResolver().delete(uri, null, null);
        }
        super.onDestroy();
    }

    /**
     * Fills savedDocuments in the background while a modal progress dialog is shown.
     */
    public final class DocumentLoadTask extends AsyncTask<String, String, String> {
        public ProgressDialog progressDialog;
        public final SavedDocumentPreviewActivity activity = SavedDocumentPreviewActivity.this;

        public DocumentLoadTask() {
        }

        @Override
        public final String doInBackground(String... strArr) {
            // Clearing and refilling keeps the same list object, so anything already holding it
            // sees the new pages.
            savedDocuments.clear();
            // Spaces are stripped from the name, so "My Docs" is looked up as "MyDocs".
            savedDocuments.addAll(documentStore.loadImages(groupName.replace(" ", "")));
            return null;
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // A progress dialog that cannot be cancelled is shown on the main thread before the
            // background work starts; the other tasks create theirs the same way.
            progressDialog = new ProgressDialog(SavedDocumentPreviewActivity.this);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage(SavedDocumentPreviewActivity.this.getString(R.string.loading));
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }

        @Override
        public final void onPostExecute(String result) {
            super.onPostExecute(result);
            // An empty group gets no pager setup, but the progress dialog still closes.
            if (savedDocuments.size() > 0) {
                // SetupPagerRunnable receives this task and is run through runOnUiThread.
                runOnUiThread(new SetupPagerRunnable(this));
            }
            progressDialog.dismiss();
        }
    }

    /**
     * Turns AppSettings.currentBitmap by 90 degrees, saves the result as the page's new file and
     * reloads the list; the direction is fixed in the constructor.
     */
    public final class RotateImageTask extends AsyncTask<String, String, String> {
        public final boolean rotateLeft;
        public ProgressDialog progressDialog;

        public RotateImageTask(boolean rotateLeft) {
            this.rotateLeft = rotateLeft;
        }

        @Override
        public final String doInBackground(String... strInfo) {
            Bitmap originalBitmap = AppSettings.currentBitmap;
            // A page file that does not decode leaves nothing to rotate, so the page stays as it is.
            if (originalBitmap == null) {
                return null;
            }
            Matrix matrix = new Matrix();
            if (rotateLeft) {
                // Width and height swap on a quarter turn, so a 1000 x 1500 page becomes 1500 x
                // 1000.
                matrix.postRotate(-90.0f);
            } else {
                matrix.postRotate(90.0f);
            }
            // The last argument asks for filtering while the pixels are resampled into the new
            // bitmap.
            Bitmap rotatedBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight(), matrix, true);
            // The old bitmap is recycled only after createBitmap has produced the rotated copy,
            // and the shared field is then pointed at that copy.
            AppSettings.currentBitmap.recycle();
            System.gc();
            AppSettings.currentBitmap = rotatedBitmap;
            byte[] bytes = BitmapUtils.encodeBitmap(rotatedBitmap);
            // Each save writes a new timestamped JPEG in the app's external Documents folder
            // instead of overwriting the previous file.
            File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), ValueValidator.formatTimestamp(new StringBuilder(), ".jpg"));
            try {
                FileOutputStream outStream = new FileOutputStream(file);
                outStream.write(bytes);
                outStream.close();
            } catch (IOException e) {
                // After a failed write the database keeps the old path, and onPostExecute rebuilds
                // the pager over the unchanged list.
                Log.w("SavedDocumentPreviewAct", "Cannot write to " + file, e);
                return null;
            }
            // For the first page, the group's first image is updated as well as the page's own
            // row.
            if (position == 0) {
                documentStore.setFirstImage(groupName, file.getPath());
                documentStore.updateImagePath(groupName, currentDocName, file.getPath());
            } else {
                documentStore.updateImagePath(groupName, currentDocName, file.getPath());
            }
            // A new list is assigned here rather than refilled, so onPostExecute must build a new
            // adapter over it.
            savedDocuments = documentStore.loadImages(groupName.replace(" ", ""));
            return null;
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(SavedDocumentPreviewActivity.this);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage(SavedDocumentPreviewActivity.this.getString(R.string.loading));
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }

        @Override
        public final void onPostExecute(String result) {
            super.onPostExecute(result);
            // A new adapter is needed because savedDocuments may now refer to a different list;
            // the pager then returns to the same index.
            pagerAdapter = new PhotoPagerAdapter(currentInstance, savedDocuments);
            binding.viewPager.setAdapter(pagerAdapter);
            binding.viewPager.setCurrentItem(position);
            progressDialog.dismiss();
        }
    }

    /**
     * Follows the same flow as RotateImageTask without the turn: compressBitmap encodes the
     * bitmap, which is stored as a new JPEG, and the page row is pointed at it.
     */
    public final class SaveCurrentBitmapTask extends AsyncTask<String, String, String> {
        public ProgressDialog progressDialog;

        public SaveCurrentBitmapTask() {
        }

        @Override
        public final String doInBackground(String... strArr) {
            // A null bitmap skips the save, but onPostExecute still rebuilds the pager over the
            // current list.
            if (AppSettings.currentBitmap != null) {
                byte[] bytes = BitmapUtils.compressBitmap(AppSettings.currentBitmap);
                File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), ValueValidator.formatTimestamp(new StringBuilder(), ".jpg"));
                try {
                    FileOutputStream outStream = new FileOutputStream(file);
                    outStream.write(bytes);
                    outStream.close();
                } catch (IOException e) {
                    Log.w("SavedDocumentPreviewAct", "Cannot write to " + file, e);
                    return null;
                }
                if (position == 0) {
                    documentStore.setFirstImage(groupName, file.getPath());
                    documentStore.updateImagePath(groupName, currentDocName, file.getPath());
                } else {
                    documentStore.updateImagePath(groupName, currentDocName, file.getPath());
                }
                savedDocuments = documentStore.loadImages(groupName.replace(" ", ""));
            }
            return null;
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(SavedDocumentPreviewActivity.this);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage(SavedDocumentPreviewActivity.this.getString(R.string.loading));
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }

        @Override
        public final void onPostExecute(String result) {
            super.onPostExecute(result);
            pagerAdapter = new PhotoPagerAdapter(currentInstance, savedDocuments);
            binding.viewPager.setAdapter(pagerAdapter);
            binding.viewPager.setCurrentItem(position);
            progressDialog.dismiss();
        }
    }

    /**
     * When format is "PDF", this builds a PDF. Any other value exports it locked with password.
     * Either way, onPostExecute shares the PDF file.
     */
    public final class ShareDocumentTask extends AsyncTask<String, String, String> {
        public final ArrayList<Bitmap> bitmaps;
        public final String format;
        public ProgressDialog progressDialog;
        public final String password;

        public ShareDocumentTask(ArrayList<Bitmap> bitmaps, String format, String password) {
            this.bitmaps = bitmaps;
            this.format = format;
            this.password = password;
        }

        @Override
        public final String doInBackground(String... strArr) {
            // The comparison is case-sensitive, so "pdf" takes the password branch.
            if (format.equals("PDF")) {
                createPdf(groupName, bitmaps);
            } else {
                exportDocument(groupName, password, bitmaps);
            }
            return null;
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(SavedDocumentPreviewActivity.this);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage(SavedDocumentPreviewActivity.this.getString(R.string.loading));
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }

        @Override
        public final void onPostExecute(String result) {
            super.onPostExecute(result);
            // Rebuilds the path the PDF was written to, Downloads/<app name>/<groupName>.pdf, with
            // groupName unchanged and spaces kept.
            Uri pdfUri = ActivityBase.getFileUri(SavedDocumentPreviewActivity.this, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + getResources().getString(R.string.app_name) + "/" + groupName + ".pdf");
            Intent shareIntentPdf = new Intent();
            shareIntentPdf.setAction("android.intent.action.SEND");
            shareIntentPdf.setType("application/pdf");
            shareIntentPdf.putExtra("android.intent.extra.STREAM", pdfUri);
            shareIntentPdf.putExtra("android.intent.extra.TEXT", "");
            // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read the
            // content URI.
            shareIntentPdf.setFlags(1);
            Intent chooserIntent = Intent.createChooser(shareIntentPdf, null);
            // The progress dialog is dismissed only while it is still showing, before the chooser
            // starts.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            ActivityHelper.onActivityLaunch();
            startActivity(chooserIntent);
        }
    }
}
