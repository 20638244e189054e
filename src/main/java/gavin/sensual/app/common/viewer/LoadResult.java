/*
 * Holder with final fields for one load outcome: the list key, the subscription's disposable, an
 * error, a single item or a list, and a boxed hasMore that may be null.
 */
package gavin.sensual.app.common.viewer;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class LoadResult<T> {

    final int listKey;
    final Disposable disposable;
    final Throwable error;
    final T data;
    final List<T> items;
    final Boolean hasMore;

    public LoadResult(int listKey, Disposable disposable, Throwable error, T data, List<T> items,
            Boolean hasMore) {
        this.listKey = listKey;
        this.disposable = disposable;
        this.error = error;
        this.data = data;
        this.items = items;
        this.hasMore = hasMore;
    }
}
