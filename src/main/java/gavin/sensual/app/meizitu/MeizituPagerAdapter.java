/*
 * Supplies the meizitu screen's tabs: one MeizituListFragment per entry of PAGE_TYPES, titled by
 * the entry at the same index in TITLES.
 */
package gavin.sensual.app.meizitu;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Tabs of the meizitu screen. A page type of "" is the index page, any other value a category
 * keyword.
 */
class MeizituPagerAdapter extends FragmentPagerAdapter {

    /**
     * PAGE_TYPES and TITLES are parallel arrays, and getCount reads only PAGE_TYPES, so adding a
     * tab means adding to both at the same index.
     */
    private static final String[] PAGE_TYPES = {"", "pure", "cute", "sexy"};

    private static final String[] TITLES = {"最新", "清纯", "可爱", "性感"};

    MeizituPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return MeizituListFragment.newInstance(PAGE_TYPES[position]);
    }

    @Override
    public int getCount() {
        return PAGE_TYPES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
