// Stand-in for a DivKit container view (library internal, not in the build): a view group whose children are
// handed to its release visitor before they are removed.
package app.container;

import android.content.Context;
import android.widget.FrameLayout;

public class ReleasableViewGroup extends FrameLayout {
    public Object releaseViewVisitor;

    public ReleasableViewGroup(Context context) {
        super(context);
    }
}
