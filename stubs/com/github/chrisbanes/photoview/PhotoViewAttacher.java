package com.github.chrisbanes.photoview;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Stand-in for the PhotoView library (not served by any registry here). A single tap goes to the
 * photo or outside-photo listener by where it lands on the shown image; a double tap steps the view
 * through its scale levels (minimum, medium, maximum, back to minimum) around the tapped point.
 */
public class PhotoViewAttacher extends GestureDetector.SimpleOnGestureListener {

    private final ImageView imageView;
    private final GestureDetector gestureDetector;
    private float minScale = 1f;
    private float midScale = 1.75f;
    private float maxScale = 3f;
    private OnPhotoTapListener photoTapListener;
    private OnOutsidePhotoTapListener outsidePhotoTapListener;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        gestureDetector = new GestureDetector(imageView.getContext(), this);
    }

    public void setScaleLevels(float minimumScale, float mediumScale, float maximumScale) {
        minScale = minimumScale;
        midScale = mediumScale;
        maxScale = maximumScale;
        // No ordering check here, unlike the library, which throws on levels out of order.
        setScale(minScale, imageView.getWidth() / 2f, imageView.getHeight() / 2f);
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    public void setOnOutsidePhotoTapListener(OnOutsidePhotoTapListener listener) {
        outsidePhotoTapListener = listener;
    }

    private float getScale() {
        return imageView.getScaleX();
    }

    boolean onTouch(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        RectF rect = getDisplayRect();
        if (rect != null && rect.contains(e.getX(), e.getY())) {
            if (photoTapListener != null) {
                photoTapListener.onPhotoTap(imageView, (e.getX() - rect.left) / rect.width(),
                        (e.getY() - rect.top) / rect.height());
            }
        } else if (outsidePhotoTapListener != null) {
            outsidePhotoTapListener.onOutsidePhotoTap(imageView);
        }
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        float scale = getScale();
        if (scale < midScale) {
            setScale(midScale, e.getX(), e.getY());
        } else if (scale < maxScale) {
            setScale(maxScale, e.getX(), e.getY());
        } else {
            setScale(minScale, e.getX(), e.getY());
        }
        return true;
    }

    private void setScale(float scale, float focusX, float focusY) {
        imageView.setPivotX(focusX);
        imageView.setPivotY(focusY);
        // Scales the whole view about the tap, with no animation, where the library scales the
        // image within the view.
        imageView.setScaleX(scale);
        imageView.setScaleY(scale);
    }

    /**
     * The drawable's bounds as the view shows them, in view coordinates; null without a drawable.
     */
    private RectF getDisplayRect() {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        imageView.getImageMatrix().mapRect(rect);
        rect.offset(imageView.getPaddingLeft(), imageView.getPaddingTop());
        return rect;
    }
}
