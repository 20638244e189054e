/*
 * Fills BaseActivity's bindContentView step with data binding: the subclass's layout becomes the
 * content view, and its binding is kept in binding before initViews runs.
 */
package gavin.sensual.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

public abstract class DataBindingActivity<T extends ViewDataBinding> extends BaseActivity {

    public T binding;

    @Override
    public void bindContentView() {
        binding = DataBindingUtil.setContentView(this, getLayoutId());
    }

    protected abstract int getLayoutId();
}
