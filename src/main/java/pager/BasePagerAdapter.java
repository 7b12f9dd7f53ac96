/*
 * Bridges PagerAdapter's ViewGroup callbacks to abstract ViewPager versions: both overrides cast
 * the container and forward, so subclasses implement only the ViewPager overloads. With any other
 * container, the cast throws ClassCastException.
 */
package pager;

import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * PagerAdapter whose pages are created and removed with the ViewPager itself as container.
 */
public abstract class BasePagerAdapter extends PagerAdapter {

    public abstract Object instantiateItem(ViewPager container, int position);

    public abstract void destroyItem(ViewPager container, int position, Object obj);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return instantiateItem((ViewPager) container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object obj) {
        destroyItem((ViewPager) container, position, obj);
    }
}
