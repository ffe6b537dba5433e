/*
 * A Toolbar that inflates its own layout: a left row of image buttons, a centred title and
 * subtitle, and a bottom divider. It overrides the title and subtitle setters to write into those
 * text views. Builder collects the settings, and build creates the toolbar and adds the back
 * button first, then the other left images in the order they were added. build then applies the
 * colours, the bold title and the divider; any colour left unset keeps the layout's own.
 */
package com.lansavio.base.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.lansavio.base.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The library's title bar (layout_base_toolbar): images on the left (the back button first, which
 * finishes the activity), a centred title with a subtitle, and an optional bottom divider.
 */
public class BaseToolbar extends Toolbar {
    private final LinearLayout mLayoutLeft;
    private final TextView mTitleTextView;
    private final TextView subTitleTextView;
    private final View mBottomDivider;

    public BaseToolbar(Context context) {
        super(context);
        // Zero content insets remove the Toolbar's default start gap, so the inflated row reaches
        // the left edge.
        setContentInsetsAbsolute(0, 0);
        // attachToRoot true adds the layout as a child of this toolbar, which is what lets the
        // findViewById calls below find its views.
        LayoutInflater.from(context).inflate(R.layout.layout_base_toolbar, this, true);
        mLayoutLeft = findViewById(R.id.mLayoutLeft);
        mTitleTextView = findViewById(R.id.mTitleTextView);
        subTitleTextView = findViewById(R.id.subTitleTextView);
        mBottomDivider = findViewById(R.id.mBottomDivider);
    }

    /** The left view at the index: 0 is the back button when one is set, then the added images. */
    public View getLeftView(int index) {
        // Returns null for an index past the last child. For example, with a back button and two
        // added images, index 2 is the second added image.
        return mLayoutLeft.getChildAt(index);
    }

    @Override
    public void setTitle(CharSequence title) {
        // super is not called, so the text goes only into the layout's centred title view.
        mTitleTextView.setText(title);
    }

    /** The centred title; never null, so the action bar keeps it instead of the window title. */
    @Override
    public CharSequence getTitle() {
        return mTitleTextView.getText();
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        subTitleTextView.setText(subtitle);
        // A null or empty subtitle sets the view to GONE, so it takes no space.
        subTitleTextView.setVisibility(subtitle == null || subtitle.length() == 0 ? GONE : VISIBLE);
    }

    public static class Builder {
        private final Context context;
        private int backRes;
        /**
         * Boxed so that null means build keeps the layout's colour; the two text colours work the
         * same way.
         */
        private Integer backgroundColor;
        private Integer subTextColor;
        private Integer titleTextColor;
        private boolean titleBold;
        private boolean bottomDivider;
        /**
         * Each entry pairs a drawable resource id with its click listener, kept in the order they
         * were added.
         */
        private final List<Object[]> leftImages = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setBackButton(int res) {
            backRes = res;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public Builder setSubTextColor(int color) {
            subTextColor = color;
            return this;
        }

        public Builder setTitleTextBold(boolean bold) {
            titleBold = bold;
            return this;
        }

        public Builder setTitleTextColor(int color) {
            titleTextColor = color;
            return this;
        }

        public Builder addLeftImage(int res, OnClickListener listener) {
            leftImages.add(new Object[]{res, listener});
            return this;
        }

        public Builder showBottomDivider(boolean show) {
            bottomDivider = show;
            return this;
        }

        public BaseToolbar build() {
            BaseToolbar toolbar = new BaseToolbar(context);
            // The back button is added only for a non-zero resource. Its tap calls onBackPressed
            // when the context is an Activity and otherwise does nothing.
            if (backRes != 0) {
                toolbar.mLayoutLeft.addView(image(backRes, v -> {
                    if (context instanceof Activity) ((Activity) context).onBackPressed();
                }));
            }
            for (Object[] item : leftImages) {
                // The casts match the pair built in addLeftImage.
                toolbar.mLayoutLeft.addView(image((Integer) item[0], (OnClickListener) item[1]));
            }
            // The colour goes on the layout's root view, not on the Toolbar itself.
            if (backgroundColor != null) toolbar.findViewById(R.id.mRootView).setBackgroundColor(backgroundColor);
            if (titleTextColor != null) toolbar.mTitleTextView.setTextColor(titleTextColor);
            if (subTextColor != null) toolbar.subTitleTextView.setTextColor(subTextColor);
            // Always set, so the title is normal weight unless bold was asked for.
            toolbar.mTitleTextView.setTypeface(null, titleBold ? Typeface.BOLD : Typeface.NORMAL);
            toolbar.mBottomDivider.setVisibility(bottomDivider ? VISIBLE : GONE);
            return toolbar;
        }

        private ImageView image(int res, OnClickListener listener) {
            ImageView view = new ImageView(context);
            // 44 dp in pixels, truncated; for example, density 2.75 gives 121 px.
            int size = (int) (44 * context.getResources().getDisplayMetrics().density);
            view.setLayoutParams(new LinearLayout.LayoutParams(size, size));
            // CENTER shows the icon unscaled in the middle of the square.
            view.setScaleType(ImageView.ScaleType.CENTER);
            view.setImageResource(res);
            view.setOnClickListener(listener);
            return view;
        }
    }
}
