/*
 * Splits a list of FuncItem entries into pages of up to eight, each a FuncSingleGridPageView,
 * shown in this ViewPager alongside a page indicator. buildGridViews drops entries by label
 * according to the PanelMode, slices what is left into page-sized subList views, hands each page
 * the stored click listener and installs the nested Adapter. setFuncItemClickListener must run
 * before buildGridViews, because pages receive the listener only while they are built.
 */
package com.telneria.xinyou.uikit.ui.im.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.CollectionUtils;
import com.telneria.xinyou.uikit.ui.im.interfaces.MyExtendMenuItemClickListener;
import com.rd.PageIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class FuncPagerView extends ViewPager {
    /**
     * ALL filters nothing; each other mode removes a fixed set of labels in buildGridViews.
     */
    public enum PanelMode {
        FILE_HELPER,
        ALL,
        C2C,//单聊
        C2G//群聊
    }

    public FuncPagerView(Context context) {
        this(context, null);
    }

    public FuncPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private Adapter mAdapter;
    MyExtendMenuItemClickListener myExtendMenuItemClickListener;

    public void setFuncItemClickListener(MyExtendMenuItemClickListener myExtendMenuItemClickListener) {
        this.myExtendMenuItemClickListener = myExtendMenuItemClickListener;
    }


    /**
     * Serves a fixed list of prebuilt pages; instantiateItem returns the page view itself as its
     * key, hence the identity check in isViewFromObject, and destroyItem only detaches the view so
     * it can be attached again.
     */
    public static class Adapter extends PagerAdapter {
        private List<FuncSingleGridPageView> mList;

        public Adapter(List<FuncSingleGridPageView> list) {
            mList = list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mList.get(position));
            return mList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mList.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return object == view;
        }
    }

    /**
     * Nothing is built when datas is null or empty or indicatorView is null; mode is dereferenced
     * and must be non-null.
     */
    public void buildGridViews(PageIndicatorView indicatorView, List<FuncItem> datas, PanelMode mode) {
        if (datas == null || datas.isEmpty() || indicatorView == null)
            return;
        // CollectionUtils.filter removes, in place, every entry the predicate rejects, so the
        // caller's datas list shrinks too.
        if (mode.equals(PanelMode.FILE_HELPER)) {
            CollectionUtils.filter(datas, item -> {
                String title = item.text;
                return !title.equals("红包") && !title.equals("接龙") && !title.equals("转账");
            });
        }
        if (mode.equals(PanelMode.C2G)) {
            CollectionUtils.filter(datas, item -> !item.text.equals("转账"));
        }
        if (mode.equals(PanelMode.C2C)) {
            CollectionUtils.filter(datas, item -> !item.text.equals("接龙"));
        }
        // size / 8 is rounded up so that every item lands on a page. For example, 16 items give
        // 2 pages, 12 give 2 and 7 give 1.
        int val = (datas.size() + 7) / 8;
        // Filtering can empty datas and give 0 here; one page is still built, holding subList(0,
        // 0).
        if (val == 0) val = 1;
        List<FuncSingleGridPageView> views = new ArrayList<FuncSingleGridPageView>();
        int from = 0;
        for (int i = 0; i < val; i++) {
            FuncSingleGridPageView view = new FuncSingleGridPageView(getContext());
            // Capping to at the size gives the last page the remainder: 13 items make pages 0..8
            // and 8..13, each a view backed by datas.
            int to = (i + 1) * 8;
            if (to > datas.size()) {
                to = datas.size();
            }
            view.buildItems(datas.subList(from, to));
            if (myExtendMenuItemClickListener != null)
                view.setMyExtendMenuItemClickListener(myExtendMenuItemClickListener);
            views.add(view);
            from = to;
        }
        mAdapter = new Adapter(views);

        setAdapter(mAdapter);
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                indicatorView.setSelection(i);
                // Rebinds the grid of the page just selected.
                ListAdapter adapter = views.get(i).getAdapter();
                if (adapter instanceof FuncSingleGridPageView.FuncAdapter) {
                    ((FuncSingleGridPageView.FuncAdapter) adapter).notifyDataSetChanged();
                }
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }
}
