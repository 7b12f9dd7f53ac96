// Stand-in for a library's ordering contract (R8-renamed package ordering, not served): Ordered items report an
// order, defaultOrder is the shared default.
package ordering;

public final class OrderedItems {
    public static int defaultOrder = Integer.MAX_VALUE;

    public interface Ordered {
        int getOrder();
    }
}
