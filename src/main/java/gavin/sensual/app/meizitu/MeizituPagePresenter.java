package gavin.sensual.app.meizitu;

import android.content.Context;
import android.databinding.ViewDataBinding;

import gavin.sensual.app.common.BaseImageLoader;
import gavin.sensual.base.BaseFragment;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

/**
 * Loads the images of the one page named by pageType. isRefresh never changes the request.
 */
class MeizituPagePresenter extends BaseImageLoader {
    private String pageType;

    MeizituPagePresenter(Context context, BaseFragment fragment, ViewDataBinding binding, String pageType) {
        super(context, fragment, binding);
        this.pageType = pageType;
    }

    @Override
    protected void loadData(boolean isRefresh) {
        // The 500 value is in milliseconds. Every callback below also posts a LoadResult keyed by
        // the fragment's hash code. The stage order is kept as written.
        requestImages(isRefresh).delay(500L, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(DisposableConsumer.create(this, isRefresh))
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnComplete(DoneAction.create(this, isRefresh))
                .doOnError(ErrorConsumer.create(this, isRefresh))
                .doOnNext(ImageConsumer.create(this))
                .subscribe(ResultConsumer.create(this, isRefresh), ThrowableLogger.getInstance());
    }

    @Override
    protected Observable<gavin.sensual.app.common.Image> requestImages(boolean isRefresh) {
        // The same page is requested on every call, whatever isRefresh is.
        return getRepository().getMeizituPageManager().getPageImages(fragmentRef.get(), pageType);
    }
}
