/*
 * Supplies the NetworkApi service for injection by passing an OkHttpClient and a
 * Converter.Factory, each taken from its provider, to NetworkModule.provideApiService. The
 * providers are stored at construction and read only when get() runs. Each get() therefore builds
 * a new service from whatever the providers return at that moment.
 */
package gavin.sensual.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import gavin.sensual.network.NetworkApi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Converter;

public final class ApiServiceFactory
  implements Factory<NetworkApi>
{
  private final Provider<Converter.Factory> converterFactoryProvider;
  private final NetworkModule module;
  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiServiceFactory(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Converter.Factory> converterFactoryProvider)
  {
    // These asserts check only when assertions are enabled; otherwise a null argument is stored
    // and fails later, when provideApiService dereferences it.
    assert (module != null);
    this.module = module;
    assert (okHttpClientProvider != null);
    this.okHttpClientProvider = okHttpClientProvider;
    assert (converterFactoryProvider != null);
    this.converterFactoryProvider = converterFactoryProvider;
  }

  public static Factory<NetworkApi> create(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Converter.Factory> converterFactoryProvider)
  {
    return new ApiServiceFactory(module, okHttpClientProvider, converterFactoryProvider);
  }

  @Override
  public NetworkApi get()
  {
    return provideApiService();
  }

  public NetworkApi provideApiService()
  {
    // The client provider is read before the converter provider; a null service from the module
    // becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(this.module.provideApiService(this.okHttpClientProvider.get(), this.converterFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
