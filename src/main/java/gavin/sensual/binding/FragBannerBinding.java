/*
 * Binds a banner list to a BannerViewModel by handing the model's adapter and scroll listener to
 * the RecyclerView. setItem registers the model as local field 0 and marks bit 1, and
 * invalidateAll marks bit 2. executeBindings clears the bits and, if either was set, reapplies
 * both values.
 */
package gavin.sensual.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import gavin.sensual.R;
import gavin.sensual.app.common.banner.BannerAdapter;
import gavin.sensual.app.common.banner.BannerViewModel;

public class FragBannerBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private BannerViewModel mItem;
    private long mDirtyFlags;
    public final LinearLayout root;
    private final FrameLayout container;
    public final RecyclerView recycler;

    static {
        // Only R.id.d4 needs an id entry; it fills slot 2, which the constructor casts to the
        // public root LinearLayout, while slot 0 is the root view passed in and slot 1 is the
        // recycler.
        sViewsWithIds.put(R.id.d4, 2);
    }

    public FragBannerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // Here this.root is the field and root is the constructor's view parameter; they refer to
        // different views, slots 2 and 0.
        this.root = (LinearLayout) bindings[2];
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.recycler = (RecyclerView) bindings[1];
        this.recycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static FragBannerBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/frag_banner_0".equals(view.getTag())) {
            return new FragBannerBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    private boolean onChangeItem(BannerViewModel oldValue, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    public void setItem(BannerViewModel Item) {
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 2:
                setItem((BannerViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((BannerViewModel) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        RecyclerView.OnScrollListener itemScrollListener;
        BannerAdapter itemAdapter;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BannerViewModel item = this.mItem;
        // A null model, or a pass with neither bit set, gives a null adapter and listener; when a
        // bit is set, those nulls are then pushed, detaching any earlier adapter and listener.
        if ((3 & dirtyFlags) == 0 || item == null) {
            itemScrollListener = null;
            itemAdapter = null;
        } else {
            // adapter and scrollListener are read directly with no observer registered on them, so
            // reassigning them on the model takes effect only after the model reports a change or
            // setItem is called again.
            itemAdapter = item.adapter;
            itemScrollListener = item.scrollListener;
        }
        if ((3 & dirtyFlags) != 0) {
            this.recycler.setAdapter(itemAdapter);
            // setOnScrollListener holds a single listener, so each pass replaces the previous one
            // rather than adding to it.
            this.recycler.setOnScrollListener(itemScrollListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }
}
