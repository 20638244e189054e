/*
 * Shows the images of one meizitu page, named by the string newInstance stores under "pageType".
 * Unlike the list fragments, it starts loading right away in initViewModel, before the layout's
 * viewModel variable is set. Its toolbar back icon pops the fragment.
 */
package gavin.sensual.app.meizitu;

import android.os.Bundle;

import gavin.sensual.R;
import gavin.sensual.base.DataBindingFragment;
import gavin.sensual.binding.LayoutPagingToolbarBinding;

public class MeizituPageFragment extends DataBindingFragment<LayoutPagingToolbarBinding, MeizituPagePresenter> {

    /**
     * MeizituItemClickListener passes an item's URL here as the pageType value.
     */
    public static MeizituPageFragment newInstance(String pageType) {
        Bundle args = new Bundle();
        args.putString("pageType", pageType);
        MeizituPageFragment fragment = new MeizituPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViewModel(Bundle savedInstanceState) {
        viewModel = new MeizituPagePresenter(getContext(), this, binding, getArguments().getString("pageType"));
        viewModel.refresh();
        binding.setViewModel(viewModel);
    }

    @Override
    protected void initViews(Bundle bundle) {
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.ah);
        binding.toolbar.toolbar.setNavigationOnClickListener(MeizituPageClickListener.create(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.av;
    }

    void onNavigationClick() {
        pop();
    }
}
