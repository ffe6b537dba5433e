/*
 * Loads the envelopes the user sent in one calendar year and reports them to SentFragment.
 * getMySentEnvelopes shows a loading dialog and makes a single request over that year. A non-empty
 * list goes to onSentEnvelopesSuccess. An empty reply or an error goes to onReceivedEmpty, and
 * errors also show a toast. detach cancels every request still held in mCompositeDisposable and
 * recycles the loading dialog.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.SentFragment;
import com.telneria.xinyou.uikit.ui.im.widget.dialog.LoadingDialog;
import com.telneria.xinyoulib.api.XYRetrofitApi;
import com.telneria.xinyoulib.api.response.BusinessSingleObserver;
import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.telneria.xinyoulib.common.bean.SentEnvelopes;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SentPresenter {

    /**
     * Passed as the page size, so up to 10000 sent envelopes come back in one response, with no
     * paging after that.
     */
    private static final String PAGE_SIZE = "10000";
    SentFragment mView;
    private CompositeDisposable mCompositeDisposable;
    private LoadingDialog mLoadingDialog;

    public SentPresenter(SentFragment view) {
        mCompositeDisposable = new CompositeDisposable();
        this.mView = view;
        // The activity is taken from the fragment at construction, so the fragment must already be
        // attached.
        mLoadingDialog = LoadingDialog.newInstance(this.mView.getActivity());
    }



    public void getMySentEnvelopes(int year) {
        mLoadingDialog.show();
        // The range is half-open by convention. For year n it starts at January 1 of n and ends at
        // January 1 of n+1, so the end is the first moment of the next year.
        String startTime = year + "-01-01 00:00:00";
        String endTime = (year + 1) + "-01-01 00:00:00";

        XYRetrofitApi.getXYApiService().getMySentEnvelopes(PAGE_SIZE, startTime, endTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<SentEnvelopes>() {

                    private Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        this.disposable = disposable;
                        // The handle is tracked so detach can cancel the call while it is still
                        // pending.
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void onComplete() {
                        mCompositeDisposable.remove(disposable);
                    }

                    @Override
                    public void doSuccess(SentEnvelopes sentEnvelopes) {
                        if (mView != null && mLoadingDialog != null) {
                            mLoadingDialog.dismissDialog();
                        }
                        // Only a reply with at least one entry reaches onSentEnvelopesSuccess.
                        // Anything else shows the empty state.
                        if (sentEnvelopes != null
                                && sentEnvelopes.redEnvelopeList != null
                                && sentEnvelopes.redEnvelopeList.size() !=0) {
                            mView.onSentEnvelopesSuccess(sentEnvelopes);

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
                            // On failure the list is shown as empty first, then the server message
                            // appears as a toast.
                            mView.onReceivedEmpty();
                            ToastUtils.showShort(e.message);
                        }
                    }
                });
    }

    public void detach(){
        if (mCompositeDisposable != null) {
            // clear cancels pending requests without disposing the composite itself, so the
            // presenter can still issue new calls afterwards.
            mCompositeDisposable.clear();
        }

        if (mLoadingDialog != null) {
            mLoadingDialog.recycleDialog();
        }
    }
}
