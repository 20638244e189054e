/*
 * Passes a toolbar navigation click to DoubanTabFragment.onNavigationClick, which pops that
 * fragment; create hands it back typed only as View.OnClickListener.
 */
package gavin.sensual.app.douban;

import android.view.View;

final class DoubanTabClickListener implements View.OnClickListener {
    private final DoubanTabFragment fragment;

    private DoubanTabClickListener(DoubanTabFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(DoubanTabFragment fragment) {
        return new DoubanTabClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        fragment.onNavigationClick();
    }
}
