/*
 * Tap handler for the toolbar favorite icon that passes the URL shown at tap time, so scrolling
 * during the delayed toggle cannot change which image it affects.
 */
package gavin.sensual.app.common.viewer;

import android.view.View;

final class FavoriteClickListener implements View.OnClickListener {

    private final ImageViewerFragment fragment;

    private FavoriteClickListener(ImageViewerFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(ImageViewerFragment fragment) {
        return new FavoriteClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.scheduleFavoriteUpdate(fragment.url);
    }
}
