/*
 * Turns a toolbar navigation click into a pop of the given LicensesFragment, closing the licenses
 * screen, and create is the only entry point because the constructor is private.
 */
package gavin.sensual.app.setting;

import android.view.View;

final class LicensesToolbarClickListener implements View.OnClickListener {

    private final LicensesFragment fragment;

    private LicensesToolbarClickListener(LicensesFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(LicensesFragment fragment) {
        return new LicensesToolbarClickListener(fragment);
    }

    @Override public void onClick(View v) {
        fragment.pop();
    }
}
