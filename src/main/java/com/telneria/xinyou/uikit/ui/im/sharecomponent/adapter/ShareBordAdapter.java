/*
 * Binds each ShareType to one xy_share_bord_item cell, putting its drawable into share_image and
 * its description into share_des; CommonAdapter handles inflation and holder reuse.
 */
package com.telneria.xinyou.uikit.ui.im.sharecomponent.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.redpacket.adapter.CommonAdapter;
import com.telneria.xinyou.uikit.ui.im.redpacket.adapter.base.ViewHolder;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.bean.ShareType;

import java.util.List;

public class ShareBordAdapter extends CommonAdapter<ShareType> {


    /**
     * The list goes straight to CommonAdapter along with the fixed item layout.
     */
    public ShareBordAdapter(Context context, List<ShareType> datas) {
        super(context, R.layout.xy_share_bord_item, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ShareType shareType, int position) {
        ImageView imageView = holder.getView(R.id.share_image);
        imageView.setImageResource(shareType.getResDrwableID());
        holder.setText(R.id.share_des, shareType.getDes());
    }
}
