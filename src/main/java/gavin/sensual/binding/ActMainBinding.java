/*
 * Binds the main screen layout, a drawer holding a content frame and a navigation view, to typed
 * fields and carries no variables. bind accepts the root view only if its layout tag matches, and
 * then mapBindings fills a three-slot array: slot 0 is the root itself and the id table below
 * assigns slots 1 and 2. The constructor casts each slot to its field. setVariable accepts no id
 * and executeBindings only clears the dirty bits, so a rebind does nothing beyond resetting
 * pending state.
 */
package gavin.sensual.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.View;

import gavin.sensual.R;
import gavin.sensual.widget.WindowInsetsFrameLayout;

public class ActMainBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final WindowInsetsFrameLayout contentFrame;
    public final DrawerLayout drawer;
    private long mDirtyFlags;
    public final NavigationView navigationView;

    static {
        // Slot numbers here must match the casts in the constructor: R.id.container lands in
        // bindings[1] as the content frame, and R.id.co lands in bindings[2] as the navigation
        // view.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.co, 2);
    }

    public ActMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.drawer = (DrawerLayout) bindings[0];
        // Clears from the root the layout tag that bind matched on.
        this.drawer.setTag(null);
        this.contentFrame = (WindowInsetsFrameLayout) bindings[1];
        this.navigationView = (NavigationView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static ActMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root whose tag equals this exact string is accepted; any other tag, null
        // included, ends in the RuntimeException with that tag appended.
        if ("layout/act_main_0".equals(view.getTag())) {
            return new ActMainBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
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
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
