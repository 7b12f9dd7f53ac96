/*
 * Holds the views of a screen with a floating action button, a divider, three linear panels, a
 * list and a text view, all stored as passed in. No binding component or observed fields are set
 * up.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FabRecyclerBaseBinding extends ViewDataBinding {
  public final FloatingActionButton addButton;
  public final View divider;
  public final LinearLayout leftPanel;
  public final LinearLayout centerPanel;
  public final LinearLayout rightPanel;
  public final RecyclerView itemList;
  public final TextView emptyText;

  public FabRecyclerBaseBinding(View root, FloatingActionButton addButton, View divider,
      LinearLayout leftPanel, LinearLayout centerPanel, LinearLayout rightPanel,
      RecyclerView itemList, TextView emptyText) {
    // Zero observed local fields means none of these views is watched for data changes; each field
    // simply keeps the reference it was given, even when that reference is null.
    super(null, root, 0);

    this.addButton = addButton;
    this.divider = divider;
    this.leftPanel = leftPanel;
    this.centerPanel = centerPanel;
    this.rightPanel = rightPanel;
    this.itemList = itemList;
    this.emptyText = emptyText;
  }
}
