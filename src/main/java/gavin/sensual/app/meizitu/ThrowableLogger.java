/*
 * A shared, stateless error callback that passes each Throwable it receives to LogUtils.error.
 * getInstance always returns the single INSTANCE created when the class loads.
 */
package gavin.sensual.app.meizitu;

import gavin.sensual.util.LogUtils;

final class ThrowableLogger implements io.reactivex.functions.Consumer {
    private static final ThrowableLogger INSTANCE = new ThrowableLogger();

    private ThrowableLogger() {
    }

    public static io.reactivex.functions.Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object throwable) {
        LogUtils.error((Throwable) throwable);
    }
}
