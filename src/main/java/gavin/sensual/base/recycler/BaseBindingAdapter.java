/*
 * RecyclerView adapter base in which every row uses the same data-bound layout. onCreateViewHolder
 * inflates layoutId into a BindingViewHolder, and onBindViewHolder hands the item at that position
 * to the subclass's bindItem. A null list counts as empty.
 */
package gavin.sensual.base.recycler;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseBindingAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter {

    /**
     * Used to obtain the LayoutInflater for each new row.
     */
    protected Context context;

    protected List<T> items;

    private int layoutId;

    public BaseBindingAdapter(Context context, List<T> items, int layoutId) {
        this.context = context;
        this.items = items;
        this.layoutId = layoutId;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public BindingViewHolder<B> createBindingViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new BindingViewHolder<B>(DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createBindingViewHolder.
        bindViewHolder((BindingViewHolder)holder, position);
    }

    public void bindViewHolder(BindingViewHolder<B> holder, int pos) {
        bindItem(holder, items.get(pos), pos);
    }

    protected abstract void bindItem(BindingViewHolder<B> holder, T item, int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBindingViewHolder(parent, viewType);
    }

}
