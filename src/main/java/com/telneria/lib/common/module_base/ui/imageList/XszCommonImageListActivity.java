/*
 * Shows a list of picture URLs full-screen in a ViewPager built in code. start packs the list and
 * the starting index into the intent, and onCreate reads them back. The adapter creates one
 * ImageView per page on demand, loads it with Glide and removes it when the pager discards the
 * page. Tapping any picture finishes the screen.
 */
package com.telneria.lib.common.module_base.ui.imageList;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pictures: swipe through the list from the tapped one; a tap closes.
 */
public class XszCommonImageListActivity extends AppCompatActivity {
    private static final String LIST = "LIST";
    private static final String POSITION = "POSITION";

    public static void start(Activity context, List<String> list, int position) {
        Intent intent = new Intent(context, XszCommonImageListActivity.class);
        // The list is copied into an ArrayList because putStringArrayListExtra accepts only that
        // type.
        intent.putStringArrayListExtra(LIST, new ArrayList<>(list));
        intent.putExtra(POSITION, position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> images = getIntent().getStringArrayListExtra(LIST);
        ViewPager viewPager = new ViewPager(this);
        viewPager.setBackgroundColor(Color.BLACK);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is its own ImageView, as instantiateItem returns it.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setOnClickListener(v -> finish());
                Glide.with(imageView).load(images.get(position)).into(imageView);
                // The view must be added to the container here; the pager does not add it itself.
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        setContentView(viewPager);
        // Called after the adapter is set so the page exists; false jumps there without the scroll
        // animation, and a missing extra opens the first picture.
        viewPager.setCurrentItem(getIntent().getIntExtra(POSITION, 0), false);
    }
}
