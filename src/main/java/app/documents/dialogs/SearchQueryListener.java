/*
 * Filters the search adapter as the user types: every text change, including an empty query,
 * builds a new DocumentFilter and runs it. A change returns true, meaning handled; submit returns
 * false, leaving SearchView's default behaviour.
 */
package app.documents.dialogs;

import androidx.appcompat.widget.SearchView;

import app.docs.ui.DocumentSearchAdapter;
import app.docs.ui.DocumentFilter;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final DocumentSearchAdapter adapter;

    public SearchQueryListener(DocumentSearchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final boolean onQueryTextChange(String text) {
        new DocumentFilter(this.adapter).filter(text);
        return true;
    }

    @Override
    public final boolean onQueryTextSubmit(String text) {
        return false;
    }
}
