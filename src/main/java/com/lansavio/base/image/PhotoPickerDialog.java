/*
 * Shows a full-width bottom dialog offering camera, album and, when requested, file, and reports
 * the tapped choice using PhotoHelper's codes. An option tap dismisses the dialog and then calls
 * onArrayChanged. The cancel button calls cancel, which is the path wired to onCancel through the
 * cancel listener, as is an outside touch. Calling it again while a dialog from the same instance
 * is showing dismisses that dialog and builds a fresh one.
 */
package com.lansavio.base.image;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.lansavio.base.R;
import com.lansavio.base.databinding.ViewPickerPhotoDialogFuliBinding;
import com.lansavio.base.dialog.AppDialogHelper;

/**
 * 图片选择
 */
public class PhotoPickerDialog {
    private AppDialogHelper dialogHelper;

    public void showDateBottomDialog(Context context, boolean showFileOption, OnPhotoPickerDialogChanged onPhotoPickerDialogChanged) {
        // A helper that exists but is not showing is kept and reused for the new content.
        if (null != dialogHelper && dialogHelper.isShowing()) {
            dialogHelper.dismiss();
            dialogHelper = null;
        }
        if (null == dialogHelper) {
            dialogHelper = new AppDialogHelper(context);
        }
        ViewPickerPhotoDialogFuliBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_picker_photo_dialog_fuli, null, false);
        dialogHelper.showViewDialog(binding.getRoot());
        // 设置点击window外边沿可取消
        dialogHelper.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialogHelper.getWindow();
        // The window is anchored to the bottom and widened to the screen width, with height fitted
        // to the content.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(layoutParams);

        dialogHelper.setOnCancelListener(dialogInterface -> {
            if (null != onPhotoPickerDialogChanged) {
                onPhotoPickerDialogChanged.onCancel();
            }
        });
        dialogHelper.show();
        // Visibility of the file row is set after show(), from the showFileOption argument.
        binding.photoFile.setVisibility(showFileOption ? View.VISIBLE : View.GONE);
        // 点击事件
        binding.photoCancel.setOnClickListener(view -> {
            // cancel() is used here rather than dismiss(), so this button goes through the cancel
            // listener above.
            dialogHelper.cancel();
        });
        binding.photoCamera.setOnClickListener(view -> {
            // Dismiss comes before the callback, so the dialog is closed before the camera, album
            // or file chooser is launched.
            dialogHelper.dismiss();
            if (null != onPhotoPickerDialogChanged) {
                onPhotoPickerDialogChanged.onArrayChanged(PhotoHelper.PHOTO_CAMERA);
            }
        });
        binding.photoAlbum.setOnClickListener(view -> {
            dialogHelper.dismiss();
            if (null != onPhotoPickerDialogChanged) {
                onPhotoPickerDialogChanged.onArrayChanged(PhotoHelper.PHOTO_ALBUM);
            }
        });
        binding.photoFile.setOnClickListener(view -> {
            dialogHelper.dismiss();
            if (null != onPhotoPickerDialogChanged) {
                onPhotoPickerDialogChanged.onArrayChanged(PhotoHelper.PHOTO_FILE);
            }
        });
    }

    public interface OnPhotoPickerDialogChanged {
        void onArrayChanged(int which);

        void onCancel();
    }

}
