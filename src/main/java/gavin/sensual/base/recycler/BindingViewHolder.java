/*
 * View holder that keeps a row's binding so bind code can set variables on it; the holder's item
 * view is the binding's root.
 */
package gavin.sensual.base.recycler;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

public class BindingViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {

    public final B binding;

    public BindingViewHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
