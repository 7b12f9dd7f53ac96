/*
 * Gives typed access to the activity_main view tree: a LinearLayout root and seventeen required
 * child views. These are ten LinearLayouts, three ImageViews, two TextViews, a FrameLayout and a
 * HorizontalScrollView. inflate creates the tree and passes it to bind, and bind can also wrap a
 * tree inflated elsewhere. bind looks up each child by id in a fixed order and calls the private
 * constructor only after all seventeen are found. Every public field of a returned binding is
 * therefore non-null, and since each is final it keeps pointing at the same view.
 */
package com.selredex.camscanner.docreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selredex.camscanner.docreader.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Private; getRoot is the only way callers reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout codeScanner;

  @NonNull
  public final LinearLayout createQR;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * homeBtn, settingsBtn and takePictureBtn are ImageViews, while most neighbouring fields are
   * LinearLayouts. bind assigns each lookup to its field's type, so if a view in the layout has
   * another type the assignment throws ClassCastException.
   */
  @NonNull
  public final ImageView homeBtn;

  @NonNull
  public final LinearLayout homeLayoutBtn;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final LinearLayout scanBookBtn;

  @NonNull
  public final LinearLayout scanDocBtn;

  @NonNull
  public final LinearLayout scanIdCardBtn;

  @NonNull
  public final LinearLayout scanIdPhotoBtn;

  @NonNull
  public final ImageView settingsBtn;

  @NonNull
  public final LinearLayout settingsLayoutBtn;

  @NonNull
  public final ImageView takePictureBtn;

  @NonNull
  public final TextView txtHome;

  @NonNull
  public final TextView txtSettings;

  @NonNull
  public final LinearLayout zipToPdfBtn;

  /**
   * Parameters follow the same order as the fields and as the lookups in bind. Several share the
   * type LinearLayout, so swapping two arguments would still compile but bind the wrong views.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout codeScanner, @NonNull LinearLayout createQR,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView homeBtn,
      @NonNull LinearLayout homeLayoutBtn, @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull LinearLayout scanBookBtn, @NonNull LinearLayout scanDocBtn,
      @NonNull LinearLayout scanIdCardBtn, @NonNull LinearLayout scanIdPhotoBtn,
      @NonNull ImageView settingsBtn, @NonNull LinearLayout settingsLayoutBtn,
      @NonNull ImageView takePictureBtn, @NonNull TextView txtHome, @NonNull TextView txtSettings,
      @NonNull LinearLayout zipToPdfBtn) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.codeScanner = codeScanner;
    this.createQR = createQR;
    this.fragmentContainer = fragmentContainer;
    this.homeBtn = homeBtn;
    this.homeLayoutBtn = homeLayoutBtn;
    this.horizontalScrollView = horizontalScrollView;
    this.scanBookBtn = scanBookBtn;
    this.scanDocBtn = scanDocBtn;
    this.scanIdCardBtn = scanIdCardBtn;
    this.scanIdPhotoBtn = scanIdPhotoBtn;
    this.settingsBtn = settingsBtn;
    this.settingsLayoutBtn = settingsLayoutBtn;
    this.takePictureBtn = takePictureBtn;
    this.txtHome = txtHome;
    this.txtSettings = txtSettings;
    this.zipToPdfBtn = zipToPdfBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root receives no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Always inflated with attachToRoot false, and the flag is honoured by hand below. A true flag
    // with a null parent throws a NullPointerException from addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup stores its id before searching, so a break leaves id at the first id not found.
    // For example, if codeScanner and txtHome were both absent, the message would name codeScanner
    // only, because later checks never run.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.codeScanner;
      LinearLayout codeScanner = rootView.findViewById(id);
      if (codeScanner == null) {
        break missingId;
      }

      id = R.id.createQR;
      LinearLayout createQR = rootView.findViewById(id);
      if (createQR == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The order of these checks only decides which missing view the message names; it does not
      // affect which view each field receives.
      id = R.id.homeBtn;
      ImageView homeBtn = rootView.findViewById(id);
      if (homeBtn == null) {
        break missingId;
      }

      id = R.id.homeLayoutBtn;
      LinearLayout homeLayoutBtn = rootView.findViewById(id);
      if (homeLayoutBtn == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = rootView.findViewById(id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.scanBookBtn;
      LinearLayout scanBookBtn = rootView.findViewById(id);
      if (scanBookBtn == null) {
        break missingId;
      }

      id = R.id.scanDocBtn;
      LinearLayout scanDocBtn = rootView.findViewById(id);
      if (scanDocBtn == null) {
        break missingId;
      }

      id = R.id.scanIdCardBtn;
      LinearLayout scanIdCardBtn = rootView.findViewById(id);
      if (scanIdCardBtn == null) {
        break missingId;
      }

      id = R.id.scanIdPhotoBtn;
      LinearLayout scanIdPhotoBtn = rootView.findViewById(id);
      if (scanIdPhotoBtn == null) {
        break missingId;
      }

      id = R.id.settingsBtn;
      ImageView settingsBtn = rootView.findViewById(id);
      if (settingsBtn == null) {
        break missingId;
      }

      id = R.id.settingsLayoutBtn;
      LinearLayout settingsLayoutBtn = rootView.findViewById(id);
      if (settingsLayoutBtn == null) {
        break missingId;
      }

      id = R.id.takePictureBtn;
      ImageView takePictureBtn = rootView.findViewById(id);
      if (takePictureBtn == null) {
        break missingId;
      }

      id = R.id.txtHome;
      TextView txtHome = rootView.findViewById(id);
      if (txtHome == null) {
        break missingId;
      }

      id = R.id.txtSettings;
      TextView txtSettings = rootView.findViewById(id);
      if (txtSettings == null) {
        break missingId;
      }

      id = R.id.zipToPdfBtn;
      LinearLayout zipToPdfBtn = rootView.findViewById(id);
      if (zipToPdfBtn == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The root cast requires a LinearLayout
      // and otherwise throws ClassCastException.
      return new ActivityMainBinding((LinearLayout) rootView, bottomLayout, codeScanner, createQR,
          fragmentContainer, homeBtn, homeLayoutBtn, horizontalScrollView, scanBookBtn, scanDocBtn,
          scanIdCardBtn, scanIdPhotoBtn, settingsBtn, settingsLayoutBtn, takePictureBtn, txtHome,
          txtSettings, zipToPdfBtn);
    }
    // getResourceName gives the package:type/name form of the id, which is what the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
