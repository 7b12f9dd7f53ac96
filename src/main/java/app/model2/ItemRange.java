/*
 * Holds a from/to element pair and a range, compared field by field, with to allowed to be null.
 */
package app.model2;

import java.util.Objects;

import core.Element;
import core.Range;
import util.Strings;

public final class ItemRange {

  public final Element from, to;
  public final Range   range;

  public ItemRange(Element from, Element to, Range range) {
    super();
    this.from  = from;
    this.to    = to;
    this.range = range;
  }

  @Override
  public final boolean equals(Object other) {
    if (other instanceof ItemRange) {
      ItemRange that = (ItemRange) other;
      // from and range are compared by calling equals on them, so they must be non-null here;
      // Objects.equals lets two null to values match.
      return this.from.equals(that.from)
          && Objects.equals(this.to, that.to)
          && this.range.equals(that.range);
    } else return false;
  }

  @Override
  public final int hashCode() {
    return from.hashCode()
        ^  Objects.hashCode(to)
        ^  range.hashCode();
  }

  @Override
  public final String toString() {
    StringBuilder builder =
      new StringBuilder("[ ")
      .append(from)
      .append(" , ").append(to)
      .append(" : ");
    // A null range prints as "null"; otherwise its value field is boxed and passed to
    // Strings.finish along with the closing " ]".
    return Strings.finish(builder, " ]", range == null ? "null" : Integer.valueOf(range.value));
  }

}
