/*
 * Drives a list footer from a StatusViewModel: its visible, isEmpty, message and isLoading
 * observables decide the container's height and visibility, the text, and which of the two
 * progress bars and the message show. setItem stores the model and registers it as local field 0,
 * and each onChange handler turns a reported change into one dirty bit. executeBindings snapshots
 * and clears those bits under the lock, re-reads and re-registers only the fields whose bits are
 * set, and pushes the results to the views. Bit 32 comes only from invalidateAll and is part of
 * every mask, so a full invalidation refreshes everything.
 */
package gavin.sensual.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import gavin.sensual.R;
import gavin.sensual.base.BindingAdapters;
import gavin.sensual.base.recycler.StatusViewModel;

public class FooterLoadingBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout loadingContainer;
    /**
     * Dirty bits: 1 item, 2 visible, 4 isEmpty, 8 message, 16 isLoading, 32 full invalidation;
     * bits from 0x40 up are set only on the local copy inside executeBindings.
     */
    private long mDirtyFlags;
    private StatusViewModel mItem;
    private final TextView messageView;
    private final ProgressBar progressBar;
    private final ProgressBar spinner;

    public FooterLoadingBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 is the number of observable slots, local field ids 0 to 4, that onFieldChange
        // dispatches on.
        super(bindingComponent, root, 5);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.loadingContainer = (LinearLayout) bindings[0];
        this.loadingContainer.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.messageView = (TextView) bindings[2];
        this.messageView.setTag(null);
        this.spinner = (ProgressBar) bindings[3];
        this.spinner.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the -1 set above with bit 32 and schedules the first
        // executeBindings.
        invalidateAll();
    }

    public static FooterLoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FooterLoadingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the inflated
        // root must carry the footer_loading tag or bind throws.
        return bind(inflater.inflate(R.layout.af, null, false), bindingComponent);
    }

    public static FooterLoadingBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/footer_loading_0".equals(view.getTag())) {
            return new FooterLoadingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Each onChange handler reacts only to field id 0 from its observable and ORs in that
     * observable's dirty bit; any other field id returns false and leaves the flags untouched.
     */
    private boolean onChangeItemVisible(ObservableBoolean oldValue, int fieldId) {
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

    private boolean onChangeItemMessage(ObservableField<String> oldValue, int fieldId) {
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

    private boolean onChangeItem(StatusViewModel oldValue, int fieldId) {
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

    private boolean onChangeItemIsEmpty(ObservableBoolean oldValue, int fieldId) {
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

    private boolean onChangeItemIsLoading(ObservableBoolean oldValue, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Registering the new model on local field 0 drops the observer on any previous one; a null
     * model is stored as is, and executeBindings then treats every field as absent.
     */
    public void setItem(StatusViewModel Item) {
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Reports the change under variable id 2, the same id that setVariable maps to setItem.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 2:
                setItem((StatusViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 the model, 1 visible, 2 isEmpty,
        // 3 message, 4 isLoading.
        switch (localFieldId) {
            case 0:
                return onChangeItem((StatusViewModel) object, fieldId);
            case 1:
                return onChangeItemVisible((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeItemIsEmpty((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeItemMessage((ObservableField) object, fieldId);
            case 4:
                return onChangeItemIsLoading((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a change reported while the views are being
        // updated sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int itemHeight = 0;
        StatusViewModel item = this.mItem;
        ObservableBoolean itemVisible = null;
        boolean notVisible = false;
        boolean visible = false;
        String message;
        int containerVisibility;
        // 0x3f covers every input bit; only when none is set do all computed values keep their
        // defaults, and every setter below is then skipped.
        if ((0x3fL & dirtyFlags) != 0) {
            // 0x33 is item, visible, isLoading or full invalidation: visible is re-read even for a
            // loading change because the indicator views depend on both values.
            if ((0x33L & dirtyFlags) != 0) {
                if (item != null) {
                    itemVisible = item.visible;
                }
                // Moves the slot-1 observer to the current model's visible field, or clears it
                // when the model or field is null, which then reads as not visible.
                updateRegistration(1, itemVisible);
                if (itemVisible != null) {
                    visible = itemVisible.get();
                }
                if ((0x23L & dirtyFlags) != 0) {
                    if (visible) {
                        // The bits ORed in from here on record which branch was taken and are
                        // tested only later in this pass; 0x1000 marks not visible and is what
                        // lets isLoading decide the message below.
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                if ((0x33L & dirtyFlags) != 0) {
                    if (visible) {
                        dirtyFlags = dirtyFlags | 0x2000L | 0x80000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x1000L | 0x40000L;
                    }
                }
                if ((0x23L & dirtyFlags) != 0) {
                    // -2 is WRAP_CONTENT, -1 is MATCH_PARENT
                    itemHeight = visible ? -2 : -1;
                }
                notVisible = !visible;
                if ((0x33L & dirtyFlags) != 0) {
                    if (notVisible) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            }
            // 0x25 is item, isEmpty or full invalidation; a null model or field counts as not
            // empty, so the container stays visible.
            if ((0x25L & dirtyFlags) != 0) {
                ObservableBoolean itemIsEmpty;
                if (item != null) {
                    itemIsEmpty = item.isEmpty;
                } else {
                    itemIsEmpty = null;
                }
                updateRegistration(2, itemIsEmpty);
                boolean isEmpty;
                if (itemIsEmpty != null) {
                    isEmpty = itemIsEmpty.get();
                } else {
                    isEmpty = false;
                }
                if ((0x25L & dirtyFlags) != 0) {
                    if (isEmpty) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                containerVisibility = isEmpty ? View.GONE : View.VISIBLE;
            } else {
                containerVisibility = 0;
            }
            if ((0x29L & dirtyFlags) != 0) {
                ObservableField<String> itemMessage;
                if (item != null) {
                    itemMessage = item.message;
                } else {
                    itemMessage = null;
                }
                updateRegistration(3, itemMessage);
                if (itemMessage != null) {
                    message = itemMessage.get();
                } else {
                    message = null;
                }
            } else {
                message = null;
            }
        } else {
            notVisible = false;
            message = null;
            itemHeight = 0;
            containerVisibility = 0;
            visible = false;
        }
        boolean isLoading;
        boolean messageShown;
        // 0xa1000 combines 0x80000 (visible), 0x20000 and 0x1000 (not visible); under 0x33 one of
        // 0x1000 and 0x80000 is always set, so isLoading is read on every pass that recomputes the
        // indicator views.
        if ((0xa1000L & dirtyFlags) != 0) {
            ObservableBoolean itemIsLoading;
            if (item != null) {
                itemIsLoading = item.isLoading;
            } else {
                itemIsLoading = null;
            }
            updateRegistration(4, itemIsLoading);
            if (itemIsLoading != null) {
                isLoading = itemIsLoading.get();
            } else {
                isLoading = false;
            }
            if ((0x1000L & dirtyFlags) != 0) {
                // While the footer is not visible, the message shows only when nothing is loading.
                messageShown = !isLoading;
            } else {
                messageShown = false;
            }
        } else {
            isLoading = false;
            messageShown = false;
        }
        int messageVisibility;
        int spinnerVisibility;
        int progressVisibility;
        // Resulting rules: the message shows if visible or not loading, the spinner only if not
        // visible and loading, the progress bar only if visible and loading. Example:
        // visible=false and isLoading=true give message GONE, spinner VISIBLE and progress GONE;
        // visible=true and isLoading=true give message VISIBLE, spinner GONE and progress VISIBLE.
        if ((0x33L & dirtyFlags) != 0) {
            if (visible) {
                messageShown = true;
            }
            boolean spinnerShown;
            if (notVisible) {
                spinnerShown = isLoading;
            } else {
                spinnerShown = false;
            }
            // isLoading is reused as the progress-bar flag, so it is cleared when not visible.
            if (!visible) {
                isLoading = false;
            }
            if ((0x33L & dirtyFlags) != 0) {
                if (messageShown) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((0x33L & dirtyFlags) != 0) {
                if (spinnerShown) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((0x33L & dirtyFlags) != 0) {
                if (isLoading) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            messageVisibility = messageShown ? View.VISIBLE : View.GONE;
            spinnerVisibility = spinnerShown ? View.VISIBLE : View.GONE;
            progressVisibility = isLoading ? View.VISIBLE : View.GONE;
        } else {
            progressVisibility = 0;
            messageVisibility = 0;
            spinnerVisibility = 0;
        }
        if ((0x25L & dirtyFlags) != 0) {
            this.loadingContainer.setVisibility(containerVisibility);
        }
        // 0x23 leaves out isLoading, so a loading change does not touch the height, which goes
        // through BindingAdapters.setHeight.
        if ((0x23L & dirtyFlags) != 0) {
            BindingAdapters.setHeight(this.loadingContainer, itemHeight);
        }
        // The three indicator views are set together, so their visibilities come from one read of
        // visible and isLoading.
        if ((0x33L & dirtyFlags) != 0) {
            this.progressBar.setVisibility(progressVisibility);
            this.messageView.setVisibility(messageVisibility);
            this.spinner.setVisibility(spinnerVisibility);
        }
        if ((0x29L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.messageView, message);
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
            // Assigns rather than ORs: any pending bits are replaced by 32, which every mask
            // includes, so the next pass redoes all reads and registrations.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }
}
