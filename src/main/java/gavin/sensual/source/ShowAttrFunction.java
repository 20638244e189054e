/*
 * Maps one image element from a show page to its image address by calling
 * SingleImageSource.showImageSrc, through one shared stateless instance.
 */
package gavin.sensual.source;

import io.reactivex.functions.Function;

import org.jsoup.nodes.Element;

final class ShowAttrFunction implements Function<Element, String> {
    private static final ShowAttrFunction INSTANCE = new ShowAttrFunction();

    private ShowAttrFunction() {
    }

    @Override
    public String apply(Element element) {
        return SingleImageSource.showImageSrc(element);
    }

    static Function<Element, String> getInstance() {
        return INSTANCE;
    }
}
