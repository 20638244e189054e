/*
 * Binds each BannerModel into an item_banner row. The adapter reads the list it was given, so
 * changes to that list show after a notify call.
 */
package gavin.sensual.app.common.banner;

import android.content.Context;

import gavin.sensual.R;
import gavin.sensual.base.recycler.BaseBindingAdapter;
import gavin.sensual.base.recycler.BindingViewHolder;
import gavin.sensual.binding.ItemBannerBinding;

import java.util.List;

/**
 * One item_banner page per model, over the list it was given.
 */
public class BannerAdapter extends BaseBindingAdapter<BannerModel, ItemBannerBinding> {

    public BannerAdapter(Context context, List<BannerModel> models) {
        super(context, models, R.layout.item_banner);
    }

    @Override
    protected void bindItem(BindingViewHolder<ItemBannerBinding> holder, BannerModel item,
            int position) {
        holder.binding.setBannerModel(item);
        // Applies the binding at once so a recycled page does not show the previous model for a
        // frame.
        holder.binding.executePendingBindings();
    }
}
