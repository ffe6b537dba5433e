/*
 * Shows a group announcement's attachments as a two-type list, where type 1 rows load a picture
 * from the item's uri and type 2 rows show a file's name, size and icon. The item's own
 * getItemType value picks the row layout registered in the constructor. File rows also read the
 * previous item in the list to decide whether their title bar is shown.
 */
package com.telneria.xinyou.uikit.ui.im.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyoulib.common.bean.GroupAnnouncementFile;
import com.telneria.xinyoulib.common.utils.GlideUtils;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ReadGroupAnnouncementAdapter extends BaseMultiItemQuickAdapter<GroupAnnouncementFile, BaseViewHolder> {

    public ReadGroupAnnouncementAdapter() {
        // 1: image item, 2: file item
        addItemType(1, R.layout.xy_layout_read_group_annoucement_list_item_pic);
        addItemType(2, R.layout.xy_layout_group_announcement_file_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupAnnouncementFile item) {
        // The holder is never recycled, so each row keeps the views bound for its own item and
        // none carry over to another item's row.
        helper.setIsRecyclable(false);

        final int viewType = item.getItemType();
        switch (viewType) {
            case 1:
                String url = item.uri;

                // SIZE_ORIGINAL makes Glide load the picture at its source pixel size instead of
                // scaling it to the ImageView's measured size.
                RequestOptions options = new RequestOptions().
                        override(Target.SIZE_ORIGINAL);
                ImageView imageView = (ImageView) helper.findView(R.id.image_view);

                GlideUtils.with().displayImage(url, imageView, options);
                break;
            case 2:

                String fileName = item.fileName;
                CharSequence contentText = ((TextView) helper.findView(R.id.tv_file_name)).getText();
                // The name view is rewritten only when its current text differs from the file
                // name, so rebinding the same item leaves the view alone.
                if (!contentText.equals(fileName)) {
                    helper.setText(R.id.tv_file_name, fileName);
                }
                helper.setText(R.id.tv_file_size, item.size);
                // The suffix runs from the last dot to the end, dot included; for "report.docx" it
                // is ".docx", which contains "doc" and gets the doc icon.
                int index = fileName.lastIndexOf(".");
                if (index >= 0) {
                    String check = fileName.substring(index);
                    // Tests run in this order and the first substring match wins, so moving a test
                    // can change the icon. A name with no dot skips the whole chain and keeps
                    // whatever icon the view already has.
                    if (check.contains("doc")) {
                        helper.setImageResource(R.id.iv_avatar, R.drawable.xy_ic_doc);
                    } else if (check.contains("ppt")) {
                        helper.setImageResource(R.id.iv_avatar, R.drawable.xy_ic_file_ppt);
                    } else if (check.contains("ai")) {
                        helper.setImageResource(R.id.iv_avatar, R.drawable.xy_ic_file_ai);
                    } else if (check.contains("pdf")) {
                        helper.setImageResource(R.id.iv_avatar, R.drawable.xy_ic_file_pdf);
                    } else if (check.contains("psd")) {
                        helper.setImageResource(R.id.iv_avatar, R.drawable.xy_ic_file_psd);
                    } else if (check.contains("txt")) {
                        helper.setImageResource(R.id.iv_avatar, R.drawable.xy_ic_file_txt);
                    } else if (check.contains("xd")) {
                        helper.setImageResource(R.id.iv_avatar, R.drawable.xy_ic_file_xd);
                    } else if (check.contains("xls")) {
                        helper.setImageResource(R.id.iv_avatar, R.drawable.xy_ic_file_xls);
                    } else if (check.contains("mp3")) {
                        helper.setImageResource(R.id.iv_avatar, R.drawable.xy_ic_file_mp3);
                    } else if (check.contains("zip")) {
                        helper.setImageResource(R.id.iv_avatar, R.drawable.xy_ic_file_zip);
                    }else {
                        helper.setImageResource(R.id.iv_avatar, R.drawable.xy_ic_file_unknow);
                    }
                }
                // The title bar is visible only when the row just above also holds a file item,
                // and hidden otherwise.
                if (getItem(helper.getLayoutPosition() - 1).getItemType() == 2) {
                    helper.findView(R.id.tv_title).setVisibility(View.VISIBLE);
                } else {
                    helper.findView(R.id.tv_title).setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }

    }
}
