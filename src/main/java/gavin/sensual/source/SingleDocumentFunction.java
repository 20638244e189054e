/*
 * Selects the same gallery img elements as GalleryDocumentFunction, for
 * GalleryImageSource.loadByKeyword; class tests compare whole attribute values, and no match gives
 * an empty Elements list.
 */
package gavin.sensual.source;

import io.reactivex.functions.Function;

import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

final class SingleDocumentFunction implements Function<Document, Elements> {
    private static final SingleDocumentFunction INSTANCE = new SingleDocumentFunction();

    private SingleDocumentFunction() {
    }

    @Override
    public Elements apply(Document document) {
        return document.select("div[class=listmain] div[class=am-gallery-item] img");
    }

    static Function<Document, Elements> getInstance() {
        return INSTANCE;
    }
}
