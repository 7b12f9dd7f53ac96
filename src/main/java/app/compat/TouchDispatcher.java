/*
 * Declares one callback that receives a touch event together with a view group.
 */
package app.compat;

import android.view.MotionEvent;
import android.view.ViewGroup;

public interface TouchDispatcher {
    void dispatchTouch(ViewGroup v, MotionEvent event);
}
