/*
 * Shows page labels in a list where the entry at the static selectedIndex is drawn yellow and the
 * rest in another fixed color. The caller sets pages and host. Tapping an entry makes
 * PageNumberClickListener scroll the host activity's page list to the same position.
 */
package app.docs.ui;

import app.listeners.ScannerHolder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selredex.camscanner.docreader.R;

import java.util.ArrayList;

public final class PageNumberAdapter extends RecyclerView.Adapter {
    /**
     * Static, so every instance shares it. It starts at 1, which highlights the second entry; the
     * adapter and its listener only read it.
     */
    public static int selectedIndex = 1;
    public ArrayList<String> pages;
    public ScannerHolder host;

    @Override
    public final int getItemCount() {
        return this.pages.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.i_page_number, viewGroup, false);
        PageNumberHolder pageNumberHolder = new PageNumberHolder(inflate);
        pageNumberHolder.pageText = (TextView) inflate.findViewById(R.id.page_text);
        return pageNumberHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PageNumberHolder pageNumberHolder = (PageNumberHolder) viewHolder;
        try {
            // Any exception while binding is caught, and the click listener for that row is then
            // left unset.
            pageNumberHolder.pageText.setText(this.pages.get(i));
            if (i == selectedIndex) {
                pageNumberHolder.pageText.setTextColor(Color.YELLOW);
            } else {
                pageNumberHolder.pageText.setTextColor(-7829368);
            }
            pageNumberHolder.pageText.setOnClickListener(new PageNumberClickListener(this, pageNumberHolder));
        } catch (Exception unused) {
        }
    }

    public final class PageNumberHolder extends RecyclerView.ViewHolder {
        public TextView pageText;

        public PageNumberHolder(View view) {
            super(view);
        }
    }
}
