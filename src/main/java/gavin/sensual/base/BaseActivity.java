/*
 * Abstract activity base that fixes the creation order. It calls super.onCreate, enables vector
 * resources, lets the subclass set its content view, injects dependencies (which fills
 * disposables), and then lets the subclass initialise its views. The shared CompositeDisposable is
 * disposed in onDestroy, which ends every subscription subclasses added to it.
 */
package gavin.sensual.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatDelegate;

import gavin.sensual.di.component.AppComponent;
import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.anim.DefaultVerticalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * activity base class
 */

public abstract class BaseActivity extends SupportActivity {

    protected io.reactivex.disposables.CompositeDisposable disposables;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        bindContentView();
        // Injection comes after bindContentView, so disposables is still null inside
        // bindContentView but is set by the time initViews runs.
        AppComponent.ComponentHolder.getComponent().injectBaseActivity(this);
        initViews(savedInstanceState);
    }

    /**
     * content view bind here
     */
    public abstract void bindContentView();

    /**
     * view initialization here
     */
    protected abstract void initViews(Bundle savedInstanceState);

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultVerticalAnimator();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposal ends all work registered here, so anything subscribed for this activity's
        // lifetime should be added to disposables.
        disposables.dispose();
    }
}
