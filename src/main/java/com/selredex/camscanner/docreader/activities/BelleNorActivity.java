/*
 * Runs the camera scan screen. It shows a live camera preview, takes pictures or imports gallery
 * images and PDF pages, and uses requestMode to route each result either into a multi-page batch
 * (capturedBitmaps) or into an ID-document flow held in the static captures list. The ID flow
 * moves through three panels: linearLayoutOne for the camera, linearLayoutTwo for cropping in
 * cropImageView, and linearLayoutThree for picking a colour filter in photoView. handleBackPressed
 * walks back through the same panels. A lot of state passes through static fields of AppSettings
 * and CameraHolder and through the static lists declared here. Saving runs in AsyncTasks that
 * write JPEG files and database rows, then open the group or edit screen and finish this one.
 */
package com.selredex.camscanner.docreader.activities;

import ui.binding.CameraScanBinding;
import crop.CropIntentBuilder;
import app.docs.DocsDatabaseHelper;
import files.PathResolver;
import app.listeners.CancelDialogClickListener;
import app.listeners.DeferredActionRunnable;
import app.listeners.NameGenerator;
import app.listeners.BelleNorCaptureClickListener;
import app.listeners.BelleNorClearSetPositionClickListener;
import app.listeners.BelleNorOffRunnable;
import app.listeners.BelleNorPageChangeListener;
import app.listeners.ScannerHolder;
import app.listeners.ShowKeyboardRunnable;
import listeners.TorchOffRunnable;
import lists.ListUtils;
import app.editor.DocumentPage;
import app.norralix.AppSettings;
import app.norralix.BitmapUtils;
import app.norralix.LanguagePrefs;
import app.norralix.PdfLoader;
import picker.ImagePicker;
import androidx.core.content.ContextCompat;
import app.rules.ValueValidator;
import serialization.CameraHolder;
import app.serialization.CoroutineJsonUtils;
import text.TextStyler;
import transform.ItemTransformer;
import transform.Pivots;
import app.docs.ui.ColorEffectAdapter;
import app.docs.ui.PageNumberAdapter;
import helpers.ActivityHelper;

import com.selredex.camscanner.docreader.ActivityBase;
import com.selredex.camscanner.docreader.R;
import com.selredex.camscanner.docreader.camera.CameraPreview;
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.BottomTabsActivity;
import com.selredex.imagepicker.model.Config;
import com.selredex.imagepicker.model.Image;
import com.yalantis.ucrop.UCropActivity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every button is handled by the single onClick method, which dispatches on the view id; the
 * settings popup's items come back through onMenuItemClick.
 */
public class BelleNorActivity extends ActivityBase implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {

    /**
     * Icons indexed by the stored "flash_mode" preference, in parallel with FLASH_MODES, so both
     * arrays must stay the same length.
     */
    public static final int[] FLASH_ICONS = {2131231226, 2131231228, 2131231230};
    /**
     * Maps the stored flash index to a mode code. toggleFlashMode sets OFF for code 0, ON for code
     * 1 and AUTO for anything else, so index 0 gives AUTO, index 1 gives OFF and index 2 gives ON;
     * at capture time code 1 takes the torch path.
     */
    public static final int[] FLASH_MODES = {2, 0, 1};
    /**
     * Handoff to the edit screen: SaveAllPagesTask points this at savedDocs just before it starts
     * SavedEditDocumentActivity, so it holds the same list object, not a copy.
     */
    public static ArrayList<DocumentPage> pendingDocs = new ArrayList<>();
    /**
     * ID-document pages, static so they outlive this activity for the preview screen. In the
     * "Double" flow index 0 is the first side and index 1 the second; onCreate clears the list.
     */
    public static final ArrayList<Bitmap> captures = new ArrayList<>();
    /**
     * Private PopupMenu field and helper method looked up by reflection in onClick to make menu
     * icons visible.
     */
    public static final String POPUP_FIELD = "mPopup";
    public static final String FORCE_SHOW_ICON_METHOD = "setForceShowIcon";
    /**
     * True once a first side is held, so the next single gallery pick in the "Double" flow is
     * inserted at index 1 and the picker is limited to one image.
     */
    public boolean hasSecondPage = false;
    public CameraScanBinding binding;
    public ColorEffectAdapter cropAdapter;
    public DocsDatabaseHelper dbHelper;
    public ProgressDialog progressDialog;
    public String groupName;
    public LanguagePrefs languagePrefs;
    public boolean useFrontCamera = false;
    /**
     * Rotation in degrees (0, 90, 180 or 270) that the accelerometer listener keeps current
     * between onResume and onPause.
     */
    public OrientationListener orientationListener;
    public int orientation = 0;
    public SensorManager sensorManager;
    /**
     * Chooses how picked images are handled in onActivityResult and how the gallery picker is
     * configured: 1 scan, 2 batch, 3 ID document, 4 uCrop, 5 crop for text extraction. The
     * starting value -1 matches no branch, so picks are ignored until it is set.
     */
    public int requestMode = -1;
    public Bitmap cachedBitmap;
    /**
     * Pages of the multi-page batch; textViewTen shows their count, and SaveAllPagesTask saves
     * them in list order.
     */
    public final ArrayList<Bitmap> capturedBitmaps = new ArrayList<>();
    /**
     * Cleared after every shutter press, so further taps are ignored until it is set true again.
     */
    public boolean canCapture = true;
    public PageNumberAdapter filterAdapter;
    /**
     * Destination file for uCrop, created by createImageFile.
     */
    public Uri outputUri;
    /**
     * Temporary content Uri that uCrop reads from; onActivityResult deletes it on both crop
     * success and crop error.
     */
    public Uri cropUri;
    /**
     * Cropped page before any filter; the "original" filter and the out-of-memory fallback both
     * restore magicBitmap from it.
     */
    public Bitmap originalBitmap;
    /**
     * Filtered version of the page that is shown in photoView and taken as the result when the
     * filter is confirmed.
     */
    public Bitmap magicBitmap;
    /**
     * Filled by SaveAllPagesTask with one DocumentPage per non-null batch bitmap, holding its
     * title and batch index.
     */
    public final ArrayList<DocumentPage> savedDocs = new ArrayList<>();
    /** First-use guides: the document-scan guide and the ID-card guide, each shown until dismissed. */
    public static boolean showScanGuide = true;
    public static boolean showIdGuide = true;

    @SuppressLint("SetTextI18n")
    public final void showConfirmDialog(final int requestCode) {
        if (captures.size() > 0) {
            final Dialog dialog = new Dialog(this, 2131952538);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(2131558532);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The dialog can only be closed through its own buttons: no back key, no tapping
            // outside.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            TextView txtTitle = (TextView) dialog.findViewById(2131363336);
            TextView txtSubtitle = (TextView) dialog.findViewById(2131362553);
            txtTitle.setText(getString(2131886482));
            txtSubtitle.setText(getString(2131886481));
            txtSubtitle.setOnClickListener(new BelleNorClearSetPositionClickListener(this, dialog, requestCode));
            ((ImageView) dialog.findViewById(2131362519)).setOnClickListener(new CancelDialogClickListener(dialog));
            dialog.show();
        } else {
            setDocumentType(requestCode);
        }
    }

    /**
     * Type 0 selects the single-sided card, whose name comes from a string resource, and type 2
     * selects "Passport"; any other value changes nothing. The chosen tab gets the highlight
     * drawable and the other two get the plain colour. The guide image changes only while
     * showIdGuide is still set.
     */
    public final void setDocumentType(int type) {
        if (type == 0) {
            AppSettings.documentType = getString(2131887160);
            binding.textViewEleven.setText(getString(2131886687));
            binding.textViewEleven.setVisibility(View.GONE);
            binding.imageViewFour.setVisibility(View.GONE);
            binding.textViewThree.setBackground(getResources().getDrawable(2131231706));
            binding.textViewTwo.setBackgroundColor(getResources().getColor(2131099749));
            binding.textViewOne.setBackgroundColor(getResources().getColor(2131099749));

            if (showIdGuide) {
                binding.imageViewOne.setImageResource(2131231716);
            }
        } else if (type == 2) {
            AppSettings.documentType = "Passport";
            binding.textViewEleven.setText(getString(2131886960));
            binding.textViewEleven.setVisibility(View.VISIBLE);
            binding.imageViewFour.setVisibility(View.VISIBLE);
            binding.textViewThree.setBackgroundColor(getResources().getColor(2131099749));
            binding.textViewTwo.setBackgroundColor(getResources().getColor(2131099749));
            binding.textViewOne.setBackground(getResources().getDrawable(2131231706));

            if (showIdGuide) {
                binding.imageViewOne.setImageResource(2131231642);
            }
        }
    }

    /**
     * Blocks the action buttons while background work or a guide is on screen; enableActionButtons
     * undoes it for the same four views.
     */
    public final void disableActionButtons() {
        binding.imageViewSeven.setClickable(false);
        binding.imageViewThree.setClickable(false);
        binding.imageViewTwo.setClickable(false);
        binding.relativeLayoutFive.setClickable(false);
    }

    public final void enableActionButtons() {
        binding.imageViewSeven.setClickable(true);
        binding.imageViewThree.setClickable(true);
        binding.imageViewTwo.setClickable(true);
        binding.relativeLayoutFive.setClickable(true);
    }

    /**
     * Returns to the group screen only when this scan was started for a group document and a
     * non-empty group name is set; in every other case it just closes.
     */
    public final void openGroupAndFinish() {
        try {
            if (AppSettings.isGroupDoc) {
                if (GroupDocumentActivity.currentGroupName != null && !GroupDocumentActivity.currentGroupName.equals("")) {
                    groupName = GroupDocumentActivity.currentGroupName;
                    Intent group_doc = new Intent(this, GroupDocumentActivity.class);
                    group_doc.putExtra("current_group", groupName);
                    ActivityHelper.applyTransition(this);
                    startActivity(group_doc);
                }
            }

            finish();
        } catch (Exception ignored) {

        }
    }

    /**
     * Builds only a path, IMG_ plus a timestamp plus ".jpg", inside the app-private "imageDir"
     * directory; it creates no file. The path is used as uCrop's output.
     */
    public final File createImageFile() {
        String imageFileName = ValueValidator.formatTimestamp(new StringBuilder("IMG_"), "_");

        File directory = new ContextWrapper(getApplicationContext()).getDir("imageDir", Context.MODE_PRIVATE);
        return new File(directory, TextStyler.withExtension(imageFileName, ".jpg"));
    }

    /**
     * Hides the editing, guide and thumbnail areas and locks the action buttons at the same time,
     * so no hidden control can still be triggered.
     */
    public final void hideEditControls() {
        binding.relativeLayoutSix.setVisibility(View.GONE);
        binding.relativeLayoutSeven.setVisibility(View.GONE);
        binding.relativeLayoutTwo.setVisibility(View.GONE);
        binding.relativeLayoutThree.setVisibility(View.GONE);
        binding.relativeLayoutFour.setVisibility(View.GONE);
        binding.relativeLayoutEight.setVisibility(View.GONE);
        binding.relativeLayoutNine.setVisibility(View.GONE);
        binding.scanGuideLayout.setVisibility(View.GONE);
        binding.linearLayoutFive.setVisibility(View.GONE);
        binding.linearLayoutFour.setVisibility(View.GONE);
        binding.imageViewTwo.setVisibility(View.GONE);
        disableActionButtons();
    }

    /**
     * With exactly two pages it drops the second and keeps the second-page state: [front, back]
     * becomes [front] with hasSecondPage true. Any other count, including zero or one, clears the
     * list and goes back to the first-page prompt.
     */
    public final void removeLastCapture() {
        if (captures.size() == 2) {
            captures.remove(1);
            Log.e("BelleNorActivity", "onPictureTaken: " + captures.size());
            hasSecondPage = true;
            binding.textViewEleven.setText(getString(2131886338));
        } else {
            captures.clear();
            Log.e("BelleNorActivity", "onPictureTaken: " + captures.size());
            hasSecondPage = false;
            binding.textViewEleven.setText(getString(2131886687));
        }

        // The camera panel is shown last, whatever branch was taken above.
        binding.linearLayoutOne.setVisibility(View.VISIBLE);
        binding.linearLayoutTwo.setVisibility(View.GONE);
        binding.linearLayoutThree.setVisibility(View.GONE);
    }

    /**
     * The preview screen reads the pages from the static captures list, so this activity can
     * finish right after starting it.
     */
    public final void openIdCardPreview() {
        try {
            startActivity(new Intent(this, IDCardPreviewActivity.class));
            ActivityHelper.applyTransition(this);
            finish();
        } catch (Exception ignored) {
        }
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must be called on a looper
     * thread such as the UI thread; the view is hidden again after 1000 ms.
     */
    public static void showFlashTemporarily(final RelativeLayout view) {
        view.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                view.setVisibility(View.GONE);
            }
        }, 1000);
    }

    /**
     * Makes a new dialog on every call and overwrites the field, so hideProgress can only dismiss
     * the most recent one.
     */
    public final void showProgress() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(getString(2131886332));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * Rotates 90 degrees counter-clockwise into a new bitmap and recycles src, so callers must not
     * use src afterwards.
     */
    public static Bitmap rotateBitmapLeft(Bitmap src) {
        Matrix matrix = new Matrix();

        matrix.postRotate(-90f);

        Bitmap rotatedBitmap = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
        src.recycle();
        System.gc();
        return rotatedBitmap;
    }

    /**
     * Expects showProgress to have run first, because the field starts out null.
     */
    public final void hideProgress() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Called from onResume: it re-attaches the preview as the surface callback and restarts the
     * camera preview; any failure is ignored.
     */
    public final void startPreview() {
        try {
            binding.cameraPreview.setEnabled(true);
            CameraPreview preview = binding.cameraPreview;
            SurfaceHolder surfaceHolder = preview.surfaceHolder;
            if (surfaceHolder != null) {
                surfaceHolder.addCallback(preview);
            }

            Camera camera = binding.cameraPreview.camera;
            if (camera != null) {
                camera.startPreview();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The bitmap goes to the crop screen through the static AppSettings.capturedBitmap, not
     * through the Intent. In multi mode the result comes back as request 112; in single mode this
     * activity finishes, so no result comes back here.
     */
    public final void openCropper(Bitmap bitmap, boolean multiMode) {
        try {
            AppSettings.capturedBitmap = bitmap;

            Intent cropDoc = new Intent(this, CropDocsActivity.class);
            cropDoc.putExtra("isMultiMode", multiMode);
            ActivityHelper.applyTransition(this);
            startActivityForResult(cropDoc, 112);

            if (!multiMode) {
                finish();
            }
        } catch (Exception ignored) {

        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (ImagePicker.isPickerResult(requestCode, resultCode, data, 100)) {
            try {
                // bitmap is the first picked image, used by the single-image branches; bitmaps
                // holds every picked image, and both are normalized through BitmapUtils.
                int size = ImagePicker.getImages(data).size();
                Image firstImage = ImagePicker.getImages(data).get(0);
                Bitmap bitmap = BitmapUtils.normalize(BitmapFactory.decodeStream(getContentResolver().openInputStream(firstImage.uri)));

                ArrayList<Bitmap> bitmaps = new ArrayList<>();

                for (Image imageUri : ImagePicker.getImages(data)) {
                    bitmaps.add(BitmapUtils.normalize(BitmapFactory.decodeStream(getContentResolver().openInputStream(imageUri.uri))));
                }

                // Example: requestMode 1 with multi-image off sends the first pick to the crop
                // screen in single mode, which also closes this screen.
                if (requestMode == 1 && !AppSettings.useMultiImage) {
                    binding.spinKitView.setVisibility(View.GONE);
                    openCropper(bitmap, false);
                } else if (requestMode == 2 || (requestMode == 1 && AppSettings.useMultiImage)) {
                    capturedBitmaps.addAll(bitmaps);
                    binding.relativeLayoutFive.setVisibility(View.VISIBLE);
                    binding.textViewTen.setText("" + capturedBitmaps.size());
                    binding.imageViewFive.setImageBitmap(bitmaps.get(bitmaps.size() - 1));
                    binding.linearLayoutFour.setVisibility(View.GONE);
                    binding.spinKitView.setVisibility(View.GONE);
                } else if (requestMode == 3) {
                    // Single-sided card or passport: the pick goes to the front of captures and is
                    // opened in the crop panel.
                    if (AppSettings.documentType.equals(getString(2131887160)) || AppSettings.documentType.equals("Passport")) {
                        AppSettings.currentBitmap = bitmap;
                        captures.add(0, bitmap);
                        binding.linearLayoutOne.setVisibility(View.GONE);
                        binding.spinKitView.setVisibility(View.GONE);
                        binding.linearLayoutTwo.setVisibility(View.VISIBLE);
                        hasSecondPage = true;
                        binding.textViewEleven.setText(getString(2131886338));

                        if (AppSettings.currentBitmap != null) {
                            binding.cropImageView.setImageToCrop(AppSettings.currentBitmap);
                        }
                    } else if (AppSettings.documentType.equals("Double")) {
                        // Picking two or more images in the "Double" flow replaces captures with
                        // all of them and goes straight to the preview; picking [a, b] gives
                        // captures [a, b].
                        if (size > 1) {
                            AppSettings.currentBitmap = bitmap;
                            captures.clear();
                            captures.addAll(bitmaps);
                            openIdCardPreview();
                        } else {
                            AppSettings.currentBitmap = bitmap;
                            // A single pick is inserted as the second side when a first side
                            // exists, and as the first side otherwise.
                            if (hasSecondPage) {
                                captures.add(1, bitmap);
                            } else {
                                captures.add(0, bitmap);
                            }
                            binding.linearLayoutOne.setVisibility(View.GONE);
                            binding.spinKitView.setVisibility(View.GONE);
                            binding.linearLayoutTwo.setVisibility(View.VISIBLE);
                            hasSecondPage = true;
                            binding.textViewEleven.setText(getString(2131886338));

                            if (AppSettings.currentBitmap != null) {
                                binding.cropImageView.setImageToCrop(AppSettings.currentBitmap);
                            }
                        }
                    }
                } else if (requestMode == 4) {
                    // requestMode 4 writes the pick to a content Uri for uCrop to read; the
                    // cropped image returns under request code 69.
                    cropUri = BitmapUtils.saveToUri(getApplicationContext(), bitmap);
                    outputUri = Uri.fromFile(createImageFile());
                    binding.spinKitView.setVisibility(View.GONE);
                    try {
                        CropIntentBuilder builder = CropIntentBuilder.create(cropUri, outputUri);
                        Intent i = (Intent) builder.intent;
                        i.setClass(BelleNorActivity.this, UCropActivity.class);
                        i.putExtras((Bundle) builder.extras);
                        startActivityForResult(i, 69);
                    } catch (Exception ignore) {
                    }
                } else if (requestMode == 5) {
                    binding.linearLayoutOne.setVisibility(View.GONE);
                    binding.spinKitView.setVisibility(View.GONE);
                    binding.linearLayoutTwo.setVisibility(View.VISIBLE);
                    AppSettings.currentBitmap = bitmap;

                    if (bitmap != null) {
                        binding.cropImageView.setImageToCrop(bitmap);
                    }
                }
            } catch (Exception e) {
                Log.e("BelleNorActivity", e.getMessage());
            }
        }

        // uCrop success: the temporary source is deleted, the cropped file is decoded and
        // normalized into AppSettings.capturedBitmap, and SaveCroppedTask stores it.
        if (requestCode == 69 && resultCode == RESULT_OK) {
            if (cropUri != null) {
                getContentResolver().delete(cropUri, null, null);
            }
            FileInputStream copyFis;
            try {
                Uri resultUri = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                if (resultUri != null) {
                    try {
                        copyFis = new FileInputStream(new File(PathResolver.resolvePath(this, resultUri)));
                    } catch (FileNotFoundException fnfe) {
                        fnfe.printStackTrace();
                        copyFis = null;
                    }

                    AppSettings.capturedBitmap = BitmapFactory.decodeStream(copyFis);
                    AppSettings.capturedBitmap = BitmapUtils.normalize(AppSettings.capturedBitmap);
                    new SaveCroppedTask().execute(AppSettings.capturedBitmap);

                } else {
                    Toast.makeText(BelleNorActivity.this, "error", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Toast.makeText(BelleNorActivity.this, "error", Toast.LENGTH_SHORT).show();
            }
        }

        // 96 is uCrop's error result code. Only the result code is tested here, and the temporary
        // source is removed just as on success.
        if (resultCode == 96) {
            if (cropUri != null) {
                getContentResolver().delete(cropUri, null, null);
            }
            try {
                Throwable cropError = (Throwable) data.getSerializableExtra("com.yalantis.ucrop.Error");
                if (cropError != null) {
                    Log.e("BelleNorActivity", "handleCropError: ", cropError);
                } else {
                    Log.e("BelleNorActivity", "handleCropError: " + cropError);
                }
            } catch (Exception ignored) {
            }
        }

        // The crop screen hands its result back through the static AppSettings.capturedBitmap,
        // which is appended to the batch.
        if (requestCode == 112 && resultCode == RESULT_OK) {
            capturedBitmaps.add(AppSettings.capturedBitmap);
            binding.relativeLayoutFive.setVisibility(View.VISIBLE);
            binding.textViewTen.setText("" + capturedBitmaps.size());
            binding.imageViewFive.setImageBitmap(AppSettings.capturedBitmap);
            binding.linearLayoutFour.setVisibility(View.GONE);
        }

        // The spinner stays up and the buttons stay locked until PdfLoader's callback runs. When
        // pages arrive, multi-image mode is switched on and each page is normalized and appended;
        // when none arrive only a toast is shown.
        if (requestCode == 456 && resultCode == RESULT_OK) {
            binding.spinKitView.setVisibility(View.VISIBLE);
            disableActionButtons();
            PdfLoader pdfBitmapLoader = new PdfLoader(data.getData(),
                    BelleNorActivity.this, new PdfLoader.ResultCallback() {

                @Override
                public final void onBitmapsLoaded(ArrayList<Bitmap> bitmaps) {
                    enableActionButtons();
                    binding.spinKitView.setVisibility(View.GONE);

                    if (bitmaps != null && bitmaps.size() > 0) {
                        AppSettings.useMultiImage = true;
                        for (Bitmap b : bitmaps) {
                            capturedBitmaps.add(BitmapUtils.normalize(b));
                        }
                        binding.relativeLayoutFive.setVisibility(View.VISIBLE);
                        binding.textViewTen.setText("" + capturedBitmaps.size());
                        binding.imageViewFive.setImageBitmap((Bitmap) ListUtils.getAt(1, bitmaps));
                        binding.linearLayoutFour.setVisibility(View.GONE);
                    } else {
                        Toast.makeText(BelleNorActivity.this,
                                getString(2131887055), Toast.LENGTH_SHORT).show();
                    }
                }
            });

            pdfBitmapLoader.load();
        }

        // The superclass is called last so that every branch above has run first.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == 2131363081) {
            // The task ignores its argument and saves the whole capturedBitmaps batch.
            new SaveAllPagesTask().execute(AppSettings.capturedBitmap);
        } else if (view.getId() == 2131362837) {
            // This and the next branch switch AppSettings.useMultiImage, which decides how the
            // gallery picker and the picked results are handled, and move the highlight between
            // textViewEight and textViewNine.
            AppSettings.useMultiImage = false;
            binding.textViewNine.setBackground(getResources().getDrawable(2131231706));
            binding.textViewEight.setBackgroundColor(getResources().getColor(2131099749));
        } else if (view.getId() == 2131362836) {
            AppSettings.useMultiImage = true;
            binding.textViewEight.setBackground(getResources().getDrawable(2131231706));
            binding.textViewNine.setBackgroundColor(getResources().getColor(2131099749));
        } else if (view.getId() == 2131362415) {
            showConfirmDialog(0);
        } else if (view.getId() == 2131362413) {
            // "Double" is selected without the confirmation dialog; the prompt label is reset only
            // when nothing has been captured.
            AppSettings.documentType = "Double";
            if (captures.size() < 1) {
                binding.textViewEleven.setText(getString(2131886687));
            }
            binding.textViewEleven.setVisibility(View.VISIBLE);
            binding.imageViewFour.setVisibility(View.GONE);
            binding.textViewThree.setBackgroundColor(getResources().getColor(2131099749));
            binding.textViewTwo.setBackground(getResources().getDrawable(2131231706));
            binding.textViewOne.setBackgroundColor(getResources().getColor(2131099749));

            if (showIdGuide) {
                binding.imageViewOne.setImageResource(2131231057);
            }
        } else if (view.getId() == 2131362414) {
            showConfirmDialog(2);
        } else if (view.getId() == 2131362585) {
            PopupMenu popup = new PopupMenu(this, view);
            // Make the popup show item icons through its private helper
            try {
                Field[] popUpFields;
                popUpFields = popup.getClass().getDeclaredFields();

                for (Field field : popUpFields) {
                    // If no field has this name the icons just stay hidden; any reflection failure
                    // is printed and the menu still opens.
                    if (POPUP_FIELD.equals(field.getName())) {
                        field.setAccessible(true);
                        Object menuPopupHelper = field.get(popup);
                        Class<?> classPopupHelper = Class.forName(menuPopupHelper.getClass().getName());
                        Method setForceIcons = classPopupHelper.getMethod(FORCE_SHOW_ICON_METHOD, Boolean.TYPE);
                        setForceIcons.invoke(menuPopupHelper, true);
                        break;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            MenuInflater inflater = popup.getMenuInflater();
            inflater.inflate(2131623936, popup.getMenu());
            try {
                // Check marks come from the preferences, and both default to true when nothing is
                // stored yet.
                popup.getMenu().findItem(2131362145).setChecked(languagePrefs.prefs.getBoolean("capture_sound", true));
                popup.getMenu().findItem(2131362024).setChecked(languagePrefs.prefs.getBoolean("auto_focus", true));
            } catch (Exception ignored) {

            }
            popup.setOnMenuItemClickListener(this);
            popup.show();

        } else if (view.getId() == 2131362507) {
            handleBackPressed();
        } else if (view.getId() == 2131362508) {
            // Retake from the crop panel: back to the camera, dropping the last capture as
            // removeLastCapture describes.
            binding.linearLayoutTwo.setVisibility(View.GONE);
            binding.linearLayoutThree.setVisibility(View.GONE);
            binding.linearLayoutOne.setVisibility(View.VISIBLE);
            removeLastCapture();
        } else if (view.getId() == 2131362509) {
            binding.linearLayoutOne.setVisibility(View.GONE);
            binding.linearLayoutTwo.setVisibility(View.VISIBLE);
            binding.linearLayoutThree.setVisibility(View.GONE);
        } else if (view.getId() == 2131362533) {
            try {
                // Each case runs only when cropImageView accepts the crop. Mode 5 sends the crop
                // to text extraction. "Double" with two pages replaces the second side and opens
                // the preview. Another type that is not single-sided or Passport replaces page 0
                // and returns to the camera for the next side. Single-sided and Passport end with
                // the crop as the only page.
                if (requestMode == 5) {
                    if (binding.cropImageView.canRightCrop()) {
                        AppSettings.currentBitmap = binding.cropImageView.crop();
                        Intent textIntent = new Intent(this, ImageToTextActivity.class);
                        textIntent.putExtra("group_name", "Extracted Text");
                        ActivityHelper.applyTransition(this);
                        startActivity(textIntent);
                        finish();
                    }
                } else if (AppSettings.documentType.equals("Double") && captures.size() == 2) {
                    if (binding.cropImageView.canRightCrop()) {
                        AppSettings.currentBitmap = binding.cropImageView.crop();
                        captures.remove(1);
                        captures.add(1, AppSettings.currentBitmap);
                        Log.e("BelleNorActivity", "onPictureTaken: " + captures.size());
                        openIdCardPreview();
                    }
                } else if (!AppSettings.documentType.equals(getString(2131887160))
                        && !AppSettings.documentType.equals("Passport")) {
                    if (binding.cropImageView.canRightCrop()) {
                        AppSettings.currentBitmap = binding.cropImageView.crop();
                        captures.remove(0);
                        captures.add(0, AppSettings.currentBitmap);
                        Log.e("BelleNorActivity", "onPictureTaken: " + captures.size());
                        binding.linearLayoutOne.setVisibility(View.VISIBLE);
                        binding.linearLayoutTwo.setVisibility(View.GONE);
                        binding.linearLayoutThree.setVisibility(View.GONE);
                    }
                } else if (binding.cropImageView.canRightCrop()) {
                    AppSettings.currentBitmap = binding.cropImageView.crop();
                    captures.clear();
                    captures.add(AppSettings.currentBitmap);
                    Log.e("BelleNorActivity", "onPictureTaken: " + captures.size());
                    openIdCardPreview();
                }
            } catch (Exception ignored) {
            }
        } else if (view.getId() == 2131362544) {
            try {
                // Confirming a filter uses the filtered bitmap, or the original when filtering
                // left none. It replaces the second page when two exist and the first page
                // otherwise, then shows the crop panel again with that image.
                AppSettings.currentBitmap = magicBitmap;
                if (AppSettings.currentBitmap == null) {
                    AppSettings.currentBitmap = originalBitmap;
                }
                if (captures.size() == 2) {
                    captures.remove(1);
                    captures.add(1, AppSettings.currentBitmap);
                } else {
                    captures.remove(0);
                    captures.add(0, AppSettings.currentBitmap);
                }
                Log.e("BelleNorActivity", "onPictureTaken: " + captures.size());
                binding.linearLayoutOne.setVisibility(View.GONE);
                if (AppSettings.currentBitmap != null) {
                    binding.cropImageView.setImageToCrop(AppSettings.currentBitmap);
                }
                binding.linearLayoutTwo.setVisibility(View.VISIBLE);
                binding.linearLayoutThree.setVisibility(View.GONE);
            } catch (Exception ignored) {
            }
        } else if (view.getId() == 2131362555) {
            // The system document picker is limited to PDFs; its result arrives as request 456 and
            // is split into pages by PdfLoader.
            Intent pdfIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            pdfIntent.addCategory(Intent.CATEGORY_OPENABLE);
            pdfIntent.setType("application/pdf");
            ActivityHelper.applyTransition(this);
            startActivityForResult(pdfIntent, 456);
        } else if (view.getId() == 2131362588) {
            try {
                showProgress();
                // Runs on the shared AsyncTask executor; BlackWhiteScaleRunnable is expected to dismiss
                // the progress dialog shown above.
                AsyncTask.execute(new BlackWhiteScaleRunnable(this));

                // In each filter branch the selected tab gets one background and text colour and
                // the other three tabs get the unselected pair.
                binding.textViewSix.setBackgroundResource(2131231075);
                binding.textViewSix.setTextColor(getResources().getColor(2131099718));

                binding.textViewFour.setBackgroundResource(2131231075);
                binding.textViewFour.setTextColor(getResources().getColor(2131099718));

                binding.textViewSeven.setBackgroundResource(2131231075);
                binding.textViewSeven.setTextColor(getResources().getColor(2131099718));

                binding.textViewFive.setBackgroundResource(2131231076);
                binding.textViewFive.setTextColor(getResources().getColor(2131100508));
            } catch (Exception ignored) {
            }

        } else if (view.getId() == 2131362622) {
            showProgress();
            AsyncTask.execute(new GrayScaleRunnable(this));

            binding.textViewSix.setBackgroundResource(2131231075);
            binding.textViewSix.setTextColor(getResources().getColor(2131099718));

            binding.textViewFour.setBackgroundResource(2131231075);
            binding.textViewFour.setTextColor(getResources().getColor(2131099718));

            binding.textViewSeven.setBackgroundResource(2131231076);
            binding.textViewSeven.setTextColor(getResources().getColor(2131100508));

            binding.textViewFive.setBackgroundResource(2131231075);
            binding.textViewFive.setTextColor(getResources().getColor(2131099718));

        } else if (view.getId() == 2131362530) {
            applyMagicColor();
        } else if (view.getId() == 2131362589) {
            try {
                showProgress();
                // The "original" filter discards the filtered result by pointing magicBitmap back
                // at originalBitmap.
                magicBitmap = originalBitmap;
                binding.photoView.setImageBitmap(magicBitmap);
                hideProgress();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                hideProgress();
            }

            binding.textViewSix.setBackgroundResource(2131231076);
            binding.textViewSix.setTextColor(getResources().getColor(2131100508));

            binding.textViewFour.setBackgroundResource(2131231075);
            binding.textViewFour.setTextColor(getResources().getColor(2131099718));

            binding.textViewSeven.setBackgroundResource(2131231075);
            binding.textViewSeven.setTextColor(getResources().getColor(2131099718));

            binding.textViewFive.setBackgroundResource(2131231075);
            binding.textViewFive.setTextColor(getResources().getColor(2131099718));

        } else if (view.getId() == 2131362610) {
            removeLastCapture();
        } else if (view.getId() == 2131362730) {
            if (binding.cropImageView.canRightCrop()) {
                // A successful crop moves to the filter panel with both bitmaps set to the crop,
                // and the magic-colour filter is applied by default.
                AppSettings.currentBitmap = binding.cropImageView.crop();
                binding.linearLayoutOne.setVisibility(View.GONE);
                binding.linearLayoutTwo.setVisibility(View.GONE);
                binding.linearLayoutThree.setVisibility(View.VISIBLE);
                Bitmap cropped = AppSettings.currentBitmap;
                originalBitmap = cropped;
                magicBitmap = cropped;
                binding.photoView.setImageBitmap(cropped);
                applyMagicColor();
            }
        } else if (view.getId() == 2131362771) {
            try {
                Bitmap cropped = AppSettings.currentBitmap;

                Matrix matrix = new Matrix();
                // Positive degrees turn the image clockwise on screen. The old currentBitmap is
                // recycled once the rotated copy exists, so only the copy stays valid.
                matrix.postRotate(90);

                Bitmap rotatedBitmap = Bitmap.createBitmap(cropped, 0, 0, cropped.getWidth(), cropped.getHeight(), matrix, true);
                AppSettings.currentBitmap.recycle();
                System.gc();
                AppSettings.currentBitmap = rotatedBitmap;

                if (rotatedBitmap != null) {
                    binding.cropImageView.setImageToCrop(rotatedBitmap);
                    binding.cropImageView.setFullImgCrop();
                }
            } catch (Exception ignored) {
            }
        } else if (view.getId() == 2131362556) {
            try {
                // Toggles the filter list; when it opens, the adapter is refilled from the filters
                // the camera preview currently reports.
                if (binding.recyclerView.getVisibility() == View.VISIBLE) {
                    binding.recyclerView.setVisibility(View.GONE);
                } else if (binding.cameraPreview != null && binding.cameraPreview.getFilters() != null) {
                    cropAdapter.colorEffects = binding.cameraPreview.getFilters();
                    cropAdapter.notifyDataSetChanged();
                    binding.recyclerView.setVisibility(View.VISIBLE);
                }
            } catch (Exception ignored) {
            }
        } else if (view.getId() == 2131362628) {
            // Passing true advances to the next flash mode and saves it.
            toggleFlashMode(true);
        } else if (view.getId() == 2131362627) {
            boolean wasFrontCamera = useFrontCamera;
            // The previous value decides which camera to open: a back camera switches to the front
            // one, and the reverse.
            useFrontCamera = !wasFrontCamera;

            CameraPreview mPreview = binding.cameraPreview;

            try {
                mPreview.camera.stopPreview();
                mPreview.camera.release();

                if (!wasFrontCamera) {
                    // The holder is cleared before the open so that a failed open leaves null
                    // rather than the camera that was just released.
                    CameraHolder.camera = null;
                    try {
                        CameraHolder.camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
                    } catch (Exception ignored) {
                    }
                    mPreview.camera = CameraHolder.camera;

                } else {
                    CameraHolder.camera = null;
                    try {
                        CameraHolder.camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
                    } catch (Exception ignored) {
                    }
                    mPreview.camera = CameraHolder.camera;
                }

                mPreview.startCamera(mPreview.surfaceHolder);

            } catch (Exception ignored) {
            }
        } else if (view.getId() == 2131362558) {
            binding.cropImageView.setFullImgCrop();
        } else if (view.getId() == 2131362559) {
            try {
                ImagePicker.ImagePickerBuilder uploadGallery = ImagePicker.with(BelleNorActivity.this);
                Config config = uploadGallery.config;

                config.toolbarColor = "#1E2939";
                uploadGallery.config.titleColor = "#ffffff";
                uploadGallery.setFolderMode();
                uploadGallery.setGalleryMode();
                uploadGallery.setToolbarEnabled();
                config.showCamera = true;
                uploadGallery.setTitle(getString(2131886688));
                config.showFolder = true;
                config.showDoneButton = true;
                config.showAllImages = true;
                config.showVideos = false;
                config.imageQuality = 100;
                ActivityHelper.applyTransition(this);

                // The picker mode follows requestMode. selectionMode 1 is set together with the
                // single-image hint, and multi mode and requestMode 2 keep the picker's default
                // selection.
                if (requestMode == 1) {
                    if (AppSettings.useMultiImage) {  //Multi mode
                        uploadGallery.start();
                    } else {
                        config.selectionMode = 1;
                        uploadGallery.setHint(getString(2131887260));
                        uploadGallery.start();
                    }
                } else if (requestMode == 2) {
                    uploadGallery.start();
                } else if (requestMode == 3) {
                    // One image is enough for a single-sided card, a passport, or a second side
                    // still missing; the "Double" flow with no page yet uses selectionMode 2 so
                    // both sides can be picked at once, which feeds the size > 1 branch in
                    // onActivityResult.
                    if (AppSettings.documentType.equals(getString(2131887160))
                            || AppSettings.documentType.equals("Passport")
                            || hasSecondPage) {
                        config.selectionMode = 1;
                        uploadGallery.setHint(getString(2131887260));
                        uploadGallery.start();
                    } else {
                        config.selectionMode = 2;
                        uploadGallery.setHint(getString(2131887261));
                        uploadGallery.start();
                    }
                } else if (requestMode == 4 || requestMode == 5) {
                    config.selectionMode = 1;
                    uploadGallery.setHint(getString(2131887260));
                    uploadGallery.start();
                }
            } catch (Exception ignored) {
            }
        } else if (view.getId() == 2131362629) {
            if (canCapture) {
                disableActionButtons();

                // When the label already asks for the second side and two pages are held, a
                // warning is shown and no capture is taken.
                if (binding.textViewEleven.getText().equals(getString(2131886338)) && captures.size() == 2) {
                    Toast.makeText(this, getString(2131887268), Toast.LENGTH_SHORT).show();
                } else if (binding.cameraPreview != null) {
                    binding.spinKitView.setVisibility(View.VISIBLE);
                    long milliseconds = System.currentTimeMillis();
                    // Ignore a capture within a second of the previous one
                    if (milliseconds - CoroutineJsonUtils.counter >= 1000L) {
                        // CoroutineJsonUtils.counter is a static timestamp, so the one-second gap
                        // also counts captures made through other paths that update it.
                        CoroutineJsonUtils.counter = milliseconds;

                        // Example: a stored flash_mode of 2 gives FLASH_MODES[2] == 1, so the
                        // torch is lit and two runnables are posted at 500 and 1000 ms instead of
                        // calling takePicture here; every other mode takes the picture at once
                        // through PictureTakenCallback.
                        int flashMode = languagePrefs.prefs.getInt("flash_mode", 0);
                        binding.imageViewSix.setImageResource(FLASH_ICONS[flashMode]);
                        if (FLASH_MODES[flashMode] == 1) {
                            binding.cameraPreview.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);

                            new Handler().postDelayed(new TorchOffRunnable(this, 0), 500);
                            new Handler().postDelayed(new BelleNorOffRunnable(this), 1000);
                        } else {
                            try {
                                CameraHolder.camera.takePicture(null, null, new PictureTakenCallback(this));
                            } catch (Exception ignored) {
                            }
                        }
                    }
                }
            }

            // Cleared even when the capture was refused or skipped, so every tap starts the same
            // lockout.
            canCapture = false;

            // Posted to the main looper to run 2000 ms after the tap.
            new Handler(Looper.getMainLooper()).postDelayed(new ShowKeyboardRunnable(this, 0), 2000);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before anything below, because nearly every step goes through it.
        binding = (CameraScanBinding) DataBindingUtil.setContentView(this, 2131558444);

        dbHelper = new DocsDatabaseHelper(this);
        languagePrefs = new LanguagePrefs(this);
        orientationListener = new OrientationListener();
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        try {
            // Reset first so that a value left in the static field by an earlier launch does not
            // carry over when the extra is absent.
            AppSettings.isGroupDoc = false;
            if (getIntent() != null) {
                AppSettings.isGroupDoc = getIntent().getBooleanExtra("isGroupDoc", false);
            }

            // The modulo keeps the stored index inside FLASH_ICONS even if the preference holds a
            // larger value.
            int flashMode = languagePrefs.prefs.getInt("flash_mode", 0) % 3;
            binding.imageViewSix.setImageResource(FLASH_ICONS[flashMode]);
        } catch (Exception ignored) {
        }


        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The filter adapter starts out empty and is filled only when the filter list is opened in
        // onClick.
        ArrayList<String> filters = new ArrayList<>();
        cropAdapter = new ColorEffectAdapter();
        cropAdapter.selected = 0;
        cropAdapter.activity = BelleNorActivity.this;
        cropAdapter.colorEffects = filters;
        binding.recyclerView.setAdapter(cropAdapter);

        try {
            getWindow().setStatusBarColor(getResources().getColor(2131099749));
        } catch (Exception ignored) {
        }

        List<String> pageNumbers = Arrays.asList(getString(2131887117), getString(2131886489),
                getString(2131886373), getString(2131886723), getString(2131887032),
                getString(2131887210));

        ArrayList<String> pages = new ArrayList<>(pageNumbers);


        binding.discreteScrollView.setSlideOnFling(true);
        ScannerHolder listener = new ScannerHolder(this);
        filterAdapter = new PageNumberAdapter();
        filterAdapter.pages = pages;
        filterAdapter.host = listener;
        binding.discreteScrollView.setAdapter(filterAdapter);
        binding.discreteScrollView.e.add(new BelleNorPageChangeListener(this));
        // Starts at the static PageNumberAdapter.selectedIndex, so the mode chosen earlier is
        // restored when the screen reopens.
        binding.discreteScrollView.scrollToPosition(PageNumberAdapter.selectedIndex);
        binding.discreteScrollView.setItemTransitionTimeMillis(150);

        ItemTransformer transformer = new ItemTransformer();
        transformer.pivotX = Pivots.X.CENTER.create();
        transformer.pivotY = Pivots.Y.CENTER.create();
        transformer.minScale = 0.8F;
        transformer.scaleRange = 0.19999999F;
        binding.discreteScrollView.setItemTransformer(transformer);

        // Every launch starts a new ID session: no pages, "Double" type, the batch thumbnail
        // hidden, and the crop panel hidden.
        captures.clear();
        AppSettings.documentType = "Double";
        binding.textViewEleven.setVisibility(View.VISIBLE);
        binding.relativeLayoutFive.setVisibility(View.INVISIBLE);
        binding.recyclerView.setVisibility(View.GONE);
        binding.linearLayoutTwo.setVisibility(View.GONE);

        if (showIdGuide) {
            binding.imageViewOne.setImageResource(2131231057);
        }

        if (AppSettings.useMultiImage) {
            binding.textViewEight.setBackground(getResources().getDrawable(2131231706));
            binding.textViewNine.setBackgroundColor(getResources().getColor(2131099749));
        } else {
            binding.textViewNine.setBackground(getResources().getDrawable(2131231706));
            binding.textViewEight.setBackgroundColor(getResources().getColor(2131099749));
        }

        binding.cameraPreview.setOnClickListener(new BelleNorCaptureClickListener(this));
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int hasCameraPermission = ContextCompat.checkSelfPermission(this,
                        Manifest.permission.CAMERA);
                // Without camera permission only a toast is shown and the preview is never
                // started; with permission the preview runnable is posted at 500 ms and a second
                // runnable at 800 ms.
                if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, getString(2131886388), Toast.LENGTH_LONG).show();
                } else {
                    new Handler().postDelayed(new ShowPreviewRunnable(this), 500);
                    new Handler().postDelayed(new DeferredActionRunnable(this, 0), 800);
                }
            } else {
                new Handler().postDelayed(new ShowPreviewRunnable(this), 500);
                new Handler().postDelayed(new DeferredActionRunnable(this, 0), 800);
            }
        } catch (Exception e) {
            Toast.makeText(this, getString(2131887180), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * erase true moves to the next mode and false re-applies the stored one. Example: stored 2
     * plus 1 gives 3 % 3 = 0, FLASH_MODES[0] is 2, so AUTO is set and 0 is saved. The
     * shutter-sound setting is re-applied to the camera at the same time.
     */
    public final void toggleFlashMode(boolean erase) {
        try {
            if (binding.cameraPreview != null) {
                int flashMode = languagePrefs.prefs.getInt("flash_mode", 0) + (erase ? 1 : 0);
                flashMode = flashMode % FLASH_MODES.length;

                SharedPreferences.Editor editor = languagePrefs.prefs.edit();
                editor.putInt("flash_mode", flashMode);
                editor.apply();

                binding.imageViewSix.setImageResource(FLASH_ICONS[flashMode]);

                if (FLASH_MODES[flashMode] == 0) {
                    binding.cameraPreview.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                } else if (FLASH_MODES[flashMode] == 1) {
                    binding.cameraPreview.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
                } else {
                    binding.cameraPreview.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
                }

                Camera camera = CameraHolder.camera;
                if (camera != null) {
                    camera.enableShutterSound(languagePrefs.prefs.getBoolean("capture_sound", true));
                }
            }
        } catch (Exception ignored) {
        }
    }


    public final void applyMagicColor() {
        // The progress dialog is opened before the background work starts, because
        // MagicColorTask's UI runnables dismiss it when they finish.
        showProgress();
        AsyncTask.execute(new MagicColorTask(this));

        binding.textViewSix.setBackgroundResource(2131231075);
        binding.textViewSix.setTextColor(getResources().getColor(2131099718));

        binding.textViewFour.setBackgroundResource(2131231076);
        binding.textViewFour.setTextColor(getResources().getColor(2131100508));

        binding.textViewSeven.setBackgroundResource(2131231075);
        binding.textViewSeven.setTextColor(getResources().getColor(2131099718));

        binding.textViewFive.setBackgroundResource(2131231075);
        binding.textViewFive.setTextColor(getResources().getColor(2131099718));
    }

    /**
     * Saves the uCrop result as a JPEG in the app's external Documents directory, records it in
     * the database, then opens its group and closes this screen.
     */
    public final class SaveCroppedTask extends AsyncTask<Bitmap, Void, Bitmap> {

        public ProgressDialog progressDialog;
        public String groupName;
        public String date;
        public String imageName;

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            disableActionButtons();
            progressDialog = new ProgressDialog(BelleNorActivity.this);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setMessage(getString(2131887055));
            progressDialog.show();
        }

        @Override
        public final Bitmap doInBackground(Bitmap... params) {
            // Reads the static AppSettings.capturedBitmap, not params; with no bitmap nothing is
            // written and groupName stays null.
            if (AppSettings.capturedBitmap != null) {
                byte[] capturedImage = BitmapUtils.toBytes(AppSettings.capturedBitmap);
                File myDir = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                File file = new File(myDir, ValueValidator.formatTimestamp(new StringBuilder(), ".jpg"));
                FileOutputStream fos;
                try {
                    fos = new FileOutputStream(file);
                    fos.write(capturedImage);
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // A "Group" scan creates a new group: its table, an AllDocs row pointing at this
                // file as first_image, and the image row. Any other source adds the image to the
                // current group.
                if (AppSettings.scanSource.equals("Group")) {
                    // The group name is a fixed string resource followed by a _ddMMHHmmss
                    // timestamp, so names made in different seconds differ.
                    groupName = getString(2131886293) + AppSettings.formatDate("_ddMMHHmmss");
                    date = AppSettings.formatDate("yyyy-MM-dd  hh:mm a");
                    imageName = NameGenerator.appendTimeAndBuild(new StringBuilder("Doc_"));

                    dbHelper.createTable(groupName);
                    SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("name", groupName);
                    values.put("date", date);
                    values.put("tag", AppSettings.tag);
                    values.put("first_image", file.getPath());
                    writableDatabase.insert("AllDocs", null, values);
                    writableDatabase.close();
                    dbHelper.insertImage(groupName, file.getPath(), imageName, getString(2131886747));
                } else {
                    groupName = GroupDocumentActivity.currentGroupName;
                    imageName = NameGenerator.appendTimeAndBuild(new StringBuilder("Doc_"));
                    dbHelper.insertImage(groupName, file.getPath(), imageName, getString(2131886747));
                }
            }

            return null;
        }

        @Override
        public final void onPostExecute(Bitmap result) {
            super.onPostExecute(result);

            // Runs on the UI thread and copies the group name into the activity before opening
            // that group.
            progressDialog.dismiss();
            BelleNorActivity.this.groupName = groupName;
            Intent group_doc = new Intent(BelleNorActivity.this, GroupDocumentActivity.class);
            group_doc.putExtra("current_group", BelleNorActivity.this.groupName);
            ActivityHelper.applyTransition(BelleNorActivity.this);
            startActivity(group_doc);
            enableActionButtons();
            finish();
        }
    }

    @Override
    public final void handleBackPressed() {
        if (binding.linearLayoutTwo.getVisibility() == View.VISIBLE) {
            binding.linearLayoutTwo.setVisibility(View.GONE);
            binding.linearLayoutThree.setVisibility(View.GONE);
            binding.linearLayoutOne.setVisibility(View.VISIBLE);
            removeLastCapture();
        } else if (binding.linearLayoutThree.getVisibility() == View.VISIBLE) {
            binding.linearLayoutOne.setVisibility(View.GONE);
            binding.linearLayoutTwo.setVisibility(View.VISIBLE);
            binding.linearLayoutThree.setVisibility(View.GONE);
        } else if (captures.size() > 0 || capturedBitmaps.size() > 0) {
            final Dialog dialog = new Dialog(this, 2131952538);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(2131558532);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            ((TextView) dialog.findViewById(2131362553)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    openGroupAndFinish();
                }
            });

            ((ImageView) dialog.findViewById(2131362519)).setOnClickListener(new DismissDialogListener(dialog));
            dialog.show();
        } else {
            openGroupAndFinish();
        }
    }

    public final class SaveAllPagesTask extends AsyncTask<Bitmap, Void, Bitmap> {

        public String groupName, date, imageName;

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            binding.spinKitView.setVisibility(View.VISIBLE);
            disableActionButtons();
        }

        @Override
        public final Bitmap doInBackground(Bitmap... params) {
            // Null entries are skipped, so a DocumentPage's position is its index in the batch and
            // positions can have gaps.
            for (int i = 0; i < capturedBitmaps.size(); i++) {
                if (capturedBitmaps.get(i) != null) {
                    File myDir = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                    File file = new File(myDir, ValueValidator.formatTimestamp(new StringBuilder(), ".jpg"));
                    FileOutputStream fos;
                    try {
                        fos = new FileOutputStream(file);
                        capturedBitmaps.get(i).compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        fos.close();
                    } catch (Exception e) {
                        Log.d("BelleNorActivity", "File not found: " + e.getMessage());
                    }


                    if (AppSettings.scanSource.equals("Group")) {
                        // Only the first index creates the group and its AllDocs row; later pages
                        // are added under the name kept in the activity field.
                        if (i == 0) {
                            // Stored in both the task and the activity, because later iterations
                            // and onPostExecute read the activity's copy.
                            BelleNorActivity.this.groupName = groupName = getString(2131886293) + AppSettings.formatDate("_ddMMHHmmss");
                            date = AppSettings.formatDate("yyyy-MM-dd  hh:mm a");
                            imageName = NameGenerator.appendTimeAndBuild(new StringBuilder("Doc_"));

                            dbHelper.createTable(groupName);
                            SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
                            ContentValues values = new ContentValues();
                            values.put("name", groupName);
                            values.put("date", date);
                            values.put("tag", AppSettings.tag);
                            values.put("first_image", file.getPath());
                            writableDatabase.insert("AllDocs", null, values);
                            writableDatabase.close();
                            dbHelper.insertImage(groupName, file.getPath(), imageName, getString(2131886747));

                            savedDocs.add(new DocumentPage(capturedBitmaps.get(i), imageName, i));
                        } else {
                            imageName = NameGenerator.appendTimeAndBuild(new StringBuilder("Doc_"));
                            dbHelper.insertImage(BelleNorActivity.this.groupName, file.getPath(), imageName, getString(2131886747));

                            savedDocs.add(new DocumentPage(capturedBitmaps.get(i), imageName, i));
                        }
                    } else {
                        BelleNorActivity.this.groupName = GroupDocumentActivity.currentGroupName;
                        imageName = NameGenerator.appendTimeAndBuild(new StringBuilder("Doc_"));
                        dbHelper.insertImage(BelleNorActivity.this.groupName, file.getPath(), imageName, getString(2131886747));

                        savedDocs.add(new DocumentPage(capturedBitmaps.get(i), imageName, i));
                    }
                }
            }

            return null;
        }

        @Override
        public final void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            binding.spinKitView.setVisibility(View.GONE);
            try {
                // The edit screen opens on the first saved page. An empty result throws, which is
                // caught, and the screen still finishes.
                pendingDocs = savedDocs;
                Intent edit = new Intent(BelleNorActivity.this, SavedEditDocumentActivity.class);
                edit.putExtra("edit_doc_group_name", BelleNorActivity.this.groupName);
                edit.putExtra("current_doc_name", savedDocs.get(0).title);
                edit.putExtra("position", savedDocs.get(0).position);
                edit.putExtra("from", "BelleNorActivity");
                ActivityHelper.applyTransition(BelleNorActivity.this);
                startActivity(edit);
            } catch (Exception ignored) {
            }
            enableActionButtons();
            finish();
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Each item flips its stored preference, updates its check mark and applies the change to
        // the camera at once; returning false leaves further handling of the click to the menu.
        try {
            if (item.getItemId() == 2131362145) {
                boolean erase = !languagePrefs.prefs.getBoolean("capture_sound", true);
                SharedPreferences.Editor editor = languagePrefs.prefs.edit();
                editor.putBoolean("capture_sound", erase);
                editor.apply();
                item.setChecked(erase);
                CameraHolder.camera.enableShutterSound(erase);
            } else if (item.getItemId() == 2131362024) {
                boolean erase = !languagePrefs.prefs.getBoolean("auto_focus", true);
                SharedPreferences.Editor editor = languagePrefs.prefs.edit();
                editor.putBoolean("auto_focus", erase);
                editor.apply();
                item.setChecked(erase);
                binding.cameraPreview.setAutoFocus(erase);
            }
        } catch (Exception ignored) {
        }

        return false;
    }

    @Override
    public final void onPause() {
        // The accelerometer is listened to only while the screen is in the foreground; onResume
        // registers it again.
        sensorManager.unregisterListener(orientationListener);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        sensorManager.registerListener(orientationListener, sensorManager
                .getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);

        startPreview();
    }

    // Tracks the device rotation in steps of 90 degrees from the accelerometer
    public final class OrientationListener implements SensorEventListener {
        @Override
        public final void onSensorChanged(SensorEvent event) {
            // Starting from the current value means a reading that matches no case (for example x
            // = 4, y = 4) keeps the last orientation. Example: x = 0.3, y = 9.8 gives 0; x = -9.7,
            // y = 0.5 gives 90.
            int orientation2 = orientation;
            float x = event.values[0];
            float y = event.values[1];

            if (x < 5 && x > -5 && y > 5) {
                orientation2 = 0;
            } else if (x < -5 && y < 5 && y > -5) {
                orientation2 = 90;
            } else if (x < 5 && x > -5 && y < -5) {
                orientation2 = 180;
            } else if (x > 5 && y < 5 && y > -5) {
                orientation2 = 270;
            }

            if (orientation != orientation2) {
                orientation = orientation2;
            }
        }

        @Override
        public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }

    public void slideUpAnimation(View view) {
        Animation animation =  AnimationUtils.loadAnimation(BelleNorActivity.this, R.anim.scan_slide_up);

        view.startAnimation(animation);
        view.setVisibility(View.VISIBLE);
    }

    public void slideDownAnimation(View view) {
        Animation animation =  AnimationUtils.loadAnimation(BelleNorActivity.this, R.anim.scan_slide_down);

        // The view is set GONE right after the animation is started.
        view.startAnimation(animation);
        view.setVisibility(View.GONE);
    }

    public void onStartScan(View view) {
        // Handler for the guide buttons. Dismissing the scan guide or the ID guide clears its
        // static flag, so it is not shown again while the process lives; the third button opens
        // the tab screen at tab 0 without finishing this one.
        if (view.getId() == 2131363235) {
            showScanGuide = false;
            enableActionButtons();
            binding.relativeLayoutThree.setVisibility(View.GONE);
            binding.relativeLayoutTwo.setVisibility(View.VISIBLE);
        } else if (view.getId() == 2131363237) {
            showIdGuide = false;
            enableActionButtons();
            binding.scanGuideLayout.setVisibility(View.GONE);
        } else if (view.getId() == 2131363236) {
            Intent main = new Intent(BelleNorActivity.this,
                    BottomTabsActivity.class);
            main.putExtra("tab", 0);
            ActivityHelper.applyTransition(BelleNorActivity.this);
            startActivity(main);
        }
    }
}
