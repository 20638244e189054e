/*
 * Concrete HeaderFooterAdapter that sets each item on its row's binding under variable id 1 and
 * applies it at once. When a click listener is set, it wires the row's R.id.dc view to report the
 * item's data index.
 */
package gavin.sensual.base.recycler;

import android.content.Context;
import android.databinding.ViewDataBinding;

import gavin.sensual.R;
import gavin.sensual.base.listener.OnPositionClickListener;

import java.util.List;

public class ItemAdapter<T> extends HeaderFooterAdapter<T, ViewDataBinding> {

    OnPositionClickListener clickListener;

    public ItemAdapter(Context context, List<T> items, int layoutId) {
        super(context, items, layoutId);
    }

    public void setOnItemClickListener(OnPositionClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void bindItem(BindingViewHolder<ViewDataBinding> holder, int position, T item) {
        holder.binding.setVariable(1, item);
        // Applies the new values now rather than on the next frame, so a recycled row does not
        // briefly show its previous item.
        holder.binding.executePendingBindings();
        if (clickListener != null) {
            // A new listener capturing this bind's index is attached on every bind; rows bound
            // before setOnItemClickListener get none until they are bound again.
            holder.itemView.findViewById(R.id.dc).setOnClickListener(ItemClickListener.create(this, position));
        }
    }
}
