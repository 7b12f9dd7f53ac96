/*
 * Holds the views of a progress panel: one button, seven image views, a progress bar, a linear
 * layout and three text views, all taken through the constructor and stored unchanged.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressPanelBaseBinding extends ViewDataBinding {
  public final Button actionButton;
  public final ImageView leftIcon;
  public final ImageView rightIcon;
  public final ImageView topIcon;
  public final ImageView bottomIcon;
  public final ImageView closeIcon;
  public final ImageView shareIcon;
  public final ImageView moreIcon;
  public final TextView statusText;
  public final ProgressBar progressBar;
  public final LinearLayout contentLayout;
  public final TextView subtitleText;
  public final TextView titleText;

  public ProgressPanelBaseBinding(View root, Button actionIdentity, ImageView closeProgressBtn,
      ImageView iconImage, ImageView rowIcon1, ImageView rowIcon2, ImageView rowIcon3,
      ImageView rowIcon4, ImageView rowIcon5, TextView progressTextPercentage,
      ProgressBar progressBar, LinearLayout linerOfProgressSetup, TextView progressTextView,
      TextView progressTextViewTitle) {
    super(null, root, 0);

    // Fields are filled by parameter position, not by matching names, so several names do not line
    // up. For example, closeProgressBtn goes to leftIcon, iconImage to rightIcon, rowIcon3 to
    // closeIcon, progressTextView to subtitleText and progressTextViewTitle to titleText.
    this.actionButton = actionIdentity;
    this.leftIcon = closeProgressBtn;
    this.rightIcon = iconImage;
    this.topIcon = rowIcon1;
    this.bottomIcon = rowIcon2;
    this.closeIcon = rowIcon3;
    this.shareIcon = rowIcon4;
    this.moreIcon = rowIcon5;
    this.statusText = progressTextPercentage;
    this.progressBar = progressBar;
    this.contentLayout = linerOfProgressSetup;
    this.subtitleText = progressTextView;
    this.titleText = progressTextViewTitle;
  }
}
