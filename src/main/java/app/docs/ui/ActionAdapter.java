/*
 * Supplies a RecyclerView with a fixed list of eight editor actions, built once in the
 * constructor, each pairing an icon, an ActionType and a label read through the activity's
 * getString. Binding fills the icon and label of a row and attaches an ActionClickListener that
 * holds the row's position. A tap then reports that row's ActionType to the ActionListener passed
 * to the constructor. The order of the adds in the constructor is the order the rows appear.
 */
package app.docs.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selredex.camscanner.docreader.R;

import app.editor.ActionItem;
import app.editor.ActionType;

import java.util.ArrayList;

public final class ActionAdapter extends RecyclerView.Adapter {
    public final ActionListener listener;

    /**
     * Filled only in the constructor and never changed afterwards, so the position captured when a
     * row is bound stays valid for ActionClickListener's lookup.
     */
    public final ArrayList<ActionItem> actions = new ArrayList<>();

    public interface ActionListener {
        void onActionSelected(ActionType action);
    }

    /**
     * The icon and label fields are assigned in onCreateViewHolder right after construction, not
     * in this constructor.
     */
    public final class ActionViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView label;

        public ActionViewHolder(View view) {
            super(view);
        }
    }

    public ActionAdapter(ActionListener listener, Activity activity) {
        this.listener = listener;
        // The first argument is later read back as index and passed to setImageResource. The label
        // is resolved with getString here, so it keeps the text current when the adapter is built.
        actions.add(new ActionItem(2131231061, ActionType.EDIT, activity.getString(2131886498)));
        actions.add(new ActionItem(2131231714, ActionType.SIGN, activity.getString(2131886521)));
        actions.add(new ActionItem(2131231029, ActionType.CROP, activity.getString(2131886457)));
        actions.add(new ActionItem(2131231446, ActionType.ROTATE_LEFT, activity.getString(2131887086)));
        actions.add(new ActionItem(2131231684, ActionType.ROTATE_RIGHT, activity.getString(2131887087)));
        actions.add(new ActionItem(2131231438, ActionType.ImageToText, activity.getString(2131886725)));
        actions.add(new ActionItem(2131231618, ActionType.NOTE, activity.getString(2131886915)));
        actions.add(new ActionItem(2131231046, ActionType.DELETE, activity.getString(2131886464)));
    }

    @Override
    public final int getItemCount() {
        return this.actions.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ActionViewHolder holder = (ActionViewHolder) viewHolder;
        try {
            holder.icon.setImageResource(actions.get(position).index);
            holder.label.setText(actions.get(position).label);
            // A fresh listener is attached on every bind, carrying the position it was bound at.
            holder.itemView.setOnClickListener(new ActionClickListener(this, position));
        } catch (Exception e) {
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the returned view to the parent itself.
        View view = inflater.inflate(2131558743, parent, false);

        ActionViewHolder holder = new ActionViewHolder(view);
        // Child views are looked up once per holder and cached, so binding does no view searching.
        holder.icon = (ImageView) view.findViewById(R.id.iconImage);
        holder.label = (TextView) view.findViewById(R.id.txtTitle);

        return holder;
    }
}
