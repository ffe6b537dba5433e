/*
 * Supplies ViewPager2 pages for the home tabs. notifyHomeTabChange keeps only channels flagged as
 * the user's own, picks a fragment class by comparing each channel URL with fixed native URLs, and
 * caches every fragment by URL, so rebuilding the tab list reuses existing fragments. Page ids
 * come from channel ids, not positions, and containsItem searches those ids, letting
 * FragmentStateAdapter tell moved pages from removed ones. getItemId reads mTitles while
 * getItemCount and createFragment read mFragments, so the two lists must match in order and
 * length. notifyTabLayoutSetChanged and initPageTitle draw the tab headers with a custom view and
 * enlarge the selected title.
 */
package com.telneria.model.home.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telneria.lib.common.module_base.entity.XszLabelSelectionItem;
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlTabFragment;
import com.telneria.model.home.R;
import com.telneria.model.home.fragment.XszHomeCommonFragment;
import com.telneria.model.home.fragment.XszHomeGoOutSubsidiesFragment;
import com.telneria.model.home.fragment.XszHomeRecommendFragment;
import com.telneria.model.home.fragment.XszHomeTaxServiceFragment;
import com.telneria.model.home.fragment.XszHomeTotalPayFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class XszHomeTabPagerAdapter extends FragmentStateAdapter {

    /**
     * Taken from the hosting fragment at construction and used only to resolve the selected tab's
     * text colour.
     */
    private Context mContext;
    /**
     * Channels currently shown, one per page; entry i must describe the fragment at mFragments
     * index i.
     */
    private List<XszLabelSelectionItem> mTitles = new ArrayList<>();

    //存储所有类型的Fragment
    public List<XszBaseMvpUrlTabFragment> mFragments = new ArrayList<>();
    /**
     * Keyed by channel URL and kept across list rebuilds; nothing here removes entries, so a
     * channel that is dropped and later re-added gets its old fragment back.
     */
    private Map<String, XszBaseMvpUrlTabFragment> tabFragmentMap = new HashMap<>();

    public XszHomeTabPagerAdapter(Fragment fragment) {
        super(fragment);
        mContext = fragment.getContext();
    }

    public List<XszLabelSelectionItem> getTabTitleList() {
        return mTitles;
    }

    /**
     * 第一次初始化
     */
    public void notifyHomeTabChange(List<XszLabelSelectionItem> labelSelectionItems) {
        // Both lists are rebuilt from scratch, but tabFragmentMap is kept so cached fragments
        // survive.
        mTitles.clear();
        mFragments.clear();
        for (XszLabelSelectionItem bean : labelSelectionItems) {
            // Channels that fail isMyChannel get neither a title nor a page, which keeps the two
            // lists aligned.
            if (!bean.isMyChannel()) {
                continue;
            }

            mTitles.add(bean);

            String url = bean.getUrl();
            // Each branch below creates a fragment only when this lookup finds none for the URL.
            XszBaseMvpUrlTabFragment fragment = getCacheBaseTabFragment(url);
            if (TextUtils.equals("http://native/allocation/recommand", url)) {
                if (null == fragment) {
                    XszBaseMvpUrlTabFragment xszHomeLocalFragment = new XszHomeRecommendFragment().getInstance(bean);
                    fragment = xszHomeLocalFragment;
                }
                mFragments.add(fragment);
                tabFragmentMap.put(bean.getUrl(), fragment);

            } else if (TextUtils.equals("http://native/allocation/quota", url)) {
                //班级力推CoBox
                if (null == fragment) {
                    // The route result is cast, so the fragment registered at this path must
                    // extend XszBaseMvpUrlTabFragment.
                    XszBaseMvpUrlTabFragment quotaFragment = (XszBaseMvpUrlTabFragment) ARouter.getInstance().build("/quota/XszClassQuotaFragment").navigation();
                    fragment = quotaFragment;
                }
                mFragments.add(fragment);
                tabFragmentMap.put(bean.getUrl(), fragment);

            } else if (TextUtils.equals("http://native/allocation/allowance", url)) {
                //外出津贴
                if (null == fragment) {
                    XszBaseMvpUrlTabFragment goOutFragment = new XszHomeGoOutSubsidiesFragment().getInstance(bean);
                    fragment = goOutFragment;
                }
                mFragments.add(fragment);
                tabFragmentMap.put(bean.getUrl(), fragment);
            } else if (TextUtils.equals("http://native/allocation/IIT", url)) {
                //个税专家
                if (null == fragment) {
                    XszBaseMvpUrlTabFragment goOutFragment = new XszHomeTaxServiceFragment().getInstance(bean);
                    fragment = goOutFragment;
                }
                mFragments.add(fragment);
                tabFragmentMap.put(bean.getUrl(), fragment);
            } else if (TextUtils.equals("http://native/allocation/inout", url)) {
                //月度收支
                if (null == fragment) {
                    XszBaseMvpUrlTabFragment goOutFragment = new XszHomeTotalPayFragment().getInstance(bean);
                    fragment = goOutFragment;
                }
                mFragments.add(fragment);
                tabFragmentMap.put(bean.getUrl(), fragment);

            } else {
                // Any URL that matches none of the fixed native URLs gets the common fragment.
                if (null == fragment) {
                    XszBaseMvpUrlTabFragment xszHomeLocalFragment = new XszHomeCommonFragment().getInstance(bean);
                    fragment = xszHomeLocalFragment;
                }
                mFragments.add(fragment);
                tabFragmentMap.put(bean.getUrl(), fragment);
            }
        }
    }

    /**
     * 获取缓存中的fragment
     *
     * @param url url
     * @return BaseTabFragment
     */
    public XszBaseMvpUrlTabFragment getCacheBaseTabFragment(String url) {
        XszBaseMvpUrlTabFragment fragment = tabFragmentMap.get(url);
        return fragment;
    }

    @Override
    public XszBaseMvpUrlTabFragment createFragment(int position) {
        // Hands back the fragment already built for this position instead of creating one, so the
        // instance cached in tabFragmentMap is the one displayed.
        creatIds.add(getItemId(position));
        return mFragments.get(position);
    }

    @Override
    public int getItemCount() {
        return mFragments.size();
    }

    @Override
    public long getItemId(int position) {
        // A stable id per channel: if the channel with id 7 moves from position 2 to 0, its id is
        // still 7, so ViewPager2 keeps its fragment. Channel ids must be unique.
        return mTitles.get(position).getId();
    }

    private HashSet<Long> creatIds = new HashSet<>();

    @Override
    public boolean containsItem(long itemId) {
        // A linear scan over the current ids; an id that is not found tells ViewPager2 that its
        // page is gone.
        for (int i = 0; i < getItemCount(); i++) {
            if (getItemId(i) == itemId) {
                return true;
            }
        }
        return false;
    }

    /**
     * 通知刷新Fragment(viewpeger)
     *
     * @param list
     */
    public void notifyViewPagerFragmentSetChanged(List<XszLabelSelectionItem> list) {
        // Follows the order of the given list, reusing cached fragments by URL. Unlike
        // notifyHomeTabChange, it neither filters by isMyChannel nor picks a typed fragment, so an
        // unseen URL gets a plain XszBaseMvpUrlTabFragment.
        List<XszBaseMvpUrlTabFragment> fragments = new ArrayList<>();
        for (XszLabelSelectionItem bean : list) {
            String url = bean.getUrl();
            if (tabFragmentMap.containsKey(url)) {
                XszBaseMvpUrlTabFragment fragment = tabFragmentMap.get(url);
                fragments.add(fragment);
            } else {
                //如果不存在，则添加
                XszBaseMvpUrlTabFragment baseTabFragment = new XszBaseMvpUrlTabFragment().getInstance(bean);
                fragments.add(baseTabFragment);
                tabFragmentMap.put(url, baseTabFragment);
            }
        }

        //刷新数据
        mFragments.clear();
        mFragments = fragments;

        notifyDataSetChanged();
        // Repeats a change notice for positions after the first; with 5 pages this covers
        // positions 1 through 4.
        notifyItemRangeChanged(1, fragments.size() - 1);//Int fromPosition, int itemCount
    }

    /**
     * 初始化或者改变tablayout布局，这里增删都在这里处理
     *
     * @param tabLayout tabLayout
     * @param titles    标题列表
     */
    public void notifyTabLayoutSetChanged(TabLayout tabLayout, List<XszLabelSelectionItem> titles) {
        // The old selection is read before removeAllTabs, which would otherwise lose it; -1 means
        // nothing was selected and no tab gets styled.
        int selectIndex = tabLayout.getSelectedTabPosition();
        tabLayout.removeAllTabs();

        int count = titles.size();
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            // addTab selects only tab 0, while the larger bold white styling below goes to the
            // previously selected index; an index at or past the new count styles nothing.
            tabLayout.addTab(tab, i, (i == 0));
            tab.setCustomView(R.layout.xsz_main_item_home_head_tab);
            if (tab.getCustomView() != null) {
                TextView tvTab = tab.getCustomView().findViewById(R.id.tv_tab);
                tvTab.setText(titles.get(i).getChannelName());
                if (i == selectIndex) {
                    tvTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    tvTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tvTab.setTextColor(mContext.getResources().getColor(R.color.white));
                }
            }
        }
        // The given list itself becomes mTitles, so getItemId and initPageTitle read these titles
        // from now on.
        mTitles = titles;
    }

    /**
     * Styles one tab from mTitles[position]; index is the position to highlight, so a tab gets 18
     * sp bold white text only when the two are equal.
     */
    public void initPageTitle(TabLayout.Tab tab, int position, int index) {
        tab.setCustomView(R.layout.xsz_main_item_home_head_tab);
        if (tab.getCustomView() != null) {
            TextView tvTab = tab.getCustomView().findViewById(R.id.tv_tab);
            tvTab.setText(mTitles.get(position).getChannelName());
            if (index == position) {
                tvTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                tvTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvTab.setTextColor(mContext.getResources().getColor(R.color.white));
            }
        }
    }
}
