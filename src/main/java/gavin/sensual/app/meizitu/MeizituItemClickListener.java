/*
 * Opens a MeizituPageFragment for a tapped gallery item by posting a FragmentEvent on RxBus. If
 * the presenter's pageType is empty, the item's URL is passed unchanged. Otherwise every "limg" in
 * the URL is replaced with "00" first, so a path segment "/limg/" becomes "/00/". The position
 * indexes presenter.items directly, so it has to lie within the current list.
 */
package gavin.sensual.app.meizitu;

import android.text.TextUtils;

import gavin.sensual.app.main.FragmentEvent;
import gavin.sensual.base.RxBus;
import gavin.sensual.base.listener.OnPositionClickListener;

final class MeizituItemClickListener implements OnPositionClickListener {
    private final MeizituGalleryPresenter presenter;

    private MeizituItemClickListener(MeizituGalleryPresenter presenter) {
        this.presenter = presenter;
    }

    public static OnPositionClickListener create(MeizituGalleryPresenter presenter) {
        return new MeizituItemClickListener(presenter);
    }

    @Override
    public void onItemClick(int position) {
        if (TextUtils.isEmpty(presenter.pageType)) {
            RxBus.getInstance().post(new FragmentEvent(MeizituPageFragment
                    .newInstance(presenter.items.get(position).getUrl())));

        } else {
            RxBus.getInstance().post(new FragmentEvent(MeizituPageFragment
                    .newInstance(presenter.items.get(position).getUrl().replace("limg", "00"))));
        }
    }
}
