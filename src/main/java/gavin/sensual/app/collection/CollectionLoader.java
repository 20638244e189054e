package gavin.sensual.app.collection;

import android.content.Context;
import android.databinding.l;

import gavin.sensual.app.common.BaseImageLoader;
import gavin.sensual.app.common.Image;
import gavin.sensual.base.BaseFragment;
import gavin.sensual.db.session.CollectionStore;

import io.reactivex.q;

import java.util.List;
import java.util.concurrent.TimeUnit;

class CollectionLoader extends BaseImageLoader {

    CollectionLoader(Context context, BaseFragment fragment, l binding) {
        super(context, fragment, binding);
    }

    @Override
    protected q<Image> requestImages(boolean refresh) {
        // Stored rows become images for this fragment. hasMore comes from the raw page size before
        // the list is flattened: 7 rows clears it, but exactly 10 keeps it set, so the next load
        // may return an empty page.
        return q.a(refresh)
                .b(500, TimeUnit.MILLISECONDS)
                .b(r -> refresh ? pageIndex - 1 : 0)
                .a((Integer s) -> q.a(CollectionStore.getController().queryPage(s)))
                .b(c -> {
                    // a full page of 10 means more may follow
                    hasMore = c.size() == 10;
                    return c;
                })
                .a((List<Collection> list) -> q.a((Iterable<Collection>) list))
                .b(Collection::getImage)
                .b((String u) -> Image.newImage(fragmentRef.get(), u));
    }
}
