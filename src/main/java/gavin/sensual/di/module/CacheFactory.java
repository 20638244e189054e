/*
 * Exposes NetworkModule.provideHttpCache as a Factory of okhttp3 Cache, calling the module again
 * on each get().
 */
package gavin.sensual.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.Cache;

public final class CacheFactory
  implements Factory<Cache>
{
  private final NetworkModule module;

  public CacheFactory(NetworkModule module)
  {
    assert (module != null);
    this.module = module;
  }

  public static Factory<Cache> create(NetworkModule module)
  {
    return new CacheFactory(module);
  }

  @Override
  public Cache get()
  {
    return provideHttpCache();
  }

  public Cache provideHttpCache()
  {
    // Each call creates a new Cache object over the same "responses" directory, because the module
    // builds one per call.
    return Preconditions.checkNotNull(this.module.provideHttpCache(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
