/*
 * Binds Image items into cards in a two-column grid. Each image is sized to the column width and
 * its own aspect ratio before its URL loads, and card clicks are forwarded by position to an
 * optional listener.
 */
package gavin.sensual.app.common;

import android.content.Context;
import android.support.v4.app.Fragment;

import gavin.sensual.R;
import gavin.sensual.base.listener.OnPositionClickListener;
import gavin.sensual.base.recycler.BindingViewHolder;
import gavin.sensual.base.recycler.HeaderFooterAdapter;
import gavin.sensual.binding.ItemImageBinding;
import gavin.sensual.util.DisplayUtils;
import gavin.sensual.util.ImageLoader;

import java.util.List;

public class ImageListAdapter extends HeaderFooterAdapter<Image, ItemImageBinding> {

    private Fragment fragment;
    private int imageWidth;
    OnPositionClickListener itemClickListener;

    ImageListAdapter(Context context, Fragment fragment, List<Image> data) {
        super(context, data, R.layout.ar);

        this.fragment = fragment;
        // two columns, minus the margins
        imageWidth = DisplayUtils.getScreenWidth() / 2 - DisplayUtils.dp2px(12.0F);
    }

    public void setItemClickListener(OnPositionClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void bindItem(BindingViewHolder<ItemImageBinding> holder, int position, Image
            image) {
        // keep the image's aspect ratio at the column width
        int imageHeight = (int) (image.getHeight() / (image.getWidth() + 0.0F) * imageWidth);
        // At 504 px wide, a 600 by 900 image gets a height of 900 / 600.0 × 504 = 756 px, and this
        // height is set before the load starts.
        holder.binding.image.getLayoutParams().height = imageHeight;
        ImageLoader.loadInto(fragment,
                holder.binding.image,
                image.getUrl(),
                imageWidth,
                imageHeight);

        holder.binding.card.setOnClickListener(v -> {
            // The listener is read at click time, so one set later still applies. The position is
            // the one captured when the card was bound.
            if (itemClickListener != null) itemClickListener.onItemClick(position);
        });
    }
}
