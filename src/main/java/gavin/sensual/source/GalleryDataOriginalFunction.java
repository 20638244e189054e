/*
 * Reads data-original from each img element on the keyword path of GalleryImageSource; an element
 * lacking the attribute gives an empty string, which is passed on unfiltered.
 */
package gavin.sensual.source;

import io.reactivex.functions.Function;

import org.jsoup.nodes.Element;

final class GalleryDataOriginalFunction implements Function<Element, String> {
    private static final GalleryDataOriginalFunction INSTANCE = new GalleryDataOriginalFunction();

    private GalleryDataOriginalFunction() {
    }

    @Override
    public String apply(Element element) {
        return element.attr("data-original");
    }

    static Function<Element, String> getInstance() {
        return INSTANCE;
    }
}
