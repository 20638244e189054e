/*
 * Builds the HTTP stack for NetworkApi: Gson feeds a converter factory, four interceptors and a
 * disk cache feed the OkHttpClient, and the client plus converter feed a Retrofit service. Each
 * method creates a new object per call and keeps no state. The factories in this package supply
 * their arguments. Only provideHttpCache reaches outside its parameters, through the application
 * held by ComponentHolder.
 */
package gavin.sensual.di.module;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import gavin.sensual.di.component.AppComponent.ComponentHolder;
import gavin.sensual.network.NetworkApi;
import gavin.sensual.util.FileUtils;
import gavin.sensual.util.interceptor.ErrorInterceptor;
import gavin.sensual.util.interceptor.RequestInterceptor;
import gavin.sensual.util.interceptor.ResponseInterceptor;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkModule
{
  public Gson provideGson()
  {
    // A default Gson, with no type adapters or naming policy, so JSON field names must match the
    // Java field names.
    return new GsonBuilder().create();
  }

  public NetworkApi provideApiService(OkHttpClient okHttpClient, Converter.Factory converterFactory)
  {
    // RxJava2CallAdapterFactory lets NetworkApi methods return RxJava 2 types. Relative paths in
    // NetworkApi resolve against this base URL, which ends in a slash as Retrofit requires for a
    // base URL with a path.
    return new Retrofit.Builder().baseUrl("http://news-at.zhihu.com/api/4/").addConverterFactory(converterFactory).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).client(okHttpClient).build().create(NetworkApi.class);
  }

  public OkHttpClient provideOkHttpClient(HttpLoggingInterceptor loggingInterceptor, RequestInterceptor requestInterceptor, ResponseInterceptor responseInterceptor, ErrorInterceptor errorInterceptor, Cache cache)
  {
    // Connect, read and write each time out after 10 seconds. Application interceptors run in the
    // order added, so logging sees a request before RequestInterceptor changes it. The error
    // interceptor is a network interceptor, so it runs only for real network exchanges, not for
    // responses served from the cache.
    return new OkHttpClient.Builder().connectTimeout(10L, TimeUnit.SECONDS).readTimeout(10L, TimeUnit.SECONDS).writeTimeout(10L, TimeUnit.SECONDS).addInterceptor(loggingInterceptor).addInterceptor(requestInterceptor).addInterceptor(responseInterceptor).addNetworkInterceptor(errorInterceptor).cache(cache).build();
  }

  public Converter.Factory provideGsonConverterFactory(Gson gson)
  {
    return GsonConverterFactory.create(gson);
  }

  public HttpLoggingInterceptor provideLoggingInterceptor()
  {
    // BODY is the most verbose level: headers and full bodies of every call are logged.
    return new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);
  }

  public RequestInterceptor provideRequestInterceptor()
  {
    return new RequestInterceptor();
  }

  public ResponseInterceptor provideResponseInterceptor()
  {
    return new ResponseInterceptor();
  }

  public ErrorInterceptor provideErrorInterceptor()
  {
    return new ErrorInterceptor();
  }

  // 50 MB response cache in the application's cache directory
  public Cache provideHttpCache()
  {
    // The size is 50 × 1024 × 1024 = 52428800 bytes. The application is reached through
    // ComponentHolder, so a component must already be available there before the first cache is
    // requested.
    return new Cache(new File(FileUtils.getCacheDir(ComponentHolder.getComponent().getApplication()), "responses"), 52428800L);
  }
}
