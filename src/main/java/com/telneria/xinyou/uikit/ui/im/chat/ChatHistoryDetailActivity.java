/*
 * Shows a read-only list of chat messages whose title and ids come from intent extras. initView
 * reads vb, which getLayoutView sets, so it must run after it. initView then wires the title-bar
 * buttons, builds a MessageAdapter in merge-detail mode with a history click listener, and asks
 * XYMessageRepository for the messages by id. Each returned message is appended to the adapter. On
 * destroy the listener's voice player is stopped.
 */
package com.telneria.xinyou.uikit.ui.im.chat;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.databinding.XyChatHistoryShareDetailBinding;
import com.telneria.xinyou.uikit.databinding.XyLeftBackChatBinding;
import com.telneria.xinyou.uikit.ui.BaseActivity;
import com.telneria.xinyou.uikit.ui.ChatActivity;
import com.telneria.xinyou.uikit.ui.im.adapter.MessageAdapter;
import com.telneria.xinyou.uikit.ui.im.listener.MessageItemClickHistoryDispathListener;
import com.telneria.xinyou.uikit.ui.im.viewmodel.XYCollectViewModel;
import com.telneria.xinyou.uikit.ui.im.voice.VoicePlayer;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage;
import com.telneria.xinyoulib.repository.XYMessageRepository;

import java.util.List;

public class ChatHistoryDetailActivity extends BaseActivity {
    private XyChatHistoryShareDetailBinding vb;
    private XyLeftBackChatBinding leftBackChatBinding;
    public String titleBarTitle;
    public XYCollectViewModel xyCollectViewModel;
    /**
     * Obtained during field initialisation, before onCreate, with this activity as the argument.
     */
    private VoicePlayer voicePlayer = VoicePlayer.getInstance(this);
    private MessageAdapter adapter;///历史页面的消息适配器
    private MessageItemClickHistoryDispathListener msgDispathListener;

    @Override
    protected View getLayoutView() {
        vb = XyChatHistoryShareDetailBinding.inflate(getLayoutInflater());
        return vb.getRoot();
    }

    @Override
    protected void initView() {
        init();
    }

    private void init() {
        // Binds the title bar's left custom view so its back and close buttons can be reached;
        // initListener depends on this having run first.
        leftBackChatBinding = XyLeftBackChatBinding.bind(vb.titleBar.getLeftCustomView());
        initListener();
        initData();
        initViewModel();

    }

    private void initViewModel() {
        xyCollectViewModel = new ViewModelProvider(this).get(XYCollectViewModel.class);
    }

    private void initListener() {
        leftBackChatBinding.btnBack.setOnClickListener(v -> {
            finish();
        });
        leftBackChatBinding.icClose2Chat.setOnClickListener(v -> {
            // Finishes every activity above ChatActivity in the back stack; false keeps
            // ChatActivity itself open.
            ActivityUtils.finishToActivity(ChatActivity.class, false);
        });
    }

    private void initData() {
        // If the "title" extra is absent this is null, and the centre text shows empty.
        titleBarTitle = getIntent().getStringExtra("title");
        vb.titleBar.getCenterTextView().setText(titleBarTitle);
        LinearLayoutManager mayoutManager = new LinearLayoutManager(this);
        vb.rcvData.setLayoutManager(mayoutManager);

        adapter = new MessageAdapter(this);

        // The listener holds both the adapter and this activity; onDestroy reaches the voice
        // player through it.
        msgDispathListener = new MessageItemClickHistoryDispathListener(adapter, this);

        adapter.setChatItemClickListener(msgDispathListener);
        //聊天记录模式
        adapter.setMergeDetail(true);

        vb.rcvData.setAdapter(adapter);

        // The comma-separated "ids" extra is wrapped in brackets to form an array string. For
        // example, "12,34" becomes "[12,34]", and a missing extra becomes "[null]".
        getMsgsByIds("[" + getIntent().getStringExtra("ids") + "]");
    }

    private void getMsgsByIds(String ids) {
        XYMessageRepository.getInstance().getMessagesByIds(ids, (new OnResponseCallback<List<XYIMMessage>>() {
            @Override
            public void success(List<XYIMMessage> data) {
                // Messages are appended in returned order and the list is never cleared, so a
                // second load would add duplicates.
                for (XYIMMessage msg : data
                ) {
                    adapter.addData(msg);
                }
            }

            @Override
            public void error(int code, String errMsg) {
                // On failure the list stays empty; the code logs the code and message, then shows
                // errMsg as a toast.
                LogUtils.d("获取消息列表失败 errorCode = " + code + " errorMsg = " + errMsg);
                ToastUtils.showShort(errMsg);
            }
        }));
    }


    @Override
    protected void initEvents() {

    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Wrapped in try because msgDispathListener is null if initData never ran; any exception
        // here is only printed.
        try {
            msgDispathListener.getVoicePlayer().stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void releaseOnDestroy() {

    }

}
