/*
 * Adapts DataModule.provideLocalStore to the Factory interface, so each get() yields a
 * DailyNewsSource that has been checked for null.
 */
package gavin.sensual.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import gavin.sensual.source.DailyNewsSource;

public final class LocalStoreFactory
  implements Factory<DailyNewsSource>
{
  private final DataModule module;

  public LocalStoreFactory(DataModule module)
  {
    assert (module != null);
    this.module = module;
  }

  public static Factory<DailyNewsSource> create(DataModule module)
  {
    return new LocalStoreFactory(module);
  }

  @Override
  public DailyNewsSource get()
  {
    return provideLocalStore();
  }

  public DailyNewsSource provideLocalStore()
  {
    // DataRepositoryFactory's localStore provider is expected to be this kind of factory,
    // supplying the repository's first constructor argument.
    return Preconditions.checkNotNull(this.module.provideLocalStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
