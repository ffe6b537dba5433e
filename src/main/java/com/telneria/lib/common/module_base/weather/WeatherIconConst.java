/*
 * Maps weather and index labels, matched as exact strings, to drawable resource ids, and picks the
 * current weather label from a parsed weather response. The four icon and background lookups are
 * independent pure switches; each returns a fixed resource for its own fallback when no label
 * matches. getCurrentWeatherType calls getDayTime to place the update time before sunrise, between
 * sunrise and sunset, or after sunset. It then reads the matching day or night type from the
 * forecast, and that label can be fed to any of the lookups.
 */
package com.telneria.lib.common.module_base.weather;

import com.telneria.lib.common.R;
import com.telneria.lib.common.module_base.bean.response.XmlWeatherBean;
import com.telneria.lib.common.module_base.utils.CommonUtils;
import com.telneria.lib.common.module_base.utils.TimeFormatUtil;

import java.util.Date;

/**
 * Holds no state; every member is static, so calls can come from any thread in any order.
 */
public class WeatherIconConst {
    /**
     * 获取天气指数图片
     */
    public static int getWeatherIndexImg(String index){
        // A switch on a String calls hashCode first, so a null index throws NullPointerException
        // rather than reaching the fallback below.
        switch (index){
            case "穿衣指数":
                return R.mipmap.xsz_weather_index_clothes;
            case "感冒指数":
                return R.mipmap.xsz_weather_index_cold;
            case "紫外线指数":
                return R.mipmap.xsz_weather_index_uv;
            case "污染指数":
                return R.mipmap.xsz_weather_index_pollution;
            case "晾晒指数":
                return R.mipmap.xsz_weather_index_air;
            case "洗车指数":
                return R.mipmap.xsz_weather_index_wash_car;
            case "护肤指数":
                return R.mipmap.xsz_weather_index_skin_care;
            case "户外指数":
                return R.mipmap.xsz_weather_index_outside;
        }
        // Any label not listed, including an empty string, gets the same image as the UV case.
        return R.mipmap.xsz_weather_index_uv;
    }

    /**
     * 获取天气小图标
     */
    public static int getWeatherIconImg(String weather){
        // Labels match whole strings only, so a compound label such as "小雨-中雨" must appear as its
        // own case; it is not split into its parts.
        switch (weather){
            case "晴":
            case "热":
                return R.mipmap.xsz_weather_icon_sunny;
            // These labels share the cloudy icon with the default branch, so an unrecognised label
            // looks the same as a cloudy one.
            case "多云":
            case "冷":
            case "阴":
                return R.mipmap.xsz_weather_icon_cloudy;
            case "阵雨":
            case "小雨":
            case "小雨-中雨":
            case "毛毛雨":
            case "细雨":
            case "中雨":
            case "中雨-大雨":
            case "大雨":
            case "大雨-暴雨":
            case "雨":
                return R.mipmap.xsz_weather_icon_rain;
            case "雷阵雨":
            case "强雷阵雨":
            case "雷阵雨并伴有冰雹":
                return R.mipmap.xsz_weather_icon_ray_rain;
            case "阵雪":
            case "小雪":
            case "小雪-中雪":
            case "中雪":
            case "中雪-大雪":
            case "大雪":
            case "大雪-暴雪":
            case "暴雪":
            case "雪":
                return R.mipmap.xsz_weather_icon_snow;
            case "冰雹":
                return R.mipmap.xsz_weather_icon_hail;
            // Here these heavier rain labels get their own icon, but the three background methods
            // put the same labels in their plain rain group.
            case "大暴雨":
            case "爆雨":
            case "特大暴雨":
            case "暴雨-大暴雨":
            case "大暴雨-特大暴雨":
            case "极端降雨":
                return R.mipmap.xsz_weather_icon_critical_rain;
            case "雨夹雪":
            case "阵雨夹雪":
            case "冻雨":
                return R.mipmap.xsz_weather_icon_sleet;
            case "晴间多云":
            case "晴转多云":
                return R.mipmap.xsz_weather_icon_sunny_with_cloud;
            case "雾":
            case "轻雾":
            case "大雾":
            case "浓雾":
            case "强浓雾":
            case "特强浓雾":
                return R.mipmap.xsz_weather_icon_fog;
            case "霾":
            case "中度霾":
            case "重度霾":
            case "严重霾":
                return R.mipmap.xsz_weather_icon_haze;
            case "浮尘":
            case "扬沙":
            case "沙尘暴":
            case "强沙尘暴":
                return R.mipmap.xsz_weather_icon_dust_storms;
            // All wind labels share one icon here. The background methods split them: "有风" through
            // "疾风" go to the cloud group, and "大风" onward go to the haze group.
            case "有风":
            case "平静":
            case "微风":
            case "和风":
            case "清风":
            case "强风":
            case "劲风":
            case "疾风":
            case "大风":
            case "烈风":
            case "风暴":
            case "狂风暴":
            case "飓风":
            case "热带风暴":
            case "龙卷风":
                return R.mipmap.xsz_weather_icon_wind;
            // Labels that only the background methods list, such as "云" and "雾霾", end up here.
            default:
                return R.mipmap.xsz_weather_icon_cloudy;
        }
    }

    /**
     * 获取天气背景图
     */
    public static int getWeatherBg(String weather){
        // The three background methods use the same label groups and differ only in which resource
        // set they return, so a label added to one should be added to all three.
        switch (weather){
            case "晴":
            case "热":
                return R.mipmap.xsz_weather_sunny;
            case "多云":
            case "晴转多云":
            case "晴间多云":
            case "云":
            case "阴":
            case "冷":
            case "有风":
            case "平静":
            case "微风":
            case "和风":
            case "清风":
            case "强风":
            case "劲风":
            case "疾风":
                return R.mipmap.xsz_weather_cloud;
            // Hail, sleet and thunder labels count as rain for backgrounds, although the icon
            // lookup gives them separate icons.
            case "阵雨":
            case "小雨":
            case "小雨-中雨":
            case "雨":
            case "强雷阵雨":
            case "大暴雨":
            case "特大暴雨":
            case "暴雨-大暴雨":
            case "大暴雨-特大暴雨":
            case "极端降雨":
            case "雨夹雪":
            case "阵雨夹雪":
            case "冻雨":
            case "毛毛雨":
            case "细雨":
            case "中雨":
            case "中雨-大雨":
            case "大雨":
            case "大雨-暴雨":
            case "雷阵雨":
            case "雷阵雨并伴有冰雹":
            case "冰雹":
            case "爆雨":
                return R.mipmap.xsz_weather_rain;
            case "大雪":
            case "大雪-暴雪":
            case "雪":
            case "阵雪":
            case "小雪":
            case "小雪-中雪":
            case "中雪":
            case "中雪-大雪":
            case "暴雪":
                return R.mipmap.xsz_weather_snow;
            // Fog, haze, dust and the stronger wind labels all share one background.
            case "雾":
            case "轻雾":
            case "大雾":
            case "浓雾":
            case "特强浓雾":
            case "强浓雾":
            case "雾霾":
            case "霾":
            case "中度霾":
            case "重度霾":
            case "严重霾":
            case "浮尘":
            case "扬沙":
            case "沙尘暴":
            case "强沙尘暴":
            case "大风":
            case "烈风":
            case "风暴":
            case "狂风暴":
            case "飓风":
            case "热带风暴":
            case "龙卷风":
                return R.mipmap.xsz_weather_haze;
            // Unmatched labels get a dedicated unknown image here, unlike the icon lookup, which
            // falls back to cloudy.
            default:
                return R.mipmap.xsz_weather_unkown;
        }
    }

    /**
     * 获取首页天气背景图
     */
    public static int getHomeWeatherBg(String weather){
        // Uses the same grouping as getWeatherBg, so keep both label lists in step.
        switch (weather){
            case "晴":
            case "热":
                return R.mipmap.xsz_weather_home_sunny;
            case "多云":
            case "晴转多云":
            case "晴间多云":
            case "云":
            case "阴":
            case "冷":
            case "有风":
            case "平静":
            case "微风":
            case "和风":
            case "清风":
            case "强风":
            case "劲风":
            case "疾风":
                return R.mipmap.xsz_weather_home_cloudy;
            case "阵雨":
            case "小雨":
            case "小雨-中雨":
            case "雨":
            case "强雷阵雨":
            case "大暴雨":
            case "特大暴雨":
            case "暴雨-大暴雨":
            case "大暴雨-特大暴雨":
            case "极端降雨":
            case "雨夹雪":
            case "阵雨夹雪":
            case "冻雨":
            case "毛毛雨":
            case "细雨":
            case "中雨":
            case "中雨-大雨":
            case "大雨":
            case "大雨-暴雨":
            case "雷阵雨":
            case "雷阵雨并伴有冰雹":
            case "冰雹":
            case "爆雨":
                return R.mipmap.xsz_weather_home_rain;
            case "大雪":
            case "大雪-暴雪":
            case "雪":
            case "阵雪":
            case "小雪":
            case "小雪-中雪":
            case "中雪":
            case "中雪-大雪":
            case "暴雪":
                return R.mipmap.xsz_weather_home_snow;
            case "雾":
            case "轻雾":
            case "大雾":
            case "浓雾":
            case "特强浓雾":
            case "强浓雾":
            case "雾霾":
            case "霾":
            case "中度霾":
            case "重度霾":
            case "严重霾":
            case "浮尘":
            case "扬沙":
            case "沙尘暴":
            case "强沙尘暴":
            case "大风":
            case "烈风":
            case "风暴":
            case "狂风暴":
            case "飓风":
            case "热带风暴":
            case "龙卷风":
                return R.mipmap.xsz_weather_home_haze;
            // An unlisted label, including an empty string, gets the home unknown image.
            default:
                return R.mipmap.xsz_weather_home_unkown;
        }
    }

    /**
     * 获取小助手天气背景图
     */
    public static int getAssistantWeatherBg(String weather){
        // Uses the same grouping as getWeatherBg but returns the assistant resource set.
        switch (weather){
            case "晴":
            case "热":
                return R.mipmap.xsz_weather_assistant_sunny;
            case "多云":
            case "晴转多云":
            case "晴间多云":
            case "云":
            case "阴":
            case "冷":
            case "有风":
            case "平静":
            case "微风":
            case "和风":
            case "清风":
            case "强风":
            case "劲风":
            case "疾风":
                return R.mipmap.xsz_weather_assistant_cloud;
            case "阵雨":
            case "小雨":
            case "小雨-中雨":
            case "雨":
            case "强雷阵雨":
            case "大暴雨":
            case "特大暴雨":
            case "暴雨-大暴雨":
            case "大暴雨-特大暴雨":
            case "极端降雨":
            case "雨夹雪":
            case "阵雨夹雪":
            case "冻雨":
            case "毛毛雨":
            case "细雨":
            case "中雨":
            case "中雨-大雨":
            case "大雨":
            case "大雨-暴雨":
            case "雷阵雨":
            case "雷阵雨并伴有冰雹":
            case "冰雹":
            case "爆雨":
                return R.mipmap.xsz_weather_assistant_rain;
            case "大雪":
            case "大雪-暴雪":
            case "雪":
            case "阵雪":
            case "小雪":
            case "小雪-中雪":
            case "中雪":
            case "中雪-大雪":
            case "暴雪":
                return R.mipmap.xsz_weather_assistant_snow;
            case "雾":
            case "轻雾":
            case "大雾":
            case "浓雾":
            case "特强浓雾":
            case "强浓雾":
            case "雾霾":
            case "霾":
            case "中度霾":
            case "重度霾":
            case "严重霾":
            case "浮尘":
            case "扬沙":
            case "沙尘暴":
            case "强沙尘暴":
            case "大风":
            case "烈风":
            case "风暴":
            case "狂风暴":
            case "飓风":
            case "热带风暴":
            case "龙卷风":
                return R.mipmap.xsz_weather_assistant_haze;
            // The assistant fallback, also used for any label not listed above.
            default:
                return R.mipmap.xsz_weather_assistant_unknown;
        }
    }

    /**
     * 获取天气的时间
     */
    public static WeatherTime getDayTime(XmlWeatherBean weather){
        // With no data, daytime is assumed, so callers still get one of the three values.
        if (weather == null){
            return WeatherTime.Day_Day;
        }
        // The update time, sunset and sunrise are all parsed with the same "HH:mm" pattern, so the
        // comparisons below depend only on the time of day.
        Date currentDate = TimeFormatUtil.getDateByString(weather.getUpdatetime(), "HH:mm");
        long currentTimeStamp = currentDate.getTime();

        Date todaySunset = TimeFormatUtil.getDateByString(weather.getSunset_1(), "HH:mm");
        long todaySunsetTimeStamp = todaySunset.getTime();

        Date todaySunrise = TimeFormatUtil.getDateByString(weather.getSunrise_1(), "HH:mm");
        long todaySunriseStamp = todaySunrise.getTime();

        // Sunrise is checked before sunset. Update 05:30 with sunrise 06:10 gives Day_Morning, and
        // exactly 06:10 also gives Day_Morning because of <=. With sunset 18:45, an update at
        // 19:00 gives Day_Night, and 12:00 gives Day_Day.
        if (currentTimeStamp <= todaySunriseStamp){
            return WeatherTime.Day_Morning;
        }else if (currentTimeStamp >= todaySunsetTimeStamp){
            return WeatherTime.Day_Night;
        }else {
            return WeatherTime.Day_Day;
        }
    }

    /**
     * Returns a weather label for the lookups above, or the literal "未知" when the forecast list is
     * absent or empty.
     */
    public static String getCurrentWeatherType(XmlWeatherBean weather){
        // weather must be non-null here, because getForecast is called before getDayTime's null
        // guard could apply.
        if (!CommonUtils.isListEmpty(weather.getForecast())){
            // The first forecast entry is treated as today's.
            XmlWeatherBean.ForecastBean todayForecast = weather.getForecast().get(0);
            WeatherTime weatherTime = getDayTime(weather);
            if (weatherTime == WeatherTime.Day_Morning){
                // Before sunrise, the label comes from yesterday's night entry instead of today's
                // forecast.
                return weather.getYesterday().getNight_1().getType_1();
            }else if (weatherTime == WeatherTime.Day_Day){
                // Between sunrise and sunset, today's daytime type is used.
                return todayForecast.getDay().getType();
            }else if (weatherTime == WeatherTime.Day_Night){
                // At or after sunset, today's night type is used.
                return todayForecast.getNight().getType();
            }
        }
        // Also reached if getDayTime returns none of the three checked values, although it only
        // ever returns one of them.
        return "未知";
    }
}
