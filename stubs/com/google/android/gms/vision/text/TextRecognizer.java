// Stand-in for Google Mobile Vision's TextRecognizer (play-services-vision, not served): hands the frame's
// bitmap to Tesseract (Debian's tesseract-ocr, run as `tesseract <image> stdout`) and returns each paragraph
// it reads as one TextBlock.
package com.google.android.gms.vision.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class TextRecognizer {
    /** The Tesseract command. */
    static final String COMMAND = "tesseract";

    private final File workDir;

    private TextRecognizer(File workDir) {
        this.workDir = workDir;
    }

    /** Whether the recogniser can run: the Tesseract command answers. */
    public boolean isOperational() {
        try {
            Process process = new ProcessBuilder(COMMAND, "--version").redirectErrorStream(true).start();
            readAll(process.getInputStream());
            return process.waitFor() == 0;
        } catch (IOException e) {
            return false;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    /** Reads the frame's text; one block per paragraph (text between blank lines), keyed 0, 1, 2, ... */
    public SparseArray<TextBlock> detect(Frame frame) {
        SparseArray<TextBlock> blocks = new SparseArray<>();
        File image = null;
        File log = null;
        try {
            image = File.createTempFile("ocr", ".png", workDir);
            log = File.createTempFile("ocr", ".log", workDir);
            try (OutputStream out = new FileOutputStream(image)) {
                frame.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Process process = new ProcessBuilder(COMMAND, image.getAbsolutePath(), "stdout")
                    .redirectError(log)
                    .start();
            String text = new String(readAll(process.getInputStream()), StandardCharsets.UTF_8);
            if (process.waitFor() != 0) {
                throw new IllegalStateException("tesseract failed on " + image);
            }
            StringBuilder paragraph = new StringBuilder();
            for (String line : text.replace("\f", "\n").split("\n", -1)) {
                if (line.trim().isEmpty()) {
                    addBlock(blocks, paragraph);
                } else {
                    if (paragraph.length() > 0) {
                        paragraph.append('\n');
                    }
                    paragraph.append(line.trim());
                }
            }
            addBlock(blocks, paragraph);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            if (image != null) {
                image.delete();
            }
            if (log != null) {
                log.delete();
            }
        }
        return blocks;
    }

    private static void addBlock(SparseArray<TextBlock> blocks, StringBuilder paragraph) {
        if (paragraph.length() > 0) {
            blocks.put(blocks.size(), new TextBlock(paragraph.toString()));
            paragraph.setLength(0);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public TextRecognizer build() {
            return new TextRecognizer(context.getCacheDir());
        }
    }
}
