/*
 * Dagger member injector that sets a BaseSource's api and gson fields from two providers, when the
 * app component injects a source from its constructor.
 */
package gavin.sensual.source.base;

import com.google.gson.Gson;

import dagger.MembersInjector;
import gavin.sensual.network.NetworkApi;

import javax.inject.Provider;

/**
 * Fills api and gson of a BaseSource, each from its own provider.
 */
public final class BaseSourceMembersInjector implements MembersInjector<BaseSource> {
  private final Provider<NetworkApi> apiProvider;

  private final Provider<Gson> gsonProvider;

  public BaseSourceMembersInjector(Provider<NetworkApi> apiProvider, Provider<Gson> gsonProvider) {
    // Runs only when the JVM has assertions on; otherwise a null provider is stored as is.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<BaseSource> create(
      Provider<NetworkApi> apiProvider, Provider<Gson> gsonProvider) {
    return new BaseSourceMembersInjector(apiProvider, gsonProvider);
  }

  @Override
  public void injectMembers(BaseSource instance) {
    // Rejects null with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether sources share one NetworkApi and one Gson
    // depends on how the providers are scoped.
    instance.api = apiProvider.get();
    instance.gson = gsonProvider.get();
  }
}
