/*
 * Prepends "https:" to every URL from both branches, so a value beginning with "//" becomes an
 * absolute https URL.
 */
package gavin.sensual.source;

import io.reactivex.functions.Function;

final class MaijiaxiuPrefixFunction implements Function<String, String> {
    private static final MaijiaxiuPrefixFunction INSTANCE = new MaijiaxiuPrefixFunction();

    private MaijiaxiuPrefixFunction() {
    }

    @Override
    public String apply(String src) {
        return "https:" + src;
    }

    static Function<String, String> getInstance() {
        return INSTANCE;
    }
}
