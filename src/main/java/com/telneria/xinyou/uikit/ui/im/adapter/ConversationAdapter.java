package com.telneria.xinyou.uikit.ui.im.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.telneria.xinyou.uikit.GlobalFuckingCallKt;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyConversationItemBinding;
import com.telneria.xinyou.uikit.ui.ChatActivity;
import com.telneria.xinyou.uikit.ui.XYGroupNoticeActivity;
import com.telneria.xinyou.uikit.ui.XYNewFriendActivity;
import com.telneria.xinyou.uikit.ui.im.manager.DialogTipManager;
import com.telneria.xinyou.uikit.ui.im.redpacket.dialog.ToastDialog;
import com.telneria.xinyou.uikit.ui.im.util.AvatarUtil;
import com.telneria.xinyou.uikit.ui.im.util.IMTimeUtils;
import com.telneria.xinyou.uikit.ui.im.widget.EmojSupportTextView;
import com.telneria.xinyoulib.chat.manager.XYIMConversationManager;
import com.telneria.xinyoulib.common.utils.GlideUtils;
import com.telneria.xinyoulib.common.utils.MmkvUtil;
import com.telneria.xinyoulib.common.utils.XYCopyUtils;
import com.telneria.xinyoulib.db.entity.XYConversation;
import com.telneria.xinyoulib.repository.XYConversationRepository;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.util.AdapterUtilsKt;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Conversation list. A click opens the chat, new-friend or group-notice page. Conversations for
 * groups the user was removed from, or that were dissolved, show a confirm dialog instead.
 */
public class ConversationAdapter extends BaseQuickAdapter<XYConversation, ConversationAdapter.ConversationHolder> {

    Context context;
    /**
     * Holds the dialog created by the most recent such click. It is replaced on each click and
     * returned by getKickOutConfirmDialog.
     */
    private ToastDialog kickOutConfirmDialog;

    public ConversationAdapter(Context context) {
        super(R.layout.xy_conversation_item);
        this.context = context;

        setOnItemClickListener((adapter, view, position) -> {
            XYConversation conversation = getItem(position);

            // These conversations never open. On confirm, the refresh event is posted only when
            // deleteGroupSession returns true.
            if (conversation.isKictOutGroup() || conversation.isDissolveGroup()) {
                kickOutConfirmDialog = DialogTipManager.INSTANCE.getKickOutConfirmDialogWithRadius(
                        conversation, getContext(),
                        new ToastDialog.SingleSureButtonClickListener() {
                            @Override
                            public void onSingleSureButtonClick() {
                                //逻辑删除已移除群的会话
                                if (XYConversationRepository.getInstance()
                                        .deleteGroupSession(conversation, null)) {
                                    //通知刷新会话列表
                                    BusUtils.post("踢出群聊或解散群聊事件", conversation);
                                }
                            }
                        });
                kickOutConfirmDialog.showDialog();
                return;
            }

            // The copy is taken before updateConversationReadCount changes the item. The pages
            // opened below receive the copy.
            XYConversation copy = XYCopyUtils.copyXYConversationAttr(conversation);
            // Clears unread state on the in-memory item, then redraws only this row.
            updateConversationReadCount(conversation);
            notifyItemChanged(position);
            //修改未读数
            BusUtils.post("刷新会话");
            //延迟跳转
            ThreadUtils.runOnUiThreadDelayed(() -> {
                // The new-friend and group-notice pages send the open signal before starting. Chat
                // passes the copy through go2Activity instead. This runs 50 ms after the row
                // update and the refresh post.
                if (conversation.isNewFriendsConversation()) {
                    XYIMConversationManager.getInstance().sendOpenConversationSignal(copy);
                    //新的朋友页面
                    ActivityUtils.startActivity(XYNewFriendActivity.class);
                } else if (conversation.isGroupNotfiyTipsConversation()) {
                    XYIMConversationManager.getInstance().sendOpenConversationSignal(copy);
                    //群通知页面
                    ActivityUtils.startActivity(XYGroupNoticeActivity.class);
                } else {
                    ChatActivity.go2Activity(context, copy);
                }
            }, 50);
        });
        addChildClickViewIds(R.id.list_container_item);
    }

    /**
     * Marks the conversation as read. The last read msid catches up to the last msid, and the @-me
     * flag, deleted flag and unread count are reset to 0.
     */
    private void updateConversationReadCount(XYConversation conversation) {
        conversation.setLastReadMsid(conversation.getLastMsid());
        conversation.setAtMySelf(0);
        conversation.setDeleted(0);
        conversation.setUnreadCount(0);
    }


    @Override
    protected ConversationHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new ConversationHolder(AdapterUtilsKt.getItemView(parent, R.layout.xy_conversation_item));
    }

    @Override
    protected void convert(ConversationHolder holder, XYConversation item) {

        XyConversationItemBinding binding = holder.binding;
        // A null or empty name becomes "", so the text check and the name matches below never see
        // null.
        String conversationName = TextUtils.isEmpty(item.getConversationName()) ? "" : item.getConversationName();
        //标题，为了避免频繁赋值重绘的问题，判断赋值一下
        if (!binding.conversationName.getText().equals(conversationName)) {
            binding.conversationName.setText(conversationName);
        }

        //消息时间
        String time = IMTimeUtils.getChatTime(item.getMsgTimeStr());
        binding.time.setText(time);

        //群组标示处理
        if (item.isC2GroupConversation()) {
            // This must not be null, because comparing it with an int unboxes it.
            Integer groupType = item.getGroupType();
            // Only group types 0, 1 and 3 show a tag. Other types hide it.
            if (groupType == 0 || groupType == 3 || groupType == 1) {
                binding.groupTag.setVisibility(View.VISIBLE);
                GlobalFuckingCallKt.setUpGroupTypeTag(binding.groupTag, groupType);
            } else {
                binding.groupTag.setVisibility(View.GONE);
            }
        } else {
            binding.groupTag.setVisibility(View.GONE);
        }

        //设置是否显示分割线
        if (holder.getLayoutPosition() == 0) {
            binding.divideLine.setVisibility(View.GONE);
        } else {
            binding.divideLine.setVisibility(View.VISIBLE);
        }

        //头像
        binding.avatarText.setVisibility(View.GONE);
        String conversationAvatar = item.getConversationAvatar();
        // These special sessions are recognised by display name rather than by id.
        if ("文件小助手".equals(conversationName)) {
            binding.avatar.setImageResource(R.drawable.xy_file_helper);
        } else if ("群通知".equals(conversationName)) {
            binding.avatar.setImageResource(R.drawable.xy_group_notice_icon);
        } else if ("新的好友".equals(conversationName)) {
            binding.avatar.setImageResource(R.drawable.xy_new_friend_icon);
        } else {
            if (item.isC2CConversation()) {
                //单聊
                binding.avatarText.setVisibility(View.VISIBLE);
                AvatarUtil.loadChatAvatar(conversationAvatar,
                        conversationName, binding.avatarText, binding.avatar);
            } else {
                if (TextUtils.isEmpty(conversationAvatar)) {
                    binding.avatar.setImageResource(R.drawable.xy_group_default_icon);
                } else {
                    GlideUtils.with().displayImage(conversationAvatar, binding.avatar);
                }
            }
        }

        if (item.getTop() == 1) {
            binding.stickTopTag.setVisibility(View.VISIBLE);
        } else {
            binding.stickTopTag.setVisibility(View.GONE);
        }

        //消息免打扰设置
        binding.doNotDisturb.setVisibility(View.GONE);
        binding.unreadMsgNumber.setVisibility(View.GONE);
        binding.unreadMsgDot.setVisibility(View.GONE);

        String msgContentShow = item.getUserShowOrContent();
        int unReadNumber = item.getUnreadCount();

        // Counts above 99 are capped. For example, 120 shows "99+" and 5 shows "5".
        binding.unreadMsgNumber.setText(unReadNumber > 99 ? "99+" : String.valueOf(unReadNumber));

        boolean noNeedDisturb = item.isOpenDisturb();
        boolean canNotSendMsg = item.isKictOutGroup() || item.isDissolveGroup();

        // A muted conversation shows a dot instead of the number, and the count moves into the
        // preview. For example, 3 unread gives "[3条] " followed by the preview.
        if (noNeedDisturb) {
            binding.doNotDisturb.setVisibility(View.VISIBLE);
            binding.unreadMsgDot.setVisibility(unReadNumber > 0 ? View.VISIBLE : View.GONE);
            binding.unreadMsgNumber.setVisibility(View.GONE);
            msgContentShow = unReadNumber > 0 ? "[" + unReadNumber + "条] " + msgContentShow : msgContentShow;
        } else {
            binding.doNotDisturb.setVisibility(View.GONE);
            binding.unreadMsgDot.setVisibility(View.GONE);
            binding.unreadMsgNumber.setVisibility(unReadNumber > 0 ? View.VISIBLE : View.GONE);
        }

        // A removed or dissolved group overrides the mute branch above. It always shows the dot,
        // even with 0 unread, and never shows the number or the mute icon.
        if (canNotSendMsg) {
            //被移出群或者群已解散
            binding.doNotDisturb.setVisibility(View.GONE);
            binding.unreadMsgNumber.setVisibility(View.GONE);
            binding.unreadMsgDot.setVisibility(View.VISIBLE);
        }

        //草稿
        String draft = MmkvUtil.getInstance().getString(item.getToId() + "草稿", "");

        if (!TextUtils.isEmpty(draft)) {
            binding.mentioned.setVisibility(View.VISIBLE);
            binding.mentioned.setText("[草稿] ");
            msgContentShow = draft;
        } else if (item.isAtMySelf()) {
            binding.mentioned.setText("[有人@我] ");
            binding.mentioned.setVisibility(View.VISIBLE);
        } else if (item.isGroupAdvertTips()) {
            binding.mentioned.setText("[群公告] ");
            binding.mentioned.setVisibility(View.VISIBLE);
        } else if (item.isTransferTips()) {
            binding.mentioned.setText("[转账] ");
            binding.mentioned.setVisibility(View.VISIBLE);
            // The transfer preview turns red when muted and grey otherwise.
            if (noNeedDisturb) {
                binding.messageDesc.setTextColor(Color.parseColor("#FF5B60"));
            } else {
                binding.messageDesc.setTextColor(Color.parseColor("#7F848B"));
            }
        } else {
            binding.mentioned.setVisibility(View.GONE);
        }

        binding.messageDesc.setNeedForceEventToParent(true);
        if (!TextUtils.isEmpty(msgContentShow)) {
            binding.messageDesc.removeAutoLinkMaskCompat(Linkify.ALL);
            SpannableString spannable = new SpannableString(msgContentShow);
            binding.messageDesc.setupTextWithEmoji(spannable, EmojSupportTextView.EMOJI_USE_AREA.CONVERSATION_FRAGMENT);
        } else {
            binding.messageDesc.setText("");
        }

    }

    public ToastDialog getKickOutConfirmDialog() {
        return kickOutConfirmDialog;
    }

    public static class ConversationHolder extends BaseViewHolder {

        XyConversationItemBinding binding;

        public ConversationHolder(@NonNull View itemView) {
            super(itemView);
            binding = XyConversationItemBinding.bind(itemView);

        }
    }
}
