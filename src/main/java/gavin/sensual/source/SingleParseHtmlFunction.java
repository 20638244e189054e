/*
 * Parses the keyword page text into a jsoup Document for GalleryImageSource.loadByKeyword;
 * Jsoup.parse tolerates malformed HTML and does not throw on it.
 */
package gavin.sensual.source;

import io.reactivex.functions.Function;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

final class SingleParseHtmlFunction implements Function<String, Document> {
    private static final SingleParseHtmlFunction INSTANCE = new SingleParseHtmlFunction();

    private SingleParseHtmlFunction() {
    }

    @Override
    public Document apply(String s) {
        return Jsoup.parse(s);
    }

    static Function<String, Document> getInstance() {
        return INSTANCE;
    }
}
