/*
 * Sets the text alignment on a StaticLayout builder that the caller supplies.
 */
package app.compat;

import android.text.Layout;
import android.text.StaticLayout;

public final class AlignmentCompat {

    public static void applyAlignment(StaticLayout.Builder builder, Layout.Alignment alignment) {
        builder.setAlignment(alignment);
    }
}
