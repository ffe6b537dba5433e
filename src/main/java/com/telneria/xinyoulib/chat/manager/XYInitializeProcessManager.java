/*
 * Runs the post-login startup sequence: it decides whether offline history packages must be
 * fetched, downloads and imports them, opens the long connection, then pulls incremental messages
 * and conversations once the socket login succeeds. The singleton registers itself as the socket
 * status listener when it is built and as the app foreground/background listener in
 * initRepository, so socket events and app visibility both feed back into connecting and syncing.
 * Progress and errors go to one XYInitializeProcessListener, mostly on the main thread. State
 * shared across these paths includes the package list, which is consumed from its end, the request
 * disposables, and the background and network-disconnect flags.
 */
package com.telneria.xinyoulib.chat.manager;

import android.Manifest;
import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ZipUtils;
import com.telneria.xinyoulib.api.XYRetrofitApi;
import com.telneria.xinyoulib.api.bean.BaseRes;
import com.telneria.xinyoulib.api.response.BusinessSingleObserver;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.bean.HistoryChatMonthPackage;
import com.telneria.xinyoulib.common.oss.XYDsjOssService;
import com.telneria.xinyoulib.common.oss.XYOssService;
import com.telneria.xinyoulib.common.utils.GsonUtils;
import com.telneria.xinyoulib.common.utils.XYFileUtils;
import com.telneria.xinyoulib.common.utils.XYLogUtils;
import com.telneria.xinyoulib.db.XinYouDatabase;
import com.telneria.xinyoulib.db.entity.XYChatMessage;
import com.telneria.xinyoulib.db.entity.XYConversation;
import com.telneria.xinyoulib.network.http.HttpRetrofitClient;
import com.telneria.xinyoulib.network.http.OkHttpHelper;
import com.telneria.xinyoulib.repository.XYAutoGenerateRepository;
import com.telneria.xinyoulib.repository.XYConversationRepository;
import com.telneria.xinyoulib.repository.XYEmojiRepository;
import com.telneria.xinyoulib.repository.XYInitializeProcessRepository;
import com.telneria.xinyoulib.repository.XYMessageRepository;
import com.telneria.xinyoulib.repository.XYRecordOperationRepository;
import com.telneria.xinyoulib.repository.XYSearchHistoryRepository;
import com.telneria.xinyoulib.repository.XYUserAvatarRepository;
import com.telneria.xinyoulib.tcp.OnDispatchSocketStatusListener;
import com.telneria.xinyoulib.tcp.XYWsManager;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Socket callbacks and app status callbacks can arrive on any thread, so most listener calls here
 * check for the main thread or go through ThreadUtils.runOnUiThread before touching the UI
 * listener.
 */
public class XYInitializeProcessManager implements OnDispatchSocketStatusListener, Utils.OnAppStatusChangedListener {
    public static final String TAG = XYInitializeProcessManager.class.getSimpleName();
    /**
     * Step codes are passed as the first argument of the listener's error(): STEP_2 marks package
     * download failures, STEP_3 marks unzip, decrypt or save exceptions, and STEP_4 marks
     * incremental fetch failures.
     */
    public static final int STEP_1 = 1;
    public static final int STEP_2 = 2;
    public static final int STEP_3 = 3;
    public static final int STEP_4 = 4;
    public static final int STEP_5 = 5;
    /**
     * Its value is 6 so it stays distinct from the other codes. getIncrementalOfflineMessage
     * reports it instead of STEP_4 when the failing response has error code 20002.
     */
    public static final int STEP_4_1 = 6;


    /**
     * These tag onSubscribe and error calls. HISTORY_DATA_TYPE marks offline package progress
     * text, and TCP_TYPE marks long-connection status text such as "连接中..." or "未连线".
     */
    public static final int HISTORY_DATA_TYPE = 1;
    public static final int TCP_TYPE = 2;

    //增量拉取历史数据 接口 每页长度
    private static final int FOOT_SIZE = 1000;

    //初始化流程回调
    private XYInitializeProcessListener onResponseCallback;
    //首次登录数据初始化获取zip包下载列表集合
    private List<HistoryChatMonthPackage> mHistoryChatMonthPackageList = new ArrayList<>();

    /**
     * This flag is set back to true on release and on every network disconnect. Here it is only
     * written; callers read it through isShowTcpLoading().
     */
    private boolean isShowTcpLoading = true;
    /**
     * Set by onNetworkDisconnected and cleared by onNetworkConnected. onReconnect uses it to
     * choose between showing "未连线" and "连接中...".
     */
    private boolean isNetworkDisconnected;//是否发生网络连接断开

    /**
     * Holds the subscriptions of the two Retrofit calls. cancelRequestApi clears them at logout,
     * so their observers no longer receive results.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Updated by onForeground and onBackground. While it is true, onNetworkConnected does not try
     * to reconnect, so a backgrounded app stays disconnected.
     */
    private boolean isAppOnBackground;//是否处于后台

    /**
     * Holder idiom: the JVM creates INSTANCE when SingletonHolder is first touched, which happens
     * inside getInstance, so construction is lazy and happens once.
     */
    private static class SingletonHolder {
        public static XYInitializeProcessManager INSTANCE = new XYInitializeProcessManager();
    }

    /**
     * Building the singleton also wires it up as the socket status listener. Any call to
     * getInstance therefore enables the onLoginSuccess and other callbacks below.
     */
    private XYInitializeProcessManager() {
        XYWsManager.getInstance().setOnDispatchSocketStatusListener(this);
    }

    /**
     * INSTANCE is not final, so the null check re-creates the manager if the field was ever
     * cleared. Normally the holder's static initialiser has already set it.
     */
    public static XYInitializeProcessManager getInstance() {
        if (SingletonHolder.INSTANCE == null) {
            SingletonHolder.INSTANCE = new XYInitializeProcessManager();
        }
        return SingletonHolder.INSTANCE;
    }

    private void addDisposable(Disposable disposable) {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.add(disposable);
        }
    }

    private void removeDisposable(Disposable disposable) {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.remove(disposable);
        }
    }

    /**
     * CompositeDisposable.clear() disposes every held subscription but leaves the composite
     * usable, so requests made after a logout can still be tracked.
     */
    public void clearDisposable() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    /**
     * 初始化数据库，并开始初始化流程（离线包、长链接、增量消息、会话）
     */
    public void init() {
        //初始化数据库对象
        XinYouDatabase.getInstance();
        // The database singleton is created first so it exists before the process starts saving
        // messages into it.
        startInitializeProcess();
    }

    /**
     * 初始化仓库类
     */
    public void initRepository() {
        /**
         * 初始化仓储
         */
        XYInitializeProcessRepository.getInstance();
        XYIMMessageManager.getInstance();//IM 消息
        XYIMConversationManager.getInstance();//会话仓库
        XYWorkManager.getInstance();
        XYWsManager.getInstance();
        XYUserAvatarRepository.getInstance();
        XYAutoGenerateRepository.share();
        XYRecordOperationRepository.getInstance();
        XYSearchHistoryRepository.getInstance();
        XYOssService.share().monitorStsExpiration();
        XYEmojiRepository.getInstance();
        // Pairs with the unregister in release(). Once registered, onForeground reconnects and
        // onBackground disconnects the socket.
        AppUtils.registerAppStatusChangedListener(this);
    }

    /**
     * 清除各自连接和登录成功后的操作对象
     */
    public void release() {
        // Returns early when no user is logged in. release() itself clears the user info further
        // down, so a second call returns at once.
        if (XYGlobalVariables.share().obtainUserInfo() == null || TextUtils.isEmpty(XYGlobalVariables.share().obtainUserInfo().getUserId())) {
            return;
        }
        // Reset so the next login shows the TCP loading state again.
        isShowTcpLoading = true;
        //取消所有请求
        cancelRequestApi();
        /**
         * 清除数据库内容
         */
        XinYouDatabase.releaseDatabase();
        // cancelRequestApi ran first, so pending request subscriptions are disposed before the
        // database, repository and socket are released.
        XYInitializeProcessRepository.releaseRepository();
        XYWsManager.getInstance().release();
        //清除相关缓存数据
        XYGlobalVariables.share().saveAccessToken("");
        XYGlobalVariables.share().saveUserInfo(null);
        XYGlobalVariables.share().setNotifyLogout(false);
        //清除芯务来数据
        XYGlobalVariables.share().clearXwlUser();
        XYEmojiRepository.destroy();
        XYIMMessageManager.release();
        XYIMConversationManager.release();
        XYWorkManager.release();
        AppUtils.unregisterAppStatusChangedListener(this);
    }

    /**
     * Clears this class's subscriptions and the message and conversation repositories'
     * subscriptions, then cancels every HTTP call. An exception from the cancel is only printed,
     * so release() still runs to the end.
     */
    private void cancelRequestApi() {
        //取消依赖
        clearDisposable();
        XYMessageRepository.clearDisposable();
        XYConversationRepository.clearDisposable();
        try {
            HttpRetrofitClient.getInstance().httpRetrofitClientCancelAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True when no fetch has been recorded (0) or the last one is at least 7 days old. The span is
     * (now − last) divided by one day, truncated; for example, 6 days 23 hours gives 6, so no
     * package download is needed.
     */
    private boolean isFetchHistoryMessage() {
        long lastFetchMessageTime = XYRecordOperationRepository.getInstance().obtainLastFetchMessageUpdateTime();
        long days = TimeUtils.getTimeSpan(System.currentTimeMillis(), lastFetchMessageTime, TimeConstants.DAY);
        return lastFetchMessageTime == 0 || days >= 7;
    }

    /**
     * 初始化进程
     */
    public void startInitializeProcess() {
        // Applies the same "0 or at least 7 days" rule as isFetchHistoryMessage, and the two must
        // stay in step. startConnectWithCheck relies on that rule to avoid connecting while
        // packages are still pending.
        long lastFetchMessageTime = XYRecordOperationRepository.getInstance().obtainLastFetchMessageUpdateTime();
        long days = TimeUtils.getTimeSpan(System.currentTimeMillis(), lastFetchMessageTime, TimeConstants.DAY);
        XYLogUtils.d(TAG, "lastFetchMessageTime: " + lastFetchMessageTime);
        if (lastFetchMessageTime == 0 || days >= 7) {
            //两个权限都同意，才去获取离线数据
            if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                getHistoryChatPackage(lastFetchMessageTime);
            } else {
                //否则申请存储权限 (写)
                PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        getHistoryChatPackage(lastFetchMessageTime);
                    }

                    @Override
                    public void onDenied() {
                        ToastUtils.showShort("您关闭了读写sd卡权限，暂不支持下载离线消息包功能！");
                    }
                }).request();
            }
        } else {
            // The last fetch is recent, so the package step is skipped and the long connection
            // opens directly. Incremental messages follow from onLoginSuccess.
            startConnect();
        }
    }

    /**
     * 不需要下载离线包、长链接未连接且网络可用时开启长链接
     */
    private void startConnectWithCheck() {
        // Used when the network returns and when the app comes to the foreground. It does nothing
        // while packages are still due, because that flow calls startConnect itself from
        // notifyFetchZipMessageListSuccess once the packages are saved.
        boolean isFetchHistoryMessage = isFetchHistoryMessage();
        int currentStatus = XYWsManager.getInstance().getCurrentStatus();
        // Only statuses -1 and 2 count as disconnected; any other status skips the connect. The
        // network must also be up.
        boolean isDisConnect = currentStatus == -1 || currentStatus == 2;
        boolean isNetOk = NetworkUtils.isConnected();

        if (!isFetchHistoryMessage && isDisConnect && isNetOk) {
            // Listener calls must happen on the main thread. The startConnect call below runs on
            // the caller's thread either way.
            if (ThreadUtils.isMainThread()) {
                if (onResponseCallback != null) {
                    onResponseCallback.onSubscribe(XYInitializeProcessManager.TCP_TYPE, "连接中...");
                    onResponseCallback.showLoadingHeaderView();
                }
            } else {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (onResponseCallback != null) {
                            onResponseCallback.onSubscribe(XYInitializeProcessManager.TCP_TYPE, "连接中...");
                            onResponseCallback.showLoadingHeaderView();
                        }
                    }
                });
            }
            XYWsManager.getInstance().startConnect();
        }
    }

    /**
     * The same connect step as startConnectWithCheck, but without the history and network checks.
     * It is used right after the package step finishes, and when no package is needed.
     */
    private void startConnect() {

        int currentStatus = XYWsManager.getInstance().getCurrentStatus();
        boolean isDisConnect = currentStatus == -1 || currentStatus == 2;
        if (isDisConnect) {
            if (ThreadUtils.isMainThread()) {
                if (onResponseCallback != null) {
                    onResponseCallback.onSubscribe(XYInitializeProcessManager.TCP_TYPE, "连接中...");
                    onResponseCallback.showLoadingHeaderView();
                }
            } else {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (onResponseCallback != null) {
                            onResponseCallback.onSubscribe(XYInitializeProcessManager.TCP_TYPE, "连接中...");
                            onResponseCallback.showLoadingHeaderView();
                        }
                    }
                });
            }
            XYWsManager.getInstance().startConnect();
        }
    }

    /**
     * 获取zip包下载地址列表
     *
     * @param lastFetchMessageTime
     */
    private void getHistoryChatPackage(long lastFetchMessageTime) {
        // The package dialog appears before the request. The progress text that follows goes
        // through notifySubscribeTips with HISTORY_DATA_TYPE.
        if (onResponseCallback != null) onResponseCallback.showZipMessageListDialog();
        XYLogUtils.d(TAG, "请求获取离线数据zip包下载地址列表开始~");
        notifySubscribeTips("请求获取离线包数据...");
        Map<String, Object> jsonMap = new HashMap<>();
        // beginTime is the stored last-fetch time. It is 0 on a first login, so the server is
        // asked for every package since that point.
        jsonMap.put("beginTime", lastFetchMessageTime);
        String json = GsonUtils.toJson(jsonMap);
        // map runs on the io scheduler, so the whole download-and-import chain, or the empty path,
        // starts off the main thread. The notify helpers switch to the UI themselves.
        XYRetrofitApi.getXYApiService().getHistoryChatPackage(OkHttpHelper.getJsonRequestBody(json))
                .map(new Function<BaseRes<List<HistoryChatMonthPackage>>, BaseRes<List<HistoryChatMonthPackage>>>() {
                    @Override
                    public BaseRes<List<HistoryChatMonthPackage>> apply(BaseRes<List<HistoryChatMonthPackage>> baseRes) throws Exception {
                        if (baseRes != null && baseRes.isSuccess() && baseRes.getData() != null && !baseRes.getData().isEmpty()) {//有数据
                            List<HistoryChatMonthPackage> monthPackageList = baseRes.getData();
                            // The response is copied into the shared field rather than stored by
                            // reference. downloadAndSaveMonthHistoryMessage then removes entries
                            // from that list one by one.
                            if (mHistoryChatMonthPackageList == null) {
                                mHistoryChatMonthPackageList = new ArrayList<>(monthPackageList);
                            } else {
                                mHistoryChatMonthPackageList.clear();
                                mHistoryChatMonthPackageList.addAll(monthPackageList);
                            }
                            XYLogUtils.d(TAG, "获取离线包接口成功回调!" + monthPackageList.toString());
                            downloadAndSaveMonthHistoryMessage();
                        } else {//没有目标数据
                            XYLogUtils.d(TAG, "请求获取离线数据zip包下载列表为空~~");
                            notifySubscribeTips("请求获取离线数据zip包下载列表为空~~");
                            notifyFetchZipMessageListSuccess();
                            collectErrorLogs("请求获取离线数据zip包下载列表为空");
                        }
                        return baseRes;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<List<HistoryChatMonthPackage>>() {
                    private Disposable mDisposable;

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        mDisposable = disposable;
                        addDisposable(mDisposable);
                    }

                    @Override
                    public void doSuccess(List<HistoryChatMonthPackage> result) {
                        // All the work happens in map, so success only needs to drop the
                        // disposable from the composite.
                        XYInitializeProcessManager.this.removeDisposable(mDisposable);
                    }

                    @Override
                    public void doError(ApiException error) {
                        // Only request or API failures reach here, and they are reported as
                        // HISTORY_DATA_TYPE errors. Failures inside the download chain are
                        // reported by downloadAndSaveMonthHistoryMessage itself.
                        removeDisposable(mDisposable);
                        XYLogUtils.d(TAG, "请求获取离线数据zip包下载地址列表失败~");
                        if (onResponseCallback != null)
                            onResponseCallback.error(XYInitializeProcessManager.HISTORY_DATA_TYPE, "请求获取离线数据zip包下载地址列表失败~" + error.message + "错误码：" + error.errorCode);
                    }
                });
    }

    /**
     * 多线程下载zip并处理
     *
     * @param monthPackageList
     */
    private void multiThreadDownloadHistoricalMessageZip(List<HistoryChatMonthPackage> monthPackageList) {
        // Starts every package download at once. Each callback bumps a shared counter, and
        // whichever callback brings the counter to taskSize does the final handling. For example,
        // with 3 packages where 2 succeed and 1 fails, the third callback to arrive either reaches
        // the else branch in onSuccess or reports the error in onError. With an empty list no
        // download starts and no callback fires.
        int taskSize = monthPackageList.size();
        XYLogUtils.d(TAG, "请求获取离线数据zip包下载地址列表成功~需要下载zip个数：" + taskSize);
        notifySubscribeTips("开始下载离线包：" + taskSize + "个");
        // An atomic counter and copy-on-write lists let download callbacks that arrive
        // concurrently update them without extra locking.
        AtomicInteger downloadResCount = new AtomicInteger(0);
        CopyOnWriteArrayList<String> downloadErrorList = new CopyOnWriteArrayList<>();//下载失败
        CopyOnWriteArrayList<String> downloadSuccessList = new CopyOnWriteArrayList<>();//下载成功

        //根据history列表中的数据进行下载 并处理
        for (HistoryChatMonthPackage hcmp : monthPackageList) {
            String fileName = hcmp.getFileName();
            String objectKey = hcmp.getFilePath() + fileName;
            String savePath = XYFileUtils.getChatPackagePath(fileName);
            XYDsjOssService.share().downloadData(objectKey, savePath, new XYDsjOssService.XYDsjOssServiceDownloadResponseListener() {
                /**
                 * 下载成功返回文件下载完成保存的路径
                 * @param filePath 下载文件路径
                 */
                @Override
                public void onSuccess(String filePath) {
                    downloadResCount.getAndIncrement();
                    notifySubscribeTips("离线包下载成功：" + downloadResCount.intValue() + "个");
                    // A success callback with an empty path still counts toward the total, but it
                    // is filed as a failure. That makes the all-success check below fail.
                    if (TextUtils.isEmpty(filePath)) {//文件下载 & 保存失败
                        downloadErrorList.add(objectKey);
                        XYLogUtils.d(TAG, "zip包：" + objectKey + " 下载成功写入失败");
                    } else {//下载 & 保存成功
                        downloadSuccessList.add(filePath);
                        XYLogUtils.d(TAG, "zip包：" + filePath + " 下载&写入成功");
                    }
                    //所有的zip包均回调了下载
                    if (downloadResCount.intValue() == taskSize) {
                        XYLogUtils.d(TAG, "所有zip包全部执行完下载~");
                        // Import proceeds only when every package was saved to disk; a single
                        // failure sends the whole batch to the else branch.
                        if (downloadSuccessList != null && !downloadSuccessList.isEmpty() && downloadSuccessList.size() == taskSize) {//如果ALl全部下载成功
                            XYLogUtils.d(TAG, "所有zip包全部下载成功~");
                            notifySubscribeTips("所有zip包全部下载成功，正在解压...");
                            try {
                                //zip pwd
                                byte[] decryptKeyByteArray = ConvertUtils.string2Bytes("chat.package", "utf-8");
                                CopyOnWriteArrayList<XYChatMessage> allMsgList = new CopyOnWriteArrayList<>();
                                for (String tempPath : downloadSuccessList) {
                                    CopyOnWriteArrayList<XYChatMessage> tempMsgList = new CopyOnWriteArrayList<>();
                                    //zip包名称
                                    String zipName = XYFileUtils.getFilePathFileName(tempPath);
                                    //解压后保存的路径
                                    String unZipFilePath = XYFileUtils.getUnZipChatPackagePath(zipName);
                                    // Each zip is extracted into its own directory, named from the
                                    // zip file name. Every extracted file is then decrypted and
                                    // parsed into messages.
                                    List<File> unzipFileList = ZipUtils.unzipFile(tempPath, unZipFilePath);
                                    for (File file : unzipFileList) {
                                        List<XYChatMessage> dayHistoricalMessageList = obtainDayHistoricalMessageList(decryptKeyByteArray, file);
                                        tempMsgList.addAll(dayHistoricalMessageList);
                                    }
                                    allMsgList.addAll(tempMsgList);
                                    XYLogUtils.d(TAG, "路径：" + unZipFilePath + "解压成功!~此zip包消息数量为：" + tempMsgList.size());
                                    notifySubscribeTips(zipName + "解压成功!");
                                }

                                XYLogUtils.d(TAG, "全部zip解压成功!~准备保存到数据库数量：" + allMsgList.size());
                                notifySubscribeTips("全部zip解压成功,正在处理数据中...");
                                // All packages are saved in one call after they have all been
                                // parsed. An exception thrown earlier reaches the catch block
                                // before anything is saved.
                                XYMessageRepository.getInstance().saveMessageDatas(allMsgList);

                                long count = XYMessageRepository.getInstance().count();
                                XYLogUtils.d(TAG, "保存数据库成功!~查此时数据库消息数量为：" + count);

                                //全部保存成功后的数据，拿到最后一条消息数据进行记录
                                Long lastUpTime = XYMessageRepository.getInstance().obtainMessageUpdateTime2MsgList(allMsgList);
                                boolean isSuccess = XYRecordOperationRepository.getInstance().saveLastFetchMessageRecord(lastUpTime);
                                XYLogUtils.d(TAG, "保存所有zip包数据最后一条消息时间状态：" + isSuccess + " 时间：" + lastUpTime);

                                //通知成功
                                notifyFetchZipMessageListSuccess();

                                //保证解压后的zip不能占用空间
                                File chatPackageDir = XYFileUtils.getAppChatPackageDir();
                                File unZipChatPackageDir = XYFileUtils.getAppUnZipChatPackageDir();
                                boolean isDelCP = FileUtils.delete(chatPackageDir);
                                boolean isDelUCP = FileUtils.delete(unZipChatPackageDir);
                                XYLogUtils.d(TAG, "删除zip包目录状态：" + isDelCP + "删除unzip包目录状态：" + isDelUCP);

                            } catch (Exception e) {
                                e.printStackTrace();
                                XYLogUtils.d(TAG, "出现异常信息: " + e.getMessage());
                                if (onResponseCallback != null)
                                    onResponseCallback.error(XYInitializeProcessManager.STEP_3, "解压出现异常");
                            }
                        } else {//有下载失败的
                            XYLogUtils.d(TAG, "所有zip包部分下载失败~下载失败列表：" + downloadErrorList.toString());
                            // Only the download directory is cleared here. The error lists the
                            // object keys that failed.
                            FileUtils.delete(XYFileUtils.getAppChatPackageDir());
                            if (onResponseCallback != null) {
                                ThreadUtils.runOnUiThread(() -> {
                                    onResponseCallback.error(XYInitializeProcessManager.STEP_2, "下载" + downloadErrorList.toString() + "失败，请联系管理员");
                                });
                            }
                        }
                    }
                }

                /**
                 * 下载失败返回失败信息
                 *
                 * @param message 失败信息
                 */
                @Override
                public void onError(String message) {
                    // A failure still counts toward the total. The error message is reported only
                    // when this failure is the last callback to arrive.
                    downloadErrorList.add(objectKey);
                    downloadResCount.getAndIncrement();
                    XYLogUtils.d(TAG, "下载地址：" + objectKey + " 失败~");
                    //所有的zip包均回调了下载
                    if (downloadResCount.intValue() == taskSize) {
                        FileUtils.delete(XYFileUtils.getAppChatPackageDir());
                        if (onResponseCallback != null) onResponseCallback.error(XYInitializeProcessManager.STEP_2, message);
                    }
                }

                /**
                 * 下载进度返回进度信息
                 *
                 * @param currentSize 当前下载大小 byte
                 * @param totalSize   总的文件大小 byte
                 */
                @Override
                public void onProgress(long currentSize, long totalSize) {

                }
            });
        }
    }

    /**
     * fetchZipMessageList 接口成功
     */
    private void notifyFetchZipMessageListSuccess() {
        // Used by both the empty-list path and the finished-import path. The listener is notified
        // on the UI thread, then startConnect runs on the current thread.
        if (onResponseCallback != null) {
            ThreadUtils.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    onResponseCallback.onFetchZipMessageListSuccess();
                }
            });
        }
        startConnect();
    }

    /**
     * 获取天的历史数据列表
     *
     * @param decryptKeyByteArray
     * @param file
     * @return
     */
    private List<XYChatMessage> obtainDayHistoricalMessageList(byte[] decryptKeyByteArray, File file) {
        // Reads the whole file, Base64-decodes it, and DES-decrypts it with ECB and PKCS5 padding,
        // then parses the plaintext as a JSON list of messages. Any failure is logged and rethrown
        // as a RuntimeException, so the caller's catch block aborts the whole package.
        List<XYChatMessage> tempMsgList = null;
        try {
            /**
             * 将文件内容作为byte[]传递给EncryptUtils.decryptBase64DES()，并传递DES密钥和算法
             * 将解密后的字节数组反序列化为消息列表 -> ConvertUtils.bytes2InputStream()
             */
            InputStream stream = ConvertUtils.bytes2InputStream(EncryptUtils.decryptBase64DES(FileIOUtils.readFile2BytesByChannel(file), decryptKeyByteArray, "DES/ECB/PKCS5Padding", null));
            tempMsgList = com.blankj.utilcode.util.GsonUtils.fromJson(new InputStreamReader(stream), new TypeToken<List<XYChatMessage>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            collectErrorLogs("decryptBase64DES 失败：" + e.getMessage());
            throw new RuntimeException(e);
        }
        // A null parse result, as Gson returns for empty input, becomes an empty list, so callers
        // can always addAll the result.
        if (tempMsgList == null) tempMsgList = new ArrayList<>();
        return tempMsgList;
    }

    /**
     * 获取增量历史数据
     */
    private void getIncrementalOfflineMessage() {
        // Fetches messages changed since the stored update time, in pages of FOOT_SIZE. A full
        // page triggers another request. For example, with 2,350 pending messages the pages are
        // 1000, 1000 and 350, and only the third call dispatches messages and reports success.
        long lastUpdateTime = XYRecordOperationRepository.getInstance().obtainLastFetchMessageUpdateTime();
        XYLogUtils.d(TAG, "获取增量历史数据（7天内的数据）开始 updateTime:" + lastUpdateTime);
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("updateTime", lastUpdateTime);//from
        jsonMap.put("footSize", FOOT_SIZE);//size
        String json = GsonUtils.toJson(jsonMap);
        XYRetrofitApi.getXYApiService().getIncrementalOfflineMessage(OkHttpHelper.getJsonRequestBody(json))
                .map(res -> {
                    if (res != null && res.isSuccess() && res.getData() != null && !res.getData().isEmpty()) {//有数据
                        List<XYChatMessage> msgList = res.getData();
                        int dataSize = msgList.size();
                        XYMessageRepository.getInstance().saveMessageDatas(msgList);
                        // The recursive call below reads updateTime back from
                        // XYRecordOperationRepository, so paging only moves forward if this save
                        // updates that record.
                        boolean isSaveSuccess = XYMessageRepository.getInstance().saveLastFetchUpdateTimeMessage(msgList);
                        XYLogUtils.d(TAG, "获取增量历史数据（7天内的数据）成功 最后一条拉取updateTime状态：" + isSaveSuccess);
                        // A page of FOOT_SIZE or more is taken to mean more data may follow. The
                        // next request is started from inside this map, on the io thread.
                        if (dataSize >= FOOT_SIZE) {
                            XYLogUtils.d(TAG, "继续获取增量历史数据（7天内的数据）");
                            getIncrementalOfflineMessage();
                        } else {
                            // Only the last page is filtered for the open conversation. Earlier
                            // pages are saved but not dispatched.
                            dispatchConversationIncrementalMsg(msgList);
                            notifyInitializeProcessSuccess();
                        }
                    } else {//没有目标数据
                        XYLogUtils.d(TAG, "获取增量历史数据（7天内的数据）成功，没有消息数据");
                        notifyInitializeProcessSuccess();
                    }
                    return res;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<List<XYChatMessage>>() {
                    private Disposable mDisposable;

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        mDisposable = disposable;
                        addDisposable(mDisposable);
                    }

                    @Override
                    public void doSuccess(List<XYChatMessage> result) {
                        removeDisposable(mDisposable);
                    }

                    @Override
                    public void doError(ApiException error) {
                        // A failure still counts as completion, so conversations and group read
                        // state are still loaded. The error is then reported with STEP_4_1 for
                        // code 20002, or STEP_4 otherwise.
                        removeDisposable(mDisposable);
                        //增量消息失败也认为初始化完成
                        notifyInitializeProcessSuccess();
                        XYLogUtils.d(TAG, "获取增量历史数据（7天内的数据）失败");
                        //请求失败后，依然把会话列表显示出来
                        if (onResponseCallback != null)
                            onResponseCallback.error(error.errorCode == 20002 ? XYInitializeProcessManager.STEP_4_1 : XYInitializeProcessManager.STEP_4, error.message);
                    }
                });
    }

    /**
     * 分发当前会话的增量消息
     *
     * @param msgList
     */
    private void dispatchConversationIncrementalMsg(List<XYChatMessage> msgList) {
        // Keeps only the messages that belong to the conversation currently open. For a one-to-one
        // chat, a message is kept if it was sent by me to the peer or by the peer to me. For a
        // group, it is kept if toId equals the group id. Messages with other scenes are dropped.
        // For example, with me "a" and peer "b", a message from b to a is kept, and one from b to
        // c is not.
        if (XYIMConversationManager.getInstance().getCurConversation() != null) {
            String myId = XYGlobalVariables.share().obtainUserInfo().getUserId();
            String sToId = XYIMConversationManager.getInstance().getCurConversation().getToId();
            List<Object> messageList = new ArrayList<>();
            List<XYChatMessage> xyChatMessageList = new ArrayList<>();
            for (XYChatMessage xyChatMessage : msgList) {
                String toId = xyChatMessage.getToId();
                String fid = xyChatMessage.getFid();
                int scene = xyChatMessage.getScene();
                if (scene == XYConversation.CHAT_C2C) {
                    boolean sentByMe = fid.equals(myId) && toId.equals(sToId);
                    boolean sentToMe = fid.equals(sToId) && toId.equals(myId);
                    if (sentByMe || sentToMe) {
                        xyChatMessageList.add(xyChatMessage);
                    }
                } else if (scene == XYConversation.CHAT_C2Group) {
                    if (toId.equals(sToId)) {
                        xyChatMessageList.add(xyChatMessage);
                    }
                }

            }
            // The kept messages are converted to display objects and posted under this tag only
            // when at least one remains.
            messageList.addAll(XYMessageRepository.getInstance().convertMessageDatas(xyChatMessageList, null));
            //当前会话增量消息分发用于刷新消息
            if (!messageList.isEmpty())
                BusUtils.post("获取会话增量消息内容", messageList);
        }
    }

    /**
     * 以上所有流程执行成功
     */
    private void notifyInitializeProcessSuccess() {
        // The listener's success is posted to the UI first. The conversation fetch and the
        // group-read fetch are then both started without waiting on each other.
        if (onResponseCallback != null) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onResponseCallback.success("加载历史数据成功");
                }
            });
        }
        // Errors from the conversation fetch are ignored. On success, the list goes both to the
        // sticky bus event and to the listener.
        XYConversationRepository.getInstance().incrementalFetchConversationList(new OnResponseCallback<List<XYConversation>>() {
            @Override
            public void success(List<XYConversation> xyConversations) {
                //拉取的会话列表交给会话页（粘性：会话页显示时取走）
                BusUtils.postSticky("拉取增量会话", xyConversations);
                if (onResponseCallback != null) {
                    onResponseCallback.onConversationListSuccess(xyConversations);
                }
            }

            @Override
            public void error(int code, String message) {

            }
        });

        // Fetches group read state. Both outcomes are only logged; nothing here waits on this
        // call.
        XYMessageRepository.getInstance().getGroupMsgRead(new OnResponseCallback() {
            @Override
            public void success(Object o) {
                XYLogUtils.d(TAG, "获取群聊（别人读过自己的消息数）已读信息（历史数据）成功");
            }

            @Override
            public void error(int code, String message) {
                XYLogUtils.d(TAG, "获取群聊已读信息（历史数据）失败");
            }
        });
    }

    /**
     * 下载保存消息
     */
    private void downloadAndSaveMonthHistoryMessage() {
        // Processes packages one at a time from the end of the list. After each success the
        // package is removed and the method calls itself. For example, with [p0, p1, p2] it
        // handles p2, then p1, then p0, and then curPos is −1. That final call reports success,
        // which starts the connection, and deletes the package directories.
        final int curPos = mHistoryChatMonthPackageList.size() - 1;
        // An empty list, whether from the start or after all packages are done, ends the chain.
        // This is the only path from here that calls notifyFetchZipMessageListSuccess.
        if (curPos < 0) {
            long count = XYMessageRepository.getInstance().count();
            XYLogUtils.d(TAG, "全部成功,此时数据库数量:" + count);
            notifyFetchZipMessageListSuccess();
            File chatPackageDir = XYFileUtils.getAppChatPackageDir();
            File unZipChatPackageDir = XYFileUtils.getAppUnZipChatPackageDir();
            boolean isDelCP = FileUtils.delete(chatPackageDir);
            boolean isDelUCP = FileUtils.delete(unZipChatPackageDir);
            XYLogUtils.d(TAG, "删除zip包目录状态：" + isDelCP + "删除unzip包目录状态：" + isDelUCP);
            return;
        }
        // A failure anywhere below stops the chain and leaves this package and the earlier ones in
        // the list. The next getHistoryChatPackage call clears and refills the list.
        HistoryChatMonthPackage hcmp = mHistoryChatMonthPackageList.get(curPos);
        String fileName = hcmp.getFileName();
        String objectKey = hcmp.getFilePath() + fileName;
        XYLogUtils.d(TAG, "正在下载" + fileName + "离线包数据,请稍等哦!");
        notifySubscribeTips("正在下载" + fileName + "离线包数据,请稍等哦!");
        byte[] decryptKeyByteArray = ConvertUtils.string2Bytes("chat.package", "utf-8");
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody formBody = new FormBody.Builder()
                .add("url", objectKey)
                .build();
        // The object key is sent as form field "url" to the parse endpoint, with the bearer token.
        // The response body is treated as the zip file's bytes.
        String historyChatPackageUrl = XYGlobalVariables.share().obtainMiddlestageIp() + "/im-control/search-api/chatBack/parse";
        // The call is enqueued, so the callbacks run on an OkHttp background thread. onFailure
        // reports STEP_2 with the IO message.
        okHttpClient.newCall(new Request.Builder().post(formBody).addHeader("Authorization", "Bearer " + XYGlobalVariables.share().obtainAccessToken()).url(historyChatPackageUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (onResponseCallback != null)
                    onResponseCallback.error(XYInitializeProcessManager.STEP_2, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream inputStream = null;
                FileOutputStream fileOutputStream = null;
                try {
                    ResponseBody body = response.body();
                    if (body != null) {
                        inputStream = body.byteStream();
                        byte[] data = new byte[2048];
                        int len;
                        // The zip is written under the app file directory with the package's file
                        // name, copied in 2 KB chunks.
                        fileOutputStream = new FileOutputStream(XYFileUtils.getAppFileDir() + "/" + fileName);
                        while ((len = inputStream.read(data)) != -1) {
                            fileOutputStream.write(data, 0, len);
                            fileOutputStream.flush();
                        }
                        // Closing before unzipping ensures the zip on disk is complete. The
                        // finally block closes it again only when an exception skipped this line.
                        fileOutputStream.close();
                        List<XYChatMessage> tempMsgList = new ArrayList<>();
                        //解压zip 获取unzip文件列表
                        //zip包名称
                        String zipName = XYFileUtils.getFilePathFileName(XYFileUtils.getAppFileDir() + "/" + fileName);
                        //解压后保存的路径
                        String unZipFilePath = XYFileUtils.getUnZipChatPackagePath(zipName);
                        List<File> unzipFileList = ZipUtils.unzipFile(XYFileUtils.getAppFileDir() + "/" + fileName, unZipFilePath);
                        // A RuntimeException from any extracted file escapes forEach into the
                        // catch block below. The package is then neither saved nor removed.
                        unzipFileList.forEach(file -> {
                            List<XYChatMessage> dayHistoricalMessageList = obtainDayHistoricalMessageList(decryptKeyByteArray, file);
                            tempMsgList.addAll(dayHistoricalMessageList);
                        });
                        XYLogUtils.d(TAG, "路径：" + unZipFilePath + "解压成功!~此zip包消息数量为：" + tempMsgList.size());
                        notifySubscribeTips(zipName + "解压成功!~正在保存数据中...");
                        XYMessageRepository.getInstance().saveMessageDatas(tempMsgList);
                        //全部保存成功后的数据，拿到最后一条消息数据进行记录
                        Long lastUpTime = XYMessageRepository.getInstance().obtainMessageUpdateTime2MsgList(tempMsgList);
                        boolean isSuccess = XYRecordOperationRepository.getInstance().saveLastFetchMessageRecord(lastUpTime);
                        XYLogUtils.d(TAG, "保存" + fileName + "数据包，消息数量：" + tempMsgList.size() + " 消息最大时间：" + isSuccess + " 时间：" + lastUpTime);
                        notifySubscribeTips(fileName + "数据包处理成功!");
                        //最后移除这个数据
                        mHistoryChatMonthPackageList.remove(curPos);
                        XYLogUtils.d(TAG, fileName + "数据包处理成功!");
                        // Recurses from the OkHttp callback thread; the next package's request is
                        // enqueued from here.
                        downloadAndSaveMonthHistoryMessage();
                    }
                } catch (Exception e) {
                    // The error has to reach the listener on the main thread, and this callback
                    // normally runs on OkHttp's thread.
                    if (ThreadUtils.isMainThread()) {
                        if (onResponseCallback != null) onResponseCallback.error(XYInitializeProcessManager.STEP_3, "解压出现异常：" + e.getMessage());
                    } else {
                        ThreadUtils.runOnUiThread(() -> {
                            if (onResponseCallback != null) onResponseCallback.error(XYInitializeProcessManager.STEP_3, "解压出现异常：" + e.getMessage());
                        });
                    }
                    collectErrorLogs("解压->保存数据库失败：" + e.getMessage());
                } finally {
                    // The response is closed whether or not the import succeeded, which releases
                    // its connection.
                    response.close();
                    if (fileOutputStream != null) fileOutputStream.close();
                }
            }
        });
    }

    /**
     * 通知订阅所有的zip消息
     *
     * @param msgTips
     */
    private void notifySubscribeTips(String msgTips) {
        // The listener is read when the runnable runs, not when it is posted, so a listener
        // replaced in the meantime receives the text.
        ThreadUtils.runOnUiThread(() -> {
            if (onResponseCallback != null)
                onResponseCallback.onSubscribe(XYInitializeProcessManager.HISTORY_DATA_TYPE, msgTips);
        });
    }

    /**
     * Holds one listener, and each call replaces the previous one. Every call site checks for
     * null, so clearing it with null is allowed.
     */
    public void setXYInitializeProcessListener(XYInitializeProcessListener onResponseCallback) {
        this.onResponseCallback = onResponseCallback;
    }

    public boolean isShowTcpLoading() {
        return isShowTcpLoading;
    }

    public void setShowTcpLoading(boolean showTcpLoading) {
        isShowTcpLoading = showTcpLoading;
    }

    /**
     * 连接回调
     */

    @Override
    public void onNetworkDisconnected() {
        // The loading flag is reset and the disconnect is recorded, so onReconnect shows "未连线"
        // until onNetworkConnected clears it.
        isShowTcpLoading = true;
        isNetworkDisconnected = true;
        if (ThreadUtils.isMainThread()) {
            if (onResponseCallback != null) {
                //隐藏下载zip列表显示
                onResponseCallback.onNetworkDisconnected();
                onResponseCallback.onSubscribe(XYInitializeProcessManager.TCP_TYPE, "未连线");
            }
        } else {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (onResponseCallback != null) {
                        //隐藏下载zip列表显示
                        onResponseCallback.onNetworkDisconnected();
                        onResponseCallback.onSubscribe(XYInitializeProcessManager.TCP_TYPE, "未连线");
                    }
                }
            });
        }
    }

    @Override
    public void onNetworkConnected(NetworkUtils.NetworkType networkType) {
        // The disconnect state is cleared even in the background, but reconnecting waits for the
        // foreground. onForeground then calls startConnectWithCheck.
        isNetworkDisconnected = false;
        if (!isAppOnBackground) {
            startConnectWithCheck();
            XYLogUtils.d(TAG, "监听网络重新连上时回调~执行startConnect()");
        }
    }

    @Override
    public void onLoginSuccess(XYChatMessage xyChatMessage) {
        // A successful socket login is what starts the incremental message fetch. This happens on
        // every successful login, including ones after a reconnect.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (onResponseCallback != null)
                    onResponseCallback.onConnectSuccess();
            }
        });
        //登录成功->获取历史数据
        getIncrementalOfflineMessage();
    }

    @Override
    public void onLoginFail(XYChatMessage xyChatMessage) {
        // Login and ready failures only update the UI; no retry or re-fetch starts from here.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (onResponseCallback != null) {
                    onResponseCallback.onSubscribe(XYInitializeProcessManager.TCP_TYPE, "长链接登录指令失败");
                    onResponseCallback.onConnectLoginFail("长链接登录指令失败");
                }
            }
        });
    }

    @Override
    public void onAlreadyFail(XYChatMessage xyChatMessage) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (onResponseCallback != null) {
                    onResponseCallback.onSubscribe(XYInitializeProcessManager.TCP_TYPE, "长链接就绪指令失败");
                    onResponseCallback.onConnectAlreadyFail("长链接就绪指令失败");
                }
            }
        });
    }

    @Override
    public void onReconnect() {

        // Only updates the status text and header. The text depends on whether the last network
        // event was a disconnect.
        if (ThreadUtils.isMainThread()) {
            if (onResponseCallback != null) {
                onResponseCallback.onSubscribe(XYInitializeProcessManager.TCP_TYPE, isNetworkDisconnected ? "未连线" : "连接中...");
                onResponseCallback.showLoadingHeaderView();
            }
        } else {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (onResponseCallback != null) {
                        onResponseCallback.onSubscribe(XYInitializeProcessManager.TCP_TYPE, isNetworkDisconnected ? "未连线" : "连接中...");
                        onResponseCallback.showLoadingHeaderView();
                    }
                }
            });
        }
        XYLogUtils.d(TAG, "尝试长链接重新连接~执行startConnect()");
    }

    @Override
    public void onAlreadySuccess(XYChatMessage xyChatMessage) {

    }

    /**
     * 收集错误日志
     *
     * @param errorMsg
     */
    private void collectErrorLogs(String errorMsg) {
        // Exceptions from log collection are swallowed, so a failure there cannot interrupt the
        // import or decrypt paths that call this.
        try {
            XYCollectLogsManager.collectErrorLogs(errorMsg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onForeground(Activity activity) {
        // Back in the foreground, the connection restarts unless packages are still due, the
        // socket is already connected, or the network is down.
        isAppOnBackground = false;
        startConnectWithCheck();
    }

    @Override
    public void onBackground(Activity activity) {
        // Disconnects the socket. The flag stops network-regain callbacks from reconnecting until
        // onForeground runs.
        isAppOnBackground = true;
        XYWsManager.getInstance().disconnect();
    }
}
