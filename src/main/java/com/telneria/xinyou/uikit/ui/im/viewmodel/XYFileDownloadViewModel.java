/*
 * Downloads chat file attachments into a fixed office_documents folder on external storage and
 * reports the outcome through a Boolean LiveData, and also forwards a message to chosen contacts
 * and groups. saveFile starts a download only when the target file is absent, and it keeps the
 * task so cancelTask can stop it. isFileExist answers the same presence check through a callback.
 * sendTranspondMessage turns each contact into a SingleInfo and passes them to the transpond
 * manager singleton.
 */
package com.telneria.xinyou.uikit.ui.im.viewmodel;

import android.app.Application;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.FileUtils;
import com.telneria.xinyou.uikit.ui.im.widget.dialog.ChatTranspondResultDialogBuider;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.chat.manager.XYIMTranspondManager;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.common.bean.GroupInfo;
import com.telneria.xinyoulib.common.bean.SingleInfo;
import com.telneria.xinyoulib.common.utils.XYFileUtils;
import com.telneria.xinyoulib.network.download.XYIMDownLoadManager;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class XYFileDownloadViewModel extends AndroidViewModel {

    /**
     * The folder is static and shared by every instance. Both the existence check and the download
     * target use the file name from XYFileUtils.getFileName under this folder.
     */
    private static String destFileDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/office_documents/";
    /**
     * Only the task most recently started by saveFile is kept, and cancelTask acts on that one.
     */
    private DownloadTask task;
    private MutableLiveData<Boolean> isDownloadSuccess;
    private Application application;

    public XYFileDownloadViewModel(@NonNull Application application) {
        super(application);
        this.application = application;
        isDownloadSuccess = new MutableLiveData<>();
    }

    public void saveFile(String filid, String url, OnResponseCallback callback) {
        // An empty id or url returns at once, without calling the callback and without posting to
        // the LiveData.
        if (TextUtils.isEmpty(filid) || TextUtils.isEmpty(url)) {
            return;
        }

        String fileName = XYFileUtils.getFileName(filid, url);

        // The '#' is percent-encoded so it is sent as part of the path and not read as a URL
        // fragment: "a/b#1.pdf" becomes "a/b%231.pdf". The file name is still derived from the
        // original url.
        String replacedUrl = url.replace("#", "%23");
        if (!FileUtils.isFileExists(destFileDir + "/" + fileName)) {
            task = XYIMDownLoadManager.INSTANCE.downloadFileWithTarget(replacedUrl, destFileDir, fileName, new XYIMDownLoadManager.SimpleDownloadListener() {
                @Override
                public void fetchProgress(@NonNull DownloadTask task, int blockIndex, long increaseBytes) {
                    if (callback != null) {
                        // Each call passes the bytes added by that single fetch, not a running
                        // total, so a caller that needs overall progress must add them up.
                        callback.success(increaseBytes);
                    }
                }

                @Override
                public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
                    // true is posted only when the task completed; any other end cause posts false.
                    isDownloadSuccess.setValue(cause == EndCause.COMPLETED);
                }
            });
        } else {
            // An existing file counts as a successful download, and no network request is made.
            isDownloadSuccess.setValue(true);
        }
    }

    /**
     * 转发消息
     */
    public void sendTranspondMessage(ArrayList<Contact> contactList,
                                     ArrayList<GroupInfo> groupList,
                                     String targetBean,
                                     ChatTranspondResultDialogBuider messageCallback) {
        // subscribeOn makes fromIterable emit on the computation scheduler. Because observeOn
        // comes before map, the mapping, the collecting and the final subscriber all run on the
        // main thread.
        Observable.fromIterable(contactList)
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
                .<List<SingleInfo>>collect(ArrayList::new, List::add)
                .subscribe((data, throwable) -> {
                    // The forward carries the single target conversation id, the mapped contacts,
                    // the groups as passed in, and the text currently in the dialog binding's
                    // leftMsg view. Reading that view depends on this callback running on the main
                    // thread.
                    List<String> conversationIdList = new ArrayList<>();
                    conversationIdList.add(String.valueOf(targetBean));
                    XYIMTranspondManager.getInstance().sendTranspondMsg(conversationIdList, data, groupList,
                            messageCallback.getBinding().leftMsg.getText().toString(),
                            1, null, null);
                });
    }

    public MutableLiveData<Boolean> getIsDownloadSuccess() {
        return isDownloadSuccess;
    }

    public void isFileExist(String filid, String url, OnResponseCallback callback) {
        if (TextUtils.isEmpty(filid) || TextUtils.isEmpty(url)) {
            return;
        }

        String fileName = XYFileUtils.getFileName(filid, url);
        if (FileUtils.isFileExists(destFileDir + "/" + fileName)) {
            // Unlike saveFile, this method answers only through the callback and leaves the
            // LiveData alone.
            callback.success(true);
        } else {
            callback.success(false);
        }
    }

    public void cancelTask() {
        // Does nothing if saveFile never started a download, for example because the file already
        // existed.
        if (task != null) {
            XYIMDownLoadManager.INSTANCE.cancelTask(task);
        }
    }
}
