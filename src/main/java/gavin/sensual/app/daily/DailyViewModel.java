/*
 * Loads a news daily one day at a time through the repository's daily API. loadData builds the
 * request, whose start, result and error go through DailyStartConsumer, DailyConsumer and
 * DailyErrorConsumer. onDailyLoaded then fills the banner on a refresh and appends the stories.
 * onRefreshStart builds a new adapter and banner header on each refresh, and it must have run
 * before a refresh's result arrives, since onDailyLoaded uses banner.
 */
package gavin.sensual.app.daily;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.view.LayoutInflater;

import gavin.sensual.R;
import gavin.sensual.app.common.banner.BannerModel;
import gavin.sensual.app.common.banner.BannerViewModel;
import gavin.sensual.base.recycler.ItemAdapter;
import gavin.sensual.base.recycler.PagedListViewModel;
import gavin.sensual.binding.FragBannerBinding;
import gavin.sensual.binding.FragDailyBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Stories one day per page: a refresh loads the latest day and its top stories into the banner,
 * each further page the day before the last one loaded.
 */
public class DailyViewModel extends PagedListViewModel<Daily.Story, ItemAdapter<Daily.Story>> {

  /**
   * Replaced on every refresh together with its header, and null until the first onRefreshStart.
   */
  private BannerViewModel banner;

  DailyViewModel(Context context, DailyFragment fragment, FragDailyBinding binding) {
    super(context, fragment, binding);
  }

  @Override
  protected void loadData(boolean more) {
    // A refresh asks for index 0, the latest day. After n pages pageIndex is n, so the next page
    // asks for index n, n days back; onLoadStart then moves pageIndex on.
    getRepository()
        .getDailyApi()
        .getDailyNews(more ? pageIndex : 0)
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(DailyStartConsumer.create(this, more))
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(DailyConsumer.create(this, more), DailyErrorConsumer.create(this, more));
  }

  void onDailyLoaded(boolean more, Daily daily) {
    List<Daily.Story> stories = daily.getStories();
    // An empty day means the archive has ended.
    hasMore = !stories.isEmpty();
    if (hasMore) {
      // The first story of a day carries the date, so its row shows the day's header.
      stories.get(0).setDate(daily.getDate());
    }
    if (!more) {
      // Only the latest day has top stories.
      List<BannerModel> models = new ArrayList<>();
      // Each top story's single image becomes the page image.
      for (Daily.Story story : daily.getTopStories()) {
        models.add(new BannerModel(story.getTitle(), story.getImage()));
      }
      banner.setModels(models);
    }
    onDataLoaded(more, stories);
    // Set after merging, so it reflects the whole list, not just this day.
    isEmpty.set(items.isEmpty());
    onLoadFinished(more);
  }

  void openStory(int position) {
    fragmentRef.get().start(NewsDetailFragment.newInstance(items.get(position).getId()));
  }

  /**
   * Each new adapter gets the banner as its header row, ahead of the stories.
   */
  @Override
  protected void onRefreshStart() {
    adapter = new ItemAdapter<>(contextRef.get(), items, R.layout.item_daily);
    adapter.setOnItemClickListener(StoryClickListener.create(this));

    // Inflated with a null parent and attachToParent false, so the view stays detached until the
    // adapter adds it as a header.
    FragBannerBinding bannerBinding = DataBindingUtil.inflate(LayoutInflater.from(contextRef.get()),
        R.layout.frag_banner, null, false);
    // One page per swipe, sideways.
    bannerBinding.recycler.setLayoutManager(new LinearLayoutManager(contextRef.get(),
        LinearLayoutManager.HORIZONTAL, false));
    // PagerSnapHelper stops each fling on a whole page, which lets the banner's idle listener take
    // the first visible item as the current page.
    new PagerSnapHelper().attachToRecyclerView(bannerBinding.recycler);
    banner = new BannerViewModel(contextRef.get(), bannerBinding.root);
    bannerBinding.setItem(banner);
    adapter.setHeader(bannerBinding);
  }
}
