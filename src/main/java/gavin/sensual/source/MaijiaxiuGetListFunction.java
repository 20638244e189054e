/*
 * Pulls the model list out of the parsed metadata object; the next step hands it to
 * Observable.fromIterable, which fails the stream if the list is null.
 */
package gavin.sensual.source;

import gavin.sensual.app.capture.maijiaxiu.Maijiaxiu;

import io.reactivex.functions.Function;

import java.util.List;

final class MaijiaxiuGetListFunction implements Function<Maijiaxiu, List<Maijiaxiu.Model>> {
    private static final MaijiaxiuGetListFunction INSTANCE = new MaijiaxiuGetListFunction();

    private MaijiaxiuGetListFunction() {
    }

    @Override
    public List<Maijiaxiu.Model> apply(Maijiaxiu maijiaxiu) {
        return maijiaxiu.getList();
    }

    static Function<Maijiaxiu, List<Maijiaxiu.Model>> getInstance() {
        return INSTANCE;
    }
}
