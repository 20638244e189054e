/*
 * Static helpers for data-binding layouts: set a view's height, show a long snackbar, and load an
 * image URL through ImageLoader.
 */
package gavin.sensual.base;

import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import gavin.sensual.util.ImageLoader;

/**
 * binding adapter
 */

public class BindingAdapters {

    public static void setHeight(View view, int height) {
        // Changes the existing layout params without calling requestLayout, and needs the view to
        // already have params.
        view.getLayoutParams().height = height;
    }

    public static void showSnackbar(View view, String message) {
        // A null or empty message shows nothing, so a cleared message field stays silent.
        if (!TextUtils.isEmpty(message)) {
            Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
        }
    }

    public static void loadImage(ImageView imageView, String url) {
        ImageLoader.loadInto(imageView, url);
    }
}
