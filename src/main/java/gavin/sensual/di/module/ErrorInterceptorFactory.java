/*
 * Adapts NetworkModule.provideErrorInterceptor to the Factory interface, so each get() returns a
 * new ErrorInterceptor that has been checked for null.
 */
package gavin.sensual.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import gavin.sensual.util.interceptor.ErrorInterceptor;

public final class ErrorInterceptorFactory
  implements Factory<ErrorInterceptor>
{
  private final NetworkModule module;

  public ErrorInterceptorFactory(NetworkModule module)
  {
    assert (module != null);
    this.module = module;
  }

  public static Factory<ErrorInterceptor> create(NetworkModule module)
  {
    return new ErrorInterceptorFactory(module);
  }

  @Override
  public ErrorInterceptor get()
  {
    return provideErrorInterceptor();
  }

  public ErrorInterceptor provideErrorInterceptor()
  {
    // OkHttpClientFactory reads this through its provider once per client and installs it as a
    // network interceptor.
    return Preconditions.checkNotNull(this.module.provideErrorInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
