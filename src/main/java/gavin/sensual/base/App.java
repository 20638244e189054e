/*
 * Builds the dependency-injection component at startup and keeps it in a static holder, then
 * initializes the session manager with the application.
 */
package gavin.sensual.base;

import android.app.Application;

import gavin.sensual.db.session.SessionManager;
import gavin.sensual.di.component.AppComponent;
import gavin.sensual.di.component.DaggerAppComponent;
import gavin.sensual.di.module.ApplicationHolder;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        initComponent();
        SessionManager.initialize(this);
    }

    private void initComponent() {
        // Must run before any BaseActivity, BaseFragment or BaseViewModel is created, because
        // their injection reads this holder.
        AppComponent.ComponentHolder.setComponent(DaggerAppComponent.builder()
                .appModule(new ApplicationHolder(this)).build());
    }
}
