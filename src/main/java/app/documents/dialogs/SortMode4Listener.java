/*
 * Writes 4 into PageNumberAdapter.selectedIndex and then starts the group scan; the assignment
 * always comes before the startGroupScan call.
 */
package app.documents.dialogs;

import android.view.View;

import app.docs.ui.PageNumberAdapter;

public final class SortMode4Listener
    implements View.OnClickListener {

  public SortMode4Listener(MainFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {

    PageNumberAdapter.selectedIndex = 4;
    MainFragment.startGroupScan(fragment);
  }


  public final MainFragment fragment;

}
