/*
 * Interface with no methods whose EMPTY instance ViewRenderConfig uses as defaults.
 */
package app.view;

public interface EmptyHolder {

    EmptyHolder EMPTY = new EmptyHolder() {
    };

}
