/*
 * A raw RxJava Consumer used as the subscriber's error callback: it casts what it receives to
 * Throwable and passes it to LicenseViewModel.showErrorMessage, which shows its message.
 */
package gavin.sensual.app.setting;

import io.reactivex.functions.Consumer;

final class OnErrorMessageConsumer implements Consumer {

    private final LicenseViewModel viewModel;

    private OnErrorMessageConsumer(LicenseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Consumer create(LicenseViewModel viewModel) {
        return new OnErrorMessageConsumer(viewModel);
    }

    @Override public void accept(Object o) {
        viewModel.showErrorMessage((Throwable) o);
    }
}
