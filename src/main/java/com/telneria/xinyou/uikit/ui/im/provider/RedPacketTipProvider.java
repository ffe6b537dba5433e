/*
 * Builds a one-line tip about a red packet being opened. Names are picked by comparing the current
 * user with the message sender and with the packet's opener. The row is stretched to screen width,
 * and two span passes are applied in order. generateSpWithHightLight first makes the opener's name
 * open their profile. generateSpWithRed then copies that result and makes every occurrence of the
 * packet word open the packet details. If binding throws NullPointerException, the same steps are
 * repeated through direct view lookups on the holder.
 */
package com.telneria.xinyou.uikit.ui.im.provider;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyChatRedPacketTipItemBinding;
import com.telneria.xinyou.uikit.ui.UserInfoActivity;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.EnvelopeUtil;
import com.telneria.xinyoulib.chat.bean.XYRedPacketMessage;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.bean.EnvelopeInfo;
import com.telneria.xinyoulib.db.entity.XYChatMessage;
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage;
import com.chad.library.adapter.base.util.AdapterUtilsKt;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.span.QMUITouchableSpan;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

public class RedPacketTipProvider extends BaseMsgProvider {

    @Override
    public int getLayoutId() {
        return R.layout.xy_chat_red_packet_tip_item;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder is built directly from this provider's layout.
        return new BaseViewHolder(AdapterUtilsKt.getItemView(parent, getLayoutId()));
    }

    @Override
    public void convert(BaseViewHolder helper, XYIMMessage item) {
        if (helper.itemView == null) {
            return;
        }
        XYChatMessage chatMessage = item.getMessage();
        if (chatMessage == null) {
            return;
        }

        XYRedPacketMessage redPacketMessage = (XYRedPacketMessage) chatMessage.getXyMessage();

        StringBuilder stringBuilder = new StringBuilder();

        boolean isSelf = chatMessage.isSelf();
        String redPacketUserId = redPacketMessage.getRedPacketUserId();
        String redPacketUserName = redPacketMessage.getRedPacketUserName();
        // The opener counts as the current user when their id equals the logged-in user's id.
        boolean isMeOpen = XYGlobalVariables.share().obtainUserInfo().getUserId().equals(redPacketUserId);

        // The current user appears as "你". When the current user both sent the message and opened
        // the packet, openName becomes "自己" instead, so the tip reads "你领取了自己的红包".
        String sendName = isSelf ? "你" : chatMessage.getFname();
        String openName = isMeOpen ? "你" : redPacketUserName;
        if (isSelf && isMeOpen) {
            openName = "自己";
        }

        // This matches openName except in the self case, where it keeps "你" rather than "自己".
        String myRedPacketUserName = isMeOpen ? "你" : redPacketUserName;

        // Type 3 gives the short sentence. Type 4 adds a clause saying the packet is used up, so
        // its text contains the packet word twice. Any other type leaves tipText empty, and
        // neither span pass adds anything.
        if (redPacketMessage.getRedPacketType() == 3) {
            stringBuilder.append(sendName)
                    .append("领取了")
                    .append(openName)
                    .append("的红包");
        } else if (redPacketMessage.getRedPacketType() == 4) {
            stringBuilder.append(sendName)
                    .append("领取了")
                    .append(openName)
                    .append("的红包，")
                    .append(myRedPacketUserName)
                    .append("的红包已被领完");
        }

        final String tipText = stringBuilder.toString();
        SpannableString redPacketTip;

        try {
            View rootFrame = helper.findView(R.id.root_frame);

            XyChatRedPacketTipItemBinding binding = XyChatRedPacketTipItemBinding.bind(
                    rootFrame != null ? rootFrame : helper.itemView.findViewById(R.id.root_frame)
            );

            // The width is forced to the screen width. If the frame has no layout params yet, new
            // ones are made with the app screen width and wrap_content height.
            ViewGroup.LayoutParams rootFrameLayoutParams = binding.rootFrame.getLayoutParams();
            if (rootFrameLayoutParams != null) {
                rootFrameLayoutParams.width = ScreenUtils.getScreenWidth();
            } else {
                rootFrameLayoutParams = new ViewGroup.LayoutParams(ScreenUtils.getAppScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            binding.rootFrame.setLayoutParams(rootFrameLayoutParams);

            // The name spans are added first because generateSpWithRed copies its input, spans
            // included, before adding its own.
            redPacketTip = generateSpWithHightLight(binding.redPacketTip, tipText
                    , redPacketUserName, redPacketUserId);
            redPacketTip = generateSpWithRed(redPacketTip, redPacketMessage);

            // The default movement method is set before the text so the touchable spans react to
            // taps.
            binding.redPacketTip.setMovementMethodDefault();
            binding.redPacketTip.setText(redPacketTip);
        } catch (NullPointerException e) {
            // The fallback repeats the layout and span steps, this time looking up root_frame and
            // red_packet_tip directly on the holder.
            ViewGroup.LayoutParams rootFrameLayoutParams = helper.findView(R.id.root_frame).getLayoutParams();
            if (rootFrameLayoutParams != null) {
                rootFrameLayoutParams.width = ScreenUtils.getScreenWidth();
            } else {
                rootFrameLayoutParams = new ViewGroup.LayoutParams(ScreenUtils.getAppScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            helper.findView(R.id.root_frame).setLayoutParams(rootFrameLayoutParams);

            redPacketTip = generateSpWithHightLight(helper.findView(R.id.red_packet_tip), tipText
                    , redPacketUserName, redPacketUserId);
            redPacketTip = generateSpWithRed(redPacketTip, redPacketMessage);

            QMUISpanTouchFixTextView _redPacketTip = helper.findView(R.id.red_packet_tip);
            _redPacketTip.setMovementMethodDefault();
            helper.setText(R.id.red_packet_tip, redPacketTip);
        }

    }

    /**
     * Scans text for every non-overlapping occurrence of highLightText. Each match gets a
     * QMUITouchableSpan whose normal and pressed colours come from skin attributes, and tapping it
     * opens the user page for sendRedId. Any match counts, so the same name inside the sender part
     * is linked too. A null or empty highLightText returns the text without spans.
     */
    private SpannableString generateSpWithHightLight(View view, String text,
                                                     String highLightText, String sendRedId) {
        SpannableString sp = new SpannableString(text);
        int start = 0;
        int highLightIndex;
        if (null != highLightText && !TextUtils.isEmpty(highLightText)) {
            while ((highLightIndex =
                    text.indexOf(highLightText, start)) > -1) {
                // Moving start past the match makes the loop end and keeps matches from
                // overlapping. In "XaXb" with highlight "X", spans cover 0–1 and 2–3.
                start = highLightIndex + highLightText.length();
                // SPAN_INCLUSIVE_EXCLUSIVE lets text inserted at the span's start join the span,
                // while text inserted at its end stays outside it.
                sp.setSpan(
                        new QMUITouchableSpan(view,
                                R.attr.xy_app_skin_span_normal_text_color,
                                R.attr.xy_app_skin_span_pressed_text_color,
                                R.attr.xy_app_skin_span_normal_bg_color,
                                R.attr.xy_app_skin_span_pressed_bg_color
                        ) {
                            @Override
                            public void onSpanClick(View widget) {
                                UserInfoActivity.activityStart(getContext(), sendRedId);
                            }
                        },
                        highLightIndex,
                        start,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                );
            }
        }
        return sp;
    }

    /**
     * Copies originalSp, which keeps the spans already set, then adds a touchable span with yellow
     * text on each occurrence of the packet word. A type 3 tip has one occurrence and a type 4 tip
     * has two. Tapping builds an EnvelopeInfo.DataBean from the packet id and type and opens the
     * detail screen.
     */
    private SpannableString generateSpWithRed(SpannableString originalSp, XYRedPacketMessage redPacketMessage) {
        SpannableString sp = new SpannableString(originalSp);
        int start = 0;
        int highLightIndex;
        if (null != "红包" && !TextUtils.isEmpty("红包")) {
            while ((highLightIndex =
                    originalSp.toString().indexOf("红包", start)) > -1) {
                start = highLightIndex + "红包".length();
                sp.setSpan(
                        new QMUITouchableSpan(getContext().getResources().getColor(R.color.xy_yellow_FFBC2E), 0, 0,
                                0) {
                            @Override
                            public void onSpanClick(View widget) {
                                EnvelopeInfo.DataBean envelopeInfo = new EnvelopeInfo.DataBean();
                                // An empty packet id is parsed as "0", so id becomes 0.
                                envelopeInfo.id = Integer.parseInt(TextUtils.isEmpty(redPacketMessage.getRedPacketId())
                                        ? "0" : redPacketMessage.getRedPacketId());
                                envelopeInfo.type = redPacketMessage.getRedPacketType();
                                // The provider's context is cast to Activity, so this click only
                                // works when that context is an Activity.
                                EnvelopeUtil.goViewDetailActivity((Activity) getContext(), envelopeInfo);
                            }
                        },
                        highLightIndex,
                        start,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                );
            }
        }
        return sp;
    }


}
