/*
 * Adds a view model to the bound fragment. The model's class is read from the second type argument
 * of the fragment's direct superclass and built with its no-argument constructor. initViewModel
 * attaches it to this fragment on each view creation, and onDetach detaches it. The soft keyboard
 * is hidden on stop and when the view is destroyed.
 */
package com.lansavio.base.base.fragment;

import android.app.Activity;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.lansavio.base.base.IBaseViewModel;
import com.lansavio.base.utils.KeyBoardHelper;

import java.lang.reflect.ParameterizedType;

/**
 * 使用此fragment的应该让外面的activity是BaseBindActivity的子类
 */
public abstract class BaseFragment<B extends ViewDataBinding, VM extends IBaseViewModel> extends BaseBindFragment<B> {

    private VM mViewModel;

    @Override
    protected void initViewModel() {
        this.mViewModel = createViewModel();

        if (this.mViewModel != null) {
            this.mViewModel.attachView(this);
        }
    }

    public VM getViewModel() {
        // Lets callers get the model before onCreateView has run.
        if (this.mViewModel == null) {
            initViewModel();
        }
        return this.mViewModel;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Once detached, getActivity is null, so the context saved in onAttach is used instead.
        if (getActivity() != null) {
            KeyBoardHelper.hideSoftInput(getActivity());
        } else if (mContext != null && mContext instanceof Activity) {
            KeyBoardHelper.hideSoftInput((Activity) mContext);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getActivity() != null) {
            KeyBoardHelper.hideSoftInput(getActivity());
        } else if (mContext != null && mContext instanceof Activity) {
            KeyBoardHelper.hideSoftInput((Activity) mContext);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // mViewModel stays null when createViewModel failed.
        if (this.mViewModel != null) {
            this.mViewModel.detachView();
        }
    }

    public VM createViewModel() {

        try {
            // This works only when the runtime class directly extends a parameterised base: "X
            // extends BaseFragment<XBinding, XVm>" yields XVm. Any failure is caught and logged,
            // and the previous mViewModel, possibly null, is returned.
            final Class<VM> viewModel = (Class<VM>) (((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[1]);
            mViewModel = viewModel.newInstance();
        } catch (Fragment.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mViewModel;
    }

    public boolean onBackPressed() {
        return false;
    }
}
