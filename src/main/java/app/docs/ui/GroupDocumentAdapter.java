/*
 * Fills a grid with the pages of a document group held in items. The last index never shows a
 * page; it renders an add tile instead. Other positions load the item's path into the thumbnail
 * through Glide and show a numbered label and a badge. Three listeners handle taps: the thumbnail
 * opens a preview through GroupItemImageClickListener, the rename button opens an action sheet
 * through GroupItemRenameClickListener, and the add tile starts a new scan through
 * AddPhotoClickListener. activity and items have no constructor, so both must be set before use.
 */
package app.docs.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selredex.camscanner.docreader.R;
import com.selredex.camscanner.docreader.activities.GroupDocumentActivity;

import com.bumptech.glide.Glide;
import app.editor.DocumentItem;
import com.bumptech.glide.util.Preconditions;

import java.util.ArrayList;

public final class GroupDocumentAdapter extends RecyclerView.Adapter {

    public GroupDocumentActivity activity;
    /**
     * The element at the last index is never read; that index shows the add tile, so the number of
     * page rows is size minus one.
     */
    public ArrayList<DocumentItem> items;

    public final class GroupItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView badge;
        public ImageView renameButton;
        public ImageView thumbnail;
        public RelativeLayout addContainer;
        public RelativeLayout itemContainer;
        public TextView nameText;

        public GroupItemViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GroupItemViewHolder holder = (GroupItemViewHolder) viewHolder;
        GroupDocumentActivity activity = this.activity;
        try {
            // The last position shows the tile for adding a new page.
            if (position < items.size() - 1) {
                View addContainer = holder.addContainer;
                ImageView badgeIcon = holder.badge;
                ImageView thumbnail = holder.thumbnail;

                // Both containers are set on every bind because a recycled holder may have shown
                // the other kind of row.
                addContainer.setVisibility(View.GONE);
                holder.itemContainer.setVisibility(View.VISIBLE);

                // A null activity makes this throw, and the catch below ends the bind.
                Preconditions.checkNotNull(activity,
                        "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                // The request is tied to the activity's lifecycle, and the image loads
                // asynchronously into the thumbnail.
                Glide.get(activity).getRequestManagerRetriever().get(activity).load(items.get(position).path).into(thumbnail);
                TextView nameText = holder.nameText;
                // The label is the string resource followed by the 1-based position, so position 2
                // ends in " 3".
                nameText.setText(activity.getString(2131886958) + " " + (position + 1));

                // Both listeners receive the holder, so each reads the row's current adapter
                // position when tapped.
                thumbnail.setOnClickListener(new GroupItemImageClickListener(this, holder));

                ImageView renameButton = holder.renameButton;
                renameButton.setOnClickListener(new GroupItemRenameClickListener(this, holder));

                // The badge is hidden only when the category (the note column) equals that string resource exactly;
                // a null note throws into the catch below.
                if (items.get(position).note.equals(activity.getString(2131886747))) {
                    badgeIcon.setVisibility(View.GONE);
                } else {
                    badgeIcon.setVisibility(View.VISIBLE);
                }
            } else {
                holder.addContainer.setVisibility(View.VISIBLE);
                holder.itemContainer.setVisibility(View.GONE);
            }

            // Attached on every row, including page rows, where the container is hidden.
            holder.addContainer.setOnClickListener(new AddPhotoClickListener(this));
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(2131558566, parent, false);

        GroupItemViewHolder holder = new GroupItemViewHolder(view);
        holder.thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
        holder.nameText = (TextView) view.findViewById(R.id.nameText);
        holder.badge = (ImageView) view.findViewById(R.id.badgeNative);
        holder.renameButton = (ImageView) view.findViewById(R.id.renameButton);
        holder.addContainer = (RelativeLayout) view.findViewById(R.id.addContainer);
        holder.itemContainer = (RelativeLayout) view.findViewById(R.id.itemContainer);

        LinearLayout allContainer = (LinearLayout) view.findViewById(R.id.allContainer);
        return holder;
    }
}
