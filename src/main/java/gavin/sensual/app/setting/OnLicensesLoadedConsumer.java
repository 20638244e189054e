/*
 * A raw RxJava Consumer that receives each value emitted by the license load, casts it to List and
 * passes it to LicenseViewModel.addLicenses, which appends the rows.
 */
package gavin.sensual.app.setting;

import io.reactivex.functions.Consumer;

import java.util.List;

final class OnLicensesLoadedConsumer implements Consumer {

    private final LicenseViewModel viewModel;

    private OnLicensesLoadedConsumer(LicenseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Consumer create(LicenseViewModel viewModel) {
        return new OnLicensesLoadedConsumer(viewModel);
    }

    @Override public void accept(Object o) {
        viewModel.addLicenses((List) o);
    }
}
