/*
 * Supplies Gank images to the shared BaseImageLoader by asking the Gank API for pageSize images on
 * a chosen page.
 */
package gavin.sensual.app.gank;

import android.content.Context;
import android.databinding.ViewDataBinding;

import gavin.sensual.app.common.BaseImageLoader;
import gavin.sensual.app.common.Image;
import gavin.sensual.base.BaseFragment;

import io.reactivex.Observable;

class GankDataModel extends BaseImageLoader {

  GankDataModel(Context context, BaseFragment owner, ViewDataBinding binding) {
    super(context, owner, binding);
  }

  @Override
  protected Observable<Image> requestImages(boolean loadMore) {
    // A refresh always asks for page 1, while loading more asks for the page after pageIndex; for
    // example, pageIndex 3 requests page 4.
    return getRepository()
        .getGankApi()
        .getImages(pageSize, loadMore ? pageIndex + 1 : 1);
  }
}
