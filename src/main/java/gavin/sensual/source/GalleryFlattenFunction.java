/*
 * Used by GalleryImageSource.loadLatest to fan the selected Elements out into single Element
 * emissions in order; an empty selection completes immediately, so the index page then produces no
 * Image at all.
 */
package gavin.sensual.source;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

final class GalleryFlattenFunction implements Function<Elements, Observable<Element>> {
    private static final GalleryFlattenFunction INSTANCE = new GalleryFlattenFunction();

    private GalleryFlattenFunction() {
    }

    @Override
    public Observable<Element> apply(Elements elements) {
        return Observable.fromIterable(elements);
    }

    static Function<Elements, Observable<Element>> getInstance() {
        return INSTANCE;
    }
}
