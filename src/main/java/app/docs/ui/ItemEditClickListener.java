/*
 * On a click of a document row, passes that row's item, looked up by its current adapter position,
 * to the listener's onDelete.
 */
package app.docs.ui;

import android.view.View;

public final class ItemEditClickListener implements View.OnClickListener {

    public final DocumentAdapter adapter;
    public final DocumentAdapter.ScanItemViewHolder holder;

    public ItemEditClickListener(DocumentAdapter adapter, DocumentAdapter.ScanItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onDelete(adapter.items.get(this.holder.getAdapterPosition()));
    }
}
