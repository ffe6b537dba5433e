/*
 * Shows an empty-state panel: the view inflates the view_empty layout into itself through data
 * binding, fills the image, tips, description and reload button from XML attributes once at
 * construction, and centres the inflated root. After that, callers can move that root with the
 * showAt methods, or pass an EmptyItemBean to showEmptyView, which shows or hides each part. An
 * EmptyItemBean starts from one of its static presets or from scratch and is refined by chained
 * setters. Every unset field keeps its zero, null or false default, which showEmptyView reads as
 * absent. All methods work through the binding, so they rely on a constructor having run initBase
 * first.
 */
package com.lansavio.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.lansavio.base.R;
import com.lansavio.base.databinding.ViewEmptyBinding;
import com.lansavio.base.utils.CheckEmptyUtil;
import com.lansavio.base.utils.ImageUtils;

public class EmptyView extends RelativeLayout {

    private String tipsText;
    private String descText;
    private String reloadText;
    private Drawable imageDrawable;//image
    private int reloadBackground;//重试按钮背景

    /**
     * Set once in initBase; every later method reaches the child views through it.
     */
    private ViewEmptyBinding viewEmptyBinding;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBase(context, attrs, defStyleAttr);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initBase(context, attrs, defStyleAttr);
    }

    private void initBase(Context context, AttributeSet attrs, int defStyleAttr) {
        // Inflating with this as parent and attaching gives the layout's root
        // RelativeLayout.LayoutParams, which the showAt methods cast to; inflation has to come
        // before the attributes are applied because their values are written into the bound
        // children.
        viewEmptyBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_empty, this, true);
        // Attributes missing from the XML come back as null strings, a null drawable or the
        // resource id default 0, which the checks below treat as not set, so the layout's own
        // values stay.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EmptyView, defStyleAttr, 0);
        tipsText = typedArray.getString(R.styleable.EmptyView_tipsText);
        descText = typedArray.getString(R.styleable.EmptyView_descText);
        reloadText = typedArray.getString(R.styleable.EmptyView_reloadText);
        imageDrawable = typedArray.getDrawable(R.styleable.EmptyView_imageDrawable);
        reloadBackground = typedArray.getResourceId(R.styleable.EmptyView_reloadBackground, 0);
        // Recycle only after every read; the typed array must not be used past this point.
        typedArray.recycle();
        if (!CheckEmptyUtil.isEmpty(tipsText)) {
            viewEmptyBinding.emptyTips.setText(tipsText);
        }
        if (!CheckEmptyUtil.isEmpty(descText)) {
            viewEmptyBinding.emptyDesc.setText(descText);
        }
        if (!CheckEmptyUtil.isEmpty(reloadText)) {
            viewEmptyBinding.emptyReload.setText(reloadText);
        }
        if (imageDrawable != null) {
            viewEmptyBinding.emptyImage.setImageDrawable(imageDrawable);
        }
        // Resource ids are positive, so the default 0 skips this and the layout's background
        // stays.
        if (reloadBackground > 0) {
            viewEmptyBinding.emptyReload.setBackgroundResource(reloadBackground);
        }
        // Every new instance starts centred in its parent.
        initData();
    }

    private void initData() {
        showAtCenter();
    }

    /**
     * 从顶部展示
     */
    public void showAtTop(int topMargin) {
        // The cast holds because initBase attached the root to this RelativeLayout.
        LayoutParams params = (LayoutParams) viewEmptyBinding.getRoot().getLayoutParams();
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The margin is set, not added: calling showAtTop(20) twice leaves a top margin of 20.
        params.topMargin = topMargin;
        viewEmptyBinding.getRoot().setLayoutParams(params);
    }

    /**
     * 从底部展示
     */
    public void showAtBottom(int bottomMargin) {
        LayoutParams params = (LayoutParams) viewEmptyBinding.getRoot().getLayoutParams();
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Like showAtTop, repeated calls set bottomMargin rather than add to it.
        params.bottomMargin = bottomMargin;
        viewEmptyBinding.getRoot().setLayoutParams(params);
    }

    /**
     * 从中间展示
     */
    public void showAtCenter() {
        LayoutParams params = (LayoutParams) viewEmptyBinding.getRoot().getLayoutParams();
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        viewEmptyBinding.getRoot().setLayoutParams(params);
    }

    /**
     * 显示EmptyBean
     */
    public void showEmptyView(EmptyItemBean emptyItemBean) {
        // A null bean leaves the view exactly as it was.
        if (emptyItemBean == null) {
            return;
        }
        //image
        if (emptyItemBean.imageDrawableRes <= 0) {
            viewEmptyBinding.emptyImage.setVisibility(GONE);
        } else {
            viewEmptyBinding.emptyImage.setVisibility(VISIBLE);
            viewEmptyBinding.emptyImage.setImageDrawable(ImageUtils.getDrawable(getContext(), emptyItemBean.imageDrawableRes));
        }
        //tips
        if (CheckEmptyUtil.isEmpty(emptyItemBean.getTipsText()) && emptyItemBean.getTipsTextRes() <= 0) {
            viewEmptyBinding.emptyTips.setVisibility(GONE);
        } else {
            viewEmptyBinding.emptyTips.setVisibility(VISIBLE);
            viewEmptyBinding.emptyTips.setText(CheckEmptyUtil.isEmpty(emptyItemBean.getTipsText()) ? getContext().getString(emptyItemBean.getTipsTextRes()) : emptyItemBean.getTipsText());
        }
        //desc
        if (CheckEmptyUtil.isEmpty(emptyItemBean.getDescText()) && emptyItemBean.getDescTextRes() <= 0) {
            viewEmptyBinding.emptyDesc.setVisibility(GONE);
        } else {
            viewEmptyBinding.emptyDesc.setVisibility(VISIBLE);
            viewEmptyBinding.emptyDesc.setText(CheckEmptyUtil.isEmpty(emptyItemBean.getDescText()) ? getContext().getString(emptyItemBean.getDescTextRes()) : emptyItemBean.getDescText());
        }
        //重试
        if (emptyItemBean.showReload) {
            viewEmptyBinding.emptyReload.setVisibility(VISIBLE);
            // Text and background are replaced only when the bean gives them, so a bean without
            // them keeps whatever an earlier call or the XML attributes put on the button.
            if (!CheckEmptyUtil.isEmpty(emptyItemBean.getReloadText()) || emptyItemBean.getReloadTextRes() > 0) {
                viewEmptyBinding.emptyReload.setText(CheckEmptyUtil.isEmpty(emptyItemBean.getReloadText()) ? getContext().getString(emptyItemBean.getReloadTextRes()) : emptyItemBean.getReloadText());
            }
            if (emptyItemBean.reloadBackgroundRes > 0) {
                viewEmptyBinding.emptyReload.setBackgroundResource(emptyItemBean.reloadBackgroundRes);
            }
            // The listener is always replaced, so a bean without one leaves the button with no
            // click handler.
            viewEmptyBinding.emptyReload.setOnClickListener(emptyItemBean.reloadClickListener);
        } else {
            viewEmptyBinding.emptyReload.setVisibility(GONE);
        }
    }


    /**
     * Holder of display options; the enclosing view reads the image, background, reload flag and
     * listener fields directly and the texts through getters.
     */
    public static class EmptyItemBean {

        private String tipsText;
        private String descText;
        private String reloadText;
        private int tipsTextRes;
        private int descTextRes;
        private int reloadTextRes;
        private int imageDrawableRes;//image
        private int reloadBackgroundRes;//重试按钮背景
        private boolean showReload;//是否展示重试
        private OnClickListener reloadClickListener;

        //--------------------------------------------Default-----------------------------------

        public static EmptyItemBean defaultEmptyText() {
            EmptyItemBean emptyItemBean = new EmptyItemBean();
            emptyItemBean.tipsTextRes = R.string.empty_tips;
            return emptyItemBean;
        }

        public static EmptyItemBean defaultEmptyWithImage() {
            EmptyItemBean emptyItemBean = new EmptyItemBean();
            emptyItemBean.imageDrawableRes = R.mipmap.icon_toast;
            emptyItemBean.tipsTextRes = R.string.empty_tips;
            emptyItemBean.descTextRes = R.string.empty_desc;
            return emptyItemBean;
        }

        /**
         * Full preset with a reload button; the given listener is installed on the button when the
         * bean is shown.
         */
        public static EmptyItemBean defaultEmptyWithReload(OnClickListener ReloadClickListener) {
            EmptyItemBean emptyItemBean = new EmptyItemBean();
            emptyItemBean.imageDrawableRes = R.mipmap.icon_toast;
            emptyItemBean.tipsTextRes = R.string.empty_tips;
            emptyItemBean.descTextRes = R.string.empty_desc;
            emptyItemBean.reloadTextRes = R.string.empty_reload;
            emptyItemBean.showReload = true;

            emptyItemBean.reloadClickListener = ReloadClickListener;
            return emptyItemBean;
        }


        //--------------------------------------------Settings-----------------------------------

        public EmptyItemBean tipsText(String tipsText) {
            this.tipsText = tipsText;
            return this;
        }

        public EmptyItemBean descText(String descText) {
            this.descText = descText;
            return this;
        }

        /**
         * Setting reload text, as a string or a resource, also turns the reload button on; a later
         * showReload(false) turns it off again, so call order matters.
         */
        public EmptyItemBean reloadText(String reloadText) {
            this.showReload = true;
            this.reloadText = reloadText;
            return this;
        }

        public EmptyItemBean tipsTextRes(int tipsTextRes) {
            this.tipsTextRes = tipsTextRes;
            return this;
        }

        public EmptyItemBean descTextRes(int descTextRes) {
            this.descTextRes = descTextRes;
            return this;
        }

        public EmptyItemBean reloadTextRes(int reloadTextRes) {
            this.showReload = true;
            this.reloadTextRes = reloadTextRes;
            return this;
        }


        public EmptyItemBean imageDrawableRes(int imageDrawableRes) {
            this.imageDrawableRes = imageDrawableRes;
            return this;
        }

        public EmptyItemBean reloadBackgroundRes(int reloadBackgroundRes) {
            this.reloadBackgroundRes = reloadBackgroundRes;
            return this;
        }

        public EmptyItemBean showReload(boolean showReload) {
            this.showReload = showReload;
            return this;
        }

        public EmptyItemBean setOnReloadClick(OnClickListener reloadClickListener) {
            this.reloadClickListener = reloadClickListener;
            return this;
        }

        //--------------------------------------------getter-----------------------------------

        public String getTipsText() {
            return tipsText;
        }

        public String getDescText() {
            return descText;
        }

        public String getReloadText() {
            return reloadText;
        }

        public int getTipsTextRes() {
            return tipsTextRes;
        }

        public int getDescTextRes() {
            return descTextRes;
        }

        public int getReloadTextRes() {
            return reloadTextRes;
        }

        public int getImageDrawableRes() {
            return imageDrawableRes;
        }

        public int getReloadBackgroundRes() {
            return reloadBackgroundRes;
        }
    }
}
