/*
 * Puts the drawer-toggle event subscription into MainActivity's CompositeDisposable on subscribe,
 * so the subscription ends whenever that composite is disposed.
 */
package gavin.sensual.app.main;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

final class AddDrawerToggleDisposable implements Consumer<Disposable> {

  private final CompositeDisposable disposables;

  private AddDrawerToggleDisposable(CompositeDisposable disposables) {
    this.disposables = disposables;
  }

  public static Consumer<Disposable> create(CompositeDisposable disposables) {
    return new AddDrawerToggleDisposable(disposables);
  }

  @Override
  public void accept(Disposable disposable) throws Exception {
    // If the composite has already been disposed, this Disposable is disposed immediately instead
    // of being kept.
    disposables.add(disposable);
  }
}
