/*
 * Adds the delayed fragment-push subscription to MainActivity's CompositeDisposable on subscribe.
 * Disposing the composite before the delay ends cancels the push.
 */
package gavin.sensual.app.main;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

final class AddPushDisposable implements Consumer<Disposable> {

  private final CompositeDisposable disposables;

  private AddPushDisposable(CompositeDisposable disposables) {
    this.disposables = disposables;
  }

  public static Consumer<Disposable> create(CompositeDisposable disposables) {
    return new AddPushDisposable(disposables);
  }

  @Override
  public void accept(Disposable disposable) throws Exception {
    // If the composite was already disposed, this Disposable is disposed at once.
    disposables.add(disposable);
  }
}
