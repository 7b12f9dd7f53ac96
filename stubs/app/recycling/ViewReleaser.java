// Stand-in for DivKit's view release (library internal, not in the build): the plain views here hold no
// resources to release.
package app.recycling;

import android.view.View;

public final class ViewReleaser {
    public static void release(Object visitor, View view) {
    }
}
