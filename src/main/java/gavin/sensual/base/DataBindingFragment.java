/*
 * Replaces BaseFragment's plain inflation with data-binding inflation and has the subclass build
 * its view model before the view is returned. Because initViewModel runs in onCreateView, it sees
 * binding already set but disposables still null, since injection only happens in onViewCreated.
 */
package gavin.sensual.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class DataBindingFragment<DB extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment {

    public DB binding;

    public VM viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        initViewModel(savedInstanceState);
        return binding.getRoot();
    }

    protected abstract void initViewModel(Bundle savedInstanceState);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Skips the call when a subclass never set viewModel and avoids disposing a model twice.
        if (viewModel != null && !viewModel.isDisposed()) viewModel.dispose();
    }
}
