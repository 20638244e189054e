/*
 * Holds a card row at index 0 and its image view at index 1, found by R.id.d9, and binds no
 * variable, so callers reach the image through the public image field. The dirty flag only keeps
 * the rebind cycle going: invalidateAll sets bit 0x1, executeBindings clears it without touching a
 * view, and hasPendingBindings reports it.
 */
package gavin.sensual.binding;

import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import gavin.sensual.R;

public class ItemImageBinding extends android.databinding.ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.d9, 1);
  }

  public final ImageView image;
  public final CardView card;
  private long mDirtyFlags = -1;

  public ItemImageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Only the card at index 0 has a binding tag to clear; the image is reached through its id.
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.image = (ImageView) bindings[1];
    this.card = (CardView) bindings[0];
    this.card.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public static ItemImageBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    if (!"layout/item_image_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemImageBinding(bindingComponent, view);
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object,
                      final int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable id is accepted, so every call returns false.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Clearing the flags is the whole pass, which lets hasPendingBindings return false
      // afterwards.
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
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
