/*
 * Opened through show with a local path and a display name. It titles the window with that name
 * and puts a TbsReaderView into an empty frame. The reader is first asked whether it can open the
 * extension that FileUtils.getFileType returns, then given the path and a temp folder on external
 * storage. A missing path or an unsupported type only logs, which leaves the screen blank.
 */
package com.platform.h5.pulgin.ui.officefile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.FrameLayout;

import com.platform.h5.pulgin.utils.FileUtils;
import com.tencent.smtt.sdk.TbsReaderView;

/**
 * Shows a downloaded office file with the TBS reader.
 */
public class FileDisplayActivity extends Activity implements TbsReaderView.ReaderCallback {
    private static final String EXTRA_PATH = "path";
    private static final String EXTRA_NAME = "fileName";
    private TbsReaderView readerView;

    public static void show(Context context, String path, String fileName) {
        Intent intent = new Intent(context, FileDisplayActivity.class);
        intent.putExtra(EXTRA_PATH, path);
        intent.putExtra(EXTRA_NAME, fileName);
        // A non-Activity context, such as the application, has no task to start into, so NEW_TASK
        // is added.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(EXTRA_NAME));
        FrameLayout root = new FrameLayout(this);
        setContentView(root);
        String path = getIntent().getStringExtra(EXTRA_PATH);
        if (path == null) {
            TLog.e("文件路径无效！");
            return;
        }
        readerView = new TbsReaderView(this, this);
        root.addView(readerView);
        Bundle bundle = new Bundle();
        bundle.putString("filePath", path);
        bundle.putString("tempPath", Environment.getExternalStorageDirectory() + "/TbsReaderTemp");
        if (readerView.preOpen(FileUtils.getFileType(path), false)) {
            readerView.openFile(bundle);
        } else {
            TLog.e("不支持的文件类型：" + path);
        }
    }

    @Override
    public void onCallBackAction(Integer integer, Object o, Object o1) {
    }

    @Override
    protected void onDestroy() {
        // readerView stays null when the path extra was missing, hence the check.
        if (readerView != null) readerView.onStop();
        super.onDestroy();
    }
}
