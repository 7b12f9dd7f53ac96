/*
 * Supplies the privacy, terms, rate, feedback, contact, about and share URLs. Each getter casts to
 * String whatever com.zipoapps.premiumhelper.e_2.a_2.a().i.g returns for its ConfigKeys key. None
 * of them reads the forEmail flag, so both flag values give the same URL.
 */
package app.ads3;

import app.ads2.BaseUrlSettings;

import config.continuation.ConfigKeys;

// Each value comes from the remote configuration; a blank value becomes "".
public final class UrlSettings extends BaseUrlSettings {

    @Override
    public String getPrivacyUrl(boolean forEmail) {
        // The cast requires a String for this key, and a null value would throw
        // NullPointerException at length() instead of yielding "".
        String value = (String) com.zipoapps.premiumhelper.e_2.a_2.a().i.g(ConfigKeys.PRIVACY_URL);
        // A non-empty value is returned as is and an empty one stays "", so the result is never
        // null once length() succeeds.
        return value.length() > 0 ? value : "";
    }

    @Override
    public String getTermsUrl(boolean forEmail) {
        String value = (String) com.zipoapps.premiumhelper.e_2.a_2.a().i.g(ConfigKeys.TERMS_URL);
        return value.length() > 0 ? value : "";
    }

    @Override
    public String getRateUrl(boolean forEmail) {
        String value = (String) com.zipoapps.premiumhelper.e_2.a_2.a().i.g(ConfigKeys.RATE_URL);
        return value.length() > 0 ? value : "";
    }

    @Override
    public String getFeedbackUrl(boolean forEmail) {
        String value = (String) com.zipoapps.premiumhelper.e_2.a_2.a().i.g(ConfigKeys.FEEDBACK_URL);
        return value.length() > 0 ? value : "";
    }

    @Override
    public String getContactUrl(boolean forEmail) {
        String value = (String) com.zipoapps.premiumhelper.e_2.a_2.a().i.g(ConfigKeys.CONTACT_URL);
        return value.length() > 0 ? value : "";
    }

    @Override
    public String getAboutUrl(boolean forEmail) {
        String value = (String) com.zipoapps.premiumhelper.e_2.a_2.a().i.g(ConfigKeys.ABOUT_URL);
        return value.length() > 0 ? value : "";
    }

    @Override
    public String getShareUrl(boolean forEmail) {
        String value = (String) com.zipoapps.premiumhelper.e_2.a_2.a().i.g(ConfigKeys.SHARE_URL);
        return value.length() > 0 ? value : "";
    }
}
