// Stand-in for QMUI's arch module (com.qmuiteam:arch, not served here): a fragment whose view comes from
// the no-argument onCreateView() its subclasses write, and the onViewCreated(View) hook.
package com.qmuiteam.qmui.arch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class QMUIFragment extends Fragment {

    protected abstract View onCreateView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
    }

    protected void onViewCreated(View rootView) {
    }

    /** Shown to the user: resumed, not hidden, and the current page of its pager. */
    protected boolean isVisibleToUser() {
        return isResumed() && !isHidden() && getUserVisibleHint();
    }

    protected boolean translucentFull() {
        return false;
    }

    protected boolean isAttachedToActivity() {
        return !isRemoving() && getActivity() != null;
    }
}
