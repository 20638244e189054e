/*
 * Loads one news item by id for the fragment's binding; start must be called after construction to
 * issue the request. Each stage goes to a small callback class: subscribing raises isLoading,
 * completion or error clears it, the item goes to NewsConsumer and the error message to
 * ErrorMessageConsumer.
 */
package gavin.sensual.app.daily;

import android.content.Context;
import android.databinding.ObservableField;

import gavin.sensual.base.FragmentViewModel;
import gavin.sensual.binding.FragNewsBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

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
    // The first subscribeOn runs the network call on the io scheduler. The later mainThread one
    // makes doOnSubscribe, and so the isLoading change, run on the main thread.
    getRepository()
        .getDailyApi()
        .getNewsById(newsId)
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(LoadingStartConsumer.create(this))
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnComplete(LoadingStopAction.create(this))
        .doOnError(LoadingErrorConsumer.create(this))
        .subscribe(NewsConsumer.create(this), ErrorMessageConsumer.create(this));
  }
}
