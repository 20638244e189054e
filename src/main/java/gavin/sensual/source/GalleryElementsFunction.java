/*
 * Flattens a jsoup Elements list into an Observable that emits each Element in document order,
 * then completes; an empty list completes at once, so a keyword page without matches yields no
 * images.
 */
package gavin.sensual.source;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

final class GalleryElementsFunction implements Function<Elements, Observable<Element>> {
    private static final GalleryElementsFunction INSTANCE = new GalleryElementsFunction();

    private GalleryElementsFunction() {
    }

    @Override
    public Observable<Element> apply(Elements elements) {
        return Observable.fromIterable(elements);
    }

    static Function<Elements, Observable<Element>> getInstance() {
        return INSTANCE;
    }
}
