package gavin.sensual.app.meizitu;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;

import gavin.sensual.app.common.BaseImageLoader;
import gavin.sensual.app.common.Image;
import gavin.sensual.base.BaseFragment;

import io.reactivex.Observable;

class MeizituGalleryPresenter extends BaseImageLoader {
    /**
     * Package-private because MeizituItemClickListener reads it. A null or empty value changes how
     * item urls are passed on.
     */
    String pageType;

    MeizituGalleryPresenter(Context context, BaseFragment fragment, ViewDataBinding binding, String pageType) {
        super(context, fragment, binding);
        this.pageType = pageType;
    }

    @Override
    protected Observable<Image> requestImages(boolean more) {
        // When more is true it asks for pageIndex + 1, so pageIndex 2 gives page 3. Otherwise
        // it asks for page 1.
        return getRepository().getMeizituGalleryManager().loadImages(fragmentRef.get(), pageType, more ? pageIndex + 1 : 1);
    }

    @Override
    protected void onRefreshStart() {
        super.onRefreshStart();
        // The click listener is installed on every refresh start, after the base behaviour has
        // run.
        adapter.setItemClickListener(MeizituItemClickListener.create(this));
    }

    /**
     * The index page has no paging, so once it is in nothing more is asked for.
     */
    @Override
    public void onLoadFinished(boolean more) {
        if (TextUtils.isEmpty(pageType)) {
            hasMore = false;
        }
        super.onLoadFinished(more);
    }
}
