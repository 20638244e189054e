/*
 * Holds one instance of every data source, passed in at construction, and returns the same
 * instance from each accessor on every call, so all view models share the sources. Four accessors
 * return a contract interface, which limits callers to that contract's methods; the other five
 * return the concrete source class.
 */
package gavin.sensual.source.repository;

import gavin.sensual.source.DailyNewsSource;
import gavin.sensual.source.DataParser;
import gavin.sensual.source.GalleryImageSource;
import gavin.sensual.source.MaijiaxiuImageSource;
import gavin.sensual.source.PreferenceStore;
import gavin.sensual.source.RemoteSource;
import gavin.sensual.source.SessionStore;
import gavin.sensual.source.SingleImageSource;
import gavin.sensual.source.ThemeStore;
import gavin.sensual.source.base.contract.DailySource;
import gavin.sensual.source.base.contract.GallerySource;
import gavin.sensual.source.base.contract.MaijiaxiuSource;
import gavin.sensual.source.base.contract.SingleImageSourceApi;

/**
 * The view models' one entry to data: each accessor hands out the source of one screen.
 */
public class DataRepository {

    /**
     * All fields are final and set only by the constructor, so the set of sources never changes
     * after construction.
     */
    private final DailyNewsSource dailyNewsSource;
    private final RemoteSource remoteSource;
    private final SingleImageSource singleImageSource;
    private final ThemeStore themeStore;
    private final PreferenceStore preferenceStore;
    private final GalleryImageSource galleryImageSource;
    private final DataParser dataParser;
    private final MaijiaxiuImageSource maijiaxiuImageSource;
    private final SessionStore sessionStore;

    /**
     * Stores the arguments without checking them, so a null argument comes back from its accessor
     * as null.
     */
    public DataRepository(DailyNewsSource dailyNewsSource, RemoteSource remoteSource, SingleImageSource singleImageSource, ThemeStore themeStore, PreferenceStore preferenceStore, GalleryImageSource galleryImageSource, DataParser dataParser, MaijiaxiuImageSource maijiaxiuImageSource, SessionStore sessionStore) {
        this.dailyNewsSource = dailyNewsSource;
        this.remoteSource = remoteSource;
        this.singleImageSource = singleImageSource;
        this.themeStore = themeStore;
        this.preferenceStore = preferenceStore;
        this.galleryImageSource = galleryImageSource;
        this.dataParser = dataParser;
        this.maijiaxiuImageSource = maijiaxiuImageSource;
        this.sessionStore = sessionStore;
    }

    public DailySource getDailyApi() {
        return dailyNewsSource;
    }

    /**
     * Returns MaijiaxiuImageSource through the MaijiaxiuSource contract.
     */
    public MaijiaxiuSource getBuyerShowApi() {
        return maijiaxiuImageSource;
    }

    /**
     * Returns SingleImageSource through the SingleImageSourceApi contract, which the douban screen
     * uses.
     */
    public SingleImageSourceApi getDoubanManager() {
        return singleImageSource;
    }

    /**
     * Returns GalleryImageSource through the GallerySource contract.
     */
    public GallerySource getMeizituGalleryManager() {
        return galleryImageSource;
    }

    /**
     * Returns the concrete DataParser, which loads one gallery page's images.
     */
    public DataParser getMeizituPageManager() {
        return dataParser;
    }

    /**
     * Returns the concrete RemoteSource, the gank welfare loader.
     */
    public RemoteSource getGankApi() {
        return remoteSource;
    }

    public PreferenceStore getLicenseSource() {
        return preferenceStore;
    }

    public ThemeStore getCaptureApi() {
        return themeStore;
    }

    /**
     * Returns SessionStore, whose getRaw gives the raw response body for saving.
     */
    public SessionStore getDownloadApi() {
        return sessionStore;
    }
}
