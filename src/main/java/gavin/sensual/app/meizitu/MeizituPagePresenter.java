/*
 * Loads one meizitu page's images with its own RxJava chain in loadData and spreads the events
 * over small callback classes. DisposableConsumer runs on subscribe, ImageConsumer and then
 * ResultConsumer run for each image, DoneAction runs on completion, and ErrorConsumer and then
 * ThrowableLogger run on failure. Each of them posts a LoadResult on RxBus.
 */
package gavin.sensual.app.meizitu;

import android.content.Context;
import android.databinding.ViewDataBinding;

import gavin.sensual.app.common.BaseImageLoader;
import gavin.sensual.base.BaseFragment;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

/**
 * Loads the images of the one page named by pageType. more never changes the request.
 */
class MeizituPagePresenter extends BaseImageLoader {
    private String pageType;

    MeizituPagePresenter(Context context, BaseFragment fragment, ViewDataBinding binding, String pageType) {
        super(context, fragment, binding);
        this.pageType = pageType;
    }

    @Override
    protected void loadData(boolean more) {
        // Each emission is held back 500 ms. Because of the later subscribeOn(mainThread),
        // doOnSubscribe runs on the main thread, while the request itself is subscribed on the io
        // scheduler. observeOn then moves every later callback to the main thread.
        requestImages(more).delay(500L, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(DisposableConsumer.create(this, more))
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnComplete(DoneAction.create(this, more))
                .doOnError(ErrorConsumer.create(this, more))
                .doOnNext(ImageConsumer.create(this))
                .subscribe(ResultConsumer.create(this, more), ThrowableLogger.getInstance());
    }

    @Override
    protected Observable<gavin.sensual.app.common.Image> requestImages(boolean more) {
        // The same page is requested on every call, whatever more is.
        return getRepository().getMeizituPageManager().getPageImages(fragmentRef.get(), pageType);
    }
}
