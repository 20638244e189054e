/*
 * Shared stateless step that parses a string into a jsoup Document; Jsoup.parse builds a tree even
 * from malformed markup instead of throwing.
 */
package gavin.sensual.source;

import io.reactivex.functions.Function;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

final class DailyParseHtmlFunction implements Function<String, Document> {
    private static final DailyParseHtmlFunction INSTANCE = new DailyParseHtmlFunction();

    private DailyParseHtmlFunction() {
    }

    @Override
    public Document apply(String s) {
        return Jsoup.parse(s);
    }

    static Function<String, Document> getInstance() {
        return INSTANCE;
    }
}
