/*
 * Shows the scanned pages of one session as a two-column grid and lets the user add more from the
 * camera or the picker, reorder them by drag, select some to share, save or delete, and export the
 * whole list as a PDF or as PNG images. New pages are merged with the current list and sent
 * through PreviewSelectedImagesActivity, and on return the list is replaced from
 * ScannerConstants.selectedImageBitmap. State is shared through the Utils singleton (bitmaps for
 * the preview, the selected set, multi-select and shuffle flags) and through static lists on
 * DocCameraActivity and ScannerConstants. The menu items are only looked up in
 * onPrepareOptionsMenu, so the selection handlers depend on that having run.
 */
package com.selredex.camscanner.docreader.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.pdf.PdfWriter;
import com.selredex.camscanner.docreader.R;
import com.selredex.camscanner.docreader.adapters.SelectedImagesAdapter;
import com.selredex.camscanner.docreader.fragments.HomeFragment;
import com.selredex.camscanner.docreader.models.FileModel;
import com.selredex.camscanner.docreader.utils.AdMobAds;
import com.selredex.camscanner.docreader.utils.Utils;
import com.selredex.docscanner.camera.camera.DocCameraActivity;
import com.selredex.docscanner.helpers.ScannerConstants;
import com.selredex.imagepicker.ImagePickerUtils;
import com.selredex.imagepicker.model.Image;
import com.selredex.imagepicker.ui.imagepicker.ImagePicker;
import com.selredex.imagepicker.widget.GridSpacingItemDecoration;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ScannedImagesActivity extends AppCompatActivity {


    /**
     * Request code checked against the picker result through ImagePicker.shouldHandleResult.
     */
    private static final int REQUEST_IMAGES = 110;
    /**
     * Result from the crop flow, which hands its pages back through
     * ScannerConstants.selectedImageBitmap.
     */
    private static final int REQUEST_CROP_IMAGES = 112;
    /**
     * Request code for PreviewSelectedImagesActivity; every path that adds or opens pages goes
     * through it, so the grid is refreshed from here.
     */
    private static final int FROM_PRE_VIEW = 1212;


    LinearLayout bannerView;

    RecyclerView recyclerView;
    FloatingActionButton pickImgBtn;

    SelectedImagesAdapter imagesAdapter;

    GridLayoutManager gridLayoutManager;

    GridSpacingItemDecoration itemDecoration;

    /**
     * Pages in display and export order. onCreate assigns it only when ScannerConstants already
     * holds pages, so otherwise it stays null until a result replaces it.
     */
    ArrayList<Bitmap> bitmapList;
    ImageView shareBtn;
    ImageView saveToGalleryBtn;
    ImageView deleteBtn;
    ProgressBar progressBar;

    MenuItem checkboxMenu;
    LinearLayout bottomLayout;

    MenuItem shuffleMenuItem;
    MenuItem saveAsMenu;

    /**
     * Built in setUpSwipListener but attached to the grid only while shuffle mode is on, and
     * detached when it is turned off.
     */
    ItemTouchHelper ith;
    /**
     * Folder under the public DCIM directory whose files deleteCaptureDir removes when auto-delete
     * is enabled.
     */
    private final String capturedDir = "Captured Images";
    /**
     * Set once the share task finishes, so the next onResume (on return from the share target)
     * clears the selection.
     */
    private boolean isSharing = false;
    /**
     * Shared by the share and save actions as a one-second debounce: a click at 5000 ms followed
     * by one at 5600 ms gives 600 < 1000, and the second click is ignored.
     */
    private long lastClickTime = 0;
    File myPDF;
    LinearLayout demoView;

    /**
     * Index picked in the save-as spinner: 0 means PDF and 1 means PNG, matching the order of the
     * types list.
     */
    int selectedPos = 0;

    private View.OnClickListener shareBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                // A visible progress bar means a share is still running, so a second tap is
                // dropped instead of starting a parallel task.
                if (progressBar.getVisibility() == View.VISIBLE)
                    return;

                if (SystemClock.elapsedRealtime() - lastClickTime < 1000)
                    return;

                // mis-clicking prevention, using elapsedRealtime()
                lastClickTime = SystemClock.elapsedRealtime();

                // Sharing runs off the UI thread, and its success flag is never read. isSharing is
                // set whether or not shareBitmap threw.
                new AsyncTask<Integer, Integer, Boolean>() {
                    @Override
                    protected void onPreExecute() {
                        progressBar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    protected Boolean doInBackground(Integer... values) {

                        try {
                            Utils.getINSTANCE().shareBitmap(ScannedImagesActivity.this);
                        } catch (Exception e) {
                            return false;
                        }
                        return true;
                    }

                    @Override
                    protected void onPostExecute(Boolean result) {
                        progressBar.setVisibility(View.GONE);
                        isSharing = true;
                    }
                }.execute();
            } catch (Exception e) {

            }
        }
    };

    private View.OnClickListener saveToGalleryBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the selected pages are saved, not the whole list.
            saveAsPNG(Utils.getINSTANCE().getSelectedItems());
        }
    };

    private View.OnClickListener deleteBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                // Removes every page in the selected set from the list, then rebinds the grid and
                // leaves selection mode.
                bitmapList.removeAll(Utils.getINSTANCE().getSelectedItems());
                imagesAdapter.notifyDataChanged(bitmapList);
                onImagesUnSelected();
            } catch (Exception e) {

            }
        }
    };

    private View.OnClickListener pickImgBtnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // clear the captured list
            DocCameraActivity.mCapturedBitMapList = new ArrayList<>();
            // 222 is one of the two request codes handled as a camera launch in the last branch of
            // onActivityResult.
            startActivityForResult(new Intent(ScannedImagesActivity.this, DocCameraActivity.class), 222);
        }
    };

    /**
     * The parameter shadows the bitmapList field, so this method works only on the set it is
     * given. Being a Set, it holds no duplicate pages and no fixed order.
     */
    private void saveAsPNG(Set<Bitmap> bitmapList) {
        try {

            // The debounce applies only to a non-empty set. A null or empty set still starts the
            // task, which reports failure.
            if (bitmapList != null && bitmapList.size() > 0) {

                if (SystemClock.elapsedRealtime() - lastClickTime < 1000)
                    return;
            }

            // mis-clicking prevention, using elapsedRealtime()
            lastClickTime = SystemClock.elapsedRealtime();


            new AsyncTask<Integer, Integer, Boolean>() {
                ProgressDialog progressDialog;

                @Override
                protected void onPreExecute() {
                    progressDialog = ProgressDialog.show(ScannedImagesActivity.this, "", "Processing...");
                }

                @Override
                protected Boolean doInBackground(Integer... values) {

                    try {
                        // An empty set ends as false, and a null set throws here and is also
                        // turned into false, so both lead to the failure toast.
                        if (bitmapList.size() == 0)
                            return false;

                        for (Bitmap bitmap : bitmapList) {
                            Utils.getINSTANCE().saveBitmapToStorage(bitmap);

                        }
                    } catch (Exception e) {
                        return false;
                    }
                    return true;
                }

                @Override
                protected void onPostExecute(Boolean result) {
                    try {
                        // On success the confirmation and the saved-path dialog wait until the
                        // interstitial closes. HomeFragment.updated is set there so the home list
                        // reloads.
                        if (result)
                            try {

                                Utils.getAdmobInstance(ScannedImagesActivity.this).showInterstitial(new AdMobAds.InterCallBack() {
                                    @Override
                                    public void onAdClose() {
                                        HomeFragment.updated = true;
                                        Toast.makeText(ScannedImagesActivity.this, "saved.", Toast.LENGTH_SHORT).show();
                                        Utils.getINSTANCE().savedDialog(ScannedImagesActivity.this, null, "Saved image(s) at " + Utils.getINSTANCE().saveImagesStoragePath(), "View", new Utils.DialogInterface() {
                                            @Override
                                            public void okButtonClicked() {
                                                galleryPreview();
                                            }

                                            @Override
                                            public void onCancel() {

                                            }

                                        });
                                    }
                                });
                            } catch (Exception e) {
                            }
                        else
                            Toast.makeText(ScannedImagesActivity.this, "Failed! Please Re-scan.", Toast.LENGTH_SHORT).show();
                        // The gallery refresh, the exit from selection mode and the dismissal of
                        // the dialog run after both success and failure.
                        Utils.getINSTANCE().refreshGallery(ScannedImagesActivity.this, Utils.getINSTANCE().saveImagesStoragePath());

                        onImagesUnSelected();
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {

                    }
                }
            }.execute();
        } catch (Exception e) {
        }
    }

    private void galleryPreview() {
        try {
            // Opens any image viewer by type alone, with no data URI. If no app handles it, the
            // exception is swallowed.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setType("image/*");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The branches are tried in order. Preview results come first, so codes from the preview
        // screen are never mistaken for picker or camera results.
        if (requestCode == FROM_PRE_VIEW && resultCode == RESULT_OK) {
            // The preview screen leaves the edited list in ScannerConstants, and it replaces the
            // current one here.
            bitmapList = ScannerConstants.selectedImageBitmap;
            imagesAdapter.notifyDataChanged(bitmapList);
        } else if (requestCode == FROM_PRE_VIEW) {
            // When the preview is cancelled, the grid is rebound to the unchanged list.
            imagesAdapter.notifyDataChanged(bitmapList);
        } else if (ImagePicker.shouldHandleResult(requestCode, resultCode, data, REQUEST_IMAGES)) {
            if (data != null) {
                // Existing pages come first and the picked images are appended after them, so the
                // preview shows the combined order.
                ArrayList<Bitmap> tempBitmapList = new ArrayList<>();
                tempBitmapList.addAll(bitmapList);

                try {
                    List<Image> images = ImagePicker.getImages(data);
                    for (Image image : images) {
                        // Each picked image is decoded from its content URI. The result is added
                        // as returned, even if decoding yields null.
                        tempBitmapList.add(BitmapFactory.decodeStream(getContentResolver().openInputStream(image.getUri())));
                    }
                    // Returning here skips the auto-delete step at the end of this method.
                    if (tempBitmapList.size() <= 0)
                        return;
                    Utils.getINSTANCE().bitmaps = (tempBitmapList);
                    Intent intent = new Intent(this, PreviewSelectedImagesActivity.class);
                    intent.putExtra("return_flag", true);
                    // The preview opens on the first new page: with 3 existing and 2 picked, the
                    // merged size 5 > 3 gives start_index 3. If nothing new was added it opens at
                    // 0.
                    if (tempBitmapList.size() > bitmapList.size())
                        intent.putExtra("start_index", bitmapList.size());
                    else
                        intent.putExtra("start_index", 0);
                    startActivityForResult(intent, FROM_PRE_VIEW);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == REQUEST_CROP_IMAGES && resultCode == RESULT_OK) {
            // cropped images
            if (ScannerConstants.selectedImageBitmap != null && ScannerConstants.selectedImageBitmap.size() > 0) {
                // Crop results replace the list outright rather than being merged with it.
                bitmapList = ScannerConstants.selectedImageBitmap;
                imagesAdapter.notifyDataChanged(bitmapList);
            } else {
                // error in cropped images
                Toast.makeText(this, "something went wrong!", Toast.LENGTH_LONG).show();
            }

        } else {
            try {
                // The camera screen returns its captures with RESULT_CODE. Request codes 222 and 111
                // are both handled as camera launches.
                if (resultCode == DocCameraActivity.RESULT_CODE && (requestCode == 222
                        || requestCode == 111)) {

                    // Only a non-empty capture list is merged. Otherwise the result is ignored and
                    // the grid keeps its pages.
                    if (DocCameraActivity.mCapturedBitMapList != null && DocCameraActivity.mCapturedBitMapList.size() > 0) {
                        ArrayList<Bitmap> tempBitmapList = new ArrayList<>();
                        tempBitmapList.addAll(bitmapList);

                        // The captures are appended after the existing pages, the same way as in
                        // the picker branch, and the preview opens on the first capture.
                        tempBitmapList.addAll(DocCameraActivity.mCapturedBitMapList);
                        if (tempBitmapList.size() <= 0)
                            return;
                        Utils.getINSTANCE().bitmaps = (tempBitmapList);
                        Intent intent = new Intent(this, PreviewSelectedImagesActivity.class);
                        intent.putExtra("return_flag", true);
                        if (tempBitmapList.size() > bitmapList.size())
                            intent.putExtra("start_index", bitmapList.size());
                        else
                            intent.putExtra("start_index", 0);
                        startActivityForResult(intent, FROM_PRE_VIEW);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // This runs after every result that reaches this point, whatever its request code, and
        // only when auto-delete is on in the picker settings.
        if(ImagePickerUtils.getInstance(this).getAutoDelete()) {
            deleteCaptureDir();
        }
    }

    private void deleteCaptureDir() {
        try {
            // Builds DCIM/Captured Images. Only the files listed directly inside are deleted, and
            // the folder itself is kept.
            String pathName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/" + capturedDir;
            File file = new File(pathName);
            if (file.exists()) {
                File[] filesList = file.listFiles();
                for (File f : filesList) {
                    f.delete();
                }

                // Tells the gallery that the folder changed, so deleted photos stop showing.
                Utils.getINSTANCE().refreshGallery(this, file.getAbsolutePath());

            }

        } catch (Exception e) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanned_images);

        // Shuffle mode is reset each time this screen is created, so dragging starts off until the
        // menu toggle turns it on.
        Utils.getINSTANCE().isShuffleMode = false;

        bannerView = findViewById(R.id.bannerView);

        recyclerView = findViewById(R.id.recyclerView);
        pickImgBtn = findViewById(R.id.pickImgBtn);

        progressBar = findViewById(R.id.progressBar);
        bottomLayout = findViewById(R.id.bottomLayout);

        shareBtn = findViewById(R.id.shareBtn);
        saveToGalleryBtn = findViewById(R.id.saveToGalleryBtn);
        deleteBtn = findViewById(R.id.deleteBtn);

        demoView = findViewById(R.id.demo);

        progressBar.setVisibility(View.GONE);

        loadBanner();
        try {
            // enable back button
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

        } catch (Exception e) {
        }

        // Takes over the pages handed in through ScannerConstants and gives the static field a
        // fresh empty list, so a later visit does not pick up the same pages again.
        if (ScannerConstants.selectedImageBitmap != null && ScannerConstants.selectedImageBitmap.size() > 0) {
            bitmapList = ScannerConstants.selectedImageBitmap;
            ScannerConstants.selectedImageBitmap = new ArrayList<>();
        }

        pickImgBtn.setOnClickListener(pickImgBtnClickListener);
        shareBtn.setOnClickListener(shareBtnListener);
        saveToGalleryBtn.setOnClickListener(saveToGalleryBtnListener);
        deleteBtn.setOnClickListener(deleteBtnListener);

        // The adapter is built after bitmapList is assigned, because it receives the list
        // directly.
        setUpAdapter();

        setUpSwipListener();
        // Leftover files from a previous share are cleared at start as well as in onDestroy.
        deleteCacheFiles();
    }

    private void loadBanner() {
        // A new AdView replaces whatever the container held. It is shown or hidden by the load
        // callback below.
        AdView adView = new AdView(this);

        bannerView.removeAllViews();
        bannerView.addView(adView);

        AdMobAds.getInstance(this).loadBannerAd(adView, new AdMobAds.AdsCallBack() {
            @Override
            public void onAdLoaded() {
                try {
                    adView.setVisibility(View.VISIBLE);
                } catch (Exception e) {

                }

            }

            @Override
            public void onAdFailedToLoad(int error) {
                try {
                    adView.setVisibility(View.GONE);
                } catch (Exception e) {

                }
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar back arrow goes through onBackPressed, so it also exits selection mode or
        // asks before discarding pages.
        onBackPressed();
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // The flag is cleared before the selection is reset, so later resumes leave the
            // selection alone.
            if (isSharing) {
                isSharing = false;
                onImagesUnSelected();
            }
        } catch (Exception e) {

        }
    }

    private void setUpAdapter() {
        // The adapter receives bitmapList itself, so list changes made here are pushed to it
        // through notifyDataChanged.
        imagesAdapter = new SelectedImagesAdapter(this, bitmapList, new SelectedImagesAdapter.OnListener() {
            @Override
            public void onClick(int pos) {
                try {
                    // A copy goes to the preview through Utils.bitmaps, so the preview cannot
                    // change this list directly. Its changes come back through ScannerConstants on
                    // FROM_PRE_VIEW.
                    ArrayList<Bitmap> tempBitmapList = new ArrayList<>();
                    tempBitmapList.addAll(bitmapList);

                    Utils.getINSTANCE().bitmaps = (tempBitmapList);
                    Intent intent = new Intent(ScannedImagesActivity.this, PreviewSelectedImagesActivity.class);
                    intent.putExtra("return_flag", true);
                    // A position past the end (for example after pages were removed) falls back to
                    // the first page.
                    if (pos >= bitmapList.size())
                        pos = 0;
                    intent.putExtra("start_index", pos);
                    startActivityForResult(intent, FROM_PRE_VIEW);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onItemsSelected() {
                onImagesSelected();
            }

            @Override
            public void onItemsUnSelected() {
                onImagesUnSelected();
            }
        });

        // Two columns, and the spacing decoration is given the same span count so the gaps line up
        // with the columns.
        gridLayoutManager = new GridLayoutManager(this, 2);
        itemDecoration = new GridSpacingItemDecoration(gridLayoutManager.getSpanCount(), gridLayoutManager.getSpanCount(), false);

        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(imagesAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        deleteCacheFiles();
    }

    private void deleteCacheFiles() {
        try {
            // shared_images under the external cache holds the files written for sharing. If the
            // folder is missing, listFiles returns null and the exception is caught.
            File tempFile = new File(getExternalCacheDir(), "shared_images");
            File[] files = tempFile.listFiles();
            for (File file : files) {
                file.delete();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves multi-select. Only when no selection is active does it ask before
        // discarding a non-empty list.
        if (Utils.getINSTANCE().isMultiMode) {
            onImagesUnSelected();
        } else {
            if (bitmapList != null && bitmapList.size() > 0) {
                Utils.getINSTANCE().confirmDialog(ScannedImagesActivity.this, "Warning! Captured image(s) will be lost.", "Confirm", new Utils.DialogInterface() {
                    @Override
                    public void okButtonClicked() {
                        finish();
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling the discard warning shows an interstitial and keeps the user
                        // on this screen.
                        Utils.getAdmobInstance(ScannedImagesActivity.this).showInterstitial(null);
                    }
                });
            } else {
                finish();
            }
        }

    }

    private void setUpSwipListener() {
        // Drag-to-reorder listener
        ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                // Outside shuffle mode every move is refused. In shuffle mode the backing list and
                // the adapter are swapped together, so the export order follows the grid.
                if (Utils.getINSTANCE().isShuffleMode) {
                    Collections.swap(bitmapList, source.getAdapterPosition(), target.getAdapterPosition());
                    imagesAdapter.notifyItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // After a drop the whole grid is rebound, so each item shows its new position.
                if (Utils.getINSTANCE().isShuffleMode)
                    imagesAdapter.notifyDataChanged(bitmapList);
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Dragging is allowed in all four directions and no swipe flags are set, so
                // onSwiped is never needed.
                int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.START | ItemTouchHelper.END;
                return makeFlag(ItemTouchHelper.ACTION_STATE_DRAG, dragFlags);
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // swiping is not used
            }
        };

        // Not attached here. The shuffle menu toggle attaches and detaches it.
        ith = new ItemTouchHelper(callback);
    }

    private void onImagesSelected() {
        try {
            // Selection mode swaps the add button for the bottom bar and hides the shuffle and
            // save-as items. If the menu has not been prepared yet, the null items throw and the
            // exception is caught.
            bottomLayout.setVisibility(View.VISIBLE);
            pickImgBtn.setVisibility(View.GONE);

            checkboxMenu.setVisible(true);
            shuffleMenuItem.setVisible(false);
            saveAsMenu.setVisible(false);
            // The select-all checkbox appears checked only when the selected set contains every
            // page.
            if (Utils.getINSTANCE().getSelectedItems().containsAll(bitmapList)) {
                checkboxMenu.setChecked(true);
                checkboxMenu.setIcon(R.drawable.ic_checked_box);
            } else {
                checkboxMenu.setChecked(false);
                checkboxMenu.setIcon(R.drawable.ic_checkbox_bound);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Public because the adapter callback and several screens' flows return here. It resets the
     * multi-select flag and the shared selected set together, so the adapter redraws without
     * checkmarks.
     */
    public void onImagesUnSelected() {
        try {
            bottomLayout.setVisibility(View.GONE);
            pickImgBtn.setVisibility(View.VISIBLE);
            Utils.getINSTANCE().isMultiMode = false;
            Utils.getINSTANCE().getSelectedItems().clear();

            if (imagesAdapter != null) {
                imagesAdapter.notifyDataSetChanged();
            }

            checkboxMenu.setVisible(false);
            checkboxMenu.setIcon(R.drawable.ic_checkbox_bound);
            shuffleMenuItem.setVisible(true);
            saveAsMenu.setVisible(true);
        } catch (Exception e) {

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.selected_items_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The items are fetched each time the menu is prepared, and they are reset to the
        // unselected state: checkbox hidden, shuffle and save-as shown.
        shuffleMenuItem = menu.findItem(R.id.shuffle);
        checkboxMenu = menu.findItem(R.id.checkbox);
        saveAsMenu = menu.findItem(R.id.saveAs);
        checkboxMenu.setVisible(false);
        shuffleMenuItem.setVisible(true);
        saveAsMenu.setVisible(true);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.saveAs:
                saveAs();
                break;
            case R.id.shuffle:
                // Each tap flips the shared shuffle flag. The touch helper is attached only while
                // the flag is true, so dragging works only then.
                Utils.getINSTANCE().isShuffleMode = !Utils.getINSTANCE().isShuffleMode;

                if (Utils.getINSTANCE().isShuffleMode) {
                    shuffleMenuItem.setIcon(R.drawable.ic_rearrange_enabled);
                    Toast.makeText(ScannedImagesActivity.this, "Shuffle mode enabled!", Toast.LENGTH_SHORT).show();
                    ith.attachToRecyclerView(recyclerView);

                    // The reorder demo appears on the first use of shuffle until the user taps
                    // done, which stores the flag as false.
                    if (ImagePickerUtils.getInstance(this).getFirstDemo()) {
                        demoView.setVisibility(View.VISIBLE);
                        findViewById(R.id.doneDemo).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ImagePickerUtils.getInstance(ScannedImagesActivity.this).setFirstDemo(false);
                                demoView.setVisibility(View.GONE);
                            }
                        });
                    }
                } else {
                    shuffleMenuItem.setIcon(R.drawable.ic_rearrange);
                    ith.attachToRecyclerView(null);
                }
                break;
            case R.id.checkbox:
                // The checkbox acts as select-all: when checked it fills the selected set with
                // every page in list order and enters multi mode, and when unchecked it runs the
                // normal unselect path.
                checkboxMenu.setChecked(!checkboxMenu.isChecked());
                if (checkboxMenu.isChecked()) {
                    checkboxMenu.setIcon(R.drawable.ic_checked_box);
                    Utils.getINSTANCE().getSelectedItems().clear();
                    for (int i = 0; i < bitmapList.size(); i++) {
                        Utils.getINSTANCE().getSelectedItems().add(bitmapList.get(i));
                    }
                    Utils.getINSTANCE().isMultiMode = true;
                    imagesAdapter.notifyDataChanged(bitmapList);
                } else {
                    onImagesUnSelected();
                }
                break;
            default:
                // Other items, such as the home arrow, are reported as unhandled here.
                return false;
        }
        return true;
    }

    private void saveAs() {
        // The dialog always opens on PDF, because the index is reset before the spinner is set to
        // it.
        selectedPos = 0;
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.saveas_dialog);
        Button saveBtn = dialog.findViewById(R.id.saveBtn);
        ImageView cancelBtn = dialog.findViewById(R.id.cancelBtn);

        Spinner spinner = (Spinner) dialog.findViewById(R.id.spinner);

        List<String> types = new ArrayList<>();
        types.add("PDF");
        types.add("PNG");


        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, types);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);
        spinner.setSelection(selectedPos);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedPos = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                try {
                    // Both formats export the full list, not the selection. The PNG path goes
                    // through a HashSet, so repeated pages are saved once and the save order is
                    // not kept.
                    if (selectedPos == 0)
                        saveAsPDF(bitmapList);
                    else if (selectedPos == 1) {
                        Set<Bitmap> bitmaps = new HashSet<>();
                        bitmaps.addAll(bitmapList);
                        saveAsPNG(bitmaps);
                    }
                } catch (Exception e) {

                }
            }
        });

        dialog.show();
    }

    private void saveAsPDF(ArrayList<Bitmap> bitmapList) {
        try {
            if (bitmapList != null && bitmapList.size() > 0) {
                // The PDF is built on the UI thread, so the progress bar is shown for the whole
                // loop and hidden on every exit path.
                progressBar.setVisibility(View.VISIBLE);
                Date date = new Date();
                // The timestamp makes file names unique per second, for example
                // BelleNor_20240101_120000.pdf. Two saves within the same second target the
                // same file.
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(date);

                // The document goes under the Utils document path with a name made from a fixed
                // prefix and the timestamp.
                myPDF = new File(Utils.getINSTANCE().saveDocStoragePath() + "/BelleNor_" + timeStamp + ".pdf");

                FileOutputStream fos = new FileOutputStream(myPDF);

                // A4 with 50-point margins. The images below are placed by absolute position, so
                // the margins do not move them.
                Document document = new Document(PageSize.A4, 50, 50, 50, 50);

                PdfWriter.getInstance(document, fos);

                //open PDF document
                document.open();
                for (Bitmap bitmap : bitmapList) {
                    // A null page abandons the save: the partial file is removed and the progress
                    // bar hidden.
                    if (bitmap == null) {
                        fos.close();
                        myPDF.delete();
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(this, "Failed! Please Re-scan.", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    //Convert bitmap to byte array
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // Each page is re-encoded as JPEG at quality 100 before iText embeds it, since
                    // Image.getInstance takes encoded bytes rather than a Bitmap.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    com.itextpdf.text.Image img = com.itextpdf.text.Image.getInstance(baos.toByteArray());
                    //add to document
                    img.scaleToFit(PageSize.A4);
                    // Centres the scaled image: for 421 by 842, x = (595 - 421) / 2 = 87 and y =
                    // 0.
                    img.setAbsolutePosition((PageSize.A4.getWidth() - img.getScaledWidth()) / 2, (PageSize.A4.getHeight() - img.getScaledHeight()) / 2);
                    document.add(img);
                    // Each image gets its own page, so the page count matches the number of pages
                    // in the list.
                    document.newPage();
                }
                progressBar.setVisibility(View.GONE);
                // The document is closed before the interstitial, so the file is complete by the
                // time the View button opens it.
                document.close();
                HomeFragment.updated = true;
                try {
                    Utils.getAdmobInstance(ScannedImagesActivity.this).showInterstitial(new AdMobAds.InterCallBack() {
                        @Override
                        public void onAdClose() {
                            Toast.makeText(ScannedImagesActivity.this, "saved.", Toast.LENGTH_SHORT).show();
                            Utils.getINSTANCE().savedDialog(ScannedImagesActivity.this, myPDF, "Saved PDF at " + myPDF.getAbsolutePath(), "View", new Utils.DialogInterface() {
                                @Override
                                public void okButtonClicked() {
                                    preViewFile(myPDF, "application/pdf");
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                        }
                    });
                } catch (Exception e) {

                }
            } else Toast.makeText(this, "Failed! Please Re-scan.", Toast.LENGTH_SHORT).show();
        } catch (DocumentException de) {
            de.printStackTrace();
            // On iText or I/O failure the partly written PDF is deleted. Other exceptions only
            // hide the progress bar.
            myPDF.delete();
            progressBar.setVisibility(View.GONE);
        } catch (IOException e) {
            e.printStackTrace();
            myPDF.delete();
            progressBar.setVisibility(View.GONE);
        } catch (Exception e) {
            progressBar.setVisibility(View.GONE);
        }

    }

    private void preViewFile(File file, String mimType) {
        try {
            // Builds a minimal FileModel with zero sizes and dates, the name and path from the
            // file, and the PDF MIME type, which is enough for PdfViewerActivity to open it.
            FileModel fileModel = new FileModel(0l, 0l, file.getName(), "", "application/pdf", file.getPath(), "");
            Intent intent = new Intent(this, PdfViewerActivity.class);
            intent.putExtra("file_model", fileModel);
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
