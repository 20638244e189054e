package gavin.sensual.app.meizitu;

import android.content.Context;
import android.databinding.l;

import gavin.sensual.app.common.BaseImageLoader;
import gavin.sensual.base.BaseFragment;

import io.reactivex.q;

import java.util.concurrent.TimeUnit;

/**
 * Loads the images of the one page named by pageType. isRefresh never changes the request.
 */
class MeizituPagePresenter extends BaseImageLoader {
    private String pageType;

    MeizituPagePresenter(Context context, BaseFragment fragment, l binding, String pageType) {
        super(context, fragment, binding);
        this.pageType = pageType;
    }

    @Override
    protected void loadData(boolean isRefresh) {
        // The 500 value is in milliseconds. Every callback below also posts a LoadResult keyed by
        // the fragment's hash code. The stage order is kept as written.
        requestImages(isRefresh).b(500L, TimeUnit.MILLISECONDS)
                .b(io.reactivex.f.a.b())
                .d(DisposableConsumer.create(this, isRefresh))
                .b(io.reactivex.a.b.a.a())
                .a(io.reactivex.a.b.a.a())
                .a(DoneAction.create(this, isRefresh))
                .b(ErrorConsumer.create(this, isRefresh))
                .c(ImageConsumer.create(this))
                .a(ResultConsumer.create(this, isRefresh), ThrowableLogger.getInstance());
    }

    @Override
    protected q<gavin.sensual.app.common.Image> requestImages(boolean isRefresh) {
        // The same page is requested on every call, whatever isRefresh is.
        return getRepository().getMeizituPageManager().getPageImages(fragmentRef.get(), pageType);
    }
}
