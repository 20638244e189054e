/*
 * Wraps each URL in an Image through Image.newImage bound to one fragment; because it holds that
 * fragment, of creates a new instance per call, used by GalleryImageSource.loadLatest.
 */
package gavin.sensual.source;

import android.support.v4.app.Fragment;

import gavin.sensual.app.common.Image;

import io.reactivex.functions.Function;

final class GalleryDeferredImageFunction implements Function<String, Image> {
    private final Fragment fragment;

    private GalleryDeferredImageFunction(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Image apply(String url) {
        return Image.newImage(fragment, url);
    }

    static Function<String, Image> of(Fragment fragment) {
        return new GalleryDeferredImageFunction(fragment);
    }
}
