/*
 * Runs a document camera screen that grabs preview frames, can route each one through a crop
 * screen, and collects the resulting bitmaps in the static mCapturedBitMapList, which the caller
 * reads after the activity returns RESULT_CODE. A capture starts in onClick. takePhoto then
 * converts and rotates a frame on a worker thread, and confirm either finishes the activity in
 * single mode or calls reStartCamera to reset the screen for another page in multi mode. Gallery
 * picks reach the same list through onActivityResult. Flash mode, auto-confirm and shutter sound
 * are stored in one SharedPreferences file, and the flash mode and filter are reapplied after each
 * camera reset, which setUpCam runs with delays of 500 and 800 ms.
 */
package com.selredex.docscanner.camera.camera;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.selredex.docscanner.ImageCropActivity;
import com.selredex.docscanner.R;
import com.selredex.docscanner.camera.utils.CommonUtils;
import com.selredex.docscanner.camera.utils.ImageUtils;
import com.selredex.docscanner.helpers.ScannerConstants;
import com.selredex.imagepicker.model.Image;
import com.selredex.imagepicker.ui.imagepicker.ImagePicker;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Handles every view click and popup-menu item itself. onClick dispatches on the view id, so a
 * clickable view reaches it only if initListener registers this activity as its listener.
 */
public class DocCameraActivity extends AppCompatActivity implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {

    private ImageView mImagePreview, mIvCameraFlash, mMultiImageView;
    private LinearLayout mIvCameraMultiImagesLayout,mSelectedImagesLyout;
    private LinearLayout mGalleryBtn, mFilterBtn,mCameraOptions;
    private ImageView mDotMenuBtn;
    CameraPreview mCameraPreview;
    private TextView mSelectedImgNum;
    private ImageView mPreviewImgview;
    private RelativeLayout mTopBar,mResultOptions;
    private CheckBox mAutoConfirmCheckBox;
    /**
     * Defaults to multi mode. initListener switches it to single when the launching intent asks
     * for that, and the multi-mode toggle flips it at runtime. The current value is sent back as
     * the TYPE extra.
     */
    private int mType = TYPE_MULTI;

    public static final int TYPE_SINGLE = 111;
    public static final int TYPE_MULTI = 222;


    private final static int REQUEST_CROP_IMAGES = 1123;
    private final static int REQUEST_GALLERY = 2211;
    private final static int REQUEST_EDIT = 555;

    /**
     * Result code set for every finished capture or pick. The returned intent carries only the
     * mode; the bitmaps themselves stay in mCapturedBitMapList.
     */
    public static final int RESULT_CODE = 0x11;

    // extra key for the image type ("single" is read from the incoming intent)
    public static final String TYPE = "image_type";
    /**
     * Static, so captured bitmaps outlive this activity and keep accumulating until the list is
     * reassigned. confirm and gallery results append to it, and within this class only the discard
     * dialog replaces it with an empty list.
     */
    public static ArrayList<Bitmap> mCapturedBitMapList = new ArrayList<>();


    private static String POPUP_CONSTANT = "mPopup";
    private static String POPUP_FORCE_SHOW_ICON = "setForceShowIcon";
    /**
     * Position in the preview's filter list. The filter button advances it, and setUpFlashMode
     * reapplies it after each camera reset.
     */
    int index = 0;

    private final String capturedDir = "Captured Images";

    MediaPlayer cameraMP;
    /**
     * Starts true to match the default multi mode. Each toggle click inverts it and sets mType to
     * match.
     */
    private boolean isCameraMultiCapture = true;
    private SharedPreferences preferences;
    String KEY_AUTO_CONFIRM = "auto_confirm";
    String KEY_SHOOT_SOUND = "shoot_sound";
    /**
     * Holds the latest frame. It is written on the capture worker thread, then read on the UI
     * thread by confirm or the crop hand-off, and reStartCamera clears it.
     */
    private Bitmap mCapturedBitmap;
    /**
     * One preferences file holds the flash mode under "flash" (0 off, 1 auto, 2 on) as well as the
     * auto-confirm and shutter-sound flags.
     */
    private String PREFS_FILE_NAME = "FlashMode";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doc_camera);

        preferences = getSharedPreferences(PREFS_FILE_NAME, 0);

        // initView must run first, because initListener uses the views it binds.
        initView();

        initListener();
    }

    private void initListener() {
        try {
            // getStringExtra returns null when the extra is absent, so equals throws and the catch
            // below falls back to multi mode with the toggle clickable. In single mode the toggle
            // gets no listener and is disabled, so it cannot be switched back.
            if (getIntent() != null && getIntent().getStringExtra(TYPE).equals("single")) {
                mType = TYPE_SINGLE;
                mIvCameraMultiImagesLayout.setEnabled(false);
                mMultiImageView.setImageResource(R.drawable.ic_singlephoto);
            } else {
                mIvCameraMultiImagesLayout.setOnClickListener(this);
            }
        } catch (Exception e) {
            mIvCameraMultiImagesLayout.setOnClickListener(this);
        }

        mCameraPreview.setOnClickListener(this);
        mIvCameraFlash.setOnClickListener(this);
        mSelectedImagesLyout.setOnClickListener(this);

        mGalleryBtn.setOnClickListener(this);
        mFilterBtn.setOnClickListener(this);
        mDotMenuBtn.setOnClickListener(this);
        findViewById(R.id.iv_camera_close).setOnClickListener(this);
        findViewById(R.id.iv_camera_take).setOnClickListener(this);
        findViewById(R.id.iv_camera_result_ok).setOnClickListener(this);
        findViewById(R.id.iv_camera_result_cancel).setOnClickListener(this);
        findViewById(R.id.editBtn).setOnClickListener(this);

        // Restores the stored auto-confirm flag. Each change is written back at once with apply.
        mAutoConfirmCheckBox.setChecked(preferences.getBoolean(KEY_AUTO_CONFIRM, false));

        mAutoConfirmCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mAutoConfirmCheckBox.setChecked(isChecked);
                preferences.edit().putBoolean(KEY_AUTO_CONFIRM, isChecked).apply();
            }
        });
    }

    private void initView() {
        mSelectedImgNum = findViewById(R.id.seletedImgNum);
        mPreviewImgview = findViewById(R.id.previewImgview);
        mMultiImageView = findViewById(R.id.multiImageView);
        mSelectedImagesLyout = findViewById(R.id.previewLayout);
        mAutoConfirmCheckBox = findViewById(R.id.autoConfirm);
        mDotMenuBtn = findViewById(R.id.dotMenu);
        mCameraPreview = findViewById(R.id.camera_preview);
        mImagePreview = findViewById(R.id.image_preview);
        mIvCameraFlash = findViewById(R.id.iv_camera_flash);
        mIvCameraMultiImagesLayout = findViewById(R.id.iv_mutlimode);
        mGalleryBtn = findViewById(R.id.galleryBtn);
        mFilterBtn = findViewById(R.id.filterBtn);
        mCameraOptions = findViewById(R.id.ll_camera_option);
        mResultOptions = findViewById(R.id.ll_camera_result);
        mTopBar = findViewById(R.id.topBar);

        // Schedules the delayed layout reset and flash setup, so they run only after all views
        // above are bound.
        setUpCam();
    }

    /**
     * Reapplies the stored flash mode and its icon, but only on devices that have a flash. It then
     * restores the current color filter. Any exception is swallowed, so setup carries on without a
     * message.
     */
    private void setUpFlashMode() {
        try {
            if (CameraUtils.hasFlash(this)) {
                if (preferences.getInt("flash",0) == 0) {
                    mCameraPreview.switchFlashLight(Camera.Parameters.FLASH_MODE_OFF);
                    mIvCameraFlash.setImageResource(R.mipmap.camera_flash_off);
                } else if (preferences.getInt("flash",0) == 1) {
                    mCameraPreview.switchFlashLight(Camera.Parameters.FLASH_MODE_AUTO);
                    mIvCameraFlash.setImageResource(R.mipmap.camera_flash_auto);

                } else if (preferences.getInt("flash",0) == 2) {
                    mCameraPreview.switchFlashLight(Camera.Parameters.FLASH_MODE_ON);
                    mIvCameraFlash.setImageResource(R.mipmap.camera_flash_on);
                }
            }

            // Runs whether or not a flash exists, restoring the filter chosen before the reset.
            mCameraPreview.setColorEffect(mCameraPreview.getFilters().get(index),false);
        } catch (Exception e) {

        }
    }

    private void setTakePhotoLayout() {
        mCameraPreview.focus();
    }

    private void takePhoto() {
        // Disables the preview so taps cannot refocus it during a capture; reStartCamera enables
        // it again.
        mCameraPreview.setEnabled(false);

        if (preferences.getBoolean(KEY_SHOOT_SOUND, true)) {
            shootSound();
        }

        // Takes the next preview frame, not a full-resolution picture. The callback fires once and
        // then stops the preview, so the screen stays frozen until reStartCamera starts it again.
        CameraUtils.getCamera().setOneShotPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(final byte[] bytes, Camera camera) {
                try {
                    final Camera.Size size = camera.getParameters().getPreviewSize();
                    camera.stopPreview();

                    // Decoding and rotation run off the UI thread. The result is handed back
                    // through runOnUiThread because confirm and startActivityForResult touch views
                    // and activity state.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            int w = size.width;
                            int h = size.height;

                            mCapturedBitmap = ImageUtils.getBitmapFromByte(bytes, w, h);
                            // Rotates by 90 degrees, so a 1280x720 preview frame becomes a
                            // 720x1280 portrait bitmap. If rotation fails, rotateBitmap returns
                            // null and the unrotated frame is kept.
                            Bitmap tmpBitmap = rotateBitmap(mCapturedBitmap, 90);
                            if (tmpBitmap != null) {
                                mCapturedBitmap = tmpBitmap;
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // With auto-confirm on, the frame is added without cropping.
                                    // Otherwise it goes to the crop screen through the static
                                    // ScannerConstants list, starting at index 0, and the answer
                                    // arrives in onActivityResult under REQUEST_CROP_IMAGES.
                                    if (preferences.getBoolean(KEY_AUTO_CONFIRM, false)) {
                                        confirm();
                                    } else {
                                        try {
                                            ScannerConstants.selectedImageBitmap = new ArrayList<>(Arrays.asList(mCapturedBitmap));
                                            ScannerConstants.startIndex = 0;
                                            startActivityForResult(new Intent(DocCameraActivity.this, ImageCropActivity.class), REQUEST_CROP_IMAGES);
                                        } catch (Exception e) {
                                            Toast.makeText(DocCameraActivity.this, "error!", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            });
                        }
                    }).start();
                } catch (Exception e) {
                    // Do nothing
                }
            }
        });
    }

    /**
     * Returns a rotated, filtered copy, or null if creating it throws, for example when original
     * is null. Callers must handle the null.
     */
    protected Bitmap rotateBitmap(Bitmap original, float degrees) {
        try {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            return Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onBackPressed() {
        // Asks before leaving only when images are pending, because leaving through the dialog
        // discards them.
        if (mCapturedBitMapList != null && mCapturedBitMapList.size() > 0) {
            confirmDialog(DocCameraActivity.this, "Warning! Captured images will be lost.", "Confirm");
        } else {
            finish();
        }
    }

    private void confirmDialog(final Context context, String message, String positive) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.confirm_dialog);
        TextView text = dialog.findViewById(R.id.text);
        Button okBtn = dialog.findViewById(R.id.okBtn);
        ImageView closeBtn = dialog.findViewById(R.id.cancelBtn);
        text.setText(message);
        okBtn.setText(positive); 
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Replaces the shared list instead of clearing it, so any code still holding the
                // old list keeps its contents.
                mCapturedBitMapList = new ArrayList<>();
                finish();
            }
        });
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.editBtn) {
            editCapturedImage();
        } else if (v.getId() == R.id.dotMenu) {
            showSettingMenu(v);
        } else if (v.getId() == R.id.galleryBtn) {
            selectFromGallery();
        } else if (v.getId() == R.id.filterBtn) {
            try {
                // Advances the filter and wraps to 0 at the end: with 3 filters the index goes 0,
                // 1, 2, 0.
                index = ++index;
                if (index >= mCameraPreview.getFilters().size()) {
                    index = 0;
                }
                mCameraPreview.setColorEffect(mCameraPreview.getFilters().get(index), true);
            } catch (Exception e) {

            }
        } else if (v.getId() == R.id.camera_preview) {
            mCameraPreview.focus();
        } else if (v.getId() == R.id.iv_camera_close) {
            onBackPressed();
        } else if (v.getId() == R.id.iv_camera_take) {
            if (!CommonUtils.isFastClick()) {
                // Off and auto modes capture at once. In on mode a preview frame is taken rather
                // than a flashed photo, so the torch is lit, the frame is grabbed after 500 ms,
                // and the torch is switched off at 1000 ms.
                if (preferences.getInt("flash", 0) == 0 || preferences.getInt("flash", 0) == 1) {
                    takePhoto();
                } else if (preferences.getInt("flash", 0) == 2) {
                    mCameraPreview.switchFlashLight(Camera.Parameters.FLASH_MODE_TORCH);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            takePhoto();
                        }
                    }, 500);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mCameraPreview.switchFlashLight(Camera.Parameters.FLASH_MODE_OFF);
                        }
                    }, 1000);
                }
            }
        } else if (v.getId() == R.id.iv_camera_flash) {
            // Cycles the stored flash mode 0 → 1 → 2 → 0 (off, auto, on), updating the preview,
            // the icon and the preference together.
            if (CameraUtils.hasFlash(this)) {
                if (preferences.getInt("flash",0) == 0) {
                    mCameraPreview.switchFlashLight(Camera.Parameters.FLASH_MODE_AUTO);
                    mIvCameraFlash.setImageResource(R.mipmap.camera_flash_auto);
                    preferences.edit().putInt("flash",1).apply();

                } else if (preferences.getInt("flash",0) == 1) {
                    mCameraPreview.switchFlashLight(Camera.Parameters.FLASH_MODE_ON);
                    mIvCameraFlash.setImageResource(R.mipmap.camera_flash_on);
                    preferences.edit().putInt("flash",2).apply();


                } else if (preferences.getInt("flash",0) == 2) {
                    mCameraPreview.switchFlashLight(Camera.Parameters.FLASH_MODE_OFF);
                    mIvCameraFlash.setImageResource(R.mipmap.camera_flash_off);
                    preferences.edit().putInt("flash",0).apply();

                }
            } else {
                Toast.makeText(this, R.string.no_flash, Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == R.id.iv_mutlimode) {
            isCameraMultiCapture = !isCameraMultiCapture;
            if (isCameraMultiCapture) {
                mMultiImageView.setImageResource(R.drawable.ic_mutliphoto);
                mType = TYPE_MULTI;
            } else {
                mMultiImageView.setImageResource(R.drawable.ic_singlephoto);
                mType = TYPE_SINGLE;
            }
            // Resets the layout and restarts the preview after the mode change.
            reStartCamera();
        } else if (v.getId() == R.id.previewLayout) {
            // Tapping the thumbnail stack ends the session and returns whatever is in the shared
            // list.
            onCompleteSelection();
        } else if (v.getId() == R.id.iv_camera_result_ok) {
            confirm();
        } else if (v.getId() == R.id.iv_camera_result_cancel) {
            reStartCamera();
        }
    }

    private void selectFromGallery() {
        try {
            // In single mode the picker allows one image. The multi branch sets no size limit
            // here.
            if (mType == TYPE_SINGLE) {
                ImagePicker.with(this)
                        .setFolderMode(true)
                        .setFolderTitle("Capture/Pick Image(s)")
                        .setDirectoryName(capturedDir)
                        .setMultipleMode(true)
                        .setShowNumberIndicator(true)
                        .setMaxSize(1)
                        .setLimitMessage("You can re-take only one image at a time.")
                        .setRequestCode(REQUEST_GALLERY)
                        .start();
            } else {
                ImagePicker.with(this)
                        .setFolderMode(true)
                        .setFolderTitle("Capture/Pick Image(s)")
                        .setDirectoryName(capturedDir)
                        .setMultipleMode(true)
                        .setShowNumberIndicator(true)
                        .setRequestCode(REQUEST_GALLERY)
                        .start();
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each picked image is decoded at full size and appended to the shared list. On any
        // failure the error is printed, the activity stays open, and images appended before the
        // failure remain in the list.
        if (ImagePicker.shouldHandleResult(requestCode, resultCode, data, REQUEST_GALLERY)) {
            if (data != null) {
                try {
                    List<Image> images = ImagePicker.getImages(data);
                    for (Image image : images) {
                        final InputStream inputStream = getContentResolver().openInputStream(image.getUri());
                        Bitmap mCardImage = BitmapFactory.decodeStream(inputStream);
                        mCapturedBitMapList.add(mCardImage);
                    }
                    // Single mode returns right after the pick, as confirm does. Multi mode only
                    // refreshes the thumbnail and the count.
                    if (mType == TYPE_SINGLE) {
                        Intent intent = new Intent();
                        intent.putExtra(TYPE, mType);
                        setResult(RESULT_CODE, intent);
                        finish();
                    } else {
                        setSelectedImagesPreview();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == REQUEST_CROP_IMAGES) {
            // On a successful crop, the first bitmap in the shared ScannerConstants list replaces
            // the captured frame before confirm. A cancelled crop drops the frame and restarts the
            // camera.
            if (resultCode == Activity.RESULT_OK) {
                if (ScannerConstants.selectedImageBitmap != null && ScannerConstants.selectedImageBitmap.size() > 0) {
                    mCapturedBitmap = ScannerConstants.selectedImageBitmap.get(0);
                    confirm();
                } else {
                    Toast.makeText(this, "something went wrong!", Toast.LENGTH_LONG).show();
                }
            } else {
                reStartCamera();
            }
        }
    }


    private void onCompleteSelection() {
        Intent intent = new Intent();
        intent.putExtra(TYPE, mType);
        setResult(RESULT_CODE, intent);
        finish();
    }


    private void showSettingMenu(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        try {
            // PopupMenu hides item icons by default. This looks up its private mPopup helper by
            // reflection and calls setForceShowIcon(true) on it. If the field or method is
            // missing, the exception is printed and the menu shows without icons.
            Field[] fields = popup.getClass().getDeclaredFields();
            for (Field field : fields) {
                if (POPUP_CONSTANT.equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(popup);
                    Class<?> classPopupHelper = Class.forName(menuPopupHelper.getClass().getName());
                    Method setForceIcons = classPopupHelper.getMethod(POPUP_FORCE_SHOW_ICON, boolean.class);
                    setForceIcons.invoke(menuPopupHelper, true);

                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.setting_menu, popup.getMenu());

        try {
            // Check marks mirror the stored flags, with the same defaults used elsewhere:
            // auto-confirm off and shutter sound on.
            popup.getMenu().findItem(R.id.auto_confirm).setChecked(preferences.getBoolean(KEY_AUTO_CONFIRM, false));
            popup.getMenu().findItem(R.id.camera_sound).setChecked(preferences.getBoolean(KEY_SHOOT_SOUND, true));
        } catch (Exception e) {

        }
        //registering popup with OnMenuItemClickListener
        popup.setOnMenuItemClickListener(this);
        popup.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.auto_confirm) {
            // Toggles the stored flag rather than reading the item state, so the preference stays
            // the source of truth. Returning false leaves the event unconsumed.
            boolean isChecked = !preferences.getBoolean(KEY_AUTO_CONFIRM, false);
            preferences.edit().putBoolean(KEY_AUTO_CONFIRM, isChecked).apply();
            item.setChecked(isChecked);
        } else if (item.getItemId() == R.id.camera_sound) {
            boolean isChecked = !preferences.getBoolean(KEY_SHOOT_SOUND, true);
            preferences.edit().putBoolean(KEY_SHOOT_SOUND, isChecked).apply();
            item.setChecked(isChecked);
        }
        return false;
    }


    /**
     * Order matters. setUpCam schedules the layout and flash reset, the preview is enabled and
     * restarted after takePhoto stopped it, focus is requested, and the thumbnail area is
     * refreshed from the shared list.
     */
    private void reStartCamera() {
        setUpCam();
        mCapturedBitmap = null;
        mCameraPreview.setEnabled(true);
        mCameraPreview.addCallback();
        mCameraPreview.startPreview();
        setTakePhotoLayout();
        setSelectedImagesPreview();
    }

    /**
     * With at least one image, the mode toggle is replaced by a thumbnail of the newest image and
     * the count; for example, three images show the third and "3". With none, the toggle comes
     * back.
     */
    private void setSelectedImagesPreview() {
        try {
            if (mCapturedBitMapList != null && mCapturedBitMapList.size() > 0) {
                mIvCameraMultiImagesLayout.setVisibility(View.GONE);
                mSelectedImagesLyout.setVisibility(View.VISIBLE);
                mPreviewImgview.setImageBitmap(mCapturedBitMapList.get(mCapturedBitMapList.size() - 1));
                mSelectedImgNum.setText(mCapturedBitMapList.size() + "");
            } else {
                mIvCameraMultiImagesLayout.setVisibility(View.VISIBLE);
                mSelectedImagesLyout.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Plays only when the notification stream volume is nonzero. The player is created lazily once
     * and reused for later shots.
     */
    public void shootSound() {
        AudioManager meng = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int volume = meng.getStreamVolume(AudioManager.STREAM_NOTIFICATION);

        if (volume != 0) {
            if (cameraMP == null) {
                cameraMP = MediaPlayer.create(this, R.raw.shutter_sound);
            }
            if (cameraMP != null) {
                cameraMP.start();
            }
        }
    }

    /**
     * Appends every time, so mCapturedBitmap must already be set. In multi mode the camera is then
     * reset for the next page.
     */
    private void confirm() {

        mCapturedBitMapList.add(mCapturedBitmap);

        if (mType == TYPE_SINGLE) {
            Intent intent = new Intent();
            intent.putExtra(TYPE, mType);
            setResult(RESULT_CODE, intent);
            finish();
        } else if (mType == TYPE_MULTI) {
            reStartCamera();
        }
    }


    /**
     * Both steps are posted with delays: the capture layout comes back after 500 ms, and flash
     * mode plus filter are applied after 800 ms, so callers see the change only later.
     */
    private void setUpCam() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        findViewById(R.id.imagePreviewLayout).setVisibility(View.GONE);
                        mCameraOptions.setVisibility(View.VISIBLE);
                        mResultOptions.setVisibility(View.GONE);
                        mTopBar.setVisibility(View.VISIBLE);
                        mCameraPreview.setVisibility(View.VISIBLE);

                    }
                });
            }
        }, 500);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setUpFlashMode();

            }
        }, 800);
    }



    private void editCapturedImage() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Passes start and stop on to the preview. The null check skips the call if the preview
        // view was not bound.
        if (mCameraPreview != null) {
            mCameraPreview.onStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mCameraPreview != null) {
            mCameraPreview.onStop();
        }
    }
}
