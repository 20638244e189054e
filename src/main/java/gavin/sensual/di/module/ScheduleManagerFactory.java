/*
 * Adapts DataModule.provideScheduleManager to the Factory interface, so each get() yields a
 * DataParser that has been checked for null.
 */
package gavin.sensual.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import gavin.sensual.source.DataParser;

public final class ScheduleManagerFactory
  implements Factory<DataParser>
{
  private final DataModule module;

  public ScheduleManagerFactory(DataModule module)
  {
    assert (module != null);
    this.module = module;
  }

  public static Factory<DataParser> create(DataModule module)
  {
    return new ScheduleManagerFactory(module);
  }

  @Override
  public DataParser get()
  {
    return provideScheduleManager();
  }

  public DataParser provideScheduleManager()
  {
    // The module constructs a new DataParser on every call; DataRepositoryFactory's
    // scheduleManager provider is expected to supply it.
    return Preconditions.checkNotNull(this.module.provideScheduleManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
