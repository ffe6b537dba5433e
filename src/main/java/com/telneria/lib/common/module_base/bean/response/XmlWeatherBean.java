/*
 * A plain data holder: every field is private and reached only through its getter and setter, with
 * no logic or checks between them. The top-level object holds one YesterdayBean and two lists, of
 * ForecastBean and of ZhishusBean; each forecast holds a DayBean and a NightBean, and yesterday
 * holds a Day1Bean and a Night1Bean. Every class in the graph implements Serializable, so the
 * whole object can go through Java serialization; a nested type without it would make writing fail
 * with NotSerializableException.
 */
package com.telneria.lib.common.module_base.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * A city's weather: now (temperature, wind, humidity, sunrise and sunset), yesterday, the coming
 * days and the life indexes. Kept as JSON in ACache under the city's name.
 */
public class XmlWeatherBean implements Serializable {
    /**
     * All scalar values are Strings, temperatures and times included, so any comparison or
     * arithmetic needs parsing first, and a null means the value was never set.
     */
    private String city;
    /**
     * curDate and updatetime are unparsed text; nothing here checks their format or that they
     * agree.
     */
    private String curDate;
    private String updatetime;
    private String wendu;
    private String fengli;
    private String shidu;
    private String fengxiang;
    /**
     * The suffix is part of the accessor names as well (getSunrise_1, setSunset_1), so code must
     * call them by these exact names.
     */
    private String sunrise_1;
    private String sunset_1;
    /**
     * Yesterday has its own type, not a ForecastBean: its fields carry the _1 suffix, so a
     * ForecastBean would not hold the same names.
     */
    private YesterdayBean yesterday;
    /**
     * Both lists start as null in a new object and stay so until set; the getters hand back the
     * stored list itself, so a caller's changes show in the bean.
     */
    private List<ForecastBean> forecast;
    private List<ZhishusBean> zhishus;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCurDate() {
        return curDate;
    }

    public void setCurDate(String curDate) {
        this.curDate = curDate;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getWendu() {
        return wendu;
    }

    public void setWendu(String wendu) {
        this.wendu = wendu;
    }

    public String getFengli() {
        return fengli;
    }

    public void setFengli(String fengli) {
        this.fengli = fengli;
    }

    public String getShidu() {
        return shidu;
    }

    public void setShidu(String shidu) {
        this.shidu = shidu;
    }

    public String getFengxiang() {
        return fengxiang;
    }

    public void setFengxiang(String fengxiang) {
        this.fengxiang = fengxiang;
    }

    public String getSunrise_1() {
        return sunrise_1;
    }

    public void setSunrise_1(String sunrise_1) {
        this.sunrise_1 = sunrise_1;
    }

    public String getSunset_1() {
        return sunset_1;
    }

    public void setSunset_1(String sunset_1) {
        this.sunset_1 = sunset_1;
    }

    /**
     * Returns null until setYesterday has been called.
     */
    public YesterdayBean getYesterday() {
        return yesterday;
    }

    public void setYesterday(YesterdayBean yesterday) {
        this.yesterday = yesterday;
    }

    public List<ForecastBean> getForecast() {
        return forecast;
    }

    public void setForecast(List<ForecastBean> forecast) {
        this.forecast = forecast;
    }

    public List<ZhishusBean> getZhishus() {
        return zhishus;
    }

    /**
     * Stores the caller's list as given, with no copy, so later changes by the caller reach this
     * bean too.
     */
    public void setZhishus(List<ZhishusBean> zhishus) {
        this.zhishus = zhishus;
    }

    /**
     * Static nested, so it needs no outer XmlWeatherBean instance and can be created by itself;
     * high and low are Strings like the rest, not numbers.
     */
    public static class ForecastBean implements Serializable {
        private String date;
        private String high;
        private String low;
        private DayBean day;
        private NightBean night;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getHigh() {
            return high;
        }

        public void setHigh(String high) {
            this.high = high;
        }

        public String getLow() {
            return low;
        }

        public void setLow(String low) {
            this.low = low;
        }

        public DayBean getDay() {
            return day;
        }

        public void setDay(DayBean day) {
            this.day = day;
        }

        public NightBean getNight() {
            return night;
        }

        public void setNight(NightBean night) {
            this.night = night;
        }

        /**
         * DayBean and NightBean have the same three fields but are distinct types, so one cannot
         * be assigned where the other is expected, and a change to one shape must be repeated in
         * the other.
         */
        public static class DayBean implements Serializable {
            private String type;
            private String fengxiang;
            private String fengli;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getFengxiang() {
                return fengxiang;
            }

            public void setFengxiang(String fengxiang) {
                this.fengxiang = fengxiang;
            }

            public String getFengli() {
                return fengli;
            }

            public void setFengli(String fengli) {
                this.fengli = fengli;
            }
        }

        public static class NightBean implements Serializable {
            private String type;
            private String fengxiang;
            private String fengli;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getFengxiang() {
                return fengxiang;
            }

            public void setFengxiang(String fengxiang) {
                this.fengxiang = fengxiang;
            }

            public String getFengli() {
                return fengli;
            }

            public void setFengli(String fengli) {
                this.fengli = fengli;
            }
        }
    }

    /**
     * Mirrors ForecastBean with _1 on every name; Day1Bean and Night1Bean use the short fx_1 and
     * fl_1 where DayBean uses fengxiang and fengli, so code reading both must use separate
     * getters.
     */
    public static class YesterdayBean implements Serializable {
        private String date_1;
        private String high_1;
        private String low_1;
        private Day1Bean day_1;
        private Night1Bean night_1;

        public String getDate_1() {
            return date_1;
        }

        public void setDate_1(String date_1) {
            this.date_1 = date_1;
        }

        public String getHigh_1() {
            return high_1;
        }

        public void setHigh_1(String high_1) {
            this.high_1 = high_1;
        }

        public String getLow_1() {
            return low_1;
        }

        public void setLow_1(String low_1) {
            this.low_1 = low_1;
        }

        public Day1Bean getDay_1() {
            return day_1;
        }

        public void setDay_1(Day1Bean day_1) {
            this.day_1 = day_1;
        }

        public Night1Bean getNight_1() {
            return night_1;
        }

        public void setNight_1(Night1Bean night_1) {
            this.night_1 = night_1;
        }

        /**
         * Same three fields as Night1Bean; the two are kept as separate types, like DayBean and
         * NightBean.
         */
        public static class Day1Bean implements Serializable {
            private String type_1;
            private String fx_1;
            private String fl_1;

            public String getType_1() {
                return type_1;
            }

            public void setType_1(String type_1) {
                this.type_1 = type_1;
            }

            public String getFx_1() {
                return fx_1;
            }

            public void setFx_1(String fx_1) {
                this.fx_1 = fx_1;
            }

            public String getFl_1() {
                return fl_1;
            }

            public void setFl_1(String fl_1) {
                this.fl_1 = fl_1;
            }
        }

        public static class Night1Bean implements Serializable {
            private String type_1;
            private String fx_1;
            private String fl_1;

            public String getType_1() {
                return type_1;
            }

            public void setType_1(String type_1) {
                this.type_1 = type_1;
            }

            public String getFx_1() {
                return fx_1;
            }

            public void setFx_1(String fx_1) {
                this.fx_1 = fx_1;
            }

            public String getFl_1() {
                return fl_1;
            }

            public void setFl_1(String fl_1) {
                this.fl_1 = fl_1;
            }
        }
    }

    /**
     * One life index as three text fields; the list keeps whatever order it was given, and nothing
     * here checks for duplicate names.
     */
    public static class ZhishusBean implements Serializable {
        private String name;
        private String value;
        private String detail;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }
    }
}
