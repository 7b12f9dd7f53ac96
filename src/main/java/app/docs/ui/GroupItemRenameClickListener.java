/*
 * Opens the group activity's action sheet for the tapped page. It passes the row's current adapter
 * position and the label text shown in nameText. The sheet therefore receives the displayed
 * numbered name, not a name stored on the item.
 */
package app.docs.ui;

import android.view.View;

public final class GroupItemRenameClickListener implements View.OnClickListener {
    public final GroupDocumentAdapter adapter;
    public final GroupDocumentAdapter.GroupItemViewHolder holder;

    public GroupItemRenameClickListener(GroupDocumentAdapter adapter, GroupDocumentAdapter.GroupItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View it) {
        GroupDocumentAdapter.GroupItemViewHolder viewHolder = this.holder;

        try {
            adapter.activity.showItemActionSheet(viewHolder.getAdapterPosition(), viewHolder.nameText.getText().toString());
        } catch (Exception ex) {
        }
    }
}
