/*
 * Backs a ViewPager with one zoomable PhotoView page per DocumentItem. instantiateItem inflates a
 * page, loads the item's path into its PhotoView through Glide with a placeholder, and returns the
 * inflated view as the page key. isViewFromObject compares that key by identity. destroyItem
 * removes the view, casting it to RelativeLayout, so the inflated layout's root must be a
 * RelativeLayout.
 */
package app.docs.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;
import com.selredex.camscanner.docreader.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.editor.DocumentItem;
import pager.BasePagerAdapter;
import com.bumptech.glide.util.Preconditions;

import java.util.ArrayList;

public final class PhotoPagerAdapter extends BasePagerAdapter {
    public final Activity activity;
    public final ArrayList<DocumentItem> items;
    public final LayoutInflater inflater;

    public PhotoPagerAdapter(Activity activity, ArrayList<DocumentItem> items) {
        this.activity = activity;
        this.items = items;
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        Object service = activity.getSystemService("layout_inflater");
        this.inflater = (LayoutInflater) service;
    }

    @Override
    public final void destroyItem(ViewPager container, int position, Object obj) {
        container.removeView((RelativeLayout) obj);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object instantiateItem(ViewPager container, int position) {
        View view = this.inflater.inflate(2131558789, container, false);

        try {
            Activity activity = this.activity;
            Preconditions.checkNotNull(activity,
                    "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            ((RequestBuilder) Glide.get(activity).getRequestManagerRetriever().get(activity).load(this.items.get(position).path).placeholder(2131099716))
                    .into((PhotoView) view.findViewById(R.id.photoViewImage));
            // The view is added only after the load request succeeds; if the Glide call throws,
            // the view is returned without being added.
            container.addView(view);
        } catch (Exception e) {
        }
        return view;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        // The key returned by instantiateItem is the page view itself, so an identity check is
        // enough.
        return view == obj;
    }
}
