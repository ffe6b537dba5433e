/*
 * Supplies the pages of a tabbed search screen, with one fragment per tab and the tab titles taken
 * from a list passed in by the caller. The title list sets how many pages exist, while
 * createFragment maps each position to a fixed kind of search fragment. The order of the titles
 * must therefore match that mapping.
 */
package com.telneria.xinyou.uikit.ui.im.adapter;

import androidx.fragment.app.FragmentManager;

import com.telneria.xinyou.uikit.ui.im.fragment.XYSearchChatFragment;
import com.telneria.xinyou.uikit.ui.im.fragment.XYSearchColleagueFragment;
import com.telneria.xinyou.uikit.ui.im.fragment.XYSearchComprehensiveFragment;
import com.telneria.xinyou.uikit.ui.im.fragment.XYSearchEnterpriseFragment;
import com.telneria.xinyou.uikit.ui.im.fragment.XYSearchFriendFragment;
import com.telneria.xinyou.uikit.ui.im.fragment.XYSearchFunctionFragment;
import com.telneria.xinyou.uikit.ui.im.fragment.XYSearchGroupFragment;
import com.telneria.xinyou.uikit.ui.im.fragment.base.XYBaseFragment;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.arch.QMUIFragmentPagerAdapter;

import java.util.List;

public class SearchActivityAdapter extends QMUIFragmentPagerAdapter {
    /**
     * Both the page count and each page's title come from this list, and its size limits which
     * positions are ever requested.
     */
    private List<String> titles;

    public SearchActivityAdapter(FragmentManager fragmentManager, List<String> titles) {
        super(fragmentManager);
        this.titles = titles;
    }

    @Override
    public QMUIFragment createFragment(int i) {
        XYBaseFragment baseFragment;
        // Positions 0 to 6 each map to one search type. Any other position falls back to the
        // comprehensive search page, so a list with more than seven titles repeats that page.
        switch (i) {
            case 0:
                baseFragment = new XYSearchComprehensiveFragment();
                break;
            case 1:
                baseFragment = new XYSearchColleagueFragment();
                break;
            case 2:
                baseFragment = new XYSearchFriendFragment();
                break;
            case 3:
                baseFragment = new XYSearchGroupFragment();
                break;
            case 4:
                baseFragment = new XYSearchFunctionFragment();
                break;
            case 5:
                baseFragment = new XYSearchEnterpriseFragment();
                break;
            case 6:
                baseFragment = new XYSearchChatFragment();
                break;
            default:
                baseFragment = new XYSearchComprehensiveFragment();
                break;
        }
        return baseFragment;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title at a position is taken from the list by index, so it must line up with the
        // fragment that createFragment builds for the same position.
        return titles.get(position);
    }
}
