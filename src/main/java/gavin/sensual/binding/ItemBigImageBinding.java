/*
 * Gives callers a PhotoView and a ProgressBar inside a FrameLayout root. There are no variables or
 * bound expressions, and a binding pass only clears the dirty bits.
 */
package gavin.sensual.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.github.chrisbanes.photoview.PhotoView;

import gavin.sensual.R;

public class ItemBigImageBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Both child views are found by id, as index 1 for progressBar and index 2 for photoView,
        // so only the root's tag is cleared.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.da, 1);
        sViewsWithIds.put(R.id.db, 2);
    }

    // views
    private final FrameLayout container;

    public final PhotoView photoView;

    public final ProgressBar progressBar;

    public ItemBigImageBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observer slots, since nothing is observed.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.photoView = (PhotoView) bindings[2];
        // Unlike container, these two views were found by id and keep their tags.
        this.progressBar = (ProgressBar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static ItemBigImageBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_big_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBigImageBinding(bindingComponent, view);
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
        // Nothing to bind, so the pass only consumes the pending bits.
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
                // One bit is enough for hasPendingBindings to report work until the empty pass
                // runs.
                mDirtyFlags = 0x1;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
