// Stand-in for a library's type registry (R8-renamed package registry, not served); Entry is its per-type record.
package registry;

public class Registry {
    public static class Entry {
    }
}
