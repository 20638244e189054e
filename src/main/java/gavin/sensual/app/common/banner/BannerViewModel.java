/*
 * Drives a banner of pages plus a row of indicator dots. setModels refills the shared list,
 * rebuilds one dot per page and selects the first; afterwards, the scroll listener selects the dot
 * of whichever page the pager settles on. All methods touch views, so they belong on the main
 * thread.
 */
package gavin.sensual.app.common.banner;

import android.content.Context;
import android.databinding.BaseObservable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import gavin.sensual.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Model of frag_banner: the pages' adapter, and the listener that follows the page in view and
 * marks its dot in the banner's indicator row.
 */
public class BannerViewModel extends BaseObservable {

    /**
     * The same list object is handed to the adapter, so it is refilled in place and never
     * replaced.
     */
    private final List<BannerModel> models = new ArrayList<>();

    public final BannerAdapter adapter;

    private final LinearLayout indicators;

    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // A snapped pager shows one whole page when idle, so the first visible one is it.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // The position is the adapter index, which matches the dot index because there is
                // one dot per model.
                select(((LinearLayoutManager) recyclerView.getLayoutManager())
                        .findFirstVisibleItemPosition());
            }
        }
    };

    public BannerViewModel(Context context, LinearLayout indicators) {
        adapter = new BannerAdapter(context, models);
        this.indicators = indicators;
    }

    /**
     * Replaces the pages, for example with a new day's top stories.
     */
    public void setModels(List<BannerModel> newModels) {
        models.clear();
        models.addAll(newModels);
        adapter.notifyDataSetChanged();
        indicators.removeAllViews();
        // Three dp in pixels: at density 2, each dot gets 6 px on each side, which puts 12 px
        // between neighbours.
        int gap = (int) (3 * indicators.getResources().getDisplayMetrics().density);
        for (int i = 0; i < models.size(); i++) {
            ImageView dot = new ImageView(indicators.getContext());
            dot.setImageResource(R.drawable.dot);
            dot.setPadding(gap, 0, gap, 0);
            indicators.addView(dot);
        }
        select(0);
    }

    private void select(int position) {
        for (int i = 0; i < indicators.getChildCount(); i++) {
            // Every dot is cleared except the chosen one, and a position past the last dot, or -1,
            // clears them all.
            indicators.getChildAt(i).setSelected(i == position);
        }
    }
}
