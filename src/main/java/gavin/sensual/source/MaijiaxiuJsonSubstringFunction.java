/*
 * Drops the text before the JSON object by cutting at the first "{"; with no brace, indexOf gives
 * -1 and substring throws, failing the stream.
 */
package gavin.sensual.source;

import io.reactivex.functions.Function;

final class MaijiaxiuJsonSubstringFunction implements Function<String, String> {
    private static final MaijiaxiuJsonSubstringFunction INSTANCE = new MaijiaxiuJsonSubstringFunction();

    private MaijiaxiuJsonSubstringFunction() {
    }

    @Override
    public String apply(String metaScript) {
        return metaScript.substring(metaScript.indexOf("{"));
    }

    static Function<String, String> getInstance() {
        return INSTANCE;
    }
}
