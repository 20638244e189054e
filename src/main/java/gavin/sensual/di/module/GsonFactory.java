/*
 * Exposes NetworkModule.provideGson as a Factory of Gson, calling the module again on every get().
 */
package gavin.sensual.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonFactory  implements Factory<Gson> {
    private final NetworkModule module;

    public GsonFactory(NetworkModule module) {
        assert (module != null);
        this.module = module;
    }

    public static Factory<Gson> create(NetworkModule module) {
        return new GsonFactory(module);
    }

    @Override
    public Gson get() {
        return provideGson();
    }

    public Gson provideGson() {
        // The module returns a Gson with default settings, so every instance handed out here
        // serializes the same way.
        return Preconditions.checkNotNull(this.module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
