/*
 * Emits each selected img Element one at a time in document order so later steps can map and
 * filter them singly; an empty selection completes at once, giving the HTML branch no URLs.
 */
package gavin.sensual.source;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

final class MaijiaxiuElementsFlattenFunction implements Function<Elements, Observable<Element>> {
    private static final MaijiaxiuElementsFlattenFunction INSTANCE = new MaijiaxiuElementsFlattenFunction();

    private MaijiaxiuElementsFlattenFunction() {
    }

    @Override
    public Observable<Element> apply(Elements elements) {
        return Observable.fromIterable(elements);
    }

    static Function<Elements, Observable<Element>> getInstance() {
        return INSTANCE;
    }
}
