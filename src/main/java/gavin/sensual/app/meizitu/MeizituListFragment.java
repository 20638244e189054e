/*
 * Shows one paged meizitu gallery list whose source is the page-type string held in the fragment
 * arguments. newInstance stores that string, and initViewModel builds a MeizituGalleryPresenter
 * from it and binds the presenter to the layout. The first refresh waits for onLazyInitView.
 * Create the fragment through newInstance, because the plain constructor leaves no arguments
 * Bundle to read.
 */
package gavin.sensual.app.meizitu;

import android.os.Bundle;

import gavin.sensual.R;
import gavin.sensual.base.DataBindingFragment;
import gavin.sensual.binding.LayoutPagingBinding;

public class MeizituListFragment extends DataBindingFragment<LayoutPagingBinding, MeizituGalleryPresenter> {

    public static MeizituListFragment newInstance(String pageType) {
        Bundle args = new Bundle();
        args.putString("pageType", pageType);
        MeizituListFragment fragment = new MeizituListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViewModel(Bundle savedInstanceState) {
        viewModel = new MeizituGalleryPresenter(getContext(), this, binding, getArguments().getString("pageType"));
        binding.setViewModel(viewModel);
    }

    @Override
    protected void initViews(Bundle bundle) {

    }

    @Override
    public void onLazyInitView(Bundle bundle) {
        super.onLazyInitView(bundle);
        // Loading starts only after super.onLazyInitView returns, and viewModel must already be set by then.
        viewModel.refresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.au;
    }

}
