/*
 * Gathers RxJava request plumbing. Subscriber factories send results to RxCallBack or
 * IBaseHttpCallBack, other helpers build JSON status objects and multipart upload bodies, and a
 * transformer runs upstream work on the io scheduler and delivers results on the Android main
 * thread. asyncRun uses that transformer to run one task in the background and another afterwards
 * on the main thread, and a diagnostic method logs the URLs of requests held in RetrofitClient's
 * header cache.
 */
package com.telneria.lib.network.xxp.network.rx;

import android.webkit.MimeTypeMap;

import com.telneria.lib.network.RetrofitClient;
import com.telneria.lib.network.xxp.network.ResponseBean;
import com.telneria.lib.network.xxp.network.config.HttpConfig;
import com.telneria.lib.network.xxp.network.callback.IBaseHttpCallBack;
import com.telneria.lib.network.xxp.util.FileUtils;
import com.telneria.lib.network.xxp.util.LogUtil;
import com.telneria.lib.network.xxp.util.LogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 *     desc   : EntityResponse<T>工具类：设置默认的订阅
 * </pre>
 */
public class RxUtils {

    /**
     * 根据自定义结果回调{@link EntityResponse}
     *
     * @param rxCallBack
     * @param <T>
     * @return
     */
    public static <T> BaseSubscriber<EntityResponse<T>> getDefaultSubscriber(final RxCallBack<T> rxCallBack) {
        // On success the callback gets the unwrapped entity first, and handResult then gets the
        // same entity along with the response's builder.
        BaseSubscriber<EntityResponse<T>> subscriber = new BaseSubscriber<EntityResponse<T>>() {
            @Override
            public void onSucessed(EntityResponse<T> t) {
                rxCallBack.onSucessed(t.getEntity());
                //特殊结果处理
                rxCallBack.handResult(t.getEntity(), t.getBuilder(), true);
            }

            @Override
            public void onError(ResultExceptionUtils.ResponseThrowable e) {
                // On error handResult receives null as the entity, so overrides must check
                // isSuccess before using it.
                rxCallBack.onFailed(e);
                //特殊结果处理
                rxCallBack.handResult(null, e.getBuilder(), false);
            }
        };
        return subscriber;
    }

    /**
     * 根据自定义结果回调{@link JsonResponse}
     *
     * @param rxCallBack
     * @return
     */
    public static DisposableSubscriber getJsonResponseSubscriber(final RxCallBack<JsonResponse> rxCallBack) {
        // Raw subscriber: onNext casts each item to JsonResponse, onComplete does nothing, and
        // handResult is never called on this path.
        DisposableSubscriber subscriber = new DisposableSubscriber() {
            @Override
            public void onNext(Object o) {
                JsonResponse jsonResponse = (JsonResponse) o;
                rxCallBack.onSucessed(jsonResponse);
            }

            @Override
            public void onError(Throwable t) {
                // An error that is already a ResponseThrowable is passed on unchanged, and any
                // other Throwable is wrapped, so onFailed always receives a ResponseThrowable.
                if (t instanceof ResultExceptionUtils.ResponseThrowable) {
                    ResultExceptionUtils.ResponseThrowable throwable = (ResultExceptionUtils.ResponseThrowable) t;
                    rxCallBack.onFailed(throwable);
                } else {
                    rxCallBack.onFailed(new ResultExceptionUtils.ResponseThrowable(t));
                }
            }

            @Override
            public void onComplete() {
            }
        };
        return subscriber;
    }


    /**
     * 根据自定义结果回调{@link ResponseBean<T>}
     *
     * @param rxCallBack
     * @param <T>
     * @return
     */
    public static <T> BaseSubscriber<ResponseBean<T>> getBaseHttpSubscriber(Class requestClass, Object carry, final IBaseHttpCallBack rxCallBack) {
        // requestClass and carry are captured from the factory arguments and set on the result on
        // both paths, so every bean the callback receives carries them.
        BaseSubscriber<ResponseBean<T>> subscriber = new BaseSubscriber<ResponseBean<T>>() {
            @Override
            public void onSucessed(ResponseBean<T> t) {
                t.setRequestClass(requestClass);
                t.setCarry(carry);
                //返回 200 为成功
                if (t.getErrCode() == 200) {
                    rxCallBack.success(t);
                } else {
                    rxCallBack.failed(t);
                }
                LogUtils.e("onSucessed:" + t.toString());
            }

            @Override
            public void onError(ResultExceptionUtils.ResponseThrowable e) {
                // For transport or parse errors a new ResponseBean is built from the exception's
                // code and message, so failed receives the same type for server-reported errors
                // and local ones.
                ResponseBean responseBean = new ResponseBean<>();
                responseBean.setErrCode(e.code);
                responseBean.setErrMsg(e.message);
                // The flag is true only when the exception holds a builder whose request URL
                // equals the configured IAM refresh-token URL; a null builder gives false without
                // equals being called.
                responseBean.setRefreshTokenRequest(e.getBuilder() != null && HttpConfig.RequestUrl.getIamRefreshToken().equals(e.getBuilder().getRequestUrl()));
                responseBean.setRequestClass(requestClass);
                responseBean.setCarry(carry);
                rxCallBack.failed(responseBean);
                LogUtils.e("onError:" + responseBean.toString());
            }
        };
        return subscriber;
    }


    /**
     * With Android's org.json, a null data value removes the key, leaving only status; a null key
     * throws JSONException, which is printed and the partly filled object returned.
     */
    public static JSONObject toResponseSucessed(String status, String data) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("status", status);
            jsonObject.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static JSONObject toResponseFailed(String status, String error) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("status", status);
            jsonObject.put("error", error);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    /**
     * 单文件上传
     *
     * @param filePath
     * @return
     */
    public static RequestBody buildRequestBody(String filePath) {
        // A missing file is logged and null is returned instead of a body, so callers must check;
        // an existing file goes through the list overload as a single part named file.
        File file = new File(filePath);
        if (!file.exists()) {
            LogUtil.i("RxLog", "文件不存在,filePath:" + filePath);
            return null;
        }
        List<File> list = new ArrayList<>();
        list.add(file);
        return filesToMultipartBody(list);
    }


    /**
     * 多文件上传
     *
     * @param files
     * @return
     */
    public static MultipartBody filesToMultipartBody(List<File> files) {
        // A null or empty list gives null, not an empty body.
        if (files == null || files.size() <= 0) return null;
        MultipartBody.Builder builder = new MultipartBody.Builder();
        for (File file : files) {
            // Null or missing entries are skipped without logging; if every entry is skipped,
            // OkHttp's build() throws because a multipart body needs at least one part.
            if (file != null && file.exists()) {
                try {
                    String extension = FileUtils.getFileExtensionFromUrl(file.getPath());
                    // Lower-casing lets an extension such as JPG match MimeTypeMap's jpg entry; an
                    // unknown extension leaves mediaType null, and the part is then created
                    // without a content type.
                    String mimeType = extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
                    MediaType mediaType = mimeType == null ? null : MediaType.parse(mimeType);
                    RequestBody requestBody = RequestBody.create(mediaType, file);
                    // Every part shares the form field name file, so several files arrive as
                    // repeated values of one field.
                    builder.addFormDataPart("file", file.getName(), requestBody);
                } catch (Exception e) {
                    // A file whose part fails is logged and left out, and the remaining files are
                    // still added.
                    LogUtil.i("RxLog", "uploadFile file addFormDataPart err:" + e.getMessage());
                    e.printStackTrace();
                }
            }
        }
        // FORM makes the body multipart/form-data.
        builder.setType(MultipartBody.FORM);
        return builder.build();

    }


    /**
     * 多文件上传
     *
     * @param files
     * @return
     */
    public static MultipartBody filesToMultipartBody(Map<String, File> files) {
        // Works like the list version except that each part's field name is its map key; for
        // example, a key avatar with file a.png gives a part named avatar with file name a.png.
        if (files == null || files.size() <= 0) return null;
        MultipartBody.Builder builder = new MultipartBody.Builder();
        for (Map.Entry<String, File> entry : files.entrySet()) {
            String key = entry.getKey();
            File file = entry.getValue();
            if (file != null && file.exists()) {
                try {
                    String extension = FileUtils.getFileExtensionFromUrl(file.getPath());
                    String mimeType = extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
                    MediaType mediaType = mimeType == null ? null : MediaType.parse(mimeType);
                    RequestBody requestBody = RequestBody.create(mediaType, file);
                    builder.addFormDataPart(key, file.getName(), requestBody);
                } catch (Exception e) {
                    LogUtil.i("RxLog", "uploadFile file addFormDataPart err:" + e.getMessage());
                    e.printStackTrace();
                }
            }
        }
        builder.setType(MultipartBody.FORM);
        return builder.build();

    }


    /**
     * 设置线程
     */
    public static ObservableTransformer schedulersTransformer() {
        // Raw transformer: subscription and disposal run on the io scheduler and downstream
        // callbacks on the Android main thread, so apply it with compose before subscribe.
        return new ObservableTransformer() {
            @Override
            public ObservableSource apply(Observable upstream) {
                return upstream.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    public static void asyncRun(final Runnable runnableAsync, final Runnable runnableSync) {
        Observable.create(new ObservableOnSubscribe() {
            @Override
            public void subscribe(ObservableEmitter emitter) {
                // runnableAsync runs on an io thread, and the single emitted item then triggers
                // runnableSync on the main thread, which fixes the order of the two. If
                // runnableAsync throws, nothing is emitted and runnableSync does not run.
                if (runnableAsync != null) {
                    runnableAsync.run();
                }
                emitter.onNext("sucessed");
            }
        }).compose(schedulersTransformer())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        if (runnableSync != null) {
                            runnableSync.run();
                        }
                    }
                });
    }


    public static void asyncRun(Runnable runnableAsync) {
        // The main-thread step is null, so only the background task runs.
        asyncRun(runnableAsync, null);
    }


    /**
     * @param tag log tag
     */
    public static void printCurrentRequestUrl(String tag) {
        // Any exception while reading the cache or parsing a header is caught and printed, so
        // logging stops at the first bad entry and the caller is not affected.
        try {
            LogUtil.i(tag, "当前网络请求数：" + RetrofitClient.getInstance().getCurrentRequestSize());
            HashMap<String, Headers> hashMap = RetrofitClient.getInstance().getRequestCacheHeaders();
            if (hashMap != null && hashMap.size() > 0) {
                Iterator<Map.Entry<String, Headers>> iterator = hashMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, Headers> entry = iterator.next();
                    Headers headers = entry.getValue();
                    // A missing reqHead header becomes the text "null" through String.valueOf,
                    // which JSONObject rejects, ending the loop through the catch.
                    String reqHead = String.valueOf(headers.get("reqHead"));
                    JSONObject jsonObject = new JSONObject(reqHead);
                    // A reqHead JSON without reqUrl logs an empty URL instead of failing.
                    LogUtil.i(tag, "网络正在请求，reqUrl:" + String.valueOf(jsonObject.has("reqUrl") ? jsonObject.get("reqUrl") : ""));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
