/*
 * Exposes a single shared AdapterProvider constant, created once when the interface initializes.
 */
package app.view;

import app.adapter.AdapterProvider;

public interface ViewFactoryProvider {

    AdapterProvider FACTORY = new AdapterProvider(1);

}
