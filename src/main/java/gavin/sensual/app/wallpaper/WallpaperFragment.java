/*
 * Shows the blank layout through the data binding base fragment, using the base BaseViewModel type
 * because the screen has no state of its own.
 */
package gavin.sensual.app.wallpaper;

import android.os.Bundle;

import gavin.sensual.R;
import gavin.sensual.base.BaseViewModel;
import gavin.sensual.base.DataBindingFragment;
import gavin.sensual.binding.LayoutBlankBinding;

/**
 * Wallpaper screen: the blank layout, with nothing to load or bind. Back pops it.
 */
public class WallpaperFragment extends DataBindingFragment<LayoutBlankBinding, BaseViewModel> {

    /**
     * Takes no arguments, so there is no Bundle to set up before the fragment is shown.
     */
    public static WallpaperFragment newInstance() {
        return new WallpaperFragment();
    }

    @Override
    protected int getLayoutId() {
        // The base class inflates this layout into LayoutBlankBinding.
        return R.layout.layout_blank;
    }

    @Override
    protected void initViewModel(Bundle savedInstanceState) {
        // LayoutBlankBinding has no variables, so there is no view model to create.
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Its only view is the bare root, which needs no setup.
    }
}
