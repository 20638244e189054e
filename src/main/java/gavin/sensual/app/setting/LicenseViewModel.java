/*
 * Loads the license list and opens a chosen license in another app. loadData runs the source's
 * Observable on the io scheduler and delivers on the main thread. Each stage goes through small
 * listener classes back into this model: subscribing stores the Disposable and sets isLoading,
 * each emitted list is appended to items, and completion or error clears isLoading.
 */
package gavin.sensual.app.setting;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import gavin.sensual.R;
import gavin.sensual.base.BaseFragment;
import gavin.sensual.base.recycler.ItemAdapter;
import gavin.sensual.base.recycler.PagedListViewModel;

import java.util.List;

class LicenseViewModel extends PagedListViewModel<License, ItemAdapter<License>> {

    LicenseViewModel(Context context, BaseFragment fragment, android.databinding.ViewDataBinding binding) {
        super(context, fragment, binding);
        refreshing.set(false);
    }

    void finishLoading() {
        isLoading.set(false);
    }

    void openLicense(int position) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // The row's URL becomes the VIEW intent's data, so the system picks an app that can open
        // it.
        intent.setData(Uri.parse(items.get(position).getUrl()));
        fragmentRef.get().startActivity(intent);
    }

    void startLoading(io.reactivex.disposables.Disposable disposable) {
        // The subscription is kept with the model's other disposables, and isLoading is set only
        // after it is stored.
        disposables.add(disposable);
        isLoading.set(true);
    }

    void showErrorMessage(Throwable e) {
        setMessage(e.getMessage());
    }

    void addLicenses(List list) {
        // Lists are appended, not replaced, so each emission adds rows, and notifyDataSetChanged
        // then redraws the whole list.
        items.addAll(list);
        adapter.notifyDataSetChanged();
    }

    void onLoadError(Throwable e) {
        isLoading.set(false);
    }

    /**
     * On error, OnLoadErrorConsumer clears isLoading first, because doOnError sits upstream of
     * subscribe, and then OnErrorMessageConsumer shows the message.
     */
    @Override protected void loadData(final boolean more) {
        getRepository().getLicenseSource().getLicenses()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(OnLoadingStartConsumer.create(this))
                .doOnComplete(OnLoadingFinishAction.create(this))
                .doOnError(OnLoadErrorConsumer.create(this))
                .subscribe(OnLicensesLoadedConsumer.create(this), OnErrorMessageConsumer.create(this));
    }

    @Override protected void onRefreshStart() {
        // A new adapter is made over the same items list, so rows already in items appear in it.
        adapter = new ItemAdapter<>(contextRef.get(), items, R.layout.item_license);
        adapter.setOnItemClickListener(LicenseItemClickListener.create(this));
    }
}
