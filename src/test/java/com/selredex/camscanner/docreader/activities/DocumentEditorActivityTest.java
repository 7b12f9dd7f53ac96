/*
 * Robolectric tests open DocumentEditorActivity on a 300x400 page filled with one colour and
 * choose tools by clicking rows of its RecyclerViews. They then press done and inspect the bitmap
 * left in AppSettings.currentBitmap. Expected colours are worked out from the page colour, so
 * checks compare one pixel or count near-matching pixels within a tolerance. open sets the static
 * sign-mode flag and the intent extras before setup; open and clickRow idle the main looper so
 * clicks and posted work settle before the next step.
 */
package com.selredex.camscanner.docreader.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.norralix.AppSettings;

import com.selredex.imagepicker.model.Image;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import picker.ImagePicker;

/**
 * The page editor, opened as the page preview opens it (request 21, page in AppSettings.currentBitmap). Each job is
 * checked by reading the pixels of the page handed back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DocumentEditorActivityTest {
    /**
     * Page colour (100,150,200); the expected values in the pixel checks are computed from it.
     */
    private static final int PAGE = Color.rgb(100, 150, 200);

    private Bitmap page;

    /**
     * A fresh page goes into the static AppSettings.currentBitmap before each test;
     * cancelLeavesThePageAsItWas checks that this same object is still there afterwards.
     */
    @Before
    public void makePage() {
        page = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        page.eraseColor(PAGE);
        AppSettings.currentBitmap = page;
    }

    private static DocumentEditorActivity open(boolean sign) {
        // isSignMode is static, so each test sets it explicitly before building, and a previous
        // test's value cannot carry over.
        DocumentEditorActivity.isSignMode = sign;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DocumentEditorActivity.class);
        intent.putExtra("TAG", "BelleNorActivity");
        intent.putExtra("position", 0);
        intent.putExtra("edited_doc_grp_name", "Doc");
        intent.putExtra("current_doc_name", "page");
        ActivityController<DocumentEditorActivity> controller =
                Robolectric.buildActivity(DocumentEditorActivity.class, intent).setup().visible();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * Scrolling and idling first lets the row bind a view holder; a row without one fails the
     * assertion, which names its position.
     */
    private static void clickRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        holder.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Saves and returns the page handed back with RESULT_OK. */
    private static Bitmap save(DocumentEditorActivity activity) {
        // The result code and the new AppSettings.currentBitmap are already set when the done
        // click returns, so no looper idling is needed before reading them.
        activity.binding.doneButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        return AppSettings.currentBitmap;
    }

    /**
     * Counts pixels whose red, green and blue each lie within the tolerance of the target,
     * ignoring alpha; a 300x400 page gives 120000 pixels to compare.
     */
    private static int count(Bitmap bitmap, int argb, int tolerance) {
        int n = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int p = bitmap.getPixel(x, y);
                if (Math.abs(Color.red(p) - Color.red(argb)) <= tolerance
                        && Math.abs(Color.green(p) - Color.green(argb)) <= tolerance
                        && Math.abs(Color.blue(p) - Color.blue(argb)) <= tolerance) {
                    n++;
                }
            }
        }
        return n;
    }

    @Test
    public void sepiaPresetChangesThePagePixels() {
        DocumentEditorActivity activity = open(false);
        // Tools row 0 opens the colour filter panel, and filter preview row 4 is the preset whose
        // output is checked against sepia.
        clickRow(activity.binding.toolsList, 0);
        assertEquals(View.VISIBLE, activity.binding.colorFilterPanel.getVisibility());
        clickRow(activity.binding.filterPreviewList, 4);
        Bitmap saved = save(activity);
        assertEquals(300, saved.getWidth());
        assertEquals(400, saved.getHeight());
        // Sepia of (100,150,200): r = .393*100+.769*150+.189*200, and so on.
        int sepia = Color.rgb(192, 171, 134);
        int p = saved.getPixel(150, 200);
        assertEquals(192, Color.red(p), 2);
        assertEquals(171, Color.green(p), 2);
        assertEquals(134, Color.blue(p), 2);
        // More than 90 percent of the page (108000 of 120000 pixels) must carry the sepia colour,
        // so the filter covered the whole page.
        assertTrue(count(saved, sepia, 2) > 300 * 400 * 9 / 10);
    }

    /** A finger (or pen) moving across the view through the given points. */
    private static void stroke(View view, float... xy) {
        // Values are read in x,y pairs: the first point is sent as DOWN, the last as UP and any in
        // between as MOVE, with the array index as event time; a single point sends only DOWN.
        for (int i = 0; i < xy.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i + 2 < xy.length ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
            view.dispatchTouchEvent(MotionEvent.obtain(0, i, action, xy[i], xy[i + 1], 0));
        }
    }

    @Test
    public void highlightStrokeIsDrawnOnThePage() {
        DocumentEditorActivity activity = open(false);
        clickRow(activity.binding.toolsList, 2);
        View editor = activity.binding.photoEditorView;
        // The stroke runs across the vertical middle of the editor view from 30 to 70 percent of
        // its width, which the test expects to cross the page centre (150,200).
        stroke(editor, editor.getWidth() * 0.3f, editor.getHeight() / 2f, editor.getWidth() * 0.7f, editor.getHeight() / 2f);
        Bitmap saved = save(activity);
        // At least one pixel must differ from the plain page colour.
        assertTrue(count(saved, PAGE, 2) < 300 * 400);
        int p = saved.getPixel(150, 200);
        // Translucent yellow over the page: more red and green, less blue.
        assertTrue(Color.red(p) > 150 && Color.blue(p) < 200);
    }

    @Test
    public void signatureAndTextAreDrawnOntoTheSavedPage() throws Exception {
        DocumentEditorActivity activity = open(true);
        assertEquals(View.VISIBLE, activity.binding.signaturePanel.getVisibility());
        // A three-point stroke on the signature pad; confirming it must leave a current sticker,
        // and confirming the sticker panel places it.
        stroke(activity.binding.signatureView, 10, 10, 200, 120, 300, 40);
        activity.binding.signatureDone.performClick();
        assertNotNull(activity.binding.stickerView.getCurrentSticker());
        activity.binding.stickerDone.performClick();

        clickRow(activity.binding.toolsList, 6);
        activity.binding.textInput.setText("HELLO");
        clickRow(activity.binding.fontList, 1);
        activity.binding.textDone.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Bitmap saved = save(activity);
        // The saved page is also written under target for viewing; no assertion reads the file.
        File out = new File(System.getProperty("user.dir"), "target/editor-signed-page.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            saved.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        // The black pen and the black text both leave dark pixels on a page that had none.
        assertTrue(count(saved, Color.BLACK, 60) > 50);
    }

    @Test
    public void pickedImageIsCompositedAsASticker() throws Exception {
        DocumentEditorActivity activity = open(false);
        // A red 200x200 PNG in the cache serves as the picked image; the picker's reply is built
        // by hand as an Image pointing at that file.
        Bitmap red = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<Image> images = new ArrayList<>();
        images.add(new Image(1, "picked.png", Uri.fromFile(file), file.getPath(), 1, "Pictures"));
        Intent data = new Intent().putParcelableArrayListExtra(ImagePicker.EXTRA_IMAGES, images);
        clickRow(activity.binding.toolsList, 3);
        // Tools row 3 starts the image picker for a result, and the prepared data is delivered
        // straight back to the editor.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, data);
        assertEquals(1, activity.imagePaths.size());
        assertEquals(View.VISIBLE, activity.binding.imagePickerPanel.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.binding.imageRecycler;
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        assertNotNull(holder);
        ((app.docs.ui.DocumentImageAdapter.ImageViewHolder) holder).imageView.performClick();
        assertNotNull(activity.binding.stickerView.getCurrentSticker());
        assertEquals(View.VISIBLE, activity.binding.stickerPanel.getVisibility());

        // Half opacity blends the sticker with the page; a second sticker is deleted again.
        activity.binding.opacitySeekBar.setProgress(128);
        // The green sticker becomes current, so the delete removes it and leaves no current
        // sticker, while the red one stays for the blend check.
        activity.binding.stickerView.addSticker(new app.stickers.DrawableSticker(
                new android.graphics.drawable.ColorDrawable(Color.GREEN)));
        activity.binding.stickerDelete.performClick();
        assertNull(activity.binding.stickerView.getCurrentSticker());
        Bitmap saved = save(activity);
        // Half opacity at 128 of 255: red (255*128 + 100*127)/255 = 177, green 150*127/255 = 74,
        // blue 200*127/255 = 99, with integer division.
        int blend = Color.rgb((255 * 128 + 100 * 127) / 255, (150 * 127) / 255, (200 * 127) / 255);
        assertTrue(count(saved, blend, 6) > 1000);
        // No pure red remains anywhere, so the sticker was never drawn at full opacity.
        assertEquals(0, count(saved, Color.RED, 10));
    }

    @Test
    public void overlayFromTheAssetsTintsThePage() {
        DocumentEditorActivity activity = open(false);
        // Tools row 7 opens the overlay panel, and overlay row 1 must set a drawable on the
        // overlay image.
        clickRow(activity.binding.toolsList, 7);
        assertEquals(View.VISIBLE, activity.binding.overlayPanel.getVisibility());
        clickRow(activity.binding.overlayList, 1);
        assertEquals(View.VISIBLE, activity.binding.overlayImage.getVisibility());
        assertNotNull(activity.binding.overlayImage.getDrawable());
        Bitmap saved = save(activity);
        // The first overlay is a red image laid over the page at 35% opacity.
        int p = saved.getPixel(150, 200);
        // At the centre pixel, red must rise and blue must fall by more than 20 against the page
        // colour.
        assertTrue(Color.red(p) > Color.red(PAGE) + 20);
        assertTrue(Color.blue(p) < Color.blue(PAGE) - 20);
    }

    @Test
    public void negativeColourEffectInvertsThePage() {
        DocumentEditorActivity activity = open(false);
        clickRow(activity.binding.toolsList, 8);
        assertEquals(View.VISIBLE, activity.binding.colorEffectPanel.getVisibility());
        clickRow(activity.binding.colorEffectList, 3);
        // Brightness afterwards keeps the effect: 64 is added to the inverted page (155, 105, 55).
        activity.binding.brightnessBar.setProgress(150);
        int p = save(activity).getPixel(150, 200);
        // Each inverted channel plus 64: 155 + 64 = 219, 105 + 64 = 169, 55 + 64 = 119.
        assertEquals(219, Color.red(p), 2);
        assertEquals(169, Color.green(p), 2);
        assertEquals(119, Color.blue(p), 2);
    }

    @Test
    public void adjustBrightnessLightensThePage() {
        DocumentEditorActivity activity = open(false);
        clickRow(activity.binding.toolsList, 1);
        assertEquals(View.VISIBLE, activity.binding.adjustPanel.getVisibility());
        // 150 of 200 raises each channel by 50 * 1.28 = 64.
        activity.binding.brightnessBar.setProgress(150);
        int p = save(activity).getPixel(150, 200);
        // 100 + 64 = 164 and 150 + 64 = 214, while 200 + 64 = 264 clamps to 255.
        assertEquals(164, Color.red(p), 2);
        assertEquals(214, Color.green(p), 2);
        assertEquals(255, Color.blue(p), 2);
    }

    @Test
    public void watermarkIsLaidOverThePage() {
        DocumentEditorActivity activity = open(false);
        // Tools row 5 opens a watermark dialog; its positive button must add the watermark as a
        // sticker.
        clickRow(activity.binding.toolsList, 5);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.binding.stickerView.getCurrentSticker());
        Bitmap saved = save(activity);
        // Translucent grey letters pull the page's blue channel down where they lie.
        int changed = 300 * 400 - count(saved, PAGE, 3);
        // More than 200 pixels must differ from the page by over 3 on some channel.
        assertTrue(changed > 200);
    }

    @Test
    public void cancelLeavesThePageAsItWas() {
        DocumentEditorActivity activity = open(false);
        // A filter is chosen and confirmed first, so the cancel has an edit to throw away.
        clickRow(activity.binding.toolsList, 0);
        clickRow(activity.binding.filterPreviewList, 10);
        activity.binding.colorFilterDone.performClick();
        activity.binding.closeButton.performClick();
        // Closing asks for confirmation; accepting it must finish with RESULT_CANCELED.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        // The static slot still holds the original bitmap object, and its centre pixel is
        // unchanged, so the edits never reached it.
        assertSame(page, AppSettings.currentBitmap);
        assertEquals(PAGE, page.getPixel(150, 200));
    }

    @Test
    public void screenshotOfTheEditor() throws Exception {
        DocumentEditorActivity activity = open(false);
        View root = activity.getWindow().getDecorView();
        // Math.max keeps the bitmap at least 1x1 in case the decor view has no size yet, since
        // createBitmap rejects zero dimensions.
        Bitmap shot = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        Context context = RuntimeEnvironment.getApplication();
        File out = new File(System.getProperty("user.dir"), "target/editor-screenshot.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        assertNotNull(context);
        // The test only checks that a non-empty PNG was written under target.
        assertTrue(out.length() > 0);
    }
}
