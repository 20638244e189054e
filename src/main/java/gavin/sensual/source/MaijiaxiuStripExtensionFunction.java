/*
 * Keeps the text before the last underscore, so "//a/b_c_1.jpg" becomes "//a/b_c"; with no
 * underscore, lastIndexOf returns -1 and substring throws.
 */
package gavin.sensual.source;

import io.reactivex.functions.Function;

final class MaijiaxiuStripExtensionFunction implements Function<String, String> {
    private static final MaijiaxiuStripExtensionFunction INSTANCE = new MaijiaxiuStripExtensionFunction();

    private MaijiaxiuStripExtensionFunction() {
    }

    @Override
    public String apply(String url) {
        return url.substring(0, url.lastIndexOf("_"));
    }

    static Function<String, String> getInstance() {
        return INSTANCE;
    }
}
