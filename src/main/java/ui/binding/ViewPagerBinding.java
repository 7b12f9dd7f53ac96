/*
 * Exposes a recycler list, a text view and a pager of one layout as actionList, pageText and
 * viewPager, each final and set once.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selredex.camscanner.docreader.view.ViewPagerFixed;

public abstract class ViewPagerBinding extends ViewDataBinding {
    public final RecyclerView actionList;

    public final TextView pageText;

    public final ViewPagerFixed viewPager;

    /**
     * Parameter names differ from the field names, so only position ties each argument to its
     * field.
     */
    public ViewPagerBinding(View root,
            RecyclerView recyclerView, TextView textView, ViewPagerFixed viewPager) {
        super(null, root, 0);
        this.actionList = recyclerView;
        this.pageText = textView;
        this.viewPager = viewPager;
    }
}
