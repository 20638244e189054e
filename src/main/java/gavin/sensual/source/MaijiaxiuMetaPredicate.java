/*
 * Drops src values of six characters or fewer in the JSON branch; a null src throws here, since
 * length() is called directly.
 */
package gavin.sensual.source;

import io.reactivex.functions.Predicate;

final class MaijiaxiuMetaPredicate implements Predicate<String> {
    private static final MaijiaxiuMetaPredicate INSTANCE = new MaijiaxiuMetaPredicate();

    private MaijiaxiuMetaPredicate() {
    }

    @Override
    public boolean test(String src) {
        return src.length() > 6;
    }

    static Predicate<String> getInstance() {
        return INSTANCE;
    }
}
