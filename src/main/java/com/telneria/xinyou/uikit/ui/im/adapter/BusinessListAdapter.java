/*
 * Binds the messages of one system conversation to card rows that each show a time, a title,
 * coloured key and value lines, and an icon. The caller sets one conversation id for the whole
 * list. On every bind, convert reads that id to choose how keys are written and to look up the
 * icon in an id-to-drawable table that the constructor fills. Card contents come from the parsed
 * card message, or from its raw JSON body when the parsed card has none. The adapter also takes
 * part in the list library's load-more support.
 */
package com.telneria.xinyou.uikit.ui.im.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyLayoutBusinessDetailListItemBinding;
import com.telneria.xinyoulib.chat.bean.XYShareCardMessage;
import com.telneria.xinyoulib.db.entity.XYChatMessage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.reflect.TypeToken;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BusinessListAdapter extends BaseQuickAdapter<XYChatMessage, BusinessListAdapter.WalletItemViewHolder> implements
        LoadMoreModule {

    //这里放需要替换默认头像的会话ID和需要替换的头像的资源ID
    private Map<String, Integer> drawableMap = new HashMap<>();

    /**
     * Shared by every row. It must be set before any row is bound, because convert calls equals on
     * it and also uses it for the icon lookup.
     */
    private String conversationId;

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    /**
     * The base adapter inflates rows from the given layout. The constructor only fills the icon
     * table, so a new system conversation needs an entry here to get its own icon.
     */
    public BusinessListAdapter() {
        super(R.layout.xy_layout_business_detail_list_item);


        drawableMap.put("system-id-20190000017", R.drawable.xy_ic_work_baitiao);
        drawableMap.put("system-id-20190000006", R.drawable.xy_ic_work_chalv);

        drawableMap.put("system-id-20190000011", R.drawable.xy_ic_work_che);
        drawableMap.put("system-id-20190000001", R.drawable.xy_ic_work_daiban);

        drawableMap.put("system-id-20190000005", R.drawable.xy_ic_work_fenlei);
        drawableMap.put("system-id-20190000014", R.drawable.xy_ic_work_fuhua);
        drawableMap.put("system-id-20190000003", R.drawable.xy_ic_work_gonggao);
        drawableMap.put("system-id-20190000010", R.drawable.xy_ic_work_group_tongzhi);

        drawableMap.put("system-id-20190000016", R.drawable.xy_ic_work_haoyou);
        drawableMap.put("system-id-20190000002", R.drawable.xy_ic_work_huibao);
        drawableMap.put("system-id-20190000015", R.drawable.xy_ic_work_jiesuan);
        drawableMap.put("system-id-20190000020", R.drawable.xy_ic_work_kuaidi);

        drawableMap.put("system-id-20190000009", R.drawable.xy_ic_work_qianbao);
        drawableMap.put("system-id-20190000012", R.drawable.xy_ic_work_qifu);
        drawableMap.put("system-id-20190000007", R.drawable.xy_ic_work_shangcheng);
        drawableMap.put("system-id-20190000004", R.drawable.xy_ic_work_xiaoxi);

        drawableMap.put("system-id-20190000018", R.drawable.xy_ic_work_xinyong);
        drawableMap.put("system-id-20190000008", R.drawable.xy_ic_work_yanqing);
        drawableMap.put("system-id-20190000021", R.drawable.xy_ic_work_youxiang);
        drawableMap.put("system-id-20190000013", R.drawable.xy_ic_work_zhengtu);
        drawableMap.put("system-id-20190000019", R.drawable.xy_ic_work_zhushou);

        drawableMap.put("system-id-20190000023", R.drawable.xy_ic_work_crm);//crm
        drawableMap.put("system-id-20190000024", R.drawable.xy_ic_work_visitor);//访客消息
        drawableMap.put("system-id-20190000026", R.drawable.xy_ic_work_welfare);//员工福利
        drawableMap.put("system-id-20190000027", R.drawable.xy_ic_work_enjoy);//激励享

        //todo 新工作台列表icon添加处
    }

    @Override
    protected void convert(WalletItemViewHolder holder, XYChatMessage messages) {
        XyLayoutBusinessDetailListItemBinding binding = holder.binding;
        // Only the four-digit year of now and of the update time are compared, both in the default
        // time zone. A message from the current year drops the year and shows month-day
        // hour:minute, while one from an earlier year shows the full date.
        String year1 = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy");
        String year2 = TimeUtils.millis2String(messages.getUpdateTime(), "yyyy");
        Date date1 = TimeUtils.millis2Date(messages.getUpdateTime());
        Format format = null;
        if (year1.equals(year2)) {
            format = new SimpleDateFormat("MM-dd HH:mm");
        } else {
            format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        }
        String time = format.format(date1);
        binding.tvTime.setText(time);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        List<Map<String, String>> contents = new ArrayList<>();
        // Cleared first because holders are reused. Without it, a row whose message has no parsed
        // card would keep the previous row's title.
        binding.tvTitle.setText("");
        if (messages.getXyMessage() != null) {
            // Precondition: every parsed message in this list is a share card, otherwise this cast
            // throws ClassCastException.
            XYShareCardMessage message = (XYShareCardMessage) messages.getXyMessage();
            binding.tvTitle.setText(message.getTitle());
            //有些卡片消息的内容放在body里
            contents = message.getContents();
            if (contents == null) {
                // Falls back to parsing the raw body as a share card and taking its contents. If
                // those are null too, the content block below is skipped.
                contents = ((XYShareCardMessage) GsonUtils.fromJson(messages.getBody(), new TypeToken<XYShareCardMessage>() {
                }.getType())).getContents();
            }
        }

        if (contents != null) {
            // size counts entries across all maps and is compared with total, the number of
            // entries in all maps. The newline is dropped only on the last entry.
            int size = 0;
            int total = 0;
            for (Map<String, String> map : contents) {
                total += map.size();
            }
            for (Map<String, String> item :
                    contents) {
                Set<Map.Entry<String, String>> set = item.entrySet();
                for (Map.Entry<String, String> item2 :
                        set) {
                    size++;
                    //中间的内容
                    ForegroundColorSpan span3 = new ForegroundColorSpan(Color.parseColor("#B4B8BE"));
                    //标题
                    ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#7F848B"));
                    SpannableString spannableString2;
                    // For these two conversations the key is trimmed and no colon is added, so key
                    // and value run together. Every other conversation gets key, colon and a
                    // carriage return: key "Amount" with value "100" becomes "Amount:\r100".
                    if (conversationId.equals("system-id-20190000017") || conversationId.equals("system-id-20190000018")) {
                        //白条、信用额度类型消息不显示冒号
                        spannableString2 = new SpannableString(item2.getKey().trim());
                    } else {
                        spannableString2 = new SpannableString(item2.getKey() + ":" + "\r");
                    }
                    // Exclusive-exclusive keeps each colour from spreading onto the text appended
                    // right after it in the builder.
                    spannableString2.setSpan(span2, 0, spannableString2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.append(spannableString2);

                    SpannableString spannableString3;
                    if (size == total) {
                        spannableString3 = new SpannableString(item2.getValue());
                    } else {
                        spannableString3 = new SpannableString(item2.getValue() + "\n");
                    }
                    spannableString3.setSpan(span3, 0, spannableString3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.append(spannableString3);
                }
            }
            // The whole builder is filled before this call, so the view gets one text update per
            // bind.
            binding.tvContent.setText(builder);
        }


        // The icon depends only on the adapter-wide conversation id, so every row in the list
        // shows the same icon.
        if (drawableMap.get(conversationId) != null) {
            binding.ivAvatar.setImageResource(drawableMap.get(conversationId));
        } else {
            binding.ivAvatar.setImageResource(R.drawable.xy_icons_collect_default);
        }

    }

    /**
     * Binds the item layout once, when the holder is created, so convert reuses the generated view
     * references instead of looking views up on each bind.
     */
    static class WalletItemViewHolder extends BaseViewHolder {

        private final XyLayoutBusinessDetailListItemBinding binding;

        public WalletItemViewHolder(View view) {
            super(view);
            binding = XyLayoutBusinessDetailListItemBinding.bind(view);
        }

    }

}
