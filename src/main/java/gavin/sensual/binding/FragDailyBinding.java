/*
 * Keeps a paged list layout in step with a PagedListViewModel. It binds the swipe-refresh state
 * and colors, the recycler's adapter and scroll listener, a message text whose wording and
 * visibility follow isEmpty and hasError, and a snackbar for message. setViewModel, or setVariable
 * with id 2, stores the model and watches it in observer slot 0, while executeBindings registers
 * its isEmpty, message, hasError and isLoading fields in slots 1 to 4. Each change handler only
 * sets bits in mDirtyFlags under this object's lock and asks for a rebind. executeBindings then
 * snapshots and clears the bits and touches just the views whose masks match. Instances come from
 * bind, which checks the root's layout tag.
 */
package gavin.sensual.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import gavin.sensual.R;
import gavin.sensual.base.BindingAdapters;
import gavin.sensual.base.recycler.HeaderFooterAdapter;
import gavin.sensual.base.recycler.PagedListViewModel;

public class FragDailyBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * Views located by id instead of by binding tag; the constructor reads indices 4 and 5 from
     * this table as container and toolbar, which is why their tags are left alone.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.d7, 4);
        sViewsWithIds.put(R.id.d6, 5);
    }

    // views
    public final FrameLayout container;

    private final CoordinatorLayout coordinatorLayout;

    private final SwipeRefreshLayout swipeRefresh;

    private final TextView messageText;

    private final RecyclerView recyclerView;

    public final Toolbar toolbar;

    /**
     * Model last passed to setViewModel; it may be null, and then every value read in
     * executeBindings falls back to null or false.
     */
    private PagedListViewModel viewModel;

    public FragDailyBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the number of observer slots, 0 to 4, that updateRegistration uses in this class.
        super(bindingComponent, root, 5);
        // Fills a 6-entry array: indices 0 to 3 come from tagged views and 4 and 5 from the id
        // table.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[4];
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        // Clears the tag mapBindings used to find this view; container and toolbar were found by
        // id, so their tags are never cleared.
        this.coordinatorLayout.setTag(null);
        this.swipeRefresh = (SwipeRefreshLayout) bindings[1];
        this.swipeRefresh.setTag(null);
        this.messageText = (TextView) bindings[2];
        this.messageText.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.toolbar = (Toolbar) bindings[5];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // The first pass runs with bit 0x20 only; with no model yet it sets a null adapter and
        // refresh listener, stops refreshing, puts the non-error string in messageText and hides
        // it.
        invalidateAll();
    }

    public static FragDailyBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag fails equals and throws, and the message shows the actual tag.
        if (!"layout/frag_daily_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragDailyBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 2 is accepted; any other id returns false and changes nothing, while a
        // value for id 2 that is not a PagedListViewModel throws ClassCastException.
        switch (variableId) {
            case 2 :
                setViewModel((PagedListViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(PagedListViewModel viewModel) {
        // Moves slot 0's listener from the previous model to this one, so the old model's changes
        // stop reaching onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is part of every mask in executeBindings except the one guarding the refresh
            // colors, so a new model refreshes all model-driven views.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 2 changed, then schedules
        // executeBindings instead of running it now.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by observer slot, and slot n sets bit 1<<n. As registered in executeBindings,
        // slot 1 holds isEmpty, 2 message, 3 hasError and 4 isLoading, so each handler sets that
        // slot's bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((PagedListViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelIsEmpty((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelMessage((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelHasError((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelIsLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, sent when the whole object changes, marks the model dirty; any other fieldId
     * returns false, so no rebind follows.
     */
    private boolean onChangeViewModel(PagedListViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * An observable field reports set() with fieldId 0, so this handler and the three below it act
     * only on that and return true to trigger a rebind.
     */
    private boolean onChangeViewModelIsEmpty(ObservableBoolean viewModelIsEmpty, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelMessage(ObservableField<String> viewModelMessage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelHasError(ObservableBoolean viewModelHasError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(ObservableBoolean viewModelIsLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that lands while this pass runs sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every step of the pass uses the same model.
        PagedListViewModel viewModel = this.viewModel;
        HeaderFooterAdapter viewModelAdapter = null;
        RecyclerView.OnScrollListener viewModelScrollListener = null;
        boolean viewModelIsEmptyGet = false;
        ObservableBoolean viewModelIsEmpty = null;
        ObservableBoolean viewModelHasError = null;
        String viewModelMessageGet = null;
        boolean viewModelIsLoadingGet = false;
        String messageTextString;
        boolean viewModelHasErrorGet;

        // Bits: 0x1 model, 0x2 isEmpty, 0x4 message, 0x8 hasError, 0x10 isLoading, 0x20 full
        // refresh; 0x3f tests all six, and each mask below joins a value's own bit with 0x1 and
        // 0x20, e.g. 0x29 is model, hasError and full refresh.
        if ((dirtyFlags & 0x3fL) != 0) {
            // adapter and scrollListener have no observer slot, so they are read again only when
            // the model is replaced or on a full refresh.
            if ((dirtyFlags & 0x21L) != 0) {
                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.adapter;
                    // read viewModel.scrollListener
                    viewModelScrollListener = viewModel.scrollListener;
                }
            }
            if ((dirtyFlags & 0x2bL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isEmpty
                    viewModelIsEmpty = viewModel.isEmpty;
                }
                // Points slot 1 at the current isEmpty, or clears it when the model is null, so
                // only the live field is heard.
                updateRegistration(1, viewModelIsEmpty);

                if (viewModelIsEmpty != null) {
                    viewModelIsEmptyGet = viewModelIsEmpty.get();
                }
                if ((dirtyFlags & 0x2bL) != 0) {
                    // Bit 0x100 marks a non-empty list, and the hasError read after this block
                    // runs only when it is set.
                    if (viewModelIsEmptyGet) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                ObservableField<String> viewModelMessage;
                if (viewModel != null) {
                    // read viewModel.message
                    viewModelMessage = viewModel.message;
                }
                else {
                    viewModelMessage = null;
                }
                updateRegistration(2, viewModelMessage);

                if (viewModelMessage != null) {
                    viewModelMessageGet = viewModelMessage.get();
                }
            }
            // The text becomes R.string.ab when hasError is true and R.string.aa otherwise; the
            // same hasError value is later used for visibility.
            if ((dirtyFlags & 0x29L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hasError
                    viewModelHasError = viewModel.hasError;
                }
                else {
                    viewModelHasError = null;
                }
                updateRegistration(3, viewModelHasError);

                if (viewModelHasError != null) {
                    viewModelHasErrorGet = viewModelHasError.get();
                }
                else {
                    viewModelHasErrorGet = false;
                }
                if ((dirtyFlags & 0x29L) != 0) {
                    if (viewModelHasErrorGet) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }
                if (viewModelHasErrorGet) {
                    messageTextString = messageText.getResources().getString(R.string.ab);
                }
                else {
                    messageTextString = messageText.getResources().getString(R.string.aa);
                }
            }
            else {
                // No hasError-related bit is set, and this null text is never applied because
                // setText below uses the same 0x29 mask.
                messageTextString = null;
                viewModelHasErrorGet = false;
            }
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableBoolean viewModelIsLoading;
                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading;
                }
                else {
                    viewModelIsLoading = null;
                }
                updateRegistration(4, viewModelIsLoading);

                if (viewModelIsLoading != null) {
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }
            }
        }
        else {
            viewModelHasError = null;
            viewModelIsEmptyGet = false;
            messageTextString = null;
            viewModelHasErrorGet = false;
            viewModelMessageGet = null;
        }
        // hasError is only needed when the list is not empty
        if ((dirtyFlags & 0x100L) != 0) {
            if (viewModel != null) {
                viewModelHasError = viewModel.hasError;
            }
            // Example: only isEmpty changed (dirty 0x2) and it is now false; the 0x29 block was
            // skipped, so hasError is read here and slot 3 re-registered, yet the text is not
            // rewritten because 0x29 still misses.
            updateRegistration(3, viewModelHasError);

            if (viewModelHasError != null) {
                viewModelHasErrorGet = viewModelHasError.get();
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (viewModelHasErrorGet) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
        }
        int messageVisibility;
        if ((dirtyFlags & 0x2bL) != 0) {
            // the message is visible when the list is empty or has an error
            if (viewModelIsEmptyGet) {
                // Overwriting the flag turns it into isEmpty OR hasError: an empty list with
                // hasError false gives VISIBLE, a non-empty list with hasError false gives GONE.
                viewModelHasErrorGet = true;
            }
            if ((dirtyFlags & 0x2bL) != 0) {
                if (viewModelHasErrorGet) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
            messageVisibility = viewModelHasErrorGet ? View.VISIBLE : View.GONE;
        }
        else {
            messageVisibility = 0;
        }

        if ((dirtyFlags & 0x25L) != 0) {
            // Runs on a message or model change, and with a null model it passes a null message.
            BindingAdapters.showSnackbar(this.coordinatorLayout, viewModelMessageGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Only a full refresh sets the colors, because they come from a resource array and not
            // from the model.
            this.swipeRefresh.setColorSchemeColors(swipeRefresh.getResources().getIntArray(R.array.a));
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // The model itself serves as the refresh listener, so a null model detaches the
            // listener, adapter and scroll listener together.
            this.swipeRefresh.setOnRefreshListener(viewModel);
            this.recyclerView.setAdapter(viewModelAdapter);
            this.recyclerView.setOnScrollListener(viewModelScrollListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.swipeRefresh.setRefreshing(viewModelIsLoadingGet);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, messageTextString);
        }
        if ((dirtyFlags & 0x2bL) != 0) {
            this.messageText.setVisibility(messageVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit waits for executeBindings, including the 0x20 set before the
            // first pass.
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the bits with 0x20, which every mask tests, so one pass
                // redoes every view and re-registers every slot.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
