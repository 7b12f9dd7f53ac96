/*
 * Lets the user search, sort, open, rename, share, inspect and delete PDF files held in the shared
 * static list Utils.pdfFileList. On creation it either reuses that list or starts a scan of a
 * storage folder and polls every 500 ms until Utils.refreshCompleted is set, then sorts the list
 * by the saved choice and binds it to a RecyclerView through FilesAdapter. Searches filter a copy
 * of the shared list, while sorting, deletion and renaming change the shared list itself, push it
 * back into the adapter and rebuild the autocomplete suggestions. Multi-selection state lives in
 * Utils.getINSTANCE() and is toggled through the adapter's callbacks, and interstitial ads are
 * loaded before a file is opened and shown after dialogs close.
 */
package com.selredex.camscanner.docreader.activities;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.MimeTypeMap;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.selredex.camscanner.docreader.R;
import com.selredex.camscanner.docreader.adapters.FilesAdapter;
import com.selredex.camscanner.docreader.models.FileModel;
import com.selredex.camscanner.docreader.utils.AdMobAds;
import com.selredex.camscanner.docreader.utils.Utils;
import com.selredex.camscanner.docreader.utils.UtilsSetting;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SearchActivity extends AppCompatActivity implements PopupMenu.OnMenuItemClickListener{

    /**
     * Null until setUpAdapter builds it once the file list is ready; every later list change
     * reaches the screen through its notifyDataChaneged.
     */
    public FilesAdapter filesAdapter;
    RecyclerView recyclerView;
    SpinKitView progressBar;
    /**
     * Root folder handed to Utils.getPdfFile whenever the shared list has to be built or rebuilt.
     */
    File storageDir;
    private ImageView deleteBtn,cancelBtn,searchBtn,filterBtn;
    private AutoCompleteTextView searchEdtTxt;
    /**
     * Handler and Runnable of the polling loop in getData, kept as fields so setUpAdapter can
     * remove a callback that is still pending.
     */
    Handler handler;
    Runnable runnable;
    /**
     * Name of the PopupMenu field read by reflection in showPopup and showFileOptions; the next
     * constant names the method invoked on the object that field holds.
     */
    private static String POPUP_CONSTANT = "mPopup";
    private static String POPUP_FORCE_SHOW_ICON = "setForceShowIcon";
    UtilsSetting utilsSetting;
    /**
     * Every file name in the shared list, rebuilt by setSuggestionsAdapter for the search field's
     * dropdown.
     */
    List<String> suggestions;
    /**
     * Once set by the refresh menu item, getData rescans storage even when the shared list already
     * has entries.
     */
    boolean refresh = false;
    /**
     * Request code that makes onActivityResult show an interstitial.
     */
    final int REQUEST_AD=231;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search);



        progressBar =findViewById(R.id.progressBar);
        recyclerView =findViewById(R.id.recyclerView);
        searchBtn =findViewById(R.id.searchBtn);
        filterBtn =findViewById(R.id.filterBtn);
        deleteBtn =findViewById(R.id.deleteBtn);
        cancelBtn =findViewById(R.id.cancelBtn);
        searchEdtTxt =findViewById(R.id.searchEdtTxt);

        searchEdtTxt.setFocusable(true);
        searchEdtTxt.requestFocus();

        recyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));

        // Below API 30 the whole external storage root is scanned; from API 30 on only a single
        // folder under Downloads is scanned.
        if (Build.VERSION.SDK_INT < 30)
            storageDir=new File(Environment.getExternalStorageDirectory().toString());
        else
            storageDir=new File(Environment.getExternalStorageDirectory(),Environment.DIRECTORY_DOWNLOADS+"/BelleNor DocReader");

        utilsSetting = new UtilsSetting(this);

        // After the list is requested, onFilesUnSelected clears any selection still held by the
        // shared Utils instance, so the screen starts outside multi-select mode.
        getData();
        onFilesUnSelected();

        showInterstitial();

        // The catch covers a theme without an action bar, where getSupportActionBar returns null.
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        } catch (Exception e) {
        }

        // Picking a suggestion has already put that name into the field, so the search narrows the
        // list to names containing it.
        searchEdtTxt.setOnItemClickListener((parent, view, position, id) -> {
            searchFromList(searchEdtTxt.getText().toString());
        });
        searchEdtTxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a search; returning false for other
                // actions leaves them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String word=v.getText().toString();
                    searchFromList(word);
                    return true;
                }
                return false;
            }
        });
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String word=searchEdtTxt.getText().toString();
                searchFromList(word);
            }
        });

        filterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup(v);
            }
        });

        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Deletion runs only in multi-select mode and only with at least one selected
                // file.
                if (Utils.getINSTANCE().isFilesMultiMode && Utils.getINSTANCE().getSelectedFiles() != null && Utils.getINSTANCE().getSelectedFiles().size() > 0) {


                    Utils.getINSTANCE().confirmDialog(SearchActivity.this, getString(R.string.delete_dialog_title),
                            getString(R.string.delete_btn_txt), new Utils.DialogInterface() {

                                @Override
                                public void okButtonClicked() {

                                    try {


                                        // A model whose file is already gone is still removed from
                                        // the shared list, so stale entries disappear from the
                                        // screen as well.
                                        for (FileModel fileModel : Utils.getINSTANCE().getSelectedFiles()) {
                                            File file = new File(fileModel.getFilePath());
                                            if (file.exists()) {
                                                file.delete();
                                                Utils.pdfFileList.remove(fileModel);
                                            } else {
                                                Utils.pdfFileList.remove(fileModel);
                                            }


                                        }
                                        // The full shared list is pushed back, which drops any
                                        // search filter; suggestions are rebuilt so deleted names
                                        // leave the dropdown, and onFilesUnSelected then ends
                                        // multi-select mode.
                                        filesAdapter.notifyDataChaneged(Utils.pdfFileList);
                                        setSuggestionsAdapter();
                                        onFilesUnSelected();

                                        // The confirmation toast appears only when the
                                        // interstitial closes, through its callback.
                                        Utils.getAdmobInstance(SearchActivity.this).showInterstitial(new AdMobAds.InterCallBack() {

                                            @Override
                                            public void onAdClose() {

                                                Toast.makeText(SearchActivity.this, "deleted.", Toast.LENGTH_SHORT).show();
                                            }
                                        });

                                    } catch (Exception e) {

                                        Toast.makeText(SearchActivity.this, "something went wrong", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onCancel() {

                                    showInterstitial();

                                }
                            });
                }
            }
        });

        searchEdtTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                try {
                    // Typing only toggles the clear button; a search runs on an explicit action or
                    // when the field becomes empty.
                    if(s.length() > 0) {
                        cancelBtn.setVisibility(View.VISIBLE);

                    } else {

                        cancelBtn.setVisibility(View.GONE);

                        // An empty query matches every name, because contains("") is always true,
                        // so clearing the field restores the full list.
                        String word=searchEdtTxt.getText().toString();
                        searchFromList(word);
                    }
                } catch (Exception e) {

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text also fires onTextChanged, which restores the full list.
                searchEdtTxt.setText("");
                cancelBtn.setVisibility(View.GONE);

            }
        });

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.refresh:

                // Forces getData past its cached-list shortcut so storageDir is scanned again.
                refresh=true;
                progressBar.setVisibility(View.VISIBLE);
                getData();
                break;
        }
        return false;
    }


    /**
     * Shows the sort menu anchored at the filter button and ticks the entry for the sort saved in
     * UtilsSetting.
     */
    public void showPopup(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        try {
            // Reach the popup's internal helper to set its icon display flag
            java.lang.reflect.Field[] fields = popup.getClass().getDeclaredFields();
            for (java.lang.reflect.Field field : fields) {
                if (POPUP_CONSTANT.equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(popup);
                    Class<?> classPopupHelper = Class.forName(menuPopupHelper.getClass().getName());
                    Method setForceIcons = classPopupHelper.getMethod(POPUP_FORCE_SHOW_ICON, boolean.class);
                    setForceIcons.invoke(menuPopupHelper, false);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        popup.getMenuInflater().inflate(R.menu.search_sort_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(this);
        popup.show();

        try {
            // The saved sort index doubles as the menu item position. This stays correct only
            // while search_sort_menu lists A-Z, Z-A, date and size in that order.
            MenuItem item=popup.getMenu().getItem(utilsSetting.getSortByItem());
            item.setChecked(true);
        } catch (Exception e) {

        }
    }


    /**
     * Dispatches the sort menu; each sort method stores its own index (0 A-Z, 1 Z-A, 2 date, 3
     * size), which setUpAdapter and showPopup read back.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        try {
            item.setChecked(true);
            switch (item.getItemId()) {

                case R.id.a_z:
                    sortByA_Z();
                    break;

                case R.id.z_a:
                    sortByZ_A();
                    break;

                case R.id.byDate:
                    sortByDate();
                    break;

                case R.id.bySize:
                    sortBySize();
                    break;
            }
        } catch (Exception e) {

        }

        return false;
    }


    /**
     * Smallest file first: lengths 20000 and 5000 come out as 5000, 20000. Sorting reorders the
     * shared list in place, and showing it again drops any search filter.
     */
    private void sortBySize() {

        try {
            Collections.sort(Utils.pdfFileList, new Comparator<FileModel>() {
                @Override
                public int compare(FileModel c1, FileModel c2) {
                    return Long.compare(c1.getFileLength(), c2.getFileLength());
                }
            });

            filesAdapter.notifyDataChaneged(Utils.pdfFileList);
            utilsSetting.setSortByItem(3);
        } catch (Exception e) {

        }
    }

    private void sortByDate() {

        try {
            Collections.sort(Utils.pdfFileList, new Comparator<FileModel>() {
                @Override
                public int compare(FileModel c1, FileModel c2) {
                    // The arguments are swapped to put the newest file first: modified times 100
                    // and 200 come out as 200, 100.
                    return Long.compare(c2.getFileLastmodified(), c1.getFileLastmodified());
                }
            });
            filesAdapter.notifyDataChaneged(Utils.pdfFileList);

            utilsSetting.setSortByItem(2);
        } catch (Exception e) {

        }
    }

    private void sortByZ_A() {

        try {
            Collections.sort(Utils.pdfFileList, new Comparator<FileModel>() {
                @Override
                public int compare(FileModel c1, FileModel c2) {
                    // Reversed name order ignoring case: "apple" and "Banana" come out as
                    // "Banana", "apple".
                    return c2.getFileName().compareToIgnoreCase(c1.getFileName());
                }
            });

            filesAdapter.notifyDataChaneged(Utils.pdfFileList);

            utilsSetting.setSortByItem(1);
            

        } catch (Exception e) {

        }
    }

    private void sortByA_Z() {

        try {
            Collections.sort(Utils.pdfFileList, new Comparator<FileModel>() {
                @Override
                public int compare(FileModel c1, FileModel c2) {
                    // Case is ignored, so "apple" precedes "Banana" even though plain compareTo
                    // would put uppercase B first.
                    return c1.getFileName().compareToIgnoreCase(c2.getFileName());
                }
            });

            filesAdapter.notifyDataChaneged(Utils.pdfFileList);

            utilsSetting.setSortByItem(0);
        } catch (Exception e) {

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {



        getMenuInflater().inflate(R.menu.refresh_menu, menu);

        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        try {
            // Hides entries of the shared refresh_menu resource that this screen does not use; the
            // catch covers an id missing from the inflated menu, where findItem returns null.
            menu.findItem(R.id.search).setVisible(false);
            menu.findItem(R.id.openPdf).setVisible(false);
            menu.findItem(R.id.filter).setVisible(false);
            menu.findItem(R.id.delete).setVisible(false);
            menu.findItem(R.id.removeAds).setVisible(false);
        } catch (Exception e) {

        }

        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Called by the adapter when a selection starts, so the delete button takes the sort button's
     * place.
     */
    private void onFilesSelected() {

        try {
            deleteBtn.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the sort button's space in the layout, so the row
            // does not shift.
            filterBtn.setVisibility(View.INVISIBLE);
        } catch (Exception e) {

        }
    }

    /**
     * Ends multi-select mode in the shared Utils state and shows the full list. The flag and the
     * selection are cleared before the adapter call, so they reset even when filesAdapter has not
     * been built yet.
     */
    private void onFilesUnSelected() {

        try {
            Utils.getINSTANCE().isFilesMultiMode = false;
            Utils.getINSTANCE().getSelectedFiles().clear();
            deleteBtn.setVisibility(View.INVISIBLE);
            filterBtn.setVisibility(View.VISIBLE);
            filesAdapter.notifyDataChaneged(Utils.pdfFileList);

        } catch (Exception e) {

        }
    }

    /**
     * Builds a new filtered list for the adapter and leaves Utils.pdfFileList untouched. Matching
     * is a case-insensitive substring test, so "inv" matches "Invoice_May.pdf".
     */
    private void searchFromList(String word) {

        try {
            ArrayList<FileModel> filterList=new ArrayList<>();
            for(FileModel fileModel : Utils.pdfFileList) {


                if(fileModel.getFileName().toLowerCase().contains(word.toLowerCase())) {
                    filterList.add(fileModel);
                }
            }

            filesAdapter.notifyDataChaneged(filterList);
            searchEdtTxt.dismissDropDown();
        } catch (Exception e) {

        }

    }

    /**
     * Uses the shared list directly when it has entries and no refresh was asked for; otherwise it
     * starts a scan of storageDir and waits for it to finish.
     */
    private void getData() {

        progressBar.setVisibility(View.VISIBLE);


        if (Utils.pdfFileList.size() > 0 && !refresh) {

            setUpAdapter();

        }
        else {

            Utils.getINSTANCE().getPdfFile(storageDir);

            // Poll until the file scan reports completion
            handler=new Handler();
            runnable=new Runnable()
            {
                public void run()
                {
                    if (Utils.refreshCompleted) {

                        setUpAdapter();
                    }

                    else {
                        // Re-posts itself every 500 ms until the flag is set, with no limit on the
                        // number of attempts.
                        handler.postDelayed(this, 500);
                    }

                }
            };
            handler.postDelayed(runnable, 500);

        }

    }


    /**
     * Binds the shared list to a new FilesAdapter once the data is ready, after stopping any
     * pending poll so the runnable cannot call this method again.
     */
    private void setUpAdapter() {

        try {
            if(handler!=null && runnable!=null) {

                handler.removeCallbacks(runnable);
            }
        } catch (Exception e) {

        }
        if(utilsSetting!=null) {

            // The list is sorted before the adapter is created, so the new adapter receives it
            // already in the saved order.
            switch (utilsSetting.getSortByItem()) {

                case 0:
                    sortByA_Z();
                    break;
                case 1:
                    sortByZ_A();
                    break;
                case 2:
                    sortByDate();
                    break;
                case 3:
                    sortBySize();
                    break;
            }
        }

        // The listener routes taps, option clicks and selection changes back to this activity; an
        // ad is loaded before a file is opened or its menu is shown, so one is ready to display
        // later.
        filesAdapter = new FilesAdapter(this, true,true,Utils.pdfFileList, new FilesAdapter.OnListener() {
            @Override
            public void onClick(FileModel fileModel) {

                loadInterstitial();

                openPdf(fileModel);
            }

            @Override
            public void onOptionsClick(View v, FileModel fileModel,int pos) {

                loadInterstitial();

               showFileOptions(v,fileModel,pos);

            }

            @Override
            public void onItemsSelected() {

                onFilesSelected();
            }

            @Override
            public void onItemsUnSelected() {

                    onFilesUnSelected();

            }
        });

        recyclerView.setAdapter(filesAdapter);

        progressBar.setVisibility(View.GONE);

        setSuggestionsAdapter();

    }

    /**
     * Shows an interstitial with no close callback; any exception is swallowed, so the calling
     * action continues either way.
     */
    private void showInterstitial() {

        try {
            Utils.getAdmobInstance(SearchActivity.this).showInterstitial(null);
        } catch (Exception e) {

        }
    }

    /**
     * Only loads an ad, so a later showInterstitial has something to display.
     */
    private void loadInterstitial() {

        try {
            Utils.getAdmobInstance(SearchActivity.this).loadInterAd();
        } catch (Exception e) {

        }
    }

    /**
     * Rebuilt after each change to the shared list so the dropdown offers only current names.
     */
    private void setSuggestionsAdapter() {

        try {
            suggestions=new ArrayList<>();
            for(FileModel fileModel : Utils.pdfFileList) {


                suggestions.add(fileModel.getFileName());
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_dropdown_item_1line, suggestions);

            searchEdtTxt.setAdapter(adapter);
        } catch (Exception e) {

        }

    }


    /**
     * The model itself goes into the extra, so FileModel has to be Parcelable or Serializable for
     * this putExtra overload to apply.
     */
    private void openPdf(FileModel fileModel) {

        try {
            Intent intent=new Intent(this, PdfViewerActivity.class);
            intent.putExtra("file_model",fileModel);
            startActivity(intent);
        } catch (Exception e) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Returning from a request started with REQUEST_AD shows an interstitial.
        if (requestCode == REQUEST_AD ) {

            showInterstitial();
        }
    }

    /**
     * Per-file popup offering open, delete, rename, share and details; its reflection block is the
     * same as the one in showPopup.
     */
    public void showFileOptions(View v, FileModel fileModel, int pos) {
        try {
            PopupMenu popup = new PopupMenu(SearchActivity.this, v);
            try {
                java.lang.reflect.Field[] fields = popup.getClass().getDeclaredFields();
                for (java.lang.reflect.Field field : fields) {
                    if (POPUP_CONSTANT.equals(field.getName())) {
                        field.setAccessible(true);
                        Object menuPopupHelper = field.get(popup);
                        Class<?> classPopupHelper = Class.forName(menuPopupHelper.getClass().getName());
                        Method setForceIcons = classPopupHelper.getMethod(POPUP_FORCE_SHOW_ICON, boolean.class);
                        setForceIcons.invoke(menuPopupHelper, false);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            popup.getMenuInflater().inflate(R.menu.file_option_menu, popup.getMenu());
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    switch (menuItem.getItemId()) {

                        case R.id.open:

                            try {
                                openPdf(fileModel);
                            } catch (Exception e) {

                            }
                            break;

                        case R.id.delete:

                            // Single-file delete: a toast warns when the file is already gone, and
                            // the model is still removed from the shared list and the list is
                            // refreshed.
                            Utils.getINSTANCE().confirmDialog(SearchActivity.this, getString(R.string.delete_dialog_title),
                                    getString(R.string.delete_btn_txt), new Utils.DialogInterface() {

                                        @Override
                                        public void okButtonClicked() {

                                            try {
                                                File file=new File(fileModel.getFilePath());
                                                if (!file.exists()) {
                                                    Toast.makeText(SearchActivity.this, "File doesn't exist.", Toast.LENGTH_SHORT).show();
                                                }
                                                file.delete();
                                                Utils.pdfFileList.remove(fileModel);
                                                filesAdapter.notifyDataChaneged(Utils.pdfFileList);
                                                setSuggestionsAdapter();
                                                Toast.makeText(SearchActivity.this, "deleted.", Toast.LENGTH_SHORT).show();

                                                showInterstitial();

                                            } catch (Exception e) {

                                                if (SearchActivity.this != null)
                                                    Toast.makeText(SearchActivity.this, "something went wrong", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onCancel() {
                                            showInterstitial();
                                        }
                                    });


                            break;

                        case R.id.reName:

                            // pos is passed on, but reNameFile finds the model through indexOf on
                            // the shared list instead.
                            reNameFile(fileModel,pos);
                            break;

                        case R.id.share:

                            // The content URI authority is the package name plus ".provider",
                            // which has to match the FileProvider declared for the app.
                            Utils.getINSTANCE().shareFile(SearchActivity.this, FileProvider.getUriForFile(SearchActivity.this,
                                    getPackageName() + ".provider",
                                    new File(fileModel.getFilePath())));

                            break;

                        case R.id.info:

                            // The details text is built from the path, size and modified date,
                            // separated by blank lines.
                            Utils.getINSTANCE().detailsDialog(SearchActivity.this, fileModel.getFileName(),
                                    "Path: " + fileModel.getFilePath() + "\n\n" + "Size: " + fileModel.getFileSize() + "\n" + "\n" + "Modify Date: " + fileModel.getDate(), "Ok", new Utils.DialogInterface() {

                                        @Override
                                        public void okButtonClicked() {

                                            showInterstitial();
                                        }

                                        @Override
                                        public void onCancel() {

                                            showInterstitial();

                                        }
                                    });
                            break;
                    }
                    return false;
                }
            });
            popup.show();
        } catch (Exception e) {

        }
    }


    /**
     * Shows a dialog prefilled with the current name and renames the file on disk within its own
     * folder.
     */
    private void reNameFile(FileModel fileModel,int pos) {

        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.rename_dialog);
        EditText editTxt = dialog.findViewById(R.id.editTxt);
        Button okBtn = dialog.findViewById(R.id.okBtn);
        ImageView cancelBtn = dialog.findViewById(R.id.cancelBtn);
        File file = new File(fileModel.getFilePath());
        MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());

        editTxt.setText(fileModel.getFileName());

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }
        });

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog closes before any checks run, so every outcome is reported by a
                // toast.
                dialog.dismiss();

                String newName=editTxt.getText().toString().trim();


                try {
                    // The folder is everything before the last "/": "/a/b/old.pdf" gives "/a/b".
                    String directory=fileModel.getFilePath().substring(0,fileModel.getFilePath().lastIndexOf("/"));

                    // The suffix check is case-sensitive: "notes" becomes "notes.pdf", and
                    // "notes.PDF" becomes "notes.PDF.pdf".
                    if (!newName.endsWith(".pdf")) {
                        newName += ".pdf";
                    }


                    File to = new File(directory, newName);

                    // An existing file with the target name is never overwritten.
                    if (to.exists())
                        Toast.makeText(SearchActivity.this, "File already exists!", Toast.LENGTH_SHORT).show();
                    else {
                        // The model changes only when renameTo succeeds, so its path and name stay
                        // in step with the file on disk.
                        if (file.renameTo(to)) {
                            fileModel.setFilePath(to.getAbsolutePath());
                            fileModel.setFileName(newName);

                            // The model is updated in place, at its own index in the shared list
                            // (pos is its position in the list shown, which a search filters).
                            Utils.pdfFileList.set(Utils.pdfFileList.indexOf(fileModel),fileModel);
                            filesAdapter.notifyDataChaneged(Utils.pdfFileList);
                            setSuggestionsAdapter();
                            Toast.makeText(SearchActivity.this, "Done!", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(SearchActivity.this, "Couldn't rename file!", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    // The exception text is shown; for example, a path without "/" makes substring
                    // receive -1 and throw.
                    Toast.makeText(SearchActivity.this, "Failed! " + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });


        dialog.show();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
