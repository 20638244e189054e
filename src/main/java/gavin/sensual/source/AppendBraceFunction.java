/*
 * Shared stateless adapter that lets an Rx chain pass each string through
 * HtmlPageSource.appendBrace; getInstance always returns the same object.
 */
package gavin.sensual.source;

import io.reactivex.functions.Function;

final class AppendBraceFunction implements Function<String, String> {
    private static final AppendBraceFunction INSTANCE = new AppendBraceFunction();

    private AppendBraceFunction() {
    }

    @Override
    public String apply(String s) {
        return HtmlPageSource.appendBrace(s);
    }

    static Function<String, String> getInstance() {
        return INSTANCE;
    }
}
