/*
 * Forwards a click to its Listener together with the source id fixed at construction, so one
 * binding method can handle the clicks of many views and tell them apart by that id.
 */
package android.databinding.generated.callback;

import android.view.View;

/**
 * Passes a click back to the binding that owns the view, with the source id that tells its views
 * apart.
 */
public final class OnClickListener implements View.OnClickListener {

    private final Listener mListener;

    private final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
