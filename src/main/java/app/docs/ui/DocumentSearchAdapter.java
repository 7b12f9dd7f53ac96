/*
 * Adapts a searchable, single-choice list of LanguageItems. allItems holds the full list, and
 * shownItems holds what is currently displayed; both start as the same list. getCount, getItem and
 * getView all read shownItems, so DocumentFilter's results take effect once they are swapped in.
 * selectedName holds the code of the chosen item: the row with that code shows a check icon, and
 * tapping a row updates it and notifies the listener.
 */
package app.docs.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.selredex.camscanner.docreader.R;

import app.editor.LanguageItem;

import java.util.ArrayList;

public final class DocumentSearchAdapter extends ArrayAdapter implements Filterable {
    public final ArrayList<LanguageItem> allItems;
    public final ItemSelectListener listener;
    public final LayoutInflater inflater;
    /**
     * Replaced by DocumentFilter.publishResults; positions passed to getView and getItem index
     * into this list, not allItems.
     */
    public ArrayList<LanguageItem> shownItems;
    /**
     * Compared against item.code, not item.name.
     */
    public String selectedName;

    public interface ItemSelectListener {
        void onItemSelected(LanguageItem item);
    }


    public DocumentSearchAdapter(Context context, ArrayList<LanguageItem> allItems, String initialSelectedName, ItemSelectListener listener) {
        super(context, 2131558584, allItems);
        this.allItems = allItems;
        this.shownItems = allItems;
        this.selectedName = initialSelectedName;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        return this.shownItems.size();
    }

    @Override
    public final Filter getFilter() {
        // A new filter is built on every call; it keeps no state beyond the adapter reference.
        return new DocumentFilter(this);
    }

    @Override
    public final Object getItem(int position) {
        return this.shownItems.get(position);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        final View view;
        // A recycled row is reused when offered; a new row is inflated only when there is none.
        if (convertView == null) {
            view = this.inflater.inflate(2131558584, parent, false);
        } else {
            view = convertView;
        }

        ImageView checkIcon = (ImageView) view.findViewById(R.id.iconCheck);
        TextView langName = (TextView) view.findViewById(R.id.txtLanguageName);

        final LanguageItem item = this.shownItems.get(position);
        if (item != null) {
            String name = item.name;
            String code = item.code;
            // The row reads "name (code)"; for example, the name English with the code en shows as
            // "English (en)".
            langName.setText(name + " (" + code + ")");
        }
        // Both branches set visibility because a recycled row may still carry the check from an
        // earlier item.
        if (this.selectedName.equals(item.code)) {
            checkIcon.setVisibility(View.VISIBLE);
        } else {
            checkIcon.setVisibility(View.GONE);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the tapped row's check is shown at once. Other rows re-check selectedName
                // only when getView binds them again.
                checkIcon.setVisibility(View.VISIBLE);
                LanguageItem languageItem = item;
                selectedName = languageItem.code;
                listener.onItemSelected(languageItem);
            }
        });
        return view;
    }
}
