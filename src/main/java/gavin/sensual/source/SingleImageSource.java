/*
 * Loads images from two listing pages, a ranked page by offset and a category page by keyword and
 * offset. Each method fetches its page and chains its own stage objects: map steps read and parse
 * the body, a flatMap fans the selection out into single items, and the last map builds an Image
 * per item for the fragment. The static helpers pair a selector, an src reader and an Image
 * factory for each page kind.
 */
package gavin.sensual.source;

import android.support.v4.app.Fragment;

import gavin.sensual.app.common.Image;
import gavin.sensual.source.base.BaseSource;
import gavin.sensual.source.base.contract.SingleImageSourceApi;

import io.reactivex.Observable;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Description: 图片数据加载，调用Retrofit
 */
public class SingleImageSource extends BaseSource implements SingleImageSourceApi {

    static Image newShowImage(Fragment fragment, String url) {
        return Image.newImage(fragment, url);
    }

    /**
     * attr returns "" when src is absent, so such an element gives an empty URL.
     */
    static String showImageSrc(Element element) {
        return element.attr("src");
    }

    /**
     * Both page kinds share this selector: img inside div.img_single inside div.thumbnail, each
     * class compared as the whole attribute value.
     */
    static Elements selectShowImages(Document document) {
        return document.select("div[class=thumbnail] div[class=img_single] img");
    }

    static Image newRankImage(Fragment fragment, String url) {
        return Image.newImage(fragment, url);
    }

    static String rankImageSrc(Element element) {
        return element.attr("src");
    }

    static Elements selectRankImages(Document document) {
        return document.select("div[class=thumbnail] div[class=img_single] img");
    }

    @Override
    public Observable<Image> loadImagesByIndex(Fragment fragment, int offset) {
        return getApi().getRankPage(offset)
                .map(RankResponseBodyFunction.getInstance())
                .map(RankParseHtmlFunction.getInstance())
                .map(RankSelectFunction.getInstance())
                .flatMap(RankFlattenFunction.getInstance())
                .map(RankAttrFunction.getInstance())
                .map(RankImageLoadFunction.of(fragment));
    }

    @Override
    public Observable<Image> loadImagesByType(Fragment fragment, String keyword, int offset) {
        return getApi().getShowPage(keyword, offset)
                .map(ShowResponseBodyFunction.getInstance())
                .map(ShowParseHtmlFunction.getInstance())
                .map(ShowSelectFunction.getInstance())
                .flatMap(ShowFlattenFunction.getInstance())
                .map(ShowAttrFunction.getInstance())
                .map(ShowImageLoadFunction.of(fragment));
    }

}
