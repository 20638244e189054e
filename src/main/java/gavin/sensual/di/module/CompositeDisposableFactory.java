/*
 * Adapts RxModule.provideCompositeDisposable to the Factory interface, so each get() returns a
 * new, empty CompositeDisposable that has been checked for null.
 */
package gavin.sensual.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CompositeDisposableFactory
  implements Factory<io.reactivex.disposables.CompositeDisposable>
{
  private final RxModule module;

  public CompositeDisposableFactory(RxModule module)
  {
    assert (module != null);
    this.module = module;
  }

  public static Factory<io.reactivex.disposables.CompositeDisposable> create(RxModule module)
  {
    return new CompositeDisposableFactory(module);
  }

  @Override
  public io.reactivex.disposables.CompositeDisposable get()
  {
    return provideCompositeDisposable();
  }

  /**
   * Instances are not shared, so disposables added to one returned container are disposed only
   * through that container.
   */
  public io.reactivex.disposables.CompositeDisposable provideCompositeDisposable()
  {
    return Preconditions.checkNotNull(this.module.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
