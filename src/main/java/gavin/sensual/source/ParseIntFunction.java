/*
 * Parses decimal text with Integer.parseInt, so "12" gives 12, while "", "1.5" or a value beyond
 * int range throws NumberFormatException and fails the stream.
 */
package gavin.sensual.source;

import io.reactivex.functions.Function;

final class ParseIntFunction implements Function<String, Integer> {
    private static final ParseIntFunction INSTANCE = new ParseIntFunction();

    private ParseIntFunction() {
    }

    @Override
    public Integer apply(String s) {
        return Integer.parseInt(s);
    }

    static Function<String, Integer> getInstance() {
        return INSTANCE;
    }
}
