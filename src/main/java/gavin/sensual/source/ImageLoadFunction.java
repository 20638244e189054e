/*
 * Final per-fragment step of MaijiaxiuImageSource that wraps each finished URL in an Image through
 * Image.newImage; of creates a new instance per call since it keeps the fragment.
 */
package gavin.sensual.source;

import android.support.v4.app.Fragment;

import gavin.sensual.app.common.Image;

import io.reactivex.functions.Function;

final class ImageLoadFunction implements Function<String, Image> {
    private final Fragment fragment;

    private ImageLoadFunction(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Image apply(String url) {
        return Image.newImage(fragment, url);
    }

    static Function<String, Image> of(Fragment fragment) {
        return new ImageLoadFunction(fragment);
    }
}
