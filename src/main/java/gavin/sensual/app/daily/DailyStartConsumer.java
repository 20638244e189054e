/*
 * Runs as the daily request's doOnSubscribe callback on the main thread, before any result
 * arrives.
 */
package gavin.sensual.app.daily;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Keeps the load's Disposable with the view model and marks the load as started.
 */
final class DailyStartConsumer implements Consumer<Disposable> {

  private final DailyViewModel viewModel;

  private final boolean more;

  private DailyStartConsumer(DailyViewModel viewModel, boolean more) {
    this.viewModel = viewModel;
    this.more = more;
  }

  public static Consumer<Disposable> create(DailyViewModel viewModel, boolean more) {
    return new DailyStartConsumer(viewModel, more);
  }

  @Override
  public void accept(Disposable disposable) throws Exception {
    // Recording the Disposable lets the view model's disposables reach this request.
    viewModel.disposables.add(disposable);
    // The more flag tells onLoadStart whether this is a refresh or a further page.
    viewModel.onLoadStart(more);
  }
}
