/*
 * Exposes the Application kept by an ApplicationHolder as an injectable Factory, reading it from
 * the holder on every get().
 */
package gavin.sensual.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationFactory
  implements Factory<Application>
{
  private final ApplicationHolder module;

  public ApplicationFactory(ApplicationHolder module)
  {
    assert (module != null);
    this.module = module;
  }

  public static Factory<Application> create(ApplicationHolder module)
  {
    return new ApplicationFactory(module);
  }

  @Override
  public Application get()
  {
    return provideApplication();
  }

  public Application provideApplication()
  {
    // The holder accepts a null Application without complaint, so a missing application is caught
    // here, at first use, rather than when the holder is built.
    return Preconditions.checkNotNull(this.module.getApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
