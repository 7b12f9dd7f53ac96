/*
 * Keeps the saved-document screen in step with its ViewPager. Each page selection updates the
 * activity's current position, page name and page counter, and also the static
 * AppSettings.currentBitmap.
 */
package app.listeners;

import android.util.Log;

import androidx.viewpager.widget.ViewPager;

import app.norralix.AppSettings;

import com.selredex.camscanner.docreader.activities.SavedEditDocumentActivity;

public final class SavedEditPageChangeListener implements ViewPager.OnPageChangeListener {
    public final SavedEditDocumentActivity activity;

    public SavedEditPageChangeListener(SavedEditDocumentActivity savedEditDocumentActivity) {
        this.activity = savedEditDocumentActivity;
    }

    /**
     * Scroll progress and scroll state are ignored; only a completed page selection changes any
     * state.
     */
    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        Log.e("SavedEditDocument", "onPageSelected: " + position);
        SavedEditDocumentActivity savedEditDocumentActivity = this.activity;
        savedEditDocumentActivity.currentPosition = position;
        AppSettings.currentBitmap = savedEditDocumentActivity.pages.get(position).bitmap;
        // currentPosition was assigned just above, so the title read here belongs to the same page
        // as the bitmap.
        savedEditDocumentActivity.currentPageName = savedEditDocumentActivity.pages.get(savedEditDocumentActivity.currentPosition).title;
        // The counter is 1-based: selecting position 0 out of 3 pages shows "1 / 3".
        savedEditDocumentActivity.binding.pageIndicator.setText((savedEditDocumentActivity.currentPosition + 1) + " / " + savedEditDocumentActivity.pages.size());
        Log.e("SavedEditDocument", "onPageSelected: " + savedEditDocumentActivity.currentPageName);
    }
}
