/*
 * Draws a line of black text on a white 900x200 bitmap, hands it to ImageToTextActivity through
 * AppSettings.currentBitmap, and polls until the recognised text appears in primaryText. The
 * group_name extra must show as secondaryText.
 */
package com.selredex.camscanner.docreader.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;

import app.norralix.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Image to text: a drawn line of text is read back by the Mobile Vision stand-in (Tesseract). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageToTextActivityTest {

    @Test
    public void readsTheTextOfTheHandedOverBitmap() throws Exception {
        // Large anti-aliased 64-pixel text on a plain background gives the recogniser one clear
        // line to read.
        Bitmap bitmap = Bitmap.createBitmap(900, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(64);
        canvas.drawText("HELLO SCANNER 2026", 30, 120, paint);
        // The page preview hands the page over in AppSettings.currentBitmap.
        AppSettings.currentBitmap = bitmap;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageToTextActivity.class);
        intent.putExtra("group_name", "Doc 1");

        ImageToTextActivity activity = Robolectric.buildActivity(ImageToTextActivity.class, intent).setup().get();

        assertEquals("Doc 1", activity.binding.secondaryText.getText().toString());
        String text = "";
        // Recognition runs off the main thread. The loop polls up to 300 times at 100 ms, about 30
        // seconds, idling the looper each time so the result can reach the view.
        for (int i = 0; i < 300 && text.isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            text = activity.binding.primaryText.getText().toString();
        }
        // The text that was read serves as the failure message, so a wrong reading shows what was
        // recognised.
        assertTrue(text, text.contains("HELLO SCANNER 2026"));
    }
}
