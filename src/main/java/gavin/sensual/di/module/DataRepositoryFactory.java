/*
 * Builds a DataRepository for injection by pulling one object from each of nine source providers
 * and handing them all to DataModule.provideDataRepository. The providers are fixed at
 * construction; no source is fetched until get() runs. Each get() asks every provider again, so
 * whether sources are shared between repositories depends only on what those providers return. A
 * null repository from the module is rejected with a NullPointerException.
 */
package gavin.sensual.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import gavin.sensual.source.DailyNewsSource;
import gavin.sensual.source.GalleryImageSource;
import gavin.sensual.source.MaijiaxiuImageSource;
import gavin.sensual.source.DataParser;
import gavin.sensual.source.PreferenceStore;
import gavin.sensual.source.RemoteSource;
import gavin.sensual.source.SessionStore;
import gavin.sensual.source.SingleImageSource;
import gavin.sensual.source.ThemeStore;
import gavin.sensual.source.repository.DataRepository;

import javax.inject.Provider;

public final class DataRepositoryFactory  implements Factory<DataRepository> {
    /**
     * The provider fields are named after the DataModule methods that back them, not after their
     * types: articleStore holds MaijiaxiuImageSource, imageCache holds GalleryImageSource,
     * localStore holds DailyNewsSource, scheduleManager holds DataParser and storyCache holds
     * SingleImageSource. Match by type when wiring.
     */
    private final Provider<MaijiaxiuImageSource> articleStoreProvider;
    private final Provider<GalleryImageSource> imageCacheProvider;
    private final Provider<DailyNewsSource> localStoreProvider;
    private final DataModule module;
    private final Provider<DataParser> scheduleManagerProvider;
    private final Provider<SessionStore> sessionStoreProvider;
    private final Provider<PreferenceStore> preferenceStoreProvider;
    private final Provider<RemoteSource> remoteSourceProvider;
    private final Provider<ThemeStore> themeStoreProvider;
    private final Provider<SingleImageSource> storyCacheProvider;

    /**
     * The parameter order here differs from the field order above but matches the module method,
     * and both create and provideDataRepository rely on it.
     */
    public DataRepositoryFactory(DataModule module, Provider<DailyNewsSource> localStoreProvider, Provider<RemoteSource> remoteSourceProvider, Provider<SingleImageSource> storyCacheProvider, Provider<ThemeStore> themeStoreProvider, Provider<PreferenceStore> preferenceStoreProvider, Provider<GalleryImageSource> imageCacheProvider, Provider<DataParser> scheduleManagerProvider, Provider<MaijiaxiuImageSource> articleStoreProvider, Provider<SessionStore> sessionStoreProvider) {
        // The asserts run only with assertions enabled; a null provider otherwise fails when get()
        // calls it.
        assert (module != null);
        this.module = module;
        assert (localStoreProvider != null);
        this.localStoreProvider = localStoreProvider;
        assert (remoteSourceProvider != null);
        this.remoteSourceProvider = remoteSourceProvider;
        assert (storyCacheProvider != null);
        this.storyCacheProvider = storyCacheProvider;
        assert (themeStoreProvider != null);
        this.themeStoreProvider = themeStoreProvider;
        assert (preferenceStoreProvider != null);
        this.preferenceStoreProvider = preferenceStoreProvider;
        assert (imageCacheProvider != null);
        this.imageCacheProvider = imageCacheProvider;
        assert (scheduleManagerProvider != null);
        this.scheduleManagerProvider = scheduleManagerProvider;
        assert (articleStoreProvider != null);
        this.articleStoreProvider = articleStoreProvider;
        assert (sessionStoreProvider != null);
        this.sessionStoreProvider = sessionStoreProvider;
    }

    /**
     * Only forwards to the constructor, so it keeps the same argument order and null rules.
     */
    public static Factory<DataRepository> create(DataModule module, Provider<DailyNewsSource> localStoreProvider, Provider<RemoteSource> remoteSourceProvider, Provider<SingleImageSource> storyCacheProvider, Provider<ThemeStore> themeStoreProvider, Provider<PreferenceStore> preferenceStoreProvider, Provider<GalleryImageSource> imageCacheProvider, Provider<DataParser> scheduleManagerProvider, Provider<MaijiaxiuImageSource> articleStoreProvider, Provider<SessionStore> sessionStoreProvider) {
        return new DataRepositoryFactory(module, localStoreProvider, remoteSourceProvider, storyCacheProvider, themeStoreProvider, preferenceStoreProvider, imageCacheProvider, scheduleManagerProvider, articleStoreProvider, sessionStoreProvider);
    }

    @Override
    public DataRepository get() {
        return provideDataRepository();
    }

    public DataRepository provideDataRepository() {
        // The providers are read left to right in this order: localStore, remoteSource,
        // storyCache, themeStore, preferenceStore, imageCache, scheduleManager, articleStore,
        // sessionStore. If one throws, the later ones are not called. Because every DataModule
        // provider returns a new object, each repository built this way gets its own nine sources
        // unless the wiring shares them.
        return Preconditions.checkNotNull(this.module.provideDataRepository(this.localStoreProvider.get(), this.remoteSourceProvider.get(), this.storyCacheProvider.get(), this.themeStoreProvider.get(), this.preferenceStoreProvider.get(), this.imageCacheProvider.get(), this.scheduleManagerProvider.get(), this.articleStoreProvider.get(), this.sessionStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
