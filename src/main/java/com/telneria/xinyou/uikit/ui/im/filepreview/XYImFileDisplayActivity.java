/*
 * Previews a chat file attachment and offers a bottom sheet to forward it, save it, or open it in
 * another app. init reads the path, title and optional message id from the intent. A path
 * containing "http" is downloaded once into destFileDir and reused after that, and any other path
 * is shown directly. displayFile uses the embedded TbsReaderView when it can and otherwise falls
 * back to QbSdk's file reader, which finishes the activity when it closes. Forwarding sends the
 * message by id through SelectHelper and XYIMTranspondManager, and open-with shares a copy in
 * destShareFileDir through FileProvider.
 */
package com.telneria.xinyou.uikit.ui.im.filepreview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyDialogBottomDownloadFileBinding;
import com.telneria.xinyou.uikit.ui.im.select.SELECT_TYPE;
import com.telneria.xinyou.uikit.ui.im.select.SelectHelper;
import com.telneria.xinyou.uikit.ui.im.util.ShareUtils;
import com.telneria.xinyou.uikit.ui.im.widget.dialog.ChatTranspondResultDialogBuider;
import com.telneria.xinyou.uikit.ui.im.widget.dialog.LoadingDialog;
import com.telneria.xinyou.uikit.ui.im.widget.dialogplus.DialogPlus;
import com.telneria.xinyou.uikit.ui.im.widget.dialogplus.ViewHolder;
import com.telneria.xinyoulib.chat.manager.XYIMTranspondManager;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.common.bean.GroupInfo;
import com.telneria.xinyoulib.common.bean.SingleInfo;
import com.telneria.xinyoulib.common.utils.XYFileUtils;
import com.telneria.xinyoulib.common.utils.XYLogUtils;
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage;
import com.telneria.xinyoulib.network.download.XYIMDownLoadManager;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.platform.h5.pulgin.utils.PlatformPulginHelper;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsReaderView;
import com.tencent.smtt.sdk.ValueCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class XYImFileDisplayActivity extends AppCompatActivity implements TbsReaderView.ReaderCallback, View.OnClickListener {

    private static final String TAG = XYImFileDisplayActivity.class.getSimpleName();

    private TbsReaderView mTbsReaderView;
    /**
     * This is the raw path extra. If "http" appears anywhere in it, the file is treated as remote,
     * and every other value is read as a local file path.
     */
    private String mFileUrl;
    /**
     * Besides being the title, this value feeds XYFileUtils.getFileName, so it affects the name of
     * the cached download.
     */
    private String mFileTitle;
    private View mBackBtn;
    private View mMoreBtn;
    private FrameLayout mSuperFileView;

    //bottom sheet dialog
    private DialogPlus bottomSheet;

    /**
     * The sheet content is inflated in onCreate, before init runs, so that init can hide the
     * forward row before the sheet itself is ever built.
     */
    private XyDialogBottomDownloadFileBinding dialogBinding;
    private LoadingDialog mDialog;

    /**
     * Download cache shared by display, save and open-with. For a remote file all three build their
     * paths as destFileDir + localFileName(), so they must stay in step.
     */
    private static String destFileDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/office_documents/";

    /**
     * Copies made for other apps go here, so the file handed out is a copy and not the cached
     * download.
     */
    private static String destShareFileDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/office_documents/share/";

    /**
     * This is the message id used for forwarding. It is -1 when the activity was started without
     * one, which hides the forward row and makes transpond refuse.
     */
    private long msid;

    /**
     * This is set when a download starts and cleared when it ends, so onDestroy only cancels a
     * download that has not finished.
     */
    private DownloadTask mDownloadTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.xy_im_activity_file_display);
        dialogBinding = XyDialogBottomDownloadFileBinding.inflate(getLayoutInflater());

        init();
    }

    public void init() {
        mSuperFileView = findViewById(R.id.superFileView);
        mBackBtn = findViewById(R.id.iv_back);
        mMoreBtn = findViewById(R.id.iv_icons_more);

        TextView mTitleView = findViewById(R.id.tv_title);
        // Any earlier loading dialog is recycled first, because init is public and could run
        // again.
        if (mDialog != null) {
            mDialog.recycleDialog();
        }
        mDialog = LoadingDialog.newInstance(this);
        // The reader view is added to the container before the file is displayed below.
        createTbsReaderView();
        mBackBtn.setOnClickListener(this);
        mMoreBtn.setOnClickListener(this);
        Intent intent = getIntent();
        msid = intent.getLongExtra("msid", -1);
        // The path and name are read as Serializable because both show() overloads store them with
        // putSerializable.
        mFileUrl = (String) intent.getSerializableExtra("path");
        mFileTitle = (String) intent.getSerializableExtra("fileName");
        mTitleView.setText(TextUtils.isEmpty(mFileTitle) ? "" : mFileTitle);

        // With no path there is nothing to show, so the activity backs out. init still goes on to
        // the msid check.
        if (TextUtils.isEmpty(mFileUrl)) {
            onBackPressed();
        } else {
            displayOfficefile();
        }

        // Forwarding needs a message id, so with the default of -1 the forward row is hidden from
        // the sheet.
        if (msid == -1) {
            dialogBinding.llTranspond.setVisibility(View.GONE);
        }
    }

    private void createTbsReaderView() {
        mTbsReaderView = new TbsReaderView(this, this);
        mSuperFileView.addView(mTbsReaderView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void displayOfficefile() {
        // A remote file is looked up in the cache by name. If destFileDir + localFileName()
        // already exists, the file is shown without downloading again, for example when the same
        // attachment is opened a second time.
        if (mFileUrl.contains("http")) {
            String fileName = localFileName();
            String fullFileName = destFileDir + fileName;
            File mFile = new File(fullFileName);
            if (mFile.exists()) {
                displayFile(mFile);
            } else {
                downLoadFromNet();
            }
        } else {
            //本地消息
            displayFile(new File(mFileUrl));
        }
    }

    private String localFileName() {
        String name = XYFileUtils.getFileName(mFileTitle, mFileUrl);
        // Only the last path segment is kept, so a name like "a/b.pdf" becomes "b.pdf" directly
        // under the cache folder. A null name passes through as null.
        return name == null ? null : new File(name).getName();
    }

    /**
     * The file on show: the download cache for a remote file, the message's own path otherwise.
     */
    private String shownFilePath() {
        // This path must match the one downLoadFromNet writes to, because save and open-with read
        // the file from here.
        return mFileUrl.contains("http") ? destFileDir + localFileName() : mFileUrl;
    }

    private void displayFile(File mFile) {
        // A File built from an empty path gives an empty string, so that case is rejected along
        // with null.
        if (mFile == null || TextUtils.isEmpty(mFile.toString())) {
            XYLogUtils.d(TAG, "文件路径无效！");
            return;
        }

        // The more button is made visible once there is a file for its menu actions to work on.
        mMoreBtn.setVisibility(View.VISIBLE);

        String bsReaderTemp = "/storage/emulated/0/TbsReaderTemp";
        File bsReaderTempFile = new File(bsReaderTemp);

        if (!bsReaderTempFile.exists()) {
            XYLogUtils.d(TAG, "准备创建/storage/emulated/0/TbsReaderTemp！！");
            // If the temp folder cannot be created, this is only logged and the display carries
            // on.
            boolean mkdir = bsReaderTempFile.mkdir();
            if (!mkdir) {
                XYLogUtils.d(TAG, "创建/storage/emulated/0/TbsReaderTemp失败！！！！！");
            }
        }

        Bundle localBundle = new Bundle();
        XYLogUtils.d(TAG, mFile.toString());
        localBundle.putString("filePath", mFile.getAbsolutePath());
        // tempPath names the same TbsReaderTemp folder, this time built from the external storage
        // root.
        localBundle.putString("tempPath", Environment.getExternalStorageDirectory() + "/" + "TbsReaderTemp");
        try {
            if (mTbsReaderView == null) {
                createTbsReaderView();
            }
            // The embedded reader is used only when preOpen returns true for the file's type and
            // no com.tencent.mtt package is installed. Otherwise openFileReader takes over.
            boolean result = mTbsReaderView.preOpen(XYFileUtils.getFileType(mFile.toString()), false);
            if (result && !isInstallQQMtt()) {
                mTbsReaderView.openFile(localBundle);
            } else {
                openFileReader(this, mFile.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            XYLogUtils.d(TAG, "displayFile(File mFile) error:" + e.getMessage());
        }
    }

    /**
     * Checks each installed package for the exact name com.tencent.mtt. A null list counts as not
     * installed.
     */
    public boolean isInstallQQMtt() {
        boolean result = false;

        PackageManager manager = getPackageManager();
        List<PackageInfo> packageInfos = manager.getInstalledPackages(0);
        if (packageInfos != null) {
            for (int index = 0; index < packageInfos.size(); index++) {
                if (packageInfos.get(index).packageName.equals("com.tencent.mtt")) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    @Override
    public void onCallBackAction(Integer integer, Object o, Object o1) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The reader is stopped both here and on back press. clearReaderView nulls the field, so a
        // second call does nothing.
        clearReaderView();

        // An unfinished download is cancelled so that it does not outlive the activity.
        if (mDownloadTask != null) {
            mDownloadTask.cancel();
            mDownloadTask = null;
        }

        if (mDialog != null) {
            mDialog.recycleDialog();
        }
    }

    @Override
    public void onBackPressed() {
        // The reader is stopped before the back navigation finishes the activity.
        clearReaderView();
        super.onBackPressed();
    }

    private void clearReaderView() {
        if (mTbsReaderView != null) {
            mTbsReaderView.onStop();
            mTbsReaderView = null;
        }
    }

    public static void show(Context activity, String path, String fileName) {
        // When the context is an Activity, .apk paths skip this screen and go straight to
        // PlatformPulginHelper. No msid is passed by this overload, so forwarding stays hidden.
        if(!TextUtils.isEmpty(path) && path.endsWith(".apk") && activity instanceof Activity){
            //直接进行显示文件
            PlatformPulginHelper.getInstance().showFile((Activity)activity, fileName,path);
            return;
        }
        Intent intent = new Intent(activity, XYImFileDisplayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("path", path);
        bundle.putSerializable("fileName", fileName);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * This overload always opens this activity, even for .apk paths, and carries the message id
     * that turns forwarding on.
     */
    public static void show(Context context, String path, String fileName, long msid) {
        Intent intent = new Intent(context, XYImFileDisplayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("path", path);
        bundle.putSerializable("fileName", fileName);
        bundle.putLong("msid", msid);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void downLoadFromNet() {
        String fileName = localFileName();
        String localurl = destFileDir + fileName;

        String urls = mFileUrl;
        // Only "#" is percent-encoded, so "a#1.pdf" becomes "a%231.pdf" and is not read as a URL
        // fragment. The saved file name stays unchanged.
        String tempUrl = urls.replace("#", "%23");

        XYIMDownLoadManager.INSTANCE.downloadFileWithTarget(this, tempUrl, destFileDir, fileName, new XYIMDownLoadManager.SimpleDownloadListener() {
            @Override
            public void taskStart(DownloadTask task) {
                // The task is kept so that onDestroy can cancel it, and the loading dialog covers
                // the download while it runs.
                mDownloadTask = task;
                showDialog();
            }

            @Override
            public void fetchProgress(DownloadTask task, int blockIndex, long increaseBytes) {

            }

            @Override
            public void fetchEnd(DownloadTask task, int blockIndex, long contentLength) {
            }

            @Override
            public void taskEnd(DownloadTask task, EndCause cause, Exception realCause) {
                // The loading dialog is closed here, which runs however the task ends,
                // including on failure. The file is shown only once the whole task completed.
                mDownloadTask = null;
                dismissDialog();
                if (cause == EndCause.COMPLETED) {
                    displayFile(new File(localurl));
                } else if (cause == EndCause.CANCELED) {
                    // A cancelled download's partial file is removed so that displayOfficefile
                    // will not later find it and show it as if it were a full cached copy.
                    new File(localurl).delete();
                }
            }
        });
    }

    public void showDialog() {
        if (mDialog != null) {
            mDialog.show();
        }
    }

    public void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismissDialog();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mBackBtn) {
            onBackPressed();
        } else if (v == mMoreBtn) {
            showBottomSheet();
        }
    }

    private void showBottomSheet() {
        // The sheet is built on first use and then reused, so its click listener is wired only
        // once.
        if (bottomSheet == null) {
            bottomSheet = DialogPlus.newDialog(this)
                    .setCancelable(true)
                    .setGravity(Gravity.BOTTOM)
                    .setMargin(ConvertUtils.dp2px(16), 0, ConvertUtils.dp2px(16), ConvertUtils.dp2px(6))
                    .setContentHolder(new ViewHolder(dialogBinding.getRoot())).setOnClickListener((dialog, view) -> {
                        if (view.getId() == R.id.btn_dismiss) {
                            dialog.dismiss();
                        }

                        if (view.getId() == R.id.tv_transpond) {
                            //转发
                            transpond(String.valueOf(msid));
                            dialog.dismiss();
                        }

                        // Save copies nothing. It only reports whether the downloaded cache file,
                        // or the local file of a local message, exists.
                        if (view.getId() == R.id.tv_save) {
                            //保存
                            if (FileUtils.isFileExists(shownFilePath())) {
                                ToastUtils.showShort("保存成功");
                            } else {
                                ToastUtils.showShort("保存失败，请检查网络");
                            }
                            dialog.dismiss();
                        }

                        if (view.getId() == R.id.tv_open_by_other) {
                            //第三方程序打开文件
                            openByOtherApp();
                            dialog.dismiss();
                        }
                    })
                    .create();
        }

        bottomSheet.show();
    }

    private void transpond(String msidStr) {
        //选择转发对象
        if (msidStr.equals("-1")) {
            ToastUtils.showShort("转发失败");
            LogUtils.w("如果转发失败，可能msid不合法，请调用带msid参数的show()方法");
            return;
        }

        // The callback is registered before lanuch starts the selection screen. It receives that
        // screen's activity, which is finished once Send is pressed.
        SelectHelper.getInstance().setCallback((activity, selectedGroups, selectedContacts) -> {
            ArrayList<Contact> contacts = new ArrayList<>(selectedContacts);
            ArrayList<GroupInfo> groupInfos = new ArrayList<>(selectedGroups);
            ArrayList<XYIMMessage> mXYIMMessages = new ArrayList<>();
            // A single empty XYIMMessage only fills the dialog's message list. The real message is
            // sent later by its id.
            mXYIMMessages.add(new XYIMMessage());
            ChatTranspondResultDialogBuider builder = new ChatTranspondResultDialogBuider(activity, contacts, groupInfos, mXYIMMessages, ChatTranspondResultDialogBuider.TranspondType.ONE);
            builder.setCanceledOnTouchOutside(false)
                    .addAction("取消", (dialog, index) -> {
                        dialog.dismiss();
                    })
                    .addAction("发送", (dialog, index) -> {
                        // Send reads the note typed into leftMsg while the dialog is still open,
                        // then closes both the selection activity and the dialog.
                        sendTranspondMessage(contacts, groupInfos, msidStr, builder);
                        activity.finish();
                        dialog.dismiss();
                    });
            builder.create(R.style.xy_DialogTheme2).show();
            // The keyboard opens on the note field so the user can type straight away.
            QMUIKeyboardHelper.showKeyboard(builder.getBinding().leftMsg, true);
        }).setType(SELECT_TYPE.SHARE).setMaxPersonCount(-1).lanuch(this);
    }

    private void sendTranspondMessage(List<Contact> contacts, List<GroupInfo> groupInfos, String msidStr, ChatTranspondResultDialogBuider builder) {
        // Each selected contact becomes a one-to-one target with scene 1. The targets are
        // collected into one list and sent in a single call, while the selected groups are passed
        // as they are.
        Observable.fromIterable(contacts)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation())
                .map(contact -> {
                    SingleInfo singleInfo = new SingleInfo();
                    singleInfo.toId = contact.getContactId();
                    singleInfo.scene = 1;
                    singleInfo.toHeadPic = contact.getAvatar();
                    singleInfo.toName = contact.getName();
                    return singleInfo;
                })
                .collect(ArrayList<SingleInfo>::new, List::add)
                .subscribe((singleInfos, throwable) -> {
                            List<String> msids = new ArrayList<>();
                            msids.add(String.valueOf(msidStr));
                            // The message is forwarded by id together with the typed note. If no
                            // contacts were picked, the empty list still reaches sendTranspondMsg
                            // along with the groups.
                            XYIMTranspondManager.getInstance().sendTranspondMsg(msids, singleInfos, groupInfos, builder.getBinding().leftMsg.getText().toString(), 1, null, null);
                        }
                );
    }

    private void openByOtherApp() {
        Intent intent = new Intent();
        //flags 标志用于控制如何启动活动
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setAction(Intent.ACTION_VIEW);

        // Other apps receive a copy in destShareFileDir, never the cached file itself. If the copy
        // fails, nothing is opened.
        File copyFile = obtainCopyFile();
        if (copyFile == null) {
            ToastUtils.showShort("打开失败");
            return;
        }
        // The authority is the package name plus ".provider". It must match this app's declared
        // FileProvider, and that provider must cover destShareFileDir.
        intent.setData(FileProvider.getUriForFile(this, getPackageName() + ".provider", copyFile));

        startActivity(Intent.createChooser(intent, "请选择对应的软件打开该附件！"));
    }

    /**
     * Copies the cached download, or the local file of a local message, into destShareFileDir,
     * using the name from getSplitFileName(). On a copy error null is returned.
     */
    private File obtainCopyFile() {
        String fileName = localFileName();

        File mFile = new File(shownFilePath());

        File destFile = new File(destShareFileDir);
        if (!destFile.exists()) {
            destFile.mkdirs();
        }

        String splitFileName = XYFileUtils.getSplitFileName(fileName);
        // The share name is what getSplitFileName returns, with only its last path segment kept.
        String shareFullFileName = destShareFileDir + (splitFileName == null ? null : new File(splitFileName).getName());

        File shareFile = new File(shareFullFileName);

        FileChannel source = null;
        FileChannel target = null;
        try {
            source = new FileInputStream(mFile).getChannel();
            target = new FileOutputStream(shareFile).getChannel();
            // Copies the whole source in one transfer, starting at position 0.
            target.transferFrom(source, 0, source.size());

        } catch (Exception e) {
            e.printStackTrace();
            // A failed copy is deleted so that no partial file is left behind, and null tells the
            // caller that it failed.
            shareFile.delete();
            shareFile = null;
        } finally {
            // Each channel is closed in its own try block. If closing one fails, or one was never
            // opened, the other still gets closed.
            try {
                source.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                target.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return shareFile;
    }

    private void shareFile() {
        // Copies the file on the io scheduler and shares it on the main thread. The loading dialog
        // shows from subscription until the result, an error, or completion.
        Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                emitter.onNext(obtainCopyFile());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<File>() {
            @Override
            public void onSubscribe(Disposable d) {
                showDialog();
            }

            @Override
            public void onNext(File file) {
                dismissDialog();
                ShareUtils.shareWechatFriend(XYImFileDisplayActivity.this, file);
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
            }

            @Override
            public void onComplete() {
                dismissDialog();
            }
        });
    }

    /**
     * 打开x5内核文件预览接口
     *
     * @param context  上下文
     * @param filePath 文件地址
     */
    private void openFileReader(Context context, String filePath) {
        HashMap<String, String> params = new HashMap<String, String>();
        //声明使用自定义模式
        params.put("local", "true");

        JSONObject object = new JSONObject();
        try {
            object.put("pkgName", context.getApplicationContext().getPackageName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // menuData is a JSON object whose pkgName holds the application's package name.
        params.put("menuData", object.toString());

        QbSdk.getMiniQBVersion(context);
        QbSdk.openFileReader(context, filePath, params, new ValueCallback<String>() {

            @Override
            public void onReceiveValue(String s) {
                XYLogUtils.d(TAG, "========>" + s);
                //结束后执行的代码
                if ("fileReaderClosed".equals(s) || "TbsReaderDialogClosed".equals(s)) {
                    finish();
                } else if ("can not open".equals(s)) {
                    ToastUtils.showShort("暂不支持打开此类文件哦！");
                    finish();

                } else if ("open QB".equals(s)) {
                    finish();
                }
            }
        });
    }
}
