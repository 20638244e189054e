/*
 * Shows one News item held by a NewsDetailViewModel. The toolbar title, the cover image and its
 * source text come from the observable news field, a snackbar shows message, and isLoading swaps
 * the content scroll view for a loading bar. setViewModel watches the model in slot 0, and
 * executeBindings watches news, message and isLoading in slots 1 to 3. Each change sets a bit in
 * mDirtyFlags under this object's lock, and a pass snapshots and clears those bits and updates
 * only the views whose masks match. webView is exposed but never bound here, and instances come
 * from bind, which checks the root's layout tag.
 */
package gavin.sensual.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import gavin.sensual.R;
import gavin.sensual.app.daily.News;
import gavin.sensual.app.daily.NewsDetailViewModel;
import gavin.sensual.base.BindingAdapters;

public class FragNewsBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The view with this id becomes index 6, read as webView, so its tag is not cleared.
        sViewsWithIds.put(R.id.d8, 6);
    }

    // views
    private final CoordinatorLayout coordinatorLayout;

    public final Toolbar toolbar;

    public final WebView webView;

    private final ImageView coverImage;

    private final NestedScrollView contentScroll;

    private final TextView sourceText;

    private final ContentLoadingProgressBar loadingBar;

    /**
     * Last model set; it may be null, and then every value below falls back to null, false or the
     * not-loading visibilities.
     */
    private NewsDetailViewModel viewModel;

    public FragNewsBinding(DataBindingComponent bindingComponent, View root) {
        // Four observer slots, 0 to 3: model, news, message and isLoading.
        super(bindingComponent, root, 4);
        // A 7-entry array: indices 0 to 5 come from tagged views, whose tags are cleared below,
        // and index 6 from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.coverImage = (ImageView) bindings[1];
        this.coverImage.setTag(null);
        this.sourceText = (TextView) bindings[2];
        this.sourceText.setTag(null);
        this.contentScroll = (NestedScrollView) bindings[4];
        this.contentScroll.setTag(null);
        this.loadingBar = (ContentLoadingProgressBar) bindings[5];
        this.loadingBar.setTag(null);
        this.toolbar = (Toolbar) bindings[3];
        this.toolbar.setTag(null);
        this.webView = (WebView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public static FragNewsBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/frag_news_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragNewsBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 2 is handled; other ids return false, and a value of the wrong type for
        // id 2 throws ClassCastException.
        switch (variableId) {
            case 2 :
                setViewModel((NewsDetailViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(NewsDetailViewModel viewModel) {
        // Moves slot 0's listener to the new model before storing it, so the old model's changes
        // no longer cause rebinds.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 2 holds message, so its handler sets 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((NewsDetailViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelNews((ObservableField<News>) object, fieldId);
            case 2 :
                return onChangeViewModelMessage((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change to the whole object, marks the model dirty; a named property change
     * returns false and is ignored.
     */
    private boolean onChangeViewModel(NewsDetailViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelNews(ObservableField<News> viewModelNews, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelMessage(ObservableField<String> viewModelMessage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelLoading(ObservableBoolean viewModelLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes made during the pass set new bits and
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelGetMessage = null;
        boolean viewModelIsLoadingGet = false;
        News viewModelNewsGet = null;
        ObservableBoolean viewModelLoading = null;
        String viewModelGetTitle = null;
        int contentScrollVisibility = 0;
        NewsDetailViewModel viewModel = this.viewModel;
        ObservableField<News> viewModelNews = null;
        String viewModelGetImageSource = null;
        ObservableField<String> viewModelMessage = null;
        int loadingBarVisibility = 0;
        String viewModelGetImage = null;

        // Bits: 0x1 model, 0x2 news, 0x4 message, 0x8 isLoading, 0x10 full refresh; masks 0x19,
        // 0x13 and 0x15 each join one value's bit with 0x1 and 0x10.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelLoading = viewModel.isLoading;
                    }
                    // Points slot 3 at the current isLoading, or clears it for a null model.
                    updateRegistration(3, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.isLoading.get()
                        viewModelIsLoadingGet = viewModelLoading.get();
                    }
                if ((dirtyFlags & 0x19L) != 0) {
                    if(viewModelIsLoadingGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if(viewModelIsLoadingGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // Example: loading true gives content GONE and bar VISIBLE; false swaps them, so
                // exactly one of the two is shown.
                contentScrollVisibility = viewModelIsLoadingGet ? View.GONE : View.VISIBLE;
                loadingBarVisibility = viewModelIsLoadingGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x13L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.news
                        viewModelNews = viewModel.news;
                    }
                    // Watches the news field itself, so calling set() on it refreshes the views
                    // without a new model.
                    updateRegistration(1, viewModelNews);


                    if (viewModelNews != null) {
                        // read viewModel.news.get()
                        viewModelNewsGet = viewModelNews.get();
                    }


                    // A null News leaves image, source and title null, and all three nulls are
                    // still pushed to the views below.
                    if (viewModelNewsGet != null) {
                        // read News.imageSource
                        viewModelGetImageSource = viewModelNewsGet.getImageSource();
                        // read News.image
                        viewModelGetImage = viewModelNewsGet.getImage();
                        // read News.title
                        viewModelGetTitle = viewModelNewsGet.getTitle();
                    }
            }
            if ((dirtyFlags & 0x15L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.message
                        viewModelMessage = viewModel.message;
                    }
                    updateRegistration(2, viewModelMessage);


                    if (viewModelMessage != null) {
                        // read viewModel.message.get()
                        viewModelGetMessage = viewModelMessage.get();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.contentScroll.setVisibility(contentScrollVisibility);
            this.loadingBar.setVisibility(loadingBarVisibility);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Called on a message or model change, with null when there is no model or no message.
            BindingAdapters.showSnackbar(this.coordinatorLayout, viewModelGetMessage);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // Cover image, source text and toolbar title are refreshed together from one News
            // read.
            BindingAdapters.loadImage(this.coverImage, viewModelGetImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sourceText, viewModelGetImageSource);
            this.toolbar.setTitle(viewModelGetTitle);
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
                // 0x10 is part of every mask, so one pass redoes every view and re-registers each
                // slot.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
