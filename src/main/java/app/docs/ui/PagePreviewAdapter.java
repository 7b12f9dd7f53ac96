/*
 * Supplies ViewPager pages for saved document pages. Each page view is inflated, has its page
 * bitmap loaded by Glide into the PhotoView with a placeholder, and is added to the pager. The
 * inflated view itself is returned as the page key, so isViewFromObject compares by identity and
 * destroyItem removes that same view.
 */
package app.docs.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;
import com.selredex.camscanner.docreader.activities.SavedEditDocumentActivity;

import java.util.ArrayList;

import app.editor.DocumentPage;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.util.Preconditions;
import pager.BasePagerAdapter;

public final class PagePreviewAdapter extends BasePagerAdapter {

    public final Activity activity;
    public final ArrayList<DocumentPage> pages;
    public final LayoutInflater inflater;

    @Override
    public final void destroyItem(ViewPager pager, int position, Object object) {
        // The cast requires the inflated page's root to be a RelativeLayout.
        pager.removeView((RelativeLayout) object);
    }

    @Override
    public final int getCount() {
        return this.pages.size();
    }

    public PagePreviewAdapter(SavedEditDocumentActivity c, ArrayList pages) {
        this.activity = c;
        this.pages = pages;
        // The inflater comes from the activity's system service and is reused for every page.
        this.inflater = (LayoutInflater)c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final Object instantiateItem(ViewPager pager, int position) {
        // Inflated without attaching, because the page is added to the pager explicitly after its
        // load is set up.
        View page = this.inflater.inflate(2131558789, pager, false);

        try
        {
            Activity activity = this.activity;
            Preconditions.checkNotNull(activity,
                    "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            ((RequestBuilder) Glide.get(activity).getRequestManagerRetriever().get(activity)
                    .load(this.pages.get(position).bitmap)
                    .placeholder(2131099716))
                    .into((PhotoView)page.findViewById(2131362049));

            pager.addView(page);
        } catch (Exception e) {
        }

        return page;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
