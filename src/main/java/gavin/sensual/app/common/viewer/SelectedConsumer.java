/*
 * Sets an ImageView's selected state from a collected flag; initToolbar uses it so the favorite
 * icon shows whether the first image is already collected.
 */
package gavin.sensual.app.common.viewer;

import android.widget.ImageView;

import io.reactivex.functions.Consumer;

final class SelectedConsumer implements Consumer<Boolean> {

    private final ImageView view;

    private SelectedConsumer(ImageView view) {
        this.view = view;
    }

    public static Consumer<Boolean> create(ImageView view) {
        return new SelectedConsumer(view);
    }

    @Override
    public void accept(Boolean collected) {
        view.setSelected(collected);
    }
}
