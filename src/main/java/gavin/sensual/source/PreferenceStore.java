/*
 * Emits the licence list that NetworkApi.getLicenses returns, passing the observable on unchanged.
 */
package gavin.sensual.source;

import gavin.sensual.app.setting.License;
import gavin.sensual.source.base.BaseSource;

import io.reactivex.Observable;

import java.util.List;

/**
 * Description: the licence list, through Retrofit
 */
public class PreferenceStore extends BaseSource {

    public Observable<List<License>> getLicenses() {
        return getApi().getLicenses();
    }
}
