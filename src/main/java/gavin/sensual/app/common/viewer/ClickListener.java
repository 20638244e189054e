/*
 * Click handler that forwards every click, with the clicked view, to the presenter's handleClick,
 * so the presenter decides what each view does.
 */
package gavin.sensual.app.common.viewer;

import android.view.View;

final class ClickListener implements View.OnClickListener {

    private final ImagePresenter presenter;

    private ClickListener(ImagePresenter presenter) {
        this.presenter = presenter;
    }

    public static View.OnClickListener create(ImagePresenter presenter) {
        return new ClickListener(presenter);
    }

    @Override
    public void onClick(View view) {
        presenter.handleClick(view);
    }
}
