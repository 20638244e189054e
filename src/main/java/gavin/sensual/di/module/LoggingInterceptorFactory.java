/*
 * Exposes NetworkModule.provideLoggingInterceptor as a Factory of HttpLoggingInterceptor, so each
 * get() yields a new interceptor that has been checked for null.
 */
package gavin.sensual.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.logging.HttpLoggingInterceptor;

public final class LoggingInterceptorFactory
  implements Factory<HttpLoggingInterceptor>
{
  private final NetworkModule module;

  public LoggingInterceptorFactory(NetworkModule module)
  {
    assert (module != null);
    this.module = module;
  }

  public static Factory<HttpLoggingInterceptor> create(NetworkModule module)
  {
    return new LoggingInterceptorFactory(module);
  }

  @Override
  public HttpLoggingInterceptor get()
  {
    return provideLoggingInterceptor();
  }

  public HttpLoggingInterceptor provideLoggingInterceptor()
  {
    // The interceptor comes back already set to BODY level, so clients built with it log full
    // request and response bodies.
    return Preconditions.checkNotNull(this.module.provideLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
