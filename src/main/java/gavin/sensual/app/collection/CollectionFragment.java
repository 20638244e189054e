/*
 * Shows the saved collection as a paged image list under a toolbar titled 收藏. It creates a
 * CollectionLoader, refreshes it, and sets it as the binding's view model. The navigation icon
 * pops this fragment.
 */
package gavin.sensual.app.collection;

import android.os.Bundle;

import gavin.sensual.R;
import gavin.sensual.base.DataBindingFragment;
import gavin.sensual.binding.LayoutPagingToolbarBinding;

public class CollectionFragment extends DataBindingFragment<LayoutPagingToolbarBinding, CollectionLoader> {

    @Override
    protected int getLayoutId() {
        return R.layout.av;
    }

    public static CollectionFragment newInstance() {
        return new CollectionFragment();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        binding.toolbar.toolbar.setTitle("收藏");
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.ah);
        binding.toolbar.toolbar.setNavigationOnClickListener(v -> pop());
    }

    @Override
    protected void initViewModel(Bundle savedInstanceState) {
        viewModel = new CollectionLoader(getContext(), this, binding);
        // Calling refresh also subscribes the loader to PageEvent messages, so it has to run for
        // those events to reach this list.
        viewModel.refresh();
        binding.setViewModel(viewModel);
    }
}
