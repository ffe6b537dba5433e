/*
 * Connects plugin pages to an optional chat module and to file viewing. The chat, share and upload
 * entry points find their target classes by name through reflection. A missing module therefore
 * ends in a printed stack trace and a toast rather than a crash. showFile asks for storage
 * permission, downloads the file with FileDownloader into a fixed folder, and shows progress
 * through a single LoadingDialog held in the mLoadingDialog field. It opens FileDisplayActivity
 * when the download finishes. Because the helper is a process-wide singleton, that one progress
 * dialog is shared by all callers.
 */
package com.platform.h5.pulgin.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.luck.picture.lib.tools.ToastUtils;
import com.platform.h5.pulgin.dialog.LoadingDialog;
import com.platform.h5.pulgin.entity.PlatformShareInfo;
import com.platform.h5.pulgin.ui.SignPadActivity;
import com.platform.h5.pulgin.ui.officefile.FileDisplayActivity;
import com.platform.h5.pulgin.utils.permissions.ZtRxPermissions;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;

import io.reactivex.functions.Consumer;

public class PlatformPulginHelper {

    /**
     * The holder class defers creating the instance until getInstance first touches it, and JVM
     * class initialization runs that creation once.
     */
    private static class SingletonHolder {
        public static PlatformPulginHelper INSTANCE = new PlatformPulginHelper();
    }

    public static PlatformPulginHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private PlatformPulginHelper() {
    }

    /**
     * Builds a fresh router through its no-argument constructor on every call and invokes
     * go2Conversation(Context, String) on it. A missing class, method or constructor, or an
     * exception thrown inside the target, all land in the catch.
     */
    public void openChatActivity(Activity activity, String conversationId) {
        try {
            Class<?> mLaunch = Class.forName("com.telneria.xinyou.uikit.ui.im.route.XYReflectRouter");
            Method go2Conversation = mLaunch.getMethod("go2Conversation", Context.class, String.class);
            go2Conversation.invoke(mLaunch.newInstance(), activity, conversationId);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.s(activity, "模块没有初始化");
        }
    }

    public void openSignActivity(Activity activity){
        Intent intent = new Intent(activity, SignPadActivity.class);
        intent.putExtra("key", "filePath");
        // The result returns to the calling activity's onActivityResult with request code 500.
        activity.startActivityForResult(intent, 500);
    }

    /**
     * Returns true only when goXyPrivateChat ran without any exception, so callers can tell
     * whether the chat opened; false comes after the toast.
     */
    public boolean goPrivateChat(Activity activity, String cid, String mobile, String name) {
        try {
            Class<?> mLaunch = Class.forName("com.telneria.xinyou.uikit.ui.im.route.XYReflectRouter");
            Method go2Conversation = mLaunch.getMethod("goXyPrivateChat", Context.class, String.class, String.class, String.class);
            go2Conversation.invoke(mLaunch.newInstance(), activity,  cid, mobile, name);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.s(activity, "模块没有初始化");
            return false;
        }
        return true;
    }

    public void xyShare(Activity activity, PlatformShareInfo info) {
        try {
            Class<?> mLaunch = Class.forName("com.telneria.xinyou.uikit.ui.im.sharecomponent.shareSend.IMShareHelp");
            Method shareWX = mLaunch.getMethod("shareWX", Activity.class, PlatformShareInfo.class);
            // The null receiver requires shareWX to be static in the target class; an instance
            // method would throw here and end in the toast.
            shareWX.invoke(null, activity, info);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.s(activity, "模块没有初始化");
        }
    }

    public void openXySelectFile2Upload(Activity activity) {
        try {
            Class mLaunch = Class.forName("com.telneria.xinyou.uikit.ui.SelectFile2Upload");
            Intent it = new Intent(activity, mLaunch);
            // Request code 100 lets onActivityResult tell this result apart from the sign pad's
            // 500.
            activity.startActivityForResult(it, 100);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.s(activity, "模块没有初始化");
        }
    }

    public void showFile(final Activity mActivity, final String mFileTitle, final String mFileUrl) {
        // A null activity returns quietly, with no permission request and no toast.
        if (null == mActivity) {
            return;
        }
        ZtRxPermissions rxPermissions = new ZtRxPermissions(mActivity);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            final String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
                            final String mFilePath = absolutePath + "/file_documents/";
                            String fileNameString = FileUtils.getFileName(mFileTitle, mFileUrl);
                            final String localUrl = mFilePath + fileNameString;
                            // The canonical-path check rejects a derived file name that resolves
                            // outside file_documents, such as one containing "../", before any
                            // download starts.
                            if (!isInsideFolder(mFilePath, localUrl)) {
                                Toast.makeText(mActivity, "下载失败", Toast.LENGTH_LONG).show();
                                return;
                            }
                            FileDownloader.getImpl().create(mFileUrl)
                                    .setPath(localUrl)
                                    .setListener(new FileDownloadListener() {
                                        @Override
                                        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                            // pending opens the dialog at 0%.
                                            showDialog(mActivity, 0);
                                        }

                                        @Override
                                        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                            // Both counts must be positive, because an unknown or
                                            // zero total would give a meaningless ratio; such
                                            // ticks leave the dialog as it is. For example, 512 of
                                            // 2048 bytes gives 0.25, shown as 25%.
                                            if (totalBytes > 0 && soFarBytes > 0) {
                                                float size = (float) soFarBytes / (float) totalBytes;
                                                // The cast truncates, so 999 of 1000 bytes shows
                                                // 99%, not 100%.
                                                int progress = (int) (size * 100);
                                                showDialog(mActivity, progress);
                                            }
                                        }

                                        @Override
                                        protected void completed(BaseDownloadTask task) {
                                            // The progress dialog closes before the viewer opens
                                            // on the downloaded file at localUrl.
                                            dismissProgressView(mActivity);
                                            FileDisplayActivity.show(mActivity, localUrl, mFileTitle);
                                        }

                                        @Override
                                        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                                        }

                                        @Override
                                        protected void error(BaseDownloadTask task, Throwable e) {
                                            // error also clears the shared dialog, so the next
                                            // download starts a fresh one.
                                            dismissProgressView(mActivity);
                                            Toast.makeText(mActivity, "下载失败", Toast.LENGTH_LONG).show();
                                        }

                                        @Override
                                        protected void warn(BaseDownloadTask task) {

                                        }
                                    }).start();
                        } else {
                            Toast.makeText(mActivity, "权限被拒绝", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }
    /**
     * The appended separator stops a sibling folder such as "file_documents_x" from passing the
     * prefix test. Any IOException during canonicalization counts as outside.
     */
    private static boolean isInsideFolder(String folder, String path) {
        try {
            String base = new File(folder).getCanonicalPath() + File.separator;
            return new File(path).getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Shared by all callers of the singleton; null means no dialog is showing, and the next
     * showDialog creates one.
     */
    LoadingDialog mLoadingDialog;
    public void showDialog(Activity activity, int percent) {
        // An activity that is not a FragmentActivity, or that is finishing, gets neither a dialog
        // nor an update.
        if (activity instanceof FragmentActivity && !activity.isFinishing()) {
            if (mLoadingDialog == null) {
                FragmentActivity fragmentActivity = (FragmentActivity) activity;
                FragmentTransaction mTransaction = fragmentActivity.getSupportFragmentManager().beginTransaction();
                // Any fragment still attached under the same tag is removed in the same
                // transaction, so only one loading dialog stays attached.
                Fragment oldFragment = fragmentActivity.getSupportFragmentManager().findFragmentByTag("mLoadingDailog");
                if (oldFragment != null) {
                    mTransaction.remove(fragmentActivity.getSupportFragmentManager().findFragmentByTag("mLoadingDailog"));
                }
                // Later calls reuse this dialog through switchStatus instead of adding another
                // fragment.
                mLoadingDialog = new LoadingDialog().setStatus(0, percent + "%");
                mLoadingDialog.setCancelable(false);
                mTransaction.add(mLoadingDialog, "mLoadingDailog");
                mTransaction.show(mLoadingDialog);
                // commitAllowingStateLoss lets the commit proceed even after the activity has
                // saved its state, where commit would throw.
                mTransaction.commitAllowingStateLoss();
            } else {
                mLoadingDialog.switchStatus(0, percent + "%");
            }
        }
    }

    public void dismissProgressView(Activity activity) {
        if (!activity.isFinishing()) {
            if (mLoadingDialog != null) {
                mLoadingDialog.dismissAllowingStateLoss();
            }
        }
        // The field is cleared even when the activity is finishing, so the next showDialog builds
        // a new dialog rather than updating a detached one.
        mLoadingDialog = null;
    }
}
