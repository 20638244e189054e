/*
 * Sets an ImageView's selected state from a collected flag; ScrollListener uses it to refresh the
 * favorite icon after each settled scroll onto an image page.
 */
package gavin.sensual.app.common.viewer;

import android.widget.ImageView;

import io.reactivex.functions.Consumer;

final class ViewSelectedConsumer implements Consumer<Boolean> {

    private final ImageView view;

    private ViewSelectedConsumer(ImageView view) {
        this.view = view;
    }

    public static Consumer<Boolean> create(ImageView view) {
        return new ViewSelectedConsumer(view);
    }

    @Override
    public void accept(Boolean collected) {
        view.setSelected(collected);
    }
}
