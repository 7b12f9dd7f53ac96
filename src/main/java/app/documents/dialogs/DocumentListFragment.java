/*
 * Lists PDF files found under Download/BelleNor on external storage in a RecyclerView, with
 * filtering by name, a sort bottom sheet and an overflow menu. onCreateView reads the view mode
 * from "mypref" and calls loadDocuments, which starts a LoadFilesTask. In the background that task
 * either scans the folder recursively or reuses the static cachedDocuments. On the main thread it
 * then sorts by the stored "sortBy" value and binds a new DocumentAdapter. The sort listeners
 * store "sortBy" and call loadDocuments again, so while the cache is non-empty and refreshNeeded
 * is false, a re-sort reuses the cached list instead of rescanning. SaveImagesTask writes bitmaps
 * as JPEGs, records them as one new group in the document database and then opens the editor.
 */
package app.documents.dialogs;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.SpannableString;
import android.text.format.DateUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import app.docs.DocsDatabaseHelper;
import app.docs.ui.DocumentAdapter;
import app.listeners.NameGenerator;
import app.norralix.AppConfig;
import app.norralix.AppSettings;
import app.norralix.BitmapUtils;
import app.rules.ValueValidator;
import helpers.ActivityHelper;
import app.editor.DocumentItem;
import app.editor.DocumentPage;
import app.editor.FileIndexEntry;
import text.TextStyler;
import ui.binding.DocumentListBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selredex.camscanner.docreader.ActivityBase;
import com.selredex.camscanner.docreader.R;
import com.selredex.camscanner.docreader.activities.GroupDocumentActivity;
import com.selredex.camscanner.docreader.activities.PDFViewerActivity;
import com.selredex.camscanner.docreader.activities.BelleNorActivity;
import com.selredex.camscanner.docreader.activities.SavedEditDocumentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;

public class DocumentListFragment extends Fragment {
    /**
     * The list currently shown. After a load it is the very object held in cachedDocuments, so
     * sorting it or removing entries from it changes the cache as well.
     */
    public ArrayList<DocumentItem> documents = new ArrayList<>();
    public String viewMode;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public GridLayoutManager layoutManager;
    public DocumentAdapter adapter;
    public ProgressDialog progressDialog;
    /**
     * Static, so it is shared by every instance. When true, the next LoadFilesTask rescans the
     * disk and resets it to false before scanning.
     */
    public static boolean refreshNeeded = false;
    /**
     * Static, so it outlives this fragment instance. A null or empty cache forces a disk scan on
     * the next load.
     */
    public static ArrayList<DocumentItem> cachedDocuments = new ArrayList<>();
    public DocsDatabaseHelper dbHelper;
    public DocumentListBinding binding;
    /**
     * Reloaded from preferences before each sort. DocumentNameComparator reads it at every
     * comparison, so it must be set before Collections.sort runs.
     */
    public String sortBy;

    /**
     * Matches names as case-insensitive substrings and hands the adapter a fresh list. The
     * documents list is left untouched, so a later query searches everything again; an empty query
     * matches every name. Any exception is swallowed and the list stays as it was, which includes
     * being called before the first load has created the adapter.
     */
    public final void filterDocuments(String str) {
        try {
            ArrayList<DocumentItem> arrayList = this.documents;
            if (arrayList == null || arrayList.size() <= 0) {
                return;
            }
            ArrayList arrayList2 = new ArrayList();
            Iterator it = this.documents.iterator();
            while (it.hasNext()) {
                DocumentItem documentItem = (DocumentItem) it.next();
                // Null entries are skipped, and both sides are lower-cased, so "scan" matches
                // "SCAN_01.pdf".
                if (documentItem != null && documentItem.name.toLowerCase().contains(str.toLowerCase())) {
                    arrayList2.add(documentItem);
                }
            }
            DocumentAdapter documentAdapter = this.adapter;
            documentAdapter.items = arrayList2;
            documentAdapter.notifyDataSetChanged();
        } catch (Exception unused) {
        }
    }

    /**
     * Scans Download/BelleNor on external storage. The folder is created only at that single
     * level, and any failure leaves the list unchanged without telling the user.
     */
    public final void loadDocuments() {
        try {
            AppConfig.getInstance();
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), Environment.DIRECTORY_DOWNLOADS + "/BelleNor");
            if (!file.exists()) {
                file.mkdir();
            }
            // Each call starts a new LoadFilesTask. Tasks started with execute run one after
            // another on AsyncTask's serial executor.
            new LoadFilesTask(new File(file.getAbsolutePath())).execute(new String[0]);
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        // 5500 is the request code this fragment uses when it opens the PDF viewer below. On
        // return, ActivityHelper gets its after-result hook.
        if (i == 5500) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                ActivityHelper.afterActivityResult(activity);
            }
        }
        // Request 1010 with RESULT_OK (-1): the returned data Uri is opened in the viewer. A null
        // intent or null data throws here and is ignored.
        if (i == 1010 && i2 == -1) {
            try {
                Intent intent2 = new Intent(getContext(), PDFViewerActivity.class);
                intent2.putExtra("title", new File(intent.getData().toString()).getName());
                intent2.putExtra("pdf_path", intent.getData().toString());
                ActivityHelper.beforeStartActivity(requireActivity());
                // Started with 5500, so its return goes through the first branch of this method.
                startActivityForResult(intent2, 5500);
            } catch (Exception unused) {
            }
        }
        super.onActivityResult(i, i2, intent);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        DocumentListBinding e = (DocumentListBinding) DataBindingUtil.bind(layoutInflater.inflate(R.layout.fragment_document_list, viewGroup, false));
        this.binding = e;
        // Every other part of this screen reads its preferences from "mypref": "ViewMode" and
        // "sortBy".
        this.prefs = getContext().getSharedPreferences("mypref", 0);
        this.prefsEditor = this.prefs.edit();
        this.dbHelper = new DocsDatabaseHelper(getContext());
        getContext().getSharedPreferences(getContext().getApplicationContext().getPackageName(), 0);
        // Built here but not shown here; SaveImagesTask.onPostExecute dismisses it.
        this.progressDialog = new ProgressDialog(getContext(), R.style.CustomStyle);
        this.progressDialog.setIndeterminate(true);
        this.progressDialog.setMessage(getString(R.string.getting_docs));
        this.progressDialog.setCancelable(false);
        this.progressDialog.setCanceledOnTouchOutside(false);
        // "Grid" gives two columns. Any other value, including the default "List", gives a single
        // column.
        String str = this.prefs.getString("ViewMode", "List");
        this.viewMode = str;
        if (str.equals("Grid")) {
            this.layoutManager = new GridLayoutManager(getActivity(), 2);
        } else {
            this.layoutManager = new GridLayoutManager(getActivity(), 1);
        }
        loadDocuments();
        // Opens the sort sheet with a check mark next to the stored order. A click on a row stores
        // the new order and reloads the list.
        this.binding.sortButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean z = refreshNeeded;
                BottomSheetDialog sheetDialog = new BottomSheetDialog(DocumentListFragment.this.getContext(), R.style.SheetDialog);
                final DocumentListFragment filesFragment = DocumentListFragment.this;
                View inflate = View.inflate(filesFragment.getContext(), R.layout.ac_sort_by, null);
                RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(R.id.ascending_name);
                final RelativeLayout relativeLayout2 = (RelativeLayout) inflate.findViewById(R.id.descending_name);
                final RelativeLayout relativeLayout3 = (RelativeLayout) inflate.findViewById(R.id.default_order);
                final RelativeLayout relativeLayout4 = (RelativeLayout) inflate.findViewById(R.id.ascending_date);
                final ImageView imageView = (ImageView) inflate.findViewById(R.id.ascending_name_check);
                final ImageView imageView2 = (ImageView) inflate.findViewById(R.id.descending_name_check);
                final ImageView imageView3 = (ImageView) inflate.findViewById(R.id.default_order_check);
                final ImageView imageView4 = (ImageView) inflate.findViewById(R.id.ascending_date_check);
                String string = filesFragment.prefs.getString("sortBy", AppSettings.sortDefault);
                filesFragment.sortBy = string;
                // For each of the four known values exactly one check mark is visible. An
                // unrecognized value leaves the icons as the layout defines them.
                if (string.equals(AppSettings.sortDateAsc)) {
                    imageView.setVisibility(View.GONE);
                    imageView3.setVisibility(View.GONE);
                    imageView2.setVisibility(View.GONE);
                    imageView4.setVisibility(View.VISIBLE);
                    
                } else if (filesFragment.sortBy.equals(AppSettings.sortDefault)) {
                    imageView2.setVisibility(View.GONE);
                    imageView4.setVisibility(View.GONE);
                    imageView.setVisibility(View.GONE);
                    imageView3.setVisibility(View.VISIBLE);
                    
                } else if (filesFragment.sortBy.equals(AppSettings.sortNameAsc)) {
                    imageView2.setVisibility(View.GONE);
                    imageView4.setVisibility(View.GONE);
                    imageView3.setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);
                    
                } else if (filesFragment.sortBy.equals(AppSettings.sortNameDesc)) {
                    imageView.setVisibility(View.GONE);
                    imageView4.setVisibility(View.GONE);
                    imageView3.setVisibility(View.GONE);
                    imageView2.setVisibility(View.VISIBLE);
                    
                }
                // Each listener receives the three check icons to hide, then the one to show, then
                // the sheet. For example, the ascending-name row hides the descending, default and
                // date checks and shows imageView.
                relativeLayout.setOnClickListener(new SortByNameAscListener(filesFragment, imageView2, imageView3, imageView4, imageView, sheetDialog));
                relativeLayout2.setOnClickListener(new SortByNameDescListener(filesFragment, imageView, imageView3, imageView4, imageView2, sheetDialog));
                relativeLayout3.setOnClickListener(new SortByDefaultListener(filesFragment, imageView, imageView4, imageView2, imageView3, sheetDialog));
                relativeLayout4.setOnClickListener(new SortByDateListener(filesFragment, imageView, imageView2, imageView3, imageView4, sheetDialog));
                sheetDialog.setContentView(inflate);
                sheetDialog.show();
            }
        });
        this.binding.menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean z = refreshNeeded;
                PopupMenu popupMenu = new PopupMenu(DocumentListFragment.this.getContext(), view);
                // Menu item clicks go to FilesMenuListener, which receives this fragment.
                popupMenu.setOnMenuItemClickListener(new FilesMenuListener(DocumentListFragment.this));
                popupMenu.inflate(R.menu.file_menu);
                try {
                    // Tints the submenu header with colorPrimary. If the submenu item is missing,
                    // the exception is caught and the default header stays.
                    SubMenu subMenu = popupMenu.getMenu().findItem(R.id.submenu).getSubMenu();
                    SpannableString spannableString = new SpannableString(popupMenu.getMenu().findItem(R.id.submenu).getTitle());
                    spannableString.setSpan(new ForegroundColorSpan(DocumentListFragment.this.getContext().getResources().getColor(R.color.colorPrimary)), 0, spannableString.length(), 0);
                    subMenu.setHeaderTitle(spannableString);
                } catch (Exception unused) {
                }
                try {
                    // Reflection reaches PopupMenu's private mPopup helper and calls
                    // setForceShowIcon(true) so item icons appear. If any step fails, the menu is
                    // still shown, only without icons.
                    Field declaredField = PopupMenu.class.getDeclaredField("mPopup");
                    declaredField.setAccessible(true);
                    Object obj = declaredField.get(popupMenu);
                    obj.getClass().getDeclaredMethod("setForceShowIcon", Boolean.TYPE).invoke(obj, Boolean.TRUE);
                    popupMenu.show();
                } catch (Exception unused2) {
                    popupMenu.show();
                }
            }
        });
        return this.binding.getRoot();
    }

    /**
     * Compares base file names without regard to case, and reads the direction from sortBy on
     * every call. For any other sortBy it returns 0, so the stable Collections.sort leaves the
     * order unchanged. Example: with sortNameAsc, "b.pdf" against "A.pdf" is positive, so A.pdf
     * comes first; with sortNameDesc the arguments are swapped.
     */
    public final class DocumentNameComparator implements Comparator<DocumentItem> {
        public DocumentNameComparator() {
        }

        @Override
        public final int compare(DocumentItem documentItem, DocumentItem documentItem2) {
            if (DocumentListFragment.this.sortBy.equals(AppSettings.sortNameAsc)) {
                return new File(documentItem.name).getName().compareToIgnoreCase(new File(documentItem2.name).getName());
            }
            if (DocumentListFragment.this.sortBy.equals(AppSettings.sortNameDesc)) {
                return new File(documentItem2.name).getName().compareToIgnoreCase(new File(documentItem.name).getName());
            }
            return 0;
        }
    }

    /**
     * onPreExecute shows a blocking loading dialog. doInBackground fills the fragment's documents
     * list. onPostExecute sorts, chooses the layout and binds the adapter, or shows the empty
     * view.
     */
    public final class LoadFilesTask extends AsyncTask<String, Void, String> {
        public final DocumentListFragment fragment = DocumentListFragment.this;
        /**
         * Shared by every recursive scanFolder call, so files from all subfolders collect here.
         * This is the list scanFolder returns.
         */
        public final ArrayList<DocumentItem> foundDocuments;
        public final File rootFolder;
        public ProgressDialog loadingDialog;
        /**
         * Records the names already added. A PDF whose name matches one found earlier in another
         * subfolder is skipped.
         */
        public final ArrayList<FileIndexEntry> indexedFiles;

        public LoadFilesTask(File file) {
            this.foundDocuments = new ArrayList<>();
            this.rootFolder = file;
            this.indexedFiles = new ArrayList<>();
            new ArrayList();
        }

        /**
         * Steps by powers of 1024. The KB branch divides as long integers, so 1536 gives "1.0 KB".
         * The MB and GB branches divide as doubles, so 3,145,728 gives "3.0 MB". String.format
         * uses the default locale, so the decimal separator can differ.
         */
        public static String formatFileSize(long l) {
            if (l < 1024L) {
                return String.format("%1$.1f B", Double.valueOf(l));
            }
            double size = l;
            if (size < Math.pow(1024.0, 2.0)) {
                return String.format("%1$.1f KB", Double.valueOf(l / 1024L));
            }
            if (size < Math.pow(1024.0, 3.0)) {
                return String.format("%1$.1f MB", Double.valueOf(size / Math.pow(1024.0, 2.0)));
            }
            return String.format("%1$.1f GB", Double.valueOf(size / Math.pow(1024.0, 3.0)));
        }

        /**
         * Gives a 12-hour clock time followed by a relative span at minute resolution, such as
         * "03:15 PM - 5 minutes ago". Both parts follow the default locale.
         */
        public static String formatDate(long l) {
            CharSequence relativeTimeSpanString = DateUtils.getRelativeTimeSpanString(l, System.currentTimeMillis(), 60000L);
            Date date = new Date(l);
            return TextStyler.builderOf(new SimpleDateFormat("hh:mm aa - ").format(date)).append(relativeTimeSpanString.toString()).toString();
        }

        /**
         * Walks the tree depth first. Results from recursive calls are not used directly because
         * every level appends to foundDocuments. If listFiles throws, or anything inside the loop
         * throws, the method returns null and the items gathered so far are not returned. A null
         * listing, for example when the path is not a directory, returns the list unchanged.
         */
        public final ArrayList<DocumentItem> scanFolder(File file) {
            File[] fileArr;
            try {
                fileArr = file.listFiles();
            } catch (Exception e) {
                return null;
            }
            if (fileArr != null) {
                try {
                    if (fileArr.length > 0) {
                        for (int i = 0; i < fileArr.length; i++) {
                            if (fileArr[i].isDirectory()) {
                                scanFolder(fileArr[i]);
                            } else if (fileArr[i].getName().endsWith(".pdf")) {
                                boolean z = false;
                                // Linear search over every name indexed so far. The loop does not
                                // stop at the first match.
                                for (int i2 = 0; i2 < this.indexedFiles.size(); i2++) {
                                    if (this.indexedFiles.get(i2).value.equals(fileArr[i].getName())) {
                                        z = true;
                                    }
                                }
                                if (!z) {
                                    File file2 = fileArr[i];
                                    String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file2).toString());
                                    String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl);
                                    file2.length();
                                    long lastModified = file2.lastModified();
                                    String name = file2.getName();
                                    formatDate(file2.lastModified());
                                    file2.getAbsolutePath();
                                    formatFileSize(file2.length());
                                    this.indexedFiles.add(new FileIndexEntry(name, Long.valueOf(lastModified)));
                                    DocumentItem documentItem = new DocumentItem(0);
                                    documentItem.name = file2.getName();
                                    documentItem.date = formatDate(file2.lastModified());
                                    documentItem.path = file2.getAbsolutePath();
                                    // Each thumbnail is decoded here on the background thread, one
                                    // file at a time, so the scan's duration grows with the number
                                    // of files.
                                    Uri uri = ActivityBase.getFileUri(DocumentListFragment.this.getActivity(), file2.getAbsolutePath());
                                    documentItem.thumbnail = BitmapUtils.loadBitmap(DocumentListFragment.this.getContext(), uri);
                                    documentItem.modifiedTime = lastModified;
                                    this.foundDocuments.add(documentItem);
                                }
                            }
                        }
                    }
                } catch (Exception e2) {
                    return null;
                }
            }
            return this.foundDocuments;
        }

        @Override
        public final String doInBackground(String... strArr) {
            // A rescan happens when the cache is null or empty, or when refreshNeeded is set. The
            // flag is cleared before scanning begins.
            if (DocumentListFragment.cachedDocuments == null || DocumentListFragment.cachedDocuments.size() <= 0 || DocumentListFragment.refreshNeeded) {
                DocumentListFragment.refreshNeeded = false;
                // scanFolder can return null. In that case both documents and the cache become
                // null, which forces a rescan on the next load.
                DocumentListFragment.this.documents = scanFolder(this.rootFolder);
                // Stores the same list object, not a copy.
                DocumentListFragment.cachedDocuments = DocumentListFragment.this.documents;
            } else {
                DocumentListFragment.this.documents = DocumentListFragment.cachedDocuments;
            }
            return null;
        }

        @Override
        public final void onPostExecute(String str) {
            super.onPostExecute(str);
            try {
                if (DocumentListFragment.this.documents.size() > 0) {
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.emptyView.setVisibility(View.GONE);
                    // Drops null entries so the comparators and the adapter never receive one.
                    DocumentListFragment.this.documents.removeAll(Collections.singleton(null));
                    // Read again here because a sort listener stores its choice with apply() and
                    // then calls loadDocuments. apply() updates the in-memory preferences at once,
                    // so the new order is already visible.
                    DocumentListFragment.this.sortBy = DocumentListFragment.this.prefs.getString("sortBy", AppSettings.sortDefault);
                    if (DocumentListFragment.this.sortBy.equals(AppSettings.sortDateAsc)) {
                        Log.e("TAG", "onPostExecute: ascending_date" );
                        try {
                            Collections.sort(DocumentListFragment.this.documents, new ModifiedTimeSortComparator());
                        } catch (Exception unused) {
                        }
                    } else if (DocumentListFragment.this.sortBy.equals(AppSettings.sortDefault)) {
                        try {
                            Collections.sort(DocumentListFragment.this.documents, new ModifiedTimeComparator());
                        } catch (Exception unused2) {
                        }
                    } else if (DocumentListFragment.this.sortBy.equals(AppSettings.sortNameAsc)) {
                        // Both name branches use the same comparator, which reads the direction
                        // from sortBy itself.
                        Collections.sort(DocumentListFragment.this.documents, new DocumentNameComparator());
                    } else if (DocumentListFragment.this.sortBy.equals(AppSettings.sortNameDesc)) {
                        Collections.sort(DocumentListFragment.this.documents, new DocumentNameComparator());
                    }
                    // View mode and layout manager are rebuilt on every load, so a mode stored
                    // elsewhere takes effect on the next reload.
                    DocumentListFragment.this.viewMode = DocumentListFragment.this.prefs.getString("ViewMode", "List");
                    if (DocumentListFragment.this.viewMode.equals("Grid")) {
                        DocumentListFragment.this.layoutManager = new GridLayoutManager(DocumentListFragment.this.getActivity(), 2);
                    } else {
                        DocumentListFragment.this.layoutManager = new GridLayoutManager(DocumentListFragment.this.getActivity(), 1);
                    }
                    binding.recyclerView.setHasFixedSize(true);
                    binding.recyclerView.setLayoutManager(DocumentListFragment.this.layoutManager);
                    // A new adapter is created on each load. Its option callbacks go to
                    // FileOptionsHandler, which holds this task.
                    DocumentListFragment.this.adapter = new DocumentAdapter(DocumentListFragment.this.getActivity(), DocumentListFragment.this.documents, DocumentListFragment.this.viewMode, new FileOptionsHandler(this));
                    binding.recyclerView.setAdapter(DocumentListFragment.this.adapter);
                } else {
                    // With no documents, the sort order is still refreshed, the empty view
                    // replaces the list, and the previous adapter is left as it was.
                    DocumentListFragment.this.sortBy = DocumentListFragment.this.prefs.getString("sortBy", AppSettings.sortDefault);
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.emptyView.setVisibility(View.VISIBLE);
                }
                // Reached from both branches, so the loading dialog closes whether or not files
                // were found.
                this.loadingDialog.dismiss();
            } catch (Exception unused4) {
            }
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            try {
                // A new dialog is created for each task and kept on the task, so each task
                // dismisses only its own dialog.
                this.loadingDialog = new ProgressDialog(DocumentListFragment.this.getContext(), R.style.CustomStyle);
                this.loadingDialog.setIndeterminate(true);
                this.loadingDialog.setMessage(DocumentListFragment.this.getString(R.string.loading_files));
                this.loadingDialog.setCancelable(false);
                this.loadingDialog.setCanceledOnTouchOutside(false);
                this.loadingDialog.show();
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Saves the given bitmaps as one new document group in the database. The first non-null page
     * at index 0 creates the group; every page gets its own JPEG and image row. Then the editor
     * opens with the pages.
     */
    public final class SaveImagesTask extends AsyncTask<Bitmap, Void, Bitmap> {
        public ArrayList<Bitmap> bitmaps;
        public File outputDir;
        /**
         * Set to true in the constructor. onPostExecute uses it to choose between the editor and
         * the group screen.
         */
        public final boolean openEditor;
        public String docName;
        public String groupName;
        public String date;
        public final ArrayList<DocumentPage> pages;

        public SaveImagesTask(ArrayList<Bitmap> arrayList) {
            this.bitmaps = new ArrayList<>();
            this.pages = new ArrayList<>();
            this.bitmaps = arrayList;
            this.openEditor = true;
        }

        @Override
        public final Bitmap doInBackground(Bitmap[] bitmapArr) {
            // Works on the list passed to the constructor; the varargs argument is not read.
            for (int i = 0; i < this.bitmaps.size(); i++) {
                // Null bitmaps are skipped, but i still counts them, so page positions keep their
                // gaps.
                if (this.bitmaps.get(i) != null) {
                    File file3 = new File(this.outputDir, ValueValidator.formatTimestamp(new StringBuilder(), ".jpg"));
                    try {
                        FileOutputStream fileOutputStream = new FileOutputStream(file3);
                        // Quality 100 is the highest JPEG quality. The stream is closed only if
                        // compress returns normally.
                        this.bitmaps.get(i).compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        fileOutputStream.close();
                    } catch (Exception e) {
                        // A failed write is only logged. The loop goes on and still records
                        // file3's path in the database below.
                        Log.d("ContentValues", "File not found: " + e.getMessage());
                    }
                    // Only index 0 creates the group. Later pages reuse the groupName set here, so
                    // the group row exists only when index 0 holds a bitmap.
                    if (i == 0) {
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append(DocumentListFragment.this.getString(R.string.document));
                        // The pattern "_ddMMHHmmss" gives day, month, hour, minute and second. Two
                        // groups created within the same second get the same name.
                        sb2.append(AppSettings.formatCurrentDate("_ddMMHHmmss"));
                        this.groupName = sb2.toString();
                        this.date = AppSettings.formatCurrentDate("yyyy-MM-dd  hh:mm a");
                        this.docName = NameGenerator.appendTimeAndBuild(new StringBuilder("Doc_"));
                        // Each group gets its own table named after groupName before any image row
                        // is inserted into it.
                        DocumentListFragment.this.dbHelper.createTable(this.groupName);
                        DocsDatabaseHelper docsDatabaseHelper = DocumentListFragment.this.dbHelper;
                        String str = this.groupName;
                        String str2 = this.date;
                        String path = file3.getPath();
                        String str3 = AppSettings.docTag;
                        // Adds the group's summary row to AllDocs. first_image points to this
                        // first JPEG, which serves as the group's cover path.
                        SQLiteDatabase writableDatabase = docsDatabaseHelper.getWritableDatabase();
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("name", str);
                        contentValues.put("date", str2);
                        contentValues.put("tag", str3);
                        contentValues.put("first_image", path);
                        writableDatabase.insert("AllDocs", null, contentValues);
                        writableDatabase.close();
                        // Each page row gets a fresh "Doc_" name and the localized
                        // unnamed-document title.
                        DocumentListFragment.this.dbHelper.insertImage(this.groupName, file3.getPath(), this.docName, DocumentListFragment.this.getString(R.string.unnamed_doc));
                        this.pages.add(new DocumentPage(this.bitmaps.get(i), this.docName, i));
                    } else {
                        // Later pages only add an image row to the existing group; no new AllDocs
                        // row is written.
                        this.docName = NameGenerator.appendTimeAndBuild(new StringBuilder("Doc_"));
                        DocumentListFragment.this.dbHelper.insertImage(this.groupName, file3.getPath(), this.docName, DocumentListFragment.this.getString(R.string.unnamed_doc));
                        this.pages.add(new DocumentPage(this.bitmaps.get(i), this.docName, i));
                    }
                }
            }
            return null;
        }

        @Override
        public final void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // Closes the fragment-wide progressDialog created in onCreateView.
            DocumentListFragment.this.progressDialog.dismiss();
            if (this.openEditor) {
                ArrayList<DocumentPage> arrayList = this.pages;
                String str = this.groupName;
                try {
                    // Pages travel through a static field, bitmaps included. The intent carries
                    // only the group name, the first page's title and its position.
                    BelleNorActivity.pendingDocs = arrayList;
                    Intent intent = new Intent(DocumentListFragment.this.getContext(), SavedEditDocumentActivity.class);
                    intent.putExtra("edit_doc_group_name", str);
                    // If no page was saved, get(0) throws. The catch below then swallows it and no
                    // screen opens.
                    intent.putExtra("current_doc_name", arrayList.get(0).title);
                    intent.putExtra("position", arrayList.get(0).position);
                    intent.putExtra("from", "BelleNorActivity");
                    ActivityHelper.beforeStartActivity(DocumentListFragment.this.requireActivity());
                    DocumentListFragment.this.startActivity(intent);
                } catch (Exception unused) {
                }
                return;
            }
            // Opens the whole group by name instead of a single page.
            Intent intent2 = new Intent(DocumentListFragment.this.getContext(), GroupDocumentActivity.class);
            intent2.putExtra("current_group", this.groupName);
            ActivityHelper.beforeStartActivity(DocumentListFragment.this.requireActivity());
            DocumentListFragment.this.startActivity(intent2);
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // The output folder is the app-specific Downloads directory on external storage; it is
            // resolved on the main thread before the background work starts.
            this.outputDir = DocumentListFragment.this.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        }
    }
}
