/*
 * Parses the whole index page into a jsoup Document for the HTML branch; Jsoup.parse accepts
 * broken markup, inline scripts included, without throwing.
 */
package gavin.sensual.source;

import io.reactivex.functions.Function;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

final class MaijiaxiuParseHtmlFunction implements Function<String, Document> {
    private static final MaijiaxiuParseHtmlFunction INSTANCE = new MaijiaxiuParseHtmlFunction();

    private MaijiaxiuParseHtmlFunction() {
    }

    @Override
    public Document apply(String s) {
        return Jsoup.parse(s);
    }

    static Function<String, Document> getInstance() {
        return INSTANCE;
    }
}
