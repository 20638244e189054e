/*
 * Shared stateless adapter that turns a jsoup Elements list into a String by delegating to
 * HtmlPageSource.extractElements, for use as an Rx map step.
 */
package gavin.sensual.source;

import io.reactivex.functions.Function;

import org.jsoup.select.Elements;

final class ExtractElementsFunction implements Function<Elements, String> {
    private static final ExtractElementsFunction INSTANCE = new ExtractElementsFunction();

    private ExtractElementsFunction() {
    }

    @Override
    public String apply(Elements elements) {
        return HtmlPageSource.extractElements(elements);
    }

    static Function<Elements, String> getInstance() {
        return INSTANCE;
    }
}
