/*
 * Handles taps that land inside the PhotoView but outside the drawn picture. It reads the holder's
 * adapter position at tap time rather than bind time, so a recycled holder reports its current
 * page, then has the adapter post the PageEvent and pop the viewer.
 */
package gavin.sensual.app.common.viewer;

import android.widget.ImageView;

import gavin.sensual.base.recycler.BindingViewHolder;
import gavin.sensual.binding.ItemBigImageBinding;

final class PhotoTapListener implements com.github.chrisbanes.photoview.OnOutsidePhotoTapListener {

    private final ImageAdapter adapter;
    private final BindingViewHolder<ItemBigImageBinding> holder;

    private PhotoTapListener(ImageAdapter adapter, BindingViewHolder<ItemBigImageBinding> holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public static com.github.chrisbanes.photoview.OnOutsidePhotoTapListener create(ImageAdapter adapter, BindingViewHolder<ItemBigImageBinding> holder) {
        return new PhotoTapListener(adapter, holder);
    }

    @Override
    public void onOutsidePhotoTap(ImageView view) {
        adapter.postPageEvent(holder.getAdapterPosition());
    }
}
