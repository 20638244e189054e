/*
 * Maps each metadata model to its src string for the JSON branch; the https: prefix is added only
 * after both branches merge.
 */
package gavin.sensual.source;

import gavin.sensual.app.capture.maijiaxiu.Maijiaxiu;

import io.reactivex.functions.Function;

final class MaijiaxiuSrcFunction implements Function<Maijiaxiu.Model, String> {
    private static final MaijiaxiuSrcFunction INSTANCE = new MaijiaxiuSrcFunction();

    private MaijiaxiuSrcFunction() {
    }

    @Override
    public String apply(Maijiaxiu.Model model) {
        return model.getSrc();
    }

    static Function<Maijiaxiu.Model, String> getInstance() {
        return INSTANCE;
    }
}
