/*
 * Fills the saved-document preview screen through the load task's activity field. It builds a
 * pager over the static savedDocuments list, opened at the activity's position, and a 1-based page
 * counter that keeps in step with swipes. It also sets up a horizontal action list. Because it
 * touches views, it must run on the UI thread.
 */
package com.selredex.camscanner.docreader.activities;

import app.docs.ui.ActionAdapter;
import app.docs.ui.PhotoPagerAdapter;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

public final class SetupPagerRunnable implements Runnable
{
    public final SavedDocumentPreviewActivity.DocumentLoadTask task;
    
    public SetupPagerRunnable(final SavedDocumentPreviewActivity.DocumentLoadTask task) {
        this.task = task;
    }
    
    @Override
    public final void run() {
        this.task.activity.pagerAdapter = new PhotoPagerAdapter(this.task.activity, SavedDocumentPreviewActivity.savedDocuments);
        this.task.activity.binding.viewPager.setAdapter(this.task.activity.pagerAdapter);
        // The adapter is set first because ViewPager ignores setCurrentItem while it has no
        // adapter or no pages.
        this.task.activity.binding.viewPager.setCurrentItem(this.task.activity.position);
        // Position is 0-based, so the first of three documents reads 1 / 3.
        this.task.activity.binding.pageText.setText(this.task.activity.position + 1 + " / " + SavedDocumentPreviewActivity.savedDocuments.size());
        // The listener is added after the starting page is chosen, which is why the counter for
        // that page is set directly above.
        this.task.activity.binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public final void onPageSelected(final int position) {
                Log.e("SavedDocumentPreviewAct", "onPageSelected: " + position);
                // Keeps position and currentDocName matching the visible page for other code on
                // the activity.
                task.activity.position = position;
                task.activity.currentDocName = SavedDocumentPreviewActivity.savedDocuments.get(position).name;
                task.activity.binding.pageText.setText(SetupPagerRunnable.this.task.activity.position + 1 + " / " + SavedDocumentPreviewActivity.savedDocuments.size());
            }

            @Override
            public final void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
            }

            @Override
            public final void onPageScrollStateChanged(final int state) {
            }
        });
        this.task.activity.binding.actionList.setHasFixedSize(true);
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false keeps the items in normal
        // order.
        this.task.activity.binding.actionList.setLayoutManager(new LinearLayoutManager(this.task.activity, 0, false));
        final ActionAdapter adapter = new ActionAdapter(this.task.activity, this.task.activity);
        this.task.activity.binding.actionList.setAdapter(adapter);
    }
}
