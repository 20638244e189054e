/*
 * Adapts DataModule.provideSessionStore to the Factory interface, so each get() yields a
 * SessionStore that has been checked for null.
 */
package gavin.sensual.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import gavin.sensual.source.SessionStore;

public final class SessionStoreFactory
  implements Factory<SessionStore>
{
  private final DataModule module;

  public SessionStoreFactory(DataModule module)
  {
    assert (module != null);
    this.module = module;
  }

  public static Factory<SessionStore> create(DataModule module)
  {
    return new SessionStoreFactory(module);
  }

  @Override
  public SessionStore get()
  {
    return provideSessionStore();
  }

  public SessionStore provideSessionStore()
  {
    // The result is a new SessionStore per call; it becomes the last argument of the
    // DataRepository built by DataRepositoryFactory.
    return Preconditions.checkNotNull(this.module.provideSessionStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
