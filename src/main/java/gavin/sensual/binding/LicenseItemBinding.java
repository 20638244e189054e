/*
 * Shows one License in a row: licenseTitle, at index 1, gets the title and the text at index 2
 * gets the license text. setLicense, or setVariable with id 1, stores the value, sets bit 0x1 and
 * asks for a rebind, while invalidateAll sets 0x2. executeBindings takes and clears the bits under
 * the lock and, if either bit is set, writes both texts. A null license clears both texts.
 */
package gavin.sensual.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import gavin.sensual.app.setting.License;

public class LicenseItemBinding extends android.databinding.ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  public final TextView licenseTitle;
  private final LinearLayout mboundView0;
  private final TextView mboundView1;
  private License mLicense;
  /**
   * The starting -1 is replaced by 0x2 when the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1;

  public LicenseItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The three views are found by their binding tags, with no id map, and each tag is cleared
    // after mapping.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.licenseTitle = (TextView) bindings[1];
    this.licenseTitle.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[2];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public static LicenseItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // The root must come from item_license; any other tag, null included, throws.
    if (!"layout/item_license_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new LicenseItemBinding(bindingComponent, view);
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object,
                      final int fieldId) {
    return false;
  }

  public void setLicense(License License) {
    // The License is not registered for changes, since onFieldChange always returns false, so
    // later edits inside the same object show only after another setLicense or invalidateAll.
    this.mLicense = License;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch (variableId) {
      case 1:
        setLicense((License) variable);
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    License license = mLicense;
    String licenseLicense = null;
    String licenseTitle = null;

    if ((dirtyFlags & 0x3L) != 0) {


      if (license != null) {
        // read license.license
        licenseLicense = license.getLicense();
        // read license.title
        licenseTitle = license.getTitle();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The this. prefix selects the view field, because the local licenseTitle of the same name
      // holds the string.
      android.databinding.adapters.TextViewBindingAdapter.setText(this.licenseTitle, licenseTitle);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, licenseLicense);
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
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
}
