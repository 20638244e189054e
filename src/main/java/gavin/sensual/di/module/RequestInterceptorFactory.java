/*
 * Exposes NetworkModule.provideRequestInterceptor as a Factory of RequestInterceptor, calling the
 * module again on every get().
 */
package gavin.sensual.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import gavin.sensual.util.interceptor.RequestInterceptor;

public final class RequestInterceptorFactory
  implements Factory<RequestInterceptor>
{
  private final NetworkModule module;

  public RequestInterceptorFactory(NetworkModule module)
  {
    assert (module != null);
    this.module = module;
  }

  public static Factory<RequestInterceptor> create(NetworkModule module)
  {
    return new RequestInterceptorFactory(module);
  }

  @Override
  public RequestInterceptor get()
  {
    return provideRequestInterceptor();
  }

  public RequestInterceptor provideRequestInterceptor()
  {
    // OkHttpClientFactory reads this once per client; the interceptor is added second, after
    // logging, so logging records a request before this interceptor alters it.
    return Preconditions.checkNotNull(this.module.provideRequestInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
