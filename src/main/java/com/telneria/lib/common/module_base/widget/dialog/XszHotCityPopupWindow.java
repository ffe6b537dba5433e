/*
 * Shows a bottom dialog, four fifths of the screen tall, for picking a city either from a
 * five-column hot-city grid or by choosing a province and then one of its cities. Region type "1"
 * fills the province list and the hot-city grid, and type "2" supplies cities, which are grouped
 * by province id into listMap. Both types come from ACache when both are cached; otherwise both
 * are requested. Because the two types can arrive in either order, setCityData keeps its input and
 * setProvinceData replays it once provinces exist. A tapped city goes to the OnItemClick callback,
 * and a tapped province opens the city panel.
 */
package com.telneria.lib.common.module_base.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.lib.common.R;
import com.telneria.lib.common.module_base.base.BaseApplication;
import com.telneria.lib.common.module_base.bean.request.XszHotCityListRequestBean;
import com.telneria.lib.common.module_base.entity.XszDataGetRegionAlphabetAndHotCities;
import com.telneria.lib.common.module_base.entity.XszDataHotCity;
import com.telneria.lib.common.module_base.entity.XszDataProvince;
import com.telneria.lib.common.module_base.mvp.presenter.CommonPresenter;
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlDialog;
import com.telneria.lib.common.module_base.utils.ACache;
import com.telneria.lib.common.module_base.utils.CommonUtils;
import com.telneria.lib.common.module_base.utils.DensityUtils;
import com.telneria.lib.common.module_base.utils.JsonUitls;
import com.telneria.lib.network.xxp.network.ResponseBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XszHotCityPopupWindow extends XszBaseMvpUrlDialog<CommonPresenter> implements OnItemClickListener {
    /**
     * Holds every province from the type "1" data in display order. setCityData uses it as the key
     * list for listMap, and each setProvinceData call appends to it.
     */
    private List<XszDataProvince> mDataProvinceWithProvinceList = new ArrayList<>();
    /**
     * The last city data passed to setCityData, kept so setProvinceData can build the city map
     * when provinces arrive second.
     */
    private XszDataGetRegionAlphabetAndHotCities mDataGetRegionAlphabetAndHotCities;

    RecyclerView mRecyclerHotCity;
    RecyclerView mRecyclerViewCity;
    RecyclerView mRecyclerProvince;
    View mGroupChoseProvince;
    View mGroupChoseCity;
    TextView mTvCityProvince;
    ImageView ivClose;

    private XszHotCityAdapter mAdapterHotCity;
    private XszChoseCityAdapter mAdapterCity;
    private XszChoseCityAdapter mAdapterProvince;
    /**
     * Optional receiver for picked cities; when it is null, taps on cities have no effect.
     */
    private OnItemClick mOnItemClick;


    public XszHotCityPopupWindow(Context ctx) {
        super(ctx);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.xsz_popup_hot_city;
    }

    @Override
    public void show() {
        // Every showing starts on the province panel. These group views are found in init, so init
        // must have run before show.
        mGroupChoseProvince.setVisibility(View.VISIBLE);
        mGroupChoseCity.setVisibility(View.GONE);
        super.show();
    }

    @Override
    protected void init() {
        super.init();
        mDataProvinceWithProvinceList = new ArrayList<>();
        // For example, a 2000-pixel-high screen gives a 1600-pixel window.
        int height = DensityUtils.getScreenHeight(getCtx()) * 4 / 5;
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);

        mGroupChoseProvince = findViewById(R.id.group_chose_province);
        mGroupChoseCity = findViewById(R.id.group_chose_city);
        mRecyclerViewCity = findViewById(R.id.recycler_city);
        mRecyclerHotCity = findViewById(R.id.recycler_hot_city);
        mRecyclerProvince = findViewById(R.id.recycler_province);
        mTvCityProvince = findViewById(R.id.tv_city_province);
        ivClose = findViewById(R.id.iv_close);

        ivClose.setOnClickListener(this::onViewClick);
        mTvCityProvince.setOnClickListener(this::onViewClick);

        mAdapterCity = new XszChoseCityAdapter();
        mRecyclerViewCity.setAdapter(mAdapterCity);
        mRecyclerViewCity.setLayoutManager(new LinearLayoutManager(getContext()));
        // The city list's header title is not set here; the other two headers get their titles
        // below.
        View headViewCity = View.inflate(getContext(), R.layout.xsz_item_hot_city_head_textview, null);
        mAdapterCity.setHeaderView(headViewCity);
        // All three adapters report to this class's onItemClick, which tells them apart by adapter
        // identity.
        mAdapterCity.setOnItemClickListener(this);

        mAdapterHotCity = new XszHotCityAdapter();
        // Hot cities are laid out five per row.
        mRecyclerHotCity.setLayoutManager(new GridLayoutManager(getContext(), 5));
        mRecyclerHotCity.setAdapter(mAdapterHotCity);

        View headView = View.inflate(getContext(), R.layout.xsz_item_hot_city_head_textview, null);
        TextView tvHotCity = headView.findViewById(R.id.tv_hot_city_title);
        tvHotCity.setText("热门城市");
        mAdapterHotCity.setHeaderView(headView);
        mAdapterHotCity.setOnItemClickListener(this);

        mAdapterProvince = new XszChoseCityAdapter();
        mRecyclerProvince.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerProvince.setAdapter(mAdapterProvince);
        View headViewProvince = View.inflate(getContext(), R.layout.xsz_item_hot_city_head_textview, null);
        TextView tvHotCityProvince = headViewProvince.findViewById(R.id.tv_hot_city_title);
        tvHotCityProvince.setText("选择省份/地区");
        mAdapterProvince.setHeaderView(headViewProvince);
        mAdapterProvince.setOnItemClickListener(this);

        // 缓存处理，先从缓存中读取数据
        String regionData = ACache.get(BaseApplication.getContext()).getAsString("city1");
        String hotCity = ACache.get(BaseApplication.getContext()).getAsString("city2");
        // Both cached strings must be present to skip the network. If either is missing, both
        // types are fetched again, and onResponse writes only the keys that are still empty.
        if (TextUtils.isEmpty(regionData) || TextUtils.isEmpty(hotCity)) {
            mPresenter.getRegionAlphabetAndHotCities("1");
            mPresenter.getRegionAlphabetAndHotCities("2");
        } else {
            // Cached data goes through the same dispatch as a network response, type "1" first, so
            // provinces already exist when the city map is built.
            setHotCityData("1", JsonUitls.toModel(regionData, XszDataGetRegionAlphabetAndHotCities.class));
            setHotCityData("2", JsonUitls.toModel(hotCity, XszDataGetRegionAlphabetAndHotCities.class));
        }
    }

    /**
     * Close dismisses the dialog. The province title on the city panel returns to the province
     * panel without clearing the city list.
     */
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            XszHotCityPopupWindow.this.dismiss();
        } else if (id == R.id.tv_city_province) {
            mGroupChoseProvince.setVisibility(View.VISIBLE);
            mGroupChoseCity.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // All three lists hold XszDataHotCity, so this cast fits whichever adapter was tapped.
        XszDataHotCity xszDataHotCity = (XszDataHotCity) adapter.getItem(position);
        // City rows and hot-city cells go straight to the callback, and the dialog stays open
        // afterwards.
        if (adapter == mAdapterCity || adapter == mAdapterHotCity) {
            if (mOnItemClick != null) {
                mOnItemClick.onItemClick(xszDataHotCity);
            }
        } else if (adapter == mAdapterProvince) {
            // listMap stays null until both provinces and city data have arrived. Until then, or
            // when a province has no entry, the city list keeps its previous rows, but the panel
            // still switches.
            if (listMap != null) {
                List<XszDataHotCity> hotCities = listMap.get(xszDataHotCity.getId());
                if (listMap.get(xszDataHotCity.getId()) != null) {
                    mAdapterCity.setNewInstance(hotCities);
                }
            }

            mTvCityProvince.setText(xszDataHotCity.getName());
            mGroupChoseProvince.setVisibility(View.GONE);
            mGroupChoseCity.setVisibility(View.VISIBLE);

        }
    }

    public XszHotCityPopupWindow setProvinceData(XszDataGetRegionAlphabetAndHotCities xszDataGetRegionAlphabetAndHotCities) {
        // Returns unchanged when init has not yet made the adapter or no data was given; returning
        // this lets calls be chained.
        if (mAdapterProvince == null || xszDataGetRegionAlphabetAndHotCities == null) {
            return this;
        }
        List<XszDataGetRegionAlphabetAndHotCities.RegionInitialsVOListBean> regionInitialsVOBean = xszDataGetRegionAlphabetAndHotCities.getRegionInitialsVOList();
        if (CommonUtils.isListEmpty(regionInitialsVOBean)) {
            return this;
        }
        List<XszDataHotCity> hotCityList = new ArrayList<>();
        // Flattens the initial-letter groups into one list. Within each group only the first entry
        // has showInitials true, so the letter shows once per group. For example, a group "H" of
        // three provinces shows "H" only on its first row.
        for (XszDataGetRegionAlphabetAndHotCities.RegionInitialsVOListBean bean : regionInitialsVOBean) {
            List<XszDataProvince> regionVOList = bean.getRegionVOList();
            for (int i = 0; i < regionVOList.size(); i++) {
                XszDataProvince mDataProvince = regionVOList.get(i);
                XszDataHotCity xszDataHotCity = new XszDataHotCity();
                xszDataHotCity.setId(mDataProvince.getId());
                xszDataHotCity.setName(mDataProvince.getName());
                xszDataHotCity.setSname(mDataProvince.getSname());
                xszDataHotCity.setParentId(mDataProvince.getParentId());
                xszDataHotCity.setInitials(mDataProvince.getInitials());
                xszDataHotCity.setShowInitials(i == 0);

                hotCityList.add(xszDataHotCity);
                mDataProvinceWithProvinceList.add(mDataProvince);
            }
        }
        mAdapterProvince.setNewInstance(hotCityList);
        // If city data arrived first, setCityData stored it, and it is applied now that provinces
        // exist.
        if (mDataGetRegionAlphabetAndHotCities != null) {
            setCityData(mDataGetRegionAlphabetAndHotCities);
        }
        return this;
    }

    private Map<Integer, List<XszDataHotCity>> listMap;

    public XszHotCityPopupWindow setCityData(XszDataGetRegionAlphabetAndHotCities xszDataGetRegionAlphabetAndHotCities) {
        // Stored before any check, so the data is kept even when it cannot be used yet.
        mDataGetRegionAlphabetAndHotCities = xszDataGetRegionAlphabetAndHotCities;
        // With no provinces there are no keys to group by, so the method stops here and waits for
        // setProvinceData to call it again.
        if (CommonUtils.isListEmpty(mDataProvinceWithProvinceList)) {
            return this;
        }

        if (mAdapterCity == null || xszDataGetRegionAlphabetAndHotCities == null) {
            return this;
        }
        List<XszDataGetRegionAlphabetAndHotCities.RegionInitialsVOListBean> regionInitialsVOBean = xszDataGetRegionAlphabetAndHotCities.getRegionInitialsVOList();
        if (CommonUtils.isListEmpty(regionInitialsVOBean)) {
            return this;
        }

        // Rebuilt from scratch on each call, replacing any earlier map.
        listMap = new HashMap<>();
        for (int i = 0; i < mDataProvinceWithProvinceList.size(); i++) {
            XszDataProvince mDataProvince = mDataProvinceWithProvinceList.get(i);
            // Each entry starts from the list already stored under the province's parent id when
            // that list is non-empty, otherwise from a new list. Regions whose parent id equals
            // the province's id are appended, and the list is stored under the province's own id.
            // Example: a province with id 10 and parent id 0, with key 0 absent, gets a new list
            // of the regions whose parent id is 10.
            List<XszDataHotCity> hotCityList = listMap.get(mDataProvince.getParentId());

            if (hotCityList == null || hotCityList.isEmpty()) {
                hotCityList = new ArrayList<>();
            }
            List<XszDataHotCity> cities = getDataHotCityWithParentId(mDataProvince.getId());
            if (cities != null && !cities.isEmpty()) {
                hotCityList.addAll(cities);
            }
            listMap.put(mDataProvince.getId(), hotCityList);
        }
        return this;

    }

    /**
     * Reads mDataGetRegionAlphabetAndHotCities, which setCityData sets before calling here, and
     * scans every group for regions with the given parent id. showInitials resets for each group,
     * so in a group with two matches only the first shows its initial. Returns an empty list, not
     * null, when nothing matches.
     */
    private List<XszDataHotCity> getDataHotCityWithParentId(int parentId) {
        List<XszDataGetRegionAlphabetAndHotCities.RegionInitialsVOListBean> regionInitialsVOBean = mDataGetRegionAlphabetAndHotCities.getRegionInitialsVOList();
        List<XszDataHotCity> hotCityList = new ArrayList<XszDataHotCity>();
        for (XszDataGetRegionAlphabetAndHotCities.RegionInitialsVOListBean bean : regionInitialsVOBean) {
            List<XszDataProvince> regionVOList = bean.getRegionVOList();
            boolean showInitials = true;

            for (int i = 0; i < regionVOList.size(); i++) {
                if (regionVOList.get(i).getParentId() == parentId) {
                    XszDataProvince mDataProvince = regionVOList.get(i);
                    XszDataHotCity xszDataHotCity = new XszDataHotCity();
                    xszDataHotCity.setId(mDataProvince.getId());
                    xszDataHotCity.setName(mDataProvince.getName());
                    xszDataHotCity.setSname(mDataProvince.getSname());
                    xszDataHotCity.setParentId(mDataProvince.getParentId());
                    xszDataHotCity.setInitials(mDataProvince.getInitials());
                    xszDataHotCity.setShowInitials(showInitials);
                    if (showInitials) {
                        showInitials = false;
                    }
                    hotCityList.add(xszDataHotCity);
                }
            }
        }

        return hotCityList;
    }


    public XszHotCityPopupWindow setHotCityData(XszDataGetRegionAlphabetAndHotCities xszDataGetRegionAlphabetAndHotCities) {
        if (mAdapterHotCity == null || xszDataGetRegionAlphabetAndHotCities == null) {
            return this;
        }

        List<XszDataGetRegionAlphabetAndHotCities.HotCitiesBean> hotCitiesBeans = xszDataGetRegionAlphabetAndHotCities.getHotCities();
        // A null or empty hot-city list leaves the grid as it was.
        if (hotCitiesBeans == null || hotCitiesBeans.isEmpty()) {
            return this;
        }

        // Hot cities get only id, name and sname; parent id and initials stay unset, and the grid
        // binds only the name.
        List<XszDataHotCity> hotCityList = new ArrayList<>(hotCitiesBeans.size());
        for (XszDataGetRegionAlphabetAndHotCities.HotCitiesBean bean : hotCitiesBeans) {
            XszDataHotCity xszDataHotCity = new XszDataHotCity();
            xszDataHotCity.setId(bean.getId());
            xszDataHotCity.setName(bean.getName());
            xszDataHotCity.setSname(bean.getSname());
            hotCityList.add(xszDataHotCity);
        }
        mAdapterHotCity.setNewInstance(hotCityList);
        return this;
    }

    public XszHotCityPopupWindow setOnItemClick(OnItemClick onItemClick) {
        mOnItemClick = onItemClick;
        return this;
    }

    private static class XszHotCityAdapter extends BaseQuickAdapter<XszDataHotCity, BaseViewHolder> {

        public XszHotCityAdapter() {
            super(R.layout.xsz_item_hot_city);
        }

        @Override
        protected void convert(BaseViewHolder holder, XszDataHotCity item) {
            TextView textView = holder.getView(R.id.tv_city_name);
            textView.setText(item.getName());
        }
    }

    private static class XszChoseCityAdapter extends BaseQuickAdapter<XszDataHotCity, BaseViewHolder> {

        public XszChoseCityAdapter() {
            super(R.layout.xsz_item_chose_city);
        }

        @Override
        protected void convert(BaseViewHolder holder, XszDataHotCity item) {
            TextView tvInitials = holder.getView(R.id.tv_initials);
            TextView tvName = holder.getView(R.id.tv_name);

            tvName.setText(item.getName());
            tvInitials.setText(item.getInitials());
            // The letter view shows only on rows that the list builders flagged, so each letter
            // appears once per group.
            tvInitials.setVisibility(item.isShowInitials() ? View.VISIBLE : View.GONE);
        }
    }

    public interface OnItemClick {

        void onItemClick(XszDataHotCity city);
    }

    @Override
    public void onResponse(boolean isSuccess, Class clazz, ResponseBean bean) {
        super.onResponse(isSuccess, clazz, bean);
        if (isSuccess) {
            if (clazz == XszHotCityListRequestBean.class) {
                // The carry value serves as the region type, both to pick the dispatch branch and
                // to form the cache key "city" plus that type.
                String regionType = bean.getCarry().toString();
                XszDataGetRegionAlphabetAndHotCities cities = JsonUitls.toModel(bean.getData().toString(), XszDataGetRegionAlphabetAndHotCities.class);
                setHotCityData(regionType, cities);
                // Only an absent entry is written; an existing entry is left with its original
                // lifetime.
                if (TextUtils.isEmpty(ACache.get(BaseApplication.getContext()).getAsString("city" + regionType))) {
                    // 缓存一天
                    ACache.get(BaseApplication.getContext()).put("city" + regionType, String.valueOf(bean.getData().toString()), 86400);
                }
            }
        }

    }

    /**
     * Dispatches by region type: "1" fills provinces and then hot cities, "2" goes to setCityData,
     * and any other type is ignored.
     */
    private void setHotCityData(String regionType, XszDataGetRegionAlphabetAndHotCities cities1) {
        if (TextUtils.equals("1", regionType)) {
            setProvinceData(cities1);
            setHotCityData(cities1);
        } else if (TextUtils.equals("2", regionType)) {
            setCityData(cities1);
        }
    }


    @Override
    protected int setGravity() {
        return Gravity.BOTTOM;
    }
}
