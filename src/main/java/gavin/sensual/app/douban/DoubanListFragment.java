/*
 * Shows one paged image list whose source is picked by a page-type string kept in the fragment
 * arguments. newInstance stores that string, and initViewModel hands it to a DoubanListPresenter
 * and binds the presenter to the layout. The first refresh waits for onLazyInitView. The fragment
 * has to be made through newInstance, because a fragment built with the plain constructor has no
 * arguments Bundle for initViewModel to read.
 */
package gavin.sensual.app.douban;

import android.os.Bundle;

import gavin.sensual.R;
import gavin.sensual.base.DataBindingFragment;
import gavin.sensual.binding.LayoutPagingBinding;

public class DoubanListFragment extends DataBindingFragment<LayoutPagingBinding, DoubanListPresenter> {

    public static DoubanListFragment newInstance(String pageType) {
        Bundle args = new Bundle();
        args.putString("pageType", pageType);
        DoubanListFragment fragment = new DoubanListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViewModel(Bundle savedInstanceState) {
        viewModel = new DoubanListPresenter(getContext(), this, binding, getArguments().getString("pageType"));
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
