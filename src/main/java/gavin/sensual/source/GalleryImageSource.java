/*
 * Loads gallery images either from the index page, when keyword is null or empty, or from a
 * keyword article page at an offset. Both paths fetch HTML, wait 500 ms, read the body as text,
 * parse it with jsoup, select the gallery img elements, emit them one by one and turn each
 * data-original value into an Image bound to the fragment.
 */
package gavin.sensual.source;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import gavin.sensual.app.common.Image;
import gavin.sensual.source.base.BaseSource;
import gavin.sensual.source.base.contract.GallerySource;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

/**
 * Description: 图集数据加载，调用Retrofit
 * keyword为空时加载首页，否则加载对应分类的分页
 */
public class GalleryImageSource extends BaseSource implements GallerySource {

    private Observable<Image> loadLatest(Fragment fragment) {
        return getApi()
                .getMeizituIndex()
                .delay(500L, TimeUnit.MILLISECONDS)
                .map(GalleryResponseBodyFunction.getInstance())
                .map(GalleryParseHtmlFunction.getInstance())
                .map(GalleryDocumentFunction.getInstance())
                .flatMap(GalleryFlattenFunction.getInstance())
                .map(GalleryDataOriginalAttrFunction.getInstance())
                .map(GalleryDeferredImageFunction.of(fragment));
    }

    private Observable<Image> loadByKeyword(Fragment fragment, String keyword, int offset) {
        return getApi()
                .getMeizituArticlePage(keyword, offset)
                .delay(500L, TimeUnit.MILLISECONDS)
                .map(SingleResponseBodyFunction.getInstance())
                .map(SingleParseHtmlFunction.getInstance())
                .map(SingleDocumentFunction.getInstance())
                .flatMap(GalleryElementsFunction.getInstance())
                .map(GalleryDataOriginalFunction.getInstance())
                .map(GalleryImageLoadFunction.of(fragment));
    }

    @Override
    public Observable<Image> loadImages(Fragment fragment, String keyword, int offset) {
        // offset only matters on the keyword path; loadImages(fragment, "", 3) loads the index
        // page, not page 3.
        return TextUtils.isEmpty(keyword) ? loadLatest(fragment) : loadByKeyword(fragment, keyword, offset);
    }

}
