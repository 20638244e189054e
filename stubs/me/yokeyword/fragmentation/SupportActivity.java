package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import me.yokeyword.fragmentation.anim.DefaultVerticalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Stand-in for the Fragmentation library (not served by any registry here). Screens are stacked in
 * one container on the support FragmentManager's back stack: the root is added without an entry,
 * every start() adds the new screen over the hidden previous one under an entry named after its
 * class, so back and popTo unwind them.
 */
public class SupportActivity extends AppCompatActivity {

    private int containerId;
    private FragmentAnimator fragmentAnimator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The animator is only kept; no transition plays, unlike the library, which animates
        // starts and pops with it.
        fragmentAnimator = onCreateFragmentAnimator();
    }

    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultVerticalAnimator();
    }

    public void loadRootFragment(int containerId, ISupportFragment fragment) {
        this.containerId = containerId;
        // The root gets no back stack entry here, where the library adds it to the back stack.
        getSupportFragmentManager().beginTransaction()
                .add(containerId, (Fragment) fragment, fragment.getClass().getName())
                .commit();
    }

    public void start(ISupportFragment fragment) {
        String tag = fragment.getClass().getName();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment top = getTopFragment();
        if (top != null) {
            transaction.hide(top);
        }
        transaction.add(containerId, (Fragment) fragment, tag).addToBackStack(tag).commit();
    }

    /**
     * Pops every screen above the latest one of the given class; includeTarget pops that one too. The
     * root has no back stack entry, so popping to it empties the stack.
     */
    public void popTo(Class<?> fragmentClass, boolean includeTarget) {
        FragmentManager manager = getSupportFragmentManager();
        String name = fragmentClass.getName();
        for (int i = manager.getBackStackEntryCount() - 1; i >= 0; i--) {
            if (name.equals(manager.getBackStackEntryAt(i).getName())) {
                manager.popBackStack(name, includeTarget ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
                return;
            }
        }
        if (manager.getBackStackEntryCount() > 0 && manager.findFragmentByTag(name) != null) {
            manager.popBackStack(manager.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * The top screen may take back first; otherwise it is popped, and at the root the activity
     * finishes.
     */
    public void onBackPressedSupport() {
        Fragment top = getTopFragment();
        if (top instanceof SupportFragment && ((SupportFragment) top).onBackPressed()) {
            return;
        }
        // So zero entries means the root, where the library finishes at one.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public final void onBackPressed() {
        onBackPressedSupport();
    }

    Fragment getTopFragment() {
        FragmentManager manager = getSupportFragmentManager();
        int count = manager.getBackStackEntryCount();
        if (count > 0) {
            return manager.findFragmentByTag(manager.getBackStackEntryAt(count - 1).getName());
        }
        return manager.findFragmentById(containerId);
    }
}
