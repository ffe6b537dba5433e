package com.drasafen.android.lib.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.drasafen.android.BaseJHActivity;
import com.drasafen.android.lib.fmtmgr.core.anim.FragmentAnimator;

/**
 * An SDK page that hosts its content in fragments: back goes first to the top fragment, then pops
 * the fragment stack, then closes the page.
 */
public abstract class AbsFmtMgrActivity extends BaseJHActivity {
    private boolean dispatchingBack;

    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator();
    }

    public void loadRootFragment(int containerId, Fragment fragment) {
        FragmentAnimator animator = onCreateFragmentAnimator();
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(animator.getEnter(), animator.getExit(), animator.getPopEnter(), animator.getPopExit())
                .replace(containerId, fragment, fragment.getClass().getName())
                .commitNow();
    }

    @Override
    public void onBackPressed() {
        if (!dispatchingBack) {
            dispatchingBack = true;
            try {
                Fragment top = topFragment();
                if (top instanceof BaseJHFragment && ((BaseJHFragment) top).onBackPressedSupport()) {
                    return;
                }
            } finally {
                dispatchingBack = false;
            }
        }
        onBackPressedSupport();
    }

    public void onBackPressedSupport() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 1) {
            fm.popBackStack();
        } else {
            finish();
        }
    }

    private Fragment topFragment() {
        java.util.List<Fragment> fragments = getSupportFragmentManager().getFragments();
        return fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
    }
}
