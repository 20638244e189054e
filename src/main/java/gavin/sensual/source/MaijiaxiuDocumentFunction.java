/*
 * Selects img elements in li elements whose class is exactly item, under div.main inside
 * div.section-main; each [class=...] test compares the whole attribute value, so elements carrying
 * extra classes are skipped.
 */
package gavin.sensual.source;

import io.reactivex.functions.Function;

import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

final class MaijiaxiuDocumentFunction implements Function<Document, Elements> {
    private static final MaijiaxiuDocumentFunction INSTANCE = new MaijiaxiuDocumentFunction();

    private MaijiaxiuDocumentFunction() {
    }

    @Override
    public Elements apply(Document document) {
        return document.select("div[class=section-main] div[class=main] li[class=item] img");
    }

    static Function<Document, Elements> getInstance() {
        return INSTANCE;
    }
}
