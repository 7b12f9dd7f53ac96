/*
 * Gives a search screen's image, list and SearchView as public final fields of a ViewDataBinding,
 * set once by the constructor from views a subclass has already found.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractListBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final ListView listView;
    public final SearchView searchView;
    public AbstractListBinding(View view, ImageView imageView, ListView listView, SearchView searchView) {
        super(null, view, 0);
        this.imageView = imageView;
        this.listView = listView;
        this.searchView = searchView;
    }
}
