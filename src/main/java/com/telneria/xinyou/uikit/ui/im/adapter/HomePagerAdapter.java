/*
 * Supplies the three home tabs to a pager. Each fragment is created once in the constructor and
 * returned for its position by both createFragment and getFragmentByPosition, so the pager and
 * outside callers get the same instances. getCount and getPageTitle follow the same position
 * order, 0 to 2.
 */
package com.telneria.xinyou.uikit.ui.im.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.telneria.xinyou.uikit.ui.im.fragment.XYContactsFragment;
import com.telneria.xinyou.uikit.ui.im.fragment.XYConversationFragment;
import com.telneria.xinyou.uikit.ui.im.fragment.XYWorkFragment;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.arch.QMUIFragmentPagerAdapter;

public class HomePagerAdapter extends QMUIFragmentPagerAdapter {
    private final XYConversationFragment xyConversationFragment;
    private final XYWorkFragment xyWorkFragment;
    private final XYContactsFragment xyContactsFragment;
    /**
     * Creating the fragments eagerly means they exist before the pager asks for them, and each
     * position always maps to the same object.
     */
    public HomePagerAdapter(FragmentManager fm) {
        super(fm);
        xyConversationFragment = new XYConversationFragment();
        xyWorkFragment = new XYWorkFragment();
        xyContactsFragment = new XYContactsFragment();
    }

    @Override
    public QMUIFragment createFragment(int position) {
        // Positions 0, 1 and 2 map to the conversation, work and contacts fragments; any other
        // position returns null.
        switch (position){
            case 0:
                return xyConversationFragment;
            case 1:
                return xyWorkFragment;
            case 2:
                return xyContactsFragment;
            default: return null;
        }
    }
    /**
     * Same mapping as createFragment, giving callers the live fragment for a tab without going
     * through the pager.
     */
    public QMUIFragment getFragmentByPosition(int position) {
        switch (position){
            case 0:
                return xyConversationFragment;
            case 1:
                return xyWorkFragment;
            case 2:
                return xyContactsFragment;
            default: return null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return super.isViewFromObject(view, object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public int getCount() {
        // Must match the three positions handled in createFragment and getPageTitle.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position){
            case 0: return "消息";
            case 1: return "工作";
            case 2: return "通讯录";
        }
        // Positions outside 0 to 2 get an empty title.
        return "";
    }
}
