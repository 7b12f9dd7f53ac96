package utils;

import android.content.Context;
import android.graphics.Typeface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Loads a font kept as a raw resource: the file is copied once into the cache and read from
 * there. Id 0, or a resource that cannot be read, gives the default typeface.
 */
public final class FontLoader {

    private FontLoader() {
    }

    public static Typeface loadFont(Context context, int fontId) {
        // Zero is never a valid resource id, so it goes straight to the default without touching
        // the cache.
        if (fontId == 0) {
            return Typeface.DEFAULT;
        }
        try {
            File dir = new File(context.getCacheDir(), "fonts");
            dir.mkdirs();
            File file = new File(dir, context.getResources().getResourceEntryName(fontId) + ".ttf");
            // A missing or empty file is copied again. A non-empty file is reused without checking
            // it.
            if (!file.exists() || file.length() == 0) {
                try (InputStream in = context.getResources().openRawResource(fontId);
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
            }
            return Typeface.createFromFile(file);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return Typeface.DEFAULT;
        }
    }
}
