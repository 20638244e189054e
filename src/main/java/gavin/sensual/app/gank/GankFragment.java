/*
 * Shows the Gank image list in the paging toolbar layout. initViewModel creates a GankDataModel,
 * starts its first refresh and hands it to the binding. initViews gives the toolbar a back arrow
 * that pops this fragment and a fixed title.
 */
package gavin.sensual.app.gank;

import android.os.Bundle;

import gavin.sensual.R;
import gavin.sensual.base.DataBindingFragment;
import gavin.sensual.binding.LayoutPagingToolbarBinding;

public class GankFragment extends DataBindingFragment<LayoutPagingToolbarBinding, GankDataModel> {

  public static GankFragment newInstance() {
    return new GankFragment();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.layout_paging_toolbar;
  }

  @Override
  protected void initViewModel(Bundle savedInstanceState) {
    viewModel = new GankDataModel(getContext(), this, binding);
    viewModel.refresh();
    // setVariable returns false and binds nothing if the layout declares no variable with id 2.
    binding.setVariable(2, viewModel);
  }

  @Override
  protected void initViews(Bundle savedInstanceState) {
    binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
    binding.toolbar.toolbar.setNavigationOnClickListener(GankBackClickListener.create(this));
    binding.toolbar.toolbar.setTitle("干货集中营");
  }
}
