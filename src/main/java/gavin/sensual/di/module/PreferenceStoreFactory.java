/*
 * Adapts DataModule.providePreferenceStore to the Factory interface, so each get() yields a
 * PreferenceStore that has been checked for null.
 */
package gavin.sensual.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import gavin.sensual.source.PreferenceStore;

public final class PreferenceStoreFactory
  implements Factory<PreferenceStore>
{
  private final DataModule module;

  public PreferenceStoreFactory(DataModule module)
  {
    assert (module != null);
    this.module = module;
  }

  public static Factory<PreferenceStore> create(DataModule module)
  {
    return new PreferenceStoreFactory(module);
  }

  @Override
  public PreferenceStore get()
  {
    return providePreferenceStore();
  }

  public PreferenceStore providePreferenceStore()
  {
    // DataModule builds a new PreferenceStore on every call, so separate get() calls do not share
    // one.
    return Preconditions.checkNotNull(this.module.providePreferenceStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
