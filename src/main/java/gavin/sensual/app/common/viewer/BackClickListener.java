/*
 * Toolbar navigation click handler that asks the fragment's presenter to close the viewer, the
 * same call the fragment makes when back is pressed.
 */
package gavin.sensual.app.common.viewer;

import android.view.View;

final class BackClickListener implements View.OnClickListener {

    private final ImageViewerFragment fragment;

    private BackClickListener(ImageViewerFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(ImageViewerFragment fragment) {
        return new BackClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        fragment.viewModel.close();
    }
}
