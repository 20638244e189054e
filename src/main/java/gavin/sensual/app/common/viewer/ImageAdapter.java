/*
 * Binds each Image to a zoomable PhotoView page: it raises the drag threshold once per view, sets
 * zoom levels from the image's size and loads the picture with Glide. A tap on or beside the
 * picture becomes a PageEvent with the list key and the tapped position, posted on RxBus, after
 * which the hosting fragment is popped. The list key stays 0 until setListKey is called.
 */
package gavin.sensual.app.common.viewer;

import android.content.Context;
import android.view.ViewConfiguration;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.chrisbanes.photoview.PhotoViewAttacher;

import gavin.sensual.R;
import gavin.sensual.app.common.Image;
import gavin.sensual.base.BaseFragment;
import gavin.sensual.base.RxBus;
import gavin.sensual.base.recycler.BindingViewHolder;
import gavin.sensual.base.recycler.HeaderFooterAdapter;
import gavin.sensual.binding.ItemBigImageBinding;
import gavin.sensual.util.LogUtils;

import java.lang.reflect.Field;
import java.util.List;

class ImageAdapter extends HeaderFooterAdapter<Image, ItemBigImageBinding> {

    private int listKey;
    private BaseFragment fragment;

    ImageAdapter(Context context, BaseFragment fragment, List<Image> data) {
        super(context, data, R.layout.ao);
        this.fragment = fragment;
    }

    // Triples the touch slop of the attacher's internal drag detector via reflection.
    private void adjustTouchSlop(PhotoViewAttacher attacher) {
        try {
            Field field = attacher.getClass().getDeclaredField("mScaleDragDetector");
            field.setAccessible(true);
            Object detector = field.get(attacher);
            float scaledTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
            field = detector.getClass().getDeclaredField("mTouchSlop");
            field.setAccessible(true);
            // If a field is missing or access fails, the exception is only logged and the
            // library's default slop stays in place.
            field.set(detector, scaledTouchSlop * 3);
        }
        catch (Exception e) {
            LogUtils.error(e);
        }
    }

    // Large, elongated images get a higher max scale; the mid scale is its square root.
    private void setScaleLimits(PhotoViewAttacher attacher, int width, int height) {
        float minScale = 1f;
        float midFactor = 1.75f;
        float maxScale = 3f;
        int longSide = Math.max(width, height);
        int shortSide = Math.min(width, height);
        // Example: 500x4000 gives testScale 4 and ratio 8, product 32 above 3, so levels become 1,
        // about 5.66 and 32; 1000x800 gives 1 times 1.25, so the defaults 1, 1.75 and 3 stay.
        float testScale = (float) longSide / 1000.0F;
        float testRatio = (float) longSide / (float) shortSide;
        if (testScale * testRatio > 3F) {
            maxScale = testScale * testRatio;
            float factor = maxScale / minScale;
            midFactor = (float) Math.sqrt(factor);
        }
        attacher.setScaleLevels(minScale, midFactor, maxScale);
    }

    final void postPageEvent(int position) {
        // Posts first, then pops the hosting fragment, so each tap both reports its position and
        // leaves the viewer.
        RxBus.getInstance().post(new PageEvent(listKey, position));
        fragment.pop();
    }

    @Override
    protected void bindItem(final BindingViewHolder<ItemBigImageBinding> holder, int position, Image image) {
        final PhotoViewAttacher attacher = holder.binding.photoView.getAttacher();
        // The PhotoView's selected flag marks that its detector was already adjusted, so a
        // recycled holder skips the reflection on later binds.
        if (!holder.binding.photoView.isSelected()) {
            adjustTouchSlop(attacher);
            holder.binding.photoView.setSelected(true);
        }
        setScaleLimits(attacher, image.getWidth(), image.getHeight());
        // The inside-photo and outside-photo tap listeners both end in postPageEvent, so a tap
        // anywhere on the page leaves the viewer.
        attacher.setOnPhotoTapListener(ViewTapListener.create(this, holder));
        attacher.setOnOutsidePhotoTapListener(PhotoTapListener.create(this, holder));
        // Glide.with(fragment) ties the load to the fragment's lifecycle, and SOURCE caches the
        // original downloaded data rather than resized copies.
        Glide.with(fragment).load(image.getUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.binding.photoView);
    }

    void setListKey(int listKey) {
        this.listKey = listKey;
    }
}
