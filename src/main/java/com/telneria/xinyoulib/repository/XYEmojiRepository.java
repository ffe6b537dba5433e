/*
 * Keeps an in-memory cache of custom emoji and mirrors server-side changes into it. Each network
 * operation calls the Retrofit API on an io thread and delivers the result on the Android main
 * thread. It updates the cache only on success and then reports to the optional
 * OnResponseCallback. obtainCustomEmoji fills the cache; add, delete and move then edit it in
 * place or replace it, with new entries put at the front. createCustomEmoji first uploads the file
 * through XYOssService and only then registers the returned URL through add2Emoji.
 */
package com.telneria.xinyoulib.repository;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.telneria.xinyoulib.api.XYRetrofitApi;
import com.telneria.xinyoulib.api.response.BusinessSingleObserver;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.telneria.xinyoulib.chat.bean.XYImageMessage;
import com.telneria.xinyoulib.common.bean.CustomEmoji;
import com.telneria.xinyoulib.common.bean.EmojiMove;
import com.telneria.xinyoulib.common.oss.XYOssService;
import com.telneria.xinyoulib.network.http.OkHttpHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class XYEmojiRepository {

    /**
     * Cache shared by all methods; it stays null until obtainCustomEmoji completes or an add
     * succeeds. It is volatile so a reference replaced on the main thread is seen by readers on
     * other threads.
     */
    private volatile List<CustomEmoji> list;

    /**
     * The holder creates the first instance when getInstance first touches it; INSTANCE is
     * non-final so destroy can clear it.
     */
    private static class SingletonHolder {
        public static XYEmojiRepository INSTANCE = new XYEmojiRepository();
    }

    /**
     * Returns the holder instance, building a new one with a null cache when destroy has cleared
     * it.
     */
    public static XYEmojiRepository getInstance() {
        if (SingletonHolder.INSTANCE == null) {
            SingletonHolder.INSTANCE = new XYEmojiRepository();
        }
        return SingletonHolder.INSTANCE;
    }

    private XYEmojiRepository() {
    }

    /**
     * Returns the live cache rather than a copy, so callers see later in-place inserts and
     * removals; it is null before the first load.
     */
    public List<CustomEmoji> getList() {
        return list;
    }

    /**
     * 获取自定义表情
     *
     * @param emojiIds 表情Id
     */
    public void obtainCustomEmoji(String emojiIds) {
        XYRetrofitApi.getXYApiService().getCustomEmoji(emojiIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<List<CustomEmoji>>() {
                    @Override
                    public void doSuccess(List<CustomEmoji> obj) {
                        // Copies the server list so later in-place edits of the cache do not touch
                        // the response object.
                        list = new ArrayList<>(obj);
                    }

                    @Override
                    public void doError(ApiException e) {
                        // A failed load leaves an empty, non-null list, so getList then returns an
                        // empty list instead of null.
                        list = new ArrayList<>();
                    }
                });
    }

    /**
     * 新增自定义表情
     *
     * @param path             文件路径
     * @param md5Code          md5摘要数字指纹码
     * @param width            图片宽
     * @param height           图片高
     * @param responseCallback 回调
     */
    public void createCustomEmoji(final String path, final String md5Code, final int width, final int height, final OnResponseCallback responseCallback) {
        // The upload must finish before the server record is created, because that record stores
        // the uploaded URL.
        XYOssService.share().uploadData(path, new XYOssService.OssServiceResponseListener() {
            @Override
            public void onSuccess(String url, String bucketKey) {
                // An upload that reports success with an empty URL is treated as a failure with
                // code 0 and an empty message.
                if (TextUtils.isEmpty(url)) {
                    if (responseCallback != null) {
                        responseCallback.error(0, "");
                    }
                    return;
                }
                add2Emoji(url, md5Code, width, height, responseCallback);
            }

            // Upload progress is not forwarded to the callback.
            @Override
            public void onProgress(long progress, long total) {

            }

            @Override
            public void onError() {
                if (responseCallback != null) {
                    responseCallback.error(0, "");
                }
            }
        });
    }

    /**
     * Registers an already uploaded image with the server; the md5Code given to createCustomEmoji
     * arrives here as encryptValue.
     */
    public void add2Emoji(final String url, final String encryptValue, int width, int height, final OnResponseCallback callback) {
        Map<String, Object> deleteMap = new HashMap<>();
        deleteMap.put("url", url);
        deleteMap.put("encryptValue", encryptValue);
        // Width and height travel as a JSON string in the ext field; for example 120 and 80 give
        // an ext such as {"width":120,"height":80}.
        JSONObject json = new JSONObject();
        try {
            json.put("width", width).put("height", height);
        } catch (JSONException e) {
        }
        // A swallowed JSONException still lets ext be sent with whatever the object holds.
        deleteMap.put("ext", json.toString());

        // The map is serialized with Gson and sent as a JSON request body.
        RequestBody requestBody = OkHttpHelper.getJsonRequestBody(GsonUtils.toJson(deleteMap));
        XYRetrofitApi.getXYApiService().createCustomEmoji(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<CustomEmoji>() {
                    @Override
                    public void doSuccess(CustomEmoji obj) {
                        // Creates the cache if no load has run yet, so the new emoji is kept
                        // rather than dropped.
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        // The newest emoji goes to index 0, the same position addCustomEmoji uses.
                        list.add(0, obj);
                        if (callback != null) {
                            callback.success(obj);
                        }
                    }

                    @Override
                    public void doError(ApiException e) {
                        if (callback != null) {
                            callback.error(e.errorCode, e.message);
                        }
                    }
                });
    }

    /**
     * 删除自定义表情
     *
     * @param ids      表情Id，支持多个id
     * @param callback 回调
     */
    public void deleteCustomEmoji(final List<String> ids, final OnResponseCallback callback) {
        // Arrays.toString gives a bracketed, comma-separated list, so ids "12" and "34" become the
        // body [12, 34] and an empty list gives []; ids must not be null.
        String jsonString = Arrays.toString(ids.toArray(new String[0]));
        RequestBody requestBody = OkHttpHelper.getJsonRequestBody(jsonString);
        XYRetrofitApi.getXYApiService().deleteCustomEmoji(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<Object>() {
                    @Override
                    public void doSuccess(Object obj) {
                        // Removes every cached emoji whose id matches any requested id, repeated
                        // entries included; each id rescans the whole cache. With no cache loaded
                        // only the callback runs.
                        for (int j = 0; list != null && j < ids.size(); j++) {
                            Iterator<CustomEmoji> iterator = list.iterator();
                            while (iterator.hasNext()) {
                                CustomEmoji emoji = iterator.next();
                                if (emoji.getEmojiId().equals(ids.get(j))) {
                                    iterator.remove();
                                }
                            }
                        }
                        if (callback != null) {
                            callback.success(obj);
                        }
                    }

                    @Override
                    public void doError(ApiException e) {
                        if (callback != null) {
                            callback.error(e.errorCode, e.message);
                        }
                    }
                });
    }

    /**
     * 自定义表情置顶
     *
     * @param emojiMoveList 需要移动的表情列表
     * @param callback      回调
     */
    public void moveCustomEmoji(final List<EmojiMove> emojiMoveList, final OnResponseCallback callback) {
        // Gson serializes the EmojiMove list into the JSON array sent as the body.
        String jsonString = GsonUtils.toJson(emojiMoveList);
        RequestBody requestBody = OkHttpHelper.getJsonRequestBody(jsonString);
        XYRetrofitApi.getXYApiService().moveCustomEmoji(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<Object>() {
                    @Override
                    public void doSuccess(Object obj) {
                        // Works on a copy and swaps the reference at the end, so a list obtained
                        // earlier through getList keeps its old order. The cache must be non-null
                        // here, or the copy constructor throws.
                        List<CustomEmoji> remaining = new ArrayList<>(list);
                        List<CustomEmoji> moved = new ArrayList<>();
                        Iterator<CustomEmoji> iterator = remaining.iterator();
                        // Pulls out every cached emoji named in emojiMoveList. Adding each at
                        // index 0 and then reversing restores cache order. Example: cache A,B,C,D
                        // with moves C and A gives moved C,A, reversed A,C, and final A,C,B,D.
                        // Moved emoji therefore keep their cache order, not the request order.
                        while (iterator.hasNext()) {
                            CustomEmoji emoji = iterator.next();
                            for (int j = 0; j < emojiMoveList.size(); j++) {
                                if (emoji.getEmojiId().equals(emojiMoveList.get(j).getEmojiId())) {
                                    moved.add(0, emoji);
                                    iterator.remove();
                                }
                            }
                        }
                        List<CustomEmoji> reordered = new ArrayList<>();
                        Collections.reverse(moved);
                        // Moved emoji come first, followed by the rest in their previous order.
                        reordered.addAll(moved);
                        reordered.addAll(remaining);
                        list = new ArrayList<>(reordered);
                        if (callback != null) {
                            callback.success(obj);
                        }
                    }

                    @Override
                    public void doError(ApiException e) {
                        if (callback != null) {
                            callback.error(e.errorCode, e.message);
                        }
                    }
                });
    }

    /**
     * 添加自定义表情
     *
     * @param imageMessage 携带表情Id
     */
    public void addCustomEmoji(final XYImageMessage imageMessage, final OnResponseCallback callback) {
        Map<String, Object> deleteMap = new HashMap<>();
        // Only the emoji id is sent, as a string; the server call happens before any duplicate
        // check against the cache.
        deleteMap.put("emojiId", String.valueOf(imageMessage.getEmojiId()));

        RequestBody requestBody = OkHttpHelper.getJsonRequestBody(GsonUtils.toJson(deleteMap));
        XYRetrofitApi.getXYApiService().addCustomEmoji(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<Object>() {
                    @Override
                    public void doSuccess(Object obj) {
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        // With a callback, a cached emoji with the same id reports error 0 with a
                        // duplicate-add message and returns before inserting, even though the
                        // server request has already succeeded.
                        for (CustomEmoji emoji : list) {
                            if (emoji.getEmojiId().equals(String.valueOf(imageMessage.getEmojiId()))) {
                                if (callback != null) {
                                    callback.error(0, "重复添加");
                                    return;
                                }
                                break;
                            }
                        }
                        // Builds the cache entry locally from the message's url, id and ext
                        // instead of from the server response.
                        CustomEmoji emoji = new CustomEmoji();
                        emoji.setUrl(imageMessage.getUrl());
                        emoji.setEmojiId(String.valueOf(imageMessage.getEmojiId()));
                        emoji.setExt(imageMessage.getExt());
                        list.add(0, emoji);
                        if (callback != null) {
                            callback.success(obj);
                        }
                    }

                    @Override
                    public void doError(ApiException e) {
                        if (callback != null) {
                            callback.error(e.errorCode, e.message);
                        }
                    }
                });
    }

    /**
     * Linear scan comparing each cached emoji's encryptValue, the field add2Emoji sends as the md5
     * digest; returns false when the cache is not loaded.
     */
    public boolean checkSameEmoji(String encryptValue) {
        if (list == null) {
            return false;
        }
        for (CustomEmoji emoji : list) {
            if (emoji.getEncryptValue().equals(encryptValue)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clears the singleton; the next getInstance builds a fresh instance whose cache starts null,
     * so obtainCustomEmoji must run again.
     */
    public static void destroy() {
        SingletonHolder.INSTANCE = null;
    }

}
