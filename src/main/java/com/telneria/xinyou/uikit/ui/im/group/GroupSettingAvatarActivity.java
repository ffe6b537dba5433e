/*
 * Lets the user pick a new group image from a bottom sheet, either by taking a photo or by
 * choosing one from the album, and previews it in `imvImage`. The sheet's choice calls
 * `takeVideoPhoto` or `selectPicFromLocal`. Each of those starts another activity, and
 * `onActivityResult` matches the returned request code, loading only the first returned path with
 * Glide. Nothing here uploads or stores the chosen image.
 */
package com.telneria.xinyou.uikit.ui.im.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.databinding.XyGroupSettingActivityAvatarBinding;
import com.telneria.xinyou.uikit.ui.im.album.EasyPhotos;
import com.telneria.xinyou.uikit.ui.im.album.GlideEngine;
import com.telneria.xinyou.uikit.ui.im.album.LubanCompressEngine;
import com.telneria.xinyou.uikit.ui.im.album.ui.EasyPhotosActivity;
import com.bumptech.glide.Glide;
import com.platform.h5.pulgin.cameralibrary.camera.CameraUtils;
import com.platform.h5.pulgin.cameralibrary.config.MediaPickerConfig;
import com.qmuiteam.qmui.arch.QMUIFragmentActivity;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.util.ArrayList;

public class GroupSettingAvatarActivity extends QMUIFragmentActivity implements View.OnClickListener {

    private XyGroupSettingActivityAvatarBinding vb;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vb = XyGroupSettingActivityAvatarBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());
        init();
    }

    private void init() {
        initListener();
        initData();
    }

    private void initListener() {

    }

    private void initData() {

    }


    @Override
    public void onClick(View v) {
        // Position 0 starts the camera and position 1 opens the album. The sheet is dismissed
        // after any tap, including the cancel button.
        if (v == vb.tvEnter) {
            new QMUIBottomSheet.BottomListSheetBuilder(this)
                    .setGravityCenter(true)
                    .addItem("拍摄新照片")
                    .addItem("在照片库选取")
                    .setAddCancelBtn(true)
                    .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                        @Override
                        public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                            if (position == 0) {
                                takeVideoPhoto();
                            } else if (position == 1) {
                                selectPicFromLocal();
                            }
                            dialog.dismiss();
                        }
                    }).build().show();
        }
    }


    private void takeVideoPhoto() {
        MediaPickerConfig config = new MediaPickerConfig();
        // The camera config caps the recording length at 30 × 1000 = 30000 before launching. A
        // refused permission shows a toast, and a granted one does nothing further in this
        // callback.
        config.setMaxVideoLength(30 * 1000);
        CameraUtils.startCamera(this, config, new CameraUtils.CameraPermissionsCallback() {
            @Override
            public void refuse() {
                ToastUtils.showShort("拍照权限被拒绝");
            }

            @Override
            public void grant() {

            }
        });
    }


    private void selectPicFromLocal() {
        // The album settings must be built with `createSettingParams` before `EasyPhotosActivity`
        // starts, which is why this call precedes the start call. It allows one picture, turns the
        // puzzle menu off and compresses with the Luban engine.
        EasyPhotos.createAlbum(this, false, GlideEngine.getInstance())
                .setCount(1)
                .setOriginalMenu(true, true, null)
                .setPuzzleMenu(false)
                .isCompress(true)
                .setCompressEngine(LubanCompressEngine.getInstance())
                .createSettingParams();
        // 1637 is the request code that the second branch of `onActivityResult` checks for.
        EasyPhotosActivity.start(this, 1637);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results return before the intent extras are read.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (101 == requestCode) {
            Bundle bundle = data.getExtras();
            @SuppressWarnings("unchecked")
            ArrayList<String> pathList = (ArrayList<String>) bundle.get("CAMERA_PATH");
            // The camera branch reads a list of paths under "CAMERA_PATH" and previews only the
            // first one.
            Glide.with(this).load(pathList.get(0)).into(vb.imvImage);

        } else if (1637 == requestCode) {
            final ArrayList<String> resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
            // The album branch reads its path list under "keyOfEasyPhotosResultPaths". Only one
            // picture can be chosen, so the first path is the selection.
            Glide.with(this).load(resultPaths.get(0)).into(vb.imvImage);
        }
    }
}
