/*
 * A raw RxJava Consumer attached with doOnSubscribe: it casts what it receives to Disposable and
 * gives it to LicenseViewModel.startLoading, which stores it and sets the loading flag.
 */
package gavin.sensual.app.setting;

import io.reactivex.functions.Consumer;

final class OnLoadingStartConsumer implements Consumer {

    private final LicenseViewModel viewModel;

    private OnLoadingStartConsumer(LicenseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Consumer create(LicenseViewModel viewModel) {
        return new OnLoadingStartConsumer(viewModel);
    }

    @Override public void accept(Object o) {
        viewModel.startLoading((io.reactivex.disposables.Disposable) o);
    }
}
