/*
 * Passes a toolbar navigation click to MeizituTabFragment.onNavigationClick, which pops that
 * fragment; create hands it back typed only as View.OnClickListener.
 */
package gavin.sensual.app.meizitu;

import android.view.View;

final class MeizituTabClickListener implements View.OnClickListener {
    private final MeizituTabFragment fragment;

    private MeizituTabClickListener(MeizituTabFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(MeizituTabFragment fragment) {
        return new MeizituTabClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        fragment.onNavigationClick();
    }
}
