/*
 * Adapts DataModule.provideThemeStore to the Factory interface, so each get() yields a ThemeStore
 * that has been checked for null.
 */
package gavin.sensual.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import gavin.sensual.source.ThemeStore;

public final class ThemeStoreFactory
  implements Factory<ThemeStore>
{
  private final DataModule module;

  public ThemeStoreFactory(DataModule module)
  {
    assert (module != null);
    this.module = module;
  }

  public static Factory<ThemeStore> create(DataModule module)
  {
    return new ThemeStoreFactory(module);
  }

  @Override
  public ThemeStore get()
  {
    return provideThemeStore();
  }

  public ThemeStore provideThemeStore()
  {
    // A new ThemeStore is built on every call, so instances are not shared across get() calls.
    return Preconditions.checkNotNull(this.module.provideThemeStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
