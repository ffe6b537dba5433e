/*
 * A bottom-anchored sheet with a cancel button and two entries that open the PictureSelector image
 * gallery in single-selection mode with compression, loading thumbnails through the Glide engine.
 * Each entry forwards its picked media to its own method of the registered callback. The callback
 * is read only when the picker returns, so it may be registered after construction. Closing the
 * picker without a result also dismisses the sheet.
 */
package com.telneria.lib.common.module_base.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.telneria.lib.common.R;
import com.telneria.lib.common.module_base.base.BaseDialog;
import com.platform.h5.pulgin.utils.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

public class XszBottomPhotographDialog extends BaseDialog {

    /**
     * Read at result time, not at construction; when null, picker results are dropped silently.
     */
    private OnBottomResultCallbackListener mListener;

    public interface OnBottomResultCallbackListener {
        /**
         * 拍照结果回调
         * @param result
         */
        void onPhotoResult(List<LocalMedia> result);

        /**
         * 相册选择结果回调
         * @param result
         */
        void onImageSelectResult(List<LocalMedia> result);

    }

    public XszBottomPhotographDialog(Context context) {
        super(context);
        // Cancel only dismisses the sheet; no callback method is invoked.
        findViewById(R.id.btn_cancle).setOnClickListener((v) ->{
            dismiss();
        });

        //打开相册，单选，压缩图片
        findViewById(R.id.tv_photo).setOnClickListener((v) ->{
            // Unlike the select entry, this builder leaves the camera, crop and rotate switches at
            // the picker's defaults, and its result is delivered through onPhotoResult.
            PictureSelector.create(getAty())
                    .openGallery(PictureMimeType.ofImage())
                    .selectionMode(PictureConfig.SINGLE)
                    .isCompress(true)
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            // The sheet is not dismissed after a result, so the listener decides
                            // whether to close it.
                            if(mListener != null) {
                                mListener.onPhotoResult(result);
                            }
                        }

                        @Override
                        public void onCancel() {
                            // Leaving the picker without choosing anything also closes this sheet.
                            dismiss();
                        }
                    });
        });

        findViewById(R.id.tv_photo_select).setOnClickListener((v) ->{
            // Same single-image, compressed gallery as above, but with the camera tile, cropping
            // and rotation disabled and the drag frame enabled; the result goes to
            // onImageSelectResult.
            PictureSelector.create(getAty())
                    .openGallery(PictureMimeType.ofImage())
                    .selectionMode(PictureConfig.SINGLE)
                    .isCamera(false)
                    .isEnableCrop(false)
                    .rotateEnabled(false)
                    .isDragFrame(true)
                    .isCompress(true)
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            if(mListener != null) {
                                mListener.onImageSelectResult(result);
                            }
                        }

                        @Override
                        public void onCancel() {
                            dismiss();
                        }
                    });
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.xsz_dialog_bottom_photograph;
    }

    @Override
    protected int setGravity() {
        // Anchors the dialog window to the bottom of the screen.
        return Gravity.BOTTOM;
    }

    public XszBottomPhotographDialog setOnBottomResultCallbackListener(OnBottomResultCallbackListener listener) {
        this.mListener = listener;
        return this;
    }

    /**
     * setOnClickListener replaces the handler set in the constructor, so this button then neither
     * opens the picker nor calls onPhotoResult.
     */
    public XszBottomPhotographDialog setTakePhotoListener(View.OnClickListener listener){
        findViewById(R.id.tv_photo).setOnClickListener(listener);
        return this;
    }

    /**
     * Replaces the constructor's handler, so onImageSelectResult is no longer reached from this
     * button.
     */
    public XszBottomPhotographDialog setPhotoSelectListener(View.OnClickListener listener){
        findViewById(R.id.tv_photo_select).setOnClickListener(listener);
        return this;
    }

}
