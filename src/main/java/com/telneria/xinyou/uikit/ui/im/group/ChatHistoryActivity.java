/*
 * Shows a chat history search screen with a back button, a row of six tab labels and a ViewPager2
 * of pages. The labels are one SpannableString, and each label carries a ClickableSpan. Tapping a
 * label and swiping the pager both go through selectPage, which rebuilds the whole string with the
 * chosen label drawn larger, bold and dark. Label order in tabs matches page order in the fragment
 * list, so label i is page i.
 */
package com.telneria.xinyou.uikit.ui.im.group;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SizeUtils;
import com.telneria.xinyou.uikit.databinding.XyChatHistoryBinding;
import com.telneria.xinyou.uikit.databinding.XyLeftBackWithPreviousPageBinding;
import com.telneria.xinyou.uikit.ui.im.group.fragment.DateFragment;
import com.telneria.xinyou.uikit.ui.im.group.fragment.FileFragment;
import com.telneria.xinyou.uikit.ui.im.group.fragment.LinkFragment;
import com.telneria.xinyou.uikit.ui.im.group.fragment.PhotoFragment;
import com.telneria.xinyou.uikit.ui.im.group.fragment.VideoFragment;
import com.qmuiteam.qmui.arch.QMUIFragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * <p>description：会话历史搜索 <p>
 */
public class ChatHistoryActivity extends QMUIFragmentActivity {
    private XyChatHistoryBinding vb;
    private XyLeftBackWithPreviousPageBinding vbLeft;
    /**
     * Order must match the fragments list built in initData, since indexes are shared between the
     * two.
     */
    private List<String> tabs = Arrays.asList("群员", "照片", "视频", "文件", "链接", "日期");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vb = XyChatHistoryBinding.inflate(getLayoutInflater());
        vbLeft = XyLeftBackWithPreviousPageBinding.bind(vb.titleBar.getLeftCustomView());
        setContentView(vb.getRoot());
        init();
    }

    private void init(){
        initListener();
        initData();
    }

    private void initListener(){
        vbLeft.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatHistoryActivity.this.finish();
            }
        });
    }

    private void initData() {
        vbLeft.previousPageText.setText("搜索");
        // LinkMovementMethod lets the ClickableSpans receive taps, and the transparent highlight
        // hides the press background.
        vb.tvTabs.setMovementMethod(LinkMovementMethod.getInstance());
        vb.tvTabs.setHighlightColor(Color.TRANSPARENT);
        vb.tvTabs.setText(getTabs("文件"));

        List<Fragment> fragments = new ArrayList<>();
        // A bare Fragment, so the first tab's page has no content of its own.
        fragments.add(new Fragment());
        fragments.add(new PhotoFragment());
        fragments.add(new VideoFragment());
        fragments.add(new FileFragment());
        fragments.add(new LinkFragment());
        fragments.add(new DateFragment());
        vb.vpPage.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                // Returns the instances built above, so each page object is created once per
                // initData.
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
        vb.vpPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Swipes update the highlighted label through the same path as taps.
                selectPage(position);
            }
        });
    }

    /**
     * Joins labels with five spaces after each, so "群员" spans 0 to 2 and "照片" starts at 7. indexOf
     * finds the first match, which works because the labels are distinct.
     */
    private SpannableString getTabs(String selectTab){
        StringBuilder oldText = new StringBuilder();
        for (String tab: tabs){
            oldText.append(tab);
            oldText.append("     ");
        }
        SpannableString ss = new SpannableString(oldText.toString());
        for (String tab: tabs){
            int index = ss.toString().indexOf(tab);
            ClickableSpan span = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // Looks the label up in tabs to get its page. The highlight is updated at
                    // once, then the pager jumps there without animation.
                    int index = tabs.indexOf(tab);
                    selectPage(index);
                    vb.vpPage.setCurrentItem(index, false);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Not calling super skips the default link colour and underline, so labels
                    // keep the TextView's own style.
                    ds.setUnderlineText(false);
                }
            };
            ss.setSpan(span, index, index + tab.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Only selectTab gets the dark colour, bold and 18sp size; the other labels stay in the
        // view's default style.
        int index = ss.toString().indexOf(selectTab);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#353839")), index, index + selectTab.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new StyleSpan(Typeface.BOLD), index, index + selectTab.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(18)), index, index + selectTab.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    private void selectPage(int index) {
        String tab = tabs.get(index);
        SpannableString ss = getTabs(tab);
        vb.tvTabs.setText(ss);
    }
}
