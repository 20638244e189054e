/*
 * Picks the image elements out of a rank page by calling SingleImageSource.selectRankImages,
 * through one shared stateless instance.
 */
package gavin.sensual.source;

import io.reactivex.functions.Function;

import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

final class RankSelectFunction implements Function<Document, Elements> {
    private static final RankSelectFunction INSTANCE = new RankSelectFunction();

    private RankSelectFunction() {
    }

    @Override
    public Elements apply(Document document) {
        return SingleImageSource.selectRankImages(document);
    }

    static Function<Document, Elements> getInstance() {
        return INSTANCE;
    }
}
