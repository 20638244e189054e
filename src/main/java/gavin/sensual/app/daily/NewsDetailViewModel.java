package gavin.sensual.app.daily;

import android.content.Context;
import android.databinding.ObservableField;

import gavin.sensual.base.FragmentViewModel;
import gavin.sensual.binding.FragNewsBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads a single news item by id and exposes it through the observable news field.
 */
public class NewsDetailViewModel
    extends FragmentViewModel<NewsDetailFragment, FragNewsBinding> {

  public final ObservableField<News> news = new ObservableField<>();
  private long newsId;

  NewsDetailViewModel(Context context, NewsDetailFragment fragment,
      FragNewsBinding binding, long newsId) {
    super(context, fragment, binding);
    this.newsId = newsId;
  }

  public void start() {
    loadNews();
  }

  private void loadNews() {
    // LoadingStartConsumer raises isLoading. LoadingStopAction and LoadingErrorConsumer both lower
    // it. NewsConsumer takes the News and ErrorMessageConsumer the Throwable.
    getRepository()
        .getDailyApi()
        .getNewsDetail(newsId)
        .b(Schedulers.b())
        .d(LoadingStartConsumer.create(this))
        .b(AndroidSchedulers.mainThread())
        .a(AndroidSchedulers.mainThread())
        .a(LoadingStopAction.create(this))
        .b(LoadingErrorConsumer.create(this))
        .a(NewsConsumer.create(this), ErrorMessageConsumer.create(this));
  }
}
