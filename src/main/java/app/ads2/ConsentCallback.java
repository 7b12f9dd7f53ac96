/*
 * Marker interface for consent callbacks, declaring no methods.
 */
package app.ads2;

public interface ConsentCallback {
}
