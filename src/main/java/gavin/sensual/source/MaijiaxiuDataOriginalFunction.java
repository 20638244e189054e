/*
 * Reads data-original from each img element in the HTML branch; an absent attribute gives "",
 * which MaijiaxiuLongUrlPredicate later drops because its length is not above six.
 */
package gavin.sensual.source;

import io.reactivex.functions.Function;

import org.jsoup.nodes.Element;

final class MaijiaxiuDataOriginalFunction implements Function<Element, String> {
    private static final MaijiaxiuDataOriginalFunction INSTANCE = new MaijiaxiuDataOriginalFunction();

    private MaijiaxiuDataOriginalFunction() {
    }

    @Override
    public String apply(Element element) {
        return element.attr("data-original");
    }

    static Function<Element, String> getInstance() {
        return INSTANCE;
    }
}
