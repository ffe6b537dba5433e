/*
 * Shows the current weather, a day-by-day forecast list and a grid of advice entries for one city,
 * and lets the user switch city from a popup. init binds the views, builds both lists, resolves
 * the starting city and loads it. Loading goes through request, which prefers a cached copy keyed
 * by the city name and otherwise asks the presenter, whose answer comes back in onResponse. Both
 * paths end in initWeatherData, which fills the texts, the background and the lists. mCity is the
 * state shared by loading, pull-to-refresh and the city popup.
 */
package com.telneria.model.home.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.lib.common.module_base.annotation.CreatePresenter;
import com.telneria.lib.common.module_base.annotation.PresenterVariable;
import com.telneria.lib.common.module_base.base.BaseApplication;
import com.telneria.lib.common.module_base.bean.request.XmlWeatherRequestBean;
import com.telneria.lib.common.module_base.bean.response.XmlWeatherBean;
import com.telneria.lib.common.module_base.callback.OnItemClickCallBack;
import com.telneria.lib.common.module_base.manager.ViewManager;
import com.telneria.lib.common.module_base.mvp.presenter.CommonPresenter;
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlView;
import com.telneria.lib.common.module_base.utils.ACache;
import com.telneria.lib.common.module_base.utils.CommonUtils;
import com.telneria.lib.common.module_base.utils.JsonUitls;
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache;
import com.telneria.lib.common.module_base.weather.WeatherIconConst;
import com.telneria.lib.common.module_base.widget.dialog.XszHotCityPopupWindow;
import com.telneria.lib.network.xxp.network.ResponseBean;
import com.telneria.model.home.R;
import com.telneria.model.home.adapter.XszWeatherDayAdviceAdapter;
import com.telneria.model.home.adapter.XszWeatherDaysDetailAdapter;
import com.telneria.model.home.decoration.GridSpaceItemDecoration;
import com.telneria.model.home.dialog.XszWeatherAdviceDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(presenter = CommonPresenter.class)
@com.alibaba.android.arouter.facade.annotation.Route(path = "/home/XszWeatherDetailActivity")
public class XszWeatherDetailActivity extends XszBaseMvpUrlView implements View.OnClickListener {
    //region 变量
    public static String City_Key = "city_key";

    private XszHotCityPopupWindow mHotCityPopupWindow;
    private XszWeatherDaysDetailAdapter mDaysDetailAdapter;

    TextView tvLocation;
    TextView tvTemperature;
    TextView tvWeatherState;
    TextView tvWind;
    TextView tvHumidity;
    TextView tvTemperatureUp;
    TextView tvTemperatureDown;
    RecyclerView recyclerViewDay;
    RecyclerView recyclerViewAdvice;
    SmartRefreshLayout mRefreshLayout;
    LinearLayout mLlWeather;
    ConstraintLayout mWeatherIndex;
    LinearLayout mLayoutBg;
    ImageView mIvBack;

    /**
     * City currently shown. request, the refresh listener and the popup all read or write it, so
     * it must be set before any load.
     */
    private String mCity;
    private XszWeatherDayAdviceAdapter mDayAdviceAdapter;

    @PresenterVariable
    CommonPresenter mPresenter;
    //endregion

    @Override
    protected int getView() {
        return R.layout.xsz_main_activity_weather_detail;
    }

    @Override
    public void init() {
        // Views must be bound first, since every later step in init uses them.
        initView();

        recyclerViewDay.setLayoutManager(new LinearLayoutManager(this));
        // Advice entries are laid out four per row, and the decoration added below is given the
        // same span count of 4.
        recyclerViewAdvice.setLayoutManager(new GridLayoutManager(this, 4));

        mDaysDetailAdapter = new XszWeatherDaysDetailAdapter<XmlWeatherBean.ForecastBean>(getCtx());
        recyclerViewDay.setAdapter(mDaysDetailAdapter);

        mDayAdviceAdapter = new XszWeatherDayAdviceAdapter();
        recyclerViewAdvice.setAdapter(mDayAdviceAdapter);

        recyclerViewAdvice.addItemDecoration(new GridSpaceItemDecoration(XszWeatherDetailActivity.this, 4, 20, 32));

        mDayAdviceAdapter.setOnItemClickCallBack(new OnItemClickCallBack<XmlWeatherBean.ZhishusBean>() {
            // Created on the first click and reused. Each click reloads it with the adapter's
            // current data before showing it.
            private XszWeatherAdviceDialog mAdviceDialog;

            @Override
            public void onItemClick(int position, XmlWeatherBean.ZhishusBean item, int... ext) {
                if (mAdviceDialog == null) {
                    mAdviceDialog = new XszWeatherAdviceDialog(getCtx());
                }
                mAdviceDialog.updateZhishusBeans(mDayAdviceAdapter.getData());
                // The dialog's start position comes from the first extra value the adapter passes,
                // not from the position argument, so the adapter must pass at least one extra.
                mAdviceDialog.setCurrentPosition(ext[0]);
                mAdviceDialog.show();
            }
        });


        // The city is resolved from the intent extra, then from the cached location's city, then
        // from the fixed default. The second empty check also covers a location whose city is
        // empty.
        String city = getIntent().getStringExtra(City_Key);
        if (TextUtils.isEmpty(city)) {
            city = RunMemoryCache.getInstance().mAMapLocation == null ? "佛山" : RunMemoryCache.getInstance().mAMapLocation.getCity();
        }

        if (TextUtils.isEmpty(city)) {
            city = "佛山";
        }
        mCity = city;
        // Loads from the cache when possible. Only a cache miss or an unreadable cache entry
        // triggers a network request.
        request(mCity);

        mRefreshLayout.setEnableLoadMore(false);
        // Pull-to-refresh always asks the presenter directly and skips the cache. onResponse ends
        // the refresh animation.
        mRefreshLayout.setOnRefreshListener(layout -> mPresenter.getZhwnlXmlWeather(mCity));

    }

    /**
     * Reads the cache and calls the presenter with mCity, not with its argument, so callers set
     * mCity first. An empty city does nothing. A cached string that fails to parse into
     * XmlWeatherBean is treated like a miss.
     */
    private void request(String city) {
        if (TextUtils.isEmpty(city)) {
            return;
        }
        String cacheWeatherBean = ACache.get(BaseApplication.getContext()).getAsString(mCity);
        if (TextUtils.isEmpty(cacheWeatherBean)) {
            mPresenter.getZhwnlXmlWeather(mCity);
        } else {
            XmlWeatherBean xmlWeatherBean = JsonUitls.toModel(cacheWeatherBean, XmlWeatherBean.class);
            if (xmlWeatherBean == null) {
                mPresenter.getZhwnlXmlWeather(mCity);
            } else {
                initWeatherData(xmlWeatherBean);
            }
        }
    }

    private void initView() {
        tvLocation = findViewById(R.id.tv_location);
        tvTemperature = findViewById(R.id.tv_temperature);
        tvWeatherState = findViewById(R.id.tv_weather_state);
        tvWind = findViewById(R.id.tv_wind);
        tvHumidity = findViewById(R.id.tv_humidity);
        tvTemperatureUp = findViewById(R.id.tv_temperature_up);
        tvTemperatureDown = findViewById(R.id.tv_temperature_down);
        recyclerViewDay = findViewById(R.id.recyclerView);
        recyclerViewAdvice = findViewById(R.id.recyclerView1);
        mRefreshLayout = findViewById(R.id.layout_refresh);
        mLlWeather = findViewById(R.id.ll_weather);
        mWeatherIndex = findViewById(R.id.weather_index);
        mLayoutBg = findViewById(R.id.layout_bg);
        mIvBack = findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        tvLocation.setOnClickListener(this);
    }

    @Override
    public void onResponse(boolean isSuccess, Class clazz, ResponseBean responseBean) {
        super.onResponse(isSuccess, clazz, responseBean);

        // The refresh indicator is stopped for every response, whether it succeeds or fails and
        // whatever its class, so a failed refresh does not leave it spinning.
        mRefreshLayout.finishRefresh();
        // Only successful weather responses are applied here. Other response classes are handled
        // only by the superclass call above.
        if (isSuccess && clazz == XmlWeatherRequestBean.class) {
            XmlWeatherBean xmlWeatherBean = JsonUitls.toModel(responseBean.getData().toString(), XmlWeatherBean.class);
            if (xmlWeatherBean != null) {
                initWeatherData(xmlWeatherBean);
            }
        }
    }

    /**
     * Renders one weather bean into the header texts, the background and both lists. The
     * background resource is chosen from the weather type text derived for that bean.
     */
    private void initWeatherData(XmlWeatherBean xmlWeatherBean) {
        tvLocation.setText(xmlWeatherBean.getCity());
        tvTemperature.setText(xmlWeatherBean.getWendu() + "°");
        tvWind.setText(xmlWeatherBean.getFengxiang() + xmlWeatherBean.getFengli());
        tvHumidity.setText("湿度 " + xmlWeatherBean.getShidu());
        tvTemperatureUp.setText("日出 " + xmlWeatherBean.getSunrise_1());
        tvTemperatureDown.setText("日落 " + xmlWeatherBean.getSunset_1());

        String weatherType = WeatherIconConst.getCurrentWeatherType(xmlWeatherBean);
        tvWeatherState.setText(weatherType);
        mLayoutBg.setBackgroundResource(WeatherIconConst.getWeatherBg(weatherType));

        List<XmlWeatherBean.ForecastBean> forecastBeanList = xmlWeatherBean.getForecast();
        List<XmlWeatherBean.ZhishusBean> zhishusBeanList = xmlWeatherBean.getZhishus();

        // An empty or missing list hides its whole section. The adapter is then left untouched and
        // keeps the rows it held before.
        mLlWeather.setVisibility(CommonUtils.isListEmpty(forecastBeanList) ? View.GONE : View.VISIBLE);
        mWeatherIndex.setVisibility(CommonUtils.isListEmpty(zhishusBeanList) ? View.GONE : View.VISIBLE);


        if (!CommonUtils.isListEmpty(forecastBeanList)) {
            List<XmlWeatherBean.ForecastBean> beans = new ArrayList<>();
            // Yesterday is converted into the forecast shape and placed first, so five forecast
            // days give six rows, with yesterday at index 0. A missing yesterday still adds one
            // empty ForecastBean.
            beans.add(transformBean(xmlWeatherBean.getYesterday(), new XmlWeatherBean.ForecastBean()));
            beans.addAll(beans.size(), forecastBeanList);

            // The day-time value is set before setNewInstance replaces the adapter's list.
            mDaysDetailAdapter.setDayTime(WeatherIconConst.getDayTime(xmlWeatherBean));
            mDaysDetailAdapter.setNewInstance(beans);
        }
        if (!CommonUtils.isListEmpty(zhishusBeanList)) {
            mDayAdviceAdapter.setNewInstance(zhishusBeanList);
        }
    }

    /**
     * Copies yesterday's low, high and date, plus the day and night wind and weather type, into
     * the given bean and returns it. With null info the bean comes back unchanged. getDay_1 and
     * getNight_1 must be non-null.
     */
    private XmlWeatherBean.ForecastBean transformBean(XmlWeatherBean.YesterdayBean info, XmlWeatherBean.ForecastBean bean) {
        if (info == null) {
            return bean;
        }
        bean.setLow(info.getLow_1());
        bean.setHigh(info.getHigh_1());
        bean.setDate(info.getDate_1());

        XmlWeatherBean.ForecastBean.DayBean dayBean = new XmlWeatherBean.ForecastBean.DayBean();
        dayBean.setFengli(info.getDay_1().getFl_1());
        dayBean.setFengxiang(info.getDay_1().getFx_1());
        dayBean.setType(info.getDay_1().getType_1());
        bean.setDay(dayBean);

        XmlWeatherBean.ForecastBean.NightBean nightBean = new XmlWeatherBean.ForecastBean.NightBean();
        nightBean.setFengli(info.getNight_1().getFl_1());
        nightBean.setFengxiang(info.getNight_1().getFx_1());
        nightBean.setType(info.getNight_1().getType_1());
        bean.setNight(nightBean);

        return bean;
    }


    /**
     * Back finishes the page through ViewManager. A tap on the city name opens the city picker.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_back) {
            ViewManager.getInstance().finishView();

        } else if (i == R.id.tv_location) {
            showHotCityPopupWindow();

        }
    }

    /**
     * The popup is created once, but its item listener is set again on every show. Picking a city
     * stores it in mCity, loads it through the cache-first path and closes the popup.
     */
    private void showHotCityPopupWindow() {
        if (mHotCityPopupWindow == null) {
            mHotCityPopupWindow = new XszHotCityPopupWindow(getCtx());
        }
        mHotCityPopupWindow.setOnItemClick(item -> {
            mCity = item.getName();
            request(mCity);
            mHotCityPopupWindow.dismiss();
        });
        mHotCityPopupWindow.show();
    }

    @Override
    protected boolean isNeedNavigation() {
        return false;
    }
}
