/*
 * Runs a comprehensive search for the query shared through an activity-scoped XYFilterViewModel
 * and shows the mixed results in one RecyclerView. A new query reaches onChanged, and it searches
 * at once only while the page is visible. setUserVisibleHint repeats the search with the stored
 * query when the page is shown. search cancels any earlier request, unwraps the server response
 * and updates the adapter on the main thread. An empty query, empty result or error leaves an
 * empty list, and the last two also show a no-data view. Child clicks open a chat, user info, a
 * call sheet or another page of the host XYSearchActivity, chosen by the tapped view and the
 * item's type.
 */
package com.telneria.xinyou.uikit.ui.im.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyFragmentSearchBinding;
import com.telneria.xinyou.uikit.databinding.XyUserinfoCallBinding;
import com.telneria.xinyou.uikit.ui.ChatActivity;
import com.telneria.xinyou.uikit.ui.UserInfoActivity;
import com.telneria.xinyou.uikit.ui.XYMyEnterpriseActivity;
import com.telneria.xinyou.uikit.ui.XYSearchActivity;
import com.telneria.xinyou.uikit.ui.im.adapter.SearchComprehensiveAdapter;
import com.telneria.xinyou.uikit.ui.im.fragment.base.XYBaseFragment;
import com.telneria.xinyou.uikit.ui.im.listener.SimpleLinkClickListener;
import com.telneria.xinyou.uikit.ui.im.route.XYBusinessRouteManager;
import com.telneria.xinyou.uikit.ui.im.viewmodel.XYFilterViewModel;
import com.telneria.xinyou.uikit.ui.im.viewmodel.XYSearchHistoryViewModel;
import com.telneria.xinyoulib.api.bean.BaseRes;
import com.telneria.xinyoulib.chat.manager.XYIMConversationManager;
import com.telneria.xinyoulib.chat.manager.XYIMManager;
import com.telneria.xinyoulib.common.bean.BaseSearchComprehensive;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.common.bean.Enterprise;
import com.telneria.xinyoulib.common.bean.FriendInfo;
import com.telneria.xinyoulib.common.bean.GroupInfo;
import com.telneria.xinyoulib.common.bean.SearchGroup;
import com.telneria.xinyoulib.db.entity.XYConversation;
import com.telneria.xinyoulib.db.entity.bean.XYSearchMsgRecord;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class XYSearchComprehensiveFragment extends XYBaseFragment implements Observer<String>, OnItemChildClickListener {

    /**
     * Inflated in onCreateView; initRv reads binding.content, so it must run after that.
     */
    private XyFragmentSearchBinding binding;
    private XYSearchHistoryViewModel historyViewModel;
    /**
     * Latest query from the shared filter LiveData, kept even while hidden so a later visibility
     * change searches with it.
     */
    private String filter;
    private SearchComprehensiveAdapter mAdapter;
    /**
     * Mirrors the last setUserVisibleHint value and decides whether onChanged searches
     * immediately.
     */
    private boolean isVisibleToUser;
    /**
     * Subscription of the in-flight search; disposed at the start of each search so an earlier,
     * slower response can't overwrite newer results.
     */
    private Disposable searchDisposable;

    @Override
    protected void onViewCreated(@NonNull View view) {
        super.onViewCreated(view);
        // initRv runs here and again in processLogic; each run builds a new adapter and sets it on
        // the list, so mAdapter is whichever one was created last.
        initRv();
    }

    @Override
    protected void processLogic() {
        initRv();
        initViewHolder();
    }

    private void initViewHolder() {
        // Scoping the provider to the activity gives this fragment the same view model instances
        // as any other fragment that fetches them from the same activity, so one typed query
        // reaches them all.
        ViewModelProvider provider = new ViewModelProvider(getActivity());
        XYFilterViewModel filterViewModel = provider.get(XYFilterViewModel.class);
        // Observed with this fragment as lifecycle owner, so updates stop once it is destroyed;
        // each new value arrives in onChanged.
        filterViewModel.getFilter().observe(this, this);
        historyViewModel = provider.get(XYSearchHistoryViewModel.class);
    }

    private void initRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        binding.content.setLayoutManager(linearLayoutManager);
        mAdapter = new SearchComprehensiveAdapter(getLayoutInflater());
        mAdapter.setOnItemChildClickListener(this);
        // Only taps on these four child view ids reach onItemChildClick; which rows contain them
        // depends on the adapter's item layouts.
        mAdapter.addChildClickViewIds(R.id.rl_more, R.id.iv_call, R.id.iv_user_info);
        mAdapter.addChildClickViewIds(R.id.layout_conversation);
        binding.content.setAdapter(mAdapter);
    }

    @Override
    protected boolean translucentFull() {
        return true;
    }

    @Override
    protected View onCreateView() {
        binding = XyFragmentSearchBinding.inflate(getLayoutInflater());
        return binding.getRoot();

    }

    @Override
    public void onChanged(String s) {
        filter = s;
        // While hidden, only the value is stored; setUserVisibleHint later runs the search on the
        // stored filter.
        if (isVisibleToUser) {
            search();
        }


    }

    private void search() {
        // Cancelling the previous subscription means its result, if still pending, is never
        // delivered to the adapter.
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        // An empty or null query clears the adapter's current list in place and refreshes, without
        // calling the server.
        if (TextUtils.isEmpty(filter)) {
            List<BaseSearchComprehensive> emptyList = mAdapter.getData();
            if (emptyList.size() > 0) {
                emptyList.clear();
            }
            mAdapter.setNewInstance(emptyList);
            mAdapter.notifyDataSetChanged();
            return;
        }
        // The result is turned into an Observable, unwrapped from BaseRes to its data list, and
        // delivered on the main thread so the adapter is only touched on the UI thread.
        searchDisposable = XYIMManager.getInstance().getComprehensiveSearchResult(filter)
                .toObservable()
                .switchMap(new Function<BaseRes<List<BaseSearchComprehensive>>, ObservableSource<List<BaseSearchComprehensive>>>() {
                    @Override
                    public ObservableSource<List<BaseSearchComprehensive>> apply(BaseRes<List<BaseSearchComprehensive>> baseRes) throws Exception {
                        // Unwraps the response to its data list, emitted on a new thread.
                        return Observable.just(baseRes.getData()).subscribeOn(Schedulers.newThread());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<BaseSearchComprehensive>>() {
                    @Override
                    public void accept(List<BaseSearchComprehensive> searchComprehensives) throws Exception {
                        // A non-empty result replaces the rows and hands the adapter the current
                        // filter before the refresh.
                        if (searchComprehensives.size() > 0) {
                            mAdapter.setNewInstance(searchComprehensives);
                            mAdapter.setFilter(filter);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // An empty result clears the old rows and installs the no-data layout
                            // as the adapter's empty view.
                            List<BaseSearchComprehensive> emptyList = mAdapter.getData();
                            if (emptyList.size() > 0) {
                                emptyList.clear();
                            }
                            mAdapter.setNewInstance(emptyList);
                            mAdapter.notifyDataSetChanged();
                            mAdapter.setEmptyView(R.layout.xy_layout_no_data);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failure is shown the same way as an empty result, then its cause and
                        // message are logged.
                        List<BaseSearchComprehensive> emptyList = mAdapter.getData();
                        if (emptyList.size() > 0) {
                            emptyList.clear();
                        }
                        mAdapter.setNewInstance(emptyList);
                        mAdapter.notifyDataSetChanged();
                        mAdapter.setEmptyView(R.layout.xy_layout_no_data);
                        LogUtils.e(throwable.getCause() + "=======" + throwable.getMessage());
                    }
                });

    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // The tapped row's label text picks the page of the host XYSearchActivity's pager: three
        // fixed labels map to pages 1, 2 and 3, and any other text to page 6; the host must be an
        // XYSearchActivity for the cast to succeed.
        if (view.getId() == R.id.rl_more) {
            if (((TextView) view.findViewById(R.id.tv_more_contact)).getText().equals("更多同事")) {
                ((XYSearchActivity) getActivity()).binding.container.setCurrentItem(1);
            } else if (((TextView) view.findViewById(R.id.tv_more_contact)).getText().equals("更多好友")) {
                ((XYSearchActivity) getActivity()).binding.container.setCurrentItem(2);
            } else if (((TextView) view.findViewById(R.id.tv_more_contact)).getText().equals("更多群组")) {
                ((XYSearchActivity) getActivity()).binding.container.setCurrentItem(3);
            } else {
                ((XYSearchActivity) getActivity()).binding.container.setCurrentItem(6);
            }

        }

        if (view.getId() == R.id.layout_conversation) {
            // Opening an item dispatches on the runtime type of the wrapped object; an object
            // matching none of the branches does nothing.
            BaseSearchComprehensive baseSearchComprehensive = (BaseSearchComprehensive) adapter.getItem(position);
            if (baseSearchComprehensive.getObject() instanceof Contact) {
                Contact contact = (Contact) baseSearchComprehensive.getObject();
                XYConversation conversation =
                        XYIMConversationManager.getInstance().getC2Conversation(contact);
                ChatActivity.go2Activity(getContext(), conversation);
            } else if (baseSearchComprehensive.getObject() instanceof SearchGroup) {
                SearchGroup searchGroup = (SearchGroup) baseSearchComprehensive.getObject();
                // A search group carries no conversation, so a GroupInfo is built from its sid,
                // head and title to look up the group conversation.
                GroupInfo groupInfo = new GroupInfo();
                groupInfo.teamId = searchGroup.getSid();
                groupInfo.headinfo = searchGroup.getHead();
                groupInfo.name = searchGroup.getTitle();
                XYConversation conversation =
                        XYIMConversationManager.getInstance().getC2GroupConversation(groupInfo);
                ChatActivity.go2Activity(getContext(), conversation);
            } else if (baseSearchComprehensive.getObject() instanceof Enterprise) {
                Enterprise enterprise = (Enterprise) baseSearchComprehensive.getObject();
                XYMyEnterpriseActivity.go2Activity(getContext(), enterprise.getId(),
                        enterprise.getName());
            } else if (baseSearchComprehensive.getObject() instanceof XYSearchMsgRecord) {
                XYSearchMsgRecord xyRecent = (XYSearchMsgRecord) baseSearchComprehensive.getObject();
                XYConversation item;
                // Scene 1 is handled as a one-to-one chat built from a Contact, any other scene as
                // a group; both open the chat positioned at the matched message id.
                if (xyRecent.getScene() == 1) {
                    Contact contact1 = new Contact();
                    contact1.setContactId(xyRecent.getTo_id());
                    contact1.setAvatar(xyRecent.getHead());
                    contact1.setName(xyRecent.getTo_name());
                    item =
                            XYIMConversationManager.getInstance().getC2Conversation(contact1);
                } else {
                    GroupInfo groupInfo = new GroupInfo();
                    groupInfo.teamId = xyRecent.getTo_id();
                    groupInfo.headinfo = xyRecent.getSearchMsgRecordAvatar();
                    groupInfo.name = xyRecent.getTo_name();
                    item =
                            XYIMConversationManager.getInstance().getC2GroupConversation(groupInfo);
                }
                ChatActivity.go2Activity(getContext(), item, xyRecent.getMsid());
            } else if (baseSearchComprehensive.getObject() instanceof XYConversation) {
                XYConversation conversation = (XYConversation) baseSearchComprehensive.getObject();
                // The conversation with this fixed system id goes through the route manager
                // instead of ChatActivity.
                if (conversation.getToId().equals("system-id-20190000019")) {
                    XYBusinessRouteManager.getInstance().
                            go2FileHelperConversation(getContext(), conversation.getToId());
                } else {
                    ChatActivity.go2Activity(getContext(), conversation);
                }
            } else if (baseSearchComprehensive.getObject() instanceof FriendInfo) {

                FriendInfo friendInfo = (FriendInfo) baseSearchComprehensive.getObject();
                // Only the friend's uid and name are copied into the Contact used to look up the
                // one-to-one conversation.
                Contact contact = new Contact();
                contact.setContactId(friendInfo.friendUid);
                contact.setName(friendInfo.friendName);
                XYConversation conversation = XYIMConversationManager.getInstance().getC2Conversation(contact);
                ChatActivity.go2Activity(view.getContext(), conversation);
            }

        }


        if (view.getId() == R.id.iv_user_info) {
            /*跳转用戶信息*/
            BaseSearchComprehensive baseSearchComprehensive = (BaseSearchComprehensive) adapter.getItem(position);
            String objectId;
            // Anything that is not a Contact is cast to FriendInfo, so rows showing this button
            // must hold one of the two.
            if (baseSearchComprehensive.getObject() instanceof Contact) {
                objectId = ((Contact) baseSearchComprehensive.getObject()).getContactId();
            } else {
                objectId = ((FriendInfo) baseSearchComprehensive.getObject()).friendUid;
            }
            UserInfoActivity.activityStart(view.getContext(), objectId);
        }

        if (view.getId() == R.id.iv_call) {
            /*呼叫话机*/
            BaseSearchComprehensive baseSearchComprehensive = (BaseSearchComprehensive) adapter.getItem(position);
            String phoneNumber;
            if (baseSearchComprehensive.getObject() instanceof Contact) {
                phoneNumber = ((Contact) baseSearchComprehensive.getObject()).getPhoneNumber();
            } else {
                phoneNumber = ((FriendInfo) baseSearchComprehensive.getObject()).phoneNumber;
            }
            QMUIBottomSheet qmuiBottomSheet = new QMUIBottomSheet(view.getContext());
            // This local binding for the sheet layout shadows the fragment's binding field.
            XyUserinfoCallBinding binding = XyUserinfoCallBinding.inflate(getLayoutInflater());
            qmuiBottomSheet.addContentView(binding.getRoot());
            qmuiBottomSheet.setCancelable(true);
            qmuiBottomSheet.getBehavior().setAllowDrag(true);
            // Tapping a tel link in this text runs onTelLinkClick with the number taken from the
            // link, whose parameter shadows the outer phoneNumber.
            binding.phoneNumber.setText("呼叫:" + phoneNumber);
            binding.btnCancel.setOnClickListener(v -> qmuiBottomSheet.dismiss());
            binding.phoneNumber.setOnLinkClickListener(new SimpleLinkClickListener() {
                @Override
                public void onTelLinkClick(String phoneNumber) {
                    // PhoneUtils.call dials directly and needs CALL_PHONE; without it the PHONE
                    // permission group is requested first and the call waits for the callback.
                    if (ActivityCompat.checkSelfPermission(view.getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        PermissionUtils.permission(PermissionConstants.PHONE).callback(new PermissionUtils.SimpleCallback() {
                            @Override
                            public void onGranted() {
                                // CALL_PHONE is checked again after the group grant, and the call
                                // is skipped silently if it is still missing.
                                if (ActivityCompat.checkSelfPermission(view.getContext(), Manifest.permission.CALL_PHONE) !=
                                        PackageManager.PERMISSION_GRANTED) {
                                    return;
                                }
                                PhoneUtils.call(phoneNumber);
                            }

                            @Override
                            public void onDenied() {
                                // On refusal only a short toast is shown and no call is made.
                                ToastUtils.showShort("没有权限");
                            }
                        }).request();
                    } else {
                        PhoneUtils.call(phoneNumber);
                    }
                }
            });
            qmuiBottomSheet.show();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored so onChanged knows whether to search right away.
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            // The hint can arrive before the adapter exists, and search can then throw on the null
            // mAdapter; the catch discards that and any other exception.
            try {

                search();
            } catch (Exception e) {

            }
        }
    }
}
