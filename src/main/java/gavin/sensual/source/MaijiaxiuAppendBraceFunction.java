/*
 * Adds back the brace the split step leaves off: MaijiaxiuSplitMetaFunction ends its slice before
 * "}</script>", so "{..." becomes "{...}" before JSON parsing.
 */
package gavin.sensual.source;

import io.reactivex.functions.Function;

final class MaijiaxiuAppendBraceFunction implements Function<String, String> {
    private static final MaijiaxiuAppendBraceFunction INSTANCE = new MaijiaxiuAppendBraceFunction();

    private MaijiaxiuAppendBraceFunction() {
    }

    @Override
    public String apply(String json) {
        return json + "}";
    }

    static Function<String, String> getInstance() {
        return INSTANCE;
    }
}
