/*
 * Hosts the licenses list: initViews sets the toolbar, with a back button that pops this fragment,
 * and gives the RecyclerView its layout manager. initViewModel then creates a LicenseViewModel,
 * starts its first load with refresh, and binds it to the layout.
 */
package gavin.sensual.app.setting;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import gavin.sensual.R;
import gavin.sensual.base.DataBindingFragment;
import gavin.sensual.binding.LayoutPagingToolbarBinding;

public class LicensesFragment extends DataBindingFragment<LayoutPagingToolbarBinding, LicenseViewModel> {

    public static LicensesFragment newInstance() {
        return new LicensesFragment();
    }

    @Override protected int getLayoutId() {
        return R.layout.layout_paging_toolbar;
    }

    @Override protected void initViews(Bundle savedInstanceState) {
        binding.toolbar.toolbar.setTitle("开源许可");
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        binding.toolbar.toolbar.setNavigationOnClickListener(LicensesToolbarClickListener.create(this));

        // A LinearLayoutManager built from only a context lays the rows out vertically.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override protected void initViewModel(Bundle savedInstanceState) {
        viewModel = new LicenseViewModel(getContext(), this, binding);
        viewModel.refresh();
        binding.setVariable(2, viewModel);
    }
}
