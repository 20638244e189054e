/*
 * Drives a paged list screen from a PagedListViewModel: the SwipeRefreshLayout root, a message
 * TextView and the RecyclerView take their state from the model's fields and observable booleans.
 * setViewModel registers the model in slot 0, and executeBindings reads refreshing, isEmpty,
 * hasError and isLoading and registers each in its own slot. onFieldChange then turns a later
 * change to any of them into a dirty bit and a rebind. Bits 0x1 to 0x10 stand for the model and
 * those four observables, and 0x20 stands for invalidateAll. Each view write checks only the bits
 * it depends on, so a change to isLoading alone only calls setRefreshing.
 */
package gavin.sensual.binding;

import android.databinding.ObservableBoolean;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import gavin.sensual.R;
import gavin.sensual.base.recycler.HeaderFooterAdapter;
import gavin.sensual.base.recycler.PagedListViewModel;

public class LayoutPagingBinding extends android.databinding.ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  private final SwipeRefreshLayout mboundView1;
  private final TextView mboundView2;
  public final RecyclerView recyclerView;
  private PagedListViewModel mViewModel;
  private long mDirtyFlags = -1;

  public LayoutPagingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // Five local observable slots, 0 to 4, one for each model or observable registered below.
    super(bindingComponent, root, 5);
    // With no id map, the three views are found by their binding tags, which are cleared right
    // after mapping.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.mboundView1 = (SwipeRefreshLayout) bindings[0];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[1];
    this.mboundView2.setTag(null);
    this.recyclerView = (RecyclerView) bindings[2];
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public static LayoutPagingBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    if (!"layout/layout_paging_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new LayoutPagingBinding(bindingComponent, view);
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object,
                      final int fieldId) {
    // Case numbers are the ids passed with each observable. Cases 1, 3 and 4 carry refreshing,
    // hasError and isLoading.
    switch (localFieldId) {
      // Slot 0 is the model itself and slot 2 is its isEmpty flag; each handler returns true only
      // for field id 0, after ORing in its own bit.
      case 0:
        return onChangeViewModel((PagedListViewModel) object, fieldId);
      case 1:
        return onChangeViewModelRefreshing((ObservableBoolean) object, fieldId);
      case 2:
        return onChangeViewModelIsEmpty((ObservableBoolean) object, fieldId);
      case 3:
        return onChangeViewModelHasError((ObservableBoolean) object, fieldId);
      case 4:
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

  private boolean onChangeViewModelIsEmpty(ObservableBoolean ViewModelIsEmpty, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x4L;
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
          mDirtyFlags |= 0x8L;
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
          mDirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }

  public void setViewModel(PagedListViewModel ViewModel) {
    // Registering first moves the slot 0 listener off the old model onto the new one, or removes
    // it when the model is null.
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

    // 0x3f covers all six bits, and the inner masks pick subsets: for example, 0x23 is the model,
    // refreshing or invalidateAll, and 0x29 is the model, hasError or invalidateAll.
    if ((dirtyFlags & 0x3fL) != 0) {
      if ((dirtyFlags & 0x23L) != 0) {
        if (viewModel != null) {
          // read viewModel.refreshing
          viewModelRefreshing = viewModel.refreshing;
        }
        // Registering again on each pass keeps slot 1 on the observable the current model holds; a
        // null model passes null and drops the listener.
        updateRegistration(1, viewModelRefreshing);
        if (viewModelRefreshing != null) {
          // read viewModel.refreshing.get()
          viewModelRefreshingGet = viewModelRefreshing.get();
        }
      }
      // The adapter and scroll listener are plain fields, so only a new model or invalidateAll
      // rereads them.
      if ((dirtyFlags & 0x21L) != 0 && viewModel != null) {
        // read viewModel.adapter
        viewModelAdapter = viewModel.adapter;
        // read viewModel.scrollListener
        viewModelScrollListener = viewModel.scrollListener;
      }
      if ((dirtyFlags & 0x2dL) != 0) {
        ObservableBoolean viewModelIsEmpty;
        if (viewModel != null) {
          // read viewModel.isEmpty
          viewModelIsEmpty = viewModel.isEmpty;
        } else {
          viewModelIsEmpty = null;
        }
        updateRegistration(2, viewModelIsEmpty);
        if (viewModelIsEmpty != null) {
          // read viewModel.isEmpty.get()
          viewModelIsEmptyGet = viewModelIsEmpty.get();
        }
        if ((dirtyFlags & 0x2dL) != 0) {
          // 0x100 records in the local flags that the list is not empty, which decides further
          // down whether hasError must be read.
          if (viewModelIsEmptyGet) {
            dirtyFlags |= 0x200L;
          } else {
            dirtyFlags |= 0x100L;
          }
        }
      }
      if ((dirtyFlags & 0x29L) != 0) {
        if (viewModel != null) {
          // read viewModel.hasError
          viewModelHasError = viewModel.hasError;
        } else {
          viewModelHasError = null;
        }
        updateRegistration(3, viewModelHasError);
        if (viewModelHasError != null) {
          // read viewModel.hasError.get()
          viewModelHasErrorGet = viewModelHasError.get();
        } else {
          viewModelHasErrorGet = false;
        }
        if ((dirtyFlags & 0x29L) != 0) {
          if (viewModelHasErrorGet) {
            dirtyFlags |= 0x80L;
          } else {
            dirtyFlags |= 0x40L;
          }
        }
        // The text is R.string.ab when hasError is true and R.string.aa otherwise, so an empty
        // list without an error gets aa.
        if (viewModelHasErrorGet) {
          viewModelMessage = mboundView2.getResources().getString(R.string.ab);
        } else {
          viewModelMessage = mboundView2.getResources().getString(R.string.aa);
        }
      } else {
        // When neither the model, hasError nor invalidateAll changed, no text is computed, and the
        // setText below is skipped by the same 0x29 mask.
        viewModelMessage = null;
        viewModelHasErrorGet = false;
      }
      if ((dirtyFlags & 0x31L) != 0) {
        ObservableBoolean viewModelIsLoading;
        if (viewModel != null) {
          // read viewModel.isLoading
          viewModelIsLoading = viewModel.isLoading;
        } else {
          viewModelIsLoading = null;
        }
        updateRegistration(4, viewModelIsLoading);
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
    // This covers a pass where only isEmpty changed, to false: hasError was not read above, so it
    // is read and registered here, and an error that is still set keeps the message visible
    // instead of hiding it. When isEmpty is true the message shows anyway, so no read is needed.
    if ((dirtyFlags & 0x100L) != 0) {
      if (viewModel != null) {
        // read viewModel.hasError
        viewModelHasError = viewModel.hasError;
      }
      updateRegistration(3, viewModelHasError);
      if (viewModelHasError != null) {
        // read viewModel.hasError.get()
        viewModelHasErrorGet = viewModelHasError.get();
      }
      if ((dirtyFlags & 0x29L) != 0) {
        if (viewModelHasErrorGet) {
          dirtyFlags = 0x80L | dirtyFlags;
        } else {
          dirtyFlags = 0x40L | dirtyFlags;
        }
      }
    }
    int viewModelMessageVisibility;
    // On a full pass, isEmpty true with hasError false gives VISIBLE with text aa, isEmpty false
    // with hasError true gives VISIBLE with ab, and both false gives GONE.
    if ((dirtyFlags & 0x2dL) != 0) {
      // the message shows while the list is empty or has failed
      if (viewModelIsEmptyGet) {
        viewModelHasErrorGet = true;
      }
      if ((dirtyFlags & 0x2dL) != 0) {
        if (viewModelHasErrorGet) {
          dirtyFlags = 0x800L | dirtyFlags;
        } else {
          dirtyFlags = 0x400L | dirtyFlags;
        }
      }
      viewModelMessageVisibility = viewModelHasErrorGet ? View.VISIBLE : View.GONE;
    } else {
      // This 0 is never written out, because the visibility write below is guarded by the same
      // 0x2d mask.
      viewModelMessageVisibility = 0;
    }
    if ((dirtyFlags & 0x23L) != 0) {
      // The refreshing flag turns pull-to-refresh on or off, while isLoading below drives the
      // spinner through setRefreshing.
      this.mboundView1.setEnabled(viewModelRefreshingGet);
    }
    if ((dirtyFlags & 0x20L) != 0) {
      // The colors come from R.array.a and are set only when the invalidateAll bit 0x20 is
      // present.
      this.mboundView1.setColorSchemeColors(this.mboundView1.getResources().getIntArray(R.array.a));
    }
    if ((dirtyFlags & 0x21L) != 0) {
      // The model itself is the refresh listener, so pulls go to it; a null model sets a null
      // listener, adapter and scroll listener.
      this.mboundView1.setOnRefreshListener(viewModel);
      this.recyclerView.setAdapter(viewModelAdapter);
      this.recyclerView.setOnScrollListener(viewModelScrollListener);
    }
    if ((dirtyFlags & 0x31L) != 0) {
      this.mboundView1.setRefreshing(viewModelIsLoadingGet);
    }
    if ((dirtyFlags & 0x29L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelMessage);
    }
    if ((dirtyFlags & 0x2dL) != 0) {
      this.mboundView2.setVisibility(viewModelMessageVisibility);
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
      // 0x20 alone matches every mask in executeBindings, so it forces every view write, including
      // the color scheme.
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }
}
