/*
 * Runs the app's Tools tab against a content provider registered under the "media" authority that
 * lists two PNG files from the app cache. Each test taps one of the tab's picker buttons and
 * replays the captured request into a real ImagePickerActivity, then waits for its view model to
 * finish loading. It then picks through the grid, the folder list or the camera and hands the
 * picker's result back to MainActivity. Success is read from the docs database: the table named by
 * the editor intent's group extra holds one row per page, and a cancelled pick leaves AllDocs
 * empty.
 */
package com.selredex.imagepicker.ui.imagepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selredex.camscanner.docreader.AppStartTest;
import com.selredex.camscanner.docreader.R;
import com.selredex.camscanner.docreader.activities.MainActivity;
import com.selredex.camscanner.docreader.activities.SavedEditDocumentActivity;
import com.selredex.docscanner.ScanTestSupport;
import com.zipoapps.premiumhelper.e_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileNotFoundException;

import app.docs.DocsDatabaseHelper;
import app.documents.dialogs.MainFragment;
import app.imagepicker.ui.FolderListFragment;
import imagepicker.result.LoadStatus;

/** Photos picked from the Tools tab, in the picker's image grid or through its folder list, become a document. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagePickerActivityTest {
    /**
     * Static, because the provider is created by Robolectric and must still see the files set up
     * before each test.
     */
    static File[] files;

    /** MediaStore stand-in serving the two test files. */
    public static class TwoImagesProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Columns come back in the order the caller asked for; any column not handled below
            // stays null.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < files.length; i++) {
                Object[] row = new Object[projection.length];
                for (int k = 0; k < projection.length; k++) {
                    String column = projection[k];
                    // IDs start at 10, so file i gets ID 10 + i.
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
            // Reverses the ID scheme: a last segment of 11 gives 11 - 10 = 1, so files[1] is
            // opened read-only.
            return ParcelFileDescriptor.open(files[(int) (Long.parseLong(uri.getLastPathSegment()) - 10)], ParcelFileDescriptor.MODE_READ_ONLY);
        }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    MainActivity main;
    MainFragment tools;
    ShadowActivity.IntentForResult request;

    @Before
    public void toolsTabWithTwoPhotos() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        // Two small pages, told apart only by the colour of their mark.
        files = new File[]{ScanTestSupport.pngFile(dir, "red.png", ScanTestSupport.page(60, 80, Color.RED)),
                ScanTestSupport.pngFile(dir, "blue.png", ScanTestSupport.page(60, 80, Color.BLUE))};
        // Registers the provider under the "media" authority, which MediaStore URIs use, so the
        // picker's queries and file opens reach it.
        Robolectric.setupContentProvider(TwoImagesProvider.class, "media");
        e_2.a_2.a().h.l(Boolean.TRUE, "intro_complete");
        // AppStartTest.start returns an Activity, which is cast to MainActivity to reach its
        // fields.
        main = (MainActivity) AppStartTest.start();
        main.findViewById(R.id.navTools).performClick();
        // Runs the work posted by the tab tap before currentFragment is read.
        shadowOf(Looper.getMainLooper()).idle();
        tools = (MainFragment) main.currentFragment;
        // Forget the splash screen's start of the main screen.
        while (shadowOf(main).getNextStartedActivityForResult() != null) {
        }
    }

    /** Taps the Tools tab's button and starts the picker it asks for, with MediaStore read. */
    ImagePickerActivity open(View button) {
        button.performClick();
        // The request is kept so its intent can later be passed back through receiveResult.
        request = shadowOf(main).getNextStartedActivityForResult();
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, request.intent).setup().get();
        // Loading does not finish within setup, so the test waits until the view model's images
        // report LoadStatus.Success.
        ScanTestSupport.waitFor(() -> picker.viewModel.getImages().getValue().getStatus() == LoadStatus.Success.INSTANCE);
        return picker;
    }

    static void tap(RecyclerView list, int position) {
        // Runs pending adapter updates, then does an explicit 1080 x 1920 measure and layout, so
        // the child views exist to be clicked.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(position).performClick();
    }

    /** Hands the picker's result to the main screen; returns the pages of the document it opens in the editor. */
    int pagesOfDocumentOpened(ImagePickerActivity picker) {
        shadowOf(main).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ShadowActivity.IntentForResult[] opened = new ShadowActivity.IntentForResult[1];
        // The one-element array lets the lambda store the intent it finds, since a lambda cannot
        // assign a local variable.
        ScanTestSupport.waitFor(() -> (opened[0] = shadowOf(main).getNextStartedActivityForResult()) != null);
        assertEquals(SavedEditDocumentActivity.class.getName(), opened[0].intent.getComponent().getClassName());
        String group = opened[0].intent.getStringExtra("edit_doc_group_name");
        // Each document keeps its pages in its own table, named by the group extra; the name is
        // double-quoted because it is used as an identifier.
        Cursor pages = new DocsDatabaseHelper(main).getReadableDatabase().rawQuery("SELECT img_path FROM \"" + group + "\"", null);
        return pages.getCount();
    }

    @Test
    public void twoPhotosPickedInTheGridBecomeATwoPageDocument() {
        ImagePickerActivity picker = open(tools.binding.imagePickerButton);
        // Two taps in the grid pick both photos before Done is tapped.
        tap(picker.recyclerView, 0);
        tap(picker.recyclerView, 1);
        picker.doneView.performClick();
        assertEquals(2, pagesOfDocumentOpened(picker));
    }

    @Test
    public void onePhotoPickedThroughItsFolderBecomesAOnePageDocument() {
        ImagePickerActivity picker = open(tools.binding.imagePickButton);
        // From this button the picker holds a folder list fragment, and the first folder row is
        // tapped to open it.
        FolderListFragment folders = (FolderListFragment) picker.getSupportFragmentManager().findFragmentById(R.id.picker_folders);
        tap(folders.getBinding().recyclerView, 0);
        // No Done tap follows: this single tap on the second photo is enough for the picker to
        // produce its result.
        tap(picker.recyclerView, 1);
        assertEquals(1, pagesOfDocumentOpened(picker));
    }

    @Test
    public void aPhotoTakenWithTheCameraButtonBecomesAOnePageDocument() throws Exception {
        ImagePickerActivity picker = open(tools.binding.cameraPickerButton);
        View camera = picker.findViewById(R.id.picker_camera);
        // The camera tile is shown in the picker opened from the camera button.
        assertEquals(View.VISIBLE, camera.getVisibility());
        camera.performClick();
        ShadowActivity.IntentForResult capture = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The test writes the photo itself at the picker's captureFile path before the capture
        // result comes back.
        ScanTestSupport.pngFile(picker.captureFile.getParentFile(), picker.captureFile.getName(), ScanTestSupport.page(60, 80, Color.GREEN));
        // RESULT_OK with no data, so the picker must take the picture from captureFile.
        shadowOf(picker).receiveResult(capture.intent, android.app.Activity.RESULT_OK, null);
        assertEquals(1, pagesOfDocumentOpened(picker));
    }

    @Test
    public void cancellingThePickerPicksNothing() {
        ImagePickerActivity picker = open(tools.binding.cameraPickerButton);
        tap(picker.recyclerView, 0);
        // Pressing back after a pick must leave the picker's result with nothing picked.
        picker.onBackPressed();
        shadowOf(main).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // No editor is started, and AllDocs has no rows.
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        assertEquals(0, new DocsDatabaseHelper(main).getReadableDatabase().rawQuery("SELECT * FROM AllDocs", null).getCount());
    }
}
