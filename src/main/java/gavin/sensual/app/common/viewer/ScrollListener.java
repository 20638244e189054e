/*
 * Keeps the toolbar in step with the pager: each time scrolling settles it reads the first visible
 * position and shows or hides the three image menu items. For an image page it also updates the
 * fragment's url and refreshes the favorite icon.
 */
package gavin.sensual.app.common.viewer;

import android.support.v7.widget.RecyclerView;

import gavin.sensual.R;

import io.reactivex.android.schedulers.AndroidSchedulers;

class ScrollListener extends RecyclerView.OnScrollListener {

    final ImageViewerFragment fragment;

    ScrollListener(ImageViewerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                // Positions at or past images.size() hold no image, so the items are hidden and
                // nothing else changes, which leaves url on the previous image.
                if (fragment.layoutManager.findFirstVisibleItemPosition() < fragment.images.size()) {
                    fragment.binding.toolbar.getMenu().findItem(R.id.e9).setVisible(true);
                    fragment.binding.toolbar.getMenu().findItem(R.id.e_).setVisible(true);
                    fragment.binding.toolbar.getMenu().findItem(R.id.ea).setVisible(true);
                }
                else {
                    fragment.binding.toolbar.getMenu().findItem(R.id.e9).setVisible(false);
                    fragment.binding.toolbar.getMenu().findItem(R.id.e_).setVisible(false);
                    fragment.binding.toolbar.getMenu().findItem(R.id.ea).setVisible(false);
                    return;
                }
                // The favorite check runs on the io scheduler, and ViewSelectedConsumer applies
                // the answer to favoriteView on the main thread.
                fragment.url = fragment.images.get(fragment.layoutManager.findFirstVisibleItemPosition()).getUrl();
                io.reactivex.Observable.just(fragment.url)
                        .map(CheckFavoriteMapper.create(this)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(ViewSelectedConsumer.create(fragment.favoriteView));
        }
    }
}
