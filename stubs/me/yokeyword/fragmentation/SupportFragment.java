package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Stand-in for the Fragmentation library (not served by any registry here). start and pop go
 * through the hosting SupportActivity's stack; onLazyInitView runs once, when the fragment is first
 * visible to the user (a ViewPager page only when it is selected).
 */
public class SupportFragment extends Fragment implements ISupportFragment {

    private boolean lazyInitDone;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getUserVisibleHint()) {
            lazyInit(savedInstanceState);
        }
    }

    /**
     * Only activity creation and the visible hint start it here; the library also counts a
     * fragment shown from hidden.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getView() != null) {
            lazyInit(null);
        }
    }

    private void lazyInit(Bundle savedInstanceState) {
        if (!lazyInitDone) {
            lazyInitDone = true;
            onLazyInitView(savedInstanceState);
        }
    }

    /**
     * Hook for subclasses that defer their first load until they are shown.
     */
    public void onLazyInitView(Bundle savedInstanceState) {
    }

    /**
     * Returning true keeps back for this fragment; the default lets the activity pop it.
     */
    public boolean onBackPressed() {
        return false;
    }

    public void start(ISupportFragment fragment) {
        ((SupportActivity) getActivity()).start(fragment);
    }

    public void pop() {
        getFragmentManager().popBackStack();
    }
}
