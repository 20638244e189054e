/*
 * View model that drives a paged list. A refresh loads page 1 and replaces the items, while
 * scrolling near the end calls loadMore to append the next page through the subclass's loadData.
 * Called in order, onLoadStart, then addItem or onDataLoaded, then onLoadFinished or onLoadError
 * keep pageIndex, the loading flags and the footer status in step. The adapter must be assigned
 * before refresh, because initAdapter installs the footer on it.
 */
package gavin.sensual.base.recycler;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import gavin.sensual.base.BaseFragment;
import gavin.sensual.base.FragmentViewModel;
import gavin.sensual.binding.FooterLoadingBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * a class that load paged data continuously
 */

public abstract class PagedListViewModel<T, A extends HeaderFooterAdapter> extends FragmentViewModel<BaseFragment, ViewDataBinding> implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Starts true, so a bound refresh indicator shows from the first load.
     */
    public final ObservableBoolean refreshing = new ObservableBoolean(true);

    public StatusViewModel status;

    /**
     * loadMore does nothing while this is false, and onLoadFinished uses it to choose the footer's
     * idle or no-more state.
     */
    public boolean hasMore = false;

    /**
     * Stops loadMore from starting a second page request while one is running; onLoadFinished and
     * onLoadError clear it.
     */
    protected boolean loadingMore = false;

    public int pageSize = 15;

    /**
     * The page most recently requested, counting from 1.
     */
    public int pageIndex = 1;

    /**
     * Extra rows before the end at which load-more triggers; see scrollListener.
     */
    protected int prefetchOffset = 0;

    public List<T> items = new ArrayList<>();

    public A adapter;

    /**
     * Set when a refresh starts, so that the first addItem of that refresh clears the old items
     * exactly once.
     */
    private boolean needsReload;

    public PagedListViewModel(Context context, BaseFragment fragment, ViewDataBinding binding) {
        super(context, fragment, binding);
    }

    @Override
    public void onRefresh() {
        loadData(false);
    }

    protected abstract void loadData(boolean more);

    /**
     * Lets a subclass stream items one at a time. During a refresh, the first arriving item wipes
     * the old list, so the old rows stay visible until new data comes.
     */
    public void addItem(boolean more, T item) {
        if (!more && needsReload) {
            needsReload = false;
            items.clear();
            adapter.notifyDataSetChanged();
        }
        items.add(item);
        adapter.notifyItemInserted(items.size() - 1);
    }

    /**
     * A failed load-more shows the error in the footer, while a failed refresh sets hasError for
     * the main view. pageIndex steps back so the next attempt requests the same page again.
     */
    public void onLoadError(boolean more, Throwable t) {
        isLoading.set(false);
        setMessage(t.getMessage());
        if (more) {
            status.setState(3);
        } else {
            hasError.set(true);
        }
        pageIndex--;
        loadingMore = false;
    }

    /**
     * Whole-page alternative to addItem: a refresh clears items first, a null page adds nothing,
     * and the adapter redraws everything.
     */
    public void onDataLoaded(boolean more, List<T> data) {
        if (!more) {
            items.clear();
        }
        if (data != null) {
            items.addAll(data);
        }
        adapter.notifyDataSetChanged();
    }

    protected abstract void onRefreshStart();

    /**
     * Order matters: the subclass resets its state, a fresh footer and status are installed, bound
     * views are told that every property changed, and then page 1 is loaded.
     */
    public void refresh() {
        onRefreshStart();
        initAdapter();
        notifyChange();
        loadData(false);
    }

    /**
     * Example: after pages 1 and 2, a load-more moves pageIndex to 3; a refresh resets it to 0 and
     * then increments it to 1.
     */
    public void onLoadStart(boolean more) {
        loadingMore = true;
        if (more) {
            status.setState(1);
        } else {
            needsReload = true;
            isLoading.set(true);
            isEmpty.set(false);
            hasError.set(false);
            pageIndex = 0;
        }
        pageIndex++;
    }

    /**
     * Only a load-more updates the footer: 0 falls to the idle branch of setState while more pages
     * remain, and 2 marks the end.
     */
    public void onLoadFinished(boolean more) {
        isLoading.set(false);
        if (more) {
            status.setState(hasMore ? 0 : 2);
        }
        loadingMore = false;
    }

    /**
     * Builds a new footer binding and status model on each call, so every refresh replaces the
     * previous ones; the status starts in its empty state.
     */
    protected void initAdapter() {
        FooterLoadingBinding footerBinding = FooterLoadingBinding.inflate(LayoutInflater.from(contextRef.get()));
        status = new StatusViewModel(contextRef.get());
        status.showEmpty();
        footerBinding.setItem(status);
        adapter.setFooter(footerBinding);
    }

    /**
     * loadingMore is set before loadData so that a second scroll event arriving before onLoadStart
     * cannot start another request.
     */
    public void loadMore() {
        if (hasMore && !loadingMore) {
            loadingMore = true;
            loadData(true);
        }
    }

    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Runs on every scroll and relies on loadMore's guard. It triggers when the last
            // attached child's position is beyond itemCount - 2 - prefetchOffset. For example,
            // with 20 rows including the footer and an offset of 0 the threshold is 18, so only
            // row 19 triggers; with an offset of 3, row 16 already does.
            View view = recyclerView.getLayoutManager().getChildAt(recyclerView.getLayoutManager().getChildCount() - 1);
            if (view != null && recyclerView.getLayoutManager().getPosition(view) > (recyclerView.getLayoutManager().getItemCount() - 2 - prefetchOffset)) {
                loadMore();
            }
        }
    };
}
