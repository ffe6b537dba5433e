/*
 * Shows a live preview from camera 0 on a SurfaceView, takes one photo, crops it to a fixed
 * region, saves it and uploads the saved file, then returns the upload result to the activity that
 * launched it. surfaceCreated opens the camera through initCamera, which checks permissions first
 * and then starts the preview. The upload button calls takePicture until a photo has been saved,
 * and calls the presenter's uploadFile after that. onPictureTaken saves the image and switches the
 * buttons to upload mode, and onResponse sets RESULT_OK with the response bean before finishing.
 * Because stopPreview releases the camera, any later preview has to go through initCamera again.
 */
package com.telneria.model.me.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.telneria.lib.common.module_base.annotation.CreatePresenter;
import com.telneria.lib.common.module_base.annotation.PresenterVariable;
import com.telneria.lib.common.module_base.base.BaseApplication;
import com.telneria.lib.common.module_base.bean.request.XszUploadRequestBean;
import com.telneria.lib.common.module_base.bean.response.XszUploadResponseBean;
import com.telneria.lib.common.module_base.mvp.presenter.CommonPresenter;
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlView;
import com.telneria.lib.common.module_base.utils.FileUtils;
import com.telneria.lib.common.module_base.utils.ImageUtils;
import com.telneria.lib.common.module_base.utils.JsonUitls;
import com.telneria.lib.common.module_base.utils.PermissionsRequest;
import com.telneria.lib.common.module_base.utils.ToastUtils;
import com.telneria.lib.network.xxp.network.ResponseBean;
import com.telneria.model.me.R;
import com.telneria.model.me.databinding.XszMeActivityTakePhotoBinding;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * @desc: 照片上传
 */
@CreatePresenter(presenter = CommonPresenter.class)
public class XszTakePhotoActivity extends XszBaseMvpUrlView implements SurfaceHolder.Callback,
        Camera.PictureCallback {

    private XszMeActivityTakePhotoBinding mBinding;
    private SurfaceView mSurfaceView;
    private SurfaceHolder mSurfaceHolder;
    private Bitmap bitmap;
    /**
     * True only between startPreview and stopPreview; it blocks a second startPreview, and
     * stopPreview releases the camera only while it is true.
     */
    private boolean previewing;
    private Camera mCamera;
    //照片是否拍摄完成
    private boolean isCanUpload;
    //正在等待拍摄回调
    private boolean isTakingPicture;
    @PresenterVariable
    CommonPresenter mCommonPresenter;
    /**
     * Set by saveImage and null until a photo has been saved; the upload branch of the click
     * listener refuses to upload while it is null.
     */
    private File mFile;

    @Override
    protected int getView() {
        return R.layout.xsz_me_activity_take_photo;
    }

    @Override
    protected boolean useDataDingMode() {
        return true;
    }

    /**
     * The WeakReference is dereferenced at once, so aty must be non-null here; the result comes
     * back to aty with requestCode code and an extra named "XszUploadResponseBean".
     */
    public static void start(Activity aty, int code) {
        WeakReference<Activity> atyReference = new WeakReference<>(aty);
        Intent intent = new Intent(BaseApplication.getContext(), XszTakePhotoActivity.class);
        atyReference.get().startActivityForResult(intent, code);
    }

    @Override
    public void init() {
        mBinding = (XszMeActivityTakePhotoBinding) getDataBinding();
        mSurfaceView = mBinding.surfaceView;
        mSurfaceHolder = mSurfaceView.getHolder();
        mSurfaceHolder.addCallback(this);

        mBinding.btnCancel.setOnClickListener(v -> {
            stopPreview();
            finish();
        });

        // previewing is still true after takePicture, so stopPreview releases the camera and
        // initCamera opens a new one; its startPreview clears isCanUpload, so the next click takes
        // a photo again instead of uploading.
        mBinding.btnAgain.setOnClickListener(v -> {
            stopPreview();
            initCamera(mSurfaceHolder);
            mBinding.ivUpload.setImageResource(R.mipmap.xsz_icon_white_round_upload);
            mBinding.btnAgain.setVisibility(View.GONE);
        });

        mBinding.ivUpload.setOnClickListener(view -> {
            //照片正在拍摄中
            if (!isCanUpload) {
                // isTakingPicture stays true until onPictureTaken clears it, so repeated taps
                // while a capture is pending are ignored.
                if (mCamera != null && !isTakingPicture) {
                    isTakingPicture = true;
                    mCamera.takePicture(null, null, this);
                }
            } else {
                // saveImage assigns mFile before it sets isCanUpload, so this only triggers when
                // no file was produced for the photo.
                if (mFile == null) {
                    ToastUtils.showToast("图片正在处理中");
                    return;
                }
                List<String> list = new ArrayList<>(1);
                list.add(mFile.getAbsolutePath());
                // The absolute path is also passed as the second argument, and onResponse copies
                // responseBean.getCarry() into localPath of the returned bean.
                mCommonPresenter.uploadFile(list, mFile.getAbsolutePath());
            }
        });

        mSurfaceView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mCamera == null) {
                    return false;
                }
                // Screen axes are swapped to match the 90 degree preview and scaled to
                // -1000..1000; a touch at the top-left corner (X=0, Y=0) gives x=-1000, y=1000, so
                // the rectangle becomes left -1000, top 900, right -900, bottom 1000.
                int x = (int) (event.getY() / mSurfaceView.getHeight() * 2000 - 1000);
                int y = (int) (1000 - event.getX() / mSurfaceView.getWidth() * 2000);

                Rect touchRect = new Rect();
                // Each edge is clamped to -1000..1000, the coordinate range of Camera.Area. The
                // touch point is mapped into that range for the 90 degree preview, with a 100 unit
                // margin on each side.
                touchRect.left = Math.max(x - 100, -1000);
                touchRect.top = Math.max(y - 100, -1000);
                touchRect.right = Math.min(x + 100, 1000);
                touchRect.bottom = Math.min(y + 100, 1000);

                // Weight 1000 is the largest weight Camera.Area accepts; the same area serves for
                // both focus and metering.
                Camera.Area focusArea = new Camera.Area(touchRect, 1000);
                List<Camera.Area> meteringAreas = new ArrayList<>();
                List<Camera.Area> focusAeras = new ArrayList<>();

                // When the device reports no metering areas, both lists stay empty and the
                // parameters get empty area lists.
                if (mCamera.getParameters().getMaxNumMeteringAreas() > 0) {
                    meteringAreas.add(focusArea);
                    focusAeras.add(focusArea);
                }

                Camera.Parameters focusParameters = mCamera.getParameters();
                focusParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                focusParameters.setFocusAreas(focusAeras);
                focusParameters.setMeteringAreas(meteringAreas);
                try {
                    // Any running autofocus is cancelled before the new areas are applied;
                    // exceptions from these calls are swallowed, so a rejected parameter set
                    // leaves the preview as it was.
                    mCamera.cancelAutoFocus();
                    mCamera.setParameters(focusParameters);

                    mCamera.autoFocus(new Camera.AutoFocusCallback() {
                        public void onAutoFocus(boolean success, Camera camera) {
                        }
                    });
                } catch (Exception e) {
                }

                // Returning false leaves the touch event unconsumed.
                return false;
            }
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        initCamera(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mCamera != null) {
            // stopPreview releases the camera only while previewing, so the inner check below
            // releases a camera that was opened but never previewed.
            stopPreview();
            //预览中时 stopPreview 已释放相机
            if (mCamera != null) {
                mCamera.release();
                mCamera = null;
            }
        }
    }

    /**
     * Returns early when permission is missing; the permission callback calls back into this
     * method with the same holder once it is granted.
     */
    private void initCamera(SurfaceHolder holder) {
        if (!checkPermission(holder)) {
            return;
        }
        if (mCamera == null) {
            // An already open camera is reused, so calling this again after a release is what
            // reopens it.
            mCamera = Camera.open(0);
        }
        try {
            if (null != mCamera) {
                //预览画面旋转 90 度
                mCamera.setDisplayOrientation(90);
                Camera.Parameters parameters = mCamera.getParameters();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Height and width are passed swapped because the preview is rotated; for a
                    // 1080x1920 portrait surface the target ratio is 1920/1080≈1.78 and the target
                    // height is 1080, so a 1920x1080 size matches exactly.
                    Camera.Size previewSize = getOptimalPreviewSize(parameters.getSupportedPreviewSizes(), mSurfaceView.getHeight(), mSurfaceView.getWidth());
                    parameters.setPreviewSize(previewSize.width, previewSize.height);
                }

                mCamera.setParameters(parameters);
                mCamera.setPreviewDisplay(holder);//通过SurfaceView显示取景画面
                startPreview();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * @desc 开启预览
     */
    synchronized public void startPreview() {
        // Reset on every start, so a new preview always returns the upload button to capture mode.
        isCanUpload = false;
        isTakingPicture = false;
        if (mCamera != null && !previewing) {
            mCamera.startPreview();
            previewing = true;
        }
    }

    /**
     * @desc 停止预览并释放相机
     */
    public synchronized void stopPreview() {
        if (mCamera != null && previewing) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
            previewing = false;
            mBinding.btnAgain.setVisibility(View.GONE);
            mBinding.ivUpload.setImageResource(R.mipmap.xsz_icon_white_round_upload);
            if (mFile != null && TextUtils.isEmpty(mFile.getAbsolutePath())) {
                FileUtils.deleteFile(mFile.getAbsolutePath());
            }
        }
    }

    /**
     * @desc 最优预览画面
     */
    private Camera.Size getOptimalPreviewSize(List<Camera.Size> sizes, int w, int h) {
        final double ASPECT_TOLERANCE = 0.1;
        double targetRatio = (double) w / h;
        if (sizes == null) return null;

        Camera.Size optimalSize = null;
        double minDiff = Double.MAX_VALUE;

        int targetHeight = h;
        //先查找比例相符且高度最接近的尺寸
        for (Camera.Size size : sizes) {
            double ratio = (double) size.width / size.height;
            if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE)
                continue;
            if (Math.abs(size.height - targetHeight) < minDiff) {
                optimalSize = size;
                minDiff = Math.abs(size.height - targetHeight);
            }
        }
        //没有比例相符的尺寸时，取高度最接近的
        if (optimalSize == null) {
            minDiff = Double.MAX_VALUE;
            for (Camera.Size size : sizes) {
                if (Math.abs(size.height - targetHeight) < minDiff) {
                    optimalSize = size;
                    minDiff = Math.abs(size.height - targetHeight);
                }
            }
        }

        return optimalSize;
    }

    /**
     * @desc 检查相机权限，没有则申请权限
     */
    public boolean checkPermission(SurfaceHolder holder) {
        // Returns false while the permission request is pending, so initCamera aborts now and is
        // re-run from onSuccess.
        if (!PermissionsRequest.hasPermission_CAMERA_READPHONESTATE(this)) {
            PermissionsRequest.requestPermission_CAMERA_READPHONESTATE(new PermissionsRequest.PermissionRequestCallback() {
                @Override
                public void onSuccess() {
                    initCamera(holder);
                }

                @Override
                public void onCancel() {
                    ToastUtils.showToast("请先获取权限！");
                }
            });
            return false;
        }
        return true;
    }

    /**
     * @desc 拍摄的回调
     */
    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        // Cleared before the null check, so a capture that delivers no data can be retried.
        isTakingPicture = false;
        //更新按钮状态
        if (data != null) {
            mBinding.ivUpload.setImageResource(R.mipmap.xsz_icon_blue_round_upload_succ);
            mBinding.btnAgain.setVisibility(View.VISIBLE);
            //保存图片
            saveImage(data);
        }
    }

    private void saveImage(byte[] data) {
        // The JPEG is decoded, rotated 90 degrees to portrait, scaled to 375x812 and then cropped
        // to the 335x200 region starting at (20, 190); the file name is the current time in
        // milliseconds.
        Bitmap image = BitmapFactory.decodeByteArray(data, 0, data.length);
        Bitmap mBitmap = ImageUtils.rotateBitmap(image, 90.0F);
        Bitmap resizeBmp = Bitmap.createScaledBitmap(mBitmap, 375, 812, true);
        Bitmap bitmap = Bitmap.createBitmap(resizeBmp, 20, 190, 335, 200);
        mFile = ImageUtils.getFile(bitmap, "" + System.currentTimeMillis());
        isCanUpload = true;
    }

    @Override
    protected boolean isNeedNavigation() {
        return false;
    }

    @Override
    public void onResponse(boolean isSuccess, Class cls, ResponseBean responseBean) {
        super.onResponse(isSuccess, cls, responseBean);
        if (isSuccess) {
            if (cls == XszUploadRequestBean.class) {
                ToastUtils.showToast("上传成功！");
                XszUploadResponseBean xszUploadResponseBean = JsonUitls.toModel(responseBean.getData().toString(),
                        XszUploadResponseBean.class);
                if (null != xszUploadResponseBean && xszUploadResponseBean.data != null
                        && null != xszUploadResponseBean.data.filePath) {
                    Intent intent = new Intent();
                    xszUploadResponseBean.localPath = (String) responseBean.getCarry();
                    intent.putExtra("XszUploadResponseBean", xszUploadResponseBean);
                    setResult(RESULT_OK, intent);
                }
                finish();
            }
        } else {
            showToast(responseBean.getMessage());
        }
        dismissLoadingDialog();
    }
}
