/*
 * Loads the current user's recent conversations for the share screen, refreshes their avatars with
 * a second request, and then passes the list to StartShareActivity. It also resolves link details
 * for the activity. getRecentConversations chains into convertAvatar, and the conversation list
 * reaches the view whether or not the avatar request succeeds. Subscriptions go into a shared
 * CompositeDisposable that detach clears, while the view reference is kept and the callbacks call
 * it directly.
 */
package com.telneria.xinyou.uikit.ui.im.sharecomponent.presenter;

import com.telneria.xinyou.uikit.ui.im.redpacket.base.BaseSingleObserver;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.shareReceive.StartShareActivity;
import com.telneria.xinyoulib.api.XYRetrofitApi;
import com.telneria.xinyoulib.api.bean.BaseRes;
import com.telneria.xinyoulib.api.response.BusinessSingleObserver;
import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.bean.AnalysisUrl;
import com.telneria.xinyoulib.common.bean.GroupChatHeadsData;
import com.telneria.xinyoulib.common.bean.RecentConversation;
import com.telneria.xinyoulib.common.utils.GsonUtils;
import com.telneria.xinyoulib.network.http.OkHttpHelper;
import com.platform.http.code.entity.User;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StartSharePresenter {

    private CompositeDisposable mCompositeDisposable;

    private StartShareActivity mView;

    public StartSharePresenter(StartShareActivity view) {
        mCompositeDisposable = new CompositeDisposable();
        this.mView = view;
    }

    public void getRecentConversations() {

        User userInfo = XYGlobalVariables.share().obtainUserInfo();
        // Falls back to an empty sender id when no user is available, and the request is still
        // made.
        String fromId = "";
        if (userInfo != null) {
            fromId = userInfo.getUserId();
        }
        XYRetrofitApi.getXYApiService().getRecenntConversations(fromId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BusinessSingleObserver<List<RecentConversation>>() {

                private Disposable mDisposable;
                @Override
                public void doSuccess(List<RecentConversation> recentConversations) {
                    // Guarded in case the subscription was never recorded by onSubscribe.
                    if (mDisposable != null) {
                        mCompositeDisposable.remove(mDisposable);
                    }
                    // A null list is reported at once as an empty list, skipping the avatar
                    // lookup. A non-null list, even an empty one, goes through convertAvatar,
                    // which then requests avatars for an empty id array.
                    if (recentConversations == null) {
                        mView.onGetConversationsSuccess(new ArrayList<>());
                    } else {
                        convertAvatar(recentConversations);
                    }
                }

                @Override
                public void doError(ApiException e) {
                    if (mDisposable != null) {
                        mCompositeDisposable.remove(mDisposable);
                    }
                    mView.onGetConversationsFailed(e.message);
                }

                @Override
                public void onSubscribe(Disposable d) {
                    super.onSubscribe(d);
                    mDisposable = d;
                    mCompositeDisposable.add(d);
                }
            });

    }

    /**
     * 把会话的头像转换为能显示的头像
     *
     * @param recentConversations
     */
    private void convertAvatar(List<RecentConversation> recentConversations) {
        // toIds keeps every id in order, duplicates included. convertMap keeps only the last
        // conversation for each toId, so if two conversations share toId "a", only the second gets
        // the new avatar.
        List<String> toIds = new ArrayList<>();
        Map<String, RecentConversation> convertMap = new HashMap<>();
        for (RecentConversation conversation : recentConversations) {
            toIds.add(conversation.toId);
            convertMap.put(conversation.toId, conversation);
        }
        final List<RecentConversation> data = recentConversations;
        // The constructor always creates the container, so a new one is made here only if it is
        // null.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        XYRetrofitApi.getXYApiService().getNewUserNamesByIds(
                OkHttpHelper.getJsonRequestBody(GsonUtils.toJson(toIds))
        )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseSingleObserver<GroupChatHeadsData>() {
            private Disposable mDisposable;
            @Override
            public void doSuccess(GroupChatHeadsData groupChatHeadsData) {

                mCompositeDisposable.remove(mDisposable);
                if (groupChatHeadsData != null && groupChatHeadsData.isIsSuccess()) {
                    // The response data is cast without type checks to a list of ChatHead.
                    List<GroupChatHeadsData.ChatHead> chatHeads = (List) groupChatHeadsData.getData();
                    if (chatHeads != null && !chatHeads.isEmpty()) {
                        for (GroupChatHeadsData.ChatHead chatHead : chatHeads) {
                            // Chat heads whose id matches no conversation are skipped, and
                            // conversations without a matching head keep their existing toHeadPic.
                            RecentConversation recentConversation = convertMap.get(chatHead.getId());
                            if (recentConversation != null) {
                                recentConversation.toHeadPic = chatHead.getAvatar();
                            }
                        }
                    }
                }
                // data is the same list whose elements were just updated in place, so the view
                // receives the new avatars.
                mView.onGetConversationsSuccess(data);

            }


            @Override
            public void doError(ApiException e) {
                mCompositeDisposable.remove(mDisposable);
                // A failed avatar lookup still delivers the conversations with their original
                // avatars, so the share screen still gets a list.
                mView.onGetConversationsSuccess(data);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                mDisposable = d;
                mCompositeDisposable.add(mDisposable);
            }
        });

    }


    public void analysisUrl(String url) {
        XYRetrofitApi.getXYApiService()
                .analysisUrl(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<BaseRes<AnalysisUrl>>() {
                    private Disposable mDisposable;
                    @Override
                    public void doSuccess(BaseRes<AnalysisUrl> response) {
                        // A null response becomes an empty AnalysisUrl. A response whose data is
                        // null passes null to the view.
                        mView.onObtainAnalysisUrlSuccess(response == null ? new AnalysisUrl() : response.getData());

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mDisposable = d;
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mCompositeDisposable.remove(mDisposable);
                    }

                    // Errors are ignored and the view is not notified.
                    @Override
                    public void doError(ApiException e) {

                    }
                });
    }

    /**
     * Cancels pending requests but keeps the view reference, so nothing here stops later calls
     * into the activity from new requests.
     */
    public void detach() {
        mCompositeDisposable.clear();
    }
}
