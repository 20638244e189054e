/*
 * Pages saved collection entries out of the local CollectionStore and turns each stored image
 * string into an Image tied to this loader's fragment.
 */
package gavin.sensual.app.collection;

import android.content.Context;
import android.databinding.ViewDataBinding;

import gavin.sensual.app.common.BaseImageLoader;
import gavin.sensual.app.common.Image;
import gavin.sensual.base.BaseFragment;
import gavin.sensual.db.session.CollectionStore;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

class CollectionLoader extends BaseImageLoader {

    CollectionLoader(Context context, BaseFragment fragment, ViewDataBinding binding) {
        super(context, fragment, binding);
    }

    @Override
    protected Observable<Image> requestImages(boolean more) {
        // This delay of 500 ms comes before the query and adds to the 500 ms that loadData puts on
        // every request.
        return Observable.just(more)
                .delay(500, TimeUnit.MILLISECONDS)
                .map(r -> more ? pageIndex - 1 : 0)
                .flatMap((Integer s) -> Observable.just(CollectionStore.getController().queryPage(s)))
                .map(c -> {
                    // a full page of 10 means more may follow
                    hasMore = c.size() == 10;
                    return c;
                })
                .flatMap((List<Collection> list) -> Observable.fromIterable(list))
                .map(Collection::getImage)
                .map((String u) -> Image.newImage(fragmentRef.get(), u));
    }
}
