/*
 * Two opt-in states, mapped by getValue to the strings opted_in and opted_out.
 */
package app.consent;

public enum OptInStatus {
   OPT_IN("opted_in"),
   OPT_OUT("opted_out");

   private final String value;

   private OptInStatus(String value) {
      this.value = value;
   }

   public final String getValue() {
      return this.value;
   }
}
