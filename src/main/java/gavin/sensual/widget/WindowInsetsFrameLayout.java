/*
 * Passes the window insets to every stacked child and asks for them again whenever a child is
 * added, so a child added after the first dispatch still receives them.
 */
package gavin.sensual.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

/**
 * Fragments are stacked in this frame. A FrameLayout stops at the first child that consumes the
 * window insets; here every child gets them, and a child added later asks for them again.
 */
public class WindowInsetsFrameLayout extends FrameLayout {

    public WindowInsetsFrameLayout(Context context) {
        this(context, null);
    }

    public WindowInsetsFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each child gets the same insets object, whatever earlier children return, and the frame
     * returns the insets it was given. The WindowInsets type exists only from API 20, hence the
     * target annotation.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
    @Override
    public WindowInsets dispatchApplyWindowInsets(WindowInsets insets) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).dispatchApplyWindowInsets(insets);
        }
        return insets;
    }

    /**
     * Every addView ends here; a fragment pushed later has missed the first dispatch.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // This runs after super.addView so the child is already in the hierarchy when it asks.
        // ViewCompat keeps the call usable on platforms older than the insets API.
        ViewCompat.requestApplyInsets(child);
    }
}
