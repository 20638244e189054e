/*
 * Keeps only strings longer than six characters, so an empty data-original never reaches the
 * underscore cut that follows.
 */
package gavin.sensual.source;

import io.reactivex.functions.Predicate;

final class MaijiaxiuLongUrlPredicate implements Predicate<String> {
    private static final MaijiaxiuLongUrlPredicate INSTANCE = new MaijiaxiuLongUrlPredicate();

    private MaijiaxiuLongUrlPredicate() {
    }

    @Override
    public boolean test(String url) {
        return url.length() > 6;
    }

    static Predicate<String> getInstance() {
        return INSTANCE;
    }
}
