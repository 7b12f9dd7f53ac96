/*
 * Pairs a copy of the given list with a count; equals, hashCode and toString depend only on the
 * list.
 */
package app.model2;

import java.util.ArrayList;

public final class ItemList {

  public final ArrayList items;
  public final int       count;

  public ItemList(
    ArrayList items, int count
      ) {
    super();
    // Copying means later changes to the caller's list do not reach this object; a null argument
    // throws NullPointerException.
    this.items = new ArrayList <> (items);
    this.count = count;
  }

  @Override
  public final boolean equals(Object other) {
    if (other instanceof ItemList) {
      ItemList that = (ItemList) other;
      return this.items.equals(that.items);
    } else return false;
  }

  @Override
  public final int hashCode() {
    return items.hashCode() ^ Boolean.FALSE.hashCode();
  }

  @Override
  public final String toString() {
    return "{ " + items + " }";
  }

}
