/*
 * Binds a plain text bubble whose text gets mention and emoji spans, with only web URLs linkified.
 * A tapped link is handed to the MessageAdapter, and a long press on a link acts like a long press
 * on the bubble. Emoji payloads show a fixed notice. The defaultNotSupportMsg flag decides whether
 * a missing or empty text shows a not-supported notice or nothing.
 */
package com.telneria.xinyou.uikit.ui.im.provider;

import android.text.SpannableString;
import android.text.util.Linkify;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.adapter.MessageAdapter;
import com.telneria.xinyou.uikit.ui.im.interfaces.MessageListItemClickListener;
import com.telneria.xinyou.uikit.ui.im.widget.EmojSupportTextView;
import com.telneria.xinyoulib.chat.bean.XYEmojiMessage;
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.link.QMUILinkify;
import com.qmuiteam.qmui.widget.textview.QMUILinkTextView;

public class TxtProvider extends BaseMsgProvider {

    @Override
    public int getLayoutId() {
        return R.layout.xy_common_text;
    }

    /**
     * Set through setDefaultNotSupportMsg and read on every bind, so rows already on screen change
     * only when they are bound again.
     */
    private boolean defaultNotSupportMsg;

    @Override
    public void convert(BaseViewHolder helper, XYIMMessage item) {
        EmojSupportTextView supportEmojiText = helper.findView(R.id.support_emoji_text);
        try {
            setShowDefaultChatContainerBg(true);
            // The text is reset first on each bind, so a reused holder never keeps the previous
            // message's text when this one has none.
            if (defaultNotSupportMsg) {
                supportEmojiText.setText("暂不支持此消息类型");
            } else {
                supportEmojiText.setText("");
            }
            QMUILinkify.useQmuiWebUrlMatcher();
            supportEmojiText.removeAutoLinkMaskCompat(Linkify.ALL);
            supportEmojiText.addAutoLinkMaskCompat(Linkify.WEB_URLS);
            // When a link is clicked, the listener casts getAdapter() to MessageAdapter, so this
            // provider works only inside that adapter. Mail and phone callbacks do nothing, and
            // only web URLs are linkified here anyway.
            supportEmojiText.setOnLinkClickListener(new QMUILinkTextView.OnLinkClickListener() {
                @Override
                public void onWebUrlLinkClick(String url) {
                    ((MessageAdapter) getAdapter()).linkUrlOpened(url);
                }

                @Override
                public void onMailLinkClick(String url) {

                }

                @Override
                public void onTelLinkClick(String url) {

                }
            });

            // A long press on a link forwards to the adapter's bubble long-click listener with
            // this row's view, and does nothing when no listener is set.
            supportEmojiText.setOnLinkLongClickListener(link -> {
                MessageListItemClickListener chatItemClickListener = ((MessageAdapter) getAdapter()).getChatItemClickListener();
                if (chatItemClickListener != null) {
                    chatItemClickListener.onBubbleLongClick(item, helper.itemView);
                }
            });
            Object msg = item.getMessage().getXyMessage();
            boolean isAtAll = item.getMessage().isAtAllMessage();
            if (msg instanceof XYEmojiMessage) {
                supportEmojiText.setText("不支持的消息类型");
            } else {
                if (supportEmojiText != null) {
                    // Any other payload type throws here and is caught below. A null or empty
                    // string leaves the notice text, or an empty text when the notice is off.
                    String xyMessage = (String) msg;
                    if (xyMessage != null && !xyMessage.isEmpty()) {
                        SpannableString chatContentSp = new SpannableString(xyMessage);
                        supportEmojiText.setupTextWithAtMsg(chatContentSp,
                                item.getMessage().getAtsContactList(),
                                false,
                                isAtAll);
                        supportEmojiText.setupTextWithEmoji(chatContentSp, EmojSupportTextView.EMOJI_USE_AREA.CHAT_ACTIVITY);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.convert(helper, item);
    }

    /**
     * Affects later binds only; call it before the list binds its rows for the notice to show
     * everywhere.
     */
    public void setDefaultNotSupportMsg(boolean defaultNotSupportMsg) {
        this.defaultNotSupportMsg = defaultNotSupportMsg;
    }
}
