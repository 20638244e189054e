/*
 * Declares the buyer-show lookup, one stream of images for a fragment.
 */
package gavin.sensual.source.base.contract;

import android.support.v4.app.Fragment;

import gavin.sensual.app.common.Image;

import io.reactivex.Observable;

public interface MaijiaxiuSource {

    Observable<Image> loadImages(Fragment fragment);
}
