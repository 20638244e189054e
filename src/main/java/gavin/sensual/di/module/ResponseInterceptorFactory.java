/*
 * Exposes NetworkModule.provideResponseInterceptor as a Factory of ResponseInterceptor, calling
 * the module again on every get().
 */
package gavin.sensual.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import gavin.sensual.util.interceptor.ResponseInterceptor;

public final class ResponseInterceptorFactory
  implements Factory<ResponseInterceptor>
{
  private final NetworkModule module;

  public ResponseInterceptorFactory(NetworkModule module)
  {
    assert (module != null);
    this.module = module;
  }

  public static Factory<ResponseInterceptor> create(NetworkModule module)
  {
    return new ResponseInterceptorFactory(module);
  }

  @Override
  public ResponseInterceptor get()
  {
    return provideResponseInterceptor();
  }

  public ResponseInterceptor provideResponseInterceptor()
  {
    // The client adds this interceptor third among its application interceptors, so on the way
    // back it sees a response before RequestInterceptor and logging do.
    return Preconditions.checkNotNull(this.module.provideResponseInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
