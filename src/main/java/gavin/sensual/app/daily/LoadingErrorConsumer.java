/*
 * Clears the view model's isLoading flag when the news request fails. It pairs with
 * LoadingStartConsumer, which set the flag, so the loading state does not stay on after an error.
 */
package gavin.sensual.app.daily;

import io.reactivex.functions.Consumer;

final class LoadingErrorConsumer implements Consumer<Throwable> {

  private final NewsDetailViewModel viewModel;

  private LoadingErrorConsumer(NewsDetailViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static Consumer<Throwable> create(NewsDetailViewModel viewModel) {
    return new LoadingErrorConsumer(viewModel);
  }

  @Override
  public void accept(Throwable throwable) throws Exception {
    viewModel.isLoading.set(false);
  }
}
