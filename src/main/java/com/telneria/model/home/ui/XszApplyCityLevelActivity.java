/*
 * Shows the company's city-tier settings as six stacked lists, one for each tier code "1" to "5"
 * and "other", inside a NestedScrollView with a TabLayout kept in step. init asks the presenter
 * for the area list of each tier. onResponse uses the response carry to route each result to the
 * adapter built for that tier. Each tier adapter draws province rows, and each province row holds
 * a grid of district names whose cell widths come from the measured text width. Picking a tab
 * scrolls to its list, and scrolling selects the tab of the list at the current position. The
 * scrollviewFlag field stops these two listeners from triggering each other.
 */
package com.telneria.model.home.ui;

import android.content.Context;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.lib.common.module_base.annotation.CreatePresenter;
import com.telneria.lib.common.module_base.annotation.PresenterVariable;
import com.telneria.lib.common.module_base.manager.ViewManager;
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlView;
import com.telneria.lib.common.module_base.utils.DensityUtils;
import com.telneria.lib.common.module_base.utils.JsonUitls;
import com.telneria.lib.network.xxp.network.ResponseBean;
import com.telneria.model.home.R;
import com.telneria.model.home.presenter.XszHomePresenter;
import com.telneria.model.home.request.XszCompanyAreaInfoListRequestBean;
import com.telneria.model.home.response.XszCompanyAreaInfoListBean;
import com.telneria.model.home.view.MaxRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * des  查看城市设置
 */
@CreatePresenter(presenter = {XszHomePresenter.class})
@com.alibaba.android.arouter.facade.annotation.Route(path = "/home/XszApplyCityLevelActivity")
public class XszApplyCityLevelActivity extends XszBaseMvpUrlView {


    // The tier codes are sent as request arguments, and onResponse switches on them. Because they
    // are final String fields set from literals, they are compile-time constants and can serve as
    // case labels.
    private final String firstCityTie = "1";
    private final String secondCityTie = "2";
    private final String thirdCityTie = "3";
    private final String fourthCityTie = "4";
    private final String fifthCityTie = "5";
    private final String otherCityTie = "other";

    // tabIndex holds the selected tab at the moment a scroll event is handled. scrollviewFlag is
    // true while the scroll listener is selecting a tab.
    private int tabIndex = 0;
    private boolean scrollviewFlag = false;

    @PresenterVariable
    private XszHomePresenter mPresenter;

    MaxRecyclerView recyclerView1;
    RecyclerView recyclerView2;
    RecyclerView recyclerView3;
    RecyclerView recyclerView4;
    RecyclerView recyclerView5;
    RecyclerView recyclerView6;
    private ApplyCityLevelAdapter mCityLevelAdapter1;
    private ApplyCityLevelAdapter mCityLevelAdapter2;
    private ApplyCityLevelAdapter mCityLevelAdapter3;
    private ApplyCityLevelAdapter mCityLevelAdapter4;
    private ApplyCityLevelAdapter mCityLevelAdapter5;
    private ApplyCityLevelAdapter mCityLevelAdapter6;
    private ImageView ivBack;
    private TextView tvTitle;
    TabLayout tabLayout;
    NestedScrollView scrollView;
    // The six lists in tab order. Tab position i is used directly as an index here, so the tabs
    // must be laid out in the same order as these lists.
    private List<View> mHeadViews = new ArrayList<>();

    @Override
    protected int getView() {
        return R.layout.xsz_main_activity_apply_city_level;
    }

    @Override
    public void init() {
        recyclerView1 = findViewById(R.id.recyclerView_1);
        recyclerView2 = findViewById(R.id.recyclerView_2);
        recyclerView3 = findViewById(R.id.recyclerView_3);
        recyclerView4 = findViewById(R.id.recyclerView_4);
        recyclerView5 = findViewById(R.id.recyclerView_5);
        recyclerView6 = findViewById(R.id.recyclerView_6);
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        tabLayout = findViewById(R.id.tabLayout);
        scrollView = findViewById(R.id.scrollView);
        tvTitle.setText("查看城市级别设置");
        ivBack.setOnClickListener(v -> {
            if(isFastClick()) return;
            ViewManager.getInstance().finishView();
        });

        // onResponse writes into adapters that initRecyclerView creates at the end of init, so no
        // response may be delivered before that call has run.
        mPresenter.getCompanyAreaInfoList(firstCityTie);
        mPresenter.getCompanyAreaInfoList(secondCityTie);
        mPresenter.getCompanyAreaInfoList(thirdCityTie);
        mPresenter.getCompanyAreaInfoList(fourthCityTie);
        mPresenter.getCompanyAreaInfoList(fifthCityTie);
        mPresenter.getCompanyAreaInfoList(otherCityTie);

        // With nested scrolling off, the outer NestedScrollView scrolls the page instead of each
        // list scrolling on its own.
        recyclerView1.setNestedScrollingEnabled(false);
        recyclerView2.setNestedScrollingEnabled(false);
        recyclerView3.setNestedScrollingEnabled(false);
        recyclerView4.setNestedScrollingEnabled(false);
        recyclerView5.setNestedScrollingEnabled(false);
        recyclerView6.setNestedScrollingEnabled(false);

        mHeadViews.add(recyclerView1);
        mHeadViews.add(recyclerView2);
        mHeadViews.add(recyclerView3);
        mHeadViews.add(recyclerView4);
        mHeadViews.add(recyclerView5);
        mHeadViews.add(recyclerView6);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // When the selection came from the scroll listener, the page is already in place
                // and is not scrolled again. The flag is then cleared so that the next tap by the
                // user does scroll.
                if (!scrollviewFlag){
                    scrollView.scrollTo(0,mHeadViews.get(tab.getPosition()).getTop());
                }
                scrollviewFlag = false;

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Setting the flag first makes any tab selected below skip the scroll in
                // onTabSelected.
                scrollviewFlag = true;
                tabIndex = tabLayout.getSelectedTabPosition();
                int size = mHeadViews.size();
                for (int i = 0; i < size; i++) {
                    // On the last pass, j is clamped to i so that get(j) stays in range. The first
                    // branch then cannot match because of the i < size - 1 test.
                    int j = i + 1;
                    if (j >= size) {
                        j = size -1;
                    }
                    View currentView = mHeadViews.get(i);
                    View nextView = mHeadViews.get(j);
                    // A list owns scrollY from its own top up to the next list's top. For example,
                    // with tops 0, 500, 1200, 1800, 2400 and 3000 and scrollY 1300, the pass with
                    // i = 2 matches and selects tab 2. At scrollY 3000 or more, the else branch
                    // selects the last tab.
                    if (i < size -1 && scrollY >= currentView.getTop() && scrollY < nextView.getTop()) {
                        if (tabIndex != i) {
                            tabLayout.getTabAt(i).select();
                        }

                    } else if (scrollY >= mHeadViews.get(size - 1).getTop()) {
                        if (tabIndex != i) {
                            tabLayout.getTabAt(size - 1).select();
                        }
                    }
                }
                // Cleared after the loop so that later tab taps scroll the page again.
                scrollviewFlag = false;
            }
        });
        initRecyclerView();
    }


    // Every list gets a vertical LinearLayoutManager and an adapter bound to its tier code. The
    // adapter fields set here are the targets that onResponse fills.
    private void initRecyclerView() {
        recyclerView1.setLayoutManager(new LinearLayoutManager(getCtx()));
        mCityLevelAdapter1 = new ApplyCityLevelAdapter(getCtx(), firstCityTie);
        recyclerView1.setAdapter(mCityLevelAdapter1);

        recyclerView2.setLayoutManager(new LinearLayoutManager(getCtx()));
        mCityLevelAdapter2 = new ApplyCityLevelAdapter(getCtx(), secondCityTie);
        recyclerView2.setAdapter(mCityLevelAdapter2);


        recyclerView3.setLayoutManager(new LinearLayoutManager(getCtx()));
        mCityLevelAdapter3 = new ApplyCityLevelAdapter(getCtx(), thirdCityTie);
        recyclerView3.setAdapter(mCityLevelAdapter3);

        recyclerView4.setLayoutManager(new LinearLayoutManager(getCtx()));
        mCityLevelAdapter4 = new ApplyCityLevelAdapter(getCtx(), fourthCityTie);
        recyclerView4.setAdapter(mCityLevelAdapter4);

        recyclerView5.setLayoutManager(new LinearLayoutManager(getCtx()));
        mCityLevelAdapter5 = new ApplyCityLevelAdapter(getCtx(), fifthCityTie);
        recyclerView5.setAdapter(mCityLevelAdapter5);

        recyclerView6.setLayoutManager(new LinearLayoutManager(getCtx()));
        mCityLevelAdapter6 = new ApplyCityLevelAdapter(getCtx(), otherCityTie);
        recyclerView6.setAdapter(mCityLevelAdapter6);
    }

    @Override
    protected boolean isNeedNavigation() {
        return false;
    }

    // One adapter per tier. Each XszCompanyAreaInfoListBean item becomes a row with a nested
    // province list. The constructor computes the padding, the text paint and the usable row width
    // that the district grid uses to size its cells.
    public static class ApplyCityLevelAdapter extends BaseQuickAdapter<XszCompanyAreaInfoListBean, BaseViewHolder> {
        private Context mContext;
        private String mCityTie;
        private final int mPaddingSize;
        private final Paint mPaint;
        private final int mWidth;

        public ApplyCityLevelAdapter(Context context, String cityTie) {
            super(R.layout.xsz_main_item_city_level, new ArrayList<>());
            this.mContext = context;
            this.mCityTie = cityTie;
            // Padding added on both sides of a district name when its cell width is measured.
            this.mPaddingSize = DensityUtils.dpTopx(mContext, 20);

            float mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics());
            mPaint = new Paint();
            mPaint.setTextSize(mTextSize);
            // Screen width minus 15dp on each side, in pixels. It also serves as the grid span
            // count, so one span equals one pixel. For example, a 1080px screen with a 90px margin
            // gives 990 spans.
            mWidth = context.getResources().getDisplayMetrics().widthPixels - DensityUtils.dpTopx(mContext, 15 * 2);
        }

        @Override
        protected void convert(BaseViewHolder holder, XszCompanyAreaInfoListBean bean) {

            // The tier heading is shown only on the adapter's first row, and only when that row
            // has a foreign list, so each tier section gets a single heading.
            int mPosition = holder.getAdapterPosition();
            List<XszCompanyAreaInfoListBean.ForeignListBean> foreignList = bean.getForeignList();

            TextView tvTieTitle = holder.getView(R.id.tv_tie);
            RecyclerView mRecyclerView = holder.getView(R.id.recyclerView_city);
            mRecyclerView.setHasFixedSize(true);
            initProvinceRecyclerView(mRecyclerView, bean);

            tvTieTitle.setText(getCityTie());
            tvTieTitle.setVisibility(foreignList != null && mPosition == 0 ? View.VISIBLE : View.GONE);
        }

        /**
         * Maps the tier code to its heading text; a code outside the six cases gives an empty
         * string.
         */
        private String getCityTie() {
            String tips = "";
            switch (mCityTie) {
                case "1":
                    tips = "一线城市";
                    break;
                case "2":
                    tips = "二线城市";
                    break;
                case "3":
                    tips = "三线城市";
                    break;
                case "4":
                    tips = "四线城市";
                    break;
                case "5":
                    tips = "五线城市";
                    break;
                case "other":
                    tips = "其他城市";
                    break;
            }
            return tips;
        }

        private void initProvinceRecyclerView(RecyclerView mRecyclerView, XszCompanyAreaInfoListBean bean) {
            // Without a foreign list, the nested list is not set up at all.
            if (bean.getForeignList() == null) return;

            // Provinces without districts are removed from the bean's own list in place. They are
            // not drawn, and they stay removed from the adapter's data.
            Iterator<XszCompanyAreaInfoListBean.ForeignListBean> mIterator = bean.getForeignList().iterator();
            while (mIterator.hasNext()) {
                if (mIterator.next().getDistricts().isEmpty()) {
                    mIterator.remove();
                }
            }

            // A new province adapter and layout manager are made on every bind, so a recycled
            // holder never keeps the previous item's provinces.
            ProvinceItemAdapter mProvinceAdapter = new ProvinceItemAdapter();
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setAdapter(mProvinceAdapter);
            mProvinceAdapter.setNewData(bean.getForeignList());
        }

        private void initCityRecyclerView(RecyclerView mRecyclerView, XszCompanyAreaInfoListBean.ForeignListBean bean) {
            CityItemAdapter mCityAdapter = new CityItemAdapter();
            mRecyclerView.setAdapter(mCityAdapter);
            // The span count is mWidth, so a cell's span size equals its width in pixels. A row
            // holds as many names as fit within mWidth.
            GridLayoutManager mGridLayoutManager = new GridLayoutManager(mContext, mWidth);
            mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The lookup reads the adapter's data at layout time, so it sees the districts
                    // passed to setNewData below.
                    String cityName = mCityAdapter.getData().get(position).getName();
                    int textWidth = ((int) mPaint.measureText(cityName)) + mPaddingSize * 2;
                    // Each cell is at least a quarter of the row, which puts four short names on a
                    // row. For example, with mWidth 990, a name of 80px plus 2 × 60px padding
                    // measures 200 and is raised to 247. A name of 150px gives 270, so it takes
                    // more than a quarter and fewer cells fit on that row.
                    if (textWidth <= mWidth / 4) {
                        textWidth = mWidth / 4;
                    }
                    return textWidth;
                }
            });
            mRecyclerView.setLayoutManager(mGridLayoutManager);
            mCityAdapter.setNewData(bean.getDistricts());
        }


        // 省份列表
        private class ProvinceItemAdapter extends BaseQuickAdapter<XszCompanyAreaInfoListBean.ForeignListBean, BaseViewHolder> {
            public ProvinceItemAdapter() {
                super(R.layout.xsz_main_item_province_level, new ArrayList<>());
            }

            @Override
            protected void convert(BaseViewHolder holder, XszCompanyAreaInfoListBean.ForeignListBean bean) {
                // The letter view is INVISIBLE rather than GONE on later rows, so it keeps its
                // space and the province names stay aligned. The divider view appears only above
                // the first province.
                int mPosition = holder.getAdapterPosition();

                TextView mTvPro = holder.getView(R.id.tv_province);
                TextView tvLetter = holder.getView(R.id.tv_letter);
                View mHeaderView = holder.getView(R.id.view);
                RecyclerView mRecyclerView = holder.getView(R.id.recyclerView_province);

                tvLetter.setText(bean.getForeignName());
                tvLetter.setVisibility(mPosition == 0 ? View.VISIBLE : View.INVISIBLE);
                mHeaderView.setVisibility(mPosition == 0 ? View.VISIBLE : View.GONE);
                mTvPro.setText(bean.getName());

                initCityRecyclerView(mRecyclerView, bean);

            }
        }

        // 城市列表
        private class CityItemAdapter extends BaseQuickAdapter<XszCompanyAreaInfoListBean.ForeignListBean.DistrictsBean, BaseViewHolder> {
            public CityItemAdapter() {
                super(R.layout.xsz_main_item_city_child, new ArrayList<>());
            }

            @Override
            protected void convert(BaseViewHolder holder, XszCompanyAreaInfoListBean.ForeignListBean.DistrictsBean bean) {
                TextView mTvCity = holder.getView(R.id.tv_city);
                mTvCity.setText(bean.getName());
            }
        }
    }

    @Override
    public void onResponse(boolean success, Class requestType, ResponseBean responseBean) {
        super.onResponse(success, requestType, responseBean);
        // Only successful area list responses are handled. The carry gives the tier code, and the
        // data string is parsed into a list of area beans. A carry matching no case drops the
        // list.
        if (success && requestType == XszCompanyAreaInfoListRequestBean.class) {
            // carry holds the city tier the request was made for
            String cityTie = responseBean.getCarry().toString();
            List<XszCompanyAreaInfoListBean> cityList = JsonUitls.toModels(responseBean.getData().toString(), XszCompanyAreaInfoListBean.class);
            switch (cityTie) {
                case firstCityTie:
                    // setNewInstance replaces the whole data set of the tier adapter, so a
                    // repeated response for the same tier overwrites the earlier one.
                    mCityLevelAdapter1.setNewInstance(cityList);
                    break;
                case secondCityTie:
                    mCityLevelAdapter2.setNewInstance(cityList);
                    break;
                case thirdCityTie:
                    mCityLevelAdapter3.setNewInstance(cityList);
                    break;
                case fourthCityTie:
                    mCityLevelAdapter4.setNewInstance(cityList);
                    break;
                case fifthCityTie:
                    mCityLevelAdapter5.setNewInstance(cityList);
                    break;
                case otherCityTie:
                    mCityLevelAdapter6.setNewInstance(cityList);
                    break;
            }

        }
    }
}
