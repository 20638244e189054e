/*
 * Declares the single-image lookups: by index page or by category, both paged by offset and loaded
 * for a fragment.
 */
package gavin.sensual.source.base.contract;

import android.support.v4.app.Fragment;

import gavin.sensual.app.common.Image;

import io.reactivex.Observable;

public interface SingleImageSourceApi {

    Observable<Image> loadImagesByIndex(Fragment fragment, int offset);

    /**
     * keyword is the category id of the show page.
     */
    Observable<Image> loadImagesByType(Fragment fragment, String keyword, int offset);
}
