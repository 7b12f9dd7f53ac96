/*
 * On every global layout pass, while the controller is enabled, reports the panel as hidden
 * whenever it is not VISIBLE, so INVISIBLE and GONE both count and the report can repeat on each
 * pass.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PanelController owner;

    public LayoutListener(PanelController owner) {
        this.owner = owner;
    }

    @Override
    public void onGlobalLayout() {
        View pc = owner.panel;
        if (!owner.enabled) {
            return;
        }
        if (pc.getVisibility() != View.VISIBLE) {
            owner.onPanelHidden();
        }
    }
}
