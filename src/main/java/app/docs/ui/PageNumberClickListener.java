/*
 * Scrolls the camera screen's page list to the position of the tapped page entry.
 */
package app.docs.ui;

import app.listeners.ScannerHolder;

import android.view.View;

import com.selredex.camscanner.docreader.activities.BelleNorActivity;

public final class PageNumberClickListener implements View.OnClickListener {
    public final PageNumberAdapter adapter;
    public final PageNumberAdapter.PageNumberHolder holder;

    public PageNumberClickListener(PageNumberAdapter pageNumberAdapter, PageNumberAdapter.PageNumberHolder pageNumberHolder) {
        this.adapter = pageNumberAdapter;
        this.holder = pageNumberHolder;
    }

    @Override
    public void onClick(View view) {
        ScannerHolder scannerHolder = this.adapter.host;
        // The host's storage is cast to BelleNorActivity, so it must hold that activity. The
        // adapter position read at click time is used as the page list index.
        int adapterPosition = this.holder.getAdapterPosition();
        ((BelleNorActivity) scannerHolder.storage).binding.pageList.scrollToPosition(adapterPosition);
    }
}
