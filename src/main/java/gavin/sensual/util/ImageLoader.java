/*
 * Loads image urls into ImageViews with Glide.
 */
package gavin.sensual.util;

import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoader {

    public static void loadInto(ImageView imageView, String url) {
        // This overload ties the load to the view's context rather than to a fragment.
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    /**
     * The grid knows each cell's size before loading, so the image is decoded at that size. The
     * load follows the fragment's lifecycle.
     */
    public static void loadInto(Fragment fragment, ImageView imageView, String url, int width, int height) {
        Glide.with(fragment).load(url).override(width, height).into(imageView);
    }
}
