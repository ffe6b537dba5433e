/*
 * Shows a system notice row with an optional time header and the notice text. Each occurrence of
 * "重新编辑" in the text becomes a tappable span that posts the message on the bus under that same
 * tag. Unlike the other providers here, convert never calls super.convert, so base bubble handling
 * is not applied to this row.
 */
package com.telneria.xinyou.uikit.ui.im.provider;

import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.BusUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.util.IMTimeUtils;
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage;
import com.chad.library.adapter.base.util.AdapterUtilsKt;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.span.QMUITouchableSpan;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

public class SystemInfoProvider extends BaseMsgProvider {

    @Override
    public int getLayoutId() {
        return R.layout.xy_item_system_info;
    }

    /**
     * Inflates the layout directly into a plain BaseViewHolder using the parent's context.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(AdapterUtilsKt.getItemView(parent, getLayoutId()));
    }

    @Override
    public void convert(BaseViewHolder helper, XYIMMessage item) {
        // The holder's cached lookup is retried on the item view itself; if neither finds the time
        // view, the row is left as it was.
        if (helper.itemView == null) return;
        AppCompatTextView textView = helper.findView(R.id.time);
        if (textView == null) {
            textView = helper.itemView.findViewById(R.id.time);
        }
        if (textView == null) return;
        // The time is shown only when the item is flagged; otherwise it is hidden so a recycled
        // row does not keep a stale time.
        if (item.isTimeShow()) {
            textView.setVisibility(View.VISIBLE);
            String chatTime = IMTimeUtils.getChatTime(item.getTime());
            textView.setText(chatTime);
        } else {
            textView.setVisibility(View.GONE);
        }
        // The payload must be a String; the notice text is rebuilt with fresh spans on every bind.
        String text = (String) item.getMessage().getXyMessage();
        QMUISpanTouchFixTextView tv = helper.findView(R.id.system_text);
        tv.setMovementMethodDefault();
        tv.setText(generateSp(tv, text, item));
        tv.postInvalidate();
    }

    private SpannableString generateSp(TextView contentView, String content, XYIMMessage item) {
        item.getMessage().getFid();
        SpannableString sp = new SpannableString(content);
        String btnText = "重新编辑";
        int lastIndext = 0;
        while (true) {
            // Each search resumes after the previous match. For example, "abc重新编辑" matches at 3
            // and resumes at 7, so no text is matched twice, and the loop ends when indexOf
            // returns -1.
            int i = content.indexOf(btnText, lastIndext);
            if (i > -1) {
                lastIndext = i + btnText.length();
            } else {
                break;
            }
            QMUITouchableSpan span = new QMUITouchableSpan(contentView, R.attr.xy_app_skin_span_normal_text_color, R.attr.xy_app_skin_span_pressed_text_color, R.attr.xy_app_skin_span_normal_bg_color, R.attr.xy_app_skin_span_pressed_bg_color) {
                @Override
                public void onSpanClick(View widget) {
                    // 重新编辑
                    BusUtils.post("重新编辑", item);
                }
            };
            sp.setSpan(span, i, lastIndext, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return sp;
    }
}
