/*
 * Feeds the collect screen's pager its tab fragments and tracks which page is showing. The
 * constructor builds one fragment per tab in advance. createFragment returns those same instances
 * by position, so each tab keeps a single fragment object for the adapter's lifetime.
 * setPrimaryItem records the page the pager makes primary, and callers read it back through
 * getCurrentFragment.
 */
package com.telneria.xinyou.uikit.ui.im.collect.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.telneria.xinyou.uikit.ui.im.collect.fragment.BaseCollectFragment;
import com.telneria.xinyou.uikit.ui.im.collect.fragment.XYCollectChatRecordFragment;
import com.telneria.xinyou.uikit.ui.im.collect.fragment.XYCollectComprehensiveFragment;
import com.telneria.xinyou.uikit.ui.im.collect.fragment.XYCollectFileFragment;
import com.telneria.xinyou.uikit.ui.im.collect.fragment.XYCollectLinkFragment;
import com.telneria.xinyou.uikit.ui.im.collect.fragment.XYCollectLocationFragment;
import com.telneria.xinyou.uikit.ui.im.collect.fragment.XYCollectPhotoVideoFragment;
import com.telneria.xinyou.uikit.ui.im.collect.fragment.XYCollectReportFragment;
import com.telneria.xinyou.uikit.ui.im.collect.fragment.XYCollectShenPiFragment;
import com.telneria.xinyou.uikit.ui.im.collect.fragment.XYCollectVoiceFragment;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.arch.QMUIFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager for the collect tabs. It builds all nine tab fragments up front, in tab order.
 */
public class CollectActivityAdapter extends QMUIFragmentPagerAdapter {

    /**
     * Only the size of this list is read here, and it alone sets the page count.
     */
    private List<String> titles;
    /**
     * Indexed directly by pager position, so its order is the tab order.
     */
    private List<BaseCollectFragment> fragments;
    /**
     * Set to the first tab, so getCurrentFragment returns a fragment even before the pager has
     * made any page primary.
     */
    private BaseCollectFragment currentFragment;
    /**
     * tabList must follow the fragment order below and hold at most nine titles. getCount uses
     * its size, so more titles would make createFragment index past the list.
     */
    public CollectActivityAdapter(FragmentManager fm, List<String> tabList) {
        super(fm);
        this.titles = tabList;
        fragments = new ArrayList<>();
        fragments.add(new XYCollectComprehensiveFragment());
        fragments.add(new XYCollectPhotoVideoFragment());
        fragments.add(new XYCollectFileFragment());
        fragments.add(new XYCollectLinkFragment());
        fragments.add(new XYCollectVoiceFragment());
        fragments.add(new XYCollectChatRecordFragment());
        fragments.add(new XYCollectLocationFragment());
        fragments.add(new XYCollectReportFragment());
        fragments.add(new XYCollectShenPiFragment());
        currentFragment = fragments.get(0);
    }

    @Override
    public QMUIFragment createFragment(int position) {
        // Hands back the prebuilt instance instead of creating one. A position of nine or more
        // throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // Example: with three titles only the first three fragments can be paged to, though all
        // nine are built.
        return titles.size();
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The pager passes in the object of the page it makes primary. Storing it here keeps
        // getCurrentFragment in step with swipes and tab taps.
        currentFragment = (BaseCollectFragment) object;
        super.setPrimaryItem(container, position, object);
    }

    /**
     * Holds the first fragment until the pager first calls setPrimaryItem.
     */
    public BaseCollectFragment getCurrentFragment(){
        return currentFragment;
    }
}
