package com.selredex.imagepicker.ui.imagepicker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.selredex.imagepicker.model.Image;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;

import picker.ImagePicker;

/** Two images put in MediaStore are listed, both picked, and handed back in pick order. */
@RunWith(RobolectricTestRunner.class)
public class ImagePickerActivityTest {
    static File[] files;

    /** MediaStore stand-in serving the two test files. */
    public static class TwoImagesProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < files.length; i++) {
                Object[] row = new Object[projection.length];
                for (int k = 0; k < projection.length; k++) {
                    String column = projection[k];
                    if (column.equals(MediaStore.Images.Media._ID)) row[k] = 10L + i;
                    else if (column.equals(MediaStore.Images.Media.DISPLAY_NAME)) row[k] = files[i].getName();
                    else if (column.equals(MediaStore.Images.Media.DATA)) row[k] = files[i].getAbsolutePath();
                    else if (column.equals(MediaStore.Images.Media.BUCKET_ID)) row[k] = 7L;
                    else if (column.equals(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)) row[k] = "Camera";
                }
                cursor.addRow(row);
            }
            return cursor;
        }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(files[(int) (Long.parseLong(uri.getLastPathSegment()) - 10)], ParcelFileDescriptor.MODE_READ_ONLY);
        }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void picksTwoImagesFromMediaStore() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        files = new File[2];
        int[] colors = {Color.RED, Color.BLUE};
        for (int i = 0; i < 2; i++) {
            Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colors[i]);
            files[i] = new File(dir, "img" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(files[i])) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        Robolectric.setupContentProvider(TwoImagesProvider.class, "media");

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ImagePicker.ImagePickerBuilder builder = ImagePicker.with(host);
        builder.config.multipleMode = true;
        builder.config.requestCode = 100;
        builder.start();
        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;

        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, started).setup().get();
        for (int i = 0; i < 200 && (picker.recyclerView.getAdapter() == null
                || picker.recyclerView.getAdapter().getItemCount() < 2); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        RecyclerView list = picker.recyclerView;
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        list.getChildAt(1).performClick();
        picker.doneView.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        ArrayList<Image> images = ImagePicker.getImages(shadowOf(picker).getResultIntent());
        assertEquals(2, images.size());
        assertEquals(files[0].getAbsolutePath(), images.get(0).path);
        assertEquals(files[1].getAbsolutePath(), images.get(1).path);
    }
}
