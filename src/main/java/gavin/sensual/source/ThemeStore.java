/*
 * Emits the capture list by asking NetworkApi.getCaptures for the fixed file name capture.json.
 */
package gavin.sensual.source;

import gavin.sensual.app.capture.Capture;
import gavin.sensual.source.base.BaseSource;

import io.reactivex.Observable;

import java.util.List;

/**
 * Description: the capture list, through Retrofit
 */
public class ThemeStore extends BaseSource {

    public Observable<List<Capture>> getCaptures() {
        return getApi().getCaptures("capture.json");
    }
}
