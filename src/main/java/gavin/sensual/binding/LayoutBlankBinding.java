/*
 * Wraps a layout whose only mapped view is the root CoordinatorLayout, exposed as rootLayout, with
 * no variables and no views to update. The dirty flag exists only so the rebind cycle completes:
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports whether a pass
 * is still due.
 */
package gavin.sensual.binding;

import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;

public class LayoutBlankBinding extends android.databinding.ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  public final CoordinatorLayout rootLayout;
  private long mDirtyFlags = -1;

  public LayoutBlankBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // With sViewsWithIds null, the one slot is filled by the root's binding tag, which
    // setTag(null) then clears.
    final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
    this.rootLayout = (CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public static LayoutBlankBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // Any other tag, null included, throws, so bind fails for a root from a different layout.
    if (!"layout/layout_blank_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new LayoutBlankBinding(bindingComponent, view);
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object,
                      final int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Nothing can be set here, so every variable id is refused.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only bit in use. Any nonzero value makes hasPendingBindings() return true.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
