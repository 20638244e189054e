/*
 * Forwards a load error to the view model's onLoadError with the more flag captured when the load
 * began.
 */
package gavin.sensual.app.daily;

import io.reactivex.functions.Consumer;

/**
 * A failed refresh shows the error text; a failed further page sets the footer's error state.
 */
final class DailyErrorConsumer implements Consumer<Throwable> {

  private final DailyViewModel viewModel;

  private final boolean more;

  private DailyErrorConsumer(DailyViewModel viewModel, boolean more) {
    this.viewModel = viewModel;
    this.more = more;
  }

  public static Consumer<Throwable> create(DailyViewModel viewModel, boolean more) {
    return new DailyErrorConsumer(viewModel, more);
  }

  @Override
  public void accept(Throwable throwable) throws Exception {
    // The flag is the one given to create, matching the request that failed.
    viewModel.onLoadError(more, throwable);
  }
}
