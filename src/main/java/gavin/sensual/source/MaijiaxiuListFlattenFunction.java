/*
 * Emits each Maijiaxiu.Model of the parsed list in order so the JSON branch can map every model to
 * its src; an empty list completes without items, and a null list fails the stream because
 * fromIterable rejects null.
 */
package gavin.sensual.source;

import gavin.sensual.app.capture.maijiaxiu.Maijiaxiu;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

final class MaijiaxiuListFlattenFunction implements Function<List<Maijiaxiu.Model>, Observable<Maijiaxiu.Model>> {
    private static final MaijiaxiuListFlattenFunction INSTANCE = new MaijiaxiuListFlattenFunction();

    private MaijiaxiuListFlattenFunction() {
    }

    @Override
    public Observable<Maijiaxiu.Model> apply(List<Maijiaxiu.Model> models) {
        return Observable.fromIterable(models);
    }

    static Function<List<Maijiaxiu.Model>, Observable<Maijiaxiu.Model>> getInstance() {
        return INSTANCE;
    }
}
