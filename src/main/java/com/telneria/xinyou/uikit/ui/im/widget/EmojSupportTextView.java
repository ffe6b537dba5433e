/*
 * A link-aware text view that shows message text with emoji images and coloured mentions. init
 * switches link detection to QMUI's web-URL matcher and loads the emoj3 asset names sorted by
 * number. setupTextWithAtMsg and setupTextWithEmoji each call setText. Spans are set on the
 * SpannableString itself, so passing one object to both keeps both kinds of span. The enum picks a
 * smaller emoji size for the conversation list.
 */
package com.telneria.xinyou.uikit.ui.im.widget;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ArrayUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.EmojConfig;
import com.telneria.xinyoulib.common.bean.Contact;
import com.qmuiteam.qmui.link.QMUILinkify;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.qmuiteam.qmui.widget.textview.QMUILinkTextView;

import me.jessyan.autosize.utils.AutoSizeUtils;

//支持TextView表情
public class EmojSupportTextView extends QMUILinkTextView {

    //java正则表达式，用来匹配[]中间的任何内容
    Pattern emojPattern = Pattern.compile("\\[[^]]+]");
    Pattern atMentionPattern = Pattern.compile("@[^@][^ ]*[ ]");
    String path = "emoj3";
    private String[] emojiFileNames;
    /**
     * Starts at 24 dp. A conversation-list call sets it to 15 dp, and the field keeps that value
     * for later calls on this view.
     */
    int emojSize = AutoSizeUtils.dp2px(getContext(), 24f);

    public EmojSupportTextView(Context context) {
        this(context, null);
    }

    public EmojSupportTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        //使用QMUILink来检测URL
        QMUILinkify.useQmuiWebUrlMatcher();
        AssetManager s = getContext().getAssets();
        try {
            //按文件名中"_"后的序号排序
            emojiFileNames = s.list(path);
            ArrayUtils.sort(emojiFileNames, (o1, o2) -> {
                String firstNumStr = o1.split("_")[1].split("\\.")[0];
                String secondNumStr = o2.split("_")[1].split("\\.")[0];
                return Integer.parseInt(firstNumStr) - Integer.parseInt(secondNumStr);
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void setupTextWithAtMsg(SpannableString spannableString, List<Contact> atUsers, boolean hasRtPush, boolean isReceiverAll) {
        if (isReceiverAll) {
            Matcher matcher = Pattern.compile("@所有人").matcher(spannableString);
            if (matcher.find()) {
                String match = matcher.group();
                CharSequence image = match.subSequence(1, match.length() - 1);
                spannableString = replaceAtSpan(spannableString, matcher.start(), matcher.end(), image);
            }
        } else if (atUsers != null && atUsers.size() > 0) {
            for (Contact atUser : atUsers) {
                String atNameStr = "@" + atUser.getName();
                //创建Matcher对象，用于匹配表达式
                Pattern pattern = Pattern.compile(Pattern.quote(atNameStr));
                Matcher matcher = pattern.matcher(spannableString);
                while (matcher.find()) {
                    String match = matcher.group();
                    CharSequence image = match.subSequence(1, match.length() - 1);
                    spannableString = replaceAtSpan(spannableString, matcher.start(), matcher.end(), image);
                }
            }
        } else if (hasRtPush) {
            Matcher matcher = atMentionPattern.matcher(spannableString);
            while (matcher.find()) {
                String match = matcher.group();
                CharSequence image = match.subSequence(1, match.length() - 1);
                spannableString = replaceAtSpan(spannableString, matcher.start(), matcher.end(), image);
            }
        }

        setText(spannableString);
    }

    //找出消息列表中的所有表情，并将表情以图片形式显示到消息上
    public void setupTextWithEmoji(SpannableString spannableString, EMOJI_USE_AREA emojUseArea) {
        // Any exception during matching is printed, and the text is still set with whatever spans
        // were applied.
        try {
            if (emojUseArea == EMOJI_USE_AREA.CONVERSATION_FRAGMENT) {
                //消息列表的emo缩放
                emojSize = AutoSizeUtils.dp2px(getContext(), 15f);
            }

            //单独的"赞"按表情[赞]处理
            if (spannableString.length() == 1 && spannableString.toString().equals("赞")) {
                // A message that is exactly "赞" is rewritten to "[赞]" so that it matches the emoji
                // pattern and shows as an image.
                spannableString = SpannableString.valueOf("[赞]");
            }
            //创建Matcher对象，用于匹配表达式
            Matcher matcher = emojPattern.matcher(spannableString);


            //寻找下一个匹配的位置
            while (matcher.find()) {
                String match = matcher.group();
                CharSequence image = match.subSequence(1, match.length() - 1);
                replaceEmojSpan(spannableString, matcher.start(), matcher.end(), image);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        setText(spannableString);
    }

    private void replaceEmojSpan(SpannableString emojStr, int start, int end, CharSequence image) {
        try {
            // Same lookup as the edit text: "强" maps to "赞". Here a failed lookup or decode is
            // dropped silently and the bracketed text stays visible.
            final int i = ArrayUtils.indexOf(EmojConfig.emojiArr3, image.equals("强") ? "赞" : image);
            String emojFileName = emojiFileNames[i];
            Drawable drawable;
            try (InputStream inputStream = getContext().getAssets().open(path + "/" + emojFileName)) {
                drawable = Drawable.createFromStream(inputStream, null);
            }
            drawable.setBounds(0, 0, emojSize, emojSize);
            emojStr.setSpan(new AlignImageSpan(drawable, 4), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        } catch (Exception exception) {

        }
    }

    private SpannableString replaceAtSpan(SpannableString emojStr, int start, int end, CharSequence image) {
        try {
            emojStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.xy_blue_ff3770eb)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return emojStr;
    }

    /**
     * Only CONVERSATION_FRAGMENT changes behaviour, by shrinking emoji to 15 dp; CHAT_ACTIVITY
     * keeps the current size.
     */
    public enum EMOJI_USE_AREA {
        CONVERSATION_FRAGMENT,
        CHAT_ACTIVITY
    }

}
