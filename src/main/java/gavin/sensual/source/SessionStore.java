/*
 * Hands out NetworkApi.getRaw unchanged, so callers get the response body itself, not parsed data.
 */
package gavin.sensual.source;

import gavin.sensual.source.base.BaseSource;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

/**
 * Description: raw downloads, such as an image to save, through Retrofit
 */
public class SessionStore extends BaseSource {

    /**
     * The body is streamed, so read it off the main thread and close it.
     */
    public Observable<ResponseBody> getRaw(String url) {
        return getApi().getRaw(url);
    }
}
