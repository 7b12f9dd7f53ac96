// Stand-in for a library's event type (R8-renamed package model, not served), passed to EventSource.Listener.
package model;

public class Event {
}
