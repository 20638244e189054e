/*
 * Forwards a list row click, by its position, to LicenseViewModel.openLicense, which opens that
 * row's URL; create is the only entry point since the constructor is private.
 */
package gavin.sensual.app.setting;

import gavin.sensual.base.listener.OnPositionClickListener;

final class LicenseItemClickListener implements OnPositionClickListener {

    private final LicenseViewModel viewModel;

    private LicenseItemClickListener(LicenseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static OnPositionClickListener create(LicenseViewModel viewModel) {
        return new LicenseItemClickListener(viewModel);
    }

    @Override public void onItemClick(int position) {
        viewModel.openLicense(position);
    }
}
