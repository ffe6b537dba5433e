/*
 * Loads the envelopes received in one calendar year and reports them to ReceiveFragment.
 * getRecievedEnvelopes shows a loading dialog and sends a single request. On reply it hides the
 * dialog and calls either onUpdateReceivedEnvelopes or onReceivedEmpty. Each request's Disposable
 * is kept in mCompositeDisposable, so detach can cancel pending calls before it recycles the
 * loading dialog.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.ReceiveFragment;
import com.telneria.xinyou.uikit.ui.im.widget.dialog.LoadingDialog;
import com.telneria.xinyoulib.api.XYRetrofitApi;
import com.telneria.xinyoulib.api.response.BusinessSingleObserver;
import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.telneria.xinyoulib.common.bean.ReceivedEnvelopes;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ReceivePresenter {

    ReceiveFragment mView;

    /**
     * Sent as the page-size argument, so one request asks for up to 10000 rows. No further pages
     * are requested.
     */
    private static final String PAGE_SIZE = "10000";
    private CompositeDisposable mCompositeDisposable;
    private LoadingDialog mLoadingDialog;

    public ReceivePresenter(ReceiveFragment view) {
        mCompositeDisposable = new CompositeDisposable();
        this.mView = view;
        // getActivity is read only once, here, so the presenter must be built while the fragment
        // is attached to its activity.
        mLoadingDialog = LoadingDialog.newInstance(this.mView.getActivity());
    }

    public void getRecievedEnvelopes(int year) {
        mLoadingDialog.show();
        // For year n, the window runs from midnight on January 1 of n to midnight on January 1 of
        // n+1. The end is the first moment of the next year.
        String startTime = year + "-01-01 00:00:00";
        String endTime = (year + 1) + "-01-01 00:00:00";

        XYRetrofitApi.getXYApiService().getReceivedEnvelopes(PAGE_SIZE, startTime, endTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<ReceivedEnvelopes>() {

                    private Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        this.disposable = disposable;
                        // Adding the handle to the composite lets detach cancel this request.
                        // onComplete removes it again.
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void onComplete() {
                        mCompositeDisposable.remove(disposable);
                    }

                    @Override
                    public void doSuccess(ReceivedEnvelopes receivedEnvelopes) {
                        if (mView != null && mLoadingDialog != null) {
                            mLoadingDialog.dismissDialog();
                        }
                        // A null body, a null list and an empty list all lead to the empty state
                        // rather than an update.
                        if (receivedEnvelopes != null
                                && receivedEnvelopes.redEnvelopeDetailList != null
                                && receivedEnvelopes.redEnvelopeDetailList.size() != 0) {

                            mView.onUpdateReceivedEnvelopes(receivedEnvelopes);

                        } else {
                            if (mView != null) {
                                mView.onReceivedEmpty();
                            }
                        }
                    }

                    @Override
                    public void doError(ApiException e) {
                        if (mView != null) {
                            if (mLoadingDialog != null) {
                                mLoadingDialog.dismissDialog();
                            }
                            // An error also switches the fragment to its empty state before the
                            // server message is shown.
                            mView.onReceivedEmpty();
                            ToastUtils.showShort(e.message);
                        }
                    }
                });
    }

    public void detach(){
        if (mCompositeDisposable != null) {
            // clear disposes every pending request but keeps the composite usable, so later calls
            // can still be added.
            mCompositeDisposable.clear();
        }

        if (mLoadingDialog != null) {
            mLoadingDialog.recycleDialog();
        }
    }
}
