/*
 * Maps one image element from a rank page to its image address by calling
 * SingleImageSource.rankImageSrc, through one shared stateless instance.
 */
package gavin.sensual.source;

import io.reactivex.functions.Function;

import org.jsoup.nodes.Element;

final class RankAttrFunction implements Function<Element, String> {
    private static final RankAttrFunction INSTANCE = new RankAttrFunction();

    private RankAttrFunction() {
    }

    @Override
    public String apply(Element element) {
        return SingleImageSource.rankImageSrc(element);
    }

    static Function<Element, String> getInstance() {
        return INSTANCE;
    }
}
