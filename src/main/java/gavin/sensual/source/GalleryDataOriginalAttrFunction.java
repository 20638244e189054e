/*
 * Shared step in GalleryImageSource.loadLatest that reads each img element's data-original
 * attribute; jsoup returns an empty string when the attribute is absent, so such elements yield ""
 * instead of failing.
 */
package gavin.sensual.source;

import io.reactivex.functions.Function;

import org.jsoup.nodes.Element;

final class GalleryDataOriginalAttrFunction implements Function<Element, String> {
    private static final GalleryDataOriginalAttrFunction INSTANCE = new GalleryDataOriginalAttrFunction();

    private GalleryDataOriginalAttrFunction() {
    }

    @Override
    public String apply(Element element) {
        return element.attr("data-original");
    }

    static Function<Element, String> getInstance() {
        return INSTANCE;
    }
}
