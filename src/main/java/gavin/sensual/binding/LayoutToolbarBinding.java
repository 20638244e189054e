package gavin.sensual.binding;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import gavin.sensual.R;

/**
 * Binding for a plain toolbar layout: app bar at slot 0 and toolbar at slot 1, with no includes
 * and no variables.
 */
public class LayoutToolbarBinding extends android.databinding.l {
    private static final android.databinding.l.b INCLUDES = null;
    private static final SparseIntArray viewsWithIds;
    public final AppBarLayout appBar;
    public final Toolbar toolbar;
    /**
     * Starts with all bits set, so the binding counts as pending until i() runs.
     */
    private long mDirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        // Slot 1 must match os[1], which the constructor casts to Toolbar.
        viewsWithIds.put(R.id.d6, 1);
    }

    public LayoutToolbarBinding(android.databinding.d bindingComponent, View view) {
        super(bindingComponent, view, 0);
        Object[] os = a(bindingComponent, view, 2, INCLUDES, viewsWithIds);
        this.appBar = (AppBarLayout) os[0];
        this.appBar.setTag(null);
        this.toolbar = (Toolbar) os[1];
        this.a(view);
        this.i();
    }

    public static LayoutToolbarBinding bind(View view, android.databinding.d bindingComponent) {
        // A missing tag fails too, since equals(null) is false, and the message then shows null.
        if (!"layout/layout_toolbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new LayoutToolbarBinding(bindingComponent, view);
        }
    }

    @Override
    public boolean a(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void b() {
        // Only clears the flags under the lock; there are no bound values to apply.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean c() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void i() {
        synchronized (this) {
            // Only bit 0 is used.
            this.mDirtyFlags = 1L;
        }
        this.e();
    }
}
