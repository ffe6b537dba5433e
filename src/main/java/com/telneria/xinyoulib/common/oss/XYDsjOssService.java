/*
 * Downloads objects from one fixed OSS bucket into local files and reports progress, success or
 * failure through a listener. share() lazily creates a single instance, whose constructor builds
 * the OSS client from plain access-key credentials and an endpoint obtained through
 * XYGlobalVariables. downloadData() rebuilds the client if it is missing, then starts an
 * asynchronous get whose progress, completion and failure callbacks feed the listener. Failures
 * are also logged and passed to XYCollectLogsManager before the listener hears of them.
 */
package com.telneria.xinyoulib.common.oss;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.telneria.xinyoulib.chat.manager.XYCollectLogsManager;
import com.telneria.xinyoulib.chat.manager.XYInitializeProcessManager;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.XinFriend;
import com.telneria.xinyoulib.common.utils.XYLogUtils;

import java.io.InputStream;

public class XYDsjOssService {
    /**
     * Volatile so the double-checked creation in share() never hands out a partly constructed
     * instance.
     */
    private static volatile XYDsjOssService mInstance;
    private OSSClient mOss;
    /**
     * Every download made through downloadData reads from this bucket; callers pass only the
     * object key.
     */
    private String OSS_BUCKET_NAME = "bnddsj";
    private static final String OS_ENDPOINT = "https://oss-cn-shenzhen.aliyuncs.com";
    private static String APP_KEY = "YOUR_OSS_ACCESS_KEY_ID";
    private static String APP_SECRET = "YOUR_OSS_ACCESS_KEY_SECRET";

    /**
     * The first call builds the service and its OSS client, and later calls return that same
     * object.
     */
    public static synchronized XYDsjOssService share() {
        if (mInstance == null) {
            synchronized (XYOssService.class) {
                if (mInstance == null) {
                    mInstance = new XYDsjOssService();
                }
            }
        }
        return mInstance;
    }

    public XYDsjOssService() {
        initOssConfig();
    }

    /**
     * Sets a 30-second connection timeout, a 120-second socket timeout, at most 5 concurrent
     * requests and 2 retries on error. It needs the application context from XinFriend, so it must
     * not run before that is available.
     */
    private void initOssConfig() {
        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(APP_KEY, APP_SECRET);
        ClientConfiguration configuration = new ClientConfiguration();
        configuration.setConnectionTimeout(30 * 1000); // 连接超时时间
        configuration.setSocketTimeout(120 * 1000); // Socket超时时间
        configuration.setMaxConcurrentRequest(5); // 最大并发请求数
        configuration.setMaxErrorRetry(2); // 最大错误重试次数
        mOss = new OSSClient(XinFriend.getApplicationContext(), XYGlobalVariables.share().obtainOssEndpoint(OS_ENDPOINT), credentialProvider, configuration);
    }

    /**
     * Returns at once, because the download runs asynchronously inside the OSS SDK. The null check
     * lets a missing client be rebuilt before use.
     */
    public void downloadData(String objectKey, String filePath, final XYDsjOssServiceDownloadResponseListener ossServiceResponseListener) {
        if (mOss == null) {
            initOssConfig();
        }
        downloadData2Oss(OSS_BUCKET_NAME, objectKey, filePath, ossServiceResponseListener);
    }

    private void downloadData2Oss(final String bucketName, final String objectKey, final String filePath, final XYDsjOssServiceDownloadResponseListener ossServiceResponseListener) {
        GetObjectRequest get = new GetObjectRequest(bucketName, objectKey);
        // Progress is posted to the UI thread, and the listener is null-checked there, so callers
        // can pass a null listener.
        get.setProgressListener(new OSSProgressCallback<GetObjectRequest>() {
            @Override
            public void onProgress(GetObjectRequest request, final long currentSize, final long totalSize) {
                ThreadUtils.runOnUiThread(() -> {
                    if (ossServiceResponseListener != null) {
                        ossServiceResponseListener.onProgress(currentSize, totalSize);
                    }
                });
            }
        });
        mOss.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest request, final GetObjectResult result) {
                // The stream is written straight to filePath. onSuccess receives filePath when the
                // write succeeds and null when it fails, so callers must check for null. Unlike
                // progress and error, this call is made on the SDK callback thread and is not
                // posted to the UI thread.
                InputStream inputStream = result.getObjectContent();
                boolean booleanFromIS = FileIOUtils.writeFileFromIS(filePath, inputStream);
                if (ossServiceResponseListener != null) {
                    ossServiceResponseListener.onSuccess(booleanFromIS ? filePath : null);
                }
            }

            @Override
            public void onFailure(GetObjectRequest request, final ClientException clientExcepion, final ServiceException serviceException) {
                // Either exception may be null, or both may be set. Their texts are joined with
                // two spaces. For example, if only serviceException is present, the log text
                // begins with those two spaces.
                String collectLogs = "";
                if (clientExcepion != null) {
                    XYLogUtils.d(XYInitializeProcessManager.TAG, objectKey + "下载失败clientExcepion原因:" + clientExcepion.getMessage());
                    collectLogs = objectKey + "下载失败clientExcepion原因:" + clientExcepion.getMessage();
                }
                if (serviceException != null) {
                    XYLogUtils.d(XYInitializeProcessManager.TAG, objectKey + "下载失败serviceException原因RawMessage:" + serviceException.getRawMessage()
                            + "  Message:" + serviceException.getMessage()
                            + " errorCode:" + serviceException.getErrorCode()
                            + "HostId:" + serviceException.getHostId());
                    collectLogs = collectLogs + "  "
                            + objectKey + "下载失败serviceException原因RawMessage:" + serviceException.getRawMessage()
                            + "  Message:" + serviceException.getMessage()
                            + " errorCode:" + serviceException.getErrorCode()
                            + " HostId:" + serviceException.getHostId();
                }
                // The finally block makes sure onError is still posted even if collecting the logs
                // throws.
                try {
                    XYCollectLogsManager.collectErrorLogs(collectLogs);
                } catch (Exception exception) {
                    exception.printStackTrace();
                } finally {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (ossServiceResponseListener != null) {
                                // The listener message leaves out HostId, which appears only in
                                // the debug log and the collected logs. A missing clientExcepion
                                // adds an empty string here, not "null".
                                String clientExceptionMsg = clientExcepion == null ? "" : clientExcepion.getMessage();
                                String serviceExceptionMsg = "";
                                if (serviceException != null) {
                                    serviceExceptionMsg = "RawMessage:" + serviceException.getRawMessage()
                                            + " Message:" + serviceException.getMessage()
                                            + " errorCode:" + serviceException.getErrorCode();
                                }
                                ossServiceResponseListener.onError(objectKey + "下载失败，原因：" + clientExceptionMsg + "serviceExceptionMsg:" + serviceExceptionMsg);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * onProgress and onError arrive on the UI thread. onSuccess arrives on the thread the OSS SDK
     * calls back on.
     */
    public interface XYDsjOssServiceDownloadResponseListener {
        void onProgress(long currentSize, long totalSize);

        void onError(String error);

        void onSuccess(String filePath);
    }
}
