package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Field holder for the progress panel layout. Subclasses supply the views, and the fields are
 * final, so a binding never swaps a view after construction.
 */
public abstract class ProgressPanelBaseBinding extends ViewDataBinding {
  public final Button actionIdentity;
  public final ImageView closeProgressBtn;
  public final ImageView iconImage;
  public final ImageView rowIcon1;
  public final ImageView rowIcon2;
  public final ImageView rowIcon3;
  public final ImageView rowIcon4;
  public final ImageView rowIcon5;
  public final TextView progressTextPercentage;
  public final ProgressBar progressBar;
  public final LinearLayout linerOfProgressSetup;
  public final TextView progressTextView;
  public final TextView progressTextViewTitle;

  public ProgressPanelBaseBinding(View root, Button actionIdentity, ImageView closeProgressBtn,
      ImageView iconImage, ImageView rowIcon1, ImageView rowIcon2, ImageView rowIcon3,
      ImageView rowIcon4, ImageView rowIcon5, TextView progressTextPercentage,
      ProgressBar progressBar, LinearLayout linerOfProgressSetup, TextView progressTextView,
      TextView progressTextViewTitle) {
    // No component and no observed fields (count 0); this binding only holds view references.
    super(null, root, 0);

    this.actionIdentity = actionIdentity;
    this.closeProgressBtn = closeProgressBtn;
    this.iconImage = iconImage;
    this.rowIcon1 = rowIcon1;
    this.rowIcon2 = rowIcon2;
    this.rowIcon3 = rowIcon3;
    this.rowIcon4 = rowIcon4;
    this.rowIcon5 = rowIcon5;
    this.progressTextPercentage = progressTextPercentage;
    this.progressBar = progressBar;
    this.linerOfProgressSetup = linerOfProgressSetup;
    this.progressTextView = progressTextView;
    this.progressTextViewTitle = progressTextViewTitle;
  }
}
