/*
 * Narrows the search adapter's LanguageItem list by a case-insensitive substring match on either
 * name or code. performFiltering always scans the adapter's full allItems list, so every query
 * starts from every item. publishResults then swaps the matches into shownItems and refreshes the
 * list.
 */
package app.docs.ui;

import android.widget.Filter;

import app.editor.LanguageItem;

import java.util.ArrayList;
import java.util.Iterator;

public final class DocumentFilter extends Filter {
    public final DocumentSearchAdapter adapter;

    public DocumentFilter(DocumentSearchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Filter.FilterResults performFiltering(CharSequence charSequence) {
        // Query and fields are both lowercased, so "EN" and "en" match alike; an empty query
        // matches every item because contains("") is true.
        String str = charSequence.toString().toLowerCase();
        Filter.FilterResults filterResults = new Filter.FilterResults();
        ArrayList matches = new ArrayList();
        Iterator it = this.adapter.allItems.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            LanguageItem languageItem = (LanguageItem) next;
            // A match on either field is enough: the query "de" keeps an item whose code is "de"
            // even if its name does not contain "de".
            if (languageItem.name.toLowerCase().contains(str) || languageItem.code.toLowerCase().contains(str)) {
                matches.add(next);
            }
        }
        filterResults.count = matches.size();
        filterResults.values = matches;
        return filterResults;
    }

    @Override
    public final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        Object obj = filterResults.values;
        // Only the shownItems reference is replaced; allItems is left intact for the next query.
        this.adapter.shownItems = (ArrayList) obj;
        this.adapter.notifyDataSetChanged();
    }
}
