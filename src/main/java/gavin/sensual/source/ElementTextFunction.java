package gavin.sensual.source;

import io.reactivex.functions.Function;

import org.jsoup.nodes.Element;

/**
 * Maps each element to the string its text() returns; it holds no state and is shared.
 */
final class ElementTextFunction implements Function<Element, String> {
    private static final ElementTextFunction INSTANCE = new ElementTextFunction();

    private ElementTextFunction() {
    }

    @Override
    public String apply(Element element) {
        return element.text();
    }

    static Function<Element, String> getInstance() {
        return INSTANCE;
    }
}
