/*
 * Robolectric tests of the documents home as the app starts it. Setup builds two groups in the
 * documents database, each with two coloured JPEG pages, marks the intro done, launches the app
 * and waits until the list shows both groups. Each test then drives the screen through taps and
 * dialogs, covering sorting, grid view, search, rename, PDF export and sharing, premium-gated
 * actions, moving and deleting, and checks the list, the database, files on disk and the intents
 * the activity starts. settle is the shared wait, idling the main looper until a condition holds.
 */
package app.documents.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lowagie.text.pdf.PdfReader;
import com.selredex.camscanner.docreader.AppStartTest;
import com.selredex.camscanner.docreader.R;
import com.selredex.camscanner.docreader.activities.GroupDocumentActivity;
import com.selredex.camscanner.docreader.activities.MainActivity;
import com.zipoapps.premiumhelper.d_2;
import com.zipoapps.premiumhelper.e_2;
import com.zipoapps.premiumhelper.ui.premium.PremiumOfferDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.docs.DocsDatabaseHelper;
import app.editor.DocumentItem;
import app.norralix.AppSettings;

/** The documents home, from the app's start: two groups of two pages each, Alpha (older) and Beta. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilesFragmentTest {
    /**
     * Shared by the tests and set afresh by startWithTwoGroups before each one.
     */
    MainActivity activity;
    FilesFragment home;
    DocsDatabaseHelper db;

    @Before
    public void startWithTwoGroups() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // FileProvider keeps its roots in a static cache; each test has its own storage directories.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        // Robolectric keeps the public Downloads folder outside its external storage root; put the root above it.
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        // A helper of its own that writes the starting rows and later reads back what the app
        // changed, as renamesAGroup does.
        db = new DocsDatabaseHelper(context);
        // Page files live in the app's own Downloads folder;
        // aPageThatNoLongerDecodesIsLeftOutOfTheExportedPdf overwrites one of them there.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        dir.mkdirs();
        // Each page gets its own solid colour so the four JPEGs differ: Alpha red and green, Beta
        // blue and yellow.
        int[][] colors = {{Color.RED, Color.GREEN}, {Color.BLUE, Color.YELLOW}};
        String[] groups = {"Alpha", "Beta"};
        for (int g = 0; g < 2; g++) {
            // Each group is a table of its own plus one row in AllDocs.
            db.createTable(groups[g]);
            for (int p = 0; p < 2; p++) {
                Bitmap page = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
                page.eraseColor(colors[g][p]);
                File file = new File(dir, groups[g] + p + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    page.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                // The AllDocs row is written once, with page 0, whose path becomes the group's
                // first image.
                if (p == 0) {
                    ContentValues row = new ContentValues();
                    row.put("name", groups[g]);
                    // Alpha's date ends in 1 and Beta's in 2, which makes Beta the newer group and
                    // puts it first in the default order.
                    row.put("date", "2026-12-1" + (g + 1));
                    row.put("tag", "All Docs");
                    row.put("first_image", file.getPath());
                    db.getWritableDatabase().insert("AllDocs", null, row);
                }
                // Every page, page 0 included, goes into the group's table, so each group holds
                // two pages.
                db.insertImage(groups[g], file.getPath(), "p" + p, "");
            }
        }
        // The intro is completed the way GetStartActivity.openMainScreen stores it.
        e_2.a_2.a().h.l(Boolean.TRUE, "intro_complete");
        activity = (MainActivity) AppStartTest.start();
        // The home fragment is read from the activity once; the wait then ends only when its
        // adapter lists both groups, so no test begins on an empty or missing adapter.
        home = (FilesFragment) activity.currentFragment;
        settle(() -> home.getAdapter() != null && home.getAdapter().getItemCount() == 2);
    }

    /**
     * Purchase is a static flag that outlives a test, so it is reset after each one and a paid
     * test cannot unlock the next.
     */
    @After
    public void unpaid() {
        d_2.setPurchased(false);
    }

    /**
     * Idles the main looper and sleeps 20 ms between checks for up to 300 rounds, about six
     * seconds; the sleep leaves background work time to post its results, and a timeout fails with
     * an AssertionError rather than returning.
     */
    void settle(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /**
     * Group names in the order the adapter shows them; after a search only the matches remain.
     */
    List<String> names() {
        List<String> out = new ArrayList<>();
        for (DocumentItem item : home.getAdapter().items) out.add(item.name);
        return out;
    }

    /** Taps the menu button of the named group's row; returns the options sheet. */
    Dialog options(String name) {
        RecyclerView list = home.binding.documentsRecyclerView;
        // The list is measured and laid out by hand at 1080 by 1920 so that its view holders
        // exist; without a layout pass findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The row is found by the name's position in the adapter; an unlisted name gives -1, a
        // null holder and a NullPointerException.
        list.findViewHolderForAdapterPosition(names().indexOf(name)).itemView.findViewById(R.id.document_menu).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Opens the sort dialog, taps the row with the given id and waits until the first shown name
     * matches; because the wait keys on the first name only, a sort that keeps the same first
     * group passes without any visible change.
     */
    void sortBy(int row, String first) throws Exception {
        home.binding.sortButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(row).performClick();
        settle(() -> names().get(0).equals(first));
    }

    @Test
    public void sortsSwitchesToGridAndSearches() throws Exception {
        // Beta leads in the default order; by name Alpha leads, by date Beta, and the
        // documentSortLinearSecond row brings Alpha back and is stored as sortOldest.
        assertEquals("Beta", names().get(0));
        sortBy(R.id.documentSortLinearName, "Alpha");
        sortBy(R.id.documentSortLinearDate, "Beta");
        sortBy(R.id.documentSortLinearSecond, "Alpha");
        assertEquals(AppSettings.sortOldest, home.preferences.getString("sortBy", null));

        home.binding.menuButton.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The grid item is handed straight to the popup's click listener rather than tapped on
        // screen.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.grid_view_f));
        settle(() -> home.binding.documentsRecyclerView.getLayoutManager() instanceof GridLayoutManager);
        // The wait covers the layout manager; the adapter's mode string is checked once the grid
        // is in place.
        assertEquals("Grid", home.getAdapter().viewMode);

        activity.binding.searchButton.performClick();
        assertEquals(View.VISIBLE, activity.binding.searchBar.getVisibility());
        // Search is typed into the activity's bar, not the fragment, and filters the adapter
        // without a wait: "bet" matches Beta alone, regardless of case, and clearing the text
        // brings both groups back.
        activity.binding.searchInput.setText("bet");
        assertEquals(1, home.getAdapter().getItemCount());
        activity.binding.searchInput.setText("");
        assertEquals(2, home.getAdapter().getItemCount());
    }

    void rename(String from, String to) throws Exception {
        // Tapping the sheet's delete_layout row opens the rename dialog, fetched as the latest
        // dialog.
        options(from).findViewById(R.id.delete_layout).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.edit_folder_name)).setText(to);
        rename.findViewById(R.id.confirm).performClick();
        // Waits for the new name to appear and the old one to go, so a rename that adds without
        // removing still times out.
        settle(() -> names().contains(to) && !names().contains(from));
    }

    @Test
    public void renamesAGroup() throws Exception {
        rename("Alpha", "Gamma");
        // Both pages follow the group to its new name and load under Gamma.
        assertEquals(2, db.loadImages("Gamma").size());
    }

    @Test
    public void exportsATwoPagePdfListedInThePdfTabAndSharesAllWhenPaid() throws Exception {
        // item_options_layout and then move_to_new_folder start the export and share; the test
        // waits for a started activity instead of checking at once.
        options("Alpha").findViewById(R.id.item_options_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.move_to_new_folder).performClick();
        settle(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The started intent carries the share intent in EXTRA_INTENT, and that inner one is
        // checked.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The PDF lands in the app's folder inside public Downloads, named after the group, with
        // one page per group page: two here.
        File pdf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                activity.getString(R.string.app_folder_name) + "/Alpha.pdf");
        assertEquals(2, new PdfReader(pdf.getPath()).getNumberOfPages());

        // Unpaid, share all shows the premium offer and starts nothing; the same tap after
        // setPurchased(true) starts a multiple share.
        home.binding.moreButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.share_all).performClick();
        assertEquals(PremiumOfferDialog.TITLE, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals(null, shadowOf(activity).peekNextStartedActivity());
        d_2.setPurchased(true);
        home.binding.moreButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.share_all).performClick();
        settle(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent all = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        ArrayList<Uri> uris = all.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, all.getAction());
        assertEquals(2, uris.size());
        // Both URIs come from the app's FileProvider authority; opening the first through the
        // content resolver shows the provider maps it to an existing file, which needs the
        // provider cache cleared in setup.
        assertEquals(activity.getPackageName() + ".provider", uris.get(0).getAuthority());
        activity.getContentResolver().openInputStream(uris.get(0)).close(); // the exported file itself

        // The PDF tab must list the exported file, so the export lands in the folder the PDF list
        // reads.
        activity.binding.navPdfs.performClick();
        DocumentListFragment pdfs = (DocumentListFragment) activity.currentFragment;
        settle(() -> pdfs.adapter != null && DocumentListFragmentTest.shownNames(pdfs).contains("Alpha.pdf"));
    }

    @Test
    public void aPageThatNoLongerDecodesIsLeftOutOfTheExportedPdf() throws Exception {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // Alpha's second page is overwritten with bytes that are not an image while its database
        // row stays in place.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "Alpha1.jpg"))) {
            out.write("not an image".getBytes());
        }
        options("Alpha").findViewById(R.id.item_options_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.move_to_new_folder).performClick();
        settle(() -> shadowOf(activity).peekNextStartedActivity() != null);
        File pdf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                activity.getString(R.string.app_folder_name) + "/Alpha.pdf");
        // The export leaves the broken page out instead of failing, so the PDF has one page, not
        // two.
        assertEquals(1, new PdfReader(pdf.getPath()).getNumberOfPages());
    }

    @Test
    public void newFolderIsPremiumGatedAndAGroupMovesIntoIt() throws Exception {
        // While unpaid, creating a folder shows the premium offer and adds nothing to the list.
        home.binding.newScanButton.performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_doc_name_popup)).setText("Folder");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_popup_create).performClick();
        assertEquals(PremiumOfferDialog.TITLE, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertFalse(names().contains("Folder"));

        d_2.setPurchased(true);
        home.binding.newScanButton.performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_doc_name_popup)).setText("Folder");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_popup_create).performClick();
        settle(() -> names().contains("Folder"));

        // A spaced name: its catalogue row must go with its table, leaving no empty ghost row.
        rename("Alpha", "Old Alpha");
        // detail_layout opens the move dialog; the first radio button is checked, and the pages
        // are expected to arrive in Folder.
        options("Old Alpha").findViewById(R.id.detail_layout).performClick();
        Dialog move = ShadowDialog.getLatestDialog();
        RadioGroup folders = move.findViewById(R.id.radioGroup);
        ((RadioButton) folders.getChildAt(0)).setChecked(true);
        move.findViewById(R.id.move).performClick();
        // After the move the group leaves the top-level list and both of its pages load under
        // Folder.
        settle(() -> !names().contains("Old Alpha"));
        assertEquals(2, db.loadImages("Folder").size());
    }

    @Test
    public void deletesAGroup() throws Exception {
        // print_layout opens a dialog whose delete button removes Beta, leaving Alpha alone in the
        // list.
        options("Beta").findViewById(R.id.print_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        settle(() -> names().equals(List.of("Alpha")));
    }

    @Test
    public void aRowOpensItsGroup() {
        RecyclerView list = home.binding.documentsRecyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Position 0 is Beta, since the default order puts the newer group first, and tapping its
        // container opens GroupDocumentActivity with that name in current_group.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.document_container).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupDocumentActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Beta", open.getStringExtra("current_group"));
    }
}
