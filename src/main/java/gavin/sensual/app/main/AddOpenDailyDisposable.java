/*
 * Adds the delayed return-to-Daily subscription to MainActivity's CompositeDisposable on
 * subscribe. Disposing the composite within the delay means the pop never runs.
 */
package gavin.sensual.app.main;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

final class AddOpenDailyDisposable implements Consumer<Disposable> {

  private final CompositeDisposable disposables;

  private AddOpenDailyDisposable(CompositeDisposable disposables) {
    this.disposables = disposables;
  }

  public static Consumer<Disposable> create(CompositeDisposable disposables) {
    return new AddOpenDailyDisposable(disposables);
  }

  @Override
  public void accept(Disposable disposable) throws Exception {
    // Adding to an already disposed composite disposes the Disposable at once.
    disposables.add(disposable);
  }
}
