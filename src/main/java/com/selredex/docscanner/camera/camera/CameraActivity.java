/*
 * Runs a full-screen landscape capture screen that photographs a card or document through a framed
 * preview, either as a front-and-back pair or as a single side, and hands each result back through
 * static bitmap fields on IDCardCamera. Once storage and camera permissions are granted, init
 * builds the layout and setUpCam labels the frame by mType, then shows the preview and restores
 * the saved flash mode on short timers. A shutter press grabs one preview frame, and cropImage
 * cuts it down to the on-screen frame. confirm then either returns the crop directly for type 44
 * or sends it to ImageCropActivity through the shared ScannerConstants list. Results from that
 * crop screen and from the gallery picker arrive in onActivityResult, which for the front side
 * switches mType to 22 and restarts the preview, and otherwise finishes with result code 17 and an
 * image_type extra of 1 or 2.
 */
package com.selredex.docscanner.camera.camera;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.selredex.docscanner.ImageCropActivity;
import com.selredex.docscanner.R;
import com.selredex.docscanner.camera.cropper.CropImageView;
import com.selredex.docscanner.camera.cropper.CropListener;
import com.selredex.docscanner.camera.utils.CommonUtils;
import com.selredex.docscanner.camera.utils.ImageUtils;
import com.selredex.docscanner.camera.utils.PermissionUtils;
import com.selredex.docscanner.camera.utils.ScreenUtils;
import com.selredex.docscanner.helpers.ScannerConstants;
import com.selredex.imagepicker.model.Image;
import com.selredex.imagepicker.ui.imagepicker.ImagePicker;

import java.util.ArrayList;

/**
 * mType drives the flow: 11 captures the front and then moves to 22 for the back, while 33 and 44
 * capture one side, and 44 also locks the single/double toggle. Any other value gets no side label
 * and is not matched by the result switches.
 */
public class CameraActivity extends Activity implements View.OnClickListener {
    // 拍照类型 正面、反面、单面、多次拍摄
    private int mType;
    private TextView mViewCameraCropBottom;
    private CameraPreview mCameraPreview;
    private View mLlCameraCropContainer;
    private CropImageView mCropImageView;
    private ImageView mIvCameraCrop;
    private ImageView mIvCameraFlash;
    private ImageView mIvCameraDoubleSide;
    private View mLlCameraOption;
    private View mLlCameraResult;
    private FrameLayout mFlCameraOption;
    private View mViewCameraCropLeft;
    private LinearLayout mCameraCloseOptions;
    private Bitmap mCapturedBitmap;

    /**
     * Shown without a cancel option by setCropLayout and dismissed only when the crop screen
     * returns under CROP_REQUEST.
     */
    ProgressDialog progressDialog;

    /**
     * Request code for ImageCropActivity, matched in onActivityResult. REQUEST_RETAKE plays the
     * same role for the gallery picker.
     */
    final int CROP_REQUEST = 3344;
    private static final int REQUEST_RETAKE = 221;
    /**
     * Passed to the image picker as its directory name.
     */
    private final String capturedDir = "Captured Images";
    /**
     * Position in mCameraPreview.getFilters(). The filter button advances it, and setUpFlashMode
     * reapplies it after the preview appears.
     */
    int index = 0;

    /**
     * The frame-cropped capture, written on the worker thread in cropImage and shown on the UI
     * thread afterwards.
     */
    private Bitmap mCropBitmap;
    /**
     * Starts true, so the first toggle press switches to single-sided mode (mType 33).
     */
    private boolean isCameraDoubleSided = true;
    /**
     * Holds the int key "flash": 0 off, 1 auto, 2 on. The flash button cycles it, and
     * setUpFlashMode reads it back on each setup.
     */
    private SharedPreferences preferences;
    private String PREFS_FILE_NAME = "FlashMode";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opened before the permission check so that the flash preference is ready whenever init
        // runs.
        preferences = getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE);
        progressDialog = new ProgressDialog(this);
        // Before Android M, permissions are granted at install time, so the screen is built at
        // once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            init();
        } else {
            // If the permissions are still missing, checkPermissionFirst returns false and init
            // waits for onRequestPermissionsResult.
            if (PermissionUtils.checkPermissionFirst(this, 18, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})) {
                init();
            }
        }
    }

    /**
     * Limits the denial toast to one per permission callback. It is reset to true once the loop
     * ends.
     */
    private boolean isToast = true;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean allow = true;
        // Every entry must be granted. For example, camera granted but storage denied sets allow
        // to false and closes the screen, while an empty permissions array leaves allow true and
        // builds the screen.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
            } else {
                // Returns false when the system will not explain the permission again, as after
                // the user chose not to be asked, so only then is the manual-settings toast shown.
                boolean isDialog = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                if (!isDialog && isToast) {
                    Toast.makeText(this, "Please manually open the required permissions for the app", Toast.LENGTH_SHORT).show();
                    isToast = false;
                }
                allow = false;
            }
        }
        isToast = true;
        if (allow) {
            Log.d("onRequestPermission", "onRequestPermissionsResult: Allow all permissions");
            init();
        } else {
            Log.d("onRequestPermission", "onRequestPermissionsResult: Permission not allowed");
            finish();
        }
    }

    private void init() {
        setContentView(R.layout.activity_camera);
        Intent intent = getIntent();
        // A missing take_type gives 0, which matches no case in setUpCam.
        mType = intent.getIntExtra("take_type", 0);

        // Landscape is forced because the sizing in initView lays the frame out along the long
        // screen side.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        initView();
        initListener();
    }

    private void initView() {
        mCameraPreview = (CameraPreview) findViewById(R.id.camera_preview);
        mLlCameraCropContainer = findViewById(R.id.ll_camera_crop_container);
        mIvCameraCrop = (ImageView) findViewById(R.id.iv_camera_crop);
        mIvCameraFlash = (ImageView) findViewById(R.id.iv_camera_flash);
        mIvCameraDoubleSide = (ImageView) findViewById(R.id.iv_doubleside);
        mLlCameraOption = findViewById(R.id.ll_camera_option);
        mLlCameraResult = findViewById(R.id.ll_camera_result);
        mCameraCloseOptions = (LinearLayout) findViewById(R.id.camera_close_options);
        mCropImageView = (CropImageView) findViewById(R.id.crop_image_view);
        mViewCameraCropBottom = (TextView) findViewById(R.id.view_camera_crop_bottom);
        mFlCameraOption = (FrameLayout) findViewById(R.id.fl_camera_option);
        mViewCameraCropLeft = findViewById(R.id.view_camera_crop_left);
        //computed Crop View Container Size
        float width = Math.min(ScreenUtils.getScreenWidth(this), ScreenUtils.getScreenHeight(this));
        float width2 = Math.max(ScreenUtils.getScreenWidth(this), ScreenUtils.getScreenHeight(this));
        float width3 = (int) (width * 0.8);
        float width4 = (int) (75.0f * width3 / 47.0f);
        // The crop container is as wide as the frame and fills the full height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) width4, ViewGroup.LayoutParams.MATCH_PARENT);

        //computed default crop image container size
        LinearLayout.LayoutParams cropImageLayoutParams = new LinearLayout.LayoutParams((int) width4, (int) width3);

        //computed camera option container Size
        LinearLayout.LayoutParams cameraOptionLayoutParams = new LinearLayout.LayoutParams((int) ((width2 - width4) / 2), ViewGroup.LayoutParams.MATCH_PARENT);

        mLlCameraCropContainer.setLayoutParams(layoutParams);
        mIvCameraCrop.setLayoutParams(cropImageLayoutParams);
        mFlCameraOption.setLayoutParams(cameraOptionLayoutParams);
        // The side label and preview timers are set up only after the views have their sizes.
        setUpCam();
    }

    private void setUpFlashMode() {
        try {
            if (CameraUtils.hasFlash(this)) {
                // Values 0, 1 and 2 map to off, auto and on. Any other stored value leaves the
                // flash as it is. Devices without a flash skip this and only get the filter.
                if (preferences.getInt("flash", 0) == 0) {
                    mCameraPreview.switchFlashLight("off");
                    mIvCameraFlash.setImageResource(R.mipmap.camera_flash_off);
                } else if (preferences.getInt("flash", 0) == 1) {
                    mCameraPreview.switchFlashLight("auto");
                    mIvCameraFlash.setImageResource(R.mipmap.camera_flash_auto);
                } else if (preferences.getInt("flash", 0) == 2) {
                    mCameraPreview.switchFlashLight("on");
                    mIvCameraFlash.setImageResource(R.mipmap.camera_flash_on);
                }
            }
            // Reapplies the current colour filter. Any exception, such as an index past the filter
            // list, is swallowed so setup continues.
            mCameraPreview.setColorEffect(mCameraPreview.getFilters().get(index), false);
        } catch (Exception e) {

        }

    }

    private void setUpCam() {

        // Chooses the frame overlay and label text for the side being captured. Type 33 only shows
        // the single icon, so the toggle still works; type 44 also disables the toggle.
        switch (mType) {
            case 11:
                mIvCameraCrop.setImageResource(R.mipmap.camera_idcard_front);
                mViewCameraCropBottom.setText("Front Side(Touch to focus)");
                break;

            case 22:
                mIvCameraCrop.setImageResource(R.mipmap.camera_idcard_back);
                mViewCameraCropBottom.setText("Back Side(Touch to focus)");
                break;

            case 33:
                isCameraDoubleSided = false;
                mIvCameraDoubleSide.setImageResource(R.drawable.ic_singlephoto);
                mIvCameraCrop.setImageResource(R.mipmap.camera_idcard_single);
                mViewCameraCropBottom.setText("Single Sided(Touch to focus)");
                break;

            case 44:
                mIvCameraDoubleSide.setEnabled(false);
                isCameraDoubleSided = false;
                mIvCameraDoubleSide.setImageResource(R.drawable.ic_singlephoto);
                mIvCameraCrop.setImageResource(R.mipmap.camera_idcard_single);
                mViewCameraCropBottom.setText("Single Sided(Touch to focus)");
                break;

            default:
                break;
        }
        // The preview is made visible after 500 ms and the flash is restored at 800 ms, so the
        // flash settings are applied to a preview that is already shown. This order depends only
        // on the two delays.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mCameraPreview.setVisibility(View.VISIBLE);
                    }
                });
            }
        }, 500);

        Handler handler1 = new Handler();
        handler1.postDelayed(new Runnable() {
            @Override
            public void run() {
                setUpFlashMode();
            }
        }, 800);
    }

    private void initListener() {
        mCameraPreview.setOnClickListener(this);
        mIvCameraFlash.setOnClickListener(this);
        mIvCameraDoubleSide.setOnClickListener(this);
        findViewById(R.id.iv_camera_close).setOnClickListener(this);
        findViewById(R.id.iv_camera_take).setOnClickListener(this);
        findViewById(R.id.galleryBtn).setOnClickListener(this);
        findViewById(R.id.filterBtn).setOnClickListener(this);
        findViewById(R.id.iv_camera_result_ok).setOnClickListener(this);
        findViewById(R.id.iv_camera_result_cancel).setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Gallery branch: a picked image is used as it is, skipping both the frame crop and
        // ImageCropActivity.
        if (ImagePicker.shouldHandleResult(requestCode, resultCode, data, REQUEST_RETAKE)) {
            if (data != null) {
                Bitmap selectedBitmap = null;
                try {
                    // Each selected image is decoded in turn and only the last one is kept.
                    // setMaxSize(1) in onClick limits the selection to a single image.
                    for (Image image : ImagePicker.getImages(data)) {
                        selectedBitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(image.getUri()));
                    }

                    if (selectedBitmap != null) {
                        mCapturedBitmap = selectedBitmap;

                        // Same outcome as the crop-screen branch below. Front (11) stores
                        // frontBitmap and moves on to the back side; 22, 33 and 44 store their
                        // bitmap and finish with image_type 2 or 1.
                        switch (mType) {
                            case 11: {
                                IDCardCamera.frontBitmap = mCapturedBitmap;

                                //take back side
                                mType = 22;
                                // With mType now 22, setUpCam shows the back overlay, and the
                                // preview is re-enabled and restarted for the second capture.
                                setUpCam();
                                mCameraPreview.setEnabled(true);
                                mCameraPreview.addCallback();
                                mCameraPreview.startPreview();
                                mIvCameraFlash.setImageResource(R.mipmap.camera_flash_off);
                                setTakePhotoLayout();
                            }
                            break;
                            case 22: {
                                IDCardCamera.backBitmap = mCapturedBitmap;
                                // take completed
                                Intent intent = new Intent();
                                intent.putExtra("image_type", 2);
                                setResult(17, intent);
                                finish();
                            }
                            break;
                            case 33: {
                                isCameraDoubleSided = false;
                                IDCardCamera.singleBitmap = selectedBitmap;
                                Intent intent = new Intent();
                                intent.putExtra("image_type", 1);
                                setResult(17, intent);
                                finish();
                            }
                            break;
                            case 44: {
                                isCameraDoubleSided = false;
                                mIvCameraDoubleSide.setEnabled(false);
                                IDCardCamera.singleBitmap = mCapturedBitmap;
                                // take completed
                                Intent intent = new Intent();
                                intent.putExtra("image_type", 1);
                                setResult(17, intent);
                                finish();
                            }
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


        // Crop-screen branch: the dialog from setCropLayout is dismissed whatever the result.
        if (requestCode == CROP_REQUEST) {
            if (progressDialog.isShowing()) progressDialog.dismiss();
            switch (resultCode) {
                case RESULT_OK:
                    // The first bitmap of the shared list is taken as the result. A null or empty
                    // list shows a toast and leaves the crop layout on screen.
                    if (ScannerConstants.selectedImageBitmap != null && ScannerConstants.selectedImageBitmap.size() > 0) {
                        Bitmap selectedBitmap = ScannerConstants.selectedImageBitmap.get(0);
                        mCapturedBitmap = selectedBitmap;

                        switch (mType) {
                            case 11: {
                                IDCardCamera.frontBitmap = mCapturedBitmap;

                                //take back side
                                mType = 22;
                                setUpCam();
                                mCameraPreview.setEnabled(true);
                                mCameraPreview.addCallback();
                                mCameraPreview.startPreview();
                                setTakePhotoLayout();
                            }
                            break;
                            case 22: {
                                IDCardCamera.backBitmap = mCapturedBitmap;
                                // take completed
                                Intent intent = new Intent();
                                intent.putExtra("image_type", 2);
                                setResult(17, intent);
                                finish();
                            }
                            break;
                            case 33: {
                                isCameraDoubleSided = false;
                                IDCardCamera.singleBitmap = selectedBitmap;
                                Intent intent = new Intent();
                                intent.putExtra("image_type", 1);
                                setResult(17, intent);
                                finish();
                            }
                            break;
                            case 44: {
                                isCameraDoubleSided = false;
                                mIvCameraDoubleSide.setEnabled(false);
                                IDCardCamera.singleBitmap = mCapturedBitmap;
                                // take completed
                                Intent intent = new Intent();
                                intent.putExtra("image_type", 1);
                                setResult(17, intent);
                                finish();
                            }
                            break;
                        }
                    } else {
                        Toast.makeText(this, "something went wrong!", Toast.LENGTH_LONG).show();
                    }
                    break;
                // A cancelled or other result returns to the live preview for the same side, so
                // the user can retake it.
                default:
                    setUpCam();
                    mCameraPreview.setEnabled(true);
                    mCameraPreview.addCallback();
                    mCameraPreview.startPreview();
                    setTakePhotoLayout();
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.filterBtn) {
            try {
                index++;
                // Wraps around: with three filters, presses move index 2 to 3 and then reset it to
                // 0.
                if (index >= mCameraPreview.getFilters().size()) {
                    index = 0;
                }
                mCameraPreview.setColorEffect(mCameraPreview.getFilters().get(index), true);
            } catch (Exception e) {

            }
        } else if (id == R.id.galleryBtn) {
            try {
                // Opens the picker for one image under REQUEST_RETAKE. The result is handled by
                // the gallery branch of onActivityResult.
                ImagePicker.with(this)
                        .setFolderMode(true)
                        .setFolderTitle("Capture/Pick Image(s)")
                        .setDirectoryName(capturedDir)
                        .setMultipleMode(true)
                        .setShowNumberIndicator(true)
                        .setMaxSize(1)
                        .setLimitMessage("You can re-take only one image at a time.")
                        .setRequestCode(REQUEST_RETAKE)
                        .start();
            } catch (Exception e) {

            }
        } else if (id == R.id.camera_preview) {
            // Tapping the preview focuses. takePhoto disables the view during capture, which stops
            // these taps.
            mCameraPreview.focus();
        } else if (id == R.id.iv_camera_close) {
            finish();
        } else if (id == R.id.iv_camera_take) {
            if (CommonUtils.isFastClick()) {
                // ignore rapid repeated clicks
            } else {
                // In off and auto modes the frame is captured immediately.
                if (preferences.getInt("flash", 0) == 0 || preferences.getInt("flash", 0) == 1) {
                    takePhoto();
                } else if (preferences.getInt("flash", 0) == 2) {
                    // The photo is a preview frame, not a still capture, so in on mode the torch
                    // is lit first. The frame is grabbed 500 ms later and the torch goes off at
                    // 1000 ms.
                    mCameraPreview.switchFlashLight("torch");
                    Handler handler4 = new Handler();
                    handler4.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            takePhoto();
                        }
                    }, 500);
                    Handler handler5 = new Handler();
                    handler5.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mCameraPreview.switchFlashLight("off");
                        }
                    }, 1000);
                }
            }
        } else if (id == R.id.iv_camera_flash) {
            if (CameraUtils.hasFlash(this)) {
                // Cycles off → auto → on → off and saves each step, so the next setUpFlashMode
                // restores the choice.
                if (preferences.getInt("flash", 0) == 0) {
                    mCameraPreview.switchFlashLight("auto");
                    mIvCameraFlash.setImageResource(R.mipmap.camera_flash_auto);
                    preferences.edit().putInt("flash", 1).apply();
                } else if (preferences.getInt("flash", 0) == 1) {
                    mCameraPreview.switchFlashLight("on");
                    mIvCameraFlash.setImageResource(R.mipmap.camera_flash_on);
                    preferences.edit().putInt("flash", 2).apply();
                } else if (preferences.getInt("flash", 0) == 2) {
                    mCameraPreview.switchFlashLight("off");
                    mIvCameraFlash.setImageResource(R.mipmap.camera_flash_off);
                    preferences.edit().putInt("flash", 0).apply();
                }
            } else {
                Toast.makeText(this, R.string.no_flash, Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.iv_doubleside) {
            // Switches between the two-sided flow (11, starting from the front) and single-sided
            // (33), then resets to the live preview. The button is disabled in type 44, so it
            // never fires there.
            isCameraDoubleSided = !isCameraDoubleSided;

            if (isCameraDoubleSided) {
                mIvCameraDoubleSide.setImageResource(R.drawable.ic_mutliphoto);
                mType = 11;
            } else {
                mIvCameraDoubleSide.setImageResource(R.drawable.ic_singlephoto);
                mType = 33;
            }
            setUpCam();
            mCameraPreview.setEnabled(true);
            mCameraPreview.addCallback();
            mCameraPreview.startPreview();
            setTakePhotoLayout();
        } else if (id == R.id.iv_camera_result_ok) {
            // The same path that cropImage triggers on its own after 500 ms.
            confirm();
        } else if (id == R.id.iv_camera_result_cancel) {
            // Discards the current capture and restarts the preview for the same side.
            setUpCam();
            mCameraPreview.setEnabled(true);
            mCameraPreview.addCallback();
            mCameraPreview.startPreview();
            setTakePhotoLayout();
        }
    }

    /**
     * camera take photo
     */
    private void takePhoto() {
        try {
            // Disabling the preview blocks focus taps until a result path calls setEnabled(true)
            // again.
            mCameraPreview.setEnabled(false);
            // Only the next preview frame is delivered, so one press yields exactly one image.
            CameraUtils.getCamera().setOneShotPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(final byte[] bytes, Camera camera) {
                    try {
                        final Camera.Size size = camera.getParameters().getPreviewSize();
                        // Stopping the preview freezes the screen on the captured frame. The
                        // preview size is read first because it is needed to decode the raw bytes.
                        camera.stopPreview();
                        // The byte-to-bitmap conversion and the crop run off the UI thread.
                        // cropImage then switches back with runOnUiThread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    int width = size.width;
                                    int height = size.height;
                                    mCapturedBitmap = ImageUtils.getBitmapFromByte(bytes, width, height);
                                    cropImage(mCapturedBitmap);

                                } catch (Exception e) {
                                }
                            }
                        }).start();
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * setup image selection layout
     */
    private void setSelectImageLayout() {
        // Matches setCropLayout except that it hides the result bar, keeps the close options
        // visible and shows no progress dialog.
        mIvCameraCrop.setVisibility(View.GONE);
        mCameraPreview.setVisibility(View.GONE);
        mLlCameraOption.setVisibility(View.GONE);
        mCropImageView.setVisibility(View.VISIBLE);
        mLlCameraResult.setVisibility(View.GONE);
        mCameraCloseOptions.setVisibility(View.VISIBLE);
        mViewCameraCropBottom.setText("");
    }

    /**
     * cropping the photo
     */
    private void cropImage(Bitmap bitmap) {
        try {
            // Turns the on-screen frame into fractions of the preview. Example: preview width
            // 1920, left spacer 271 and frame right edge 1378 give left 0.141 and right
            // (271+1378)/1920 = 0.859. On a 1280-wide bitmap that gives a crop starting at x 180
            // with width 918.
            final float leftRatio = mViewCameraCropLeft.getWidth() / (float) mCameraPreview.getWidth();
            final float topRatio = mIvCameraCrop.getTop() / (float) mCameraPreview.getHeight();
            final float rightRatio = (mViewCameraCropLeft.getWidth() + mIvCameraCrop.getRight()) / (float) mCameraPreview.getWidth();
            final float bottomRatio = mIvCameraCrop.getBottom() / (float) mCameraPreview.getBottom();

            mCropBitmap = Bitmap.createBitmap(bitmap, (int) (bitmap.getWidth() * leftRatio), (int) (bitmap.getHeight() * topRatio), (int) (bitmap.getWidth() * (rightRatio - leftRatio)), (int) (bitmap.getHeight() * (bottomRatio - topRatio)));
        } catch (Exception e) {
            e.getMessage();
            if (bitmap == null) {
                return;
            }
            mCropBitmap = bitmap;
        }
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // The crop view takes the overlay frame's current size, so the cropped image shows
                // where the frame was.
                mCropImageView.setLayoutParams(new LinearLayout.LayoutParams(mIvCameraCrop.getWidth(), mIvCameraCrop.getHeight()));
                setCropLayout();
                mCropImageView.setImageBitmap(mCropBitmap);
                // After 500 ms, confirm runs without user input and passes the crop on.
                Handler handler6 = new Handler();
                handler6.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        confirm();
                    }
                }, 500);
            }
        });
    }

    /**
     * setup image cropping layout
     */
    private void setCropLayout() {
        // The dialog cannot be dismissed by the user. It stays up until onActivityResult handles
        // CROP_REQUEST.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Processing...");
        progressDialog.show();
        mIvCameraCrop.setVisibility(View.GONE);
        mCameraPreview.setVisibility(View.GONE);
        mLlCameraOption.setVisibility(View.GONE);
        mCropImageView.setVisibility(View.VISIBLE);
        mCameraCloseOptions.setVisibility(View.GONE);
        mViewCameraCropBottom.setText("");
    }


    /**
     * setup take photo layout
     */
    private void setTakePhotoLayout() {
        mIvCameraCrop.setVisibility(View.VISIBLE);
        mCameraPreview.setVisibility(View.VISIBLE);
        mLlCameraOption.setVisibility(View.VISIBLE);
        mCropImageView.setVisibility(View.GONE);
        mLlCameraResult.setVisibility(View.GONE);
        mCameraCloseOptions.setVisibility(View.VISIBLE);
        // Only the two-sided labels are set here. Callers run setUpCam first, so a single-sided
        // label set there stays in place.
        switch (mType) {
            case 11:
                mViewCameraCropBottom.setText("Front Side(Touch to focus)");
                break;
            case 22:
                mViewCameraCropBottom.setText("Back Side(Touch to focus)");
                break;
        }
        // Focuses again as soon as the live view returns.
        mCameraPreview.focus();
    }

    /**
     * crop the image and hand it on
     */
    private void confirm() {
        mCropImageView.crop(new CropListener() {
            @Override
            public void onFinish(Bitmap bitmap) {
                // A failed crop closes the screen without setting a result.
                if (bitmap == null) {
                    Toast.makeText(getApplicationContext(), getString(R.string.crop_fail), Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }


                switch (mType) {
                    // Type 44 returns the crop directly, without going through ImageCropActivity.
                    case 44: {
                        isCameraDoubleSided = false;
                        mIvCameraDoubleSide.setEnabled(false);
                        IDCardCamera.singleBitmap = bitmap;
                        Intent intent = new Intent();
                        intent.putExtra("image_type", 1);
                        setResult(17, intent);
                        finish();
                    }
                    break;
                    default: {
                        // A new list replaces any previous one and startIndex points at its only
                        // entry. The crop screen's result comes back to the CROP_REQUEST branch of
                        // onActivityResult.
                        ScannerConstants.selectedImageBitmap = new ArrayList<>();
                        ScannerConstants.selectedImageBitmap.add(bitmap);
                        ScannerConstants.startIndex = 0;
                        Intent intent = new Intent(CameraActivity.this, ImageCropActivity.class);
                        intent.putExtra("from_id", true);
                        startActivityForResult(intent, CROP_REQUEST);
                    }
                }
            }
        }, true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The preview exists only after init, which may still be waiting for permission, so the
        // lifecycle calls are skipped until then.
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
