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
import androidx.viewpager.widget.PagerAdapter;
import android.view.ViewGroup;

/**
 * Pages through document page bitmaps, one zoomable view per page.
 */
public final class PagePreviewAdapter extends PagerAdapter {

    public final Activity activity;
    public final ArrayList<DocumentPage> pages;
    public final LayoutInflater inflater;

    @Override
    public final void destroyItem(ViewGroup pager, int position, Object object) {
        // Each page object is the view returned by instantiateItem, so that layout's root must be
        // a RelativeLayout for this cast.
        pager.removeView((RelativeLayout) object);
    }

    @Override
    public final int getCount() {
        return this.pages.size();
    }

    public PagePreviewAdapter(SavedEditDocumentActivity c, ArrayList pages) {
        this.activity = c;
        this.pages = pages;
        this.inflater = (LayoutInflater)c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final Object instantiateItem(ViewGroup pager, int position) {
        View page = this.inflater.inflate(2131558789, pager, false);

        try
        {
            ((PhotoView) page.findViewById(2131362049)).setImageBitmap(this.pages.get(position).bitmap);

            // The page is attached only after its image is set. If anything above throws, the page
            // is still returned but never attached to the pager.
            pager.addView(page);
        } catch (Exception e) {
        }

        return page;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Each page's key object is its view itself, so an identity comparison is enough.
        return view == object;
    }
}
