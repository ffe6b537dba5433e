/*
 * Centered dialog that loads an image from a URL through GlideUtils and closes when the image is
 * tapped. Only the constructor taking a url loads and wires the image; the other two constructors
 * leave the image view untouched.
 */
package com.telneria.lib.common.module_base.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.telneria.lib.common.R;
import com.telneria.lib.common.module_base.mvp.presenter.CommonPresenter;
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlDialog;
import com.telneria.lib.common.module_base.utils.GlideUtils;

public class XszScaleImageDialog extends XszBaseMvpUrlDialog<CommonPresenter> {

    private String url;

    public XszScaleImageDialog(@NonNull Context context) {
        super(context);
    }

    public XszScaleImageDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 显示图片，点击图片关闭弹窗
     * @param context
     * @param url 图片地址
     */
    public XszScaleImageDialog(@NonNull Context context, String url) {
        super(context);
        this.url = url;
        // The lookup runs right after super returns, so the image view from the getLayoutId layout
        // must already exist, or the display and listener calls would get a null view.
        ImageView imageView = findViewById(R.id.iv_scale);
        GlideUtils.getInstance().displayImage(url,imageView);
        imageView.setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.xsz_dialog_scale_image;
    }

    @Override
    protected void init() {
        super.init();
    }

    @Override
    protected int setGravity() {
        return Gravity.CENTER;
    }
}
