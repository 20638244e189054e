/*
 * Wraps SingleImageSource.newRankImage as an RxJava Function, so a rank image address becomes an
 * Image tied to the fragment given to of().
 */
package gavin.sensual.source;

import android.support.v4.app.Fragment;

import gavin.sensual.app.common.Image;

import io.reactivex.functions.Function;

/**
 * Keeps the fragment passed to of(), so each load makes its own instance.
 */
final class RankImageLoadFunction implements Function<String, Image> {
    /**
     * Final and set once, so a function instance never changes fragment.
     */
    private final Fragment fragment;

    private RankImageLoadFunction(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Image apply(String url) {
        return SingleImageSource.newRankImage(fragment, url);
    }

    static Function<String, Image> of(Fragment fragment) {
        return new RankImageLoadFunction(fragment);
    }
}
