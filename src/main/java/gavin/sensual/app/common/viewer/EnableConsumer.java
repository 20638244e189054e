/*
 * Last step of the favorite toggle chain: when the delayed tick arrives it re-enables the favorite
 * icon that StartAnimationConsumer disabled, and the tick value is ignored.
 */
package gavin.sensual.app.common.viewer;

import io.reactivex.functions.Consumer;

final class EnableConsumer implements Consumer<Long> {

    private final ImageViewerFragment fragment;

    private EnableConsumer(ImageViewerFragment fragment) {
        this.fragment = fragment;
    }

    public static Consumer<Long> create(ImageViewerFragment fragment) {
        return new EnableConsumer(fragment);
    }

    @Override
    public void accept(Long timestamp) {
        fragment.favoriteView.setEnabled(true);
    }
}
