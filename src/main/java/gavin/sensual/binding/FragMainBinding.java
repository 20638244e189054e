/*
 * Binds a layout whose only bound view is the root WindowInsetsFrameLayout, exposed as rootLayout.
 * There are no variables or observed fields, so setVariable and onFieldChange always return false,
 * and a binding pass only clears the dirty bits.
 */
package gavin.sensual.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import gavin.sensual.widget.WindowInsetsFrameLayout;

public class FragMainBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    // views
    public final WindowInsetsFrameLayout rootLayout;

    public FragMainBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observer slots, since nothing is observed.
        super(bindingComponent, root, 0);
        // A one-entry array holding just the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (WindowInsetsFrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static FragMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for the frag_main layout; a null or other tag throws.
        if (!"layout/frag_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragMainBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // There is nothing to apply; the pass only consumes the pending bits so hasPendingBindings
        // turns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough for hasPendingBindings to report work and for
                // requestRebind to schedule the empty pass.
                mDirtyFlags = 0x1;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
