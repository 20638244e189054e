/*
 * Takes a loaded News item and publishes it through the view model's news field for data binding.
 * It then builds an HTML page for it with NewsHtml and loads that page into the bound WebView.
 */
package gavin.sensual.app.daily;

import io.reactivex.functions.Consumer;

final class NewsConsumer implements Consumer<News> {

  private final NewsDetailViewModel viewModel;

  private NewsConsumer(NewsDetailViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static Consumer<News> create(NewsDetailViewModel viewModel) {
    return new NewsConsumer(viewModel);
  }

  @Override
  public void accept(News news) throws Exception {
    viewModel.news.set(news);
    String html = NewsHtml.buildHtml(news);
    viewModel.bindingRef.get().webView.loadData(html, "text/html; charset=utf-8", "utf-8");
  }
}
