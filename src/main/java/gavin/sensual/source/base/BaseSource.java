/*
 * Gives each data source the shared NetworkApi, filled in by the app component while the source is
 * constructed.
 */
package gavin.sensual.source.base;

import com.google.gson.Gson;

import gavin.sensual.di.component.AppComponent;
import gavin.sensual.network.NetworkApi;

/**
 * Base of the data sources. DataModule builds them with new, so each injects itself.
 */
public abstract class BaseSource {

    /**
     * Package-private, so BaseSourceMembersInjector can set it directly.
     */
    NetworkApi api;

    Gson gson;

    public BaseSource() {
        AppComponent.ComponentHolder.getComponent().injectBaseSource(this);
    }

    protected NetworkApi getApi() {
        return api;
    }
}
