package com.telneria.lib.common.module_base.weather;

/**
 * Period of the day relative to the update time, sunrise and sunset.
 */
public enum WeatherTime {
    /**
     * At or before sunrise.
     */
    Day_Morning,//早上
    Day_Day,//白天
    Day_Night,//晚上
}
