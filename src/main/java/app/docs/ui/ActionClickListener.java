/*
 * Forwards a tap on an action row to the adapter's ActionListener, passing the ActionType stored
 * at the position captured when the row was bound.
 */
package app.docs.ui;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final ActionAdapter adapter;
    public final int position;

    public ActionClickListener(ActionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View it) {
        ActionAdapter actionAdapter = this.adapter;
        actionAdapter.listener.onActionSelected(actionAdapter.actions.get(this.position).action);
    }
}
