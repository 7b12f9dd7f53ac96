// Stand-in for a library's array-backed map (package arraymaps, R8-renamed, not served): a plain hash map.
package arraymaps;

import java.util.HashMap;

public class KeyMap<K, V> extends HashMap<K, V> {
}
