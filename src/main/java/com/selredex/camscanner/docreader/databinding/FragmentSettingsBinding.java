/*
 * Binds the nineteen child views of the fragment_settings layout under a FrameLayout root: eight
 * RelativeLayout rows, each with its TextView label (the more-apps row also has a description), an
 * app version TextView, and a LinearLayout with the id nativeBanner. inflate creates the tree and
 * always finishes in bind, which looks up each id in turn and constructs the object only once all
 * nineteen are found. If any id is absent, bind throws a NullPointerException naming the first one
 * missing in lookup order.
 */
package com.selredex.camscanner.docreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selredex.camscanner.docreader.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Private and typed FrameLayout, matching the cast bind applies to the view it is given.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final RelativeLayout feedbackBtn;

  @NonNull
  public final TextView feedbackTitle;

  /**
   * The more-apps row is the only row bound with two TextViews: this one and moreAppTitle.
   */
  @NonNull
  public final TextView moreAppDesc;

  @NonNull
  public final TextView moreAppTitle;

  @NonNull
  public final RelativeLayout moreAppsBtn;

  /**
   * Bound as a LinearLayout, so the view with this id must be a LinearLayout or subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout nativeBanner;

  @NonNull
  public final RelativeLayout privacyPolicyBtn;

  @NonNull
  public final TextView privacyPolicyTitle;

  @NonNull
  public final RelativeLayout qrHistory;

  @NonNull
  public final TextView qrHistoryTxt;

  @NonNull
  public final RelativeLayout qrSettings;

  @NonNull
  public final TextView qrSettingsTxt;

  @NonNull
  public final RelativeLayout rateUsBtn;

  @NonNull
  public final TextView rateUsTitle;

  @NonNull
  public final RelativeLayout removeAdsBtn;

  @NonNull
  public final TextView removeAdsTitle;

  @NonNull
  public final RelativeLayout shareAppBtn;

  @NonNull
  public final TextView shareAppTitle;

  /**
   * Private, so instances come only from bind, after every one of the nineteen lookups returned
   * non-null; the twenty parameters must stay in the same order as the arguments bind passes.
   */
  private FragmentSettingsBinding(@NonNull FrameLayout rootView, @NonNull TextView appVersion,
      @NonNull RelativeLayout feedbackBtn, @NonNull TextView feedbackTitle,
      @NonNull TextView moreAppDesc, @NonNull TextView moreAppTitle,
      @NonNull RelativeLayout moreAppsBtn, @NonNull LinearLayout nativeBanner,
      @NonNull RelativeLayout privacyPolicyBtn, @NonNull TextView privacyPolicyTitle,
      @NonNull RelativeLayout qrHistory, @NonNull TextView qrHistoryTxt,
      @NonNull RelativeLayout qrSettings, @NonNull TextView qrSettingsTxt,
      @NonNull RelativeLayout rateUsBtn, @NonNull TextView rateUsTitle,
      @NonNull RelativeLayout removeAdsBtn, @NonNull TextView removeAdsTitle,
      @NonNull RelativeLayout shareAppBtn, @NonNull TextView shareAppTitle) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.feedbackBtn = feedbackBtn;
    this.feedbackTitle = feedbackTitle;
    this.moreAppDesc = moreAppDesc;
    this.moreAppTitle = moreAppTitle;
    this.moreAppsBtn = moreAppsBtn;
    this.nativeBanner = nativeBanner;
    this.privacyPolicyBtn = privacyPolicyBtn;
    this.privacyPolicyTitle = privacyPolicyTitle;
    this.qrHistory = qrHistory;
    this.qrHistoryTxt = qrHistoryTxt;
    this.qrSettings = qrSettings;
    this.qrSettingsTxt = qrSettingsTxt;
    this.rateUsBtn = rateUsBtn;
    this.rateUsTitle = rateUsTitle;
    this.removeAdsBtn = removeAdsBtn;
    this.removeAdsTitle = removeAdsTitle;
    this.shareAppBtn = shareAppBtn;
    this.shareAppTitle = shareAppTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the FrameLayout root gets no container layout params and is left
   * detached.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root; the parent, if
    // given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup sets id before it searches, so a break from any point leaves id on the view that
    // failed. For example, if nativeBanner is absent, the seven lookups up to it run and the
    // twelve after it do not.
    missingId: {
      id = R.id.appVersion;
      TextView appVersion = rootView.findViewById(id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.feedbackBtn;
      RelativeLayout feedbackBtn = rootView.findViewById(id);
      if (feedbackBtn == null) {
        break missingId;
      }

      id = R.id.feedbackTitle;
      TextView feedbackTitle = rootView.findViewById(id);
      if (feedbackTitle == null) {
        break missingId;
      }

      id = R.id.moreAppDesc;
      TextView moreAppDesc = rootView.findViewById(id);
      if (moreAppDesc == null) {
        break missingId;
      }

      id = R.id.moreAppTitle;
      TextView moreAppTitle = rootView.findViewById(id);
      if (moreAppTitle == null) {
        break missingId;
      }

      id = R.id.moreAppsBtn;
      RelativeLayout moreAppsBtn = rootView.findViewById(id);
      if (moreAppsBtn == null) {
        break missingId;
      }

      id = R.id.nativeBanner;
      LinearLayout nativeBanner = rootView.findViewById(id);
      if (nativeBanner == null) {
        break missingId;
      }

      id = R.id.privacyPolicyBtn;
      RelativeLayout privacyPolicyBtn = rootView.findViewById(id);
      if (privacyPolicyBtn == null) {
        break missingId;
      }

      id = R.id.privacyPolicyTitle;
      TextView privacyPolicyTitle = rootView.findViewById(id);
      if (privacyPolicyTitle == null) {
        break missingId;
      }

      id = R.id.qrHistory;
      RelativeLayout qrHistory = rootView.findViewById(id);
      if (qrHistory == null) {
        break missingId;
      }

      id = R.id.qrHistoryTxt;
      TextView qrHistoryTxt = rootView.findViewById(id);
      if (qrHistoryTxt == null) {
        break missingId;
      }

      id = R.id.qrSettings;
      RelativeLayout qrSettings = rootView.findViewById(id);
      if (qrSettings == null) {
        break missingId;
      }

      id = R.id.qrSettingsTxt;
      TextView qrSettingsTxt = rootView.findViewById(id);
      if (qrSettingsTxt == null) {
        break missingId;
      }

      id = R.id.rateUsBtn;
      RelativeLayout rateUsBtn = rootView.findViewById(id);
      if (rateUsBtn == null) {
        break missingId;
      }

      id = R.id.rateUsTitle;
      TextView rateUsTitle = rootView.findViewById(id);
      if (rateUsTitle == null) {
        break missingId;
      }

      id = R.id.removeAdsBtn;
      RelativeLayout removeAdsBtn = rootView.findViewById(id);
      if (removeAdsBtn == null) {
        break missingId;
      }

      id = R.id.removeAdsTitle;
      TextView removeAdsTitle = rootView.findViewById(id);
      if (removeAdsTitle == null) {
        break missingId;
      }

      id = R.id.shareAppBtn;
      RelativeLayout shareAppBtn = rootView.findViewById(id);
      if (shareAppBtn == null) {
        break missingId;
      }

      id = R.id.shareAppTitle;
      TextView shareAppTitle = rootView.findViewById(id);
      if (shareAppTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a FrameLayout, even though every child
      // was found.
      return new FragmentSettingsBinding((FrameLayout) rootView, appVersion, feedbackBtn,
          feedbackTitle, moreAppDesc, moreAppTitle, moreAppsBtn, nativeBanner, privacyPolicyBtn,
          privacyPolicyTitle, qrHistory, qrHistoryTxt, qrSettings, qrSettingsTxt, rateUsBtn,
          rateUsTitle, removeAdsBtn, removeAdsTitle, shareAppBtn, shareAppTitle);
    }
    // getResourceName expands the failed id to its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
