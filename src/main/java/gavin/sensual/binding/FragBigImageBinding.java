/*
 * Binds a paged image list to a PagedListViewModel: the model's adapter and scroll listener go to
 * the RecyclerView, and its message field goes to a snackbar on the coordinator. The model is
 * observed as local field 0 (bit 1) and its message as local field 1 (bit 2), and invalidateAll
 * sets bit 4. executeBindings snapshots and clears the bits. It reattaches the list parts only on
 * model or full-invalidation passes, and re-reads and shows the message for any set bit.
 */
package gavin.sensual.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import gavin.sensual.R;
import gavin.sensual.base.BindingAdapters;
import gavin.sensual.base.recycler.HeaderFooterAdapter;
import gavin.sensual.base.recycler.PagedListViewModel;

public class FragBigImageBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CoordinatorLayout coordinator;
    private PagedListViewModel mItem;
    private long mDirtyFlags;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    static {
        // R.id.d6 fills slot 2, cast to the public toolbar; slot 0 is the root coordinator and
        // slot 1 is the recycler view.
        sViewsWithIds.put(R.id.d6, 2);
    }

    public FragBigImageBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.coordinator = (CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.toolbar = (Toolbar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static FragBigImageBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/frag_big_image_0".equals(view.getTag())) {
            return new FragBigImageBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    private boolean onChangeItemMessage(ObservableField<String> oldValue, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeItem(PagedListViewModel oldValue, int fieldId) {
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

    public void setItem(PagedListViewModel Item) {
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
                setItem((PagedListViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((PagedListViewModel) object, fieldId);
            case 1:
                return onChangeItemMessage((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        RecyclerView.OnScrollListener itemScrollListener;
        HeaderFooterAdapter itemAdapter;
        ObservableField<String> itemMessageObject;
        long dirtyFlags;
        String itemMessageJavaLangString = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PagedListViewModel item = this.mItem;
        // 7 is any of item, message or invalidation; 5 narrows this to item or invalidation, so a
        // message change alone leaves the adapter and scroll listener untouched.
        if ((7 & dirtyFlags) != 0) {
            if ((5 & dirtyFlags) == 0 || item == null) {
                itemScrollListener = null;
                itemAdapter = null;
            } else {
                itemAdapter = item.adapter;
                itemScrollListener = item.scrollListener;
            }
            if (item != null) {
                itemMessageObject = item.message;
            } else {
                itemMessageObject = null;
            }
            // Moving the slot-1 observer to the current model's message field means a later
            // setItem stops notices from the old model's field; with a null model the registration
            // is cleared and the message stays null.
            updateRegistration(1, itemMessageObject);
            if (itemMessageObject != null) {
                itemMessageJavaLangString = itemMessageObject.get();
            }
        } else {
            itemScrollListener = null;
            itemAdapter = null;
        }
        // Example: a message change sets only bit 2, so 5 & 2 is 0 and these setters are skipped,
        // while 7 & 2 is 2 and the snackbar line still runs.
        if ((5 & dirtyFlags) != 0) {
            this.recyclerView.setAdapter(itemAdapter);
            this.recyclerView.setOnScrollListener(itemScrollListener);
        }
        if ((dirtyFlags & 7) != 0) {
            // Any of the three bits re-sends the current message, so setting a new model or
            // invalidating also passes its message, possibly null, to showSnackbar.
            BindingAdapters.showSnackbar(this.coordinator, itemMessageJavaLangString);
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
            // Assigns bit 4 alone, replacing any pending bits; it falls in both masks, so the next
            // pass redoes every read and setter.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }
}
