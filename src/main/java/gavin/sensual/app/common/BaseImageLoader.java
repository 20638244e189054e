/*
 * Shared loading for the image lists. A subclass supplies requestImages, and loadData runs that
 * request, adds each Image to the paged list and reports each stage as a LoadResult on RxBus,
 * keyed by the fragment's hashCode. The same key filters incoming PageEvent messages, which either
 * ask for the next page or scroll to a position. Calling refresh both reloads and subscribes to
 * those events.
 */
package gavin.sensual.app.common;

import android.content.Context;
import android.databinding.ViewDataBinding;

import gavin.sensual.app.common.viewer.ImageViewerFragment;
import gavin.sensual.app.common.viewer.LoadResult;
import gavin.sensual.app.common.viewer.PageEvent;
import gavin.sensual.app.main.FragmentEvent;
import gavin.sensual.base.BaseFragment;
import gavin.sensual.base.RxBus;
import gavin.sensual.base.recycler.PagedListViewModel;
import gavin.sensual.binding.LayoutPagingBinding;
import gavin.sensual.binding.LayoutPagingToolbarBinding;
import gavin.sensual.util.LogUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public abstract class BaseImageLoader extends PagedListViewModel<Image, ImageListAdapter> {

    public BaseImageLoader(Context context, BaseFragment fragment, ViewDataBinding binding) {
        super(context, fragment, binding);
    }

    private void subscribeEvents() {
        RxBus.getInstance().observeType(PageEvent.class)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(disposables::add)
                // only events addressed to this loader's fragment
                .filter((PageEvent e) -> e.listKey == fragmentRef.get().hashCode())
                .subscribe(e -> {
                    // A PageEvent with no position asks for the next page. One with a position
                    // scrolls the recycler, after casting the binding to whichever of the two
                    // paging layouts it is; any other binding ignores the scroll.
                    if (e.position == null) {
                        loadMore();
                    } else if (bindingRef.get() instanceof LayoutPagingBinding) {
                        LayoutPagingBinding binding = (LayoutPagingBinding) bindingRef.get();
                        binding.recyclerView.smoothScrollToPosition(e.position);
                    } else if (bindingRef.get() instanceof LayoutPagingToolbarBinding) {
                        LayoutPagingToolbarBinding binding = (LayoutPagingToolbarBinding)
                                bindingRef.get();
                        binding.recyclerView.smoothScrollToPosition(e.position);
                    }
                });
    }

    @Override
    protected void loadData(boolean more) {
        // In RxJava the subscribeOn nearest the source decides where requestImages runs, so the
        // request runs on an io thread. The later subscribeOn(mainThread) makes the doOnSubscribe
        // block, and with it onLoadStart, run on the main thread.
        requestImages(more)
                .delay(500, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(d -> {
                    disposables.add(d);
                    onLoadStart(more);
                    // The first LoadResult carries only the Disposable. Later results carry the
                    // error, the item or the hasMore flag in their own slot, with the other slots
                    // null.
                    RxBus.getInstance().post(new LoadResult(fragmentRef.get().hashCode(), d, null, null, null, null));
                })
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnComplete(() -> {
                    onLoadFinished(more);
                    RxBus.getInstance().post(new LoadResult(fragmentRef.get().hashCode(), null, null, null, null, null));
                })
                .doOnError(e -> {
                    // The error is reported to the list and on the bus first, then logged by the
                    // subscriber's error handler.
                    onLoadError(more, e);
                    RxBus.getInstance().post(new LoadResult(fragmentRef.get().hashCode(), null, e, null, null, null));
                })
                .doOnNext(i -> {
                    // Each item sets hasMore to true before addItem sees it. A subclass that knows
                    // the list is done must clear it in onLoadFinished, after completion, as
                    // BuyerShowLoader does.
                    hasMore = true;
                    RxBus.getInstance().post(new LoadResult(fragmentRef.get().hashCode(), null, null, null, null, hasMore));
                })
                .subscribe(result -> {
                            addItem(more, result);
                            RxBus.getInstance().post(new LoadResult(fragmentRef.get().hashCode(), null, null, result, null, null));
                        },
                        LogUtils::error);
    }

    protected abstract Observable<Image> requestImages(boolean more);

    @Override
    protected void onRefreshStart() {
        // A new adapter is built over the items list on each refresh. Clicks pass that list, cast
        // to ArrayList, to the viewer together with the fragment's hashCode, the key the PageEvent
        // filter checks.
        adapter = new ImageListAdapter(contextRef.get(), fragmentRef.get(), items);
        adapter.setItemClickListener(p -> RxBus.getInstance()
                .post(new FragmentEvent(ImageViewerFragment.newInstance(
                        (ArrayList<Image>) items, p, fragmentRef.get().hashCode()))));
    }

    @Override
    public void refresh() {
        super.refresh();

        subscribeEvents();
    }
}
