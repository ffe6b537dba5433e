/*
 * Shows chat messages that match a shared search keyword and opens the conversation a match
 * belongs to. The keyword comes from an activity-scoped XYFilterViewModel through onChanged. A
 * search runs only while the page is flagged visible, so a keyword set while the page is hidden is
 * applied by setUserVisibleHint on the next show. Each search queries XYMessageRepository on an io
 * thread and drops replies for a keyword that is no longer current. It then hands the list to
 * ChatRecordAdapter, which colours the first match in each row's title and content. Tapping a row
 * opens ChatActivity at that message and stores the keyword as search history.
 */
package com.telneria.xinyou.uikit.ui.im.fragment;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyFragmentSearchBinding;
import com.telneria.xinyou.uikit.databinding.XyLayoutChatBinding;
import com.telneria.xinyou.uikit.ui.ChatActivity;
import com.telneria.xinyou.uikit.ui.im.fragment.base.XYBaseFragment;
import com.telneria.xinyou.uikit.ui.im.util.AvatarUtil;
import com.telneria.xinyou.uikit.ui.im.viewmodel.XYFilterViewModel;
import com.telneria.xinyou.uikit.ui.im.viewmodel.XYSearchHistoryViewModel;
import com.telneria.xinyoulib.api.response.BusinessSingleObserver;
import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.telneria.xinyoulib.chat.manager.XYIMConversationManager;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.common.bean.GroupInfo;
import com.telneria.xinyoulib.db.entity.XYConversation;
import com.telneria.xinyoulib.db.entity.XYSearchHistory;
import com.telneria.xinyoulib.db.entity.bean.XYSearchMsgRecord;
import com.telneria.xinyoulib.repository.XYMessageRepository;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class XYSearchChatFragment extends XYBaseFragment implements Observer<String> {

    /**
     * View binding inflated in onCreateView; processLogic attaches the adapter to its content
     * list.
     */
    XyFragmentSearchBinding binding;
    /**
     * Latest keyword from the shared filter LiveData; null or empty means the list is cleared
     * instead of searched.
     */
    private String filter;
    private ChatRecordAdapter adapter;

    private XYSearchHistoryViewModel historyViewModel;
    /**
     * Last visibility hint; it starts false, so keyword changes are only stored until the page is
     * first shown.
     */
    private boolean isVisibleToUser;

    @Override
    protected void processLogic() {
        // The adapter is created before initViewHolder subscribes to the filter, because an
        // onChanged call can reach search, which reads the adapter.
        adapter = new ChatRecordAdapter();
        binding.content.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        binding.content.setAdapter(adapter);
        initViewHolder();
        initListener();
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Refreshing on show makes the page catch up with any keyword delivered while it was
        // hidden.
        if (isVisibleToUser){
            search();
        }
    }

    private void search() {
        // With no keyword, the adapter's own list is emptied in place and handed back, leaving an
        // empty list without querying.
        if (TextUtils.isEmpty(filter)) {
            List<XYSearchMsgRecord> data = adapter.getData();
            if (data.size()>0){
                data.clear();
            }
            adapter.setNewInstance(data);
            adapter.notifyDataSetChanged();
        }else {
            // Captured so a late reply can be recognised: if the user types a and then ab, the
            // reply for a arrives with keyword a while filter is ab, and that reply is ignored.
            final String keyword = filter;
            XYMessageRepository.getInstance().searchGroupContainKeyword(filter).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BusinessSingleObserver<List<XYSearchMsgRecord>>() {

                        @Override
                        public void doSuccess(List<XYSearchMsgRecord> xyGroupSessions) {
                            if (!TextUtils.equals(keyword, filter)) {
                                return;
                            }
                            // A null or empty reply clears the rows and shows the no-data layout.
                            if (xyGroupSessions == null || xyGroupSessions.size() == 0) {
                                List<XYSearchMsgRecord> data1 = adapter.getData();
                                if (data1.size()>0){
                                    data1.clear();
                                }
                                adapter.setNewInstance(data1);
                                adapter.notifyDataSetChanged();
                                adapter.setEmptyView(R.layout.xy_layout_no_data);
                            } else {
                                // The adapter keeps its own copy of the keyword for highlighting,
                                // set before the new list is bound so rows render with it.
                                adapter.setFilter(filter);
                                adapter.setNewInstance(xyGroupSessions);
                                adapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void doError(ApiException e) {
                            // Errors are treated like an empty result, again only for the current
                            // keyword.
                            if (!TextUtils.equals(keyword, filter)) {
                                return;
                            }
                            List<XYSearchMsgRecord> data1 = adapter.getData();
                            if (data1.size()>0){
                                data1.clear();
                            }
                            adapter.setNewInstance(data1);
                            adapter.notifyDataSetChanged();
                            adapter.setEmptyView(R.layout.xy_layout_no_data);
                        }
                    });
        }
    }
    private void initListener() {
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            XYSearchMsgRecord xySearchMsgRecord = adapter.getItem(position);
            XYConversation c2Conversation;
            // Scene 1 is opened as a one-to-one chat built from a Contact; every other scene value
            // builds a GroupInfo from the same record fields and opens a group conversation.
            if (xySearchMsgRecord.getScene() == 1) {
                Contact contact =  new Contact();
                contact.setContactId(xySearchMsgRecord.getTo_id());
                contact.setAvatar(xySearchMsgRecord.getHead());
                contact.setName(xySearchMsgRecord.getTo_name());
                c2Conversation = XYIMConversationManager.getInstance().getC2Conversation(contact);
            } else {
                GroupInfo xyGroupSession = new GroupInfo();
                xyGroupSession.teamId = xySearchMsgRecord.getTo_id();
                xyGroupSession.headinfo = xySearchMsgRecord.getSearchMsgRecordAvatar();
                xyGroupSession.name = xySearchMsgRecord.getTo_name();
                c2Conversation = XYIMConversationManager.getInstance().getC2GroupConversation(xyGroupSession);
            }
            // Opens the chat at the record's message id, then saves the typed keyword, not the row
            // title, as history.
            ChatActivity.go2Activity(getContext(), c2Conversation,xySearchMsgRecord.getMsid());
            XYSearchHistory xySearchHistory = new XYSearchHistory();
            xySearchHistory.setSearchContent(filter);
            historyViewModel.insertSearchHistory(xySearchHistory);
        });
    }

    private void initViewHolder() {
        // Both view models come from the activity's store, so the filter and history are shared
        // with the activity and anything else using that store.
        ViewModelProvider viewModelProvider = new ViewModelProvider(getActivity());
        XYFilterViewModel xyFilterViewModel = viewModelProvider.get(XYFilterViewModel.class);
        // The fragment is the lifecycle owner, so updates stop reaching it once it is destroyed.
        xyFilterViewModel.getFilter().observe(this, this);
        historyViewModel = viewModelProvider.get(XYSearchHistoryViewModel.class);
    }

    @Override
    protected boolean translucentFull() {
        return true;
    }

    @Override
    protected View onCreateView() {
        this.binding = XyFragmentSearchBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onChanged(String filter) {
        this.filter = filter;
        if (isVisibleToUser){
            search();
        }
    }

    /**
     * Binds search records to the chat row layout and colours the keyword in title and content;
     * filter holds the keyword of the last bound list.
     */
    class ChatRecordAdapter extends BaseQuickAdapter<XYSearchMsgRecord,ChatRecordAdapter.ChatRecordViewHolder>{

        String filter;

        public String getFilter() {
            return filter;
        }

        public void setFilter(String filter) {
            this.filter = filter;
        }


        public ChatRecordAdapter() {
            super(R.layout.xy_layout_chat);
        }

        @Override
        protected void convert(ChatRecordAdapter.ChatRecordViewHolder holder, XYSearchMsgRecord groupSession) {
            XyLayoutChatBinding binding = holder.binding;
            binding.conversationName.setText(groupSession.getSearchMsgRecordTitle());
            binding.jobDesc.setText(groupSession.getSearchMsgRecordContent());

            if (!TextUtils.isEmpty(filter)) {
                String name = groupSession.getSearchMsgRecordTitle();
                if (!TextUtils.isEmpty(name)) {
                    // indexOf is case-sensitive and finds only the first match: title xabab with
                    // keyword ab gets a span from 1 to 3, so only the first ab is coloured.
                    int i = name.indexOf(filter);
                    if (i >= 0) {
                        SpannableString ss = new SpannableString(name);
                        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#3770EB")),
                                i,
                                i + filter.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        binding.conversationName.setText(ss);
                    } else {
                        binding.conversationName.setTextColor(Color.parseColor("#353739"));
                        binding.conversationName.setText(groupSession.getSearchMsgRecordTitle());
                    }
                }
            } else {
                binding.conversationName.setTextColor(Color.parseColor("#353739"));
                binding.conversationName.setText(groupSession.getSearchMsgRecordTitle());

            }


            // Content is kept to one line and cut at the end, so a long message shows only its
            // start.
            binding.jobDesc.setSingleLine(true);
            binding.jobDesc.setEllipsize(TextUtils.TruncateAt.END);

            if (!TextUtils.isEmpty(filter)){
                String msg = groupSession.getSearchMsgRecordContent();
                if (!TextUtils.isEmpty(msg)){
                    int i = msg.indexOf(filter);
                    if (i>=0){
                        SpannableString ss = new SpannableString(msg);
                        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#3770EB")),
                                i,
                                i+filter.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        binding.jobDesc.setText(ss);
                    }else {
                        binding.jobDesc.setTextColor(Color.parseColor("#353739"));
                        binding.jobDesc.setText(groupSession.getSearchMsgRecordContent());
                    }
                }
            }else {
                binding.jobDesc.setTextColor(Color.parseColor("#353739"));
                binding.jobDesc.setText(groupSession.getSearchMsgRecordTitle());
            }


            AvatarUtil.loadChatAvatar(groupSession.getSearchMsgRecordAvatar(),groupSession.getSearchMsgRecordTitle(),binding.avatarText,binding.avatar);
        }

        class ChatRecordViewHolder extends BaseViewHolder{

            XyLayoutChatBinding binding;

            /**
             * The binding is made once per row view, so convert reuses its fields when rows are
             * recycled.
             */
            public ChatRecordViewHolder(View view) {
                super(view);
                binding = XyLayoutChatBinding.bind(view);
            }
        }
    }
}
