/*
 * Passes a toolbar navigation click to MeizituPageFragment.onNavigationClick, which pops that
 * fragment; create hands it back typed only as View.OnClickListener.
 */
package gavin.sensual.app.meizitu;

import android.view.View;

final class MeizituPageClickListener implements View.OnClickListener {
    private final MeizituPageFragment fragment;

    private MeizituPageClickListener(MeizituPageFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(MeizituPageFragment fragment) {
        return new MeizituPageClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        fragment.onNavigationClick();
    }
}
