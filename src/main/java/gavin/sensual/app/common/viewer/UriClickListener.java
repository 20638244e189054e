/*
 * Click handler bound at creation to one Uri; each click passes that Uri and the clicked view to
 * the presenter's applyWallpaper.
 */
package gavin.sensual.app.common.viewer;

import android.net.Uri;
import android.view.View;

final class UriClickListener implements View.OnClickListener {

    private final ImagePresenter presenter;
    private final Uri uri;

    private UriClickListener(ImagePresenter presenter, Uri uri) {
        this.presenter = presenter;
        this.uri = uri;
    }

    public static View.OnClickListener create(ImagePresenter presenter, Uri uri) {
        return new UriClickListener(presenter, uri);
    }

    @Override
    public void onClick(View view) {
        presenter.applyWallpaper(uri, view);
    }
}
