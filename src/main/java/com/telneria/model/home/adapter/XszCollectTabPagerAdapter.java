/*
 * Feeds a ViewPager2 with four favourites pages, one per message category constant. Each page is
 * created up front in the constructor together with a title at the same index. createFragment
 * hands out those pre-built instances. initPageTitle fills a single TabLayout tab with a custom
 * title view and marks the selected one.
 */
package com.telneria.model.home.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.telneria.model.home.R;
import com.telneria.model.home.XszHomeConst;
import com.telneria.model.home.fragment.collect.XszCollectCommonFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class XszCollectTabPagerAdapter extends FragmentStateAdapter {

    private Context mContext;
    private List<XszCollectCommonFragment> mFragments;
    private List<String> mTitles;
    private XszCollectCommonFragment mHomeTabFragment1;
    private XszCollectCommonFragment mHomeTabFragment2;
    private XszCollectCommonFragment mHomeTabFragment3;
    private XszCollectCommonFragment mHomeTabFragment4;


    /**
     * Fragments and titles are added in the same order, so indexes 0 to 3 pair each category page
     * with its tab label.
     */
    public XszCollectTabPagerAdapter(Context context, FragmentManager fm, Lifecycle lifecycle) {
        super(fm, lifecycle);
        mHomeTabFragment1 = XszCollectCommonFragment.Companion.getInstance(XszHomeConst.INDIVIDUALTAX_NEWS);
        mHomeTabFragment2 = XszCollectCommonFragment.Companion.getInstance(XszHomeConst.MESSAGE_QUATO);
        mHomeTabFragment3 = XszCollectCommonFragment.Companion.getInstance(XszHomeConst.MESSAGE_ALLOWANCE);
        mHomeTabFragment4 = XszCollectCommonFragment.Companion.getInstance(XszHomeConst.MESSAGE_SYNTHETICAL_INCOME_EXPEND);

        mFragments = new ArrayList<>();
        mTitles = new ArrayList<>();
        mContext = context;

        mFragments.add(mHomeTabFragment1);
        mFragments.add(mHomeTabFragment2);
        mFragments.add(mHomeTabFragment3);
        mFragments.add(mHomeTabFragment4);

        mTitles.add("个税服务");
        mTitles.add("分类额度");
        mTitles.add("外出补贴");
        mTitles.add("综合收支");

    }




    /**
     * Works on one tab at a time, so callers pass each tab with its position. The position must be
     * 0 to 3, or the title lookup throws IndexOutOfBoundsException.
     */
    public void initPageTitle(TabLayout.Tab tab ,int position,int curPosition) {
        tab.setCustomView(R.layout.xsz_main_item_collect_tab);
        if (tab.getCustomView() != null) {
            TextView tv = tab.getCustomView().findViewById(R.id.tv_tab);
            tv.setText(mTitles.get(position));
            // Only the tab whose position equals curPosition gets bold dark text, and the others
            // keep the layout's default style.
            if (curPosition == position) {
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv.setTextColor(ContextCompat.getColor(mContext, R.color.c_151617));
            }
        }
    }

    @NonNull
    @Override
    public XszCollectCommonFragment createFragment(int position) {
        // Returns the same instance each time the pager asks for this position, instead of
        // building a new fragment.
        return mFragments.get(position);
    }

    @Override
    public int getItemCount() {
        return mFragments.size();
    }


}
