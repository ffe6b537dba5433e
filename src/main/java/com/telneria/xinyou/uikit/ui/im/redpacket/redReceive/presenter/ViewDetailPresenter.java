/*
 * Fetches the detail of one envelope by id for ViewDetailActivity while a loading dialog is shown.
 * A successful, non-null reply goes to onViewEnvelopeDetail. Failures show the server message as a
 * toast. detach recycles the dialog, cancels pending requests and drops the activity reference.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.ViewDetailActivity;
import com.telneria.xinyou.uikit.ui.im.widget.dialog.LoadingDialog;
import com.telneria.xinyoulib.api.XYRetrofitApi;
import com.telneria.xinyoulib.api.response.BusinessSingleObserver;
import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.telneria.xinyoulib.common.bean.ViewDetail;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ViewDetailPresenter {

    private ViewDetailActivity mView;
    private CompositeDisposable mCompositeDisposable;
    private LoadingDialog mLoadingDialog;

    public ViewDetailPresenter(ViewDetailActivity view) {
        mCompositeDisposable =  new CompositeDisposable();
        this.mView = view;
        // The loading dialog is built straight from the activity, which is the view itself.
        mLoadingDialog = LoadingDialog.newInstance(mView);
    }

    public void viewEnvelopeDetail(String id) {

        mLoadingDialog.show();

        // The id is passed through unchanged, and the loading dialog stays up until doSuccess or
        // doError hides it.
        XYRetrofitApi.getXYApiService().viewEnvelopeDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<ViewDetail>() {

                    private Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        this.disposable = disposable;
                        // Tracking the handle lets detach cancel the request before the view
                        // reference is dropped.
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void onComplete() {
                        mCompositeDisposable.remove(disposable);
                    }

                    @Override
                    public void doSuccess(ViewDetail viewDetail) {
                        if (mLoadingDialog != null) {
                            mLoadingDialog.dismissDialog();
                        }
                        // A null body is turned into an error carrying its own message and never
                        // reaches the activity.
                        if (viewDetail == null) {
                            onError(new Throwable("未获取到相关数据"));
                            return;
                        }
                        mView.onViewEnvelopeDetail(viewDetail);
                    }

                    @Override
                    public void doError(ApiException e) {
                        if (mLoadingDialog != null) {
                            mLoadingDialog.dismissDialog();
                        }
                        ToastUtils.showShort(e.message);
                    }

                });
    }

    public void detach() {
        if (mLoadingDialog != null) {
            mLoadingDialog.recycleDialog();
        }

        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        // The reference is dropped only after clear has disposed pending requests, so their
        // callbacks no longer reach a null view.
        mView = null;
    }
}
