package gavin.sensual.app.capture.maijiaxiu;

import android.content.Context;
import android.databinding.ViewDataBinding;

import gavin.sensual.app.common.BaseImageLoader;
import gavin.sensual.app.common.Image;
import gavin.sensual.base.BaseFragment;

import io.reactivex.Observable;

class BuyerShowLoader extends BaseImageLoader {

    BuyerShowLoader(Context context, BaseFragment fragment, ViewDataBinding binding) {
        super(context, fragment, binding);
    }

    /**
     * The more flag is unused here; every load makes the same request for the current fragment.
     */
    @Override
    protected Observable<Image> requestImages(boolean more) {
        return getRepository().getBuyerShowApi().loadImages(fragmentRef.get());
    }

    /**
     * The one page is the whole list, so once it is in nothing more is asked for.
     */
    @Override
    public void onLoadFinished(boolean more) {
        hasMore = false;
        super.onLoadFinished(more);
    }
}
