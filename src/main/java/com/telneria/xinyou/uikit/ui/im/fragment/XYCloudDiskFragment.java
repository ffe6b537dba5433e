/*
 * Shows the cloud disk screen by inflating its layout binding; processLogic adds no behaviour.
 */
package com.telneria.xinyou.uikit.ui.im.fragment;

import android.view.View;

import com.telneria.xinyou.uikit.databinding.XyFragmentClouddiskBinding;
import com.telneria.xinyou.uikit.ui.im.fragment.base.XYBaseFragment;

public class XYCloudDiskFragment extends XYBaseFragment {
    XyFragmentClouddiskBinding mLayoutBinding;

    @Override
    protected void processLogic() {

    }

    @Override
    protected View onCreateView() {
        // The binding is kept in a field so the inflated views stay reachable after onCreateView
        // returns its root.
        mLayoutBinding = XyFragmentClouddiskBinding.inflate(getLayoutInflater());
        return mLayoutBinding.getRoot();
    }
}
