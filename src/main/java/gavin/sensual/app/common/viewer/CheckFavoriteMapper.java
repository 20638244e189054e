/*
 * Maps an image URL to whether the presenter reports it as collected, reaching the presenter
 * through the scroll listener's fragment; ScrollListener runs it on the io scheduler.
 */
package gavin.sensual.app.common.viewer;

import io.reactivex.functions.Function;

final class CheckFavoriteMapper implements Function<String, Boolean> {

    private final ScrollListener listener;

    private CheckFavoriteMapper(ScrollListener listener) {
        this.listener = listener;
    }

    public static Function<String, Boolean> create(ScrollListener listener) {
        return new CheckFavoriteMapper(listener);
    }

    @Override
    public Boolean apply(@io.reactivex.annotations.NonNull String value) {
        return listener.fragment.viewModel.isCollected(value);
    }
}
