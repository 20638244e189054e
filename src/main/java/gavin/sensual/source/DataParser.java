/*
 * Loads every image of one gallery page as a stream of Image objects, by fetching the page through
 * the shared NetworkApi and passing it through a chain of parsing functions.
 */
package gavin.sensual.source;

import android.support.v4.app.Fragment;

import gavin.sensual.app.common.Image;
import gavin.sensual.source.base.BaseSource;

import io.reactivex.Observable;

/**
 * Description: the images of one gallery page, through Retrofit
 */
public class DataParser extends BaseSource {

    /**
     * url is the page the gallery item points to; its images are read like the gallery lists, from
     * the img tags of the listmain block and their "data-original".
     */
    public Observable<Image> getPageImages(Fragment fragment, String url) {
        // The page arrives once as a raw body and each map converts it one step; only flatMap fans
        // out, so every step after it runs once per image.
        return getApi()
                .getRaw(url)
                .map(ResponseBodyFunction.getInstance())
                .map(ParseHtmlFunction.getInstance())
                .map(SingleDocumentFunction.getInstance())
                .flatMap(GalleryFlattenFunction.getInstance())
                .map(GalleryDataOriginalFunction.getInstance())
                .map(ImageLoadFunction.of(fragment));
    }
}
