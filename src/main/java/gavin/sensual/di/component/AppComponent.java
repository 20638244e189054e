/*
 * Declares the app-wide dependency graph, which returns the Application and fills injected members
 * of base activities, fragments, view models and sources. ComponentHolder keeps one static
 * instance. setComponent must run before any getComponent call, which otherwise returns null.
 */
package gavin.sensual.di.component;

import android.app.Application;

import gavin.sensual.base.BaseActivity;
import gavin.sensual.base.BaseFragment;
import gavin.sensual.base.BaseViewModel;
import gavin.sensual.source.base.BaseSource;

public interface AppComponent {

    Application getApplication();

    void injectBaseActivity(BaseActivity baseActivity);

    void injectBaseFragment(BaseFragment baseFragment);

    void injectBaseViewModel(BaseViewModel baseViewModel);

    void injectBaseSource(BaseSource baseSource);

    class ComponentHolder {
        private static AppComponent component;

        public static AppComponent getComponent() {
            return component;
        }

        public static void setComponent(AppComponent appComponent) {
            component = appComponent;
        }
    }
}
