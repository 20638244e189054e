/*
 * Shared stateless adapter that lets an Rx chain pass each string through
 * HtmlPageSource.validateString and continue with its result.
 */
package gavin.sensual.source;

import io.reactivex.functions.Function;

final class ValidateStringFunction implements Function<String, String> {
    private static final ValidateStringFunction INSTANCE = new ValidateStringFunction();

    private ValidateStringFunction() {
    }

    @Override
    public String apply(String str) {
        return HtmlPageSource.validateString(str);
    }

    static Function<String, String> getInstance() {
        return INSTANCE;
    }
}
