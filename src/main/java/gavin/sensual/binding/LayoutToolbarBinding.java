/*
 * Data binding for a toolbar layout, an AppBarLayout root holding a Toolbar, with no variables and
 * no observed fields. The constructor maps the two views into slots 0 and 1, clears the root's
 * tag, and calls invalidateAll, which sets mDirtyFlags to 1 and requests a rebind. executeBindings
 * only clears the flags, since there is nothing to bind.
 */
package gavin.sensual.binding;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import gavin.sensual.R;

public class LayoutToolbarBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray viewsWithIds;
    public final AppBarLayout appBar;
    public final Toolbar toolbar;
    /**
     * Starts with all bits set, so the binding counts as pending until invalidateAll() runs.
     */
    private long mDirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.d6, 1);
    }

    public LayoutToolbarBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        Object[] os = mapBindings(bindingComponent, view, 2, INCLUDES, viewsWithIds);
        this.appBar = (AppBarLayout) os[0];
        this.appBar.setTag(null);
        this.toolbar = (Toolbar) os[1];
        this.setRootTag(view);
        this.invalidateAll();
    }

    /**
     * Accepts only a view whose tag equals "layout/layout_toolbar_0" and throws RuntimeException
     * for any other tag, a null tag included.
     */
    public static LayoutToolbarBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/layout_toolbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new LayoutToolbarBinding(bindingComponent, view);
        }
    }

    /**
     * Always false: there are no variables, and the constructor declares zero observed fields.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings clears the flags, and true again after each
        // invalidateAll.
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
