package app.docs.ui;

import android.view.View;

public final class ItemRenameClickListener implements View.OnClickListener {

    public final DocumentAdapter adapter;
    public final DocumentAdapter.ScanItemViewHolder holder;

    public ItemRenameClickListener(DocumentAdapter adapter, DocumentAdapter.ScanItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The name and the date are passed, the same roles the row
        // shows them in.
        adapter.listener.onRename(adapter.items.get(holder.getAdapterPosition()),
                adapter.items.get(holder.getAdapterPosition()).name,
                adapter.items.get(holder.getAdapterPosition()).date);
    }
}
