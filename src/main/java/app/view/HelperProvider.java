/*
 * Holds one shared TransportHandler, which ViewRenderConfig stores as layoutFactory.
 */
package app.view;

import app.store.TransportHandler;

public interface HelperProvider {

    TransportHandler FACTORY = new TransportHandler(2);

}
