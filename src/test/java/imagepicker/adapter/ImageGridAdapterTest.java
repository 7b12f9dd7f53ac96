/*
 * Tests ImageGridAdapter and FolderAdapter on their own, each bound to a 3-column RecyclerView in
 * a bare AppCompatActivity. Every tap is followed by running the main looper and an explicit
 * measure and layout, so the rebound view holders show the new state. The grid test records each
 * list passed to onSelectionChanged. From those lists it checks pick order, the refused third pick
 * and the renumbering after an unpick. The folder test checks the row's texts and that the tap
 * reports the same Folder object that was bound.
 */
package imagepicker.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selredex.camscanner.docreader.R;
import com.selredex.imagepicker.listener.OnFolderClickListener;
import com.selredex.imagepicker.model.Config;
import com.selredex.imagepicker.model.Image;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import imagepicker.listener.OnImageSelectListener;
import imagepicker.model.Folder;

/** The picker's image grid: numbered picks in pick order, the pick limit, and the folder list's tap. */
@RunWith(RobolectricTestRunner.class)
public class ImageGridAdapterTest {

    private static Image image(long id, String name, long bucket) {
        // The URI and path end in the given ID and name, and the bucket name is "Bucket" followed
        // by the bucket number.
        return new Image(id, name, Uri.parse("content://media/external/images/media/" + id),
                "/sdcard/Pictures/" + name, bucket, "Bucket" + bucket);
    }

    private static AppCompatActivity activity() {
        org.robolectric.android.controller.ActivityController<AppCompatActivity> controller =
                Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup, so it is in place when the activity is created.
        controller.get().setTheme(R.style.AppTheme);
        return controller.setup().get();
    }

    private static RecyclerView show(AppCompatActivity activity, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        // Three columns, so at the 1080-pixel width used by layout each cell is 360 pixels wide.
        list.setLayoutManager(new GridLayoutManager(activity, 3));
        list.setAdapter(adapter);
        activity.setContentView(list);
        layout(list);
        return list;
    }

    private static void layout(RecyclerView list) {
        // Runs queued main-looper work, then gives the list a fixed 1080 x 1920 size so
        // RecyclerView binds its visible items.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private static void tap(RecyclerView list, int position) {
        // Clicks the item view and then lays out again, so index() reads the rebound holder.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        layout(list);
    }

    private static String index(RecyclerView list, int position) {
        TextView text = ((ImageGridAdapter.ImageViewHolder) list.findViewHolderForAdapterPosition(position)).getIndexText();
        // Returns null when the index badge is hidden, which is how an unpicked image shows.
        return text.getVisibility() == View.VISIBLE ? text.getText().toString() : null;
    }

    @Test
    public void picksAreNumberedInOrderUpToTheLimit() {
        AppCompatActivity activity = activity();
        Config config = new Config();
        config.multipleMode = true;
        // Multiple mode with a limit of two picks, with each picked cell showing its pick number.
        config.maxSize = 2;
        config.showNumberIndicator = true;
        final List<List<Image>> changes = new ArrayList<>();
        ImageGridAdapter adapter = new ImageGridAdapter(activity, config, new OnImageSelectListener() {
            @Override
            public void onImageSelected(Image image) {
                // In multiple mode the adapter reports through onSelectionChanged, so any call
                // here fails the test.
                throw new AssertionError("single mode only");
            }

            @Override
            public void onSelectionChanged(List<? extends Image> selectedImages) {
                // A copy of each reported list is kept, so each entry stays as it was when
                // reported.
                changes.add(new ArrayList<>(selectedImages));
            }
        });
        Image a = image(1, "a.jpg", 5), b = image(2, "b.gif", 5), c = image(3, "c.jpg", 7);
        adapter.getImages().add(a);
        adapter.getImages().add(b);
        adapter.getImages().add(c);
        RecyclerView list = show(activity, adapter);
        // The item named b.gif shows the GIF mark.
        assertEquals(View.VISIBLE, ((ImageGridAdapter.ImageViewHolder) list.findViewHolderForAdapterPosition(1)).getGifMark().getVisibility());

        tap(list, 1);
        tap(list, 0);
        assertEquals(2, changes.size());
        // Picks stay in pick order: b was tapped before a, so b is number 1 and a is number 2.
        assertEquals(List.of(b, a), changes.get(1));
        assertEquals("1", index(list, 1));
        assertEquals("2", index(list, 0));

        // A third pick is refused with the limit message; the selection is not changed.
        tap(list, 2);
        // No third change is reported, and c shows no number.
        assertEquals(2, changes.size());
        assertEquals(null, index(list, 2));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // The refusal dialog names the limit, 2.
        assertEquals("You can select up to 2 images",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.dismiss();

        // Dropping the first pick renumbers the one left.
        tap(list, 1);
        // Dropping b leaves only a, whose number moves from 2 to 1.
        assertEquals(List.of(a), changes.get(2));
        assertEquals(null, index(list, 1));
        assertEquals("1", index(list, 0));
    }

    @Test
    public void folderRowShowsNameAndCountAndReportsTheTap() {
        AppCompatActivity activity = activity();
        final List<Folder> tapped = new ArrayList<>();
        FolderAdapter adapter = new FolderAdapter(activity, new OnFolderClickListener() {
            @Override
            public void onFolderClick(Folder folder) {
                tapped.add(folder);
            }
        });
        ArrayList<Image> images = new ArrayList<>();
        images.add(image(1, "a.jpg", 5));
        images.add(image(2, "b.jpg", 5));
        Folder folder = new Folder(5, "Camera", images);
        adapter.getFolders().add(folder);
        RecyclerView list = show(activity, adapter);

        FolderAdapter.FolderViewHolder row = (FolderAdapter.FolderViewHolder) list.findViewHolderForAdapterPosition(0);
        // The row shows the folder's name and the number of images in it, here 2.
        assertEquals("Camera", row.getNameText().getText().toString());
        assertEquals("2", row.getCountText().getText().toString());
        row.itemView.performClick();
        assertEquals(1, tapped.size());
        // The listener receives the very Folder object bound to the row.
        assertSame(folder, tapped.get(0));
    }
}
