/*
 * RecyclerView adapter with an optional header binding before the data rows and an optional footer
 * binding after them. getItemViewType labels the header 1, the footer 2 and data rows 0.
 * onCreateViewHolder uses that type to either wrap the stored header or footer binding or inflate
 * a new data row, and only type-0 rows reach bindItem, with the header offset removed. When
 * attached, grid layouts and staggered layouts are made to give the header and footer the full
 * width.
 */
package gavin.sensual.base.recycler;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

public abstract class HeaderFooterAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter {

    protected Context context;

    protected List<T> items;

    private int layoutId;

    /**
     * The header's root view is placed directly into the list as the header row, rather than being
     * inflated per holder.
     */
    private ViewDataBinding header;

    private ViewDataBinding footer;

    public HeaderFooterAdapter(Context context, List<T> items, int layoutId) {
        this.context = context;
        this.items = items;
        this.layoutId = layoutId;
    }

    private int toDataPosition(BindingViewHolder holder) {
        // Example: with a header, layout position 3 maps to items index 2; without a header it
        // stays 3.
        int position = holder.getLayoutPosition();
        // Shifts past the header row. This reads holder.getLayoutPosition(), not the position passed to
        // onBindViewHolder.
        return header != null ? position - 1 : position;
    }

    @Override
    public int getItemCount() {
        // Adds one row for each binding present. For example, 10 items with both header and footer
        // give 12 rows, and 10 items with only a footer give 11; a null list counts as zero items.
        if (header != null && footer != null) {
            return items == null ? 2 : items.size() + 2;
        }
        if (header == null && footer == null) {
            return items == null ? 0 : items.size();
        }
        return items == null ? 1 : items.size() + 1;
    }

    /**
     * The header and footer branches also require the binding to be non-null; any other type
     * inflates a fresh data row from layoutId.
     */
    public BindingViewHolder createBindingViewHolder(ViewGroup parent, int viewType) {
        BindingViewHolder holder;
        if (header != null && viewType == 1) {
            holder = new BindingViewHolder<>(header);
        } else if (footer != null && viewType == 2) {
            holder = new BindingViewHolder<>(footer);
        } else {
            holder = new BindingViewHolder<>(DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, parent, false));
        }
        return holder;
    }

    /**
     * setFooter and setHeader only store the binding and send no change notification to the
     * RecyclerView.
     */
    public void setFooter(ViewDataBinding footer) {
        this.footer = footer;
    }

    public void setHeader(ViewDataBinding header) {
        this.header = header;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BindingViewHolder)holder, position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Only GridLayoutManager is handled here, and the lookup goes on the manager present at
        // attach time; staggered grids are handled per holder in setFullSpan.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager)manager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Header and footer rows take gridLayoutManager.getSpanCount() spans; data rows take one.
                    return getItemViewType(position) == 0 ? 1 : gridLayoutManager.getSpanCount();
                }
            });
        }
    }

    /**
     * Runs for each holder as it is attached to the window. It first calls the base attach
     * callback, then stretches rows with plain RecyclerView.LayoutParams to match the parent
     * width. For staggered grids it marks the header (position 0) and the footer (position
     * items.size() plus one if there is a header, so 6 for a header and 5 items) as full span.
     */
    public void setFullSpan(BindingViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        if (params != null) {
            // An exact class match, so grid and staggered params, which are subclasses, keep their
            // width.
            if (params.getClass() == RecyclerView.LayoutParams.class) {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            // Each block ORs with isFullSpan, so when both run on one holder the second block does
            // not clear a flag set by the first.
            if (header != null && params instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams)params;
                layoutParams.setFullSpan(holder.getLayoutPosition() == 0 || layoutParams.isFullSpan());
            }
            if (footer != null && params instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams)params;
                layoutParams.setFullSpan(holder.getLayoutPosition() == (items == null ? 0 : items.size()) + (header == null ? 0 : 1) || layoutParams.isFullSpan());
            }
        }
    }

    /**
     * Header and footer rows are never passed to bindItem; their content comes from the bindings
     * supplied through setHeader and setFooter.
     */
    public void bindViewHolder(BindingViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            int pos = toDataPosition(holder);
            bindItem(holder, pos, items.get(pos));
        }
    }

    protected abstract void bindItem(BindingViewHolder<B> holder, int position, T item);

    /**
     * The footer sits right after the last data row. With a header and 5 items it is position 6;
     * without a header it is 5; with a header and a null list it is 1.
     */
    @Override
    public int getItemViewType(int position) {
        if (header != null && position == 0) {
            return 1;
        } else if (footer != null && (position == (items == null ? 0 : items.size()) + (header == null ? 0 : 1))) {
            return 2;
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBindingViewHolder(parent, viewType);
    }

    /**
     * All the work happens in setFullSpan, which also calls the base implementation.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        setFullSpan((BindingViewHolder)holder);
    }
}
