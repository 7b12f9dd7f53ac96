/*
 * Builds a three-page group in the app database and in external files, then drives
 * GroupDocumentActivity and SavedDocumentPreviewActivity under Robolectric. Each test checks the
 * result of one job in the database, in the files written or in the intent started. makeGroup
 * clears the static group state and the FileProvider root cache, moves external storage to the
 * parent of Downloads, writes three solid-colour JPEGs and inserts their rows plus one AllDocs
 * row. Background work is awaited through waitFor, which idles the main looper between checks;
 * openGroup and openPreview both use it before a test acts. The purchase flag is reset before and
 * after every test, so a paid test leaves no paid state behind.
 */
package com.selredex.camscanner.docreader.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.text.method.HideReturnsTransformationMethod;
import android.widget.EditText;

import app.docs.DocsDatabaseHelper;
import app.editor.ActionType;
import app.editor.DocumentItem;

import callback.GroupDocumentTouchCallback;

import com.lowagie.text.exceptions.BadPasswordException;
import com.lowagie.text.pdf.PdfReader;
import com.selredex.camscanner.docreader.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/**
 * A document group of three pages (300x400 JPEGs, named Doc_0..Doc_2), opened the way the documents home opens it
 * (extra current_group). Each test runs one job of the group screen or the page preview and checks its result in the
 * database, the files written, or the intent sent.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GroupDocumentActivityTest {
    /**
     * Serves as the table name, the AllDocs name, the intent extra and the default export file
     * name (Doc.pdf).
     */
    private static final String GROUP = "Doc";

    private Application app;
    private DocsDatabaseHelper db;

    @Before
    public void makeGroup() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The activity keeps its page list and group name in static fields, which would otherwise
        // carry over from an earlier test in the same run.
        GroupDocumentActivity.groupDocuments = new ArrayList<>();
        GroupDocumentActivity.currentGroupName = null;
        // Every test starts unpaid; the password export test sets the paid state itself.
        com.zipoapps.premiumhelper.d_2.setPurchased(false);
        // FileProvider keeps its roots in a static cache; each test has its own storage directories.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // sCache is private, so reflection has to open it before the map can be cleared.
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        // Robolectric puts the public directories (Downloads) outside its external storage root; on a device
        // Downloads lies inside it, where the "external" root of the FileProvider finds it.
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        // Each insertImage below adds one row to the group's table, and that insertion order gives
        // the page order Doc_0, Doc_1, Doc_2 that the reorder and delete tests compare against.
        db = new DocsDatabaseHelper(app);
        db.createTable(GROUP);
        File dir = app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        // A distinct colour per page lets the crop test tell page three (blue) from page one (red)
        // by its centre pixel.
        int[] colours = {Color.RED, Color.GREEN, Color.BLUE};
        String firstPath = null;
        for (int i = 0; i < 3; i++) {
            // The pages are 300 wide and 400 high; the rotate test expects the sides swapped to
            // 400 by 300.
            Bitmap page = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
            page.eraseColor(colours[i]);
            File file = new File(dir, "page_" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                page.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // The path of the first page becomes the cover image in the AllDocs row.
            if (i == 0) {
                firstPath = file.getPath();
            }
            db.insertImage(GROUP, file.getPath(), "Doc_" + i, app.getString(R.string.scanned_document));
        }
        // This row registers the group in AllDocs with an empty date, the All Docs tag and the
        // first page as its cover.
        ContentValues row = new ContentValues();
        row.put("name", GROUP);
        row.put("date", "");
        row.put("tag", "All Docs");
        row.put("first_image", firstPath);
        db.getWritableDatabase().insert("AllDocs", null, row);
    }

    @After
    public void unpay() {
        com.zipoapps.premiumhelper.d_2.setPurchased(false);
    }

    /**
     * Polls for up to 15 seconds of wall time, running due main-looper tasks before each check so
     * that results posted from background threads get delivered. The 20 ms sleep lets those
     * threads progress. An interrupt only restores the flag and the loop keeps going; on timeout
     * the test fails naming what it waited for.
     */
    private static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    /**
     * Opens the group the way the documents home does, through the current_group extra, and
     * returns only once the list has loaded.
     */
    private GroupDocumentActivity openGroup() {
        Intent intent = new Intent(app, GroupDocumentActivity.class);
        intent.putExtra("current_group", GROUP);
        GroupDocumentActivity activity = Robolectric.buildActivity(GroupDocumentActivity.class, intent).setup().visible().get();
        // Three pages plus the trailing add tile.
        waitFor("the page list", () -> activity.getAdapter().getItemCount() == 4);
        return activity;
    }

    /**
     * Returns the page names in the order loadImages gives them.
     */
    private ArrayList<String> pageNames(String group) {
        ArrayList<String> names = new ArrayList<>();
        for (DocumentItem item : db.loadImages(group)) {
            names.add(item.name);
        }
        return names;
    }

    /**
     * Exports land in a folder named after the app under public Downloads; this rebuilds that path
     * for one file name.
     */
    private static File downloadsFile(String name) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                RuntimeEnvironment.getApplication().getString(R.string.app_name) + "/" + name);
    }

    @Test
    public void listsThePagesWithAnAddTile() {
        GroupDocumentActivity activity = openGroup();
        assertEquals(GROUP, activity.binding.emptyText.getText().toString());
        assertEquals(4, activity.binding.itemList.getAdapter().getItemCount());
    }

    @Test
    public void dragReorderIsStoredInTheDatabase() {
        GroupDocumentActivity activity = openGroup();
        // A real drag is not performed; a touch callback is built over the activity's adapter
        // instead. moveItem(0, 1) swaps the first two pages and saveOrder writes the new order, so
        // the rows read back as Doc_1, Doc_0, Doc_2.
        GroupDocumentTouchCallback callback = new GroupDocumentTouchCallback(activity.getAdapter());
        callback.moveItem(0, 1);
        callback.saveOrder();
        ArrayList<String> names = pageNames(GROUP);
        assertEquals("Doc_1", names.get(0));
        assertEquals("Doc_0", names.get(1));
        assertEquals("Doc_2", names.get(2));
    }

    @Test
    public void renamesTheGroup() {
        GroupDocumentActivity activity = openGroup();
        // Confirming the rename dialog must move all three rows to the new name, leave none under
        // Doc and update the static currentGroupName.
        activity.onMenuItemClick(new RoboMenuItem(R.id.rename));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.groupTitle)).setText("Receipts");
        dialog.findViewById(R.id.ok).performClick();
        assertEquals("Receipts", GroupDocumentActivity.currentGroupName);
        assertEquals(3, db.loadImages("Receipts").size());
        assertEquals(0, db.loadImages(GROUP).size());
    }

    @Test
    public void exportsTheGroupAsANamedPdf() throws Exception {
        GroupDocumentActivity activity = openGroup();
        activity.onMenuItemClick(new RoboMenuItem(R.id.exportPdf));
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        ((EditText) nameDialog.findViewById(R.id.title)).setText("MyExport");
        nameDialog.findViewById(R.id.ok).performClick();
        // The export runs off the main thread; the dialog with an openFile button appearing is the
        // sign that it has finished.
        waitFor("the export result dialog", () -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest != null && latest.findViewById(R.id.openFile) != null;
        });
        File pdf = downloadsFile("MyExport.pdf");
        assertTrue(pdf.exists());
        // Three pages in must give three PDF pages out.
        PdfReader reader = new PdfReader(pdf.getPath());
        assertEquals(3, reader.getNumberOfPages());
        reader.close();
    }

    @Test
    public void sharesThePagesAsImages() {
        GroupDocumentActivity activity = openGroup();
        activity.onMenuItemClick(new RoboMenuItem(R.id.Export));
        // Choosing photo in the export sheet sends the three page files as one
        // ACTION_SEND_MULTIPLE, wrapped in a chooser.
        ShadowDialog.getLatestDialog().findViewById(R.id.photo).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertNotNull(chooser);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals(3, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }

    @Test
    public void deletesAPage() {
        GroupDocumentActivity activity = openGroup();
        // Position 1 is Doc_1. After the delete, the adapter drops from four items to three: two
        // pages plus the add tile.
        activity.showItemActionSheet(1, "Page 2");
        ShadowDialog.getLatestDialog().findViewById(R.id.deleteOption).performClick();
        // A second dialog follows the delete option and is answered with its dontSave button
        // before the list reloads.
        ShadowDialog.getLatestDialog().findViewById(R.id.dontSave).performClick();
        waitFor("the reloaded list", () -> activity.getAdapter().getItemCount() == 3);
        ArrayList<String> names = pageNames(GROUP);
        assertEquals(2, names.size());
        assertEquals("Doc_0", names.get(0));
        assertEquals("Doc_2", names.get(1));
    }

    @Test
    public void exportsAPasswordProtectedPdfWhenPaid() throws Exception {
        // Paid state for this flow; unpay resets it afterwards.
        com.zipoapps.premiumhelper.d_2.setPurchased(true);
        GroupDocumentActivity activity = openGroup();
        activity.onMenuItemClick(new RoboMenuItem(R.id.Export));
        ShadowDialog.getLatestDialog().findViewById(R.id.linkShare).performClick();
        Dialog passwordDialog = ShadowDialog.getLatestDialog();
        ((EditText) passwordDialog.findViewById(R.id.password)).setText("secret");
        EditText confirm = passwordDialog.findViewById(R.id.confirmPassword);
        confirm.setText("secret");
        // Tapping the second eye icon must show the confirm field as plain text.
        passwordDialog.findViewById(R.id.showPassword2).performClick();
        assertTrue(confirm.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        passwordDialog.findViewById(R.id.ok).performClick();
        // The chooser being started marks the end of the background export.
        waitFor("the share chooser", () -> shadowOf(activity).peekNextStartedActivity() != null);
        // This path has no name dialog, so the file takes the group name, Doc.pdf.
        File pdf = downloadsFile(GROUP + ".pdf");
        PdfReader reader = new PdfReader(pdf.getPath(), "secret".getBytes());
        assertEquals(3, reader.getNumberOfPages());
        reader.close();
        // Opening without the password must throw BadPasswordException; reaching fail means the
        // file opened unencrypted.
        try {
            new PdfReader(pdf.getPath()).close();
            fail("the PDF opened without its password");
        } catch (BadPasswordException expected) {
            // Opens only with the password.
        }
    }

    /**
     * Opens the preview on Doc_0 at position 0, with from naming the group screen as its caller,
     * and waits for the pager adapter.
     */
    private SavedDocumentPreviewActivity openPreview() {
        Intent intent = new Intent(app, SavedDocumentPreviewActivity.class);
        intent.putExtra("edit_doc_group_name", GROUP);
        intent.putExtra("current_doc_name", "Doc_0");
        intent.putExtra("position", 0);
        intent.putExtra("from", "GroupDocumentActivity");
        SavedDocumentPreviewActivity preview =
                Robolectric.buildActivity(SavedDocumentPreviewActivity.class, intent).setup().visible().get();
        waitFor("the pager", () -> preview.pagerAdapter != null);
        return preview;
    }

    @Test
    public void cropsPageThreeAfterSwipingToIt() {
        SavedDocumentPreviewActivity preview = openPreview();
        // The counter updates to 3 / 3 as soon as the page is switched, before any waiting.
        preview.binding.viewPager.setCurrentItem(2);
        assertEquals("3 / 3", preview.binding.pageText.getText().toString());
        String oldPath = db.loadImages(GROUP).get(2).path;
        preview.onActionSelected(ActionType.CROP);
        // The crop screen is built from the intent the preview sent, with the preview set as its
        // caller. Confirming without moving the corners and passing the crop's result code back
        // makes the preview replace the file of page three.
        Intent crop = shadowOf(preview).getNextStartedActivityForResult().intent;
        ActivityController<CropDocsActivity> controller = Robolectric.buildActivity(CropDocsActivity.class, crop);
        shadowOf(controller.get()).setCallingActivity(preview.getComponentName());
        CropDocsActivity cropper = controller.setup().get();
        assertTrue(!cropper.isFinishing());
        cropper.findViewById(R.id.crop_confirm).performClick();
        shadowOf(preview).receiveResult(crop, shadowOf(cropper).getResultCode(), null);
        // The stored path changes once the new file is saved. The centre pixel must still be the
        // blue of page three and not the red of page one.
        waitFor("the cropped page", () -> !db.loadImages(GROUP).get(2).path.equals(oldPath));
        Bitmap page = BitmapFactory.decodeFile(db.loadImages(GROUP).get(2).path);
        int pixel = page.getPixel(page.getWidth() / 2, page.getHeight() / 2);
        assertTrue(Color.blue(pixel) > 200 && Color.red(pixel) < 50);
    }

    @Test
    public void rotatesAPageInThePreview() {
        String oldPath = db.loadImages(GROUP).get(0).path;
        SavedDocumentPreviewActivity preview = openPreview();
        assertEquals("1 / 3", preview.binding.pageText.getText().toString());
        // Rotating right writes a new file, so the 300x400 page comes back as 400x300.
        preview.onActionSelected(ActionType.ROTATE_RIGHT);
        waitFor("the rotated page", () -> !db.loadImages(GROUP).get(0).path.equals(oldPath));
        Bitmap rotated = BitmapFactory.decodeFile(db.loadImages(GROUP).get(0).path);
        assertEquals(400, rotated.getWidth());
        assertEquals(300, rotated.getHeight());
    }

    @Test
    public void aPageWhoseFileIsGoneIsNotOverwrittenByAnotherPageOnRotate() throws Exception {
        String secondPath = db.loadImages(GROUP).get(1).path;
        SavedDocumentPreviewActivity preview = openPreview();
        preview.binding.viewPager.setCurrentItem(1);
        preview.onActionSelected(ActionType.ROTATE_RIGHT);
        waitFor("the rotated second page", () -> !db.loadImages(GROUP).get(1).path.equals(secondPath));
        preview.binding.viewPager.setCurrentItem(0);
        String firstPath = db.loadImages(GROUP).get(0).path;
        assertTrue(new File(firstPath).delete());
        preview.onActionSelected(ActionType.ROTATE_RIGHT);
        // As long as the rotation above took, and more.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The path is unchanged after the waiting above, so no new file was recorded for page one.
        assertEquals(firstPath, db.loadImages(GROUP).get(0).path);
    }
}
