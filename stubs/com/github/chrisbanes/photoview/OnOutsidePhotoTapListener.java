package com.github.chrisbanes.photoview;

import android.widget.ImageView;

/**
 * Stand-in for the PhotoView library (not served by any registry here): a single tap beside the
 * shown image.
 */
public interface OnOutsidePhotoTapListener {
    void onOutsidePhotoTap(ImageView view);
}
