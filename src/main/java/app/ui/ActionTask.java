/*
 * On an event from its scheduler, runs the stored action with its target and dispatcher, then
 * unregisters itself.
 */
package app.ui;

import app.actions.ActionHandler;
import app.dispatch.Dispatcher;
import app.events.Event;
import app.events.EventListener;
import app.events.EventSource;

public final class ActionTask extends EventListener {
    public final EventSource scheduler;
    public final ActionHandler action;
    public final Callback target;
    public final Dispatcher dispatcher;

    public ActionTask(EventSource scheduler, ActionHandler action, Callback target, Dispatcher dispatcher) {
        this.scheduler = scheduler;
        this.action = action;
        this.target = target;
        this.dispatcher = dispatcher;
    }

    @Override
    public void onEvent(Event event) {
        action.handle(target, dispatcher);
        // Removal comes after the action, so if handle throws, this listener is not removed.
        scheduler.removeListener(this);
    }
}
