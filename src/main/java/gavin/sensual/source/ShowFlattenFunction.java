/*
 * Turns the matched show elements into one emission per element, in document order. An empty
 * Elements makes an observable that completes without emitting.
 */
package gavin.sensual.source;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

final class ShowFlattenFunction implements Function<Elements, Observable<Element>> {
    private static final ShowFlattenFunction INSTANCE = new ShowFlattenFunction();

    private ShowFlattenFunction() {
    }

    @Override
    public Observable<Element> apply(Elements elements) {
        return Observable.fromIterable(elements);
    }

    static Function<Elements, Observable<Element>> getInstance() {
        return INSTANCE;
    }
}
