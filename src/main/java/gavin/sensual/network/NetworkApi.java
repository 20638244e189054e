/*
 * Declares the Retrofit endpoints the sources call; each method returns an Observable that starts
 * its HTTP request on subscribe and emits the converted result once. Relative paths resolve
 * against the base URL of the Retrofit instance, while an absolute URL in @GET replaces it.
 * Endpoints whose HTML is scraped return a raw ResponseBody, and JSON endpoints return model
 * types. Most methods carry a Cache-Control max-stale header giving how many seconds past expiry a
 * cached response may still be served.
 */
package gavin.sensual.network;

import gavin.sensual.app.capture.Capture;
import gavin.sensual.app.daily.Daily;
import gavin.sensual.app.daily.News;
import gavin.sensual.app.gank.Result;
import gavin.sensual.app.setting.License;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Description: 网络访问API
 */
public interface NetworkApi {
    /**
     * Accepts a cached copy up to 60 seconds stale.
     */
    @Headers("Cache-Control: max-stale=60")
    @GET("news/latest")
    Observable<Daily> getLatestNews();

    /**
     * The long id is written into the path segment; a cached copy up to one hour (3600 s) stale is
     * accepted.
     */
    @Headers("Cache-Control: max-stale=3600")
    @GET("news/{newsId}")
    Observable<News> getNewsById(@Path("newsId") long id);

    /**
     * The date text goes into the path as given, and DailyNewsSource formats it as yyyyMMdd; past
     * days accept a copy up to one day (86400 s) stale.
     */
    @Headers("Cache-Control: max-stale=86400")
    @GET("news/before/{date}")
    Observable<Daily> getDailyBefore(@Path("date") String date);

    /**
     * The offset becomes a query parameter, so getRankPage(2) appends pager_offset=2 to the query
     * string.
     */
    @Headers("Cache-Control: max-stale=60")
    @GET("http://www.dbmeinv.com/dbgroup/rank.htm")
    Observable<ResponseBody> getRankPage(@Query("pager_offset") int offset);

    @Headers("Cache-Control: max-stale=60")
    @GET("http://www.dbmeinv.com/dbgroup/show.htm")
    Observable<ResponseBody> getShowPage(@Query("cid") String cid, @Query("pager_offset") int offset);

    @Headers("Cache-Control: max-stale=1800")
    @GET("http://m.meizitu.com/index.html")
    Observable<ResponseBody> getMeizituIndex();

    @Headers("Cache-Control: max-stale=1800")
    @GET("http://m.meizitu.com/a/{type}_{offset}.html")
    Observable<ResponseBody> getMeizituArticlePage(@Path("type") String type, @Path("offset") int offset);

    /**
     * Here the offset is a String, unlike the int in getMzituPage, so the caller formats the page
     * segment itself.
     */
    @Headers("Cache-Control: max-stale=1800")
    @GET("http://www.mzitu.com/zipai/{offset}/")
    Observable<ResponseBody> getZipai(@Path("offset") String offset);

    @Headers("Cache-Control: max-stale=1800")
    @GET("http://www.mzitu.com/{type}/page/{offset}/")
    Observable<ResponseBody> getMzituPage(@Path("type") String type, @Path("offset") int offset);

    @Headers("Cache-Control: max-stale=60")
    @GET("http://www.mjxzs.cc/")
    Observable<ResponseBody> getMjxzsIndex();

    @Headers("Cache-Control: max-stale=60")
    @GET("http://jandan.net/ooxx/{offset}")
    Observable<ResponseBody> getJandanPage(@Path("offset") String offset);

    @Streaming
    @GET
    Observable<ResponseBody> getRaw(@Url String path);

    /**
     * Both headers go out on every call: a fixed authorization value and a one-hour max-stale;
     * include, limit and offset become query parameters.
     */
    @Headers({
            "authorization: oauth YOUR_OAUTH_TOKEN",
            "Cache-Control: max-stale=3600"
    })
    @GET("https://www.zhihu.com/api/v4/questions/{id}/answers")
    Observable<ResponseBody> getAnswers(@Path("id") long id, @Query("include") String include,
                           @Query("limit") int limit, @Query("offset") int offset);

    @Headers("Cache-Control: max-stale=3600")
    @GET("https://www.zhihu.com/collection/{id}")
    Observable<ResponseBody> getCollectionPage(@Path("id") long id, @Query("page") int page);

    /**
     * 2419200 seconds is 28 days, the longest staleness allowed in this interface.
     */
    @Headers("Cache-Control: max-stale=2419200")
    @GET("https://raw.githubusercontent.com/example-user/example-repo/master/json/license.json")
    Observable<List<License>> getLicenses();

    /**
     * getCaptures and getJsonData share one path template; the first converts the body to a
     * Capture list, the second hands back the raw body.
     */
    @Headers("Cache-Control: max-stale=86400")
    @GET("https://raw.githubusercontent.com/example-user/example-repo/master/json/{type}")
    Observable<List<Capture>> getCaptures(@Path("type") String type);

    @Headers("Cache-Control: max-stale=86400")
    @GET("https://raw.githubusercontent.com/example-user/example-repo/master/json/{type}")
    Observable<ResponseBody> getJsonData(@Path("type") String type);

    /**
     * The two ints fill the last two path segments in order, so getWelfare(10, 1) ends the path
     * with /10/1.
     */
    @Headers("Cache-Control: max-stale=1800")
    @GET("http://gank.io/api/data/福利/{limit}/{no}")
    Observable<Result> getWelfare(@Path("limit") int limit, @Path("no") int no);
}
