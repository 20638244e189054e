/*
 * Declares the gallery lookup: images by category keyword and offset, loaded for the given
 * fragment.
 */
package gavin.sensual.source.base.contract;

import android.support.v4.app.Fragment;

import gavin.sensual.app.common.Image;

import io.reactivex.Observable;

public interface GallerySource {

    /**
     * An empty keyword loads the index page, which has no paging.
     */
    Observable<Image> loadImages(Fragment fragment, String keyword, int offset);
}
