/*
 * Empty final class with no members; its instances carry no state.
 */
package app.view;

public final class Marker {

}
