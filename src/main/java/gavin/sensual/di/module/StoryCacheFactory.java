/*
 * Adapts DataModule.provideStoryCache to the Factory interface, so each get() yields a
 * SingleImageSource that has been checked for null.
 */
package gavin.sensual.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import gavin.sensual.source.SingleImageSource;

public final class StoryCacheFactory  implements Factory<SingleImageSource> {
    private final DataModule module;

    public StoryCacheFactory(DataModule module) {
        assert (module != null);
        this.module = module;
    }

    public static Factory<SingleImageSource> create(DataModule module) {
        return new StoryCacheFactory(module);
    }

    @Override
    public SingleImageSource get() {
        return provideStoryCache();
    }

    public SingleImageSource provideStoryCache() {
        // DataModule constructs a new SingleImageSource each time; DataRepositoryFactory reads it
        // through its storyCache provider.
        return Preconditions.checkNotNull(this.module.provideStoryCache(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
