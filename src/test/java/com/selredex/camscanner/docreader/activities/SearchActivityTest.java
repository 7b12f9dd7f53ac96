/*
 * Exercises the PDF search screen against files on shared external storage: three PDFs in the
 * app's download subfolder and one in Documents, which must not be listed. The screen fills the
 * static Utils.pdfFileList and its adapter asynchronously, so start() polls until the adapter
 * exists and then measures and lays out the list so that rows can be read. The tests search by
 * name, sort through the filter popup, delete in multi-select mode, use each row's popup (open,
 * rename, share, info, delete), refresh from the action bar, and show a banner row served by a
 * local stub of the ads API.
 */
package com.selredex.camscanner.docreader.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selredex.camscanner.docreader.R;
import com.selredex.camscanner.docreader.controllers.BannerAPIController;
import com.selredex.camscanner.docreader.models.BannerModel;
import com.selredex.camscanner.docreader.models.FileModel;
import com.selredex.camscanner.docreader.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import adsapi.LocalAdsApiServer;

/** Search PDFs on storage: the app's download folder (API 30 and up) is scanned, searched, sorted and edited. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    /**
     * The app's download subfolder, which the rename and delete tests check on disk.
     */
    private File folder;

    @Before
    public void makeFiles() throws Exception {
        // The file list, the banner list and the selection live in static or singleton state and
        // carry over between tests, so each is reset first.
        Utils.pdfFileList.clear();
        Utils.bannerModelList = null;
        Utils.getINSTANCE().isFilesMultiMode = false;
        Utils.getINSTANCE().getSelectedFiles().clear();
        folder = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS + "/BelleNor DocReader");
        folder.mkdirs();
        // Sizes and modification times all differ, so every sort order is fixed: by size the order
        // is 100, 200, 300 bytes, and by date March at 3,000,000 ms is the newest.
        pdf(folder, "Invoice March.pdf", 300, 3_000_000L);
        pdf(folder, "invoice april.pdf", 100, 1_000_000L);
        pdf(folder, "Recipe.pdf", 200, 2_000_000L);
        // Outside the app's folder: not scanned from API 30 on.
        pdf(new File(Environment.getExternalStorageDirectory(), "Documents"), "Elsewhere.pdf", 50, 4_000_000L);
    }

    /**
     * Writes size zero-valued bytes, so the file length is exact, then sets the modification time
     * in epoch milliseconds.
     */
    private static File pdf(File dir, String name, int size, long modified) throws Exception {
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[size]);
        }
        f.setLastModified(modified);
        return f;
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 250 rounds of 100 ms of fake time plus a 20 ms real sleep; it returns quietly on
        // timeout, so callers assert afterwards.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private SearchActivity start() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class,
                new Intent(Intent.ACTION_VIEW).setClassName("com.selredex.camscanner.docreader", SearchActivity.class.getName())).setup().get();
        waitFor(() -> activity.filesAdapter != null);
        assertNotNull(activity.filesAdapter);
        layout(activity);
        return activity;
    }

    private static RecyclerView layout(SearchActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Measuring and laying out at 1080 by 1920 creates holders for the visible rows, so
        // findViewHolderForAdapterPosition does not return null.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static List<String> names() {
        List<String> names = new ArrayList<>();
        // Reads the names straight from the static list, in its current order.
        for (FileModel f : Utils.pdfFileList) names.add(f.getFileName());
        return names;
    }

    private static String rowTitle(SearchActivity activity, int position) {
        // Lays the list out again first, so the row shows the adapter's latest data.
        RecyclerView list = layout(activity);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.title)).getText().toString();
    }

    private static void pick(SearchActivity activity, int viewId, int itemId) {
        activity.findViewById(viewId).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's click listener directly with the chosen item, then idles so the
        // resulting work runs.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void findsTwoOfThreeByNameWithSuggestions() throws Exception {
        SearchActivity activity = start();
        assertEquals(3, activity.filesAdapter.getItemCount());
        // Elsewhere.pdf lies outside the app's folder and is not scanned.
        assertFalse(names().contains("Elsewhere.pdf"));

        AutoCompleteTextView search = activity.findViewById(R.id.searchEdtTxt);
        // The suggestion adapter holds one entry per scanned file.
        assertEquals(3, search.getAdapter().getCount());

        search.setText("invoice");
        activity.findViewById(R.id.searchBtn).performClick();
        // Matching ignores case: "invoice" matches both Invoice March and invoice april, but not
        // Recipe.
        assertEquals(2, activity.filesAdapter.getItemCount());
        assertTrue(rowTitle(activity, 0).toLowerCase().contains("invoice"));
        assertTrue(rowTitle(activity, 1).toLowerCase().contains("invoice"));

        // Clearing the field shows every file again.
        activity.findViewById(R.id.cancelBtn).performClick();
        assertEquals(3, activity.filesAdapter.getItemCount());
    }

    @Test
    public void filterPopupSortsAzZaDateSize() throws Exception {
        SearchActivity activity = start();
        pick(activity, R.id.filterBtn, R.id.a_z);
        // A to Z ignores case, so "invoice april" sorts before "Invoice March".
        assertEquals(List.of("invoice april.pdf", "Invoice March.pdf", "Recipe.pdf"), names());
        assertEquals("invoice april.pdf", rowTitle(activity, 0));
        pick(activity, R.id.filterBtn, R.id.z_a);
        assertEquals(List.of("Recipe.pdf", "Invoice March.pdf", "invoice april.pdf"), names());
        pick(activity, R.id.filterBtn, R.id.byDate);
        // By date, newest first: 3,000,000, then 2,000,000, then 1,000,000 ms.
        assertEquals(List.of("Invoice March.pdf", "Recipe.pdf", "invoice april.pdf"), names());
        pick(activity, R.id.filterBtn, R.id.bySize);
        // By size, smallest first: 100, 200, then 300 bytes.
        assertEquals(List.of("invoice april.pdf", "Recipe.pdf", "Invoice March.pdf"), names());
        assertEquals("invoice april.pdf", rowTitle(activity, 0));
    }

    @Test
    public void multiSelectDeletesOne() throws Exception {
        SearchActivity activity = start();
        pick(activity, R.id.filterBtn, R.id.a_z);
        RecyclerView list = layout(activity);
        // A long press on row 0, invoice april after sorting, enters multi-select with that file
        // chosen and shows the delete button.
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.deleteBtn).getVisibility());

        activity.findViewById(R.id.deleteBtn).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.okBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(new File(folder, "invoice april.pdf").exists());
        assertEquals(2, activity.filesAdapter.getItemCount());
        assertEquals(List.of("Invoice March.pdf", "Recipe.pdf"), names());
        // After the delete, the delete button goes INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.deleteBtn).getVisibility());
    }

    @Test
    public void perFilePopupOpenRenameShareInfoDelete() throws Exception {
        SearchActivity activity = start();
        pick(activity, R.id.filterBtn, R.id.a_z);
        // After A to Z sorting, position 2 is Recipe.pdf.
        View row = layout(activity).findViewHolderForAdapterPosition(2).itemView; // Recipe.pdf

        // Open: the viewer gets the file.
        pickOption(row, R.id.open);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Recipe.pdf", ((FileModel) open.getSerializableExtra("file_model")).getFileName());

        // Rename through rename_dialog.
        pickOption(row, R.id.reName);
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.editTxt)).setText("Cooking");
        rename.findViewById(R.id.okBtn).performClick();
        // The dialog takes the name without its extension, and the file gets .pdf appended.
        assertTrue(new File(folder, "Cooking.pdf").exists());
        assertFalse(new File(folder, "Recipe.pdf").exists());
        assertTrue(names().contains("Cooking.pdf"));

        // Share: a chooser around ACTION_SEND with a FileProvider URI.
        row = layout(activity).findViewHolderForAdapterPosition(2).itemView;
        pickOption(row, R.id.share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        // The stream is a content URI from the app's FileProvider authority, not a file path.
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString()
                .startsWith("content://com.selredex.camscanner.docreader.provider/"));

        // Info dialog.
        pickOption(row, R.id.info);
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals("Cooking.pdf", ((TextView) info.findViewById(R.id.title)).getText().toString());
        assertTrue(((TextView) info.findViewById(R.id.desc)).getText().toString().contains("Cooking.pdf"));
        info.findViewById(R.id.okBtn).performClick();

        // Delete after confirmation.
        pickOption(row, R.id.delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        assertFalse(new File(folder, "Cooking.pdf").exists());
        // Two files remain after Cooking.pdf is deleted.
        assertEquals(2, activity.filesAdapter.getItemCount());
    }

    @Test
    public void renameAfterSearchSizesAndRefreshFromTheActionBar() throws Exception {
        // 816 bytes shows as "816.0 B".
        pdf(folder, "Budget.pdf", 816, 500_000L);
        SearchActivity activity = start();
        assertEquals("816.0 B", Utils.pdfFileList.stream().filter(f -> f.getFileName().equals("Budget.pdf")).findFirst().get().getFileSize());

        // A result of a search is renamed: each file stays listed once, under its right name.
        AutoCompleteTextView search = activity.findViewById(R.id.searchEdtTxt);
        search.setText("recipe");
        activity.findViewById(R.id.searchBtn).performClick();
        pickOption(layout(activity).findViewHolderForAdapterPosition(0).itemView, R.id.reName);
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.editTxt)).setText("Cooking");
        rename.findViewById(R.id.okBtn).performClick();
        // Four distinct names with Recipe gone: renaming a search result replaced its entry in the
        // full list without duplicating it.
        assertEquals(List.of("Budget.pdf", "Cooking.pdf", "invoice april.pdf", "Invoice March.pdf"),
                names().stream().sorted(String.CASE_INSENSITIVE_ORDER).collect(java.util.stream.Collectors.toList()));

        // The action bar's options menu shows refresh, which lists a PDF saved after the screen opened.
        shadowOf(Looper.getMainLooper()).idle();
        // The support action bar's toolbar is found by its AppCompat id.
        androidx.appcompat.widget.Toolbar bar = activity.findViewById(androidx.appcompat.R.id.action_bar);
        assertTrue(bar.getMenu().findItem(R.id.refresh).isVisible());
        // Search is hidden in the options menu while refresh is shown.
        assertFalse(bar.getMenu().findItem(R.id.search).isVisible());
        pdf(folder, "Later.pdf", 10, 600_000L);
        // Later.pdf was written after the scan, so only a refresh can list it.
        shadowOf(activity).clickMenuItem(R.id.refresh);
        waitFor(() -> names().contains("Later.pdf"));
        // Five files: the four earlier ones plus Later.pdf.
        assertEquals(5, names().size());
    }

    private static void pickOption(View row, int itemId) {
        // Opens the row's own options popup, as distinct from the filter popup used by pick.
        row.findViewById(R.id.optionsBtn).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listShowsTheBannerRow() throws Exception {
        pdf(folder, "Zebra.pdf", 10, 500_000L);
        // A helper from another test class prepares Retrofit before the banner request is made.
        MoreAppsActivityTest.useAndroidPlatformForRetrofit();
        // A local server answers with the stub ads JSON, so the banner controller needs no
        // network.
        LocalAdsApiServer server = new LocalAdsApiServer(new File("stubs/adsapi/ads-api.json"), org.robolectric.RuntimeEnvironment.getApplication()).start();
        try {
            new BannerAPIController().start(org.robolectric.RuntimeEnvironment.getApplication(), new BannerAPIController.BannerAPIListener() {
                @Override
                public void onSuccess(List<BannerModel> bannerModelList) {
                }

                @Override
                public void onFailed() {
                }
            });
            // Both listener methods do nothing; the test only waits until the controller fills
            // Utils.bannerModelList.
            waitFor(() -> Utils.bannerModelList != null);
            SearchActivity activity = start();
            pick(activity, R.id.filterBtn, R.id.a_z);
            // With four files sorted A to Z, position 3 is Zebra.pdf, and that row carries the
            // banner's Install button.
            View bannerRow = layout(activity).findViewHolderForAdapterPosition(3).itemView;
            assertEquals("Install", ((Button) bannerRow.findViewById(R.id.adsBtn)).getText().toString());
            // The banner row still shows the file of its place.
            assertEquals("Zebra.pdf", ((TextView) bannerRow.findViewById(R.id.title)).getText().toString());
            // The banner shares a row with a file instead of adding one, so the count stays four.
            assertEquals(4, activity.filesAdapter.getItemCount());
        } finally {
            // Stops the server and clears the banner list even when an assert fails, so later
            // tests start without banners.
            server.stop();
            Utils.bannerModelList = null;
        }
    }
}
