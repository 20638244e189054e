/*
 * Shared stateless step in loadLatest that parses the index page text into a jsoup Document;
 * Jsoup.parse repairs malformed markup instead of throwing.
 */
package gavin.sensual.source;

import io.reactivex.functions.Function;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

final class GalleryParseHtmlFunction implements Function<String, Document> {
    private static final GalleryParseHtmlFunction INSTANCE = new GalleryParseHtmlFunction();

    private GalleryParseHtmlFunction() {
    }

    @Override
    public Document apply(String s) {
        return Jsoup.parse(s);
    }

    static Function<String, Document> getInstance() {
        return INSTANCE;
    }
}
