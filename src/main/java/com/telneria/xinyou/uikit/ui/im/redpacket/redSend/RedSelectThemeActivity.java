/*
 * Lets the user pick a red-packet background theme. A ViewPager shows the nine backgrounds as
 * overlapping cards, and a TabLayout linked to it shows one thumbnail per theme, full-strength
 * when selected and faint otherwise. initView builds the pages first, then the tabs, then restores
 * the index stored under Select_Red_Theme. Confirming returns the pager's current index as the
 * activity result, and the same index addresses both image arrays.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.redSend;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ConvertUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.redpacket.RedCardTransformer;
import com.telneria.xinyou.uikit.ui.im.redpacket.adapter.RedThemeAdapter;
import com.telneria.xinyou.uikit.ui.im.redpacket.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.platform.http.code.util.Remember;

import java.util.LinkedList;
import java.util.List;

public class RedSelectThemeActivity extends BaseActivity {

    /**
     * Key used both to read the stored last choice in initView and to name the result extra set on
     * confirm.
     */
    public static final String Select_Red_Theme = "SelectRedTheme";

    private ViewPager mRedThemeViewPager;
    private TabLayout mRedTableLayout;

    /**
     * Full-size backgrounds shown as pager pages; index i here means theme i throughout this
     * class.
     */
    Integer[] mRedBgThemes = {
            R.mipmap.xy_red_bg_theme0,
            R.mipmap.xy_red_bg_theme1,
            R.mipmap.xy_red_bg_theme2,
            R.mipmap.xy_red_bg_theme3,
            R.mipmap.xy_red_bg_theme4,
            R.mipmap.xy_red_bg_theme5,
            R.mipmap.xy_red_bg_theme6,
            R.mipmap.xy_red_bg_theme7,
            R.mipmap.xy_red_bg_theme8,
    };

    /**
     * Tab thumbnails parallel to mRedBgThemes; getStateDrawable indexes this array by tab
     * position, so it needs at least as many entries as there are pages or the extra tabs throw
     * ArrayIndexOutOfBoundsException.
     */
    Integer[] mRedSelectBgThemeContent = {
            R.mipmap.xy_red_bg_theme0_content_selected,
            R.mipmap.xy_red_bg_theme1_content_selected,
            R.mipmap.xy_red_bg_theme2_content_selected,
            R.mipmap.xy_red_bg_theme3_content_selected,
            R.mipmap.xy_red_bg_theme4_content_selected,
            R.mipmap.xy_red_bg_theme5_content_selected,
            R.mipmap.xy_red_bg_theme6_content_selected,
            R.mipmap.xy_red_bg_theme7_content_selected,
            R.mipmap.xy_red_bg_theme8_content_selected,
    };

    List<Integer> mImageIdsData = new LinkedList<>();
    private RedThemeAdapter mRedThemeAdapter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.xy_im_activity_red_select_theme;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {


    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mRedThemeViewPager = findViewById(R.id.redThemeViewPager);

        for (Integer redBgId : mRedBgThemes) {
            mImageIdsData.add(redBgId);
        }

        mRedThemeAdapter = new RedThemeAdapter(this, mImageIdsData);
        mRedThemeViewPager.setAdapter(mRedThemeAdapter);

        // Keeps two pages on each side built, so the neighbouring cards exist while the negative
        // margin below pulls them into view.
        mRedThemeViewPager.setOffscreenPageLimit(2);
        // A negative page margin makes neighbouring pages overlap by 50dp; RedCardTransformer then
        // restyles each page from its scroll position.
        mRedThemeViewPager.setPageMargin(ConvertUtils.dp2px(-50));
        mRedThemeViewPager.setPageTransformer(false, new RedCardTransformer());

        mRedTableLayout = findViewById(R.id.redTableLayout);
        // Creates one tab per adapter page, so tabCount below equals the number of themes; custom
        // views are attached only after this call because it builds the tabs.
        mRedTableLayout.setupWithViewPager(mRedThemeViewPager);

        int tabCount = mRedTableLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab = mRedTableLayout.getTabAt(i);
            tab.setCustomView(R.layout.xy_im_red_select_theme_tab_item);
            // The selector swaps the thumbnail's look as the tab's selected state changes when the
            // pager scrolls.
            StateListDrawable selectorDrawable = getSelectorDrawable(i);
            ImageView imageView = tab.getCustomView().findViewById(R.id.iv_content);
            imageView.setImageDrawable(selectorDrawable);
        }

        // Stored index, 0 when none; e.g. 3 first selects page 2 here, then the posted task jumps
        // to page 3 without animation, while 0 stays 0 because of Math.max.
        int prePosition = Remember.getInt(Select_Red_Theme, 0);
        mRedThemeViewPager.setCurrentItem(Math.max(0, prePosition - 1));

        // The runnable is queued on the UI thread and runs after the setup above, so the final
        // non-animated jump lands after tabs and pages exist.
        mRedTableLayout.post(new Runnable() {
            @Override
            public void run() {
                mRedThemeViewPager.setCurrentItem(prePosition, false);
            }
        });
    }

    @Override
    protected void initEventListener() {
        setClickListeners(new int[]{R.id.xy_im_btn_back, R.id.btn_confirm});
    }

    @Override
    protected void onClick(View v, int id) {
        // Only the confirm button sets a result; the extra is the page index currently shown.
        if (id == R.id.btn_confirm){
            Intent intent = new Intent();
            intent.putExtra(Select_Red_Theme, mRedThemeViewPager.getCurrentItem());
            // Callers must match result code 11012 to read the chosen index.
            setResult(11012, intent);
            finish();
        }


    }

    /**
     * The selected entry is added first because StateListDrawable uses the first matching entry
     * and the empty state set matches every state; in the other order the dimmed image would
     * always show.
     */
    public StateListDrawable getSelectorDrawable(int position) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_selected}, getStateDrawable(position, android.R.attr.state_selected));
        drawable.addState(new int[]{}, getStateDrawable(position, android.R.attr.state_enabled));
        return drawable;
    }

    /**
     * Both branches decode the same thumbnail, and only the non-selected one gets alpha 40 of 255,
     * about 16% opacity; each call decodes a fresh bitmap.
     */
    public BitmapDrawable getStateDrawable(int position, int state){
        BitmapDrawable bitmapDrawable;
        switch (state) {
            case android.R.attr.state_selected:
                bitmapDrawable = new BitmapDrawable(BitmapFactory.decodeResource(getResources(), mRedSelectBgThemeContent[position]));
                break;
            default:
                bitmapDrawable = new BitmapDrawable(BitmapFactory.decodeResource(getResources(), mRedSelectBgThemeContent[position]));
                bitmapDrawable.setAlpha(40);
        }
        return bitmapDrawable;
    }

}
