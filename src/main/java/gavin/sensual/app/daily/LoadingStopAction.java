/*
 * Clears the view model's isLoading flag once the news request completes normally. The error path
 * is handled by LoadingErrorConsumer instead.
 */
package gavin.sensual.app.daily;

import io.reactivex.functions.Action;

final class LoadingStopAction implements Action {

  private final NewsDetailViewModel viewModel;

  private LoadingStopAction(NewsDetailViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static Action create(NewsDetailViewModel viewModel) {
    return new LoadingStopAction(viewModel);
  }

  @Override
  public void run() {
    viewModel.isLoading.set(false);
  }
}
