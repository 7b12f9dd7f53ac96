/*
 * Holds one image view and two text views exactly as given, with no binding component and no
 * observed fields.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBaseBinding extends ViewDataBinding {
  public final ImageView iconImage;
  public final TextView primaryText;
  public final TextView secondaryText;

  public ImageTextBaseBinding(View root, ImageView ivSerialNo, TextView txPriorityLevel,
      TextView txStartTime) {
    super(null, root, 0);

    // Parameters are assigned by position, so the differing names carry through as ivSerialNo to
    // iconImage, txPriorityLevel to primaryText and txStartTime to secondaryText.
    this.iconImage = ivSerialNo;
    this.primaryText = txPriorityLevel;
    this.secondaryText = txStartTime;
  }
}
