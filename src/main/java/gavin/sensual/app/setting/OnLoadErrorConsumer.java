/*
 * A raw RxJava Consumer attached with doOnError: it casts the error to Throwable and calls
 * LicenseViewModel.onLoadError, which clears the loading flag before the subscriber sees the
 * error.
 */
package gavin.sensual.app.setting;

import io.reactivex.functions.Consumer;

final class OnLoadErrorConsumer implements Consumer {

    private final LicenseViewModel viewModel;

    private OnLoadErrorConsumer(LicenseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Consumer create(LicenseViewModel viewModel) {
        return new OnLoadErrorConsumer(viewModel);
    }

    @Override public void accept(Object o) {
        viewModel.onLoadError((Throwable) o);
    }
}
