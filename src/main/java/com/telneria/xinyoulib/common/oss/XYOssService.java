/*
 * Uploads local files to an OSS bucket and downloads objects from it, using one shared client
 * built from temporary STS credentials that the app's own API returns. Each public upload or
 * download checks mOss first; when it is null, STS is requested with the stored access token, the
 * client is built in the io-thread map step by initOssConfig, and the transfer starts right there.
 * monitorStsExpiration rebuilds the client every 30 minutes. A failed STS request or a failed
 * upload sets mOss to null so the next call fetches credentials again, and listener callbacks are
 * posted to the UI thread.
 */
package com.telneria.xinyoulib.common.oss;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.telneria.xinyoulib.api.XYRetrofitApi;
import com.telneria.xinyoulib.api.bean.BaseRes;
import com.telneria.xinyoulib.api.response.BusinessSingleObserver;
import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.XinFriend;
import com.telneria.xinyoulib.common.bean.OssTempSts;
import com.telneria.xinyoulib.common.utils.UUIDGeneratorUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicLong;

public class XYOssService {

    /**
     * cdnUrl returns this prefix only when the configured endpoint equals OS_ENDPOINT.
     */
    public static final String CDN_HTTPS = "https://oss-cdn.example/";

    private static final String TAG = XYOssService.class.getSimpleName();

    /**
     * Default passed to obtainOssEndpoint, and also the value cdnUrl compares against to choose
     * between the CDN prefix and a bucket path.
     */
    private static final String OS_ENDPOINT = "https://oss-cn-shenzhen.aliyuncs.com";

    /**
     * Bucket for every upload and for downloadData; also part of the non-CDN address built in
     * cdnUrl.
     */
    private String OSS_BUCKET_NAME = "example-bucket";

    /**
     * Every call takes the class lock, creates the instance on the first call and then returns
     * that same instance.
     */
    public static XYOssService share() {
        synchronized (XYOssService.class) {
            if (mInstance == null) {
                synchronized (XYOssService.class) {
                    if (mInstance == null) {
                        mInstance = new XYOssService();
                    }
                }
            }
            return mInstance;
        }
    }

    /**
     * Replaced on the io thread by initOssConfig, cleared from SDK and UI callbacks, and read on
     * callers' threads, hence volatile. Null means the next transfer must fetch STS first.
     */
    private volatile OSSClient mOss;

    private static volatile XYOssService mInstance;

    /**
     * Zero delay, so the first refresh runs as soon as monitorStsExpiration schedules it.
     */
    private static final long DELAY = 0L;
    /**
     * 30 * 60 * 1000 = 1,800,000 ms, so the refresh repeats every 30 minutes.
     */
    private static final long PERIOD = 30 * 60 * 1000L;

    private Timer mTimer;
    private TimerTask mTimerTask;

    /**
     * clearTimer runs first, so calling this again replaces the old schedule instead of adding a
     * second timer. Each run replaces mOss when usable credentials arrive.
     */
    public void monitorStsExpiration() {
        clearTimer();
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                String accessToken = XYGlobalVariables.share().obtainAccessToken();

                // With no token this run does nothing, and the timer tries again on the next
                // period.
                if (TextUtils.isEmpty(accessToken)) {
                    return;
                }

                // The Timer thread only subscribes. The request and the map step, including
                // initOssConfig, run on the io scheduler.
                XYRetrofitApi.getXYApiService().getSts()
                        .map(res -> {
                            if (res != null && res.isSuccess() && res.getData() != null) {
                                OssTempSts sts = res.getData();

                                // Unusable credentials are only logged, and the current mOss stays
                                // in place.
                                if (!isStsUsable(sts)) {
                                    Log.i("XinFriend", "AccessKeyId or AccessKeySecret or SecurityToken is empty");
                                } else {
                                    initOssConfig(sts);
                                }
                            }
                            return res;
                        })
                        .subscribeOn(Schedulers.io())  //查询网络，在子线程执行
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BusinessSingleObserver<OssTempSts>() {
                            @Override
                            public void doSuccess(OssTempSts sts) {
                            }

                            @Override
                            public void doError(ApiException ex) {
                                // Dropping the client makes the next upload or download fetch
                                // credentials on its own.
                                mOss = null;
                            }
                        });
            }
        };

        // If scheduling throws, the exception is printed and no refresh runs until this method is
        // called again.
        try {
            mTimer.schedule(mTimerTask, DELAY, PERIOD);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new client and replaces mOss; a transfer already started keeps the client it was
     * started with. Settings: 30 s to connect, 120 s socket timeout, at most 5 concurrent
     * requests, and zero retries, so one failed attempt goes straight to onFailure.
     */
    private void initOssConfig(OssTempSts sts) {
        OSSStsTokenCredentialProvider stsTokenCredentialProvider =
                new OSSStsTokenCredentialProvider(sts.getAccessKeyId(), sts.getAccessKeySecret(), sts.getSecurityToken());
        ClientConfiguration clientConfiguration = new ClientConfiguration();
        clientConfiguration.setConnectionTimeout(30000);
        clientConfiguration.setSocketTimeout(120000);
        clientConfiguration.setMaxConcurrentRequest(5);
        clientConfiguration.setMaxErrorRetry(0);
        // The endpoint comes from global settings, with OS_ENDPOINT as the fallback.
        mOss = new OSSClient(XinFriend.getApplicationContext(), XYGlobalVariables.share().obtainOssEndpoint(OS_ENDPOINT), stsTokenCredentialProvider, clientConfiguration);
    }


    /**
     * Same flow as uploadData, except the local file is deleted after a successful upload.
     */
    public void uploadDataCleanLocalFile(String localfilePath, OssServiceResponseListener ossServiceResponseListener) {
        if (mOss == null) {
            obtainStsAndUploadData2OSS(localfilePath, true, ossServiceResponseListener);
        } else {
            uploadData2OSS(localfilePath, true, ossServiceResponseListener);
        }
    }

    /**
     * On success the listener gets the cdnUrl prefix plus the generated object key, and the key
     * alone. Any failure ends in onError.
     */
    public void uploadData(String localfilePath, OssServiceResponseListener ossServiceResponseListener) {
        if (mOss == null) {
            obtainStsAndUploadData2OSS(localfilePath, false, ossServiceResponseListener);
        } else {
            uploadData2OSS(localfilePath, false, ossServiceResponseListener);
        }
    }

    /**
     * Like uploadData, but progress reports are throttled and the listener also receives the
     * OSSAsyncTask of the started upload.
     */
    public void uploadData4Task(String localfilePath, OssServiceTaskResponseListener ossServiceResponseListener) {
        if (mOss == null) {
            obtainStsAndUploadData4Task2OSS(localfilePath, false, ossServiceResponseListener);
        } else {
            uploadData4Task2OSS(localfilePath, false, ossServiceResponseListener);
        }
    }

    /**
     * Fetches objectKey from OSS_BUCKET_NAME and writes it to filePath. The listener's onSuccess
     * gets the local path, or null if writing failed.
     */
    public void downloadData(String objectKey, String filePath, OssServiceResponseListener ossServiceResponseListener) {
        if (mOss == null) {
            obtainStsAndDownloadData2Oss(OSS_BUCKET_NAME, objectKey, filePath, ossServiceResponseListener);
        } else {
            downloadData2Oss(OSS_BUCKET_NAME, objectKey, filePath, ossServiceResponseListener);
        }
    }

    /**
     * Requests STS, rebuilds the client and then starts the download from the io thread. Fetching
     * nothing is reported to the listener as onError.
     */
    private void obtainStsAndDownloadData2Oss(String bucketName, String objectKey, final String filePath, OssServiceResponseListener ossServiceResponseListener) {
        String accessToken = XYGlobalVariables.share().obtainAccessToken();

        // With no access token, this reports an error to the listener and returns.
        if (TextUtils.isEmpty(accessToken)) {
            ThreadUtils.runOnUiThread(() -> {
                if (ossServiceResponseListener != null) {
                    ossServiceResponseListener.onError();
                }
            });
            return;
        }

        XYRetrofitApi.getXYApiService().getSts()
                .map(new Function<BaseRes<OssTempSts>, BaseRes<OssTempSts>>() {
                    @Override
                    public BaseRes<OssTempSts> apply(BaseRes<OssTempSts> res) throws Exception {
                        if (res != null && res.isSuccess() && res.getData() != null) {
                            OssTempSts sts = res.getData();

                            if (!isStsUsable(sts)) {
                                Log.i("XinFriend", "AccessKeyId or AccessKeySecret or SecurityToken is empty");
                            } else {
                                initOssConfig(sts);

                                // This starts inside map on the io thread, right after mOss has
                                // been replaced, so it uses the new credentials. doSuccess only
                                // reports unusable credentials.
                                downloadData2Oss(bucketName, objectKey, filePath, ossServiceResponseListener);
                            }
                        }
                        return res;
                    }
                })
                .subscribeOn(Schedulers.io())  //查询网络，在子线程执行
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<OssTempSts>() {
                    @Override
                    public void doSuccess(OssTempSts sts) {
                        if (!isStsUsable(sts) && ossServiceResponseListener != null) {
                            ossServiceResponseListener.onError();
                        }
                    }

                    @Override
                    public void doError(ApiException ex) {
                        // Clearing the client here makes the next transfer fetch new credentials.
                        mOss = null;

                        if (ossServiceResponseListener != null) {
                            ossServiceResponseListener.onError();
                        }
                    }
                });

    }


    /**
     * Reads mOss without a null check, so callers reach it only right after seeing or setting a
     * client. Unlike the upload paths, a failure here leaves mOss unchanged.
     */
    private void downloadData2Oss(String bucketName, String objectKey, final String filePath, OssServiceResponseListener ossServiceResponseListener) {
        GetObjectRequest get = new GetObjectRequest(bucketName, objectKey);

        // 设置下载进度回调
        get.setProgressListener(new OSSProgressCallback<GetObjectRequest>() {
            @Override
            public void onProgress(GetObjectRequest request, long currentSize, long totalSize) {
                // The SDK reports progress on its own thread, so each report is posted to the UI
                // thread.
                ThreadUtils.runOnUiThread(() -> {
                    if (ossServiceResponseListener != null) {
                        ossServiceResponseListener.onProgress(currentSize, totalSize);
                    }
                });
            }
        });

        mOss.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {

                // The stream is read and written on the SDK callback thread before anything is
                // posted to the UI.
                InputStream inputStream = result.getObjectContent();

                //保存至文件
                boolean isWriteFlag = FileIOUtils.writeFileFromIS(filePath, inputStream);

                // A failed write still goes to onSuccess, with null in place of the path. The
                // fileKey argument is always null for downloads.
                if (ossServiceResponseListener != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ossServiceResponseListener.onSuccess(isWriteFlag ? filePath : null, null);
                        }
                    });
                }
            }

            @Override
            public void onFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常
                if (clientException != null) {
                    // 本地异常，如网络异常等
                    clientException.printStackTrace();
                }
                // Only service errors carry these codes; a client-side error, such as a network
                // error, is just printed above.
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }

                // Every failure, of either kind, ends in onError on the UI thread.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (ossServiceResponseListener != null) {
                            ossServiceResponseListener.onError();
                        }
                    }
                });
            }
        });
    }

    /**
     * Generates a fresh object key on each call, so an attempt that goes through the STS path
     * uploads under a new key. The task goes to the listener only when this method actually starts
     * an upload.
     */
    private void uploadData4Task2OSS(String localfilePath,
                                     boolean isCleanFile,
                                     OssServiceTaskResponseListener ossServiceResponseListener) {
        String objectKey = getOSSFileName(localfilePath);

        // Per-upload holder for the time of the last report that was sent. It is atomic because
        // the lambda must capture a final variable and runs on SDK threads.
        AtomicLong lastProgressTime = new AtomicLong();

        PutObjectRequest putObjectRequest = new PutObjectRequest(OSS_BUCKET_NAME, objectKey, localfilePath);
        putObjectRequest.setProgressCallback((request, currentSize, totalSize) -> {
            long currentTime = System.currentTimeMillis();

            // 进度回调最多每 500 毫秒通知一次
            if (lastProgressTime.get() == 0 || (currentTime - lastProgressTime.get()) > 500) {
                // Example: reports at T, T+300 and T+600 ms. The first passes because the stored
                // value is 0. T+300 is dropped since 300 is not over 500, and T+600 passes.
                lastProgressTime.set(currentTime);

                ThreadUtils.runOnUiThread(() -> {
                    if (ossServiceResponseListener != null) {
                        ossServiceResponseListener.onProgress(currentSize, totalSize);
                    }
                });
            }
        });

        // A local copy makes the null check and the call use the same client, since another thread
        // may set mOss to null in between.
        OSSClient oss = mOss;
        if (oss == null) {
            obtainStsAndUploadData4Task2OSS(localfilePath, isCleanFile, ossServiceResponseListener);
            return;
        }
        // asyncPutObject returns at once, and the result arrives later in one of the callbacks
        // below.
        OSSAsyncTask task = oss.asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Any upload failure discards the client so the next call fetches new credentials.
                // This upload itself is not retried.
                mOss = null;

                ThreadUtils.runOnUiThread(() -> {
                    if (ossServiceResponseListener != null) {
                        ossServiceResponseListener.onError();
                    }
                });
            }

            @Override
            public void onSuccess(final PutObjectRequest request, PutObjectResult result) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (ossServiceResponseListener != null) {
                            String fileKey = request.getObjectKey();

                            // The remote address is the cdnUrl prefix followed by the key, for
                            // example the prefix plus file-prefix, 32 random characters, ".jpg".
                            ossServiceResponseListener.onSuccess(cdnUrl() + fileKey, fileKey);
                        }
                    }
                });

                // Deletion runs on the SDK thread after onSuccess has been posted, so the listener
                // may run before or after the file is removed. A failed delete is not reported.
                try {
                    if (isCleanFile) {
                        File file = new File(localfilePath);
                        file.delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        if (ossServiceResponseListener != null) {
            // Called on the caller's thread, which is the io thread when reached from
            // obtainStsAndUploadData4Task2OSS; it is not posted to the UI thread.
            ossServiceResponseListener.obtainOSSAsyncTask(task);
        }
    }

    /**
     * Same as uploadData4Task2OSS except that every progress report is posted and no task is
     * handed back.
     */
    private void uploadData2OSS(String localfilePath,
                                boolean isCleanFile,
                                OssServiceResponseListener ossServiceResponseListener) {
        String objectKey = getOSSFileName(localfilePath);

        PutObjectRequest putObjectRequest = new PutObjectRequest(OSS_BUCKET_NAME, objectKey, localfilePath);
        putObjectRequest.setProgressCallback((request, currentSize, totalSize) -> {
            ThreadUtils.runOnUiThread(() -> {
                if (ossServiceResponseListener != null) {
                    ossServiceResponseListener.onProgress(currentSize, totalSize);
                }
            });
        });
        // Re-reads mOss once, so a client cleared after the public method's check sends the call
        // back through the STS path instead of failing.
        OSSClient oss = mOss;
        if (oss == null) {
            obtainStsAndUploadData2OSS(localfilePath, isCleanFile, ossServiceResponseListener);
            return;
        }
        oss.asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Forces an STS fetch on the next upload or download; the failed upload is only
                // reported.
                mOss = null;

                ThreadUtils.runOnUiThread(() -> {
                    if (ossServiceResponseListener != null) {
                        ossServiceResponseListener.onError();
                    }
                });
            }

            @Override
            public void onSuccess(final PutObjectRequest request, PutObjectResult result) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (ossServiceResponseListener != null) {
                            String fileKey = request.getObjectKey();

                            ossServiceResponseListener.onSuccess(cdnUrl() + fileKey, fileKey);
                        }
                    }
                });

                // The local file is removed only after success, so after a failure it remains and
                // can be uploaded again.
                try {
                    if (isCleanFile) {
                        File file = new File(localfilePath);
                        file.delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same sequence as obtainStsAndUploadData2OSS, but it continues into the task variant so the
     * caller still receives the OSSAsyncTask.
     */
    private void obtainStsAndUploadData4Task2OSS(String localfilePath,
                                                 boolean isCleanFile,
                                                 OssServiceTaskResponseListener ossServiceResponseListener) {
        String accessToken = XYGlobalVariables.share().obtainAccessToken();

        // Without a token no request is made; the listener gets onError on the UI thread.
        if (TextUtils.isEmpty(accessToken)) {
            ThreadUtils.runOnUiThread(() -> {
                if (ossServiceResponseListener != null) {
                    ossServiceResponseListener.onError();
                }
            });
            return;
        }

        XYRetrofitApi.getXYApiService().getSts()
                .map(new Function<BaseRes<OssTempSts>, BaseRes<OssTempSts>>() {
                    @Override
                    public BaseRes<OssTempSts> apply(BaseRes<OssTempSts> res) throws Exception {
                        if (res != null && res.isSuccess() && res.getData() != null) {
                            OssTempSts sts = res.getData();

                            if (!isStsUsable(sts)) {
                                Log.i("XinFriend", "AccessKeyId or AccessKeySecret or SecurityToken is empty");
                            } else {
                                initOssConfig(sts);

                                // Starts on the io thread right after mOss is replaced. The new
                                // upload generates its own object key.
                                uploadData4Task2OSS(localfilePath, isCleanFile, ossServiceResponseListener);
                            }
                        }
                        return res;
                    }
                })
                .subscribeOn(Schedulers.io())  //查询网络，在子线程执行
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<OssTempSts>() {
                    @Override
                    public void doSuccess(OssTempSts sts) {
                        if (!isStsUsable(sts) && ossServiceResponseListener != null) {
                            ossServiceResponseListener.onError();
                        }
                    }

                    @Override
                    public void doError(ApiException ex) {
                        // Clearing the client here makes the next transfer fetch new credentials.
                        mOss = null;

                        if (ossServiceResponseListener != null) {
                            ossServiceResponseListener.onError();
                        }
                    }
                });
    }

    /**
     * Requests STS, rebuilds the client in map, then uploads on the io thread. doSuccess reports
     * an error only when the credentials were unusable.
     */
    private void obtainStsAndUploadData2OSS(String localfilePath,
                                            boolean isCleanFile,
                                            OssServiceResponseListener ossServiceResponseListener) {
        String accessToken = XYGlobalVariables.share().obtainAccessToken();

        // Without a token no request is made; the listener gets onError on the UI thread.
        if (TextUtils.isEmpty(accessToken)) {
            ThreadUtils.runOnUiThread(() -> {
                if (ossServiceResponseListener != null) {
                    ossServiceResponseListener.onError();
                }
            });
            return;
        }

        XYRetrofitApi.getXYApiService().getSts()
                .map(res -> {
                    if (res != null && res.isSuccess() && res.getData() != null) {
                        OssTempSts sts = res.getData();

                        if (!isStsUsable(sts)) {
                            Log.i("XinFriend", "AccessKeyId or AccessKeySecret or SecurityToken is empty");
                        } else {
                            initOssConfig(sts);

                            // Runs on the io thread after initOssConfig, so the re-read of mOss
                            // inside uploadData2OSS sees the new client.
                            uploadData2OSS(localfilePath, isCleanFile, ossServiceResponseListener);
                        }
                    }

                    return res;
                })
                .subscribeOn(Schedulers.io())  //查询网络，在子线程执行
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<OssTempSts>() {
                    @Override
                    public void doSuccess(OssTempSts sts) {
                        if (!isStsUsable(sts) && ossServiceResponseListener != null) {
                            ossServiceResponseListener.onError();
                        }
                    }

                    @Override
                    public void doError(ApiException ex) {
                        // Clearing the client here makes the next transfer fetch new credentials.
                        mOss = null;

                        if (ossServiceResponseListener != null) {
                            ossServiceResponseListener.onError();
                        }
                    }
                });
    }

    /**
     * Null checks let this run any number of times. Cancelling stops future runs, while a run
     * already started still finishes.
     */
    public void clearTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }


    /**
     * Usable means a non-null object whose key id, secret and token are all non-empty.
     * TextUtils.isEmpty counts both null and the empty string as empty.
     */
    private static boolean isStsUsable(OssTempSts sts) {
        return sts != null
                && !TextUtils.isEmpty(sts.getAccessKeyId())
                && !TextUtils.isEmpty(sts.getAccessKeySecret())
                && !TextUtils.isEmpty(sts.getSecurityToken());
    }

    /**
     * 文件地址前缀：CDN；本地环境的 OSS 没有 CDN，取 OSS 上 bucket 的路径
     */
    private String cdnUrl() {
        String endpoint = XYGlobalVariables.share().obtainOssEndpoint(OS_ENDPOINT);
        // With the default endpoint the CDN prefix is used. With another endpoint E the prefix
        // becomes E + "/" + bucket name + "/".
        return endpoint.equals(OS_ENDPOINT) ? CDN_HTTPS : endpoint + "/" + OSS_BUCKET_NAME + "/";
    }

    /**
     * 后缀名不重复命名
     */
    private String getOSSFileName(String localfilePath) {
        // Only the file name matters here; the path is not checked for existence.
        File localfile = new File(localfilePath);

        String filename = localfile.getName();
        // "photo.jpg": lastIndexOf gives 5, so the suffix is "jpg". For "photo", lastIndexOf gives
        // -1 and substring(0) returns the whole name "photo".
        String suffix = filename.substring(filename.lastIndexOf(".") + 1);

        // The key is the configured prefix, 32 random characters, a dot and the suffix, so uploads
        // of the same file never share a key.
        return XYGlobalVariables.share().obtainOssFilePrefix() + UUIDGeneratorUtils.obtainUUIDRandom_32() + "." + suffix;
    }

    /**
     * 原文件命名
     */
    private String getOSSOriginalFileName(String filePath) {
        // Keeps the original file name after the prefix, so two files with the same name map to
        // the same key.
        return XYGlobalVariables.share().obtainOssFilePrefix() + FileUtils.getFileName(filePath);
    }

    /**
     * Every call made from this class is posted to the UI thread. For downloads, remoteUrl holds
     * the local path or null, and fileKey is null.
     */
    public interface OssServiceResponseListener {
        void onSuccess(String remoteUrl, String fileKey);

        void onError();

        void onProgress(long current, long total);
    }

    /**
     * Same callbacks as OssServiceResponseListener, plus access to the running upload task.
     */
    public interface OssServiceTaskResponseListener {
        void onSuccess(String remoteUrl, String fileKey);

        void onError();

        void onProgress(long current, long total);

        /**
         * Called once for each started upload; it is not called when the token is missing or the
         * STS request fails.
         */
        void obtainOSSAsyncTask(OSSAsyncTask task);
    }
}
