/*
 * Shows the capture list in the shared paging-toolbar layout. initViews sets up the toolbar and a
 * vertical layout manager, and initViewModel creates CaptureViewModel over the same binding and
 * starts its first load.
 */
package gavin.sensual.app.capture;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import gavin.sensual.R;
import gavin.sensual.base.DataBindingFragment;
import gavin.sensual.binding.LayoutPagingToolbarBinding;

/**
 * Capture list. It reuses the shared paging-toolbar layout with a vertical list.
 */
public class CaptureFragment extends DataBindingFragment<LayoutPagingToolbarBinding, CaptureViewModel> {

    public static CaptureFragment newInstance() {
        return new CaptureFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_paging_toolbar;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        binding.toolbar.toolbar.setTitle("福利社");
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.ah);
        // The navigation arrow pops this fragment off the stack, returning to the previous screen.
        binding.toolbar.toolbar.setNavigationOnClickListener(v -> pop());

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void initViewModel(Bundle savedInstanceState) {
        // The view model gets the fragment too, so its rows can start the next screen.
        viewModel = new CaptureViewModel(getContext(), this, binding);
        // The first load starts before the view model is bound.
        viewModel.refresh();
        binding.setViewModel(viewModel);
    }
}
