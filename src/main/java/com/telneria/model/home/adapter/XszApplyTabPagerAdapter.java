/*
 * Backs a tab pager with three approval list pages, each created once in the constructor together
 * with its tab label. It also dresses the matching TabLayout tabs with a custom title view. The
 * titles list is index-aligned with the fragments list, so getItem and initPageTitle read the same
 * position from each. The adapter hands back the same fragment instances on every request and
 * saves no state of its own.
 */
package com.telneria.model.home.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Parcelable;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlFragment;
import com.telneria.model.home.R;
import com.telneria.model.home.fragment.apply.XszApplyCommonFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class XszApplyTabPagerAdapter extends FragmentStatePagerAdapter {

    private Context mContext;
    private List<XszBaseMvpUrlFragment> mFragments;
    private List<String> mTitles;
    private XszApplyCommonFragment mHomeTabFragment1;
    private XszApplyCommonFragment mHomeTabFragment2;
    private XszApplyCommonFragment mHomeTabFragment3;


    public XszApplyTabPagerAdapter(Context context, FragmentManager fm) {

        super(fm);
        mHomeTabFragment1 = XszApplyCommonFragment.Companion.getInstance("待我审批");
        mHomeTabFragment2 = XszApplyCommonFragment.Companion.getInstance("我已审批");
        mHomeTabFragment3 = XszApplyCommonFragment.Companion.getInstance("抄送我的");

        mFragments = new ArrayList<>();
        mTitles = new ArrayList<>();
        mContext = context;
        mFragments.add(mHomeTabFragment1);
        mFragments.add(mHomeTabFragment2);
        mFragments.add(mHomeTabFragment3);

        mTitles.add("待我审批");
        mTitles.add("我已审批");
        mTitles.add("抄送我的");

    }

    @Override
    public Parcelable saveState() {
        // Returning null means the adapter contributes no saved page state when the host saves its
        // state.
        return null;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the pre-built instance rather than creating one, so the fragment for a position
        // is the same object on every call.
        return mFragments.get(position);
    }

    // Pages are kept alive; nothing is destroyed here
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }


    /**
     * Call this after the TabLayout has its tabs. The loop indexes mTitles by tab position, so a
     * fourth tab would go past the end of the list.
     */
    public void initPageTitle(TabLayout tabLayout, int curPos) {
        int tabCount = tabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {

            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // Setting the custom view re-inflates the tab layout on each call, so calling this
            // method again also clears an earlier bold selection style.
            tab.setCustomView(R.layout.xsz_main_item_apply_tab);
            if (tab.getCustomView() != null) {
                TextView tv = tab.getCustomView().findViewById(R.id.tv_tab);
                tv.setText(mTitles.get(i));
                // Only the tab at curPos gets bold dark text, while the rest keep the layout's
                // default style; for example, curPos 1 styles just the second tab.
                if (curPos == i) {
                    tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tv.setTextColor(ContextCompat.getColor(mContext, R.color.c_151617));
                }
            }
        }
    }
}
