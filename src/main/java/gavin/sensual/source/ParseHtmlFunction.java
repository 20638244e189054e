/*
 * Shared stateless step that parses a whole response string into a jsoup Document; Jsoup.parse
 * builds a tree even from malformed markup.
 */
package gavin.sensual.source;

import io.reactivex.functions.Function;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

final class ParseHtmlFunction implements Function<String, Document> {
    private static final ParseHtmlFunction INSTANCE = new ParseHtmlFunction();

    private ParseHtmlFunction() {
    }

    @Override
    public Document apply(String response) {
        return Jsoup.parse(response);
    }

    static Function<String, Document> getInstance() {
        return INSTANCE;
    }
}
