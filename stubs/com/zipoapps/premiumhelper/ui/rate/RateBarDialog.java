// Stand-in for PremiumHelper's star-rating dialog RateBarDialog (library not served): only the members the app's
// listeners use; the library's own layout and star bar are not rebuilt.
package com.zipoapps.premiumhelper.ui.rate;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zipoapps.premiumhelper.e_2;

public class RateBarDialog extends DialogFragment {
    /** The two texts the dialog hands to util.m_2.d (its title and its message). */
    public String e;
    public String f_4;
    /** Set once the user has answered (rated), so dismissing is not counted as a cancel. */
    public boolean d;

    /** Records the chosen rating (1 to 5) and where it was given, as the rate answer analytics event. */
    public void e(int rating, String source) {
        e_2.a_2.a().j.p("Rate_us_complete", "rating", rating, "source", source);
    }

    /** The star bar's adapter: l is the position of the selected star, -1 before any is tapped. */
    public abstract static class d_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public int l = -1;
    }
}
