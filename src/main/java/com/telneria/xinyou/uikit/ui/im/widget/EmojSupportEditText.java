/*
 * An edit text that renders bracketed emoji names as inline images and colours mentions. init
 * loads the emoj3 asset names and sorts them by number so that position i matches name i in
 * EmojConfig.emojiArr3. setupTextWithEmoji colours mentions through setupTextWithAtMsg. It then
 * swaps each "[name]" for an image span, sets the text and restores the cursor. A paste callback,
 * when set, takes over the context-menu paste.
 */
package com.telneria.xinyou.uikit.ui.im.widget;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.EmojConfig;
import com.telneria.xinyoulib.common.bean.Contact;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

//支持EditText表情
public class EmojSupportEditText extends AppCompatEditText {

    //java正则表达式，用来匹配[]中间的任何内容
    Pattern emojPattern = Pattern.compile("\\[[^]]+]");

    /**
     * Sorted asset file names; stays null if listing the folder fails, and then every emoji lookup
     * throws and is caught.
     */
    private String[] emojiFileNames;
    String path = "emoj3";
    int emojSize = ConvertUtils.dp2px(24f);
    /**
     * Selection start saved before setText, because replacing the text moves the cursor.
     */
    private int mCurrentIndex;

    public EmojSupportEditText(Context context) {
        super(context);
        init(context);
    }

    public EmojSupportEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EmojSupportEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        AssetManager s = getContext().getAssets();
        try {
            //按文件名中"_"后的序号排序
            emojiFileNames = s.list(path);
            // Sorts by the number after "_" so that it matches EmojRecyclerView's order and name
            // table.
            ArrayUtils.sort(emojiFileNames, (o1, o2) -> {
                String firstNumStr = o1.split("_")[1].split("\\.")[0];
                String secondNumStr = o2.split("_")[1].split("\\.")[0];
                return Integer.parseInt(firstNumStr) - Integer.parseInt(secondNumStr);
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    private OnPasteCallback mOnPasteCallback;

    public void setOnPasteCallback(OnPasteCallback onPasteCallback) {
        mOnPasteCallback = onPasteCallback;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // When a callback is set, paste is consumed and the default paste never runs; without one,
        // the platform paste applies.
        if (id == android.R.id.paste) {
            if (null != mOnPasteCallback) {
                mOnPasteCallback.onPaste();
                return true;
            }
        }
        return super.onTextContextMenuItem(id);
    }

    public void setupTextWithAtMsg(SpannableString spannableString, List<Contact> atUsers) {
        boolean contains = spannableString.toString().contains("@所有人");
        if(contains){
            Pattern pattern = Pattern.compile("@所有人");
            Matcher matcher = pattern.matcher(spannableString);
            if (matcher.find()) {
                replaceAtSpan(spannableString, matcher.start(), matcher.end());
            }
        }else if (atUsers != null && atUsers.size() > 0) {
            //需要做富文本替换
            for (Contact atUser : atUsers) {
                String atNameStr = "@" + atUser.getName();
                //创建Matcher对象，用于匹配表达式
                Pattern pattern = Pattern.compile(Pattern.quote(atNameStr));
                Matcher matcher = pattern.matcher(spannableString);
                //寻找下一个匹配的位置
                while (matcher.find()) {
                    replaceAtSpan(spannableString, matcher.start(), matcher.end());
                }
            }
        }
    }

    /**
     * Applies the blue colour span; any failure is printed and leaves the text uncoloured.
     */
    private SpannableString replaceAtSpan(SpannableString emojStr, int start, int end) {
        try {
            emojStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.xy_blue_ff3770eb)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return emojStr;
    }

    //找出输入框列表中的所有表情，并将表情以图片形式显示到输入框上
    public void setupTextWithEmoji(SpannableString spannableString,List<Contact> atUsers) {
        mCurrentIndex = getSelectionStart();

        setupTextWithAtMsg(spannableString,atUsers);

        //创建Matcher对象，用于匹配表达式
        Matcher matcher = emojPattern.matcher(spannableString);

        //寻找下一个匹配的位置
        while (matcher.find()) {
            String match = matcher.group();
            CharSequence image = match.subSequence(1, match.length() - 1);

            replaceEmojSpan(spannableString, matcher.start(), matcher.end(), image);

        }
        setText(spannableString);

        //重设光标
        int totalLength = length();

        // Restores the saved cursor only when the text is non-empty and the index still fits;
        // otherwise the cursor stays where setText left it.
        if (totalLength > 0 && mCurrentIndex <= totalLength) {
            setSelection(mCurrentIndex);
        }
    }

    private void replaceEmojSpan(SpannableString emojStr, int start, int end, CharSequence image) {
        try {
            // "强" is looked up as "赞", so both names draw the same image. An unknown name gives
            // -1, the array access throws, and the catch leaves that bracketed text as plain
            // characters.
            final int i = ArrayUtils.indexOf(EmojConfig.emojiArr3, image.equals("强") ? "赞" : image);
            String emojFileName = emojiFileNames[i];
            Drawable drawable;
            // try-with-resources closes the asset stream once the drawable is decoded.
            try (InputStream inputStream = getContext().getAssets().open(path + "/" + emojFileName)) {
                drawable = Drawable.createFromStream(inputStream, null);
            }
            // Bounds are required for an image span to size the glyph; emojSize is 24 dp.
            drawable.setBounds(0, 0, emojSize, emojSize);
            emojStr.setSpan(new AlignImageSpan(drawable, 4), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnPasteCallback {
        void onPaste();
    }
}
