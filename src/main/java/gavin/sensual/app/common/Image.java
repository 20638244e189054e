/*
 * Measures a remote image so lists can size its cell. newImage has Glide decode the whole bitmap
 * at original size, keeps url, width and height, and releases the bitmap. The class is
 * Serializable, so a list of images can travel in a Bundle.
 */
package gavin.sensual.app.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;

import io.reactivex.exceptions.Exceptions;

import java.io.Serializable;
import java.util.concurrent.ExecutionException;

/**
 * One image of a list. The lists size each cell from width and height before loading, so an image
 * is built through newImage, which knows its real pixel size.
 */
public class Image implements Serializable {

    private String url;
    private int width;
    private int height;

    private Image(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    /**
     * Blocks until the image is decoded, so call it off the main thread.
     */
    public static Image newImage(Fragment fragment, String url) {
        return newImage(fragment.getContext(), url);
    }

    /**
     * For callers without a fragment, such as a source given the Application.
     */
    public static Image newImage(Context context, String url) {
        // SIZE_ORIGINAL for both sides keeps Glide from scaling, so the bitmap's size is the
        // source's pixel size. For example, a 1080x1920 file gives width 1080 and height 1920.
        FutureTarget<Bitmap> target = Glide.with(context).load(url).asBitmap()
                .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        try {
            Bitmap bitmap = target.get();
            return new Image(url, bitmap.getWidth(), bitmap.getHeight());
        } catch (InterruptedException | ExecutionException e) {
            // Exceptions.propagate wraps the checked exception in a RuntimeException, so callers
            // such as Rx map functions see it as an ordinary error.
            throw Exceptions.propagate(e);
        } finally {
            // only the size is kept; the bitmap goes back to Glide's pool
            Glide.clear(target);
        }
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
