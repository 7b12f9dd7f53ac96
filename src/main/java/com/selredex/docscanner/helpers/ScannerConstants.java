package com.selredex.docscanner.helpers;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * Hand-over between the scanner screens: the pages a screen passes on (and gets back from the crop
 * and preview screens), and the page to start at.
 */
public class ScannerConstants {
    /**
     * Static: every screen reads and edits this same list.
     */
    public static ArrayList<Bitmap> selectedImageBitmap = new ArrayList<>();
    /**
     * Must index a page of the list when the crop screen opens.
     */
    public static int startIndex = 0;
}
