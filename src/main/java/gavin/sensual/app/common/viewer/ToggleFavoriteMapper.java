/*
 * Middle step of the favorite toggle chain: it toggles the URL captured at tap time through the
 * presenter, flips the icon's selected state locally without re-querying, and passes the tick on
 * unchanged so the later delay still fires.
 */
package gavin.sensual.app.common.viewer;

import io.reactivex.functions.Function;

final class ToggleFavoriteMapper implements Function<Long, Long> {

    private final ImageViewerFragment fragment;
    private final String url;

    private ToggleFavoriteMapper(ImageViewerFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    public static Function<Long, Long> create(ImageViewerFragment fragment, String url) {
        return new ToggleFavoriteMapper(fragment, url);
    }

    @Override
    public Long apply(Long value) {
        fragment.viewModel.toggleCollect(url);
        fragment.favoriteView.setSelected(!fragment.favoriteView.isSelected());
        return value;
    }
}
