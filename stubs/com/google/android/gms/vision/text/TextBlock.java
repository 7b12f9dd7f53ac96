// Stand-in for Google Mobile Vision's TextBlock (play-services-vision, not served): one paragraph of read text.
package com.google.android.gms.vision.text;

public class TextBlock {
    private final String value;

    TextBlock(String value) {
        this.value = value;
    }

    /** The block's text, its lines joined with '\n'. */
    public String getValue() {
        return value;
    }
}
