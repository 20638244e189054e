/*
 * Selects img elements under an element whose class is exactly am-gallery-item inside one whose
 * class is exactly listmain; [class=...] compares the whole attribute, so extra classes defeat the
 * match, and no match gives empty Elements.
 */
package gavin.sensual.source;

import io.reactivex.functions.Function;

import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

final class GalleryDocumentFunction implements Function<Document, Elements> {
    private static final GalleryDocumentFunction INSTANCE = new GalleryDocumentFunction();

    private GalleryDocumentFunction() {
    }

    @Override
    public Elements apply(Document document) {
        return document.select("div[class=listmain] div[class=am-gallery-item] img");
    }

    static Function<Document, Elements> getInstance() {
        return INSTANCE;
    }
}
