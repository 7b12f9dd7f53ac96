/*
 * Builds the settings screen. onCreateView inflates the layout, looks up each row, fills in the
 * language label and the version text, and gives each row its own click listener. refreshPremiumUi
 * then sets the status text, premium row, upgrade hint, label and card clickability from d_2.b(),
 * and for the row also from e_2.a_2.a().h(). It runs from both onViewCreated and onResume, always
 * after onCreateView has found the views it dereferences.
 */
package app.documents.dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.selredex.camscanner.docreader.R;

import java.util.Iterator;

import app.listeners.PremiumClickListener;
import app.listeners.ShareAppClickListener;
import app.editor.LanguageItem;
import helpers.AppUtils;
import app.norralix.LanguagePrefs;
import helpers.ActivityHelper;

public class SettingsFragment extends Fragment {
    public View rootView;
    public TextView storageLabel, versionText, premiumStatusText, premiumLabel, upgradeHint;
    public RelativeLayout rateRow, shareRow, feedbackRow, privacyRow, termsRow, supportRow, helpRow, premiumRow, languageRow;
    public CardView premiumCard;
    public LanguagePrefs prefs;
    public boolean firstLoad = true;

    /**
     * Calls d_2.b() afresh for each view. When it is true: premium_active, row gone, hint
     * invisible, label premium_manage, card not clickable. When it is false: premium_inactive,
     * hint visible, label subscribe, card clickable, and the row visible only if h() is also true.
     */
    public final void refreshPremiumUi() {

        if (com.zipoapps.premiumhelper.d_2.b()) {
            premiumStatusText.setText(R.string.premium_active);
        } else {
            premiumStatusText.setText(R.string.premium_inactive);
        }

        premiumRow.setVisibility(
                (!com.zipoapps.premiumhelper.d_2.b()
                        &&
                        com.zipoapps.premiumhelper.e_2.a_2.a().h())
                        ? View.VISIBLE
                        : View.GONE
        );

        // INVISIBLE rather than GONE keeps the hint's space in the layout.
        upgradeHint.setVisibility(
                com.zipoapps.premiumhelper.d_2.b()
                        ? View.INVISIBLE
                        : View.VISIBLE
        );

        premiumLabel.setText(
                getString(
                        com.zipoapps.premiumhelper.d_2.b()
                                ? R.string.premium_manage
                                : R.string.subscribe
                )
        );

        // This must run after setOnClickListener, because that call makes the card clickable
        // again. The call from onViewCreated takes care of that order.
        premiumCard.setClickable(
                !com.zipoapps.premiumhelper.d_2.b()
        );
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only request code 1234 triggers ActivityHelper.onExternalResult, and only while an
        // activity is attached. super is always called.
        if (requestCode == 1234) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                ActivityHelper.onExternalResult(activity);
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every view field is set here, so any method that touches them needs onCreateView to have
        // run first.
        this.rootView = inflater.inflate(R.layout.fragment_settings, container, false);
        this.languageRow = this.rootView.findViewById(R.id.language_row);
        this.rateRow = this.rootView.findViewById(R.id.rate_row);
        this.shareRow = this.rootView.findViewById(R.id.share_row);
        this.versionText = this.rootView.findViewById(R.id.version_text);
        this.feedbackRow = this.rootView.findViewById(R.id.feedback_row);
        this.privacyRow = this.rootView.findViewById(R.id.privacy_row);
        this.termsRow = this.rootView.findViewById(R.id.terms_row);
        this.premiumCard = this.rootView.findViewById(R.id.app_premium_card);
        this.upgradeHint = this.rootView.findViewById(R.id.upgrade_hint_main);
        this.premiumLabel = this.rootView.findViewById(R.id.premium_manage_label);
        this.storageLabel = this.rootView.findViewById(R.id.storage_label);
        this.supportRow = this.rootView.findViewById(R.id.support_row);
        this.premiumStatusText = this.rootView.findViewById(R.id.premium_desc);
        this.helpRow = this.rootView.findViewById(R.id.help_row);
        this.premiumRow = this.rootView.findViewById(R.id.premium_row);
        this.prefs = new LanguagePrefs(getContext());
        // "pref_system" defaults to true, so with no stored value the label shows the system
        // default.
        if (!this.prefs.prefs.getBoolean("pref_system", true)) {
            // Falls back to the system default label when the stored language is not in the list
            this.storageLabel.setText(getString(R.string.language_format, getString(R.string.system_default)));
            Iterator iterator = AppUtils.getLanguages(getContext()).iterator();
            while (true)
                if (!iterator.hasNext()) {
                    break;
                } else {
                    LanguageItem languageItem = (LanguageItem) iterator.next();
                    // getLanguage2 is compared against each item, and the first matching code
                    // wins. The label takes the text after the first "-", trimmed: "abc - Xyz"
                    // gives "Xyz". A name with no "-" is used whole, because indexOf returns -1
                    // and substring(0) keeps everything.
                    if (languageItem.code.equals(this.prefs.getLanguage2())) {
                        this.storageLabel.setText(getString(R.string.language_format, languageItem.name.substring(languageItem.name.indexOf("-") + 1).trim()));
                        break;
                    }
                }
        } else {
            this.storageLabel.setText(getString(R.string.language_format, getString(R.string.system_default)));
        }
        this.versionText.setText("2.1.3");
        this.languageRow.setOnClickListener(new TabClickListener(this, 0));
        this.rateRow.setOnClickListener(new MenuClickListener(this, 0));
        this.shareRow.setOnClickListener(new ShareAppClickListener(this, 1));
        this.premiumCard.setOnClickListener(new ActionClickListener(this, 0));
        this.feedbackRow.setOnClickListener(new AdClickListener(this, 0));
        this.privacyRow.setOnClickListener(new PrivacyClickListener(this, 0));
        this.termsRow.setOnClickListener(new TermsClickListener(this, 0));
        this.supportRow.setOnClickListener(new SupportClickListener(this, 0));
        this.helpRow.setOnClickListener(new HelpClickListener(this, 0));
        this.premiumRow.setOnClickListener(new PremiumClickListener(this, 1));
        return this.rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        refreshPremiumUi();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs once the view exists. onResume repeats it, so coming back to this screen updates
        // the premium state.
        refreshPremiumUi();
    }
}
