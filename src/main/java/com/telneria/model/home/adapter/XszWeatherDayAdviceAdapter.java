/*
 * Lists life-index entries for the current city. Each row shows the entry's value as detail text
 * and its name in the temperature view. The icon is chosen from the name via WeatherIconConst. A
 * tap on the row root sends the item and its bind-time position to the callback.
 */
package com.telneria.model.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telneria.lib.common.module_base.bean.response.XmlWeatherBean;
import com.telneria.lib.common.module_base.callback.OnItemClickCallBack;
import com.telneria.lib.common.module_base.weather.WeatherIconConst;
import com.telneria.model.home.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

// 当前城市生活指数
public class XszWeatherDayAdviceAdapter<T> extends BaseQuickAdapter<XmlWeatherBean.ZhishusBean, BaseViewHolder> {

    private OnItemClickCallBack onItemClickCallBack;

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

   public XszWeatherDayAdviceAdapter(){
        super(R.layout.xsz_main_item_weather_advice, new ArrayList<>());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, XmlWeatherBean.ZhishusBean item) {
        int adapterPosition = helper.getAdapterPosition();
        View bgView = helper.getView(R.id.rootView);
        ImageView ivWeatherState = helper.getView(R.id.iv_weather_state);
        TextView tvWeatherDetail = helper.getView(R.id.tv_weather_detail);
        TextView tvWeatherTemperature = helper.getView(R.id.tv_weather_temperature);

        tvWeatherDetail.setText(item.getValue());
        // The name goes into the view named for temperature, and it is also the key for the icon
        // below.
        tvWeatherTemperature.setText(item.getName());

        // The icon depends only on the name, so entries with the same name share an icon.
        ivWeatherState.setImageResource(WeatherIconConst.getWeatherIndexImg(item.getName()));

        // Reads the callback at tap time, so it can be set after the list is shown; while it is
        // null, taps are ignored.
        bgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onItemClick(R.id.rootView, item, adapterPosition);
                }
            }
        });

    }

}
