/*
 * Lists forecast days. The first three rows are labelled yesterday, today and tomorrow, and later
 * rows show a shortened date. setDayTime chooses whether the day or the night condition and icon
 * are shown. Row 1 is highlighted with its own background and text colors, and the temperature
 * range is trimmed of its labels.
 */
package com.telneria.model.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telneria.lib.common.module_base.bean.response.XmlWeatherBean;
import com.telneria.lib.common.module_base.weather.WeatherIconConst;
import com.telneria.lib.common.module_base.weather.WeatherTime;
import com.telneria.model.home.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

public class XszWeatherDaysDetailAdapter<T> extends BaseQuickAdapter<XmlWeatherBean.ForecastBean, BaseViewHolder> {

    private Context mContext;
    /**
     * Stays null until setDayTime is called; while it is null or any other value, neither branch
     * below runs and the detail text and icon are left as they were.
     */
    private WeatherTime timeEnum;
   public XszWeatherDaysDetailAdapter(Context context){
        super(R.layout.xsz_main_item_weather_every_day_detail, new ArrayList<>());
        mContext = context;
    }
    public void setDayTime(WeatherTime timeEnum){
       this.timeEnum = timeEnum;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, XmlWeatherBean.ForecastBean item) {
        int adapterPosition = helper.getAdapterPosition();
        View bgView = helper.getView(R.id.rootView);
        ImageView ivWeatherState = helper.getView(R.id.iv_weather_state);
        TextView tvWeatherDetail = helper.getView(R.id.tv_weather_detail);
        TextView tvWeatherTemperature = helper.getView(R.id.tv_weather_temperature);

        String date = item.getDate();
        // Labels depend only on position, so the list is assumed to start with yesterday's
        // forecast.
        if (adapterPosition == 0){
            date = "昨天";
        }else if(adapterPosition == 1){
            date = "今天";
        }else if (adapterPosition == 2){
            date = "明天";
        }else if (date.contains("日")){
            date = date.split("日")[1];
        }

        if (timeEnum == WeatherTime.Day_Day || timeEnum == WeatherTime.Day_Morning){
            tvWeatherDetail.setText(date +  "·" + item.getDay().getType());
            int weatherIconImg = WeatherIconConst.getWeatherIconImg(item.getDay().getType());
            ivWeatherState.setImageResource(weatherIconImg);
        }else if (timeEnum == WeatherTime.Day_Night){
            tvWeatherDetail.setText(date + "·"  + item.getNight().getType());
            int weatherIconImg = WeatherIconConst.getWeatherIconImg(item.getNight().getType());
            ivWeatherState.setImageResource(weatherIconImg);
        }

        // Strips the label words from both ends, e.g. "低温 5℃" and "高温 12℃" give " 5℃ / 12℃".
        tvWeatherTemperature.setText(item.getLow().replace("低温", "") + " /" + item.getHigh().replace("高温", ""));
        // Position 1, labelled today, gets the highlight background and darker text; all other
        // rows use white and the grey text color.
        bgView.setBackgroundColor(mContext.getResources().getColor(adapterPosition == 1 ? R.color.c_F6F7FF : R.color.white));
        tvWeatherDetail.setTextColor(mContext.getResources().getColor(adapterPosition == 1 ? R.color.c_1B2348 : R.color.c_707381));
        tvWeatherTemperature.setTextColor(mContext.getResources().getColor(adapterPosition == 1 ? R.color.c_1B2348 : R.color.c_707381));
    }
}
