package gavin.sensual.app.common.banner;

import android.content.Context;
import android.databinding.BaseObservable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Model of frag_banner: the pages' adapter and the listener that follows the page in view.
 */
public class BannerViewModel extends BaseObservable {

    private final List<BannerModel> models = new ArrayList<>();

    public final BannerAdapter adapter;

    /**
     * The page the banner last settled on.
     */
    public int position;

    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // A snapped pager shows one whole page when idle, so the first visible one is it.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                position = ((LinearLayoutManager) recyclerView.getLayoutManager())
                        .findFirstVisibleItemPosition();
            }
        }
    };

    public BannerViewModel(Context context) {
        adapter = new BannerAdapter(context, models);
    }

    /**
     * Replaces the pages, for example with a new day's top stories.
     */
    public void setModels(List<BannerModel> newModels) {
        models.clear();
        models.addAll(newModels);
        adapter.notifyDataSetChanged();
    }
}
