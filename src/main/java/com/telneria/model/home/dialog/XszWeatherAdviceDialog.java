/*
 * A bottom dialog that pages through weather index entries, one page per entry showing its detail
 * text. A row of bars marks the current page, and a header shows that entry's name, value and
 * icon. updateZhishusBeans stores the list and rebuilds the pager adapter, page listener and bars,
 * and changeDotIndex keeps the header and bars in step with the selected page. Both need the views
 * that init looks up, and setCurrentPosition needs a list already set.
 */
package com.telneria.model.home.dialog;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telneria.lib.common.module_base.bean.response.XmlWeatherBean;
import com.telneria.lib.common.module_base.mvp.presenter.CommonPresenter;
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlDialog;
import com.telneria.lib.common.module_base.utils.DensityUtils;
import com.telneria.lib.common.module_base.weather.WeatherIconConst;
import com.telneria.model.home.R;

import java.util.ArrayList;
import java.util.List;

public class XszWeatherAdviceDialog extends XszBaseMvpUrlDialog<CommonPresenter> implements View.OnClickListener {

    ImageView ivLeftMark;
    TextView tvTitle;
    TextView tvAdvice;
    ViewPager viewpager;
    LinearLayout llDot;
    ImageView ivClose;
    private List<XmlWeatherBean.ZhishusBean> mZhishusBeans;
    private ViewPager.OnPageChangeListener mPageChangeListener;

    public XszWeatherAdviceDialog(@NonNull Context context) {
        super(context);
    }

    public XszWeatherAdviceDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * changeDotIndex is called directly because ViewPager sends onPageSelected only when the page
     * actually changes. Without it, showing page 0 on a fresh adapter would leave the header and
     * bars unset.
     */
    public void setCurrentPosition(int position) {
        viewpager.setCurrentItem(position);
        changeDotIndex(position);
    }

    /**
     * The list must be non-null: the bar loop and the adapter both read its size.
     */
    public void updateZhishusBeans(List<XmlWeatherBean.ZhishusBean> list) {
        mZhishusBeans = list;
        initView();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.xsz_main_dialog_weather_advice;
    }

    @Override
    protected void init() {
        super.init();
        ivLeftMark = findViewById(R.id.iv_left_mark);
        tvTitle = findViewById(R.id.tv_title);
        tvAdvice = findViewById(R.id.tv_advice);
        viewpager = findViewById(R.id.viewpager);
        llDot = findViewById(R.id.ll_dot);
        ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);
        // The window sits at the bottom, spans the full display width and keeps the height its
        // attributes already have.
        getWindow().setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getCtx().getResources().getDisplayMetrics();
        getWindow().setLayout(dm.widthPixels, getWindow().getAttributes().height);
    }

    private void initView() {
        // A new adapter is built from the current list on each update, replacing the old pages.
        viewpager.setAdapter(new AdviceAdapter(getCtx()));
        // The previous listener is removed so repeated updates do not stack listeners that each
        // call changeDotIndex.
        if (mPageChangeListener != null) {
            viewpager.removeOnPageChangeListener(mPageChangeListener);
        }
        mPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                changeDotIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        viewpager.addOnPageChangeListener(mPageChangeListener);

        // The old bars are cleared, then one 15×3 dp bar with a 6 dp left gap is added per entry.
        // Each starts in full color until changeDotIndex dims the ones not selected.
        llDot.removeAllViews();
        for (int i = 0; i < mZhishusBeans.size(); i++) {
            View view = new View(getCtx());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dpTopx(getCtx(), 15), DensityUtils.dpTopx(getCtx(), 3));
            layoutParams.leftMargin = DensityUtils.dpTopx(getCtx(), 6);
            view.setBackgroundColor(getCtx().getResources().getColor(R.color.c_A1A4B2));
            llDot.addView(view, layoutParams);
        }
    }

    /**
     * position must be a valid index into the list. Example: with 4 entries and position 2, bar 2
     * gets c_A1A4B2 and bars 0, 1 and 3 get the 30 variant.
     */
    private void changeDotIndex(int position) {
        int childCount = llDot.getChildCount();
        for (int i = 0; i < childCount; i++) {
            llDot.getChildAt(i).setBackgroundColor(getCtx().getResources().getColor(i == position ? R.color.c_A1A4B2 : R.color.c_A1A4B2_30));
        }
        XmlWeatherBean.ZhishusBean zhishusBean = mZhishusBeans.get(position);
        tvTitle.setText(zhishusBean.getName());
        tvAdvice.setText(zhishusBean.getValue());
        // The icon is chosen from the entry's name.
        ivLeftMark.setImageResource(WeatherIconConst.getWeatherIndexImg(zhishusBean.getName()));
    }

    class AdviceAdapter extends PagerAdapter {
        /**
         * One page view is built per entry up front and reused whenever ViewPager adds that page
         * again.
         */
        private List<View> mViews;

        public AdviceAdapter(Context context) {
            mViews = new ArrayList<>();
            LayoutInflater inflater = LayoutInflater.from(context);
            for (int position = 0; position < mZhishusBeans.size(); position++) {
                // Inflated with no parent, since instantiateItem attaches the view to the pager
                // later.
                View inflate = inflater.inflate(R.layout.xsz_main_item_weather_advice_detail, null);
                TextView tvAdviceDetail = inflate.findViewById(R.id.tv_advice_detail);
                tvAdviceDetail.setText(mZhishusBeans.get(position).getDetail());
                // Lets a long detail text scroll inside its TextView.
                tvAdviceDetail.setMovementMethod(ScrollingMovementMethod.getInstance());
                mViews.add(inflate);
            }
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The view is only detached from the pager and stays in mViews for reuse.
            container.removeView(mViews.get(position));
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(mViews.get(position));
            return mViews.get(position);
        }

        @Override
        public int getCount() {
            return mViews.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself, so identity is enough to match them.
            return view == object;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the close icon registers this listener, so any click here closes the dialog.
        dismiss();
    }
}
