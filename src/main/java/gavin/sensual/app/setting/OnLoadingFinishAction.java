/*
 * An RxJava Action attached with doOnComplete: when the license load ends normally, it calls
 * LicenseViewModel.finishLoading to clear the loading flag.
 */
package gavin.sensual.app.setting;

final class OnLoadingFinishAction implements io.reactivex.functions.Action {

    private final LicenseViewModel viewModel;

    private OnLoadingFinishAction(LicenseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static io.reactivex.functions.Action create(LicenseViewModel viewModel) {
        return new OnLoadingFinishAction(viewModel);
    }

    @Override public void run() {
        viewModel.finishLoading();
    }
}
