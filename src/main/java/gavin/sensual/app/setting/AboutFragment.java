/*
 * Builds the about screen: initViews sets a toolbar whose back button pops this fragment, and
 * initViewModel creates an AboutViewModel, fills its cache size and hands it to the binding
 * through setItem.
 */
package gavin.sensual.app.setting;

import android.os.Bundle;

import gavin.sensual.R;
import gavin.sensual.base.DataBindingFragment;
import gavin.sensual.binding.FragAboutBinding;

public class AboutFragment extends DataBindingFragment<FragAboutBinding, AboutViewModel> {

    public static AboutFragment newInstance() {
        return new AboutFragment();
    }

    @Override protected int getLayoutId() {
        return R.layout.frag_about;
    }

    @Override protected void initViews(Bundle savedInstanceState) {
        binding.toolbar.toolbar.setTitle("关于");
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        binding.toolbar.toolbar.setNavigationOnClickListener(AboutToolbarClickListener.create(this));
    }

    @Override protected void initViewModel(Bundle savedInstanceState) {
        viewModel = new AboutViewModel(getContext(), this, binding);
        // The size is computed once here, before binding, so the shown value stays as it is until
        // updateCacheSize runs again.
        viewModel.updateCacheSize();
        binding.setItem(viewModel);
    }
}
