/*
 * Runs when the news request is subscribed. It stores the subscription's Disposable in the view
 * model's disposables so it is cancelled with them, then raises isLoading; LoadingStopAction or
 * LoadingErrorConsumer clears it later.
 */
package gavin.sensual.app.daily;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

final class LoadingStartConsumer implements Consumer<Disposable> {

  private final NewsDetailViewModel viewModel;

  private LoadingStartConsumer(NewsDetailViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static Consumer<Disposable> create(NewsDetailViewModel viewModel) {
    return new LoadingStartConsumer(viewModel);
  }

  @Override
  public void accept(Disposable disposable) throws Exception {
    viewModel.disposables.add(disposable);
    viewModel.isLoading.set(true);
  }
}
