/*
 * Each change first calls hideEditControls and then sets only the new mode's views to VISIBLE.
 * This listener never hides a mode panel itself, except textViewEleven, which it sets for every
 * position.
 */
package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.docs.ui.PageNumberAdapter;

import com.selredex.camscanner.docreader.activities.BelleNorActivity;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

/**
 * Switches the scanner mode when another label of the mode strip comes to the centre: 0 QR code,
 * 1 document, 2 book, 3 ID card / passport, 4 photo, 5 image to text. Each mode shows its own
 * panel; the first-use guides keep the action buttons off until they are dismissed.
 */
public final class BelleNorPageChangeListener implements DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder> {
    public final BelleNorActivity activity;

    public BelleNorPageChangeListener(BelleNorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCurrentItemChanged(RecyclerView.ViewHolder viewHolder, int position) {
        BelleNorActivity a = this.activity;
        // The static index is set before the adapter refresh, so a rebind that reads it sees the
        // new position.
        PageNumberAdapter.selectedIndex = position;
        if (a.filterAdapter != null) {
            a.filterAdapter.notifyDataSetChanged();
        }
        a.hideEditControls();
        // The raw position is stored, so requestMode matches the mode numbers 0 to 5; a higher
        // position is stored too but shows no panel.
        a.requestMode = position;
        // Records whether an overlay that must be dismissed first is showing; if it stays false,
        // the buttons are enabled at the end.
        boolean guideShown = false;
        switch (position) {
            // QR mode always counts as a guide, so position 0 never enables the action buttons
            // here.
            case 0:
                a.binding.relativeLayoutSix.setVisibility(View.VISIBLE);
                guideShown = true;
                break;
            case 1:
                if (BelleNorActivity.showScanGuide) {
                    a.binding.relativeLayoutThree.setVisibility(View.VISIBLE);
                    guideShown = true;
                } else {
                    a.binding.relativeLayoutTwo.setVisibility(View.VISIBLE);
                }
                // linearLayoutFour is shown only while no pages have been captured in document
                // mode.
                if (a.capturedBitmaps.isEmpty()) {
                    a.binding.linearLayoutFour.setVisibility(View.VISIBLE);
                }
                a.binding.imageViewTwo.setVisibility(View.VISIBLE);
                a.binding.linearLayoutFive.setVisibility(View.VISIBLE);
                break;
            case 2:
                a.binding.relativeLayoutFour.setVisibility(View.VISIBLE);
                a.binding.linearLayoutFive.setVisibility(View.VISIBLE);
                break;
            case 3:
                a.binding.relativeLayoutSeven.setVisibility(View.VISIBLE);
                if (BelleNorActivity.showIdGuide) {
                    a.binding.scanGuideLayout.setVisibility(View.VISIBLE);
                    guideShown = true;
                }
                break;
            case 4:
                a.binding.relativeLayoutEight.setVisibility(View.VISIBLE);
                break;
            case 5:
                a.binding.relativeLayoutNine.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // The switch never hides this view, so it is set explicitly: shown only for ID mode and
        // GONE otherwise.
        a.binding.textViewEleven.setVisibility(position == 3 ? View.VISIBLE : View.GONE);
        // For example, positions 2, 4 and 5, position 1 without the scan guide, and position 3
        // without the ID guide all enable the buttons.
        if (!guideShown) {
            a.enableActionButtons();
        }
    }
}
