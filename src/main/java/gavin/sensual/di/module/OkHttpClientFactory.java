/*
 * Builds the OkHttpClient for injection by pulling a logging interceptor, a request interceptor, a
 * response interceptor, an error interceptor and a Cache from their providers, then passing them
 * to NetworkModule.provideOkHttpClient. The providers are stored at construction and read only
 * inside get(). Each call asks every provider again, so each client gets whatever instances the
 * providers return at that moment. ApiServiceFactory's client provider is expected to be backed by
 * this factory.
 */
package gavin.sensual.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import gavin.sensual.util.interceptor.ErrorInterceptor;
import gavin.sensual.util.interceptor.RequestInterceptor;
import gavin.sensual.util.interceptor.ResponseInterceptor;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientFactory
  implements Factory<OkHttpClient>
{
  /**
   * The fields are kept in alphabetical order. The argument order that matters is the one in the
   * constructor and in provideOkHttpClient, which must match NetworkModule.provideOkHttpClient.
   */
  private final Provider<Cache> cacheProvider;
  private final Provider<ErrorInterceptor> errorInterceptorProvider;
  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;
  private final NetworkModule module;
  private final Provider<RequestInterceptor> requestInterceptorProvider;
  private final Provider<ResponseInterceptor> responseInterceptorProvider;

  public OkHttpClientFactory(NetworkModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<RequestInterceptor> requestInterceptorProvider, Provider<ResponseInterceptor> responseInterceptorProvider, Provider<ErrorInterceptor> errorInterceptorProvider, Provider<Cache> cacheProvider)
  {
    // These asserts act only with assertions enabled; a null provider otherwise fails when get()
    // calls it.
    assert (module != null);
    this.module = module;
    assert (loggingInterceptorProvider != null);
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    assert (requestInterceptorProvider != null);
    this.requestInterceptorProvider = requestInterceptorProvider;
    assert (responseInterceptorProvider != null);
    this.responseInterceptorProvider = responseInterceptorProvider;
    assert (errorInterceptorProvider != null);
    this.errorInterceptorProvider = errorInterceptorProvider;
    assert (cacheProvider != null);
    this.cacheProvider = cacheProvider;
  }

  public static Factory<OkHttpClient> create(NetworkModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<RequestInterceptor> requestInterceptorProvider, Provider<ResponseInterceptor> responseInterceptorProvider, Provider<ErrorInterceptor> errorInterceptorProvider, Provider<Cache> cacheProvider)
  {
    return new OkHttpClientFactory(module, loggingInterceptorProvider, requestInterceptorProvider, responseInterceptorProvider, errorInterceptorProvider, cacheProvider);
  }

  @Override
  public OkHttpClient get()
  {
    return provideOkHttpClient();
  }

  public OkHttpClient provideOkHttpClient()
  {
    // The providers are read in parameter order: logging, request, response, error, cache. The
    // cache provider is last, so a failure there happens after the interceptors have already been
    // built. The module then installs the first three as application interceptors and the error
    // interceptor as a network interceptor.
    return Preconditions.checkNotNull(this.module.provideOkHttpClient(this.loggingInterceptorProvider.get(), this.requestInterceptorProvider.get(), this.responseInterceptorProvider.get(), this.errorInterceptorProvider.get(), this.cacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
