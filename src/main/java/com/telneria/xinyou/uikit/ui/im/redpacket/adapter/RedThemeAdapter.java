/*
 * ViewPager adapter that shows one page per drawable resource id, inflating an image page for each
 * position. The inflated view is added to the container and returned as the page's key. That is
 * why isViewFromObject compares by identity and destroyItem removes that same view.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.telneria.xinyou.uikit.R;

import java.util.List;

public class RedThemeAdapter extends PagerAdapter {
    private Context mContext;
    private List<Integer> mImageIdsData;

    public RedThemeAdapter(Context context, List<Integer> data) {
        mContext = context;
        mImageIdsData = data;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Every page reports the same title, whatever its position.
        return "鼠年大吉";
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.xy_im_red_select_theme_item, container, false);
        ImageView ivRed = view.findViewById(R.id.iv_red);
        ivRed.setImageResource(mImageIdsData.get(position));
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        // A null id list yields no pages.
        return mImageIdsData == null ? 0 : mImageIdsData.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
