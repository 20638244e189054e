/*
 * Picks the image elements out of a show page by calling SingleImageSource.selectShowImages,
 * through one shared stateless instance.
 */
package gavin.sensual.source;

import io.reactivex.functions.Function;

import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

final class ShowSelectFunction implements Function<Document, Elements> {
    private static final ShowSelectFunction INSTANCE = new ShowSelectFunction();

    private ShowSelectFunction() {
    }

    @Override
    public Elements apply(Document document) {
        return SingleImageSource.selectShowImages(document);
    }

    static Function<Document, Elements> getInstance() {
        return INSTANCE;
    }
}
