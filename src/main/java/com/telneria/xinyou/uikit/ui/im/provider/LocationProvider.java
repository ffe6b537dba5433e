/*
 * Shows a location message as a card with a title, an address and a static map image whose URL is
 * built from the message's latitude and longitude.
 */
package com.telneria.xinyou.uikit.ui.im.provider;

import com.blankj.utilcode.util.ConvertUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyItemLocationBinding;
import com.telneria.xinyoulib.chat.bean.XYLocationMessage;
import com.telneria.xinyoulib.common.utils.GlideUtils;
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 定位消息
 */
public class LocationProvider extends BaseMsgProvider {

    /**
     * This key is appended to every static map request built in convert.
     */
    String map_key = "YOUR_AMAP_KEY";

    @Override
    public int getLayoutId() {
        return R.layout.xy_item_location;
    }

    @Override
    public void convert(BaseViewHolder helper, XYIMMessage item) {
        setShowDefaultChatContainerBg(false);

        // Only the location_body subtree is bound; title, address and locationMap all live inside
        // it.
        XyItemLocationBinding binding = XyItemLocationBinding.bind(helper.findView(R.id.location_body));
        XYLocationMessage message = (XYLocationMessage) item.getMessage().getXyMessage();

        binding.title.setText(message.getTitle());
        binding.address.setText(message.getSnippet());

        double latitude = message.getLatitude();
        double longitude = message.getLongitude();

        // The map service takes longitude first, so both the map centre and the marker are written
        // as "longitude,latitude". The image size is 230 by 123 dp converted to pixels; at a
        // density of 3 this gives 690*369.
        final String url = "https://restapi.amap.com/v3/staticmap?location=" + longitude + "," + latitude +
                "&zoom=14&size=" + ConvertUtils.dp2px(230) + "*" + ConvertUtils.dp2px(123) +
                "&markers=mid,,A:" + longitude + "," + latitude +
                "&key=" + map_key;
        GlideUtils.with().displayImage(url, binding.locationMap,GlideUtils.defaultOptions(getContext()));

        super.convert(helper, item);
    }

}
