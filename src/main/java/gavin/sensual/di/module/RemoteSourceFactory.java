/*
 * Adapts DataModule.provideRemoteSource to the Factory interface, so each get() yields a
 * RemoteSource that has been checked for null.
 */
package gavin.sensual.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import gavin.sensual.source.RemoteSource;

public final class RemoteSourceFactory
  implements Factory<RemoteSource>
{
  private final DataModule module;

  public RemoteSourceFactory(DataModule module)
  {
    assert (module != null);
    this.module = module;
  }

  public static Factory<RemoteSource> create(DataModule module)
  {
    return new RemoteSourceFactory(module);
  }

  @Override
  public RemoteSource get()
  {
    return provideRemoteSource();
  }

  public RemoteSource provideRemoteSource()
  {
    // A new RemoteSource comes back on every call, because the module constructs one each time.
    return Preconditions.checkNotNull(this.module.provideRemoteSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
