/*
 * Turns the two-item list from MaijiaxiuSplitMetaFunction into an Observable emitting the whole
 * page first and the metadata text second, so the routing flatMap handles each piece on its own.
 */
package gavin.sensual.source;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

final class MaijiaxiuListToObservableFunction implements Function<List<String>, Observable<String>> {
    private static final MaijiaxiuListToObservableFunction INSTANCE = new MaijiaxiuListToObservableFunction();

    private MaijiaxiuListToObservableFunction() {
    }

    @Override
    public Observable<String> apply(List<String> splitData) {
        return Observable.fromIterable(splitData);
    }

    static Function<List<String>, Observable<String>> getInstance() {
        return INSTANCE;
    }
}
