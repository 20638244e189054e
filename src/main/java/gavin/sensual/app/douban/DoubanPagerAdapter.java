/*
 * Supplies the douban screen's tabs: one DoubanListFragment per entry of PAGE_TYPES, titled by the
 * entry at the same index in TITLES.
 */
package gavin.sensual.app.douban;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Tabs of the douban screen. A page type of "" is the rank page, "0" a random show page, any
 * other value a show page cid.
 */
class DoubanPagerAdapter extends FragmentPagerAdapter {

    /**
     * PAGE_TYPES and TITLES are parallel arrays, and getCount reads only PAGE_TYPES, so TITLES
     * must be at least as long. For example, position 3 builds the "0" page and shows TITLES[3].
     */
    private static final String[] PAGE_TYPES = {"", "4", "5", "0"};

    private static final String[] TITLES = {"排行榜", "有颜值", "大杂烩", "随机"};

    DoubanPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return DoubanListFragment.newInstance(PAGE_TYPES[position]);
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
