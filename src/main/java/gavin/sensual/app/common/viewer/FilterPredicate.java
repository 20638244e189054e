/*
 * Rx filter that lets a LoadResult through only when the presenter's filterResult returns true for
 * it; the raw LoadResult type admits any payload type.
 */
package gavin.sensual.app.common.viewer;

import io.reactivex.functions.Predicate;

final class FilterPredicate implements Predicate<LoadResult> {

    private final ImagePresenter presenter;

    private FilterPredicate(ImagePresenter presenter) {
        this.presenter = presenter;
    }

    public static Predicate<LoadResult> create(ImagePresenter presenter) {
        return new FilterPredicate(presenter);
    }

    @Override
    public boolean test(@io.reactivex.annotations.NonNull LoadResult result) {
        return presenter.filterResult(result);
    }
}
