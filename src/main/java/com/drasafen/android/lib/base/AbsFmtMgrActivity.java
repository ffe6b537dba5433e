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
                BaseJHFragment top = topPage();
                if (top != null && top.onBackPressedSupport()) {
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
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else {
            finish();
        }
    }

    /** The last SDK page added (other fragments, such as an image loader's, are passed over). */
    private BaseJHFragment topPage() {
        java.util.List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof BaseJHFragment) {
                return (BaseJHFragment) fragments.get(i);
            }
        }
        return null;
    }
}
