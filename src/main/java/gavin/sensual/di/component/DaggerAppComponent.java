/*
 * Builds the app's dependency graph from four modules and serves it through the AppComponent
 * methods. The Builder makes default instances of the three modules that have them and requires
 * the ApplicationHolder. The constructor then runs initialize once, which wires factories into
 * providers in dependency order. Most providers are wrapped in DoubleCheck, so each builds its
 * object on the first get and returns that same object afterwards, and the inject methods pass
 * objects to member injectors built from these providers.
 */
package gavin.sensual.di.component;

import android.app.Application;

import dagger.MembersInjector;

import gavin.sensual.di.module.ApiServiceFactory;
import gavin.sensual.di.module.ApplicationFactory;
import gavin.sensual.di.module.ApplicationHolder;
import gavin.sensual.di.module.CacheFactory;
import gavin.sensual.di.module.DataModule;
import gavin.sensual.di.module.ErrorInterceptorFactory;
import gavin.sensual.di.module.ImageCacheFactory;
import gavin.sensual.di.module.NetworkModule;
import gavin.sensual.di.module.OkHttpClientFactory;
import gavin.sensual.di.module.GsonConverterFactoryFactory;
import gavin.sensual.di.module.GsonFactory;
import gavin.sensual.di.module.LoggingInterceptorFactory;
import gavin.sensual.di.module.RemoteSourceFactory;
import gavin.sensual.di.module.RequestInterceptorFactory;
import gavin.sensual.di.module.ResponseInterceptorFactory;
import gavin.sensual.di.module.RxModule;
import gavin.sensual.di.module.CompositeDisposableFactory;
import gavin.sensual.di.module.LocalStoreFactory;
import gavin.sensual.di.module.DataRepositoryFactory;
import gavin.sensual.di.module.StoryCacheFactory;
import gavin.sensual.di.module.ScheduleManagerFactory;
import gavin.sensual.di.module.ArticleStoreFactory;
import gavin.sensual.di.module.PreferenceStoreFactory;
import gavin.sensual.di.module.SessionStoreFactory;
import gavin.sensual.di.module.ThemeStoreFactory;
import gavin.sensual.base.BaseActivity;
import gavin.sensual.base.BaseActivityMembersInjector;
import gavin.sensual.base.BaseFragment;
import gavin.sensual.base.BaseFragmentMembersInjector;
import gavin.sensual.base.BaseViewModel;
import gavin.sensual.base.BaseViewModelMembersInjector;
import gavin.sensual.network.NetworkApi;
import gavin.sensual.source.DailyNewsSource;
import gavin.sensual.source.MaijiaxiuImageSource;
import gavin.sensual.source.GalleryImageSource;
import gavin.sensual.source.PreferenceStore;
import gavin.sensual.source.SessionStore;
import gavin.sensual.source.SingleImageSource;
import gavin.sensual.source.ThemeStore;
import gavin.sensual.source.RemoteSource;
import gavin.sensual.source.DataParser;
import gavin.sensual.source.base.BaseSource;
import gavin.sensual.source.base.BaseSourceMembersInjector;
import gavin.sensual.source.repository.DataRepository;
import gavin.sensual.util.interceptor.ErrorInterceptor;
import gavin.sensual.util.interceptor.RequestInterceptor;
import gavin.sensual.util.interceptor.ResponseInterceptor;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

public final class DaggerAppComponent implements AppComponent {

    /**
     * This provider is not wrapped in DoubleCheck, so nothing here caches its result, and every
     * injection that uses it asks the factory again.
     */
    private Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;

    private MembersInjector<BaseActivity> baseActivityMembersInjector;

    private MembersInjector<BaseFragment> baseFragmentMembersInjector;

    /**
     * The nine providers from here to sessionStoreProvider all come from the data module and are
     * passed, in this order, to DataRepositoryFactory.
     */
    private Provider<DailyNewsSource> localStoreProvider;

    private Provider<RemoteSource> remoteSourceProvider;

    private Provider<SingleImageSource> storyCacheProvider;

    private Provider<ThemeStore> themeStoreProvider;

    private Provider<PreferenceStore> preferenceStoreProvider;

    private Provider<GalleryImageSource> imageCacheProvider;

    private Provider<DataParser> scheduleManagerProvider;

    private Provider<MaijiaxiuImageSource> articleStoreProvider;

    private Provider<SessionStore> sessionStoreProvider;

    /**
     * There is one DataRepository per component, shared by every view model injection.
     */
    private Provider<DataRepository> dataRepositoryProvider;

    private MembersInjector<BaseViewModel> baseViewModelMembersInjector;

    /**
     * The four interceptor providers here and cacheProvider below are the inputs to
     * okHttpClientProvider.
     */
    private Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

    private Provider<RequestInterceptor> requestInterceptorProvider;

    private Provider<ResponseInterceptor> responseInterceptorProvider;

    private Provider<ErrorInterceptor> errorInterceptorProvider;

    private Provider<okhttp3.Cache> cacheProvider;

    private Provider<okhttp3.OkHttpClient> okHttpClientProvider;

    /**
     * Shared by the converter factory and by baseSourceMembersInjector, so both get the same Gson
     * instance.
     */
    private Provider<com.google.gson.Gson> gsonProvider;

    private Provider<retrofit2.Converter.Factory> gsonConverterFactoryProvider;

    /**
     * Built from the OkHttp client and the Gson converter factory, and reaches sources through
     * baseSourceMembersInjector.
     */
    private Provider<NetworkApi> networkApiProvider;

    private MembersInjector<BaseSource> baseSourceMembersInjector;

    /**
     * Built from the builder's ApplicationHolder.
     */
    private Provider<Application> applicationProvider;

    private DaggerAppComponent(Builder builder) {
        // The assert runs only when assertions are enabled, and build, the only caller, always
        // passes itself.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here: every provider passed to a factory must already be assigned, or the
     * factory receives null. For example, dataRepositoryProvider needs the nine store providers
     * above it, and networkApiProvider needs the client and converter providers.
     */
    private void initialize(final Builder builder) {

        // This provider is left unscoped, and both member injectors below share it.
        this.compositeDisposableProvider = CompositeDisposableFactory.create(builder.rxModule);

        this.baseActivityMembersInjector = BaseActivityMembersInjector.create(compositeDisposableProvider);

        this.baseFragmentMembersInjector = BaseFragmentMembersInjector.create(compositeDisposableProvider);

        // DoubleCheck.provider memoizes the factory: the first get builds the object under a lock
        // and later gets return it, so each store exists once per component.
        this.localStoreProvider = dagger.internal.DoubleCheck.provider(LocalStoreFactory.create(builder.dataModule));

        this.remoteSourceProvider = dagger.internal.DoubleCheck.provider(RemoteSourceFactory.create(builder.dataModule));

        this.storyCacheProvider = dagger.internal.DoubleCheck.provider(StoryCacheFactory.create(builder.dataModule));

        this.themeStoreProvider = dagger.internal.DoubleCheck.provider(ThemeStoreFactory.create(builder.dataModule));

        this.preferenceStoreProvider = dagger.internal.DoubleCheck.provider(PreferenceStoreFactory.create(builder.dataModule));

        this.imageCacheProvider = dagger.internal.DoubleCheck.provider(ImageCacheFactory.create(builder.dataModule));

        this.scheduleManagerProvider = dagger.internal.DoubleCheck.provider(ScheduleManagerFactory.create(builder.dataModule));

        this.articleStoreProvider = dagger.internal.DoubleCheck.provider(ArticleStoreFactory.create(builder.dataModule));

        this.sessionStoreProvider = dagger.internal.DoubleCheck.provider(SessionStoreFactory.create(builder.dataModule));

        // Wrapped in DoubleCheck, so every view model injected through this component receives the
        // same repository, built on first use from the nine providers above.
        this.dataRepositoryProvider =
                dagger.internal.DoubleCheck.provider(
                        DataRepositoryFactory.create(
                                builder.dataModule,
                                localStoreProvider,
                                remoteSourceProvider,
                                storyCacheProvider,
                                themeStoreProvider,
                                preferenceStoreProvider,
                                imageCacheProvider,
                                scheduleManagerProvider,
                                articleStoreProvider,
                                sessionStoreProvider));

        // Takes the shared repository provider and the uncached composite disposable provider.
        this.baseViewModelMembersInjector =
                BaseViewModelMembersInjector.create(dataRepositoryProvider, compositeDisposableProvider);

        this.loggingInterceptorProvider =
                dagger.internal.DoubleCheck.provider(LoggingInterceptorFactory.create(builder.networkModule));

        this.requestInterceptorProvider =
                dagger.internal.DoubleCheck.provider(RequestInterceptorFactory.create(builder.networkModule));

        this.responseInterceptorProvider =
                dagger.internal.DoubleCheck.provider(ResponseInterceptorFactory.create(builder.networkModule));

        this.errorInterceptorProvider =
                dagger.internal.DoubleCheck.provider(ErrorInterceptorFactory.create(builder.networkModule));

        this.cacheProvider = dagger.internal.DoubleCheck.provider(CacheFactory.create(builder.networkModule));

        // The client is built on the first get, from the four interceptors and the cache, and is
        // reused after that.
        this.okHttpClientProvider =
                dagger.internal.DoubleCheck.provider(
                        OkHttpClientFactory.create(
                                builder.networkModule,
                                loggingInterceptorProvider,
                                requestInterceptorProvider,
                                responseInterceptorProvider,
                                errorInterceptorProvider,
                                cacheProvider));

        this.gsonProvider = dagger.internal.DoubleCheck.provider(GsonFactory.create(builder.networkModule));

        this.gsonConverterFactoryProvider =
                dagger.internal.DoubleCheck.provider(
                        GsonConverterFactoryFactory.create(builder.networkModule, gsonProvider));

        this.networkApiProvider =
                dagger.internal.DoubleCheck.provider(
                        ApiServiceFactory.create(
                                builder.networkModule, okHttpClientProvider, gsonConverterFactoryProvider));

        // Sources receive both the shared NetworkApi and the same Gson used by the converter.
        this.baseSourceMembersInjector =
                BaseSourceMembersInjector.create(networkApiProvider, gsonProvider);

        // Assigned last because no other provider here depends on it.
        this.applicationProvider =
                dagger.internal.DoubleCheck.provider(ApplicationFactory.create(builder.applicationHolder));
    }

    @Override
    public Application getApplication() {
        // Returns the same Application on every call, since the provider is wrapped in
        // DoubleCheck.
        return applicationProvider.get();
    }

    @Override
    public void injectBaseActivity(BaseActivity baseActivity) {
        // Each call injects from compositeDisposableProvider again, and nothing about the activity
        // is kept here.
        baseActivityMembersInjector.injectMembers(baseActivity);
    }

    @Override
    public void injectBaseFragment(BaseFragment baseFragment) {
        baseFragmentMembersInjector.injectMembers(baseFragment);
    }

    @Override
    public void injectBaseViewModel(BaseViewModel baseViewModel) {
        // View models receive the component-wide repository plus a composite disposable from the
        // unscoped provider.
        baseViewModelMembersInjector.injectMembers(baseViewModel);
    }

    @Override
    public void injectBaseSource(BaseSource baseSource) {
        baseSourceMembersInjector.injectMembers(baseSource);
    }

    /**
     * Collects the modules before build, and can only be obtained from DaggerAppComponent.builder
     * because its constructor is private.
     */
    public static final class Builder {
        private RxModule rxModule;
        private DataModule dataModule;
        private NetworkModule networkModule;
        private ApplicationHolder applicationHolder;

        private Builder() {}

        /**
         * RxModule, DataModule and NetworkModule fall back to new instances, but ApplicationHolder
         * has no default, so build throws IllegalStateException unless appModule was called first.
         * Calling build twice returns two separate components that share the same module objects.
         */
        public AppComponent build() {
            if (rxModule == null) {
                this.rxModule = new RxModule();
            }
            if (dataModule == null) {
                this.dataModule = new DataModule();
            }
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            if (applicationHolder == null) {
                throw new IllegalStateException(ApplicationHolder.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }

        /**
         * The only setter the builder offers, so the other three modules always use their
         * defaults.
         */
        public Builder appModule(ApplicationHolder applicationHolder) {
            // checkNotNull rejects null at once with a NullPointerException, rather than letting
            // build fail later.
            this.applicationHolder = dagger.internal.Preconditions.checkNotNull(applicationHolder);
            return this;
        }
    }
}
