/*
 * Status model for a list footer: setState maps a numeric state to isEmpty, isLoading and a
 * message from resources, and visible controls whether the footer shows. Each call sets all three
 * fields, so the latest call alone decides what the footer displays.
 */
package gavin.sensual.base.recycler;

import android.content.Context;
import android.databinding.ObservableBoolean;

import gavin.sensual.R;
import gavin.sensual.base.BaseViewModel;

public class StatusViewModel extends BaseViewModel {

    public StatusViewModel(Context context) {
        super(context);
    }

    /**
     * Although declared after the constructor, this is initialised as soon as super() returns,
     * before the constructor body continues.
     */
    public final ObservableBoolean visible = new ObservableBoolean(true);

    public void showEmpty() {
        setState(4);
    }

    /**
     * states
     * 1 = loading
     * 2 = no more data
     * 3 = load error
     * 4 = empty
     * any other value = idle
     */
    public void setState(int state) {
        if (state == 4) {
            isEmpty.set(true);
            isLoading.set(false);
            // Only the empty state clears the message without reading contextRef; every other
            // state loads its text through contextRef.get().
            message.set(null);
        } else if (state == 3) {
            isEmpty.set(false);
            isLoading.set(false);
            message.set(contextRef.get().getString(R.string.ab));
        } else if (state == 2) {
            isEmpty.set(false);
            isLoading.set(false);
            message.set(contextRef.get().getString(R.string.ae));
        } else if (state == 1) {
            isEmpty.set(false);
            isLoading.set(true);
            message.set(contextRef.get().getString(R.string.ad));
        } else {
            isEmpty.set(false);
            isLoading.set(false);
            message.set(contextRef.get().getString(R.string.ac));
        }
    }

    public void setVisible(boolean visible) {
        this.visible.set(visible);
    }
}
