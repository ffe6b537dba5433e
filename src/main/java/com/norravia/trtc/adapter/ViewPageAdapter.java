/*
 * Feeds a ViewPager from a fixed copy of the given views, where each page object is the view
 * itself. A view is moved out of any earlier parent into the pager's container when shown, and
 * removed when destroyed. Every item reports POSITION_NONE, so notifyDataSetChanged makes the
 * pager drop and re-add all pages.
 */
package com.norravia.trtc.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of video views, fixed when the adapter is made (a new layout makes a new adapter).
 */
public class ViewPageAdapter extends PagerAdapter {
    private final List<View> mViews;

    public ViewPageAdapter(List<View> views) {
        // The list is copied, so later changes to the caller's list never change the page count;
        // null gives no pages.
        mViews = views == null ? new ArrayList<>() : new ArrayList<>(views);
    }

    public ViewPageAdapter(List<View> views, ViewPager viewPager) {
        this(views);
        viewPager.setAdapter(this);
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The objects are the views themselves, because instantiateItem returns the view.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = mViews.get(position);
        // A view may still sit in an earlier container. Adding a view that already has a parent
        // throws IllegalStateException, so it is detached first.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
