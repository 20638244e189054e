/*
 * Forwards a tap at a list position to DailyViewModel.openStory, holding nothing but the view
 * model it was created with.
 */
package gavin.sensual.app.daily;

import gavin.sensual.base.listener.OnPositionClickListener;

/**
 * Opens the tapped story. position is the data index, the banner row excluded.
 */
final class StoryClickListener implements OnPositionClickListener {

  private final DailyViewModel viewModel;

  private StoryClickListener(DailyViewModel viewModel) {
    this.viewModel = viewModel;
  }

  /**
   * Each call makes a new listener, so every view model gets its own.
   */
  public static OnPositionClickListener create(DailyViewModel viewModel) {
    return new StoryClickListener(viewModel);
  }

  @Override
  public void onItemClick(int position) {
    viewModel.openStory(position);
  }
}
