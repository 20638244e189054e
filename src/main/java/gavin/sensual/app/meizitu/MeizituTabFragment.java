/*
 * Hosts the meizitu image lists behind a toolbar with tabs. initViewModel is left empty because
 * this screen needs no view model of its own. initViews sets the toolbar title, back icon and
 * click handler, then fills a ViewPager from MeizituPagerAdapter and links the tab strip to that
 * pager.
 */
package gavin.sensual.app.meizitu;

import android.os.Bundle;

import gavin.sensual.R;
import gavin.sensual.base.BaseViewModel;
import gavin.sensual.base.DataBindingFragment;
import gavin.sensual.binding.LayoutTabPagerBinding;

public class MeizituTabFragment extends DataBindingFragment<LayoutTabPagerBinding, BaseViewModel> {
    public static MeizituTabFragment newInstance() {
        return new MeizituTabFragment();
    }

    @Override
    protected void initViewModel(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setupToolbar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aw;
    }

    private void setupToolbar() {
        binding.layoutToolbarTab.toolbar.setTitle("妹子图 - meizitu");
        binding.layoutToolbarTab.toolbar.setNavigationIcon(R.drawable.ah);
        binding.layoutToolbarTab.toolbar.setNavigationOnClickListener(MeizituTabClickListener.create(this));
        setupViewPager();
    }

    private void setupViewPager() {
        MeizituPagerAdapter pagerAdapter = new MeizituPagerAdapter(getChildFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        // A limit of 3 keeps up to three pages on each side of the current tab attached instead of
        // destroyed, so nearby lists keep their loaded state.
        binding.viewPager.setOffscreenPageLimit(3);
        // This runs after setAdapter, so the tab strip is built from the adapter's pages.
        binding.layoutToolbarTab.tabLayout.setupWithViewPager(binding.viewPager);
    }

    void onNavigationClick() {
        pop();
    }
}
