package gavin.sensual.app.douban;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;

import gavin.sensual.app.common.BaseImageLoader;
import gavin.sensual.app.common.Image;
import gavin.sensual.base.BaseFragment;

import io.reactivex.Observable;

class DoubanListPresenter extends BaseImageLoader {
    private String pageType;

    DoubanListPresenter(Context context, BaseFragment fragment, ViewDataBinding binding, String pageType) {
        super(context, fragment, binding);
        this.pageType = pageType;
    }

    @Override
    protected Observable<Image> requestImages(boolean more) {
        // For "0" a random id from 0 to 5069 is requested, and more is ignored. For example,
        // Math.random() of 0.5 gives 2535.
        if ("0".equals(pageType)) {
            int id = (int) (Math.random() * 5070);
            return getRepository().getDoubanManager().loadImagesByType(fragmentRef.get(), pageType, id);

        } else if (TextUtils.isEmpty(pageType)) {
            // When more is true it asks for pageIndex + 1, so pageIndex 3 gives page 4.
            // Otherwise it asks for page 1.
            return getRepository().getDoubanManager().loadImagesByIndex(fragmentRef.get(), more ? pageIndex + 1 : 1);

        } else {
            return getRepository().getDoubanManager().loadImagesByType(fragmentRef.get(), pageType, more ? pageIndex + 1 : 1);
        }
    }
}
