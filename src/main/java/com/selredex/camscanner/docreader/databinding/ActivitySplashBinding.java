/*
 * Wraps the activity_splash layout, a RelativeLayout root holding an icon ImageView, a bottom
 * TextView and a SpinKitView loading indicator. inflate creates the tree, and bind fetches the
 * three children by id and throws if any is absent, so the fields are ready to use once a binding
 * is returned.
 */
package com.selredex.camscanner.docreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.selredex.camscanner.docreader.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bottomTxt;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SpinKitView spinKit;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull TextView bottomTxt,
      @NonNull ImageView icon, @NonNull SpinKitView spinKit) {
    this.rootView = rootView;
    this.bottomTxt = bottomTxt;
    this.icon = icon;
    this.spinKit = spinKit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout parameters here; attaching happens on the next
    // lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go bottomTxt, icon, spin_kit; the first that returns null ends the block with its id
    // kept for the error.
    missingId: {
      id = R.id.bottomTxt;
      TextView bottomTxt = rootView.findViewById(id);
      if (bottomTxt == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = rootView.findViewById(id);
      if (spinKit == null) {
        break missingId;
      }

      // This is reached only after all three lookups succeed; the root must be a RelativeLayout
      // for this cast.
      return new ActivitySplashBinding((RelativeLayout) rootView, bottomTxt, icon, spinKit);
    }
    // The id left by the break builds the message for the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
