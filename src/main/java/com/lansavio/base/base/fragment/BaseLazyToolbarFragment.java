/*
 * A lazy-loading fragment that can place a toolbar above the content frame. bindView takes the
 * parent's frame and hands the subclass a builder already set with the toolbar colours and a bold
 * title. Whatever builder the subclass returns is built and added to the frame's toolbar_layout,
 * and returning null means no toolbar.
 */
package com.lansavio.base.base.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.lansavio.base.R;
import com.lansavio.base.base.IBaseViewModel;
import com.lansavio.base.utils.ContextUtil;
import com.lansavio.base.view.BaseToolbar;

public abstract class BaseLazyToolbarFragment<B extends ViewDataBinding, VM extends IBaseViewModel> extends BaseLazyFragment<B, VM> {
    private BaseToolbar mBaseToolbar;

    @Override
    protected View bindView(final LayoutInflater inflater, final ViewGroup container) {
        return setSupportToolbar(super.bindView(inflater, container));
    }

    private View setSupportToolbar(final View view) {
        // The subclass may adjust and return this builder, return a different one, or return null.
        final BaseToolbar.Builder toolbarBuilder = setToolbar(
                new BaseToolbar.Builder(getContext())
                        .setBackgroundColor(ContextUtil.getColor(getContext(), R.color.toolbar_background_color))
                        .setSubTextColor(ContextUtil.getColor(getContext(), R.color.toolbar_sub_text_color))
                        .setTitleTextColor(ContextUtil.getColor(getContext(), R.color.toolbar_title_color))
                        .setTitleTextBold(true));
        if (toolbarBuilder != null) {
            mBaseToolbar = toolbarBuilder.build();
        }
        // base_frame_layout must contain toolbar_layout, or findViewById returns null and addView
        // fails.
        if (mBaseToolbar != null) {
            final LinearLayout mRootLayout = view.findViewById(R.id.toolbar_layout);
            mRootLayout.addView(mBaseToolbar);
        }

        return view;
    }

    public BaseToolbar getToolbar() {
        return mBaseToolbar;
    }

    /**
     * Both visibility methods do nothing when no toolbar was built.
     */
    public void showToolbar(){
        if (mBaseToolbar != null){
            mBaseToolbar.setVisibility(View.VISIBLE);
        }
    }

    public void hideToolbar(){
        if (mBaseToolbar != null){
            mBaseToolbar.setVisibility(View.GONE);
        }
    }

    protected abstract BaseToolbar.Builder setToolbar(BaseToolbar.Builder baseToolbar);
}
