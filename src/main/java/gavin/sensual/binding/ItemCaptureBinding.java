/*
 * Fills one capture item from a Capture, loading its image into a ShapedImageView and its title
 * into a TextView inside a LinearLayout root. setCapture stores the item, sets dirty bit 0x1 and
 * schedules a rebind. executeBindings reads both values and applies them, with nulls when the item
 * is null. The Capture's own fields are not observed.
 */
package gavin.sensual.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import gavin.sensual.app.capture.Capture;
import gavin.sensual.base.BindingAdapters;

public class ItemCaptureBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    // views
    public final LinearLayout rootLayout;

    private final ShapedImageView imageView;

    private final TextView titleText;

    private Capture capture;

    public ItemCaptureBinding(DataBindingComponent bindingComponent, View root) {
        // No observer slots: a change inside a Capture already set shows only after setCapture is
        // called again.
        super(bindingComponent, root, 0);
        // Three tagged views, indices 0 to 2, whose tags are cleared after lookup.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ShapedImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ItemCaptureBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_capture_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCaptureBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Variable id 1 is the only one accepted; a value of another type throws
            // ClassCastException.
            case 1 :
                setCapture((Capture) variable);
                return true;
        }
        return false;
    }

    public void setCapture(Capture capture) {
        this.capture = capture;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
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
        // Snapshot and clear under the lock, so a setCapture during the pass leaves its bit for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Capture capture = this.capture;
        java.lang.String captureGetImage = null;
        java.lang.String captureGetTitle = null;

        // 0x1 is a new item and 0x2 a full refresh; either one re-reads image and title, which
        // stay null for a null item.
        if ((dirtyFlags & 0x3L) != 0) {



                if (capture != null) {
                    // read capture.image
                    captureGetImage = capture.getImage();
                    // read capture.title
                    captureGetTitle = capture.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Image and title always change together, so a null item clears the title and passes a
            // null image to loadImage.
            BindingAdapters.loadImage(this.imageView, captureGetImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, captureGetTitle);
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
                // Bit 0x2 falls under the 0x3 mask, so the first pass applies the current item, or
                // nulls if none is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
