/*
 * A white strip of emoji-category tabs that switches the bound EmojRecyclerView between data sets.
 * Three image tabs get unique ids, but only tab2 and tab3 are put in the list, added to the layout
 * and given the click listener. A click highlights the tapped tab, clears the others and calls
 * buildItems with type 1 for tab2 or 3 for tab3. Call bindEmojRecyclerView before the first click,
 * or the type change is not passed on.
 */
package com.telneria.xinyou.uikit.ui.im.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.telneria.xinyou.uikit.R;
import com.effective.android.panel.utils.DisplayUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class EmojTabHost extends LinearLayoutCompat implements View.OnClickListener{
    /**
     * Tabs that are laid out and take part in selection.
     */
    List<RoundedImageView> tabhost = new ArrayList<>();

    //为tab标签生成唯一ID
    public static final int ID_TAB1 = generateViewId();
    /**
     * Ids come from View.generateViewId once per process, so they cannot clash with layout-defined
     * ids.
     */
    public static final int ID_TAB2 = generateViewId();
    public static final int ID_TAB3 = generateViewId();
    private EmojRecyclerView emojRecyclerView;

    public EmojTabHost(Context context) {
        this(context, null);
    }

    public EmojTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        initParams();
        initTab();
    }

    public void bindEmojRecyclerView(EmojRecyclerView emojItem) {
        emojRecyclerView = emojItem;
    }

    private void initParams() {
        setLayoutMode(LAYOUT_MODE_CLIP_BOUNDS);
        // 15 dp of bottom padding below the tabs.
        setPadding(0, 0, 0, DisplayUtil.dip2px(getContext(), 15));
        setBackgroundColor(getResources().getColor(R.color.xy_white));
    }

    private void initTab() {
        RoundedImageView tab1 = new RoundedImageView(getContext());
        RoundedImageView tab2 = new RoundedImageView(getContext());
        RoundedImageView tab3 = new RoundedImageView(getContext());

        tab1.setId(ID_TAB1);
        tab2.setId(ID_TAB2);
        tab3.setId(ID_TAB3);

        tab1.setImageResource(R.drawable.xy_image_add);
        tab2.setImageDrawable(getResources().getDrawable(R.drawable.xy_emoji_origin_selector));
        tab3.setImageResource(R.drawable.xy_emoji_like_selector);
        // Only these two tabs are added, so the layout holds two 62 by 50 dp tabs.
        tabhost.add(tab2);
        tabhost.add(tab3);

        for (int i = 0; i < tabhost.size(); i++) {
            RoundedImageView item = tabhost.get(i);

            int width = DisplayUtil.dip2px(getContext(), 62);
            int height = DisplayUtil.dip2px(getContext(), 50);
            LayoutParams lp = new LayoutParams(width, height);
            int padding1 = DisplayUtil.dip2px(getContext(), 16);
            int padding2 = DisplayUtil.dip2px(getContext(), 10);
            item.setPadding(padding1, padding2, padding1, padding2);


            // Rounds only the bottom-left and bottom-right corners by 12 dp; the top stays square.
            item.setCornerRadius(0f, 0f, DisplayUtil.dip2px(getContext(), 12), DisplayUtil.dip2px(getContext(), 12));
            item.setLayoutParams(lp);
            item.setOnClickListener(this);
            addView(item);
        }
    }




    @Override
    public void onClick(View v) {
        // Each pass sets one tab's highlight and calls buildItems. After the first call the type
        // matches, so buildItems returns at once on the later passes.
        for (RoundedImageView tab: tabhost) {
            if (v.getId() == tab.getId()) {
                tab.setSelected(true);
                // The tapped tab gets a light grey background and the selected state, which the
                // selector drawables use; every other tab returns to white and unselected.
                tab.setBackgroundColor(Color.parseColor("#F0F2F4"));
            } else {
                tab.setBackgroundColor(Color.WHITE);
                tab.setSelected(false);
            }


            int emojiType = -1;
            int id = v.getId();
            if (id == ID_TAB1) {
                emojiType = -1;
            } else if (id == ID_TAB2) {
                emojiType = 1;
            } else if (id == ID_TAB3) {
                emojiType = 3;
            }

            if (emojRecyclerView != null) {
                emojRecyclerView.buildItems(emojiType);
            }

        }
    }
}
