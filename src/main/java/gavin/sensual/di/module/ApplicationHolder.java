/*
 * Keeps the Application passed at construction and returns that same reference; null is stored
 * unchecked.
 */
package gavin.sensual.di.module;

import android.app.Application;

public class ApplicationHolder {
    private Application application;

    public ApplicationHolder(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }
}
