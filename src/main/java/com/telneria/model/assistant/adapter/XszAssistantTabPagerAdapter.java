/*
 * Supplies a view pager with three tabs, each an instance of the same upcoming fragment told its
 * category through a "TYPE_TODO_KEY" argument. The constructor builds the fragments and their
 * titles once. The pager then reads them by position, and the same instances are handed back on
 * every call instead of being recreated.
 */
package com.telneria.model.assistant.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.telneria.model.assistant.ui.upcoming.XszAssistantMainUpcomingFragment;

import java.util.ArrayList;
import java.util.List;

public class XszAssistantTabPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Created with the adapter and given arguments in the constructor, before the pager can attach
     * them.
     */
    private XszAssistantMainUpcomingFragment xszAssistantMainFragmentAll = new XszAssistantMainUpcomingFragment();
    private XszAssistantMainUpcomingFragment xszAssistantMainFragmentGoout = new XszAssistantMainUpcomingFragment();
    private XszAssistantMainUpcomingFragment xszAssistantMainFragmentQuota = new XszAssistantMainUpcomingFragment();

    /**
     * Parallel to mTitles: index 0 is the all tab, 1 the go-out tab, 2 the quota tab.
     */
    private List<XszAssistantMainUpcomingFragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    private Context mContext;

    public XszAssistantTabPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
        Bundle bundle = new Bundle();
        bundle.putString("TYPE_TODO_KEY", "TYPE_TODO_ALL");
        xszAssistantMainFragmentAll.setArguments(bundle);

        Bundle bundle1 = new Bundle();
        bundle1.putString("TYPE_TODO_KEY", "TYPE_TODO_GOOUT");
        xszAssistantMainFragmentGoout.setArguments(bundle1);

        Bundle bundle2 = new Bundle();
        bundle2.putString("TYPE_TODO_KEY", "TYPE_TODO_QUOTA");
        xszAssistantMainFragmentQuota.setArguments(bundle2);

        mFragments.add(xszAssistantMainFragmentAll);
        mFragments.add(xszAssistantMainFragmentGoout);
        mFragments.add(xszAssistantMainFragmentQuota);

        mTitles.add("全部");
        mTitles.add("外出补贴");
        mTitles.add("分类额度");
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Position must be 0 to 2, or IndexOutOfBoundsException is thrown; titles match mFragments
        // only while both lists are filled in the same order.
        return mTitles.get(position);
    }

    @Override
    public XszAssistantMainUpcomingFragment getItem(int position) {
        return mFragments.get(position);
    }


    @Override
    public int getCount() {
        // Always 3, since only the constructor adds to mFragments.
        return mFragments.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The fragments are held in mFragments and reused, so pages are never destroyed.
    }

    @Nullable
    @Override
    public Parcelable saveState() {
        // Returning null writes out no page or fragment state for this adapter, so nothing is
        // restored from it.
        return null;
    }


}
