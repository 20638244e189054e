/*
 * Data binding for a layout with an AppBarLayout root, a Toolbar and a TabLayout, with no
 * variables or observed fields. LayoutTabPagerBinding includes it and reaches its toolbar and
 * tabLayout through layoutToolbarTab. The constructor maps three slots and calls invalidateAll,
 * which sets mDirtyFlags to 1 and requests a rebind.
 */
package gavin.sensual.binding;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import gavin.sensual.R;

public class LayoutToolbarTabBinding
        extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.d6, 1);
        // The toolbar id maps to slot 1 and the TabLayout id to slot 2, matching the casts in the
        // constructor; slot 0 is the root.
        viewsWithIds.put(R.id.df, 2);
    }

    public final AppBarLayout appBar;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    /**
     * Starts at all ones from the field initializer, and is replaced by 1 when the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public LayoutToolbarTabBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        Object[] os = mapBindings(bindingComponent, view, 3, INCLUDES, viewsWithIds);
        this.appBar = (AppBarLayout) os[0];
        this.appBar.setTag(null);
        this.tabLayout = (TabLayout) os[2];
        this.toolbar = (Toolbar) os[1];
        this.setRootTag(view);
        this.invalidateAll();
    }

    /**
     * Throws RuntimeException unless the view carries the tag "layout/layout_toolbar_tab_0"; a
     * null tag fails as well.
     */
    public static LayoutToolbarTabBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/layout_toolbar_tab_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new LayoutToolbarTabBinding(bindingComponent, view);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the constructor declares zero observed fields.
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
        synchronized (this) {
            // True only until executeBindings() clears the bits left by invalidateAll() or by the initial -1.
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
