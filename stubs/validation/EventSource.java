// Stand-in for a library's event source (R8-renamed package validation, not served); Listener receives its events.
package validation;

import model.Event;

public interface EventSource {
    interface Listener {
        void onEvent(Event event);
    }
}
