/*
 * Holds final references to the views of a sticker layout: an aspect-ratio container, two image
 * views, two linear containers, a relative container, a sticker holder and a text view. All of
 * them arrive through the one constructor, and the class adds no behaviour beyond what
 * ViewDataBinding provides.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selredex.camscanner.docreader.scrapbook.StickerHolderView;
import com.takwolf.android.aspectratio.AspectRatioLayout;

public abstract class AspectStickerBaseBinding extends ViewDataBinding {
  public final AspectRatioLayout aspectRatioLayout;
  public final ImageView gamepadsIcon;
  public final ImageView githubIcon;
  public final LinearLayout linearLayout3;
  public final LinearLayout llContainer;
  public final RelativeLayout rlContainer;
  public final StickerHolderView stickerView;
  public final TextView txtShop;

  public AspectStickerBaseBinding(View root, AspectRatioLayout aspectRatioLayout,
      ImageView gamepadsIcon, ImageView githubIcon, LinearLayout linearLayout3,
      LinearLayout llContainer, RelativeLayout rlContainer, StickerHolderView stickerView,
      TextView txtShop) {
    // No binding component and zero observed local fields are passed. The views are stored exactly
    // as the caller passes them, nulls included.
    super(null, root, 0);

    this.aspectRatioLayout = aspectRatioLayout;
    this.gamepadsIcon = gamepadsIcon;
    this.githubIcon = githubIcon;
    this.linearLayout3 = linearLayout3;
    this.llContainer = llContainer;
    this.rlContainer = rlContainer;
    this.stickerView = stickerView;
    this.txtShop = txtShop;
  }
}
