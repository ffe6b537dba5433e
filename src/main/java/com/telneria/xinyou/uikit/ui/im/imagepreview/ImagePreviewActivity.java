/*
 * Builds a black ViewPager in code with one ImageView page per entry of the list from
 * ImagePreview.getInstance(). It opens at that instance's index, loads each page with Glide, and
 * finishes the activity when any page is tapped. The list object is taken once in onCreate, and
 * setImageInfoList swaps in a new list rather than changing this one, so a later setup does not
 * change this pager's pages.
 */
package com.telneria.xinyou.uikit.ui.im.imagepreview;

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
import com.telneria.xinyou.uikit.ui.im.imagepreview.bean.ImageInfo;

import java.util.List;

/**
 * 大图预览页：左右滑动浏览 ImagePreview 给出的图片，点击关闭
 */
public class ImagePreviewActivity extends AppCompatActivity {
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImagePreview preview = ImagePreview.getInstance();
        List<ImageInfo> images = preview.getImageInfoList();
        viewPager = new ViewPager(this);
        viewPager.setBackgroundColor(Color.BLACK);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // The pages are the ImageViews themselves, so the key instantiateItem returns is
                // the view.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(v -> finish());
                ImageInfo info = images.get(position);
                // Under Default, a non-null thumbnail is used; AlwaysOrigin, or a null thumbnail,
                // takes originUrl.
                String url = preview.getLoadStrategy() == ImagePreview.LoadStrategy.Default && info.getThumbnailUrl() != null
                        ? info.getThumbnailUrl() : info.getOriginUrl();
                // error() gets the errorPlaceHolder resource id, which stays 0 unless
                // setErrorPlaceHolder was called.
                Glide.with(imageView).load(url).error(preview.getErrorPlaceHolder()).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Passing false for smoothScroll jumps straight to the start page without an animation.
        viewPager.setCurrentItem(preview.getIndex(), false);
        setContentView(viewPager);
    }
}
