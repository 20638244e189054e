/*
 * Parses a downloaded rank page into a jsoup Document through one shared stateless instance; jsoup
 * also accepts malformed HTML.
 */
package gavin.sensual.source;

import io.reactivex.functions.Function;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

final class RankParseHtmlFunction implements Function<String, Document> {
    private static final RankParseHtmlFunction INSTANCE = new RankParseHtmlFunction();

    private RankParseHtmlFunction() {
    }

    @Override
    public Document apply(String s) {
        return Jsoup.parse(s);
    }

    static Function<String, Document> getInstance() {
        return INSTANCE;
    }
}
