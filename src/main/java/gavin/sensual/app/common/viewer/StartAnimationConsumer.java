/*
 * First step of the favorite toggle chain, run when the timer is subscribed: it registers the
 * subscription with the fragment's disposables, disables the icon until EnableConsumer runs, and
 * starts the scale animation, creating it on first use.
 */
package gavin.sensual.app.common.viewer;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

final class StartAnimationConsumer implements Consumer<Disposable> {

    private final ImageViewerFragment fragment;

    private StartAnimationConsumer(ImageViewerFragment fragment) {
        this.fragment = fragment;
    }

    public static Consumer<Disposable> create(ImageViewerFragment fragment) {
        return new StartAnimationConsumer(fragment);
    }

    @Override
    public void accept(Disposable disposable) {
        fragment.disposables.add(disposable);
        fragment.favoriteView.setEnabled(false);
        if (fragment.set == null) {
            fragment.createAnimator();
        }
        fragment.set.start();
    }
}
