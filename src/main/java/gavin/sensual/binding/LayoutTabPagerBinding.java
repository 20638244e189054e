/*
 * Data binding for a layout whose root FrameLayout holds a CoordinatorLayout with an included
 * toolbar-and-tabs layout and a ViewPager. The constructor maps the view tree into four slots,
 * registers the included LayoutToolbarTabBinding as a contained binding, and calls invalidateAll.
 * Dirty state lives in mDirtyFlags and is guarded by synchronized(this). This binding has no
 * variables of its own, so its work is to forward execution and pending checks to the included
 * binding.
 */
package gavin.sensual.binding;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import gavin.sensual.R;

public class LayoutTabPagerBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts INCLUDES = new android.databinding.ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray viewsWithIds;

    static {
        // The include sits inside slot 1, the coordinator, and its binding lands in slot 2.
        INCLUDES.setIncludes(1, new String[]{"layout_toolbar_tab"}, new int[]{2}, new int[]{R.layout.ay});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.dd, 3);
    }

    public final CoordinatorLayout coordinator;
    public final LayoutToolbarTabBinding layoutToolbarTab;
    public final ViewPager viewPager;
    private final FrameLayout frameLayout;
    /**
     * Starts with all bits set, so everything counts as pending until invalidateAll() resets it.
     */
    private long mDirtyFlags = -1L;

    public LayoutTabPagerBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 1);
        // mapBindings fills os by slot: 0 is the root FrameLayout, 1 the coordinator, 2 the
        // included binding and 3 the ViewPager.
        Object[] os = mapBindings(bindingComponent, view, 4, INCLUDES, viewsWithIds);
        this.layoutToolbarTab = (LayoutToolbarTabBinding) os[2];
        this.setContainedBinding(this.layoutToolbarTab);
        this.frameLayout = (FrameLayout) os[0];
        this.frameLayout.setTag(null);
        this.coordinator = (CoordinatorLayout) os[1];
        this.coordinator.setTag(null);
        this.viewPager = (ViewPager) os[3];
        this.setRootTag(view);
        this.invalidateAll();
    }

    public static LayoutTabPagerBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/layout_tab_pager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new LayoutTabPagerBinding(bindingComponent, view);
        }
    }

    /**
     * Only field 0 of the included binding sets bit value 1 and returns true; any other field id
     * is ignored.
     */
    private boolean onChangeToolbarTab(LayoutToolbarTabBinding toolbarTab, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeToolbarTab((LayoutToolbarTabBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Clears the flags under the lock, then runs the included binding whatever bits were set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        this.executeBindingsOn(this.layoutToolbarTab);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.layoutToolbarTab.hasPendingBindings();
    }

    /**
     * Sets value 2, not 1, invalidates the included binding as well, then requests a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.layoutToolbarTab.invalidateAll();
        this.requestRebind();
    }
}
