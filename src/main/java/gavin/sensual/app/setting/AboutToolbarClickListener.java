/*
 * Turns a toolbar navigation click into a pop of the given AboutFragment, and create is the only
 * way to get one because the constructor is private.
 */
package gavin.sensual.app.setting;

import android.view.View;

final class AboutToolbarClickListener implements View.OnClickListener {

    private final AboutFragment fragment;

    private AboutToolbarClickListener(AboutFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(AboutFragment fragment) {
        return new AboutToolbarClickListener(fragment);
    }

    @Override public void onClick(View v) {
        fragment.pop();
    }
}
