/*
 * Creates a new, empty CompositeDisposable on each call; nothing is shared between callers.
 */
package gavin.sensual.di.module;

public class RxModule
{
  public io.reactivex.disposables.CompositeDisposable provideCompositeDisposable()
  {
    return new io.reactivex.disposables.CompositeDisposable();
  }
}
