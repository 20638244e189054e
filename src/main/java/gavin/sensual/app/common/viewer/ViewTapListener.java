/*
 * Handles taps on the drawn picture inside the PhotoView, ignoring the tap coordinates. Like the
 * outside-tap listener, it reads the holder's adapter position at tap time, so a recycled holder
 * reports its current page; the adapter then posts the PageEvent and pops the viewer.
 */
package gavin.sensual.app.common.viewer;

import android.widget.ImageView;

import gavin.sensual.base.recycler.BindingViewHolder;
import gavin.sensual.binding.ItemBigImageBinding;

final class ViewTapListener implements com.github.chrisbanes.photoview.OnPhotoTapListener {

    private final ImageAdapter adapter;
    private final BindingViewHolder<ItemBigImageBinding> holder;

    private ViewTapListener(ImageAdapter adapter, BindingViewHolder<ItemBigImageBinding> holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public static com.github.chrisbanes.photoview.OnPhotoTapListener create(ImageAdapter adapter, BindingViewHolder<ItemBigImageBinding> holder) {
        return new ViewTapListener(adapter, holder);
    }

    @Override
    public void onPhotoTap(ImageView view, float x, float y) {
        adapter.postPageEvent(holder.getAdapterPosition());
    }
}
