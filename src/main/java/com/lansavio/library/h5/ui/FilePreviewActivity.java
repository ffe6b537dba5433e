/*
 * Previews a document with the X5 TbsReaderView. start passes a path and a display name as extras;
 * initialize shows the name, closes when the path is empty, creates the reader view, then
 * downloads http(s) addresses to an app folder before display or shows local paths directly.
 * displayFile makes sure a temp folder exists, asks the reader to pre-open the file type, and
 * opens it inline, otherwise hands it to the SDK's file reader, which closes this screen once it
 * reports back. onDestroy stops and drops the reader view.
 */
package com.lansavio.library.h5.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.lansavio.base.base.activity.BaseToolbarActivity;
import com.lansavio.base.http.ApiException;
import com.lansavio.base.http.RxCallback;
import com.lansavio.base.http.download.DownloadHelper;
import com.lansavio.base.utils.CheckEmptyUtil;
import com.lansavio.base.utils.FileUtil;
import com.lansavio.base.utils.L;
import com.lansavio.base.view.BaseToolbar;
import com.lansavio.base.view.EmptyView;
import com.lansavio.library.h5.R;
import com.lansavio.library.h5.databinding.ActivityFilePreviewBinding;
import com.lansavio.library.h5.ui.vm.WebViewModel;
import com.platform.h5.pulgin.ui.officefile.TLog;
import com.platform.h5.pulgin.utils.FileUtils;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsReaderView;
import com.tencent.smtt.sdk.ValueCallback;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 使用X5内核预览文件
 */
public class FilePreviewActivity extends BaseToolbarActivity<ActivityFilePreviewBinding, WebViewModel> implements TbsReaderView.ReaderCallback {

    /**
     * Name of the subfolder, under the chosen storage root, that receives downloads.
     */
    private static final String DOWNLOAD_FILE_NAME = "file";

    /**
     * Created in initialize and recreated in displayFile after clearReaderView has set it to null.
     */
    private TbsReaderView mTbsReaderView;

    /**
     * The path extra: either an http(s) address or a local file path.
     */
    private String url;

    public static void start(Context context, String path, String fileName) {
        Intent i = new Intent(context, FilePreviewActivity.class);
        Bundle bundle = new Bundle();
        // The strings are stored as Serializable, and initialize reads them back with
        // getStringExtra.
        bundle.putSerializable("path", path);
        bundle.putSerializable("fileName", fileName);
        i.putExtras(bundle);
        context.startActivity(i);
    }

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        builder.showBottomDivider(true);
        return builder;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_preview;
    }

    @Override
    protected void initialize() {
        getToolbar().setTitle(getIntent().getStringExtra("fileName"));
        url = getIntent().getStringExtra("path");

        // Without a path there is nothing to preview, so the screen closes at once.
        if (CheckEmptyUtil.isEmpty(url)) {
            finish();
            return;
        }
        //创建预览控件
        createTbsReaderView();

        if (url.startsWith("http://") || url.startsWith("https://")) {
            //文件下载到本地后再预览
            downloadFile();
        } else {
            display(url);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onCallBackAction(Integer actionCode, Object obj, Object extra) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        clearReaderView();
    }

    private void createTbsReaderView() {
        mTbsReaderView = new TbsReaderView(this, this);
        binder.mSuperFileView.addView(mTbsReaderView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    private void clearReaderView() {
        if (mTbsReaderView != null) {
            //关闭并释放资源
            mTbsReaderView.onStop();
            mTbsReaderView = null;
        }
    }

    /**
     * 开始预览
     *
     * @param path
     */
    private void display(String path) {
        // A path that does not exist returns silently and leaves the current screen state
        // unchanged.
        if (!FileUtil.exists(path)) {
            //文件路径无效
            return;
        }
        hideEmptyView();

        displayFile(new File(path));
    }

    /**
     * 预览文件
     *
     * @param mFile
     */
    private void displayFile(File mFile) {
        if (mFile == null || TextUtils.isEmpty(mFile.toString())) {
            TLog.e("文件路径无效！");
            return;
        }
        //确保TbsReaderTemp文件夹存在
        String bsReaderTemp = "/storage/emulated/0/TbsReaderTemp";
        File bsReaderTempFile = new File(bsReaderTemp);

        if (!bsReaderTempFile.exists()) {
            TLog.d("准备创建/storage/emulated/0/TbsReaderTemp！！");
            // A failed mkdir is only recorded; opening still continues.
            boolean mkdir = bsReaderTempFile.mkdir();
            if (!mkdir) {
                TLog.e("创建/storage/emulated/0/TbsReaderTemp失败！！！！！");
            }
        }
        Bundle localBundle = new Bundle();
        TLog.d(mFile.toString());
        localBundle.putString("filePath", mFile.toString());
        // The reader gets both the file and the temp folder through this bundle.
        localBundle.putString("tempPath", Environment.getExternalStorageDirectory() + "/" + "TbsReaderTemp");
        try {
            if (null == mTbsReaderView) {
                createTbsReaderView();
            }
            // preOpen receives the type from FileUtils.getFileType and false as its second
            // argument; its answer decides the route below.
            boolean bool = mTbsReaderView.preOpen(FileUtils.getFileType(mFile.toString()), false);
            // Inline opening needs preOpen to succeed and the fixed package from isInstallQQMtt to
            // be absent; any other case goes to openFileReader.
            if (bool && !isInstallQQMtt()) {
                mTbsReaderView.openFile(localBundle);
            } else {
                openFileReader(this, mFile.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            TLog.e("displayFile(File mFile) error:" + e.getMessage());
        }
    }

    //判断qq浏览器
    public boolean isInstallQQMtt() {
        // Linear scan of installed packages that returns true at the first exact package-name
        // match; a null list gives false.
        List<PackageInfo> packages = this.getPackageManager()
                .getInstalledPackages(0);
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                if (packages.get(i).packageName.equals("com.tencent.mtt")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 打开第三方文档阅读器
     *
     * @param context
     * @param path
     */
    public void openFileReader(Context context, String path) {
        HashMap<String, String> params = new HashMap<>();
        // The reader parameters carry local set to "true" and menuData, a JSON object holding this
        // app's package name.
        params.put("local", "true");
        JSONObject object = new JSONObject();
        try {
            object.put("pkgName", context.getApplicationContext().getPackageName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("menuData", object.toString());

        QbSdk.getMiniQBVersion(context);
        // Whatever value the callback receives, this screen finishes, so the reader takes its
        // place.
        QbSdk.openFileReader(context, path, params, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                L.e("文件预览 onReceiveValue s = " + s);
                finish();
            }
        });
    }

    /**
     * 文件下载
     */
    public void downloadFile() {
        // The progress dialog is hidden again on both success and failure.
        showProgressDialog();
        // Downloads into the folder from getDownloadFilePath; the success result is the saved file
        // path, which goes to display.
        DownloadHelper.getInstance().download(getDownloadFilePath(getContext()), url, null, this, new RxCallback<String>() {
            @Override
            public void onSuccess(String result) {
                L.e("下载完成，" + result);
                hideProgressDialog();
                display(result);
            }

            @Override
            public void onApiException(ApiException ex) {
                super.onApiException(ex);
                hideProgressDialog();
                // A failed download leaves the screen open with an error empty view.
                showEmptyView(new EmptyView.EmptyItemBean().tipsText("文件下载失败咯~"));
            }

            @Override
            public void onProgress(long read, long total, int progress) {
                super.onProgress(read, total, progress);
                L.e("read = " + read + " ,total = " + total + " ,progress = " + progress);
            }
        });
    }

    /**
     * 构建下载文件路径
     *
     * @param context
     * @return
     */
    public String getDownloadFilePath(Context context) {
        try {
            File file;

            // Prefers the app's private external folder when a card is present and falls back to
            // internal files when it is absent or null.
            if (FileUtil.hasSDCard()) {
                //应用外部存储私有目录
                file = context.getExternalFilesDir(null);
            } else {
                file = context.getFilesDir();
            }

            if (file == null) {
                file = context.getFilesDir();
            }

            //创建下载目录
            File downloadFile = new File(file, DOWNLOAD_FILE_NAME);
            if (!downloadFile.exists()) {
                // mkdirs' result is not checked; the path is returned either way.
                downloadFile.mkdirs();
            }
            L.i("文件下载目录 ->" + downloadFile.getPath());

            return downloadFile.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            if (!FileUtil.exists("/sdcard/com.lansavio.library.h5/" + DOWNLOAD_FILE_NAME)) {
                new File("/sdcard/com.lansavio.library.h5/" + DOWNLOAD_FILE_NAME).mkdirs();
            }
            L.i("文件下载目录 临时->" + "/sdcard/com.lansavio.library.h5/" + DOWNLOAD_FILE_NAME);
            return "/sdcard/com.lansavio.library.h5/" + DOWNLOAD_FILE_NAME;
        }
    }

}
