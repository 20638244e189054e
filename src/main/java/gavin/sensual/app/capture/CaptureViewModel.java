/*
 * Fetches all captures through the repository's capture API and feeds them to the shared flow of
 * PagedListViewModel: onLoadStart, then onDataLoaded and onLoadFinished, or onLoadError, each
 * given the same more flag.
 */
package gavin.sensual.app.capture;

import android.content.Context;
import android.databinding.ViewDataBinding;

import gavin.sensual.R;
import gavin.sensual.app.capture.maijiaxiu.BuyerShowFragment;
import gavin.sensual.base.BaseFragment;
import gavin.sensual.base.recycler.ItemAdapter;
import gavin.sensual.base.recycler.PagedListViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the capture list in one request; there is no further page, so hasMore stays false.
 */
class CaptureViewModel extends PagedListViewModel<Capture, ItemAdapter<Capture>> {

    CaptureViewModel(Context context, BaseFragment fragment, ViewDataBinding binding) {
        super(context, fragment, binding);
    }

    @Override
    protected void loadData(boolean more) {
        // The request runs on io. The outer subscribeOn(mainThread) makes the doOnSubscribe
        // callback run on the main thread, and results are observed there too, so every load
        // callback below runs on the main thread.
        getRepository().getCaptureApi().getCaptures()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(d -> {
                    disposables.add(d);
                    onLoadStart(more);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(captures -> {
                    onDataLoaded(more, captures);
                    // isEmpty is set after the items are merged, so an empty response shows the
                    // blank state.
                    isEmpty.set(items.isEmpty());
                    onLoadFinished(more);
                }, e -> onLoadError(more, e));
    }

    /**
     * Buyer shows are the one capture screen there is, so every row opens it.
     */
    @Override
    protected void onRefreshStart() {
        adapter = new ItemAdapter<>(contextRef.get(), items, R.layout.item_capture);
        adapter.setOnItemClickListener(position ->
                fragmentRef.get().start(BuyerShowFragment.newInstance()));
    }
}
