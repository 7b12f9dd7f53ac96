/*
 * Holds one shared AdapterFactory, which ViewRenderConfig uses as adapterFactory.
 */
package app.view;

import app.adapter.AdapterFactory;

public interface ViewStyleFactory {

    AdapterFactory FACTORY = new AdapterFactory(1);

}
