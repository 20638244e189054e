/*
 * Maps layouts to their generated binding classes for the data binding runtime. getDataBinder
 * turns a layout id and its inflated view into the matching binding, getLayoutId turns a root
 * view's tag back into a layout id, and convertBrIdToString names a variable id through BR_KEYS.
 * The three lookups are independent switches that read only the constant tables, so they can be
 * called in any order. Any id or tag outside the switches yields null or 0 rather than an
 * exception, and the caller decides what that means.
 */
package android.databinding;

import android.view.View;

import gavin.sensual.R;
import gavin.sensual.binding.ActMainBinding;
import gavin.sensual.binding.FooterLoadingBinding;
import gavin.sensual.binding.FragAboutBinding;
import gavin.sensual.binding.FragBannerBinding;
import gavin.sensual.binding.FragBigImageBinding;
import gavin.sensual.binding.FragDailyBinding;
import gavin.sensual.binding.FragNewsBinding;
import gavin.sensual.binding.ItemBannerBinding;
import gavin.sensual.binding.ItemBigImageBinding;
import gavin.sensual.binding.ItemCaptureBinding;
import gavin.sensual.binding.ItemDailyBinding;
import gavin.sensual.binding.ItemImageBinding;
import gavin.sensual.binding.LayoutBlankBinding;
import gavin.sensual.binding.LayoutPagingBinding;
import gavin.sensual.binding.LayoutPagingToolbarBinding;
import gavin.sensual.binding.LayoutTabPagerBinding;
import gavin.sensual.binding.LayoutToolbarBinding;
import gavin.sensual.binding.LayoutToolbarTabBinding;
import gavin.sensual.binding.LicenseItemBinding;

/**
 * Tells DataBindingUtil which binding reads which layout. The layouts are written with the tags a
 * data binding compiler would leave, and a layout the code also calls by an alias (R.layout.ar is
 * item_image) is mapped under both ids.
 */
class DataBinderMapper {

    // the manifest's minSdkVersion
    static final int TARGET_MIN_SDK = 16;

    /**
     * Names of the variable ids the bindings hard-code: 1 is an item layout's model, 2 a screen's
     * view model.
     */
    private static final String[] BR_KEYS = {"_all", "bannerModel|capture|license|story", "item|viewModel"};

    /**
     * Holds no instance state, since every lookup reads only constants, so one instance can serve
     * every binding.
     */
    public DataBinderMapper() {
    }

    /**
     * Picks the binding class by layout id and lets its static bind read the view's tagged
     * children, passing the component on unchanged. For example, R.layout.frag_daily yields a
     * FragDailyBinding over view.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.act_main:
                return ActMainBinding.bind(view, bindingComponent);
            case R.layout.footer_loading:
            // Alias ids fall through to the same bind as their named layout, so af and
            // footer_loading both produce a FooterLoadingBinding.
            case R.layout.af:
                return FooterLoadingBinding.bind(view, bindingComponent);
            case R.layout.frag_about:
                return FragAboutBinding.bind(view, bindingComponent);
            case R.layout.frag_banner:
                return FragBannerBinding.bind(view, bindingComponent);
            case R.layout.frag_big_image:
            case R.layout.ai:
                return FragBigImageBinding.bind(view, bindingComponent);
            case R.layout.frag_daily:
                return FragDailyBinding.bind(view, bindingComponent);
            case R.layout.frag_news:
                return FragNewsBinding.bind(view, bindingComponent);
            case R.layout.item_banner:
                return ItemBannerBinding.bind(view, bindingComponent);
            case R.layout.item_big_image:
            case R.layout.ao:
                return ItemBigImageBinding.bind(view, bindingComponent);
            case R.layout.item_capture:
                return ItemCaptureBinding.bind(view, bindingComponent);
            case R.layout.item_daily:
                return ItemDailyBinding.bind(view, bindingComponent);
            case R.layout.item_image:
            case R.layout.ar:
                return ItemImageBinding.bind(view, bindingComponent);
            case R.layout.item_license:
                return LicenseItemBinding.bind(view, bindingComponent);
            case R.layout.layout_blank:
                return LayoutBlankBinding.bind(view, bindingComponent);
            case R.layout.layout_paging:
            case R.layout.au:
                return LayoutPagingBinding.bind(view, bindingComponent);
            case R.layout.layout_paging_toolbar:
            case R.layout.av:
                return LayoutPagingToolbarBinding.bind(view, bindingComponent);
            case R.layout.layout_tab_pager:
            case R.layout.aw:
                return LayoutTabPagerBinding.bind(view, bindingComponent);
            case R.layout.layout_toolbar:
            case R.layout.ax:
                return LayoutToolbarBinding.bind(view, bindingComponent);
            case R.layout.layout_toolbar_tab:
            case R.layout.ay:
                return LayoutToolbarTabBinding.bind(view, bindingComponent);
        }
        // Any id not listed, such as a plain layout without binding tags, gets null instead of an
        // exception.
        return null;
    }

    /**
     * Only a layout with a merge root binds several root views; none of these layouts has one.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Ignores views and layoutId, so even the ids the single-view overload knows return null
        // here.
        return null;
    }

    int getLayoutId(String tag) {
        // Checked first because a switch on a null String throws NullPointerException.
        if (tag == null) {
            return 0;
        }
        // Only the root tag with the _0 suffix is matched, and each tag maps to the named layout's
        // id, never to an alias id. For example, "layout/item_image_0" gives R.layout.item_image,
        // while "layout/item_image_1" gives 0.
        switch (tag) {
            case "layout/act_main_0":
                return R.layout.act_main;
            case "layout/footer_loading_0":
                return R.layout.footer_loading;
            case "layout/frag_about_0":
                return R.layout.frag_about;
            case "layout/frag_banner_0":
                return R.layout.frag_banner;
            case "layout/frag_big_image_0":
                return R.layout.frag_big_image;
            case "layout/frag_daily_0":
                return R.layout.frag_daily;
            case "layout/frag_news_0":
                return R.layout.frag_news;
            case "layout/item_banner_0":
                return R.layout.item_banner;
            case "layout/item_big_image_0":
                return R.layout.item_big_image;
            case "layout/item_capture_0":
                return R.layout.item_capture;
            case "layout/item_daily_0":
                return R.layout.item_daily;
            case "layout/item_image_0":
                return R.layout.item_image;
            case "layout/item_license_0":
                return R.layout.item_license;
            case "layout/layout_blank_0":
                return R.layout.layout_blank;
            case "layout/layout_paging_0":
                return R.layout.layout_paging;
            case "layout/layout_paging_toolbar_0":
                return R.layout.layout_paging_toolbar;
            case "layout/layout_tab_pager_0":
                return R.layout.layout_tab_pager;
            case "layout/layout_toolbar_0":
                return R.layout.layout_toolbar;
            case "layout/layout_toolbar_tab_0":
                return R.layout.layout_toolbar_tab;
        }
        // not a binding layout
        return 0;
    }

    String convertBrIdToString(int id) {
        // Rejects negative and too-large ids so the array read below cannot throw. With three
        // keys, id 2 gives "item|viewModel" and id 3 gives null.
        if (id < 0 || id >= BR_KEYS.length) {
            return null;
        }
        return BR_KEYS[id];
    }
}
