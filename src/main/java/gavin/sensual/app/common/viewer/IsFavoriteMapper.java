/*
 * Stateless singleton mapping a URL to whether CollectionStore's controller reports it as
 * collected; initToolbar runs it on the io scheduler for the first page.
 */
package gavin.sensual.app.common.viewer;

import gavin.sensual.db.session.CollectionStore;

import io.reactivex.functions.Function;

final class IsFavoriteMapper implements Function<String, Boolean> {

    private static final IsFavoriteMapper INSTANCE = new IsFavoriteMapper();

    private IsFavoriteMapper() {

    }

    public static Function<String, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean apply(String value) {
        return CollectionStore.getController().isCollected(value);
    }
}
