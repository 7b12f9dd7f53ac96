/*
 * Wraps four platform calls: reading a color with no theme, turning on include padding, requesting
 * runtime permissions, and clearing a fragment's enter transition.
 */
package app.compat;

import android.app.Activity;
import android.content.res.Resources;
import android.text.StaticLayout;

import fragments.FragmentTransitions;

public final class UiCompat {

    public static int getColorCompat(Resources resources, int id) {
        return resources.getColor(id, null);
    }

    public static StaticLayout.Builder withIncludePad(StaticLayout.Builder builder) {
        return builder.setIncludePad(true);
    }

    public static void requestPermissionsCompat(Activity activity, String[] permissions) {
        // Every request uses code 103, so the result callback must check for that code to
        // recognise these requests.
        activity.requestPermissions(permissions, 103);
    }

    public static void clearEnterTransition(FragmentTransitions fragment) {
        fragment.setEnterTransition(null);
    }
}
