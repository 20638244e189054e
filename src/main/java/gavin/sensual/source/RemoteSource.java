/*
 * Loads a page of gank welfare images: NetworkApi returns one Result per page, its results list is
 * split into single items, and each item's url becomes an Image.
 */
package gavin.sensual.source;

import android.app.Application;

import gavin.sensual.app.common.Image;
import gavin.sensual.app.gank.Result;
import gavin.sensual.di.component.AppComponent;
import gavin.sensual.source.base.BaseSource;

import io.reactivex.Observable;

/**
 * Description: gank welfare images, through Retrofit
 */
public class RemoteSource extends BaseSource {

    /**
     * The JSON gives only each url, so every image is measured again; there is no fragment here,
     * so the Application does it.
     */
    public Observable<Image> getImages(int pageSize, int page) {
        // Read when getImages is called, not when the stream is subscribed, so the app component
        // must already exist at that moment.
        Application application = AppComponent.ComponentHolder.getComponent().getApplication();
        return getApi().getWelfare(pageSize, page)
                .map(Result::getResults)
                .flatMap(Observable::fromIterable)
                .map(image -> Image.newImage(application, image.getUrl()));
    }
}
