/*
 * Keeps the views of a scanner screen with a toolbar: a square image, a container, the coordinator
 * layout, title and subtitle text and the Toolbar, each set once by the constructor.
 */
package ui.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.selredex.camscanner.docreader.qrCodeScanner.feature.common.view.SquareImageView;

public final class ScannerToolbarBinding {
    public final FrameLayout container;
    public final SquareImageView image;
    public final TextView titleText;
    public final Toolbar toolbar;
    public final TextView subtitleText;

    public final CoordinatorLayout coordinator;
    /**
     * Callers must pass the views in this parameter order, which differs from the field
     * declaration order.
     */
    public ScannerToolbarBinding(CoordinatorLayout root, SquareImageView image, FrameLayout container, CoordinatorLayout coordinator, TextView titleText, TextView subtitleText, Toolbar toolbar) {
        this.container = container;
        this.image = image;
        this.coordinator = coordinator;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
    }
}
