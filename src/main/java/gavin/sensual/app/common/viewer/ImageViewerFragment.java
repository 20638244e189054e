/*
 * Full-screen pager over a list of images, with a toolbar favorite toggle and two image actions.
 * The factory packs images, start position and list key into arguments; initViewModel unpacks them
 * into the presenter, and initToolbar needs images already set. The field url holds the page the
 * toolbar acts on; it starts at the initial position and ScrollListener updates it after each
 * settled scroll. favoriteView, the lazily built animator and the disposables are shared with this
 * package's listener and consumer classes.
 */
package gavin.sensual.app.common.viewer;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.PagerSnapHelper;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.ImageView;

import gavin.sensual.R;
import gavin.sensual.app.common.Image;
import gavin.sensual.base.DataBindingFragment;
import gavin.sensual.binding.FragBigImageBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ImageViewerFragment extends DataBindingFragment<FragBigImageBinding, ImagePresenter>
        implements Toolbar.OnMenuItemClickListener {

    List<Image> images;

    LinearLayoutManager layoutManager;

    String url;
    ImageView favoriteView;
    AnimatorSet set;

    /**
     * Keys must match those read back later: the image list under imageUrl, the list key under
     * pageType and the start index under position.
     */
    public static ImageViewerFragment newInstance(ArrayList<Image> images, int position, int listKey) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("imageUrl", images);
        arguments.putInt("position", position);
        arguments.putInt("pageType", listKey);
        ImageViewerFragment fragment = new ImageViewerFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    private void initToolbar() {
        binding.toolbar.setNavigationOnClickListener(BackClickListener.create(this));
        binding.toolbar.inflateMenu(R.menu.b);
        binding.toolbar.setOnMenuItemClickListener(this);
        favoriteView = (ImageView) binding.toolbar.getMenu().findItem(R.id.e9)
                .getActionView().findViewById(R.id.dh);
        favoriteView.setOnClickListener(FavoriteClickListener.create(this));
        // PagerSnapHelper makes each fling settle on exactly one page, so the first visible item
        // after a scroll is the page on screen.
        PagerSnapHelper helper = new PagerSnapHelper();
        helper.attachToRecyclerView(binding.recyclerView);
        layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        binding.recyclerView.scrollToPosition(getArguments().getInt("position"));
        binding.recyclerView.addOnScrollListener(new ScrollListener(this));
        // The initial favorite check runs on the io scheduler and sets the icon's selected state
        // on the main thread.
        url = images.get(getArguments().getInt("position")).getUrl();
        io.reactivex.Observable.just(url).map(IsFavoriteMapper.getInstance()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(SelectedConsumer.create(favoriteView));
    }

    /**
     * Built on first use by StartAnimationConsumer and reused after that; both axes go from 1 to 0
     * and back to 1 over 700 ms.
     */
    final void createAnimator() {
        set = new AnimatorSet().setDuration(700);
        set.setInterpolator(new AnticipateOvershootInterpolator());
        set.playTogether(
                ObjectAnimator.ofFloat(favoriteView, View.SCALE_X, 1, 0, 1),
                ObjectAnimator.ofFloat(favoriteView, View.SCALE_Y, 1, 0, 1)
        );
    }

    /**
     * Timeline: on subscribe the icon is disabled and the animation starts; at 350 ms, near the
     * middle of the animation, the favorite is toggled and the icon flipped; at 700 ms the icon is
     * enabled again, so repeated taps cannot stack toggles.
     */
    void scheduleFavoriteUpdate(String url) {
        io.reactivex.Observable.timer(350L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .doOnSubscribe(StartAnimationConsumer.create(this))
                .map(ToggleFavoriteMapper.create(this, url)).delay(350L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(EnableConsumer.create(this));
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Both actions act on url, the page last settled on; the presenter interprets the second
        // argument, 0 or 1.
        switch (item.getItemId()) {
            case R.id.e_:
                viewModel.handleImage(url, 0);
                break;
            case R.id.ea:
                viewModel.handleImage(url, 1);
                break;
        }
        // Returning false reports the click as unhandled to the toolbar.
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ai;
    }

    @Override
    public boolean onBackPressed() {
        viewModel.close();
        return true;
    }

    @Override
    protected void initViewModel(Bundle savedInstanceState) {
        // The presenter gets its list key and images before start(), and the binding receives the
        // presenter only after that.
        viewModel = new ImagePresenter(getContext(), this, binding);
        viewModel.setListKey(getArguments().getInt("pageType"));
        images = (List<Image>) getArguments().getSerializable("imageUrl");
        viewModel.setImages(images);
        viewModel.start();
        binding.setItem(viewModel);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initToolbar();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The animator may still be running on favoriteView when the view is destroyed; set stays
        // null if no toggle ever happened.
        if (set != null) {
            set.cancel();
        }
    }
}
