/*
 * Consumer that adds each disposable it receives to one shared CompositeDisposable, so disposing
 * or clearing that composite ends every subscription registered through it, as a doOnSubscribe
 * hook would supply.
 */
package gavin.sensual.app.common.viewer;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

final class DisposableAdder implements Consumer<Disposable> {

    private final io.reactivex.disposables.CompositeDisposable disposables;

    private DisposableAdder(io.reactivex.disposables.CompositeDisposable disposables) {
        this.disposables = disposables;
    }

    public static Consumer<Disposable> create(io.reactivex.disposables.CompositeDisposable disposables) {
        return new DisposableAdder(disposables);
    }

    @Override
    public void accept(Disposable disposable) {
        disposables.add(disposable);
    }
}
