/*
 * Converts the rebuilt JSON text into a Maijiaxiu object through GsonUtils.fromJson; the input has
 * to be a complete object, which is why the brace is appended one step earlier.
 */
package gavin.sensual.source;

import gavin.sensual.app.capture.maijiaxiu.Maijiaxiu;
import gavin.sensual.util.GsonUtils;

import io.reactivex.functions.Function;

final class MaijiaxiuModelFunction implements Function<String, Maijiaxiu> {
    private static final MaijiaxiuModelFunction INSTANCE = new MaijiaxiuModelFunction();

    private MaijiaxiuModelFunction() {
    }

    @Override
    public Maijiaxiu apply(String json) {
        return GsonUtils.fromJson(json, Maijiaxiu.class);
    }

    static Function<String, Maijiaxiu> getInstance() {
        return INSTANCE;
    }
}
