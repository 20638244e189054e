/*
 * Binds frag_daily to a DailyViewModel. initViewModel creates it and starts the first load, and
 * initViews sets up the toolbar, whose menu icon hands clicks to DrawerClickListener.
 */
package gavin.sensual.app.daily;

import android.os.Bundle;

import gavin.sensual.R;
import gavin.sensual.base.DataBindingFragment;
import gavin.sensual.binding.FragDailyBinding;

/**
 * Home screen: the day's stories, older days appended as the list nears its end.
 */
public class DailyFragment extends DataBindingFragment<FragDailyBinding, DailyViewModel> {

  public static DailyFragment newInstance() {
    return new DailyFragment();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.frag_daily;
  }

  @Override
  protected void initViewModel(Bundle savedInstanceState) {
    // The fragment is passed so openStory can start the detail screen from it.
    viewModel = new DailyViewModel(getContext(), this, binding);
    // The first load starts before the view model is bound, as on the other list screens.
    viewModel.refresh();
    binding.setViewModel(viewModel);
  }

  @Override
  protected void initViews(Bundle savedInstanceState) {
    binding.toolbar.setTitle("日报");
    // The root screen has no back arrow; its icon opens the drawer instead.
    binding.toolbar.setNavigationIcon(R.drawable.ic_menu);
    binding.toolbar.setNavigationOnClickListener(DrawerClickListener.getInstance());
  }
}
