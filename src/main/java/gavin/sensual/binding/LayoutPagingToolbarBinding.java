/*
 * Binds a PagedListViewModel to a paged list that sits under an included toolbar in a
 * CoordinatorLayout. The LinearLayout at index 1 hosts layout_toolbar, whose binding sits at index
 * 5 as toolbar. The model's observables follow the same path as a plain paged list: they are
 * registered in their own slots, turned into dirty bits by onFieldChange and written out by
 * executeBindings. The bits are 0x1 model, 0x2 refreshing, 0x4 toolbar, 0x8 isEmpty, 0x10
 * hasError, 0x20 isLoading and 0x40 invalidateAll. Each pass ends by running the toolbar's pending
 * bindings, and hasPendingBindings and invalidateAll also reach into the toolbar, so the two stay
 * in step.
 */
package gavin.sensual.binding;

import android.databinding.ObservableBoolean;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import gavin.sensual.R;
import gavin.sensual.base.recycler.HeaderFooterAdapter;
import gavin.sensual.base.recycler.PagedListViewModel;

public class LayoutPagingToolbarBinding extends android.databinding.ViewDataBinding {
  /**
   * Six slots in the include table, matching the six views mapped in the constructor.
   */
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
  private static final SparseIntArray sViewsWithIds;

  static {
    // Parent index 1, the LinearLayout, gets one include, layout_toolbar, inflated from
    // R.layout.ax with its binding stored at index 5.
    sIncludes.setIncludes(1, new String[]{"layout_toolbar"}, new int[]{5}, new int[]{R.layout.ax});
    sViewsWithIds = null;
  }

  public final LayoutToolbarBinding toolbar;
  private final LinearLayout mboundView1;
  private final SwipeRefreshLayout mboundView2;
  private final TextView mboundView3;
  public final RecyclerView recyclerView;
  public final CoordinatorLayout rootLayout;
  private PagedListViewModel mViewModel;
  private long mDirtyFlags = -1;

  public LayoutPagingToolbarBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // Six observable slots, 0 to 5; slot 2 belongs to the toolbar binding rather than to a model
    // field.
    super(bindingComponent, root, 6);
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.toolbar = (LayoutToolbarBinding) bindings[5];
    // Links the included toolbar binding to this one as its container.
    setContainedBinding(this.toolbar);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (SwipeRefreshLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.recyclerView = (RecyclerView) bindings[4];
    this.recyclerView.setTag(null);
    this.rootLayout = (CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public static LayoutPagingToolbarBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    if (!"layout/layout_paging_toolbar_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new LayoutPagingToolbarBinding(bindingComponent, view);
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object,
                      final int fieldId) {
    // Case numbers are the ids passed with each observable: 1 refreshing, 2 toolbar, 3 isEmpty, 4
    // hasError, 5 isLoading.
    switch (localFieldId) {
      // Slot 0 is the model itself; each handler reacts only to field id 0 and ORs in its own bit.
      case 0:
        return onChangeViewModel((PagedListViewModel) object, fieldId);
      case 1:
        return onChangeViewModelRefreshing((ObservableBoolean) object, fieldId);
      case 2:
        return onChangeToolbar((LayoutToolbarBinding) object, fieldId);
      case 3:
        return onChangeViewModelIsEmpty((ObservableBoolean) object, fieldId);
      case 4:
        return onChangeViewModelHasError((ObservableBoolean) object, fieldId);
      case 5:
        return onChangeViewModelIsLoading((ObservableBoolean) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModel(PagedListViewModel ViewModel, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeViewModelRefreshing(ObservableBoolean ViewModelRefreshing, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeToolbar(LayoutToolbarBinding Toolbar, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          // Bit 0x4 is outside every mask in executeBindings, so a toolbar change only keeps
          // hasPendingBindings true until the next pass clears it; the toolbar's own views are
          // updated by executeBindingsOn at the end of that pass.
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeViewModelIsEmpty(ObservableBoolean ViewModelIsEmpty, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeViewModelHasError(ObservableBoolean ViewModelHasError, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeViewModelIsLoading(ObservableBoolean ViewModelIsLoading, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x20L;
        }
        return true;
      }
    }
    return false;
  }

  public void setViewModel(PagedListViewModel ViewModel) {
    // This moves the slot 0 listener from the old model to the new one; a null model removes it.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch (variableId) {
      case 2:
        setViewModel((PagedListViewModel) variable);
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
    boolean viewModelRefreshingGet = false;
    PagedListViewModel viewModel = mViewModel;
    ObservableBoolean viewModelRefreshing = null;
    HeaderFooterAdapter viewModelAdapter = null;
    RecyclerView.OnScrollListener viewModelScrollListener = null;
    boolean viewModelIsEmptyGet = false;
    ObservableBoolean viewModelHasError = null;
    boolean viewModelIsLoadingGet = false;
    String viewModelMessage;
    boolean viewModelHasErrorGet;

    // 0x7b is every bit except the toolbar's 0x4. The inner masks are 0x43 for model, refreshing
    // or invalidate, 0x41 for model or invalidate, 0x59 for model, isEmpty, hasError or
    // invalidate, 0x51 for model, hasError or invalidate, and 0x61 for model, isLoading or
    // invalidate.
    if ((dirtyFlags & 0x7bL) != 0) {
      if ((dirtyFlags & 0x43L) != 0) {
        if (viewModel != null) {
          // read viewModel.refreshing
          viewModelRefreshing = viewModel.refreshing;
        }
        updateRegistration(1, viewModelRefreshing);
        if (viewModelRefreshing != null) {
          // read viewModel.refreshing.get()
          viewModelRefreshingGet = viewModelRefreshing.get();
        }
      }
      if ((dirtyFlags & 0x41L) != 0 && viewModel != null) {
        // read viewModel.adapter
        viewModelAdapter = viewModel.adapter;
        // read viewModel.scrollListener
        viewModelScrollListener = viewModel.scrollListener;
      }
      if ((dirtyFlags & 0x59L) != 0) {
        ObservableBoolean viewModelIsEmpty;
        if (viewModel != null) {
          // read viewModel.isEmpty
          viewModelIsEmpty = viewModel.isEmpty;
        } else {
          viewModelIsEmpty = null;
        }
        // Slot 3 now follows the current model's isEmpty; a null model registers null, which
        // removes the old listener.
        updateRegistration(3, viewModelIsEmpty);
        if (viewModelIsEmpty != null) {
          // read viewModel.isEmpty.get()
          viewModelIsEmptyGet = viewModelIsEmpty.get();
        }
        if ((dirtyFlags & 0x59L) != 0) {
          if (viewModelIsEmptyGet) {
            // 0x400 and 0x200 record in the local flags whether isEmpty is true or false; 0x200
            // decides below whether hasError still needs reading.
            dirtyFlags |= 0x400L;
          } else {
            dirtyFlags |= 0x200L;
          }
        }
      }
      if ((dirtyFlags & 0x51L) != 0) {
        if (viewModel != null) {
          // read viewModel.hasError
          viewModelHasError = viewModel.hasError;
        } else {
          viewModelHasError = null;
        }
        updateRegistration(4, viewModelHasError);
        if (viewModelHasError != null) {
          // read viewModel.hasError.get()
          viewModelHasErrorGet = viewModelHasError.get();
        } else {
          viewModelHasErrorGet = false;
        }
        if ((dirtyFlags & 0x51L) != 0) {
          if (viewModelHasErrorGet) {
            dirtyFlags |= 0x100L;
          } else {
            dirtyFlags |= 0x80L;
          }
        }
        // R.string.ab is used for an error and R.string.aa otherwise, so aa is what an empty list
        // without an error shows.
        if (viewModelHasErrorGet) {
          viewModelMessage = mboundView3.getResources().getString(R.string.ab);
        } else {
          viewModelMessage = mboundView3.getResources().getString(R.string.aa);
        }
      } else {
        viewModelMessage = null;
        viewModelHasErrorGet = false;
      }
      if ((dirtyFlags & 0x61L) != 0) {
        ObservableBoolean viewModelIsLoading;
        if (viewModel != null) {
          // read viewModel.isLoading
          viewModelIsLoading = viewModel.isLoading;
        } else {
          viewModelIsLoading = null;
        }
        updateRegistration(5, viewModelIsLoading);
        if (viewModelIsLoading != null) {
          // read viewModel.isLoading.get()
          viewModelIsLoadingGet = viewModelIsLoading.get();
        }
      }
    } else {
      viewModelHasError = null;
      viewModelIsEmptyGet = false;
      viewModelHasErrorGet = false;
      viewModelMessage = null;
    }
    // For example, when only isEmpty changed, to false, bit 0x200 is set but hasError was skipped
    // above, so it is read and registered in slot 4 here; an error that is still set then keeps
    // the message visible.
    if ((dirtyFlags & 0x200L) != 0) {
      if (viewModel != null) {
        // read viewModel.hasError
        viewModelHasError = viewModel.hasError;
      }
      updateRegistration(4, viewModelHasError);
      if (viewModelHasError != null) {
        // read viewModel.hasError.get()
        viewModelHasErrorGet = viewModelHasError.get();
      }
      if ((dirtyFlags & 0x51L) != 0) {
        if (viewModelHasErrorGet) {
          dirtyFlags = 0x100L | dirtyFlags;
        } else {
          dirtyFlags = 0x80L | dirtyFlags;
        }
      }
    }
    int viewModelMessageVisibility;
    // isEmpty true makes the message VISIBLE whatever hasError holds; isEmpty false with hasError
    // false gives GONE.
    if ((dirtyFlags & 0x59L) != 0) {
      // the message shows while the list is empty or has failed
      if (viewModelIsEmptyGet) {
        viewModelHasErrorGet = true;
      }
      if ((dirtyFlags & 0x59L) != 0) {
        if (viewModelHasErrorGet) {
          dirtyFlags = 0x1000L | dirtyFlags;
        } else {
          dirtyFlags = 0x800L | dirtyFlags;
        }
      }
      viewModelMessageVisibility = viewModelHasErrorGet ? View.VISIBLE : View.GONE;
    } else {
      viewModelMessageVisibility = 0;
    }
    if ((dirtyFlags & 0x43L) != 0) {
      // The refreshing flag enables pull-to-refresh, while isLoading below drives the spinner.
      this.mboundView2.setEnabled(viewModelRefreshingGet);
    }
    if ((dirtyFlags & 0x40L) != 0) {
      // The R.array.a colors are set only when the invalidateAll bit 0x40 is present.
      this.mboundView2.setColorSchemeColors(this.mboundView2.getResources().getIntArray(R.array.a));
    }
    if ((dirtyFlags & 0x41L) != 0) {
      // A null model sets a null refresh listener, adapter and scroll listener.
      this.mboundView2.setOnRefreshListener(viewModel);
      this.recyclerView.setAdapter(viewModelAdapter);
      this.recyclerView.setOnScrollListener(viewModelScrollListener);
    }
    if ((dirtyFlags & 0x61L) != 0) {
      this.mboundView2.setRefreshing(viewModelIsLoadingGet);
    }
    if ((dirtyFlags & 0x51L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelMessage);
    }
    if ((dirtyFlags & 0x59L) != 0) {
      this.mboundView3.setVisibility(viewModelMessageVisibility);
    }
    // This runs the toolbar's own pending bindings on every pass, after this layout's views have
    // been written.
    executeBindingsOn(toolbar);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending toolbar pass counts as pending for the whole layout, even when this binding's own
    // flags are zero.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x40L;
    }
    // The toolbar is invalidated as well, so both are fully rebound on the next pass.
    toolbar.invalidateAll();
    requestRebind();
  }
}
