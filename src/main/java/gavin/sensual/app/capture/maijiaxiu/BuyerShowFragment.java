/*
 * Shows a paged image list under a toolbar titled 买家秀. It creates a BuyerShowLoader on this
 * fragment and binding, refreshes it, and hands it to the layout binding. The navigation icon pops
 * this fragment.
 */
package gavin.sensual.app.capture.maijiaxiu;

import android.os.Bundle;

import gavin.sensual.R;
import gavin.sensual.base.DataBindingFragment;
import gavin.sensual.binding.LayoutPagingToolbarBinding;

public class BuyerShowFragment extends DataBindingFragment<LayoutPagingToolbarBinding, BuyerShowLoader> {

    @Override
    protected int getLayoutId() {
        return R.layout.av;
    }

    public static BuyerShowFragment newInstance() {
        return new BuyerShowFragment();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        binding.toolbar.toolbar.setTitle("买家秀");
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.ah);
        binding.toolbar.toolbar.setNavigationOnClickListener(v -> pop());
    }

    @Override
    protected void initViewModel(Bundle savedInstanceState) {
        viewModel = new BuyerShowLoader(getContext(), this, binding);
        // Calling refresh also subscribes the loader to PageEvent messages for this fragment, so
        // it has to run for those events to reach this list.
        viewModel.refresh();
        binding.setVariable(2, viewModel);
    }
}
