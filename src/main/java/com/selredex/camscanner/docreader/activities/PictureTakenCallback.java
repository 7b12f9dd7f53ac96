/*
 * Handles the picture bytes from the legacy camera API. A worker thread decodes them, turns the
 * image upright from its EXIF orientation, adds a half turn for the front camera, and stores the
 * result in the activity's cachedBitmap. A UI-thread task then restarts the preview, prepares the
 * bitmap and routes it by the activity's requestMode. Modes 1, 4 and 5 lead to cropping, mode 2
 * splits the shot into two halves, and mode 3 builds a two-shot capture. Results land in shared
 * state on the activity, in its static lists and in AppSettings.
 */
package com.selredex.camscanner.docreader.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.yalantis.ucrop.UCropActivity;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;

import crop.CropIntentBuilder;
import android.media.ExifInterface;
import app.norralix.AppSettings;
import app.norralix.BitmapUtils;

public final class PictureTakenCallback implements Camera.PictureCallback {

    public final BelleNorActivity activity;

    public PictureTakenCallback(final BelleNorActivity activity) {
        this.activity = activity;
    }

    /**
     * Decoding and rotating run on a new thread so the camera callback returns at once. All view
     * changes are posted back to the UI thread.
     */
    @Override
    public final void onPictureTaken(final byte[] data, final Camera camera) {
        try {
            new Thread(new Runnable() {
                @Override
                public final void run() {
                    BelleNorActivity scanner = PictureTakenCallback.this.activity;
                    byte[] imageData = data;

                    // These defaults leave the bitmap as decoded if the EXIF data cannot be read.
                    boolean needsMirroring = false;
                    int rotateDegree = 0;
                    ByteArrayInputStream stream = null;
                    Bitmap bitmap = null;

                    new BitmapFactory.Options();

                    // Read rotation and mirroring from the EXIF orientation
                    try {
                        stream = new ByteArrayInputStream(imageData);
                        ExifInterface exif = new ExifInterface(stream);
                        // EXIF orientation 1 means upright. It is kept when the tag is absent or
                        // is not a whole number.
                        int orientation = 1;

                        String tag = exif.getAttribute("Orientation");
                        if (tag != null) {
                            try {
                                orientation = Integer.parseInt(tag);
                            } catch (final NumberFormatException e) {
                                orientation = 1;
                            }
                        }

                        // For example, a tag of "6" parses to 6 and yields a 90-degree turn, while
                        // an unknown value such as 9 falls to the default of 0.
                        switch (orientation) {
                            case 3:
                            case 4:
                                rotateDegree = 180;
                                break;
                            case 8:
                            case 7:
                                rotateDegree = 270;
                                break;
                            case 6:
                            case 5:
                                rotateDegree = 90;
                                break;
                            default:
                                rotateDegree = 0;
                                break;
                        }

                        // Values 2, 4, 5 and 7 are the mirrored EXIF orientations. The flag only
                        // matters to the test below that decides whether a new bitmap is built.
                        if (orientation == 2 || orientation == 4 || orientation == 5 || orientation == 7) {
                            needsMirroring = true;
                        }
                    } catch (IOException ioe) {
                        // Unreadable orientation: keep the image as decoded
                    } finally {
                        // Closing a ByteArrayInputStream has no effect, so any failure here is
                        // ignored.
                        try {
                            if (stream != null)
                                stream.close();
                        } catch (Exception ise) {
                        }
                    }

                    try {
                        bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
                        // With orientation 2 the degree is 0 but the mirror flag still enters this
                        // block. setRotate(0) gives the identity matrix, so createBitmap may
                        // return the same object.
                        if (rotateDegree != 0 || needsMirroring)
                        {
                            final Matrix m = new Matrix();
                            // Only the rotation is applied, never a mirror
                            m.setRotate(rotateDegree);
                            // The last argument turns on filtering, which smooths the resampled
                            // pixels. A 90 or 270 degree turn swaps width and height; for example,
                            // 3000x4000 becomes 4000x3000.
                            Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);

                            // Recycling only when a different bitmap came back keeps the bitmap
                            // still in use alive.
                            if (rotatedBitmap != bitmap) {
                                bitmap.recycle();
                            }
                            bitmap = rotatedBitmap;
                        }
                    } catch (OutOfMemoryError oom) {
                            // A decode or rotation that runs out of memory leaves cachedBitmap
                            // null.
                            bitmap = null;
                    }

                    scanner.cachedBitmap = bitmap;

                    // Front-camera shots get a further 180-degree turn on top of the EXIF
                    // rotation.
                    if (scanner.useFrontCamera) {

                        Bitmap source = scanner.cachedBitmap;
                        Bitmap rotated = null;
                        try {
                            Matrix matrix = new Matrix();
                            matrix.postRotate(180);
                            // When cachedBitmap is null, getWidth throws and the exception is
                            // swallowed. The null result then leaves the cached value unchanged.
                            rotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
                        } catch (final Exception exception) {

                        }
                        scanner.cachedBitmap = rotated == null ? scanner.cachedBitmap : rotated;
                    }

                    // From here on, all view work, list updates and AppSettings writes happen on
                    // the UI thread.
                    scanner.runOnUiThread(new Runnable() {

                        @Override
                        public final void run() {
                            final BelleNorActivity photoActivity = PictureTakenCallback.this.activity;

                            // Restarts the camera preview before the shot is handled, in every
                            // request mode.
                            photoActivity.startPreview();

                            // Every mode below works on this prepared bitmap rather than on
                            // cachedBitmap itself.
                            final Bitmap captured = BitmapUtils.prepareBitmap(photoActivity.cachedBitmap);

                            // captures is static on the activity, while capturedBitmaps belongs to
                            // this instance. Mode 3 adds to the first and mode 2 adds to the
                            // second.
                            final ArrayList<Bitmap> localCaptures = BelleNorActivity.captures;
                            final ArrayList<Bitmap> localCapturedBitmaps = photoActivity.capturedBitmaps;

                            // Mode 1 hands the photo to the cropper; the flag says whether
                            // batch (multi-page) capture is on.
                            if (photoActivity.requestMode == 1) {
                                try {
                                    photoActivity.binding.progressLayout.setVisibility(View.GONE);
                                    // This requestMode test repeats the outer one, so
                                    // AppSettings.useMultiImage alone picks the argument.
                                    if (photoActivity.requestMode == 1 && AppSettings.useMultiImage) {
                                        photoActivity.openCropper(captured, true);
                                    } else {
                                        photoActivity.openCropper(captured, false);
                                    }
                                } catch (Exception e0) {
                                    Log.w("BelleNorActivity", "Cannot write to ", e0);
                                }
                            } else if (photoActivity.requestMode == 2) {
                                try {
                                    final ArrayList<Bitmap> splittedList = new ArrayList<>();
                                    // Clears the static pendingDocs list on each split. The halves
                                    // themselves go to capturedBitmaps, which keeps growing across
                                    // shots.
                                    BelleNorActivity.pendingDocs.clear();
                                    AppSettings.ocrBitmap = captured;
                                    // At 90 or 270 degrees, each half is also turned left by
                                    // rotateBitmapLeft. Both halves are height / 2 rows tall, so a
                                    // 2000-row capture gives rows 0-999 and 1000-1999.
                                    if (photoActivity.orientation == 90 || photoActivity.orientation == 270) {
                                        splittedList.add(BelleNorActivity.rotateBitmapLeft(Bitmap.createBitmap(captured, 0, 0, captured.getWidth(), AppSettings.ocrBitmap.getHeight() / 2)));
                                        splittedList.add(BelleNorActivity.rotateBitmapLeft(Bitmap.createBitmap(AppSettings.ocrBitmap, 0, AppSettings.ocrBitmap.getHeight() / 2, AppSettings.ocrBitmap.getWidth(), AppSettings.ocrBitmap.getHeight() / 2)));
                                    } else {
                                        splittedList.add(Bitmap.createBitmap(captured, 0, 0, captured.getWidth(), AppSettings.ocrBitmap.getHeight() / 2));
                                        splittedList.add(Bitmap.createBitmap(AppSettings.ocrBitmap, 0, AppSettings.ocrBitmap.getHeight() / 2, AppSettings.ocrBitmap.getWidth(), AppSettings.ocrBitmap.getHeight() / 2));
                                    }
                                    // Each shot adds two pages, so if the list started empty,
                                    // countText reads 6 after three shots.
                                    localCapturedBitmaps.addAll(splittedList);

                                    photoActivity.binding.thumbnailLayout.setVisibility(View.VISIBLE);
                                    photoActivity.binding.countText.setText(localCapturedBitmaps.size() + "");

                                    // The thumbnail shows the lower half, which is the last one
                                    // added.
                                    photoActivity.binding.thumbnailImage.setImageBitmap(splittedList.get(splittedList.size() - 1));

                                    photoActivity.binding.progressLayout.setVisibility(View.GONE);
                                } catch (Exception e0) {
                                    Log.w("BelleNorActivity", "Cannot write to ", e0);
                                }
                            } else if (photoActivity.requestMode == 4) {
                                try {
                                    // The URI from BitmapUtils.saveBitmap becomes the crop input,
                                    // and a URI for a new image file becomes the crop output.
                                    photoActivity.cropUri = BitmapUtils.saveBitmap(photoActivity.getApplicationContext(), captured);
                                    photoActivity.outputUri = Uri.fromFile(photoActivity.createImageFile());
                                    photoActivity.binding.progressLayout.setVisibility(View.GONE);
                                    try {
                                        final CropIntentBuilder cropBuilder = CropIntentBuilder.create(photoActivity.cropUri, photoActivity.outputUri);
                                        final Intent cropIntent = (Intent) cropBuilder.intent;
                                        cropIntent.setClass(photoActivity, UCropActivity.class);
                                        cropIntent.putExtras((Bundle) cropBuilder.extras);
                                        // Request code 69 lets the activity's result handler
                                        // recognize the crop result. A failure to build or start
                                        // the crop intent is swallowed.
                                        photoActivity.startActivityForResult(cropIntent, 69);
                                    } catch (Exception e3) {
                                    }
                                } catch (Exception e0) {
                                    Log.w("BelleNorActivity", "Cannot write to ", e0);
                                }
                            } else if (photoActivity.requestMode == 5) {
                                try {
                                    // Hides the camera and progress views and shows the crop view
                                    // with the capture. A null capture leaves the crop image view
                                    // unchanged.
                                    photoActivity.binding.progressLayout.setVisibility(View.GONE);
                                    photoActivity.binding.cameraLayout.setVisibility(View.GONE);
                                    photoActivity.binding.progressLayout.setVisibility(View.GONE);
                                    photoActivity.binding.cropLayout.setVisibility(View.VISIBLE);
                                    AppSettings.currentBitmap = captured;
                                    if (captured != null) {
                                        photoActivity.binding.cropImageView.setImageToCrop(captured);
                                    }
                                } catch (Exception e0) {
                                    // Errors here are ignored
                                }
                            } else if (photoActivity.requestMode == 3) {
                                // Mode 3 takes two shots: the first is inserted at index 0 and
                                // sets hasSecondPage, and the second goes in at index 1. So the
                                // first shot stays just ahead of the second even if captures
                                // already held items.
                                if (photoActivity.hasSecondPage == false) {
                                    try {
                                        AppSettings.currentBitmap = captured;
                                        localCaptures.add(0, captured);
                                        Log.e("BelleNorActivity", "onPictureTaken: " + localCaptures.size());
                                        photoActivity.binding.cameraLayout.setVisibility(View.GONE);
                                        photoActivity.binding.progressLayout.setVisibility(View.GONE);
                                        photoActivity.binding.cropLayout.setVisibility(View.VISIBLE);
                                        photoActivity.hasSecondPage = true;
                                        // Once the first page is taken, the hint switches to a
                                        // different string resource.
                                        photoActivity.binding.hintText.setText(photoActivity.getString(2131886338));
                                        if (AppSettings.currentBitmap != null) {
                                            photoActivity.binding.cropImageView.setImageToCrop(AppSettings.currentBitmap);
                                        }
                                    } catch (Exception e0) {
                                        Log.w("BelleNorActivity", "Cannot write to ", e0);
                                    }
                                } else {
                                    try {
                                        AppSettings.currentBitmap = captured;
                                        // add(1, ...) needs at least one item already in captures;
                                        // otherwise the IndexOutOfBoundsException is logged below
                                        // and the views stay as they were. hasSecondPage is not
                                        // reset here, so every later mode-3 shot also lands at
                                        // index 1.
                                        localCaptures.add(1, captured);
                                        Log.e("BelleNorActivity", "onPictureTaken: " + localCaptures.size());
                                        photoActivity.binding.cameraLayout.setVisibility(View.GONE);
                                        photoActivity.binding.progressLayout.setVisibility(View.GONE);
                                        photoActivity.binding.cropLayout.setVisibility(View.VISIBLE);
                                        if (AppSettings.currentBitmap != null) {
                                            photoActivity.binding.cropImageView.setImageToCrop(AppSettings.currentBitmap);
                                        }

                                    } catch (Exception e0) {
                                        Log.w("BelleNorActivity", "Cannot write to ", e0);
                                    }
                                }
                            }
                        }
                    });
                }
            }).start();
        } catch (final Exception error) {
            // Reached only if creating or starting the worker thread throws. The preview is
            // restarted without handling the shot.
            this.activity.startPreview();
        }
    }
}
