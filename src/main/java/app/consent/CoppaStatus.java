/*
 * Three COPPA states, each holding a Boolean; COPPA_NOTSET holds null, so getValue can return
 * null.
 */
package app.consent;

public enum CoppaStatus {
   COPPA_ENABLED(Boolean.TRUE),
   COPPA_DISABLED(Boolean.FALSE),
   COPPA_NOTSET(null);

   private final Boolean value;

   private CoppaStatus(Boolean value) {
      this.value = value;
   }

   public final Boolean getValue() {
      return this.value;
   }
}
