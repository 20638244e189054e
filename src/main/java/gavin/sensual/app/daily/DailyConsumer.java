/*
 * Passes a loaded day to DailyViewModel.onDailyLoaded with the more flag fixed at creation, so
 * refresh and next-page loads share one handler.
 */
package gavin.sensual.app.daily;

import io.reactivex.functions.Consumer;

final class DailyConsumer implements Consumer<Daily> {

  private final DailyViewModel viewModel;

  private final boolean more;

  private DailyConsumer(DailyViewModel viewModel, boolean more) {
    this.viewModel = viewModel;
    this.more = more;
  }

  public static Consumer<Daily> create(DailyViewModel viewModel, boolean more) {
    return new DailyConsumer(viewModel, more);
  }

  @Override
  public void accept(Daily daily) throws Exception {
    viewModel.onDailyLoaded(more, daily);
  }
}
