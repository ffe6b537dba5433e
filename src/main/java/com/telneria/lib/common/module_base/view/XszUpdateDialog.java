/*
 * Shows a non-dismissable update prompt with a version title and description, then, once the
 * download button is pressed, turns into a progress view and downloads an APK with FileDownloader.
 * The file is saved as xsz_<version>.apk in a Download folder under the app's external or internal
 * files directory. Progress is drawn into the bar and percentage text, while cancel, completion
 * and failure are only reported to the registered DownLoadListener. The dialog never dismisses
 * itself, so closing or retrying is up to that listener.
 */
package com.telneria.lib.common.module_base.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.telneria.lib.common.R;
import com.telneria.lib.common.module_base.base.BaseApplication;
import com.telneria.lib.common.module_base.base.BaseDialog;
import com.telneria.lib.network.xxp.util.StorageUtil;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

public class XszUpdateDialog extends BaseDialog {

    private ImageView ivTop;
    private ImageView ivTopShort;
    private TextView mTvTitle;
    private TextView mTvProgressTitle;
    private TextView mTvProgress;
    private NestedScrollView mNestedScrollView;
    private ProgressBar mProgressBar;
    private Button btnCancel;
    private Button btnDown;
    /**
     * When null, cancel clicks, completion and failure are all ignored.
     */
    private DownLoadListener mDownLoadListener;

    public XszUpdateDialog(Context context ,String verCode, String verDesc) {
        super(context);
        setGravity();
        // Taps outside the window do not close the prompt.
        setCanceledOnTouchOutside(false);
        ivTop = (ImageView)findViewById(R.id.ivTop);
        ivTopShort = (ImageView)findViewById(R.id.ivTopShort);
        mTvTitle = (TextView)findViewById(R.id.tvTitle);
        mTvProgressTitle = (TextView)findViewById(R.id.tvProgressTitle);
        mTvProgress = (TextView)findViewById(R.id.tvProgress);
        mNestedScrollView = (NestedScrollView)findViewById(R.id.nestedScrollView);
        mProgressBar = (ProgressBar)findViewById(R.id.xsz_progressbar);
        btnCancel = (Button)findViewById(R.id.btnCancel);
        btnDown = (Button)findViewById(R.id.btnDown);


        // For example, a verCode of "1.2.0" gives the title "发现新版本 v1.2.0".
        mTvTitle.setText("发现新版本 v" + verCode);
        // start receives verCode as the version used in the file name and verDesc as the URL it
        // downloads.
        findViewById(R.id.btnDown).setOnClickListener((v) ->{
            start(verCode, verDesc);
        });

        // The dialog stays open; the listener receives it and decides what to do.
        findViewById(R.id.btnCancel).setOnClickListener((v) ->{
            if(mDownLoadListener != null) {
                mDownLoadListener.onClickCancel(this);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.xsz_dialog_update;
    }

    public XszUpdateDialog setContent(String content) {
        ((TextView)findViewById(R.id.tvContent)).setText(content);
        return this;
    }

    /**
     * Switches the layout into progress mode, hiding the header, title, description and both
     * buttons, then queues the download and returns at once; after this no dialog button can
     * cancel it.
     */
    public XszUpdateDialog start(String versionName, String downUrl) {
        ivTop.setVisibility(View.GONE);
        ivTopShort.setVisibility(View.VISIBLE);
        mTvTitle.setVisibility(View.GONE);
        mNestedScrollView.setVisibility(View.GONE);

        mTvProgressTitle.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.VISIBLE);
        btnCancel.setVisibility(View.GONE);
        btnDown.setVisibility(View.GONE);
        // Progress and speed updates are throttled to at most one every 500 ms.
        FileDownloader.getImpl().create(downUrl)
                .setPath(obtainDownloadPath(versionName))
                .setCallbackProgressMinInterval(500)
                .setMinIntervalUpdateSpeed(500)
                .setListener(new FileDownloadSampleListener() {
                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        super.progress(task, soFarBytes, totalBytes);
                        // Multiplying by 100F keeps the math in float, so large byte counts cannot
                        // overflow int; for example, 2,500,000 of 10,000,000 bytes gives 25. A
                        // totalBytes of 0 yields Infinity or NaN, which intValue turns into
                        // Integer.MAX_VALUE or 0.
                        int progress = Float.valueOf(soFarBytes * 100F / totalBytes).intValue();
                        mTvProgress.setText(progress + "%");
                        mProgressBar.setProgress(progress);
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        super.completed(task);
                        if(mDownLoadListener != null) {
                            // Passes the task's target path, the same file built by
                            // obtainDownloadPath.
                            mDownLoadListener.downSuccess(XszUpdateDialog.this, task.getPath());
                        }
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        super.error(task, e);
                        // The dialog stays in progress mode with its buttons hidden, so recovery
                        // must come from downFail.
                        e.printStackTrace();
                        if(mDownLoadListener != null) {
                            mDownLoadListener.downFail(XszUpdateDialog.this);
                        }
                    }
                }).start();

        return this;
    }

    public XszUpdateDialog showCancelBtn(boolean isShow) {
        findViewById(R.id.btnCancel).setVisibility(isShow ? View.VISIBLE : View.GONE);
        return this;
    }


    /**
     * 获取下载文件路径
     * @return
     */
    private String obtainDownloadPath(String verCode) {
        // Uses the application context rather than the dialog's; versionName "1.2.0" yields
        // <download dir>/xsz_1.2.0.apk.
        return getDownloadPath(BaseApplication.getContext()) + File.separator + "xsz_" + verCode + ".apk";
    }

    /**
     * 获取下载路径
     * @param cxt
     * @return
     */
    public static String getDownloadPath(Context cxt) {
        // Returns a "Download" subfolder of external app files when the SD card is reported
        // present, otherwise of internal files.
        final String downDir = "Download";
        File downPaht = null;
        final String defaultPath = "/sdcard/" + downDir;

        try {
            if (StorageUtil.isSDCardPresent()) {// 优先将数据存放到外部存储
                downPaht = cxt.getExternalFilesDir(null);
            } else {
                downPaht = cxt.getFilesDir();
            }
            if (downPaht == null) {// 外部存储不可用，将数据存放到私有文件目录
                // 私有文件目录，不需要读写权限，当App卸载后，应用的整个文件夹被移除
                downPaht = cxt.getFilesDir();
            }

            File dirFile = new File(downPaht, downDir);
            // The result of mkdirs is not checked, so the path is returned even if creation
            // failed.
            if (!dirFile.exists()) {
                // 创建目录
                dirFile.mkdirs();
            }
            return dirFile.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception falls back to the fixed path "/sdcard/Download", which is not created
            // here.
            return defaultPath;
        }
    }

    /**
     * Returns this so it can be chained with setContent and showCancelBtn.
     */
    public XszUpdateDialog setDownLoadListener(DownLoadListener listener){
        this.mDownLoadListener = listener;
        return this;
    }

    /**
     * Callbacks for the cancel button and for download success, with the saved file path, or
     * failure; each receives the dialog so it can dismiss it.
     */
    public interface DownLoadListener{

        void onClickCancel(XszUpdateDialog dialog);

        void downSuccess(XszUpdateDialog dialog, String file);

        void downFail(XszUpdateDialog dialog);

    }

}
