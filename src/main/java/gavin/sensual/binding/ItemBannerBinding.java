/*
 * Fills one banner item from a BannerModel, loading its url into imageView and its title into
 * titleText inside a FrameLayout root. setBannerModel stores the model, sets dirty bit 0x1 and
 * schedules a rebind. executeBindings then reads both values and applies them, passing nulls when
 * the model is null. Nothing inside the model is observed.
 */
package gavin.sensual.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import gavin.sensual.app.common.banner.BannerModel;
import gavin.sensual.base.BindingAdapters;

public class ItemBannerBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final FrameLayout container;

    public final ImageView imageView;

    public final TextView titleText;

    private BannerModel bannerModel;

    public ItemBannerBinding(DataBindingComponent bindingComponent, View root) {
        // No observer slots: edits to a model that is already set reach the views only when
        // setBannerModel is called again.
        super(bindingComponent, root, 0);
        // Three tagged views, all found by tag, so each tag is cleared below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ItemBannerBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_banner_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBannerBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Variable id 1 is the only one accepted; a value of another type throws
            // ClassCastException.
            case 1 :
                setBannerModel((BannerModel) variable);
                return true;
        }
        return false;
    }

    public void setBannerModel(BannerModel bannerModel) {
        this.bannerModel = bannerModel;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BannerModel bannerModel = this.bannerModel;
        java.lang.String bannerModelGetTitle = null;
        java.lang.String bannerModelGetUrl = null;

        // 0x1 is a new model and 0x2 a full refresh; either one re-reads title and url, which stay
        // null for a null model.
        if ((dirtyFlags & 0x3L) != 0) {



                if (bannerModel != null) {
                    // read bannerModel.title
                    bannerModelGetTitle = bannerModel.getTitle();
                    // read bannerModel.url
                    bannerModelGetUrl = bannerModel.getUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views are always updated together, so setting a null model blanks the title and
            // passes a null url to loadImage.
            BindingAdapters.loadImage(this.imageView, bannerModelGetUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, bannerModelGetTitle);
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
                // Bit 0x2 falls under the 0x3 mask, so the first pass applies whatever model is
                // set, or nulls.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
