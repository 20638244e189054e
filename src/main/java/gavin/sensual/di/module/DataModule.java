/*
 * Builds each data source with its no-argument constructor and assembles nine of them into a
 * DataRepository. The factories in this package call these methods, and DataRepositoryFactory
 * feeds the nine source objects into provideDataRepository. Every method returns a new object per
 * call, so nothing is cached or shared here.
 */
package gavin.sensual.di.module;

import gavin.sensual.source.DailyNewsSource;
import gavin.sensual.source.DataParser;
import gavin.sensual.source.GalleryImageSource;
import gavin.sensual.source.MaijiaxiuImageSource;
import gavin.sensual.source.PreferenceStore;
import gavin.sensual.source.RemoteSource;
import gavin.sensual.source.SessionStore;
import gavin.sensual.source.SingleImageSource;
import gavin.sensual.source.ThemeStore;
import gavin.sensual.source.repository.DataRepository;

public class DataModule {
    public DailyNewsSource provideLocalStore() {
        return new DailyNewsSource();
    }

    /**
     * The arguments go straight to the DataRepository constructor in the same order, with no null
     * checks; DataRepositoryFactory passes them positionally from its providers.
     */
    public DataRepository provideDataRepository(DailyNewsSource dailyNewsSource, RemoteSource remoteSource, SingleImageSource singleImageSource, ThemeStore themeStore, PreferenceStore preferenceStore, GalleryImageSource galleryImageSource, DataParser dataParser, MaijiaxiuImageSource maijiaxiuImageSource, SessionStore sessionStore) {
        return new DataRepository(dailyNewsSource, remoteSource, singleImageSource, themeStore, preferenceStore, galleryImageSource, dataParser, maijiaxiuImageSource, sessionStore);
    }

    public RemoteSource provideRemoteSource() {
        return new RemoteSource();
    }

    public SingleImageSource provideStoryCache() {
        return new SingleImageSource();
    }

    public ThemeStore provideThemeStore() {
        return new ThemeStore();
    }

    public PreferenceStore providePreferenceStore() {
        return new PreferenceStore();
    }

    public GalleryImageSource provideImageCache() {
        return new GalleryImageSource();
    }

    public DataParser provideScheduleManager() {
        return new DataParser();
    }

    public MaijiaxiuImageSource provideArticleStore() {
        return new MaijiaxiuImageSource();
    }

    public SessionStore provideSessionStore() {
        return new SessionStore();
    }
}
