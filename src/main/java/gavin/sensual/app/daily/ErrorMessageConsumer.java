/*
 * Receives the error from the news request and passes its message to the view model's setMessage.
 * A Throwable that has no message passes null.
 */
package gavin.sensual.app.daily;

import io.reactivex.functions.Consumer;

final class ErrorMessageConsumer implements Consumer<Throwable> {

  private final NewsDetailViewModel viewModel;

  private ErrorMessageConsumer(NewsDetailViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static Consumer<Throwable> create(NewsDetailViewModel viewModel) {
    return new ErrorMessageConsumer(viewModel);
  }

  @Override
  public void accept(Throwable throwable) throws Exception {
    viewModel.setMessage(throwable.getMessage());
  }
}
