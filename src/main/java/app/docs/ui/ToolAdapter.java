/*
 * Binds editor tool items to rows that show each item's icon resource and label. The caller sets
 * activity and tools. Each bound row gets a ToolClickListener that looks up the tapped item's tool
 * and opens the matching panel or screen in the editor.
 */
package app.docs.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.editor.ToolItem;

import com.selredex.camscanner.docreader.R;
import com.selredex.camscanner.docreader.activities.DocumentEditorActivity;

import java.util.ArrayList;

public final class ToolAdapter extends RecyclerView.Adapter {
    public DocumentEditorActivity activity;
    /**
     * Each ToolItem supplies an icon, a label and the EditTool that ToolClickListener branches on.
     */
    public ArrayList<ToolItem> tools;

    @Override
    public final int getItemCount() {
        return this.tools.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.i_tool, viewGroup, false);
        ToolHolder toolHolder = new ToolHolder(inflate);
        toolHolder.icon = (ImageView) inflate.findViewById(R.id.icon);
        toolHolder.label = (TextView) inflate.findViewById(R.id.tool_name);
        return toolHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ToolHolder toolHolder = (ToolHolder) viewHolder;
        ArrayList<ToolItem> arrayList = this.tools;
        try {
            // If reading the item or setting the icon fails, the label and the click listener are
            // skipped for this row.
            toolHolder.icon.setImageResource(arrayList.get(i).icon);
            toolHolder.label.setText(arrayList.get(i).label);
            toolHolder.itemView.setOnClickListener(new ToolClickListener(this, toolHolder));
        } catch (Exception unused) {
        }
    }

    public final class ToolHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView label;

        public ToolHolder(View view) {
            super(view);
        }
    }
}
