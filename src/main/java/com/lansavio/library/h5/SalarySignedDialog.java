/*
 * Bottom dialog with two modes chosen in the constructor: with no signedUrl it shows a drawing pad
 * for a new signature, otherwise it loads the image at signedUrl and shows signedTime reformatted
 * as a date. On confirm in pad mode the drawn view is rendered to a bitmap on a #F5F5F5 background
 * and handed to OnSignedDialogCallBack, either as Base64 PNG text or as the path of a saved file,
 * depending on isNeedBase64. The callback must be set before confirm is tapped, or the signature
 * is discarded.
 */
package com.lansavio.library.h5;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.byox.drawview.views.DrawView;
import com.lansavio.base.dialog.AppDialogHelper;
import com.lansavio.base.image.BitmapUtil;
import com.lansavio.base.utils.CheckEmptyUtil;
import com.lansavio.base.utils.FileUtil;
import com.lansavio.base.utils.L;
import com.lansavio.base.utils.TimeUtils;
import com.lansavio.library.h5.utils.Base64Util;

import java.io.File;

public class SalarySignedDialog extends AppDialogHelper {

    private OnSignedDialogCallBack onSignedDialogCallBack;
    private String signedUrl;
    private String signedTime;
    /**
     * Read only when confirm is tapped, so the constructor that sets it after this(...) still
     * takes effect.
     */
    private boolean isNeedBase64 = true;

    public SalarySignedDialog(Context context, String signedUrl, String signedTime) {
        super(context);
        this.signedUrl = signedUrl;
        this.signedTime = signedTime;
        // An empty url, including the null passed by the shorter constructors, selects the signing
        // pad; the content view is set here, before show.
        if (CheckEmptyUtil.isEmpty(signedUrl)) {
            initSignedView();
        } else {
            initSignedShowView();
        }
    }

    public SalarySignedDialog(Context context) {
        this(context, null, null);
    }

    public SalarySignedDialog(Context context, boolean isNeedBase64) {
        this(context, null, null);
        this.isNeedBase64 = isNeedBase64;
    }

    /**
     * 签名视图
     */
    private void initSignedView() {
        setContentView(R.layout.view_salary_sign_dialog_fuli);
        View penClear = findViewById(R.id.pen_clear);
        DrawView drawView = findViewById(R.id.draw_view);
        View dialogConfirm = findViewById(R.id.dialog_confirm);
        View dialogCancel = findViewById(R.id.dialog_cancel);
        View dialogSingedLayout = findViewById(R.id.dialog_singed_layout);
        penClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawView.restartDrawing();
            }
        });
        dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SalarySignedDialog.this.dismiss();
            }
        });
        dialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SalarySignedDialog.this.dismiss();
                // With no callback set, confirm only closes the dialog and the drawing is lost.
                if (onSignedDialogCallBack != null) {
                    if (isNeedBase64) {
                        onSignedDialogCallBack.onSignedData(getImageBase64(drawView));
                    } else {
                        // The file is named by the current time in milliseconds, giving <images
                        // dir>/<millis>.jpg under getImageFilePath.
                        String filePath = SalarySignedDialog.this.getImageFilePath(getContext()) + "/" + System.currentTimeMillis() + ".jpg";
                        BitmapUtil.saveBitmap(loadBitmapFromView(drawView), filePath);
                        onSignedDialogCallBack.onSignedData(filePath);
                    }
                }
            }
        });
        drawView.setOnDrawViewListener(new DrawView.OnDrawViewListener() {
            @Override
            public void onEndDrawing() {
                // canUndo serves as the test that something has been drawn; only then is confirm
                // enabled, dialog_singed_layout hidden and the clear button shown.
                if (drawView.canUndo()) {
                    dialogConfirm.setEnabled(true);
                    dialogSingedLayout.setVisibility(View.GONE);
                    penClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onClearDrawing() {
                // After a clear, confirm stays disabled until a new stroke ends.
                dialogConfirm.setEnabled(false);
                dialogSingedLayout.setVisibility(View.VISIBLE);
                penClear.setVisibility(View.GONE);
            }

            @Override
            public void onStartDrawing() {
            }

            @Override
            public void onAllMovesPainted() {
            }

            @Override
            public void onRequestText() {
            }
        });
    }

    /**
     * 显示签名视图
     */
    private void initSignedShowView() {
        setContentView(R.layout.view_salary_sign_image_show_dialog_fuli);
        ImageView dialogImage = findViewById(R.id.dialog_image);
        TextView signedTimeView = findViewById(R.id.salary_signed_time);
        View cancelView = findViewById(R.id.dialog_cancel);
        // Glide loads signedUrl asynchronously into the image view.
        Glide.with(getContext()).load(signedUrl).into(dialogImage);
        // signedTime is parsed as yyyy-MM-dd HH:mm:ss and reformatted to the year-month-day
        // pattern before filling the salary_signed_time string.
        signedTimeView.setText(getContext().getString(R.string.salary_signed_time, TimeUtils.formatDate(signedTime, "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日")));
        cancelView.setOnClickListener(view -> dismiss());
    }


    @Override
    public void show() {
        // Window placement is applied on every show, before super.show(): bottom gravity, full
        // width, content height, and outside touches do not cancel.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        super.show();
    }


    /**
     * 将视图保存为图片
     */
    private Bitmap loadBitmapFromView(View view) {
        // Renders at the view's current size; a view not yet laid out has width or height 0, which
        // Bitmap.createBitmap rejects with an exception.
        int w = view.getWidth();
        int h = view.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        // Fills the background before drawing, so areas without strokes come out #F5F5F5 instead
        // of transparent.
        c.drawColor(Color.parseColor("#F5F5F5"));
        // Pins the view at the origin with its own size so draw() paints into the bitmap's
        // coordinates.
        view.layout(0, 0, w, h);
        view.draw(c);
        return bmp;
    }

    /**
     * 获取图片的base64
     */
    private String getImageBase64(View view) {
        String base64 = Base64Util.bitmapToBase64PNG(loadBitmapFromView(view));
        // Logs only the length, 0 when encoding returned null.
        L.e("base64 length-->" + (base64 == null ? 0 : base64.length()));
        return base64;
    }

    /**
     * 返回图片存放路径
     */
    public String getImageFilePath(Context context) {
        try {
            File cacheDir = null;
            // Prefers app-specific external storage when FileUtil reports a card, otherwise
            // internal files; getExternalFilesDir can still return null, hence the second check.
            if (FileUtil.hasSDCard()) {
                cacheDir = context.getExternalFilesDir(null);
            } else {
                cacheDir = context.getFilesDir();
            }

            if (cacheDir == null) {
                cacheDir = context.getFilesDir();
            }

            File destDir = new File(cacheDir, "image");
            if (!destDir.exists()) {
                destDir.mkdirs();
            }
            return destDir.getPath();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only when the block above throws; it falls back to a fixed absolute directory
        // under /sdcard.
        if (!FileUtil.exists("/sdcard/com.lansavio.library.h5/image")) {
            new File("/sdcard/com.lansavio.library.h5/image").mkdirs();
        }
        return "/sdcard/com.lansavio.library.h5/image";

    }

    public interface OnSignedDialogCallBack {
        /**
         * Receives either Base64 text or a file path, depending on isNeedBase64, whatever the
         * parameter name says.
         */
        void onSignedData(String base64);
    }

    public void setOnSignedDialogCallBack(OnSignedDialogCallBack onSignedDialogCallBack) {
        this.onSignedDialogCallBack = onSignedDialogCallBack;
    }
}
