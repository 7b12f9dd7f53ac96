/*
 * Stores 3 in the static PageNumberAdapter.selectedIndex, shared by every caller, then calls
 * MainFragment.startGroupScan with this fragment.
 */
package app.documents.dialogs;

import android.view.View;

import app.docs.ui.PageNumberAdapter;

public final class SortMode3Listener
    implements View.OnClickListener {

  public SortMode3Listener(MainFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    PageNumberAdapter.selectedIndex = 3;
    MainFragment.startGroupScan(fragment);
  }

  public final MainFragment fragment;

}
