/*
 * Binds an about screen to an AboutViewModel: the cache size becomes the content text, the message
 * goes to a snackbar on the coordinator, and two text links call openLicenses and
 * sendFeedbackEmail. The toolbar is an included layout with its own binding; this binding
 * invalidates it, counts its pending work as its own and executes it after its own views. setItem
 * registers the model, and onFieldChange turns reported changes into dirty bits. executeBindings
 * snapshots and clears those bits and uses them to decide which fields to re-read and which views
 * to update.
 */
package gavin.sensual.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import gavin.sensual.R;
import gavin.sensual.app.setting.AboutViewModel;
import gavin.sensual.base.BindingAdapters;

public class FragAboutBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final IncludedLayouts sIncludes = new IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds;
    private final CoordinatorLayout coordinator;
    public final TextView contentView;
    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener2;
    private final LinearLayout container;
    /**
     * Dirty bits: 1 item, 2 toolbar, 4 message, 8 cacheSize, 16 full invalidation.
     */
    private long mDirtyFlags;
    private AboutViewModel mItem;
    private final TextView licensesLink;
    private final TextView feedbackLink;
    public final LayoutToolbarBinding toolbar;

    static {
        // Six view slots in all: the included toolbar layout sits under slot 1, the container, and
        // its binding goes into slot 5.
        sIncludes.setIncludes(1, new String[]{"layout_toolbar"}, new int[]{5}, new int[]{R.layout.ax});
        sViewsWithIds = null;
    }

    public FragAboutBinding(DataBindingComponent bindingComponent, View root) {
        // Four observable slots: 0 model, 1 toolbar, 2 message, 3 cacheSize, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 4);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.toolbar = (LayoutToolbarBinding) bindings[5];
        // Links the toolbar binding to this one as its containing binding.
        setContainedBinding(this.toolbar);
        this.coordinator = (CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.licensesLink = (TextView) bindings[3];
        this.licensesLink.setTag(null);
        this.feedbackLink = (TextView) bindings[4];
        this.feedbackLink.setTag(null);
        this.contentView = (TextView) bindings[2];
        this.contentView.setTag(null);
        setRootTag(root);
        // Both listeners route to _internalCallbackOnClick with their source id: 1 for the
        // licenses link and 2 for the feedback link, as attached in executeBindings.
        this.clickListener2 = new OnClickListener(this, 2);
        this.clickListener1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    public static FragAboutBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/frag_about_0".equals(view.getTag())) {
            return new FragAboutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    private boolean onChangeItemMessage(ObservableField<String> oldValue, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 2 is tested by no mask in executeBindings; setting it only marks this binding as
     * pending, and the toolbar itself is handled by executeBindingsOn.
     */
    private boolean onChangeToolbar(LayoutToolbarBinding oldValue, int fieldId) {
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

    private boolean onChangeItem(AboutViewModel oldValue, int fieldId) {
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

    private boolean onChangeItemCacheSize(ObservableField<String> oldValue, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The model is read at click time, so clicks follow the current setItem value without
        // reattaching listeners; with no model a click does nothing.
        boolean itemNotNull = true;
        AboutViewModel item;
        switch (sourceId) {
            case 1:
                item = this.mItem;
                if (item == null) {
                    itemNotNull = false;
                }
                if (itemNotNull) {
                    item.openLicenses();
                    return;
                }
                return;
            case 2:
                item = this.mItem;
                if (item == null) {
                    itemNotNull = false;
                }
                if (itemNotNull) {
                    item.sendFeedbackEmail();
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Replaces the observer on local field 0 and marks bit 1, which makes the next pass re-read
     * both message and cacheSize.
     */
    public void setItem(AboutViewModel Item) {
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
                setItem((AboutViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((AboutViewModel) object, fieldId);
            case 1:
                return onChangeToolbar((LayoutToolbarBinding) object, fieldId);
            case 2:
                return onChangeItemMessage((ObservableField) object, fieldId);
            case 3:
                return onChangeItemCacheSize((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        String itemMessage = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AboutViewModel item = this.mItem;
        String contentText;
        // 29 is item, message, cacheSize or full invalidation; 21 selects message and 25 selects
        // cacheSize, each also including item and full invalidation.
        if ((29 & dirtyFlags) != 0) {
            if ((21 & dirtyFlags) != 0) {
                ObservableField<String> itemMessageObject;
                if (item != null) {
                    itemMessageObject = item.message;
                } else {
                    itemMessageObject = null;
                }
                // Re-pointing slot 2 at the current message field keeps change notices coming from
                // the field the current model owns.
                updateRegistration(2, itemMessageObject);
                if (itemMessageObject != null) {
                    itemMessage = itemMessageObject.get();
                } else {
                    itemMessage = null;
                }
            } else {
                itemMessage = null;
            }
            if ((25 & dirtyFlags) != 0) {
                ObservableField<String> itemCacheSizeObject;
                if (item != null) {
                    itemCacheSizeObject = item.cacheSize;
                } else {
                    itemCacheSizeObject = null;
                }
                updateRegistration(3, itemCacheSizeObject);
                // Concatenating with the empty string turns a missing field or value into the text
                // "null" rather than passing null to setText.
                contentText = "" + (itemCacheSizeObject != null ? (String) itemCacheSizeObject.get() : null);
            } else {
                contentText = null;
            }
        } else {
            contentText = null;
        }
        if ((21 & dirtyFlags) != 0) {
            // The message is passed on every item, message or invalidation pass, including when it
            // is null.
            BindingAdapters.showSnackbar(this.coordinator, itemMessage);
        }
        // Bit 16 comes only from invalidateAll, so the listeners are attached on the first pass
        // after construction and on later full invalidations.
        if ((16 & dirtyFlags) != 0) {
            this.licensesLink.setOnClickListener(this.clickListener1);
            this.feedbackLink.setOnClickListener(this.clickListener2);
        }
        if ((25 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.contentView, contentText);
        }
        // Runs the toolbar's own pending bindings after this layout's views are updated.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here too.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 16 alone, replacing any pending bits, and invalidates the toolbar as
            // well so both rebind fully.
            this.mDirtyFlags = 16;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }
}
