/*
 * Hosts the home screen's import actions and saves what they return as a document group. Button
 * listeners and the two static launchers start other screens; onActivityResult matches the request
 * code, turns picked images or PDF pages into bitmaps and hands them to SaveScansTask, which
 * writes JPEG files, records the group through dbHelper, then opens the editor or the group view.
 * Another branch rewrites a picked PDF as a compressed copy. A single progressDialog is shared:
 * result branches show it, and onPostExecute or an error path dismisses it. onCreateView must run
 * first, as it creates binding, dbHelper and progressDialog.
 */
package app.documents.dialogs;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.selredex.camscanner.docreader.R;
import com.selredex.camscanner.docreader.activities.GroupDocumentActivity;
import com.selredex.camscanner.docreader.activities.BelleNorActivity;
import com.selredex.camscanner.docreader.activities.SavedEditDocumentActivity;
import com.selredex.imagepicker.model.Image;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import ui.binding.BaseShimmerBinding;
import app.docs.DocsDatabaseHelper;
import helpers.ActivityHelper;
import app.listeners.NameGenerator;
import app.editor.DocumentPage;
import app.pdfdocument.DocumentModel;
import app.pdfdocument.SourceDocument;
import app.pdfengine.DictionaryObject;
import app.pdfengine.DocumentWriter;
import app.pdfengine.KeyedInputStream;
import app.pdfengine.OutputDocument;
import app.pdfengine.SettingKey;
import app.pdfengine.SettingKeys;
import app.norralix.AppSettings;
import app.norralix.BitmapLoadTask;
import app.norralix.BitmapUtils;
import app.norralix.PdfLoader;
import app.pdfversion.VersionState;
import app.rules.ValueValidator;
import app.text.TextJoiner;
import picker.ImagePicker;

public class MainFragment extends Fragment {
    /**
     * Created in onCreateView and used from SaveScansTask's background thread to create the group
     * table and insert its rows.
     */
    public DocsDatabaseHelper dbHelper;
    public BaseShimmerBinding binding;
    /**
     * Shared between onActivityResult, which shows it before loading, and
     * SaveScansTask.onPostExecute or the loaders' failure paths, which dismiss it; it is set
     * non-cancelable, so only code closes it.
     */
    public ProgressDialog progressDialog;

    /**
     * Saves a list of bitmaps as one new document group. The bitmaps come from the constructor
     * list, not from execute's arguments, which doInBackground ignores even though callers pass
     * AppSettings.currentBitmap there. onPreExecute resolves outputDir on the UI thread before the
     * background loop writes into it.
     */
    public final class SaveScansTask extends AsyncTask<Bitmap, Void, Bitmap> {
        public String docDate;
        /**
         * Regenerated for each page, so each inserted image row gets its own name; after the loop
         * it holds the last page's name.
         */
        public String docName;
        /**
         * Set while handling the bitmap at index 0 and reused as the table name for every later
         * page, so all pages of one run land in the same group.
         */
        public String groupName;
        public File outputDir;
        public ArrayList<Bitmap> bitmaps = new ArrayList<>();
        /**
         * Filled in input order, each page keeping its index in bitmaps as its position;
         * onPostExecute reads the first entry to choose the page the editor opens on.
         */
        public final ArrayList<DocumentPage> savedPages = new ArrayList<>();
        /**
         * True sends the user to the editor after saving, false to the group view.
         */
        public final boolean openEditor;

        public SaveScansTask(ArrayList arrayList, boolean openEditor) {
            this.bitmaps = arrayList;
            this.openEditor = openEditor;
        }

        @Override // android.os.AsyncTask
        public final void onPreExecute() {
            super.onPreExecute();
            // Resolves the app-specific documents folder on external storage, where every JPEG of
            // this run is written.
            this.outputDir = MainFragment.this.getContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        }

        @Override // android.os.AsyncTask
        public final Bitmap doInBackground(Bitmap... bitmapArr) {
            // Null entries are skipped entirely, with no file, no row and no page, while later
            // pages keep their original index as position. Example: [a, null, c] yields pages at
            // positions 0 and 2.
            for (int i = 0; i < this.bitmaps.size(); i++) {
                if (this.bitmaps.get(i) != null) {
                    // The name comes from ValueValidator.formatTimestamp with a .jpg suffix,
                    // giving one new file per page.
                    File file = new File(this.outputDir, ValueValidator.formatTimestamp(new StringBuilder(), ".jpg"));
                    try {
                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        // Quality 100 keeps the JPEG as close to the bitmap as the format allows;
                        // a failed write is only logged and the loop moves on.
                        this.bitmaps.get(i).compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        fileOutputStream.close();
                    } catch (Exception e) {
                        Log.d(ContentValues.TAG, "File not found: " + e.getMessage());
                    }
                    // Index 0 creates the group: its name joins the group_doc string with a
                    // day-month-time stamp, a table named after it is created, and an AllDocs row
                    // stores name, date, tag and this first file's path as the group's first
                    // image.
                    if (i == 0) {
                        this.groupName = MainFragment.this.getString(R.string.group_doc) + AppSettings.formatDate("_ddMMHHmmss");
                        this.docDate = AppSettings.formatDate("yyyy-MM-dd  hh:mm a");
                        this.docName = NameGenerator.appendTimeAndBuild(new StringBuilder("Doc_"));
                        MainFragment.this.dbHelper.createTable(this.groupName);
                        DocsDatabaseHelper docsDatabaseHelper = MainFragment.this.dbHelper;
                        String str = this.groupName;
                        String str2 = this.docDate;
                        String path = file.getPath();
                        String str3 = AppSettings.docTag;
                        SQLiteDatabase writableDatabase = docsDatabaseHelper.getWritableDatabase();
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("name", str);
                        contentValues.put("date", str2);
                        contentValues.put("tag", str3);
                        contentValues.put("first_image", path);
                        writableDatabase.insert("AllDocs", null, contentValues);
                        writableDatabase.close();
                        // The first page is also inserted as an ordinary image row, so the group's
                        // table holds every page, the first included.
                        MainFragment.this.dbHelper.insertImage(this.groupName, file.getPath(), this.docName, MainFragment.this.getString(R.string.default_tag));
                        this.savedPages.add(new DocumentPage(this.bitmaps.get(i), this.docName, i));
                    } else {
                        // Later pages only add an image row under the groupName fixed at index 0.
                        this.docName = NameGenerator.appendTimeAndBuild(new StringBuilder("Doc_"));
                        MainFragment.this.dbHelper.insertImage(this.groupName, file.getPath(), this.docName, MainFragment.this.getString(R.string.default_tag));
                        this.savedPages.add(new DocumentPage(this.bitmaps.get(i), this.docName, i));
                    }
                }
            }
            return null;
        }

        @Override // android.os.AsyncTask
        public final void onPostExecute(Bitmap bitmap) {
            super.onPostExecute((Bitmap) bitmap);
            // Closes the dialog shown by onActivityResult before any navigation.
            MainFragment.this.progressDialog.dismiss();
            if (this.openEditor) {
                MainFragment mainFragment = MainFragment.this;
                ArrayList<DocumentPage> documentPages = this.savedPages;
                String str = this.groupName;
                try {
                    // The pages, with their bitmaps, travel in the static
                    // BelleNorActivity.pendingDocs field; the intent carries only the group name
                    // and the first page's title and position.
                    BelleNorActivity.pendingDocs = documentPages;
                    Intent intent = new Intent(mainFragment.getContext(), SavedEditDocumentActivity.class);
                    intent.putExtra("edit_doc_group_name", str);
                    intent.putExtra("current_doc_name", documentPages.get(0).title);
                    intent.putExtra("position", documentPages.get(0).position);
                    intent.putExtra("from", "BelleNorActivity");
                    mainFragment.startActivityForResult(intent, 7800);
                    return;
                } catch (Exception unused) {
                    return;
                }
            }
            // Without the editor flag the saved group opens in GroupDocumentActivity, again under
            // request code 7800.
            Intent intent2 = new Intent(MainFragment.this.getContext(), GroupDocumentActivity.class);
            intent2.putExtra("current_group", this.groupName);
            MainFragment.this.startActivityForResult(intent2, 7800);
        }
    }

    /**
     * Sets the static AppSettings.scanSource to "Group" before launching BelleNorActivity; the
     * result returns under 7800, which onActivityResult uses to reset the ad flag.
     */
    public static void startGroupScan(MainFragment fragment) {
        AppSettings.scanSource = "Group";
        Intent intent = new Intent(fragment.getContext(), BelleNorActivity.class);
        fragment.startActivityForResult(intent, 7800);
    }

    /**
     * Lets the user pick one openable PDF through the system document picker;
     * ActivityHelper.prepareExternalLaunch runs just before launch, and the pick returns under
     * 456, whose branch converts the pages and opens the editor.
     */
    public static void openPdfPicker(MainFragment fragment) {
        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("application/pdf");
        ActivityHelper.prepareExternalLaunch();
        fragment.startActivityForResult(intent, 456);
    }

    /**
     * Each of the seven icons becomes GONE (8) when the d_2.b() check returns true and VISIBLE (0)
     * otherwise; the check is made again for every icon.
     */
    public final void refreshPremiumViews() {
        this.binding.premiumIconFirst.setVisibility(com.zipoapps.premiumhelper.d_2.b() ? 8 : 0);
        this.binding.premiumIconSecond.setVisibility(com.zipoapps.premiumhelper.d_2.b() ? 8 : 0);
        this.binding.premiumIconThird.setVisibility(com.zipoapps.premiumhelper.d_2.b() ? 8 : 0);
        this.binding.premiumIconFourth.setVisibility(com.zipoapps.premiumhelper.d_2.b() ? 8 : 0);
        this.binding.premiumIconFifth.setVisibility(com.zipoapps.premiumhelper.d_2.b() ? 8 : 0);
        this.binding.premiumIconSixth.setVisibility(com.zipoapps.premiumhelper.d_2.b() ? 8 : 0);
        this.binding.premiumIconSeventh.setVisibility(com.zipoapps.premiumhelper.d_2.b() ? 8 : 0);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        // Run on every resume so the icons follow any change made while another screen was in
        // front.
        refreshPremiumViews();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        refreshPremiumViews();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onActivityResult(int i, int i2, Intent intent) {
        if (i == 7800) {
            // Any return from a screen started under 7800, whether the scan, the editor or the
            // group view, clears GroupDocumentActivity.skipAdOnResume, before the result code is
            // looked at.
            GroupDocumentActivity.skipAdOnResume = false;
        }
        // The branches below are separate if statements, not else-ifs, and each needs RESULT_OK
        // (-1), so a cancelled picker does nothing. PDF results under 456 and 4578 open the editor
        // after saving; those under 4466 and 765 open the group view.
        if (i == 456 && i2 == -1) {
            this.progressDialog.show();
            Uri data = intent.getData();
            FragmentActivity activity = getActivity();
            // PdfLoader reports the rendered pages here. The first page is prepared once on its
            // own to become AppSettings.currentBitmap, then every page, the first included, is
            // prepared into the list SaveScansTask saves. A null or empty list, or any exception,
            // dismisses the dialog and shows the something_wrong toast, because no task is started
            // to dismiss it.
            PdfLoader.ResultCallback resultCallback = new PdfLoader.ResultCallback() {
                @Override // app.norralix.PdfLoader.ResultCallback
                public final void onBitmapsLoaded(ArrayList<Bitmap> arrayList) {
                    try {
                        if (arrayList != null && arrayList.size() > 0) {
                            AppSettings.currentBitmap = BitmapUtils.prepareBitmap(arrayList.get(0));
                            ArrayList arrayList2 = new ArrayList();
                            Iterator<Bitmap> it = arrayList.iterator();
                            while (it.hasNext()) {
                                arrayList2.add(BitmapUtils.prepareBitmap(it.next()));
                            }
                            new SaveScansTask(arrayList2, true).execute(AppSettings.currentBitmap);
                        } else {
                            MainFragment.this.progressDialog.dismiss();
                            Toast.makeText(MainFragment.this.getContext(), MainFragment.this.getString(R.string.something_wrong), 0).show();
                        }
                    } catch (Exception unused) {
                        MainFragment.this.progressDialog.dismiss();
                        Toast.makeText(MainFragment.this.getContext(), MainFragment.this.getString(R.string.something_wrong), 0).show();
                    }
                }
            };
            new PdfLoader(data, activity, resultCallback).load();
        }
        // Photos from the image pickers (100, 789, 9066, 8766) become a new group the same way, then
        // open in the editor.
        if ((i == 100 || i == 789 || i == 9066 || i == 8766) && i2 == -1) {
            try {
                ArrayList arrayList = new ArrayList();
                for (Image image : ImagePicker.getImages(intent)) {
                    // Each picked image is decoded from its content URI and prepared, in picker
                    // order.
                    arrayList.add(BitmapUtils.prepareBitmap(BitmapFactory.decodeStream(getContext().getContentResolver().openInputStream(image.uri))));
                }
                // With nothing selected, get(0) throws and the catch shows the toast; the dialog
                // is shown only after every image has decoded, so that path has nothing to
                // dismiss.
                AppSettings.currentBitmap = (Bitmap) arrayList.get(0);
                this.progressDialog.show();
                new SaveScansTask(arrayList, true).execute(AppSettings.currentBitmap);
            } catch (Exception unused) {
                Toast.makeText(getContext(), getString(R.string.something_wrong), 0).show();
            }
        }
        // Same loading as the 456 branch, but saving with openEditor false, so the new group opens
        // in GroupDocumentActivity.
        if (i == 4466 && i2 == -1) {
            this.progressDialog.show();
            Uri data2 = intent.getData();
            FragmentActivity activity2 = getActivity();
            PdfLoader.ResultCallback resultCallback2 = new PdfLoader.ResultCallback() {
                @Override // app.norralix.PdfLoader.ResultCallback
                public final void onBitmapsLoaded(ArrayList<Bitmap> arrayList) {
                    try {
                        if (arrayList != null && arrayList.size() > 0) {
                            AppSettings.currentBitmap = BitmapUtils.prepareBitmap(arrayList.get(0));
                            ArrayList arrayList2 = new ArrayList();
                            Iterator<Bitmap> it = arrayList.iterator();
                            while (it.hasNext()) {
                                arrayList2.add(BitmapUtils.prepareBitmap(it.next()));
                            }
                            new SaveScansTask(arrayList2, false).execute(AppSettings.currentBitmap);
                        } else {
                            MainFragment.this.progressDialog.dismiss();
                            Toast.makeText(MainFragment.this.getContext(), MainFragment.this.getString(R.string.something_wrong), 0).show();
                        }
                    } catch (Exception unused) {
                        MainFragment.this.progressDialog.dismiss();
                        Toast.makeText(MainFragment.this.getContext(), MainFragment.this.getString(R.string.something_wrong), 0).show();
                    }
                }
            };
            new PdfLoader(data2, activity2, resultCallback2).load();
        }
        // The output goes to Downloads/<group_doc string>/Compressed_<generated>.pdf.
        if (i == 9988 && i2 == -1) {
            // Output name: Compressed_ followed by the time part NameGenerator appends.
            String c = NameGenerator.appendTimeAndBuild(new StringBuilder("Compressed_"));
            String str = TextJoiner.appendAll(new StringBuilder()
                    .append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)).append("/")
                    .append(getResources().getString(R.string.group_doc)), "/", c, ".pdf");
            File file = new File(str);
            // Creates the Downloads/<group_doc> folder when missing, so the FileOutputStream below
            // can create the file inside it.
            file.getParentFile().mkdirs();
            Uri data3 = intent.getData();
            String absolutePath = file.getAbsolutePath();
            this.progressDialog.show();
            try {
                Object sharedState = KeyedInputStream.sharedState;
                InputStream openInputStream = getContext().getContentResolver().openInputStream(data3);
                byte[] bytes = "".getBytes();
                // The first entry of the parsed object table is resolved to a DictionaryObject and
                // opened as the source document, which DocumentModel then wraps.
                SourceDocument sourceDocument = KeyedInputStream.openDocument((DictionaryObject) KeyedInputStream.resolve(new KeyedInputStream(openInputStream, bytes).objectTable.get(0)));
                DocumentModel documentModel = new DocumentModel(sourceDocument);
                FileOutputStream fileOutputStream = new FileOutputStream(absolutePath);
                DocumentWriter documentWriter = new DocumentWriter(new OutputDocument(), fileOutputStream);
                // The writer copies the source's page settings and is linked both ways with the
                // output document: the output document listens to the model and holds the writer.
                // These links, the compressed flag and the version are all set before close() ends
                // the write.
                documentWriter.body.pageSettings = documentModel.pageSettings;
                OutputDocument outputDocument = documentWriter.outputDocument;
                documentModel.listeners.add(outputDocument);
                documentWriter.outputDocument.addWriter(documentWriter);
                new HashMap<>();
                documentWriter.compressed = true;
                VersionState versionState = documentWriter.versionState;
                // Raise the output version to at least '5'
                if ('5' > versionState.headerVersion) {
                    if (!versionState.headerWritten && !versionState.appendMode) {
                        versionState.headerVersion = '5';
                    } else {
                        SettingKey settingKey = SettingKeys.VERSION_1_5;
                        SettingKey currentVersion = versionState.minimumVersion;
                        if (currentVersion == null || currentVersion.compareTo(settingKey) < 0) {
                            versionState.minimumVersion = settingKey;
                        }
                    }
                }
                documentWriter.close();
            } catch (Exception unused) {
            }
            // Dismissed whether or not the write succeeded, since every exception above is caught.
            this.progressDialog.dismiss();
        }
        if (i == 765 && i2 == -1) {
            this.progressDialog.show();
            // Several picked files arrive as ClipData, a single one through getData(); a null
            // intent leaves the list empty.
            ArrayList arrayList = new ArrayList();
            if (intent != null) {
                if (intent.getClipData() != null) {
                    for (int i4 = 0; i4 < intent.getClipData().getItemCount(); i4++) {
                        arrayList.add(intent.getClipData().getItemAt(i4).getUri());
                    }
                } else {
                    arrayList.add(intent.getData());
                }
            }
            // Exactly one URI uses the single-file loader; zero or several go to the list-based
            // loader, so three picked PDFs take the else path.
            if (arrayList.size() == 1) {
                Uri uri = (Uri) arrayList.get(0);
                FragmentActivity activity3 = getActivity();
                PdfLoader.ResultCallback resultCallback3 = new PdfLoader.ResultCallback() {
                    @Override // app.norralix.PdfLoader.ResultCallback
                    public final void onBitmapsLoaded(ArrayList<Bitmap> arrayList2) {
                        try {
                            if (arrayList2 != null && arrayList2.size() > 0) {
                                AppSettings.currentBitmap = BitmapUtils.prepareBitmap(arrayList2.get(0));
                                ArrayList arrayList3 = new ArrayList();
                                Iterator<Bitmap> it = arrayList2.iterator();
                                while (it.hasNext()) {
                                    arrayList3.add(BitmapUtils.prepareBitmap(it.next()));
                                }
                                new SaveScansTask(arrayList3, false).execute(AppSettings.currentBitmap);
                            } else {
                                MainFragment.this.progressDialog.dismiss();
                                Toast.makeText(MainFragment.this.getContext(), MainFragment.this.getString(R.string.something_wrong), 0).show();
                            }
                        } catch (Exception unused2) {
                            MainFragment.this.progressDialog.dismiss();
                            Toast.makeText(MainFragment.this.getContext(), MainFragment.this.getString(R.string.something_wrong), 0).show();
                        }
                    }
                };
                new PdfLoader(uri, activity3, resultCallback3).load();
            } else {
                // Copy of the collected URIs handed to the list-based PdfLoader.
                ArrayList arrayList2 = new ArrayList(arrayList);
                FragmentActivity activity4 = getActivity();
                PdfLoader.ResultCallback resultCallback4 = new PdfLoader.ResultCallback() {
                    @Override // app.norralix.PdfLoader.ResultCallback
                    public final void onBitmapsLoaded(ArrayList<Bitmap> arrayList3) {
                        try {
                            if (arrayList3 != null && arrayList3.size() > 0) {
                                AppSettings.currentBitmap = BitmapUtils.prepareBitmap(arrayList3.get(0));
                                ArrayList arrayList4 = new ArrayList();
                                Iterator<Bitmap> it = arrayList3.iterator();
                                while (it.hasNext()) {
                                    arrayList4.add(BitmapUtils.prepareBitmap(it.next()));
                                }
                                new SaveScansTask(arrayList4, false).execute(AppSettings.currentBitmap);
                            } else {
                                MainFragment.this.progressDialog.dismiss();
                                Toast.makeText(MainFragment.this.getContext(), MainFragment.this.getString(R.string.something_wrong), 0).show();
                            }
                        } catch (Exception unused2) {
                            MainFragment.this.progressDialog.dismiss();
                            Toast.makeText(MainFragment.this.getContext(), MainFragment.this.getString(R.string.something_wrong), 0).show();
                        }
                    }
                };
                // The list-based loader is executed through BitmapLoadTask; its callback saves all
                // returned pages as one group without opening the editor.
                new BitmapLoadTask(new PdfLoader(arrayList2, activity4, resultCallback4)).execute(new Void[0]);
            }
        }
        // Same flow as the 456 branch, including opening the editor after saving.
        if (i == 4578 && i2 == -1) {
            this.progressDialog.show();
            Uri data4 = intent.getData();
            FragmentActivity activity5 = getActivity();
            PdfLoader.ResultCallback resultCallback5 = new PdfLoader.ResultCallback() {
                @Override // app.norralix.PdfLoader.ResultCallback
                public final void onBitmapsLoaded(ArrayList<Bitmap> arrayList3) {
                    try {
                        if (arrayList3 != null && arrayList3.size() > 0) {
                            AppSettings.currentBitmap = BitmapUtils.prepareBitmap(arrayList3.get(0));
                            ArrayList arrayList4 = new ArrayList();
                            Iterator<Bitmap> it = arrayList3.iterator();
                            while (it.hasNext()) {
                                arrayList4.add(BitmapUtils.prepareBitmap(it.next()));
                            }
                            new SaveScansTask(arrayList4, true).execute(AppSettings.currentBitmap);
                        } else {
                            MainFragment.this.progressDialog.dismiss();
                            Toast.makeText(MainFragment.this.getContext(), MainFragment.this.getString(R.string.something_wrong), 0).show();
                        }
                    } catch (Exception unused2) {
                        MainFragment.this.progressDialog.dismiss();
                        Toast.makeText(MainFragment.this.getContext(), MainFragment.this.getString(R.string.something_wrong), 0).show();
                    }
                }
            };
            new PdfLoader(data4, activity5, resultCallback5).load();
        }
        // Called last, so the base Fragment handling still runs for every request code.
        super.onActivityResult(i, i2, intent);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflates the home layout and binds it; binding has to be set before the click listeners
        // below are attached to its views.
        BaseShimmerBinding baseShimmerBinding = (BaseShimmerBinding) androidx.databinding.d_2.a(layoutInflater.inflate(R.layout.activity_base_home, viewGroup, false));
        this.binding = baseShimmerBinding;
        // dbHelper and progressDialog are created here, before any result branch or SaveScansTask
        // can reach them.
        this.dbHelper = new DocsDatabaseHelper(getContext());
        ProgressDialog progressDialog = new ProgressDialog(getContext(), R.style.MyAlertDialogTheme);
        this.progressDialog = progressDialog;
        progressDialog.setIndeterminate(true);
        this.progressDialog.setMessage(getString(R.string.something_wrong));
        // Non-cancelable and not closed by outside touches, so the dialog stays until code
        // dismisses it after saving or on error.
        this.progressDialog.setCancelable(false);
        this.progressDialog.setCanceledOnTouchOutside(false);
        // Each listener is given this fragment and acts on it when its button is tapped.
        this.binding.sortMode3Button.setOnClickListener(new SortMode3Listener(this));
        this.binding.sortMode4Button.setOnClickListener(new SortMode4Listener(this));
        this.binding.sortMode1Button.setOnClickListener(new SortMode1Listener(this));
        this.binding.sortMode2Button.setOnClickListener(new SortMode2Listener(this));
        this.binding.modeSelectButton.setOnClickListener(new ModeSelectClickListener(this));
        this.binding.imagePickerButton.setOnClickListener(new ImagePickerClickListener(this));
        this.binding.folderActionButton.setOnClickListener(new FolderActionClickListener(this));
        this.binding.cameraPickerButton.setOnClickListener(new CameraPickerClickListener(this));
        this.binding.webToPdfButton.setOnClickListener(new WebToPdfClickListener(this));
        this.binding.textToPdfButton.setOnClickListener(new TextToPdfClickListener(this));
        this.binding.homeTabButton.setOnClickListener(new HomeTabClickListener(this));
        this.binding.toolsTabButton.setOnClickListener(new ToolsTabClickListener(this));
        this.binding.fileActionButton.setOnClickListener(new FileActionClickListener(this));
        this.binding.documentImportButton.setOnClickListener(new DocumentImportClickListener(this));
        this.binding.bottomSheetButton.setOnClickListener(new BottomSheetClickListener(this));
        this.binding.searchButton.setOnClickListener(new SearchClickListener(this));
        this.binding.moreOptionsButton.setOnClickListener(new MoreOptionsClickListener(this));
        this.binding.imagePickButton.setOnClickListener(new ImagePickerListener(this));
        // The bound root view becomes the fragment's view.
        return this.binding.root;
    }
}
