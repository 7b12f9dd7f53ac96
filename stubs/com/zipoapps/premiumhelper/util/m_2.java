// Stand-in for a PremiumHelper util class (R8 name m_2): d shares a text through the system share sheet.
package com.zipoapps.premiumhelper.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

public final class m_2 {
    /** Opens the share sheet, titled title, with text as the shared message. */
    public static void d(Activity activity, String title, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        try {
            activity.startActivity(Intent.createChooser(intent, title));
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
