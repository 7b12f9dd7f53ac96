/*
 * Exercises the pages workspace screen, which starts with three solid-colour pages (red, green,
 * blue) handed over in ScannerConstants.selectedImageBitmap. setUp resets the shared singletons
 * and FileProvider's root cache. start() builds the screen under its theme and waits out its
 * one-second tap guard, and the tests then drive grid rows, menu items and dialogs. Camera,
 * gallery and preview results are injected through Robolectric's shadow or by calling
 * onActivityResult directly. Saves and shares are checked through the files written under the
 * download folder and the external cache, and the saved PDF is opened with PDFBox.
 */
package com.selredex.camscanner.docreader.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.selredex.camscanner.docreader.R;
import com.selredex.camscanner.docreader.models.FileModel;
import com.selredex.camscanner.docreader.utils.Utils;
import com.selredex.docscanner.ScanTestSupport;
import com.selredex.docscanner.camera.camera.DocCameraActivity;
import com.selredex.docscanner.helpers.ScannerConstants;
import com.selredex.imagepicker.model.Image;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

import picker.ImagePicker;

/** The pages workspace of the other scanner version, started by its intent with three pages. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScannedImagesActivityTest {
    /**
     * The pages are kept as fields so tests can compare the list by identity after reordering or
     * deleting.
     */
    private Bitmap red, green, blue;

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps its roots in a static cache; an earlier test's cache names that test's storage folders.
        Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // The field is private, so reflection needs setAccessible before the static map can be
        // read and cleared.
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        red = ScanTestSupport.page(300, 400, Color.RED);
        green = ScanTestSupport.page(300, 400, Color.GREEN);
        blue = ScanTestSupport.page(300, 400, Color.BLUE);
        // A mutable list, because the screen takes these pages and empties the shared list, as the
        // first test checks.
        ScannerConstants.selectedImageBitmap = new ArrayList<>(Arrays.asList(red, green, blue));
        // The multi-select flag and the selection set live in the Utils singleton and carry over
        // between tests, so both are reset here.
        Utils.getINSTANCE().isMultiMode = false;
        Utils.getINSTANCE().getSelectedItems().clear();
        // Called for its side effect before the screen starts; later calls use the File it returns
        // as the save root.
        ScanTestSupport.downloads();
    }

    private ScannedImagesActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScannedImagesActivity.class);
        ScannedImagesActivity activity = ScanTestSupport.start(intent, R.style.OtherScannerTheme);
        // The shuffle item exists only once the options menu is built, so its presence means menu
        // actions can be sent.
        ScanTestSupport.waitFor(() -> activity.shuffleMenuItem != null);
        // The screen ignores taps within a second of the last one (its clock starts at zero).
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        return activity;
    }

    private static void chooseInSaveAs(int position) {
        // Takes the latest dialog, so the save-as dialog must be the last one shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        Spinner spinner = dialog.findViewById(R.id.spinner);
        spinner.setSelection(position);
        // The spinner applies its selection asynchronously; waiting for it means the save reads
        // the chosen format.
        ScanTestSupport.waitFor(() -> spinner.getSelectedItemPosition() == position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.saveBtn).performClick();
    }

    private static File[] filesIn(File dir, String suffix) {
        File[] files = dir.listFiles((d, name) -> name.endsWith(suffix));
        // listFiles gives null for a missing folder; an empty array lets callers poll until the
        // files appear.
        return files == null ? new File[0] : files;
    }

    @Test
    public void showsThePagesInATwoColumnGrid() {
        ScannedImagesActivity activity = start();
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Three children means all three rows were actually laid out, not only counted by the
        // adapter.
        assertEquals(3, grid.getChildCount());
        // The screen took the handed-over pages and emptied the shared list.
        assertTrue(ScannerConstants.selectedImageBitmap.isEmpty());
    }

    @Test
    public void addsPagesFromTheCameraAndTheGallery() throws Exception {
        ScannedImagesActivity activity = start();
        activity.findViewById(R.id.pickImgBtn).performClick();
        // The add-page button starts the camera screen for a result.
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(DocCameraActivity.class.getName(), camera.getComponent().getClassName());

        // The camera hands back one capture with result 17: the preview opens at the new page.
        DocCameraActivity.mCapturedBitMapList.add(ScanTestSupport.page(200, 300, Color.YELLOW));
        // Result code 17 is fed back, and the captured page is read from the camera's static list,
        // not from the intent.
        shadowOf(activity).receiveResult(camera, 17, new Intent());
        Intent preview = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PreviewSelectedImagesActivity.class.getName(), preview.getComponent().getClassName());
        // start_index 3 is the fourth position, the page just appended after the three starting
        // pages.
        assertEquals(3, preview.getIntExtra("start_index", -1));
        assertEquals(4, Utils.getINSTANCE().bitmaps.size());

        // The gallery (request 110) hands back one picked image.
        File file = ScanTestSupport.pngFile(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png",
                ScanTestSupport.page(100, 150, Color.CYAN));
        Image image = new Image(1, "picked.png", Uri.fromFile(file), file.getPath(), 1, "Pictures");
        Intent data = new Intent().putParcelableArrayListExtra(ImagePicker.EXTRA_IMAGES, new ArrayList<>(Arrays.asList(image)));
        // Called directly rather than through the shadow, with request code 110 and RESULT_OK.
        activity.onActivityResult(110, RESULT_OK_CODE, data);
        preview = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Four, not five: the camera page, which the preview never confirmed, is absent, and index
        // 3 holds the picked image, 150 pixels tall.
        assertEquals(4, Utils.getINSTANCE().bitmaps.size());
        assertEquals(150, Utils.getINSTANCE().bitmaps.get(3).getHeight());
    }

    /**
     * Alias for Activity.RESULT_OK shared by the tests.
     */
    private static final int RESULT_OK_CODE = android.app.Activity.RESULT_OK;

    @Test
    public void previewsAPageAndTakesBackTheEditedList() {
        ScannedImagesActivity activity = start();
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        // Tapping a page's image opens the preview at that page's index.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imageView).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(1, intent.getIntExtra("start_index", -1));

        PreviewSelectedImagesActivity preview = Robolectric.buildActivity(PreviewSelectedImagesActivity.class, intent).setup().get();
        // The position text counts from one, so index 1 of 3 shows "2/3".
        assertEquals("2/3", preview.binding.txtImgPos.getText().toString());
        ScanTestSupport.waitFor(() -> preview.binding.picker.findViewHolderForAdapterPosition(1) != null);
        // Deletes the green page inside the preview before confirming.
        preview.binding.picker.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btnDelete).performClick();
        preview.binding.btnNext.performClick();
        assertEquals(RESULT_OK_CODE, shadowOf(preview).getResultCode());

        // The preview's result is handed back by hand; the screen then takes the edited list,
        // leaving red and blue in their order.
        shadowOf(activity).receiveResult(intent, RESULT_OK_CODE, null);
        assertEquals(Arrays.asList(red, blue), activity.bitmapList);
        assertEquals(2, grid.getAdapter().getItemCount());
    }

    @Test
    public void shufflesSelectsAllSharesAndDeletes() throws Exception {
        ScannedImagesActivity activity = start();
        RecyclerView grid = activity.findViewById(R.id.recyclerView);

        // The shuffle item toggles shuffle mode; this first call turns it on and shows the demo
        // overlay.
        activity.onOptionsItemSelected(activity.shuffleMenuItem);
        assertTrue(Utils.getINSTANCE().isShuffleMode);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.demo).getVisibility());
        activity.findViewById(R.id.doneDemo).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.demo).getVisibility());
        // A drag of the first page onto the third, through the screen's drag callback.
        Field callbackField = ItemTouchHelper.class.getDeclaredField("mCallback");
        // ItemTouchHelper keeps its callback in a private field; reflection reaches the screen's
        // drag handler so a drag can run without touch events.
        callbackField.setAccessible(true);
        ItemTouchHelper.Callback callback = (ItemTouchHelper.Callback) callbackField.get(activity.ith);
        // Moving position 0 onto position 2 swaps those two pages: red and blue trade places and
        // green stays in the middle.
        callback.onMove(grid, grid.findViewHolderForAdapterPosition(0), grid.findViewHolderForAdapterPosition(2));
        assertEquals(Arrays.asList(blue, green, red), activity.bitmapList);
        // The second call toggles shuffle mode back off before the selection steps.
        activity.onOptionsItemSelected(activity.shuffleMenuItem);

        // A long press selects a page; the select-all box then selects every page.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageView).performLongClick();
        // A long press selects exactly one page and shows the select-all menu item.
        assertEquals(1, Utils.getINSTANCE().getSelectedItems().size());
        assertTrue(activity.checkboxMenu.isVisible());
        // Select-all picks all three pages, enters multi-select mode and shows the bottom action
        // bar.
        activity.onOptionsItemSelected(activity.checkboxMenu);
        assertEquals(3, Utils.getINSTANCE().getSelectedItems().size());
        assertTrue(Utils.getINSTANCE().isMultiMode);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottomLayout).getVisibility());

        activity.findViewById(R.id.shareBtn).performClick();
        // Sharing shows the progress bar while the PNGs are written; the test waits until it is
        // hidden.
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        ScanTestSupport.waitFor(() -> activity.progressBar.getVisibility() == View.GONE);
        // One PNG per selected page is written to the shared_images folder of the external cache.
        assertEquals(3, filesIn(new File(activity.getExternalCacheDir(), "shared_images"), ".png").length);
        Intent chooser = null;
        // Drains every started activity and keeps the last one, which is the chooser.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            chooser = next;
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        // The send intent carries one stream per page.
        assertEquals(3, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());

        // With all three pages selected, delete empties the list and the grid and hides the bottom
        // bar.
        activity.findViewById(R.id.deleteBtn).performClick();
        assertEquals(0, activity.bitmapList.size());
        assertEquals(0, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.bottomLayout).getVisibility());
    }

    @Test
    public void savesSelectedPagesToTheGallery() {
        ScannedImagesActivity activity = start();
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        // The long press starts selection with page 0; after that, a plain tap on page 2 adds it
        // to the selection instead of opening the preview.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageView).performLongClick();
        grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.imageView).performClick();
        assertEquals(2, Utils.getINSTANCE().getSelectedItems().size());
        activity.findViewById(R.id.saveToGalleryBtn).performClick();
        File folder = new File(ScanTestSupport.downloads(), "BelleNor DocReader/BelleNor");
        // The save runs asynchronously, and the two PNGs appear in a subfolder of the save root.
        ScanTestSupport.waitFor(() -> filesIn(folder, ".png").length == 2);
        // The confirmation dialog may show only after the files appear, so it is polled for as
        // well.
        ScanTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.text) != null);
        assertTrue(((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text)).getText().toString()
                .startsWith("Saved image(s) at"));
    }

    @Test
    public void savesAsAnA4PdfOfThreePagesAndShowsItInTheViewer() throws Exception {
        ScannedImagesActivity activity = start();
        activity.onOptionsItemSelected(activity.saveAsMenu);
        // Position 0 of the format spinner saves a PDF.
        chooseInSaveAs(0);

        File[] pdfs = filesIn(new File(ScanTestSupport.downloads(), "BelleNor DocReader"), ".pdf");
        assertEquals(1, pdfs.length);
        // The file name is the prefix, eight digits, an underscore and six digits, with the .pdf
        // extension.
        assertTrue(pdfs[0].getName().matches("BelleNor_\\d{8}_\\d{6}\\.pdf"));
        // PDFBox on Android needs its resource loader initialised before a document can be loaded.
        PDFBoxResourceLoader.init(activity.getApplicationContext());
        try (PDDocument pdf = PDDocument.load(pdfs[0])) {
            assertEquals(3, pdf.getNumberOfPages());
            // 595 by 842 points is A4; the tolerance of 1 point allows for rounding.
            assertEquals(595f, pdf.getPage(0).getMediaBox().getWidth(), 1f);
            assertEquals(842f, pdf.getPage(0).getMediaBox().getHeight(), 1f);
        }

        // The saved dialog's View button opens the viewer on that file.
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), view.getComponent().getClassName());
        // The viewer receives the saved file as a serialized FileModel carrying its path.
        assertEquals(pdfs[0].getPath(), ((FileModel) view.getSerializableExtra("file_model")).getFilePath());
        PdfViewerActivity viewer = Robolectric.buildActivity(PdfViewerActivity.class, view).setup().get();
        assertEquals("1/3", viewer.binding.tvCounter.getText().toString());
        assertNotNull(viewer.binding.imageView.getDrawable());
        // Tapping the page image moves to the next page, so the counter goes from 1/3 to 2/3.
        viewer.binding.imageView.performClick();
        assertEquals("2/3", viewer.binding.tvCounter.getText().toString());
    }

    @Test
    public void savesAsPngs() {
        ScannedImagesActivity activity = start();
        activity.onOptionsItemSelected(activity.saveAsMenu);
        // Position 1 of the spinner saves each page as a PNG, so three pages give three files.
        chooseInSaveAs(1);
        File folder = new File(ScanTestSupport.downloads(), "BelleNor DocReader/BelleNor");
        ScanTestSupport.waitFor(() -> filesIn(folder, ".png").length == 3);
    }
}
